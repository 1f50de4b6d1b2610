package com.lannevan.soft.beautycattechnician.utlis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lannevan.soft.beautycattechnician.bill.AcctionEx1;

/** Shows a content view as a drop-down under an anchor; the cancel view closes it. */
public class PopupwindowtxUtil {

    private static final PopupwindowtxUtil INSTANCE = new PopupwindowtxUtil();

    public static PopupwindowtxUtil getInstance() {
        return INSTANCE;
    }

    public PopupWindow Popupwindowtx(View anchor, Context context, LinearLayout content, int cancelId, AcctionEx1<PopupWindow> onShown) {
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        View cancel = content.findViewById(cancelId);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
        }
        pop.showAsDropDown(anchor);
        onShown.callback(pop);
        return pop;
    }
}
