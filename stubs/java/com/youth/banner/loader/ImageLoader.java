// Stand-in for Banner 1.4.x's ImageLoader: the app's subclasses draw each page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** path is the element given to Banner.setImages, unchanged. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
