// Stand-in for MVPArms' GlideArms (Glide's generated API): only the members this app calls, over Glide 4.8.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** with() gives the requests of a context (Glide ties them to an activity's lifecycle). */
public final class GlideArms {
    private final RequestManager mRequestManager;

    private GlideArms(RequestManager requestManager) {
        mRequestManager = requestManager;
    }

    public static GlideArms with(Context context) {
        return new GlideArms(Glide.with(context));
    }

    public GlideRequest<Bitmap> asBitmap() {
        return new GlideRequest<>(mRequestManager.asBitmap());
    }

    public GlideRequest<Drawable> load(String url) {
        return new GlideRequest<>(mRequestManager.asDrawable()).load(url);
    }

    public GlideRequest<Drawable> load(Integer resourceId) {
        return new GlideRequest<>(mRequestManager.asDrawable()).load(resourceId);
    }
}
