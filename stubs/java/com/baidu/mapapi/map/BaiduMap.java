// Stand-in for the Baidu map SDK's BaiduMap: only the members this app calls.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A status change reaches the listener on the main thread, as the SDK reports both gestures and
 * the developer's animations; a new animation before the report takes over the running one.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final int REASON_GESTURE = 1, REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMapStatusChangeListener listener;
    private boolean animating;
    MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    final List<Overlay> overlays = new ArrayList<>();
    boolean myLocationEnabled;
    MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Only the normal map exists here (and it shows no tiles). */
    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        view.invalidate();
        if (!animating) {
            animating = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    animating = false;
                    if (listener != null) {
                        listener.onMapStatusChangeStart(status, REASON_DEVELOPER_ANIMATION);
                        listener.onMapStatusChange(status);
                        listener.onMapStatusChangeFinish(status);
                    }
                }
            });
        }
    }

    /** A drag on the view: phase 0 starts, 1 moves the centre to target, 2 ends. */
    void gesture(LatLng target, int phase) {
        if (target != null) {
            status = new MapStatus(target, status.zoom);
            view.invalidate();
        }
        if (listener == null) {
            return;
        }
        if (phase == 0) {
            listener.onMapStatusChangeStart(status, REASON_GESTURE);
        } else if (phase == 1) {
            listener.onMapStatusChange(status);
        } else {
            listener.onMapStatusChangeFinish(status);
        }
    }
}
