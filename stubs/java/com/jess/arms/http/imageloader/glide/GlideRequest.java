// Stand-in for MVPArms' GlideRequest (Glide's generated API): only the members this app calls, over Glide 4.8.
package com.jess.arms.http.imageloader.glide;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/** Collects the model and options in any order; into() starts the load. */
public final class GlideRequest<T> {
    /**
     * A wrapper around a RequestBuilder, not a subclass as Glide's generated GlideRequest is, so
     * only these methods exist; options are applied in into().
     */
    private RequestBuilder<T> mBuilder;
    private RequestOptions mOptions = new RequestOptions();

    GlideRequest(RequestBuilder<T> builder) {
        mBuilder = builder;
    }

    public GlideRequest<T> load(String url) {
        mBuilder = mBuilder.load(url);
        return this;
    }

    public GlideRequest<T> load(Integer resourceId) {
        mBuilder = mBuilder.load(resourceId);
        return this;
    }

    public GlideRequest<T> circleCrop() {
        mOptions = mOptions.circleCrop();
        return this;
    }

    public GlideRequest<T> placeholder(@DrawableRes int resourceId) {
        mOptions = mOptions.placeholder(resourceId);
        return this;
    }

    public GlideRequest<T> error(@DrawableRes int resourceId) {
        mOptions = mOptions.error(resourceId);
        return this;
    }

    public GlideRequest<T> transform(Transformation<Bitmap> transformation) {
        mOptions = mOptions.transform(transformation);
        return this;
    }

    public ViewTarget<ImageView, T> into(ImageView view) {
        return mBuilder.apply(mOptions).into(view);
    }
}
