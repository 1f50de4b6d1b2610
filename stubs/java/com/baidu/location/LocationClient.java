// Stand-in for the Baidu location SDK's LocationClient: only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() delivers, on the main thread and after the call returns, the position named by the
 * system property stubs.location: "latitude,longitude[,province,city,district,street[,streetNumber
 * [,describe]]]" (coordinates as given, in the type the caller asked for). Unset, it delivers a
 * failed fix (locType 62, coordinates 4.9E-324), as the SDK does with no GPS, Wi-Fi or cell data.
 * With a scan span of 1000 ms or more the fix repeats until stop().
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started, queued;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            queued = false;
            BDLocation location = locate();
            for (Object l : new ArrayList<>(listeners)) {
                if (l instanceof BDLocationListener) {
                    ((BDLocationListener) l).onReceiveLocation(location);
                } else {
                    ((BDAbstractLocationListener) l).onReceiveLocation(location);
                }
            }
            if (started && !queued && option.scanSpan >= 1000) {
                queue(option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            queue(0);
        }
    }

    public void stop() {
        started = false;
        queued = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    private void queue(long delay) {
        queued = true;
        handler.postDelayed(fix, delay);
    }

    private BDLocation locate() {
        String value = System.getProperty("stubs.location");
        if (value == null || value.trim().isEmpty()) {
            return new BDLocation(62, Double.MIN_VALUE, Double.MIN_VALUE, null, null);
        }
        String[] p = value.split(",", -1);
        String[] address = null;
        if (option.needAddress && p.length > 2) {
            address = new String[6];
            for (int i = 0; i < address.length && i + 2 < p.length; i++) {
                address[i] = p[i + 2].trim();
            }
        }
        // 161: a network fix, the SDK's success code.
        return new BDLocation(161, Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                address, option.needPoiList ? new ArrayList<Poi>() : null);
    }
}
