// Stand-in for SmartRefreshLayout 1.0.x's DensityUtil: only the members this app calls.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    /** Dips to whole pixels at the screen's density. */
    public int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
