/*
 * Shows a list of image locations, owned by the caller, in a grid with one trailing add tile. The
 * tile count has no upper limit, so eight images give nine tiles. Every entry and the placeholder
 * are loaded through Picasso in RGB_565, with no memory caching, and stretched to fill the cell.
 * Delete icons show on real images only after setItemVisibility(true). A tap passes the position
 * to the DelImageInterface instead of editing the list here, so the list's owner removes the entry
 * and refreshes. getCount replaces a null list with an empty one, so the add tile shows alone when
 * there are no images.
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
import com.lannevan.soft.beautycattechnician.utlis.DelImageInterface;

import java.util.ArrayList;
import java.util.List;

public class UploadImgGridExAdapter extends BaseAdapter {

    private List<String> mImages;
    private Context mContext;
    private DelImageInterface<Integer> mInterface;
    /**
     * Defaults to false, so delete icons stay hidden until enabled. The setter only stores the
     * flag, so a change shows on the next rebind of each tile.
     */
    private boolean isVisibility = false;

    public UploadImgGridExAdapter(Context context, List<String> images) {
        this.mContext = context;
        this.mImages = images;
    }

    public void setItemVisibility(boolean visibility) {
        this.isVisibility = visibility;
    }

    public void setDelImageInterface(DelImageInterface<Integer> inter) {
        this.mInterface = inter;
    }

    public List<String> getImgList() {
        return mImages;
    }

    @Override
    public int getCount() {
        // getView compares positions with mImages.size(), so it relies on this null replacement
        // having run first through the framework's getCount call.
        if (mImages == null)
            mImages = new ArrayList<String>();
        return mImages.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_gridimg, null);
            holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            holder.delete_img = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // FIT_XY scales each image to the cell bounds without keeping its aspect ratio.
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Position equal to the list size is the add tile. Every smaller position is a real image.
        if (position == mImages.size()) {
            Picasso.with(mContext).load(R.mipmap.tjtp_1080p).config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                    .into(holder.image);
        } else {
            try {
                Picasso.with(mContext).load(mImages.get(position)).config(Bitmap.Config.RGB_565)
                        .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE).into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A delete icon shows only when deletion is enabled and the tile is a real image. The add
        // tile never shows one.
        if (isVisibility) {
            if (position == mImages.size())
                holder.delete_img.setVisibility(View.GONE);
            else
                holder.delete_img.setVisibility(View.VISIBLE);
        } else holder.delete_img.setVisibility(View.GONE);

        holder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner of the list removes the picture (the list is shared) and redraws.
                // Called without a null check, so setDelImageInterface must run before any delete
                // can be tapped.
                mInterface.del(position);
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView image, delete_img;
    }


}
