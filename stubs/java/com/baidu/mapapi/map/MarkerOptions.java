// Stand-in for the Baidu map SDK's MarkerOptions: only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The map holds one marker at a time here, so the stacking order changes nothing. */
    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    /** Markers are not dragged on the stand-in view (a drag moves the map). */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    @Override
    Overlay create() {
        return new Marker(position, icon);
    }
}
