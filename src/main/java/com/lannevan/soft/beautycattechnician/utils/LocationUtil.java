/*
 * Wraps one shared Baidu LocationClient, configured once for high-accuracy positioning with
 * address lookup, and forwards each fix to a single caller-supplied BaiduLocationListener. Callers
 * get the instance, set the listener and then call startLocation. The registered callback stops
 * the client after every result, so each start yields one success or one error call. A non-empty
 * address string counts as success; otherwise the SDK's location type code is passed on as the
 * error code.
 */
package com.lannevan.soft.beautycattechnician.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import timber.log.Timber;

public class LocationUtil {
    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static LocationUtil locationUtil = null;
    public BaiduLocationListener baiduLocationListener;
    public LocationClient mLocationClient = null;
    public BDAbstractLocationListener mMyLocationListener = null;

    private LocationUtil(Context context) {
        // The application context is used so the shared instance does not hold on to the Activity
        // or other short-lived context passed in.
        mLocationClient = new LocationClient(context.getApplicationContext());

        mMyLocationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Timber.e("定位结果：" + bdLocation.getLocType());
                // An empty address is treated as a failure even if the fix carries coordinates.
                if (!TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    if (baiduLocationListener != null) {
                        // On success the listener is told first and the client stopped afterwards;
                        // with no listener set the fix is dropped but the client still stops.
                        baiduLocationListener.onLocationChanged(bdLocation);
                    }
                    stopLocation();
                } else {
                    // On failure the client is stopped before the error callback, so a listener
                    // that calls startLocation from onLocationError restarts it rather than having
                    // it stopped right after.
                    stopLocation();
                    if (baiduLocationListener != null) {
                        int errorCode = bdLocation.getLocType();
                        baiduLocationListener.onLocationError(errorCode);
                    }
                }
            }
        };

        // Registered in the constructor, before any startLocation, so the first fix already
        // reaches this callback.
        mLocationClient.registerLocationListener(mMyLocationListener);

        // The 5000 ms scan span would repeat requests every 5 s, but the callback stops the client
        // after its first result; the Wi-Fi cache time 5 * 60 * 1000 = 300000 ms is 300 s.
        LocationClientOption option = new LocationClientOption();

        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置百度经纬度坐标系
        option.setCoorType("bd09ll");

        //设置发起定位请求的周期
        option.setScanSpan(5000);

        //设置定位请求的超时时间
        option.setTimeOut(5000);

        //打开GPS
        option.setOpenGps(true);

        //需要地址
        option.setIsNeedAddress(true);

        //设置wifi扫描结果缓存时间为300s
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        mLocationClient.setLocOption(option);
    }

    /**
     * Double-checked creation; once the instance exists the context argument is ignored.
     */
    public static LocationUtil getInstance(Context context) {
        if (locationUtil == null) {
            synchronized (LocationUtil.class) {
                if (locationUtil == null) {
                    locationUtil = new LocationUtil(context);
                }
            }
        }
        return locationUtil;
    }

    public void startLocation() {
        mLocationClient.start();
    }

    public void stopLocation() {
        mLocationClient.stop();
    }

    /**
     * 设置定位监听
     *
     * @param baiduLocatinListener
     */
    public void setBaiduLocatinListener(BaiduLocationListener baiduLocatinListener) {
        // Only one listener is kept: a later call replaces the previous one, and null makes
        // results go nowhere.
        this.baiduLocationListener = baiduLocatinListener;
    }

    /**
     * 百度定位回调
     */
    public interface BaiduLocationListener {
        void onLocationChanged(BDLocation location);

        void onLocationError(int errorCode);
    }


    /**
     * Variant that treats an empty city, rather than an empty address, as failure; the constructor
     * registers the anonymous listener, not this class.
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * 处理接到的位置变化
         *
         * @param location
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            Timber.e("定位结果：" + location.getLocType());
            if (location == null || TextUtils.isEmpty(location.getCity())) {
                stopLocation();
                if (baiduLocationListener != null) {
                    int errorCode = location.getLocType();
                    baiduLocationListener.onLocationError(errorCode);
                }
            } else {
                if (baiduLocationListener != null) {
                    baiduLocationListener.onLocationChanged(location);
                }
                stopLocation();
            }
        }
    }
}
