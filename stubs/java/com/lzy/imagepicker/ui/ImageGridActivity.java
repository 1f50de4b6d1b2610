// Stand-in for ImagePicker's ImageGridActivity: picks the image files of the folder the stubs.pictures setting names.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        // Takes the first matching files in name order, up to the limit, where ImagePicker lets
        // the user choose.
        int count = picker.isMultiMode() ? picker.getSelectLimit() : 1;
        ArrayList<ImageItem> items = new ArrayList<>();
        String dir = System.getProperty("stubs.pictures");
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (items.size() < count && f.getName().matches("(?i).+\\.(jpe?g|png|gif|webp|bmp)")) {
                    ImageItem item = new ImageItem();
                    item.path = f.getPath();
                    items.add(item);
                }
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("extra_result_items", items));
        }
        finish();
    }
}
