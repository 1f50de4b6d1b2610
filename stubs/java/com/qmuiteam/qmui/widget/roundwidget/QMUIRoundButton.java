// Stand-in for QMUI's QMUIRoundButton: only the members this app calls (a Button with round ends).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a plain colour background gets rounded here, while QMUI builds its rounded
        // background from its own attributes.
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable round = new GradientDrawable();
            round.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(round);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setCornerRadius(Math.min(w, h) / 2f);
        }
    }
}
