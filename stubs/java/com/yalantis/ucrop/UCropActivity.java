// Stand-in for uCrop's UCropActivity: crops the input to the asked ratio (centred), scales it down and writes a JPEG.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    /**
     * uCrop shows a screen to move, zoom and rotate the picture; this stub shows none and crops
     * the centre at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.OUTPUT);
        try {
            Bitmap source;
            try (InputStream stream = getContentResolver().openInputStream((Uri) in.getParcelableExtra(UCrop.INPUT))) {
                source = BitmapFactory.decodeStream(stream);
            }
            if (source == null) {
                throw new IOException("not an image");
            }
            int w = source.getWidth();
            int h = source.getHeight();
            float ax = in.getFloatExtra(UCrop.ASPECT_X, 0);
            float ay = in.getFloatExtra(UCrop.ASPECT_Y, 0);
            if (ax > 0 && ay > 0) {
                if (w * ay > h * ax) {
                    w = Math.max(1, Math.round(h * ax / ay));
                } else {
                    h = Math.max(1, Math.round(w * ay / ax));
                }
            }
            Bitmap crop = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            int maxW = in.getIntExtra(UCrop.MAX_WIDTH, 0);
            int maxH = in.getIntExtra(UCrop.MAX_HEIGHT, 0);
            float scale = maxW > 0 && maxH > 0 ? Math.min((float) maxW / w, (float) maxH / h) : 1;
            if (scale < 1) {
                crop = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            }
            try (OutputStream stream = getContentResolver().openOutputStream(output)) {
                crop.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.OUTPUT, output));
        } catch (IOException e) {
            Log.e("UCropActivity", "crop failed", e);
            // uCrop reports a failure with UCrop.RESULT_ERROR and the error in the intent; this
            // stub gives RESULT_CANCELED.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
