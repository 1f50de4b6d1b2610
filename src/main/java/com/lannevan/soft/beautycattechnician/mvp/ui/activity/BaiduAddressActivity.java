/*
 * Lets the user pick a location on a Baidu map and returns it to the calling activity. startAct
 * passes a city and starting coordinates, and initData centres the map there, drops a single
 * marker and reverse-geocodes it. Dragging the map, tapping a typed-in suggestion or tapping the
 * locate icon moves the marker. Each successful reverse geocode refreshes the shared province,
 * city and district fields and the list of nearby places. Tapping a nearby place puts those
 * fields, with the place's name and coordinates, into the result and finishes.
 */
package com.lannevan.soft.beautycattechnician.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.RoundAddressAdapter;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.SuggestAddressAdapter;
import com.lannevan.soft.beautycattechnician.utils.HideUtil;
import com.lannevan.soft.beautycattechnician.utils.LocationUtil;

import java.util.List;

import timber.log.Timber;

public class BaiduAddressActivity extends BaseActivity implements View.OnClickListener,LocationUtil.BaiduLocationListener, OnGetGeoCoderResultListener {
    /**
     * Extra keys shared by the starting intent and the result intent; startAct puts latitude and
     * longitude as doubles, but the result carries them as strings.
     */
    public static final String CITY="city";
    public static final String LONGITUDE="longitude";
    public static final String LATITUDE="latitude";
    /**
     * Starting values read from the intent; city is later replaced by each successful reverse
     * geocode, while latitude and longitude are only used to set up the first map view.
     */
    String city;
    double longitude;
    double latitude;

    BaiduMap mBaiduMap;
    /**
     * The only marker on the map, because setMarker clears every overlay before adding a new one,
     * so it always holds the last position set.
     */
    Marker marker;
    BitmapDescriptor bitmapDescriptor;

    RoundAddressAdapter mAddressAdapter;
    SuggestAddressAdapter mSuggestAddressAdapter;

    /**
     * Filled from the latest successful reverse geocode and left as they were when a geocode
     * fails.
     */
    String province;
    String describe;
    String district;

    /**
     * Holds the current search text, or null once the box is emptied.
     */
    String searchKeyWord;

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_wz)
    ImageView ivWz;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.list_poi)
    RecyclerView listPoi;
    @BindView(R.id.list_sreach)
    RecyclerView listSreach;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_baidu_address;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topbar.setTitle("选择位置");

        // Missing extras default to 0.0, so without them the map and marker start at latitude 0,
        // longitude 0.
        latitude = getIntent().getDoubleExtra(LATITUDE,0.0);
        longitude=getIntent().getDoubleExtra(LONGITUDE,0.0);
        // The caller's city scopes the search until a reverse geocode names the marker's city.
        city=getIntent().getStringExtra(CITY);
        // Loaded once and reused by every setMarker call.
        bitmapDescriptor=BitmapDescriptorFactory.fromResource(R.mipmap.baidu_mark);
        // The order matters: initMap sets mBaiduMap, which setMarker needs, and initSearch
        // reverse-geocodes the marker's position, so it must come after setMarker.
        initMap();
        setMarker(new LatLng(latitude,longitude));
        initSearch();
        initAdapter();
        setSearchListener();
        // onClick starts locating; fixes and failures come back through onLocationChanged and
        // onLocationError.
        LocationUtil.getInstance(this).setBaiduLocatinListener(this);

        ivWz.setOnClickListener(this);
    }

    private void setSearchListener() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit that leaves text sends a new suggestion request scoped to the current
                // city, and the reply arrives in mSuggestionResultListener; the list is shown at
                // once, so earlier suggestions stay visible until the new ones arrive.
                if(editable.length()>0){
                    listSreach.setVisibility(View.VISIBLE);
                    searchKeyWord=editable.toString();
                    // Suggestions favour the current city; 北京 when none is known yet.
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(searchKeyWord).city(TextUtils.isEmpty(city)?"北京":city));
                }else {
                    searchKeyWord=null;
                    listSreach.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Puts one draggable marker at latLng; mBaiduMap.clear() removes every overlay, not just the
     * previous marker.
     */
    private void setMarker(LatLng latLng){
        MarkerOptions option=new MarkerOptions()
                .position(latLng)//经纬度
                .icon(bitmapDescriptor)//标记的图标
                .zIndex(100)//图层层级
                .draggable(true);//是否支持拖动
        mBaiduMap.clear();
        marker=(Marker)mBaiduMap.addOverlay(option);
    }

    /**
     * Opens the picker for a result under AddressActivity.REQUEST_ADDRESS, so the caller reads the
     * chosen place in its onActivityResult.
     */
    public static void startAct(Activity activity, String city,double latitude,double longitude){
        Intent intent=new Intent(activity,BaiduAddressActivity.class);
        intent.putExtra(CITY,city);
        intent.putExtra(LATITUDE,latitude);
        intent.putExtra(LONGITUDE,longitude);
        activity.startActivityForResult(intent,AddressActivity.REQUEST_ADDRESS);
    }

    private void initMap(){
        mBaiduMap = mapView.getMap();
        //开启定位
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
        mBaiduMap.animateMapStatus(msu);

        // 设置定位数据, 通过 MyLocationData.Builder 进行构建
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(100)//定位精度
                .latitude(latitude)
                .longitude(longitude)
                .build();
        // Shows the location dot at the starting coordinates with a fixed accuracy of 100, not at
        // a device fix; onLocationChanged moves it later.
        mBaiduMap.setMyLocationData(locationData);

        // 定位的位置
        LatLng latLng=new LatLng(latitude,longitude);
        MapStatusUpdate update;
        MapStatus mapStatus =new MapStatus.Builder().target(latLng).zoom(17.0f).build();
        update=MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.animateMapStatus(update);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //地图移动结束后，重新设置图标位置，并重新检索位置以及设置附近显示数据
                Timber.e("地图移动结束");
                // When the camera stops, after a drag or an animated move, the marker goes to the
                // map's centre and that point is reverse-geocoded, so the nearby-places list
                // follows whatever is under the centre.
                LatLng latLng=new LatLng(mapStatus.target.latitude,mapStatus.target.longitude);
                setMarker(latLng);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(marker.getPosition()));
            }
        });
    }

    /**
     * mSearch reports both forward and reverse geocode results to this activity, while
     * mSuggestionSearch reports to mSuggestionResultListener.
     */
    private GeoCoder mSearch;
    SuggestionSearch mSuggestionSearch;
    /**
     * The reverse geocode sent here for the marker placed by initData fills the nearby-places list
     * and the province, city and district fields before the user moves the map.
     */
    private void initSearch() {
        //地理编码搜索
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        //检索建议搜索
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(mSuggestionResultListener);

        //反向地理编码搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(marker.getPosition()));
    }

    private void initAdapter() {
        // Both adapters start with no data and are filled only by setNewData in the geocode and
        // suggestion callbacks.
        mAddressAdapter=new RoundAddressAdapter(R.layout.item_address,null);
        listPoi.setLayoutManager(new LinearLayoutManager(this));
        listPoi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAddressAdapter.bindToRecyclerView(listPoi);

        mSuggestAddressAdapter=new SuggestAddressAdapter(R.layout.item_address,null);
        listSreach.setLayoutManager(new LinearLayoutManager(this));
        listSreach.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mSuggestAddressAdapter.bindToRecyclerView(listSreach);

        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the result from the tapped place's name and its coordinates, turned into
                // strings, plus the province, city and district from the last successful reverse
                // geocode rather than from the place itself.
                PoiInfo info =mAddressAdapter.getData().get(position);
                Intent intent=new Intent();
                // When the place has no province, the reverse-geocoded one is sent as well.
                if(TextUtils.isEmpty(info.province)){
                    intent.putExtra("province",province);
                }else {
                    intent.putExtra("province",province);
                }
                // This is the reverse-geocoded city once a geocode has succeeded, otherwise the
                // one passed to startAct.
                intent.putExtra(CITY,city);
                intent.putExtra("district",district);
                intent.putExtra("describe",info.name);
                intent.putExtra(LATITUDE,String.valueOf(info.location.latitude));
                intent.putExtra(LONGITUDE,String.valueOf(info.location.longitude));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        mSuggestAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuggestionResult.SuggestionInfo suggestionInfo=mSuggestAddressAdapter.getData().get(position);
                // A suggestion without coordinates can't be placed on the map, so the tap is
                // ignored and the list stays open.
                if (suggestionInfo.pt == null) {
                    return;
                }
                //将搜索到的位置设置为Marker，并重新检索周边位置
                setMarker(suggestionInfo.pt);
                Timber.e("检索位置："+suggestionInfo.city+suggestionInfo.key);
                // The reverse geocode refreshes the nearby places for the chosen suggestion, and
                // the camera then animates to the same point at zoom 17.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(marker.getPosition()));
                // 改变地图状态
                MapStatus mMapStatus=new MapStatus.Builder().target(suggestionInfo.pt).zoom(17.0f).build();
                MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.animateMapStatus(update);
                // Hiding the list leaves the search text in place; editing it again shows the
                // list.
                listSreach.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            // 不用时，关闭图层定位
            mBaiduMap.setMyLocationEnabled(false);
        }
        mSuggestionSearch.destroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        //正向地理编码结果
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        //反向地理编码结果
        HideUtil.hideSoftKeyboard(this);
        // The keyboard is hidden even on failure; a null or failed result leaves the previous
        // fields and list unchanged.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            //获取相关数据
            province=result.getAddressDetail().province;
            city=result.getAddressDetail().city;
            district=result.getAddressDetail().district;
            // describe joins street, street number and semantic description with no separator.
            describe=result.getAddressDetail().street+result.getAddressDetail().streetNumber+result.getSematicDescription();

            final List<PoiInfo> poiList=result.getPoiList();
            // A null POI list keeps the previous nearby places on screen instead of clearing them.
            if(poiList!=null){
                mAddressAdapter.setNewData(poiList);
            }

        }
    }

    //获取在线建议检索结果
    OnGetSuggestionResultListener mSuggestionResultListener=new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            //隐藏键盘
            HideUtil.hideSoftKeyboard(BaiduAddressActivity.this);
            // Only RESULT_NOT_FOUND stops here; other errors still read getAllSuggestions, and a
            // null list leaves the old suggestions showing.
            if (suggestionResult == null || suggestionResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> suggest=suggestionResult.getAllSuggestions();
            if(suggest!=null){
                mSuggestAddressAdapter.setNewData(suggest);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // ivWz is the only view given this listener, so every call here starts a new location
        // request.
        LocationUtil.getInstance(this).startLocation();
    }

    @Override
    public void onLocationChanged(BDLocation location) {
        Timber.e("定位成功："+location.getLocType());
        // The marker and location dot jump to the fix and the camera animates there; when the
        // camera stops, the map-status listener reverse-geocodes the new centre.
        setMarker(new LatLng(location.getLatitude(),location.getLongitude()));
        // 设置定位数据, 通过 MyLocationData.Builder 进行构建
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(100)//定位精度
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locationData);

        MapStatus mMapStatus=new MapStatus.Builder().target(new LatLng(location.getLatitude(),location.getLongitude())).zoom(17.0f).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(update);
    }

    @Override
    public void onLocationError(int errorType) {
        // A failed fix is only logged, and the marker and map stay where they were.
        Timber.e("定位失败:"+errorType);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
