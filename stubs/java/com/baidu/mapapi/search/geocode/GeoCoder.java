// Stand-in for the Baidu search SDK's GeoCoder: only the members this app calls.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StubPlace;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers from the places of stubs.places (see StubPlace), on the main thread after the call
 * returns. Reverse geocoding describes the given point by the places within 1000 m, nearest
 * first (none: an empty list and empty address); geocoding finds a place of the city by name or
 * address, or answers RESULT_NOT_FOUND.
 */
public class GeoCoder {
    private static final double RADIUS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        result.error = GeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
        for (StubPlace p : StubPlace.all()) {
            if ((option.city == null || p.city.contains(option.city)) && p.matches(option.address)) {
                result.error = GeoCodeResult.ERRORNO.NO_ERROR;
                result.location = p.pt;
                break;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = ReverseGeoCodeResult.ERRORNO.NO_ERROR;
        List<StubPlace> near = new ArrayList<>();
        for (StubPlace p : StubPlace.all()) {
            if (DistanceUtil.getDistance(option.location, p.pt) <= RADIUS) {
                near.add(p);
            }
        }
        Collections.sort(near, (a, b) -> Double.compare(
                DistanceUtil.getDistance(option.location, a.pt), DistanceUtil.getDistance(option.location, b.pt)));
        result.poiList = new ArrayList<PoiInfo>();
        for (StubPlace p : near) {
            result.poiList.add(p.toPoiInfo());
        }
        if (!near.isEmpty()) {
            StubPlace nearest = near.get(0);
            result.address.province = nearest.province;
            result.address.city = nearest.city;
            result.address.district = nearest.district;
            result.description = nearest.name;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }
}
