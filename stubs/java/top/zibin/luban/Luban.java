// Stand-in for Luban: compresses one picture for real (at most 1280 px a side, JPEG) into the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context context;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /** get(path) names the file to compress, as the app passes the same path to both. */
    public Luban load(String path) {
        return this;
    }

    /** The result is always a JPEG, which keeps no transparency. */
    public Luban setFocusAlpha(boolean focusAlpha) {
        return this;
    }

    public File get(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * MAX_SIDE / side),
                    Math.max(1, bitmap.getHeight() * MAX_SIDE / side), true);
        }
        File out = File.createTempFile("luban", ".jpg", context.getCacheDir());
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        }
        return out;
    }
}
