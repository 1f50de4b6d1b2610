// Stand-in for EasyPhotos' album and camera screen: picks the image files of the folder the stubs.pictures setting names.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Unlike the library, which shows a grid (or opens the camera) and waits for the user, this
 * returns at once the first files by name that pass the filters, up to the count.
 */
public class EasyPhotosActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int count = in.getIntExtra(EasyPhotos.COUNT, 1);
        long minSize = in.getLongExtra(EasyPhotos.MIN_FILE_SIZE, 0);
        int minWidth = in.getIntExtra(EasyPhotos.MIN_WIDTH, 0);
        int minHeight = in.getIntExtra(EasyPhotos.MIN_HEIGHT, 0);
        ArrayList<Photo> photos = new ArrayList<>();
        String dir = System.getProperty("stubs.pictures");
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (photos.size() >= count) {
                    break;
                }
                if (!f.getName().matches("(?i).+\\.(jpe?g|png|gif|webp|bmp)") || f.length() < minSize) {
                    continue;
                }
                BitmapFactory.Options size = new BitmapFactory.Options();
                size.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(f.getPath(), size);
                if (size.outWidth > 0 && size.outWidth >= minWidth && size.outHeight >= minHeight) {
                    photos.add(new Photo(f.getPath()));
                }
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }
}
