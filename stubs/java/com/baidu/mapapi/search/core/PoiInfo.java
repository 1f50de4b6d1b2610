// Stand-in for the Baidu search SDK's PoiInfo: only the fields this app reads.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String province;
    public LatLng location;
}
