// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: only the members this app calls.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
