// Stand-in for ARouter's RouteType: only the members this app calls.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    ACTIVITY
}
