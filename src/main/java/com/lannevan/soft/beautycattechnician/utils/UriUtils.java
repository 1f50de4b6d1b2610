package com.lannevan.soft.beautycattechnician.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    /** The file behind a file:// Uri, or a copy in the cache dir of what a content:// Uri holds. */
    public static File uriToFile(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            return null;
        }
        return file;
    }
}
