package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.R;

import java.util.ArrayList;
import java.util.List;

public class UploadImgAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> myImgs;
	private Context mContext;

	public UploadImgAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.mContext = context;
		myImgs = new ArrayList<String>();
	}

	public List<String> getImglist() {
		return myImgs;
	}


	@Override
	public int getCount() {
		// At eight images no add tile is appended. For example, size 3 gives a count of 4 with
		// position 3 as the add tile, while size 8 gives 8.
		if(myImgs.size()==8){
			return 8;
		}
		return myImgs.size()+1;
	}

	@Override
	public Object getItem(int arg0) {
		return myImgs.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_gridimg, null);
            holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            holder.delete_img=(ImageView) convertView.findViewById(R.id.delete);
            holder.rel=(RelativeLayout) convertView.findViewById(R.id.rel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position equal to the list size is the trailing add tile, which exists only while fewer
        // than eight images are held.
        if (position ==myImgs.size()) {
            Picasso.with(mContext).load(R.mipmap.tjtp_1080p).config(Bitmap.Config.RGB_565).into(holder.image);
		} else {
            try {
                if (myImgs.get(position).contains("https://") || myImgs.get(position).contains("http://")) {
                    Picasso.with(mContext).load(myImgs.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into( holder.image);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
		}

		// The delete icon is hidden on the add tile and shown on each real image.
		if (myImgs.size() > 0 && position != myImgs.size()) {
			//显示删除按钮
			holder.delete_img.setVisibility(View.VISIBLE);
		} else {
			//隐藏删除按钮
			holder.delete_img.setVisibility(View.GONE);
		}
	
		holder.delete_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				try {
					// The position is captured when the row is bound. Removing by index shifts
					// later entries down, and notifyDataSetChanged rebinds them so each listener
					// gets its new position. Any exception here is printed and then ignored.
					myImgs.remove(position);
					UploadImgAdapter.this.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return convertView;
	}
	
	class ViewHolder {
		ImageView image,delete_img;
		RelativeLayout rel;
	}
	

}
