// Stand-in for PhotoView's PhotoView: an ImageView that zooms with a pinch.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** Fits its image; a pinch scales it about the fingers, up to 4x; back under 1x it fits again. */
public class PhotoView extends ImageView {

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaler;
    private float mScale = 1f;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        mScaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The running scale is clamped to 0.5x–4x (at 3x a factor of 2 becomes 4/3); the
                // library's default maximum is 3x.
                float factor = Math.max(0.5f / mScale, Math.min(detector.getScaleFactor(), 4f / mScale));
                if (getScaleType() != ScaleType.MATRIX) {
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                mScale *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mScale <= 1f) {
                    mScale = 1f;
                    setScaleType(ScaleType.FIT_CENTER);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinching is handled: the library also pans a zoomed image by drag and zooms on
        // double tap.
        mScaler.onTouchEvent(event);
        return true;
    }
}
