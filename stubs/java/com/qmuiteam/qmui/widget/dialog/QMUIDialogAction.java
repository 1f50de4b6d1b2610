// Stand-in for QMUI's QMUIDialogAction: only the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

/** One button of a QMUIDialog. */
public class QMUIDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final int mIconRes;
    private final String mText;
    private final int mProp;
    private final ActionListener mListener;

    QMUIDialogAction(int iconRes, String text, int prop, ActionListener listener) {
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    Button buildActionView(Context context, final QMUIDialog dialog, final int index) {
        Button button = new Button(context);
        button.setText(mText);
        button.setBackground(null);
        button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        // Fixed colours here, where QMUI takes action colours from the theme.
        button.setTextColor(mProp == ACTION_PROP_NEGATIVE ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x1E, 0x88, 0xE5));
        if (mListener != null) {
            button.setOnClickListener(v -> mListener.onClick(dialog, index));
        }
        return button;
    }
}
