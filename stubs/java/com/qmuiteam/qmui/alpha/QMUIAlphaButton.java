// Stand-in for QMUI's QMUIAlphaButton: only the members this app calls (a Button that fades while pressed).
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIAlphaButton extends Button {

    public QMUIAlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
