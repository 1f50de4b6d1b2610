/*
 * Downsizes an image file by a power of two until both sides are at most 1000 pixels. It then
 * writes the result back over the same file as JPEG at quality 100 and returns the bitmap.
 */
package com.lannevan.soft.beautycattechnician.utlis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Bimp {
    public static int max=0;

    /**
     * Static, so one list is shared by every caller in the process.
     */
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();   //选择的图片的临时列表

    /*
 * 图片按比例大小压缩方法（根据路径获取图片并压缩）：
 */
    public static Bitmap revitionImageSize(String path) throws IOException {
        // First pass reads only the image size; the stream it uses is used up, so it is closed and
        // the decode opens the file again.
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        int i = 0;
        Bitmap bitmap = null;
        while (true) {
            // Shifting right by i divides by 2^i. For example, a 3000x2000 image needs i = 2,
            // giving 750x500 and inSampleSize 4.
            if ((options.outWidth >> i <= 1000)
                    && (options.outHeight >> i <= 1000)) {
                in.close();
                in = new BufferedInputStream(
                        new FileInputStream(new File(path)));
                // The sample size must be the same power of two the size check used, so the
                // decoded bitmap matches the checked bounds.
                options.inSampleSize = (int) Math.pow(2.0D, i);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(in, null, options);
                break;
            }
            i += 1;
        }
        in.close();//关闭输入流
        FileOutputStream fos=new FileOutputStream(path);//把压缩后的数据存放到path指定的路径中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100,fos);
        fos.close();
        return bitmap;
    }


}
