/*
 * Tests the technician's service-area screen and its map picker against the in-memory backend.
 * AddressActivity loads the logged-in user's row from "serviceranges", opens BaiduAddressActivity
 * at the saved coordinates, takes the chosen place back as a result intent, and writes the row
 * when the user saves. The picker tests point its stubs at a temporary place file and a fixed
 * location through system properties. They then check the nearby list, the search suggestions, the
 * locate button and the result the picker returns.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.AddressActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.BaiduAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {

    /**
     * Builds an intent shaped like the picker's result, with province and city both 上海市 and the
     * coordinates as strings, so receiveResult can stand in for a real trip through the map.
     */
    private static Intent place(String district, String describe, String latitude, String longitude) {
        return new Intent().putExtra("province", "上海市").putExtra("city", "上海市").putExtra("district", district)
                .putExtra("describe", describe).putExtra("latitude", latitude).putExtra("longitude", longitude);
    }

    private static void save(AddressActivity activity) {
        click(activity.findViewById(R.id.topbar), "保存");
    }

    @Test
    public void loadsTheSavedLocationTakesAPlaceAndARangeAndSaves() {
        loginMvp("13800000001");
        AddressActivity activity = start(AddressActivity.class);
        // Waits for the range first because the saved record shows up only after the screen has
        // started; the city and street asserts rely on it.
        waitUntil(() -> "5Km".equals(text(activity, R.id.address_fw)));
        assertEquals("上海市黄浦区", text(activity, R.id.address_city));
        assertEquals("人民大道200号", text(activity, R.id.address_ads));

        activity.findViewById(R.id.address_ll_city).performClick();
        Intent map = nextStarted(activity);
        assertEquals(BaiduAddressActivity.class.getName(), map.getComponent().getClassName());
        // The map opens at the saved record's coordinates, 31.2304 and 121.4737.
        assertEquals(31.2304, map.getDoubleExtra(BaiduAddressActivity.LATITUDE, 0), 1e-9);
        assertEquals(121.4737, map.getDoubleExtra(BaiduAddressActivity.LONGITUDE, 0), 1e-9);
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, place("徐汇区", "徐家汇公园", "31.195", "121.44"));
        // The city line joins province, city and district from the result, so 上海市 + 上海市 + 徐汇区
        // shows the city twice.
        assertEquals("上海市上海市徐汇区", text(activity, R.id.address_city));
        choose(activity, R.id.address_fw_ll, "3Km");
        assertEquals("3Km", text(activity, R.id.address_fw));
        save(activity);
        waitUntil(activity::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject saved = backend.find("serviceranges", "artificerid", "1");
        // The range "3Km" is stored as "3", and the id stays "1", so the existing row was updated
        // and no second row was added.
        assertEquals(Arrays.asList("1", "徐汇区", "徐家汇公园", "3", "31.195", "121.44"), Arrays.asList(Backend.str(saved, "id"),
                Backend.str(saved, "areaname"), Backend.str(saved, "street"), Backend.str(saved, "servicerange"),
                Backend.str(saved, "latitude"), Backend.str(saved, "longitude")));
    }

    @Test
    public void aSavedRecordWithoutProvinceLoadsWholeAndSavesUnderItsId() {
        // Takes the province off the stored row, so loading and saving must work without it.
        backend.find("serviceranges", "artificerid", "1").remove("provincename");
        loginMvp("13800000001");
        AddressActivity activity = start(AddressActivity.class);
        waitUntil(() -> "5Km".equals(text(activity, R.id.address_fw)));
        assertEquals("上海市黄浦区", text(activity, R.id.address_city));
        save(activity);
        waitUntil(activity::isFinishing);
        // Still one row, and its street is unchanged, so a save with nothing edited keeps the
        // record under its own id.
        assertEquals(1, backend.rows("serviceranges").size());
        assertEquals("人民大道200号", Backend.str(backend.find("serviceranges", "id", "1"), "street"));
    }

    @Test
    public void aFirstSaveNeedsAPlaceAndARangeAndCreatesTheRecord() {
        // User 2 has no saved range; the map then opens at latitude 39.9164, checked only to 1e-4.
        loginMvp("13800000002");
        AddressActivity activity = start(AddressActivity.class);
        activity.findViewById(R.id.address_ll_city).performClick();
        Intent map = nextStarted(activity);
        assertEquals(39.9164, map.getDoubleExtra(BaiduAddressActivity.LATITUDE, 0), 1e-4);
        save(activity);
        // The place is checked before the range, and no row exists until both are given.
        waitUntil(() -> "请选择所在位置".equals(snackbar(activity)));
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, place("黄浦区", "人民广场", "31.231", "121.474"));
        save(activity);
        waitUntil(() -> "请选择服务范围".equals(snackbar(activity)));
        assertNull(backend.find("serviceranges", "artificerid", "2"));
        choose(activity, R.id.address_fw_ll, "2Km");
        save(activity);
        waitUntil(activity::isFinishing);
        JsonObject saved = backend.find("serviceranges", "artificerid", "2");
        assertEquals("2", Backend.str(saved, "servicerange"));
        assertEquals("人民广场", Backend.str(saved, "street"));
    }

    @Test
    public void mapPickerListsNearbyPlacesSuggestsLocatesAndReturnsTheChoice() throws Exception {
        // Each line reads name|address|province|city|district|latitude|longitude; stubs.places
        // points the stubbed search at this file.
        File places = File.createTempFile("places", ".txt");
        Files.write(places.toPath(), ("人民广场|人民大道120号|上海市|上海市|黄浦区|31.2310|121.4740\n"
                + "上海博物馆|人民大道201号|上海市|上海市|黄浦区|31.2290|121.4750\n"
                + "徐家汇公园|肇嘉浜路889号|上海市|上海市|徐汇区|31.1950|121.4400\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.places", places.getPath());
        // The located position, given as latitude,longitude,province,city,district,street,number.
        System.setProperty("stubs.location", "31.229,121.475,上海市,上海市,黄浦区,人民大道,201号");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduAddressActivity.class)
                .putExtra(BaiduAddressActivity.LATITUDE, 31.2312).putExtra(BaiduAddressActivity.LONGITUDE, 121.4741);
        BaiduAddressActivity activity = start(BaiduAddressActivity.class, intent);
        RecyclerView nearby = activity.findViewById(R.id.list_poi);
        // Around 31.2312,121.4741 the nearby list shows the two 黄浦区 places.
        waitUntil(() -> shows(nearby, "人民广场") && shows(nearby, "上海博物馆"));

        ((EditText) activity.findViewById(R.id.search_edit)).setText("徐家汇");
        RecyclerView suggestions = activity.findViewById(R.id.list_sreach);
        // A suggestion shows the place's city and district, here 上海市 + 徐汇区.
        waitUntil(() -> shows(suggestions, "上海市徐汇区"));
        suggestions.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the suggestion moves the nearby list to 徐家汇, and no view in the window still
        // shows the suggestion text.
        waitUntil(() -> shows(nearby, "肇嘉浜路889号") && !shows(nearby, "人民广场"));
        assertFalse(shows(activity.getWindow().getDecorView(), "上海市徐汇区"));

        // The locate button moves to the stubbed location, so the list shows 人民大道201号 and drops
        // 徐家汇公园.
        activity.findViewById(R.id.iv_wz).performClick();
        waitUntil(() -> shows(nearby, "人民大道201号") && !shows(nearby, "徐家汇公园"));
        nearby.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The first nearby entry comes back as 上海博物馆, with coordinates as the strings "31.229" and
        // "121.475".
        assertEquals(Arrays.asList("上海市", "上海市", "黄浦区", "上海博物馆", "31.229", "121.475"), Arrays.asList(
                result.getStringExtra("province"), result.getStringExtra("city"), result.getStringExtra("district"),
                result.getStringExtra("describe"), result.getStringExtra("latitude"), result.getStringExtra("longitude")));
    }

    @Test
    public void mapPickerSuggestsInTheCityFirstAndGivesAPlaceWithoutProvinceTheLocatedOne() throws Exception {
        File places = File.createTempFile("places", ".txt");
        // 明孝陵 has an empty province field.
        Files.write(places.toPath(), ("中山陵|石象路7号|江苏省|南京市|玄武区|32.0640|118.8480\n"
                + "明孝陵|石象路7号||南京市|玄武区|32.0600|118.8450\n"
                + "南京博物院|中山东路321号|江苏省|南京市|玄武区|32.0410|118.8250\n"
                + "首都博物馆|复兴门外大街16号|北京市|北京市|西城区|39.9060|116.3420\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.places", places.getPath());
        // The CITY extra names 南京市 as the city to search first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduAddressActivity.class).putExtra(BaiduAddressActivity.CITY, "南京市")
                .putExtra(BaiduAddressActivity.LATITUDE, 32.0640).putExtra(BaiduAddressActivity.LONGITUDE, 118.8480);
        BaiduAddressActivity activity = start(BaiduAddressActivity.class, intent);
        RecyclerView nearby = activity.findViewById(R.id.list_poi);
        waitUntil(() -> shows(nearby, "明孝陵"));

        ((EditText) activity.findViewById(R.id.search_edit)).setText("博物");
        RecyclerView suggestions = activity.findViewById(R.id.list_sreach);
        // Waits for at least two suggestions so that their order can be checked: the Nanjing
        // museum comes before the Beijing one.
        waitUntil(() -> suggestions.findViewHolderForAdapterPosition(1) != null);
        assertTrue(shows(suggestions.findViewHolderForAdapterPosition(0).itemView, "南京市玄武区"));

        // The second nearby entry is 明孝陵; its result carries province 江苏省 even though its line
        // gave none.
        nearby.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList("江苏省", "南京市", "明孝陵"), Arrays.asList(result.getStringExtra("province"),
                result.getStringExtra("city"), result.getStringExtra("describe")));
    }
}
