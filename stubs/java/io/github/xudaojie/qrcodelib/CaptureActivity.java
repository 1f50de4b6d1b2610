// Stand-in for xudaojie qrcodelib's CaptureActivity: returns the text of the stubs.scan setting as the scan.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("stubs.scan");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        }
        finish();
    }
}
