// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: only the members this app reads.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String province = "", city = "", district = "", street = "", streetNumber = "";
    }

    final AddressComponent address = new AddressComponent();
    String description = "";
    List<PoiInfo> poiList;

    public AddressComponent getAddressDetail() {
        return address;
    }

    public String getSematicDescription() {
        return description;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
