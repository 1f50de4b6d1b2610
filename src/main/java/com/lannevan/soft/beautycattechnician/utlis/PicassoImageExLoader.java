package com.lannevan.soft.beautycattechnician.utlis;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/** Loads a banner page's picture from its URL with Picasso. */
public class PicassoImageExLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Picasso.with(context).load(String.valueOf(path)).into(imageView);
    }
}
