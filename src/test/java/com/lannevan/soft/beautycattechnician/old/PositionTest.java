/*
 * Covers the region picker, the shop position screen and the first save of an account with no
 * range. The helpers drive child screens by hand. They take the intent the parent started with
 * nextStarted, start the child on that intent, read its result code and intent from its shadow,
 * and pass these back with receiveResult. picker clears the picker's static place list before each
 * start, so every picker fetches places again and sees rows or failures the test has just set up.
 * The location test writes stubs.* system properties before the map screen starts.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.AddressActivity;
import com.lannevan.soft.beautycattechnician.activity.ServicerangeActivity;
import com.lannevan.soft.beautycattechnician.activity.ShopPositionActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.BaiduAddressActivity;
import com.lannevan.soft.beautycattechnician.utlis.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PositionTest extends AppTest {

    /** Taps save, then lets the click debouncer reset. */
    private static void save(ShopPositionActivity a) {
        tap(a.findViewById(R.id.title_right));
    }

    /** Runs the range screen the position screen started, taps the row and hands its answer back. */
    private static void pickRange(ShopPositionActivity a, int rowId) {
        // The range screen is started on the exact intent the position screen asked with, so
        // receiveResult delivers the answer to that request.
        a.findViewById(R.id.address_fw_ll).performClick();
        Intent asked = nextStarted(a);
        ServicerangeActivity range = start(ServicerangeActivity.class, asked);
        range.findViewById(rowId).performClick();
        shadowOf(a).receiveResult(asked, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        // Idling the main looper runs any work the result queued, so the caller can read
        // address_fw right after.
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the region picker on the codes, with the places fetched again. */
    private static AddressActivity picker(String pcode, String ccode, String acode) throws Exception {
        // plist is static, which set(null, null) needs. Clearing it keeps the picker from reusing
        // places loaded by an earlier picker, so added rows and the failure handler take effect.
        Field places = AddressActivity.class.getDeclaredField("plist");
        places.setAccessible(true);
        places.set(null, null);
        return start(AddressActivity.class, new Intent().putExtra("pcode", pcode).putExtra("ccode", ccode).putExtra("acode", acode));
    }

    /** Taps the row of the picker's wheel, once the wheels are filled. */
    private static AddressActivity roll(AddressActivity picker, int wheel, int row) {
        waitUntil(() -> ((WheelView) picker.findViewById(R.id.wv_address_province)).getCount() > 0);
        ((WheelView) picker.findViewById(wheel)).performItemClick(null, row, row);
        return picker;
    }

    /** The picker's answer: its result code, then each name with its code. */
    private static String result(AddressActivity picker) {
        Intent a = shadowOf(picker).getResultIntent();
        // The result code comes first, followed by each name joined to its code with no space. A
        // missing extra prints as null, and empty extras print as nothing.
        return shadowOf(picker).getResultCode() + " " + a.getStringExtra("pname") + a.getStringExtra("pcode") + " "
                + a.getStringExtra("cname") + a.getStringExtra("ccode") + " " + a.getStringExtra("aname") + a.getStringExtra("acode");
    }

    /** Confirms the picker's choice, once the wheels are filled; gives the answer. */
    private static String confirm(AddressActivity picker) {
        waitUntil(() -> ((WheelView) picker.findViewById(R.id.wv_address_province)).getCount() > 0);
        picker.findViewById(R.id.btn_myinfo_sure).performClick();
        return result(picker);
    }

    @Test
    public void theRegionPickerAnswersWhatItsWheelsShow() throws Exception {
        // A province with an empty city array becomes the picker's fourth province. Confirming it
        // gives placeholder names with null city and district codes.
        JsonObject island = new JsonObject();
        island.addProperty("pcode", "710000");
        island.addProperty("pname", "台湾省");
        island.add("citys", new JsonArray());
        backend.rows("places").add(island);
        int province = R.id.wv_address_province;
        // Every answer has result code 7. When codes are given they preselect the wheels, so
        // confirming at once returns the same place.
        assertEquals("7 上海市310000 上海市310100 徐汇区310104", confirm(picker("310000", "310100", "310104")));
        // Rolling the province to row 2 resets the city and the district to the first ones of that
        // province.
        assertEquals("7 浙江省330000 杭州市330100 上城区330102", confirm(roll(picker("310000", "310100", "310104"), province, 2)));
        // Rolling the city to row 1 keeps the province and resets the district to the first one of
        // the new city.
        assertEquals("7 浙江省330000 宁波市330200 海曙区330203", confirm(roll(picker("330000", "330100", "330106"), R.id.wv_address_city, 1)));
        // Null codes start the picker with no preselection. Rolling to row 1 and then back to row
        // 0 ends on the first province with its first city and district.
        assertEquals("7 北京市110000 北京市110100 东城区110101", confirm(roll(roll(picker(null, null, null), province, 1), province, 0)));
        assertEquals("7 台湾省710000 暂无null 暂无null", confirm(roll(picker("310000", "310100", "310104"), province, 3)));

        // From here every places request fails with code 1 and a message. The picker toasts that
        // message and finishes with result code 7 and all six extras empty, which result prints as
        // "7" followed by three spaces.
        backend.on("/app/api/places/getplaces", c -> c.fail(1, "服务器繁忙"));
        AddressActivity failed = picker(null, null, null);
        waitUntil(() -> "服务器繁忙".equals(toast()));
        assertTrue(failed.isFinishing());
        assertEquals("7   ", result(failed));
    }

    @Test
    public void loadsTheSavedLocationTakesAPlaceAndARangeAndSaves() throws Exception {
        // Two pipe-separated place lines, each with a name, a street, three region names and two
        // coordinates, are written as UTF-8. The file's path goes into stubs.places.
        File places = File.createTempFile("places", ".txt");
        Files.write(places.toPath(), ("人民广场|人民大道120号|上海市|上海市|黄浦区|31.2310|121.4740\n"
                + "徐家汇公园|肇嘉浜路889号|上海市|上海市|徐汇区|31.1950|121.4400\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.places", places.getPath());
        // The location string has the second place's coordinates. The map shows the first place
        // until the locate button is tapped, and only the second place after it.
        System.setProperty("stubs.location", "31.195,121.44,上海市,上海市,徐汇区,肇嘉浜路,889号");
        loginOld("13800000001");
        ShopPositionActivity position = start(ShopPositionActivity.class);
        // The 5Km range marks that the saved location has loaded. The city and street shown at
        // this point come from the saved data, not from the stub location.
        waitUntil(() -> "5Km".equals(text(position, R.id.address_fw)));
        assertEquals("中国", text(position, R.id.address_country));
        assertEquals("上海市黄浦区", text(position, R.id.address_city));
        assertEquals("人民大道200号", text(position, R.id.address_ads));

        position.findViewById(R.id.address_ll_city).performClick();
        Intent asked = nextStarted(position);
        // The city row opens the map screen. The map is started on the same intent so that its
        // result answers that request.
        assertEquals(BaiduAddressActivity.class.getName(), asked.getComponent().getClassName());
        BaiduAddressActivity map = start(BaiduAddressActivity.class, asked);
        RecyclerView nearby = map.findViewById(R.id.list_poi);
        waitUntil(() -> shows(nearby, "人民广场"));
        map.findViewById(R.id.iv_wz).performClick();
        waitUntil(() -> shows(nearby, "徐家汇公园") && !shows(nearby, "人民广场"));
        // After the locate tap, row 0 is the second place. Its click sets the map's result, which
        // gives the position screen the new city line and street.
        nearby.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(position).receiveResult(asked, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("上海市徐汇区", text(position, R.id.address_city));
        assertEquals("徐家汇公园", text(position, R.id.address_ads));
        ((EditText) position.findViewById(R.id.address_ads)).setText("徐家汇公园北门");

        // The shopshare_3_rl row answers 3, which the screen shows as 3Km and saves as
        // servicerange 3.
        pickRange(position, R.id.shopshare_3_rl);
        assertEquals("3Km", text(position, R.id.address_fw));
        save(position);
        waitUntil(position::isFinishing);
        assertEquals("保存成功！", toast());
        // The saved row for artificer 1 must have id 1, the picked city and district, the edited
        // street, range 3 and these coordinates.
        JsonObject saved = backend.find("serviceranges", "artificerid", "1");
        assertEquals(Arrays.asList("1", "上海市", "徐汇区", "徐家汇公园北门", "3", "31.195", "121.44"), Arrays.asList(
                Backend.str(saved, "id"), Backend.str(saved, "cityname"), Backend.str(saved, "areaname"),
                Backend.str(saved, "street"), Backend.str(saved, "servicerange"), Backend.str(saved, "latitude"),
                Backend.str(saved, "longitude")));
    }

    @Test
    public void aFirstSaveNeedsACityAndARange() {
        // Account 2 has no saved range. Save checks the city before the range, and no row may be
        // written for this account.
        loginOld("13800000002");
        ShopPositionActivity position = start(ShopPositionActivity.class);
        save(position);
        assertEquals("请选择城市！", toast());
        position.findViewById(R.id.address_ll_city).performClick();
        Intent asked = nextStarted(position);
        // The map's answer is given by hand as a RESULT_OK intent carrying region names, a
        // description and coordinates.
        shadowOf(position).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("province", "上海市")
                .putExtra("city", "上海市").putExtra("district", "黄浦区").putExtra("describe", "人民广场")
                .putExtra("latitude", "31.231").putExtra("longitude", "121.474"));
        save(position);
        assertEquals("请选择服务范围！", toast());
        assertNull(backend.find("serviceranges", "artificerid", "2"));
    }
}
