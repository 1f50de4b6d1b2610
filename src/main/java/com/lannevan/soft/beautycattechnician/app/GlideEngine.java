/*
 * Adapts EasyPhotos' image loading to Glide through one shared instance. Photos and GIFs load
 * straight into views, a GIF can be shown as a still bitmap, and cached bitmaps are fetched
 * synchronously at a requested size.
 */
package com.lannevan.soft.beautycattechnician.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** EasyPhotos' image engine on Glide. */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadPhoto(Context context, String photoPath, ImageView imageView) {
        Glide.with(context).load(photoPath).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, String gifPath, ImageView imageView) {
        Glide.with(context).asBitmap().load(gifPath).into(imageView);
    }

    @Override
    public void loadGif(Context context, String gifPath, ImageView imageView) {
        Glide.with(context).asGif().load(gifPath).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception {
        // Blocks until the load finishes, so it must run off the main thread. A failed load comes
        // out as the thrown exception.
        return Glide.with(context).asBitmap().load(path).submit(width, height).get();
    }
}
