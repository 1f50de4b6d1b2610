/*
 * Grid adapter that shows a list of ImageItem entries, one image per cell. Paths that contain an
 * http or https prefix are loaded by Picasso without using its memory cache, and other paths are
 * decoded from local storage through Bimp.revitionImageSize. Callers edit the public imglist, and
 * getCount and getView read it directly.
 */
package com.lannevan.soft.beautycattechnician.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.ImageItem;
import com.lannevan.soft.beautycattechnician.utlis.Bimp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片GridView适配器
 */
public class BaseImgGridExAdapter extends BaseAdapter {
	private LayoutInflater inflater; // 视图容器
	private boolean isVisibility = false;
	/**
	 * Public and returned by getImglist, so callers change the shown images by editing this list.
	 */
	public List<ImageItem> imglist = new ArrayList<ImageItem>();
	private Context mContext;

	public List<ImageItem> getImglist() {
		return imglist;
	}

	public BaseImgGridExAdapter(Context mContext) {
		inflater = LayoutInflater.from(mContext);
		this.mContext =mContext;
	}

	public int getCount() {
		return imglist.size();
	}

	/**
	 * Returns the position itself, not the ImageItem.
	 */
	public Object getItem(int arg0) {
		return arg0;
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * GridView Item设置
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates a cell only when there is no recycled view, and otherwise reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.base_adapter_gridimg, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_grida_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (position == imglist.size() ) {
			Picasso.with(mContext).load(R.mipmap.tjtp_1080p).config(Bitmap.Config.RGB_565). into(holder.image);
		} else {
			try {
				if(imglist.get(position).getImagePath().contains("https://")||imglist.get(position).getImagePath().contains("http://")){
					Picasso.with(mContext).load(imglist.get(position).getImagePath()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(  holder.image);
				}else{
				// Local paths are decoded through Bimp. If it throws IOException, the trace is
				// printed and the ImageView is not changed.
				holder.image.setImageBitmap(Bimp.revitionImageSize(imglist
						.get(position).getImagePath()));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}
	class ViewHolder {
		ImageView image;
	}
}
