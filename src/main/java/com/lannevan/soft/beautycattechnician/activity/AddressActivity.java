/*
 * Lets the user pick a province, city and area on three linked wheels, preselects the codes passed
 * in the starting intent, and hands the choice back on that same intent. The province tree is
 * fetched once through CommBill into the static plist, and later openings reuse it. initProvice
 * fills the wheels and the fallback fields, onChanged refills the lower wheels and records each
 * wheel change, and confirm returns, for each value, the recorded change or else its fallback.
 * Cancel, a failed fetch and the back key return six empty strings instead.
 */
package com.lannevan.soft.beautycattechnician.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycattechnician.MyShowToast;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.beans.AreasInfo;
import com.lannevan.soft.beautycattechnician.beans.CityInfo;
import com.lannevan.soft.beautycattechnician.beans.ProviceInfo;
import com.lannevan.soft.beautycattechnician.bill.AcctionEx;
import com.lannevan.soft.beautycattechnician.bill.CommBill;
import com.lannevan.soft.beautycattechnician.utlis.widget.ArrayWheelAdapter;
import com.lannevan.soft.beautycattechnician.utlis.widget.OnWheelChangedListener;
import com.lannevan.soft.beautycattechnician.utlis.widget.WheelView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Three-wheel province, city and area picker. It always returns the result with code 7. Fields
 * ending in 1 hold the items a wheel shows after it is filled or refilled; the plain fields hold the
 * intent codes and any later wheel changes.
 */
public class AddressActivity extends Activity implements View.OnClickListener, OnWheelChangedListener {
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewArea;
    private TextView mBtnConfirm;
    private TextView mBtnCannl;
    /**
     * Shared by every opening of the picker; it stays null until a fetch succeeds, and once set it
     * is not fetched again here.
     */
    static List<ProviceInfo> plist;
    /**
     * These start as the intent's codes, so a confirm with no wheel moved returns them as they
     * were passed in; a change on a higher wheel sets the lower codes to null.
     */
    private String pcode;
    private String ccode;
    private String acode;

    /**
     * Set only by onChanged; while one is null, confirm returns the matching fallback name.
     */
    private String pname;
    private String cname;
    private String aname;

    private String pname1;
    private String cname1;
    private String aname1;

    private String pcode1;
    private String ccode1;
    private String acode1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_changeaddress_pop_layout);
        setUpViews();
        setUpData();
        setUpListener();
    }

    private void setUpViews() {
        mViewProvince = (WheelView) findViewById(R.id.wv_address_province);
        mViewCity = (WheelView) findViewById(R.id.wv_address_city);
        mViewArea = (WheelView) findViewById(R.id.wv_address_area);
        mBtnConfirm = (TextView) findViewById(R.id.btn_myinfo_sure);
        mBtnCannl = (TextView) findViewById(R.id.btn_myinfo_cancel);
    }

    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangingListener(this);
        // 添加change事件
        mViewCity.addChangingListener(this);
        // 添加change事件
        mViewArea.addChangingListener(this);
        // 添加onclick事件
        mBtnConfirm.setOnClickListener(this);
        // 添加onclick事件
        mBtnCannl.setOnClickListener(this);
    }

    private void setUpData() {
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewArea.setVisibleItems(7);

        Intent intent = getIntent();
        // Kept in the code fields: initProvice matches pcode against the list, and confirm returns
        // these codes unless a wheel change replaces them.
        pcode = intent.getStringExtra("pcode");
        ccode = intent.getStringExtra("ccode");
        acode = intent.getStringExtra("acode");

        // Runs last, so the wheels and the intent codes are ready before the list fills them.
        get_cityProvice();
    }

    /**
     * Takes the wheel's position from getCurrentItem rather than newValue, then takes the item at
     * that index from the adapter's list. Each wheel writes only its own level and resets the
     * levels below it.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            int currentItem = mViewProvince.getCurrentItem();
            ArrayWheelAdapter<ProviceInfo> adapter =
                    (ArrayWheelAdapter<ProviceInfo>) mViewProvince.getViewAdapter();
            // Example: with the province wheel moved to row 2, the third ProviceInfo in the
            // adapter's list supplies the new pcode and pname.
            ProviceInfo providedata = adapter.getList().get(currentItem);
            pcode = providedata.getPcode();
            pname = providedata.getPname();
            // The city and area of the old province go: the lower wheels start again at their first
            // item, which the fallback values below hold.
            ccode = null;
            cname = null;
            acode = null;
            aname = null;
            List<CityInfo> cityNamelist = providedata.getCitys();
            if (cityNamelist.size() > 0) {
                List<AreasInfo> areasNamelist = cityNamelist.get(0).getAreas();
                mViewCity.setViewAdapter(new ArrayWheelAdapter<CityInfo>(this,
                        cityNamelist));
                mViewArea.setViewAdapter(new ArrayWheelAdapter<AreasInfo>(this,
                        areasNamelist));
                mViewCity.setCurrentItem(0);
                mViewArea.setCurrentItem(0);
                // The first city and area fill the fallback values; a city without areas gives the
                // placeholder name and no area code.
                try {
                    cname1 = cityNamelist.get(0).getCname();
                    ccode1 = cityNamelist.get(0).getCcode();
                    aname1 = areasNamelist.size() > 0 ? areasNamelist.get(0).getAname() : "暂无";
                    acode1 = areasNamelist.size() > 0 ? areasNamelist.get(0).getAcode() : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A province without cities gets empty lower wheels; the fallbacks then give the
                // placeholder names and null codes, and because ccode and acode are null, confirm
                // returns those.
                mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this,
                        null));
                mViewArea.setViewAdapter(new ArrayWheelAdapter<String>(this,
                        null));
                cname1 = "暂无";
                aname1 = "暂无";
                ccode1 = null;
                acode1 = null;
            }
        } else if (wheel == mViewCity) {
            int currentItem = mViewCity.getCurrentItem();
            ArrayWheelAdapter<CityInfo> adapter =
                    (ArrayWheelAdapter<CityInfo>) mViewCity.getViewAdapter();
            // A city change updates the city code and name and refills the area wheel, which starts
            // again at its first area: the area fallbacks then hold it (or the placeholder).
            CityInfo citydata = adapter.getList().get(currentItem);
            ccode = citydata.getCcode();
            cname = citydata.getCname();
            acode = null;
            aname = null;
            List<AreasInfo> areasNamelist = citydata.getAreas();
            mViewArea.setViewAdapter(new ArrayWheelAdapter<AreasInfo>(this, areasNamelist));
            mViewArea.setCurrentItem(0);
            aname1 = areasNamelist.size() > 0 ? areasNamelist.get(0).getAname() : "暂无";
            acode1 = areasNamelist.size() > 0 ? areasNamelist.get(0).getAcode() : null;
        } else if (wheel == mViewArea) {
            // An area change touches only the area code and name; the fallbacks set by the last
            // province or city change stay as they were.
            int currentItem = mViewArea.getCurrentItem();
            ArrayWheelAdapter<AreasInfo> adapter =
                    (ArrayWheelAdapter<AreasInfo>) mViewArea.getViewAdapter();
            AreasInfo areadata = adapter.getList().get(currentItem);
            acode = areadata.getAcode();
            aname = areadata.getAname();
        }
    }

    private void get_cityProvice() {
        // On err plist stays null, so the next opening tries the fetch again.
        if (plist == null) {
            new CommBill().getplaces(this, new AcctionEx<List<ProviceInfo>, String>() {

                @Override
                public void ok(List<ProviceInfo> t) {
                    // The list is stored before initProvice runs, because initProvice reads plist.
                    plist = t;
                    initProvice();
                }

                @Override
                public void err(String msg) {
                    // Nothing can be picked: tell why and leave as the cancel button does.
                    MyShowToast.showToast(AddressActivity.this, msg);
                    // Passing the cancel button goes through its onClick case, so the caller gets
                    // the same empty result as a cancel.
                    onClick(mBtnCannl);
                }

            });
        } else {
            initProvice();
        }
    }

    // Finds the item whose String field of the given name equals v; defaults to index 0
    <T> Rsl<T> getIndex(List<T> objs, String field, String v) {
        // Index 0 with a null item is the not-found result; callers test getT() for null and fall
        // back to the first item.
        Rsl<T> vIndex = new Rsl<T>();
        vIndex.setIndex(0);

        for (int i = 0; i < objs.size(); i++) {
            try {
                T o = objs.get(i);
                // getDeclaredField sees only fields declared on the item's own runtime class, not
                // inherited ones; a missing field or a non-String value throws, is printed, and
                // that item is skipped.
                Field f = o.getClass().getDeclaredField(field);
                f.setAccessible(true);
                String code = (String) f.get(o);
                // A null v matches nothing, and the first equal code wins. Example: codes "11",
                // "12", "13" with v "12" give index 1 and the second item.
                if (v != null && v.equals(code)) {
                    vIndex.setIndex(i);
                    vIndex.setT(o);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return vIndex;
    }

    /**
     * Pairs a list index with the item found there; t stays null when nothing matched.
     */
    class Rsl<T> {
        int index;
        T t;

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Fills the wheels top-down: first the province matching pcode (or the first one), then its
     * cities matched against the intent's ccode, then that city's areas matched against acode.
     * Each chosen item's name and code are stored as the fallbacks.
     */
    void initProvice() {
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<ProviceInfo>(this,
                plist));
        // An empty list leaves the lower wheels and every fallback untouched.
        if (plist.size() > 0) {
            ProviceInfo v1 = plist.get(0);
            Rsl<ProviceInfo> vIndex1 = getIndex(plist, "pcode", pcode);
            mViewProvince.setCurrentItem(vIndex1.getIndex());
            // With no matching code, the first province is used, which agrees with the wheel left
            // at index 0.
            v1 = vIndex1.getT() == null ? v1 : vIndex1.getT();

            pname1 = v1.getPname();
            pcode1 = v1.getPcode();
            List<CityInfo> cityNamelist = v1.getCitys();
            mViewCity.setViewAdapter(new ArrayWheelAdapter<CityInfo>(this,
                    cityNamelist));
            mViewCity.setCurrentItem(0);

            // A province without cities leaves the area wheel and the city and area fallbacks as
            // they were.
            if (cityNamelist.size() > 0) {
                CityInfo v2 = cityNamelist.get(0);
                // The code is read from the intent, not from the ccode field.
                Rsl<CityInfo> vIndex2 = getIndex(cityNamelist, "ccode", getIntent().getStringExtra("ccode"));
                mViewCity.setCurrentItem(vIndex2.getIndex());
                v2 = vIndex2.getT() == null ? v2 : vIndex2.getT();

                ccode1 = v2.getCcode();
                cname1 = v2.getCname();

                List<AreasInfo> areasNamelist = v2.getAreas();
                mViewArea.setViewAdapter(new ArrayWheelAdapter<AreasInfo>(this,
                        areasNamelist));
                mViewArea.setCurrentItem(0);

                if (areasNamelist.size() > 0) {
                    AreasInfo v3 = areasNamelist.get(0);
                    Rsl<AreasInfo> vIndex3 = getIndex(areasNamelist, "acode", getIntent().getStringExtra("acode"));
                    mViewArea.setCurrentItem(vIndex3.getIndex());
                    v3 = vIndex3.getT() == null ? v3 : vIndex3.getT();

                    aname1 = v3.getAname();
                    acode1 = v3.getAcode();
                }
            }
        }
    }

    /**
     * Also reached from the fetch error path with the cancel button. Cancel writes empty strings
     * over the six extras of the starting intent itself and returns that intent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_myinfo_sure:
                showSelectedResult();
                break;

            case R.id.btn_myinfo_cancel:
                Intent intent = getIntent();
                intent.putExtra("pname", "");
                intent.putExtra("cname", "");
                intent.putExtra("aname", "");
                intent.putExtra("pcode", "");
                intent.putExtra("ccode", "");
                intent.putExtra("acode", "");

                setResult(7, intent);
                finish();
                break;
        }
    }

    /**
     * For each of the six values, a non-null value recorded by onChanged (or, for codes, passed in
     * the intent) wins over the fallback. Example: moving only the city wheel sets cname and ccode
     * and clears aname and acode. The result then holds the intent's pcode, the fallback province
     * name, the new city, and that city's first area taken from the fallbacks.
     */
    private void showSelectedResult() {

        Intent intent = getIntent();

        if (pname == null) {
            intent.putExtra("pname", pname1);
        } else {
            intent.putExtra("pname", pname);
        }

        if (cname == null) {
            intent.putExtra("cname", cname1);
        } else {
            intent.putExtra("cname", cname);
        }

        if (aname == null) {
            intent.putExtra("aname", aname1);
        } else {
            intent.putExtra("aname", aname);
        }

        if (pcode == null) {
            intent.putExtra("pcode", pcode1);

        } else {
            intent.putExtra("pcode", pcode);
        }

        if (ccode == null) {
            intent.putExtra("ccode", ccode1);
        } else {
            intent.putExtra("ccode", ccode);
        }

        if (acode == null) {
            intent.putExtra("acode", acode1);
        } else {
            intent.putExtra("acode", acode);
        }

        setResult(7, intent);
        finish();
    }

    /**
     * Only the first back event counts, and held-key repeats go to the default handling. The
     * result matches a cancel, and returning true stops the default back handling from also
     * running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Intent intent = getIntent();

            intent.putExtra("pname", "");
            intent.putExtra("cname", "");
            intent.putExtra("aname", "");
            intent.putExtra("pcode", "");
            intent.putExtra("ccode", "");
            intent.putExtra("acode", "");
            setResult(7, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
