// Stand-in for the Baidu search SDK's PoiSearch: only the members this app calls.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StubPlace;

/**
 * Searches the places of stubs.places (see StubPlace) of the city by keyword, ten a page; the
 * result reaches the listener on the main thread: NO_ERROR when the asked page holds a place,
 * else RESULT_NOT_FOUND.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        int found = 0;
        for (StubPlace p : StubPlace.all()) {
            if ((option.city == null || p.city.contains(option.city)) && p.matches(option.keyword)) {
                found++;
            }
        }
        final PoiResult result = new PoiResult();
        result.error = found > option.pageNum * 10 ? PoiResult.ERRORNO.NO_ERROR : PoiResult.ERRORNO.RESULT_NOT_FOUND;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
