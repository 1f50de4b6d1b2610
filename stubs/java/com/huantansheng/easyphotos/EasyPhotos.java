// Stand-in for EasyPhotos' entry point: only the album and camera builders this app calls.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    static final String COUNT = "count";
    static final String MIN_FILE_SIZE = "minFileSize";
    static final String MIN_WIDTH = "minWidth";
    static final String MIN_HEIGHT = "minHeight";

    private EasyPhotos() {
    }

    /** The stand-in screen shows no grid, so the camera tile and the engine are not needed. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity);
    }

    public static final class AlbumBuilder {
        private final Activity activity;
        private final Intent intent;

        AlbumBuilder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, EasyPhotosActivity.class);
        }

        /** The pictures are delivered as files, so no content Uri is made. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        /** The stand-in has no puzzle screen. */
        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        public AlbumBuilder setCount(int count) {
            intent.putExtra(COUNT, count);
            return this;
        }

        public AlbumBuilder setMinFileSize(long bytes) {
            intent.putExtra(MIN_FILE_SIZE, bytes);
            return this;
        }

        public AlbumBuilder setMinWidth(int px) {
            intent.putExtra(MIN_WIDTH, px);
            return this;
        }

        public AlbumBuilder setMinHeight(int px) {
            intent.putExtra(MIN_HEIGHT, px);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
