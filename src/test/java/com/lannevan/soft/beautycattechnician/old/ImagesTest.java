/*
 * Checks the personal images grid: saved `perimages` rows are shown, a picture can be added and a
 * saved one removed, and the list is saved when the title's return is tapped. When the user
 * already has eight images, an add attempt only shows the 8-picture limit toast and changes
 * nothing.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.widget.GridView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.PersionImagesActivity;
import com.lannevan.soft.beautycattechnician.adapter.UploadImgAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest extends AppTest {

    /**
     * Appends one `perimages` row for user 1 per URL, each with the next free id, before the
     * activity loads them.
     */
    private void save(String... urls) {
        for (String url : urls) {
            JsonObject row = new JsonObject();
            row.addProperty("id", backend.nextId("perimages"));
            row.addProperty("userid", 1);
            row.addProperty("imgurl", url);
            backend.rows("perimages").add(row);
        }
    }

    @Test
    public void showsAddsRemovesAndSavesTheImagesOnLeaving() throws Exception {
        save("http://app.example:8088/perimages/1.jpg");
        pictures(1);
        loginOld("13800000001");
        ActivityController<PersionImagesActivity> controller = Robolectric.buildActivity(PersionImagesActivity.class).setup();
        PersionImagesActivity images = controller.get();
        GridView grid = images.findViewById(R.id.persionimages_gv);
        UploadImgAdapter adapter = (UploadImgAdapter) grid.getAdapter();
        // One saved image gives a count of 2: the image plus one more cell, which the test then
        // clicks at position 1 to add.
        waitUntil(() -> adapter.getCount() == 2);

        // Clicks position 1 with a null view. `answer` then supplies the picture, and the count
        // grows to 3.
        grid.performItemClick(null, 1, 1);
        answer(controller);
        waitUntil(() -> adapter.getCount() == 3);
        // Measures and lays out the grid so that child 0 exists and reflects the current three
        // cells before its delete button is clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        // Deleting cell 0 removes the saved URL, leaving only the newly uploaded one.
        assertEquals(Arrays.asList("http://app.example:8088/upload/1.jpg"), adapter.getImglist());

        // Leaving through the title's return saves the list. The test waits for the screen to
        // finish, then expects the save toast and the stored list to match what the grid held.
        tap(images.findViewById(R.id.title_return));
        waitUntil(images::isFinishing);
        assertEquals("保存成功!", toast());
        assertEquals(Arrays.asList("http://app.example:8088/upload/1.jpg"), savedImages());
    }

    /**
     * With eight saved images the grid counts exactly 8, so no add cell is shown at the limit.
     * Clicking position 7 only toasts the 8-picture maximum and leaves the list unchanged.
     */
    @Test
    public void refusesANinthImage() throws Exception {
        String[] eight = new String[8];
        for (int i = 0; i < 8; i++) {
            eight[i] = "http://app.example:8088/perimages/" + i + ".jpg";
        }
        save(eight);
        pictures(1);
        loginOld("13800000001");
        ActivityController<PersionImagesActivity> controller = Robolectric.buildActivity(PersionImagesActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.persionimages_gv);
        UploadImgAdapter adapter = (UploadImgAdapter) grid.getAdapter();
        waitUntil(() -> adapter.getImglist().size() == 8);
        assertEquals(8, adapter.getCount());

        grid.performItemClick(null, 7, 7);
        answer(controller);
        assertEquals("最多只能上传8张", toast());
        assertEquals(Arrays.asList(eight), adapter.getImglist());
    }
}
