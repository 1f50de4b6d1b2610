// Stand-in for BGAQRCode's QRCodeView: a scanner view whose camera reads the text of the stubs.scan setting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Without the stubs.scan setting there is no camera to open. */
    public void startCamera() {
        handler.post(() -> {
            if (System.getProperty("stubs.scan") == null && delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        });
    }

    /**
     * Posts the stubs.scan text to the delegate as a scan result on a later main-loop turn, unlike
     * the library, which decodes camera frames.
     */
    public void startSpotAndShowRect() {
        handler.post(() -> {
            String text = System.getProperty("stubs.scan");
            if (text != null && delegate != null) {
                delegate.onScanQRCodeSuccess(text);
            }
        });
    }

    public void stopCamera() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
