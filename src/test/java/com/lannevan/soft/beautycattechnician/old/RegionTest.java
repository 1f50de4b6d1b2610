package com.lannevan.soft.beautycattechnician.old;

import android.content.Intent;
import android.widget.ListView;

import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.AddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegionTest extends AppTest {

    private static AddressActivity open(String pcode, String ccode, String acode) {
        AddressActivity a = start(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("pcode", pcode).putExtra("ccode", ccode).putExtra("acode", acode));
        waitUntil(() -> wheel(a, R.id.wv_address_area).getAdapter() != null);
        return a;
    }

    private static ListView wheel(AddressActivity a, int id) {
        return a.findViewById(id);
    }

    /** The item the wheel shows as chosen. */
    private static String shown(AddressActivity a, int id) {
        ListView wheel = wheel(a, id);
        return String.valueOf(wheel.getAdapter().getItem(wheel.getCheckedItemPosition()));
    }

    private static void pick(AddressActivity a, int id, int position) {
        wheel(a, id).performItemClick(null, position, position);
    }

    private static List<String> chosen(AddressActivity a) {
        a.findViewById(R.id.btn_myinfo_sure).performClick();
        assertTrue(a.isFinishing());
        assertEquals(7, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        return Arrays.asList(r.getStringExtra("pname"), r.getStringExtra("cname"), r.getStringExtra("aname"),
                r.getStringExtra("pcode"), r.getStringExtra("ccode"), r.getStringExtra("acode"));
    }

    @Test
    public void preselectsTheGivenCodesAndReturnsTheChosenPlace() {
        AddressActivity a = open("330000", "330200", "330205");
        assertEquals(Arrays.asList("浙江省", "宁波市", "江北区"), Arrays.asList(shown(a, R.id.wv_address_province),
                shown(a, R.id.wv_address_city), shown(a, R.id.wv_address_area)));
        assertEquals(3, wheel(a, R.id.wv_address_province).getCount());
        pick(a, R.id.wv_address_province, 1);
        assertEquals("上海市", shown(a, R.id.wv_address_city));
        pick(a, R.id.wv_address_area, 2);
        assertEquals(Arrays.asList("上海市", "上海市", "静安区", "310000", "310100", "310106"), chosen(a));
    }

    @Test
    public void aNewCityTakesTheAreaItShows() {
        AddressActivity a = open(null, null, null);
        assertEquals("北京市", shown(a, R.id.wv_address_province));
        pick(a, R.id.wv_address_province, 2);
        pick(a, R.id.wv_address_city, 1);
        assertEquals("海曙区", shown(a, R.id.wv_address_area));
        assertEquals(Arrays.asList("浙江省", "宁波市", "海曙区", "330000", "330200", "330203"), chosen(a));
    }
}
