// Stand-in for the Baidu search SDK's SuggestionSearch: only the members this app calls.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.StubPlace;

import java.util.ArrayList;

/**
 * Suggests the places of stubs.places (see StubPlace) whose name or address holds the keyword,
 * those of the given city first; the result reaches the listener on the main thread, with
 * RESULT_NOT_FOUND and no list when nothing matches.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        result.suggestions = new ArrayList<>();
        int inCity = 0;
        for (StubPlace p : StubPlace.all()) {
            if (p.matches(option.keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = p.name;
                info.city = p.city;
                info.district = p.district;
                info.pt = p.pt;
                boolean local = option.city != null && p.city.contains(option.city);
                result.suggestions.add(local ? inCity++ : result.suggestions.size(), info);
            }
        }
        if (result.suggestions.isEmpty()) {
            result.suggestions = null;
            result.error = SuggestionResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.error = SuggestionResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
    }

    /** Results still on their way are dropped. */
    public void destroy() {
        listener = null;
    }
}
