// Stand-in for uCrop's UCrop: the crop request this app builds and the result it reads.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    static final String INPUT = "ucrop.input";
    static final String OUTPUT = "ucrop.output";
    static final String ASPECT_X = "ucrop.aspectX";
    static final String ASPECT_Y = "ucrop.aspectY";
    static final String MAX_WIDTH = "ucrop.maxWidth";
    static final String MAX_HEIGHT = "ucrop.maxHeight";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(INPUT, source).putExtra(OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(ASPECT_X, x).putExtra(ASPECT_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(MAX_WIDTH, width).putExtra(MAX_HEIGHT, height);
        return this;
    }

    /** The stand-in crop screen has no controls for these options to style. */
    public UCrop withOptions(Options options) {
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(OUTPUT);
    }

    /**
     * Every setter here drops its value, while uCrop's Options keep each one to style the crop
     * screen.
     */
    public static class Options {
        public void setAllowedGestures(int scaleTab, int rotateTab, int ratioTab) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }
}
