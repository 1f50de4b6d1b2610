/*
 * Wraps the Baidu location SDK and its search services behind one shared object. getLocation and
 * getPoi start a LocationClient configured in setLocation. The registered listener turns the first
 * fix into a LoactionInfo, hands it and, if asked, the nearby POI list to the stored callbacks,
 * then stops the client. getPoiResult and getGeoCoder start a city search or address lookup whose
 * results come back through the poiListener and listener fields, while getDistance answers at
 * once. Each callback is a single field, so a new request replaces the one held before.
 */
package com.lannevan.soft.beautycattechnician.utlis;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lannevan.soft.beautycattechnician.beans.LoactionInfo;
import com.lannevan.soft.beautycattechnician.bill.Acction;

import java.util.List;

public class LocationUtil {
    /**
     * Created once; later calls return the same object.
     */
    private static LocationUtil _LocationUtil;
    /**
     * Overwritten on every getIntenice call, but only the value held when the singleton is built
     * reaches the LocationClient.
     */
    private static Context mContext;
    private LocationClient mLocationClient;
    private Acction<LoactionInfo> callback;
    public MyLocationListenner myListener;
    private GeoCoder<String> locationcoder;
    private PoiSearchs<PoiResult, PoiDetailResult, PoiIndoorResult> poiSearch;
    private Pois<List<Poi>> locationpoi;
    /**
     * Set by getPoi and cleared after the next fix delivers its POI list.
     */
    private boolean isgetpoi = false;

    public static LocationUtil getIntenice(Context context) {
        mContext = context;
        if (_LocationUtil == null) {
            _LocationUtil = new LocationUtil();
        }
        return _LocationUtil;
    }

    /**
     * Reads the static mContext, so getIntenice assigns it before calling this.
     */
    private LocationUtil() {
        mLocationClient = new LocationClient(mContext);
        myListener = new MyLocationListenner();
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        setLocation();
    }

    /**
     * With a 1000 ms scan span the client keeps producing fixes while started; the listener stops
     * it after the first one.
     */
    void setLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集，即参数为false
        option.setWifiCacheTimeOut(5 * 60 * 1000);//可选
        //如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.setIsNeedAddress(true);//获取地址
        option.setIsNeedLocationPoiList(true);//获取周边地址
        mLocationClient.setLocOption(option);
    }

    public void start() {
        mLocationClient.start();
    }

    /**
     * Stops the client; the listener stays registered, so a later start delivers again.
     */
    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * 获取周边位置
     */
    public void getPoi(Pois<List<Poi>> locationpoi) {
        // A fix must arrive for the POI list to be delivered, and that fix also goes to the stored
        // location callback.
        isgetpoi = true;
        start();
        this.locationpoi = locationpoi;
    }

    /**
     * 获取当前位置
     *
     * @param callback
     */
    public void getLocation(Acction<LoactionInfo> callback) {
        // The fix is reported later through MyLocationListenner, which uses this callback.
        start();
        this.callback = callback;
    }

    /**
     * 搜索附近
     *
     * @param city
     * @param keyword
     * @param posiinten
     */
    public void getPoiResult(String city, String keyword, int pageNo, PoiSearchs<PoiResult, PoiDetailResult, PoiIndoorResult> posiinten) {
        // A new PoiSearch is built on each call, but all results go through poiListener to
        // whichever callback was stored last; pageNo selects the result page.
        poiSearch = posiinten;
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        mPoiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(keyword).pageNum(pageNo));
    }

    public void getDistance(LatLng startLe, LatLng endLe, Distance<String> distance) {
        // Runs synchronously: the callback gets the straight-line distance that DistanceUtil
        // returns, in meters, as text before this method returns.
        distance.distance(String.valueOf(DistanceUtil.getDistance(startLe, endLe)));
    }

    public interface Distance<T> {
        void distance(T distance);
    }

    //检索
    public void getGeoCoder(String city, String address, GeoCoder<String> coder) {
        // Failed or empty lookups never call coder; on success it gets latitude and longitude as
        // decimal text.
        locationcoder = coder;
        com.baidu.mapapi.search.geocode.GeoCoder mGeoCoder = com.baidu.mapapi.search.geocode.GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(listener);
        mGeoCoder.geocode(new GeoCodeOption().city(
                city).address(address));
    }

    /**
     * Both coordinates are passed as text.
     */
    public interface GeoCoder<T> {
        void LatLng(T latitude, T longitude);
    }

    /**
     * 位置信息获取函数
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and the client keeps running, so a later fix can still be
            // delivered.
            if (location == null) {
                return;
            }
            double latitude = location.getLatitude();  //纬度
            double longitude = location.getLongitude();  //经度
            float radius = location.getRadius();  // 获取定位精度，默认值为0.0f
            String addrStr = location.getAddrStr();    // 获取反地理编码(文字描述的地址)
            String country = location.getCountry();    // 获取国家
            String province = location.getProvince();    // 获取省份
            String city = location.getCity();    // 获取城市
            String district = location.getDistrict();    // 获取区县
            String street = location.getStreet();    // 获取街道信息
            String streetNumber = location.getStreetNumber();    // 获取街道码
            String locationDescribe = location.getLocationDescribe();    // 获取当前位置描述信息
            LoactionInfo loactionInfo = new LoactionInfo();
            loactionInfo.setLatitude(String.valueOf(latitude));
            loactionInfo.setLongitude(String.valueOf(longitude));
            loactionInfo.setRadius(String.valueOf(radius));
            loactionInfo.setAddr(addrStr);
            loactionInfo.setCountry(country);
            loactionInfo.setProvince(province);
            loactionInfo.setCity(city);
            loactionInfo.setDistrict(district);
            loactionInfo.setStreet(street);
            loactionInfo.setStreetNumber(streetNumber);
            loactionInfo.setLocationDescribe(locationDescribe);
            // Every non-null fix goes to the location callback first, including fixes requested
            // through getPoi.
            callback.ok(loactionInfo);

            if (isgetpoi) {
                List<Poi> locationList = location.getPoiList();
                locationpoi.poi(locationList);
                isgetpoi = false;
            }
            // Stopping after one delivery makes each start yield a single result.
            mLocationClient.stop();
        }
    }

    private class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                String addrStr = bdLocation.getAddrStr();
                mLocationClient.isStarted();
            }
        }
    }

    /**
     * 搜索事件
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            poiSearch.onGetPoiResult(poiResult);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            poiSearch.onGetPoiDetailResult(poiDetailResult);
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            poiSearch.onGetePoiIndoorResult(poiIndoorResult);
        }
    };

    /**
     * Receives the nearby POI list of one fix, exactly as BDLocation.getPoiList returns it.
     */
    public interface Pois<T> {
        void poi(T poi);
    }

    /**
     * 检索事件
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {

                return;
            }
            locationcoder.LatLng(String.valueOf(result.getLocation().latitude), String.valueOf(result.getLocation().longitude));
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

            }
        }
    };

    /**
     * Generic over the three search result types, so LocationUtil can pass them through untouched.
     */
    public interface PoiSearchs<T1, T2, T3> {
        void onGetPoiResult(T1 poiResult);

        void onGetPoiDetailResult(T2 poiDetailResult);

        void onGetePoiIndoorResult(T3 poiIndoorResult);
    }
}
