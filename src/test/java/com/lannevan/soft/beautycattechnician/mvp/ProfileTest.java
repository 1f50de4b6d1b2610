/*
 * Tests the technician profile screens against the test backend. Before each test permissions are
 * granted and user 13800000001 is logged in, with its backend row kept in a field. profile()
 * caches that row as user_info and builds MyInfoActivity from the cache. The tests cover the
 * certification-state screens, an album avatar that is cropped square and uploaded, nickname
 * editing handed back as an activity result, loading and saving the synopsis, and the showcase
 * photo grid: adding, deleting, uploading, saving, browsing and the ten-picture cap on its add
 * button.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.UserInfoBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ArtsActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.EditNameActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MainActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MyDescActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.MyInfoActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.PhotoBrowseActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.RealnameActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.VerifyEndActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.VerifyErrorActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.VerifyingActivity;
import com.lannevan.soft.beautycattechnician.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /**
     * The logged-in user's backend row: changes made here, such as isrealname, are what the server
     * serves, and server writes such as nickname or imgurl show up in it.
     */
    private JsonObject user;

    @Before
    public void login() {
        grantPermissions();
        // Runs before every test and keeps the returned row.
        user = loginMvp("13800000001");
    }

    /** Caches the served user as MainActivity's presenter does, and opens the profile. */
    private ActivityController<MyInfoActivity> profile() {
        Gson gson = new Gson();
        // Goes through UserInfoBean so the cached JSON takes the bean's form rather than the raw
        // row.
        SPUtils.getInstance("USERINFO_SP").put("user_info", gson.toJson(gson.fromJson(user, UserInfoBean.class)));
        // setup() runs create through resume, so the screen reads the cache just written.
        return Robolectric.buildActivity(MyInfoActivity.class).setup();
    }

    @Test
    public void profileShowsTheUserAndOpensTheScreenOfItsCertificationState() {
        MainActivity main = start(MainActivity.class);
        // Waits until MainActivity has cached the user, because the profile reads it from there.
        waitUntil(() -> !SPUtils.getInstance("USERINFO_SP").getString("user_info").isEmpty());
        main.findViewById(R.id.data_rl).performClick();
        MyInfoActivity info = start(MyInfoActivity.class, nextStarted(main));
        View root = info.getWindow().getDecorView();
        // Each value must appear somewhere on the profile, and the failure message names the one
        // that is missing.
        for (String shown : new String[]{"李师傅", "1", "138****0001", "金牌技师", "审核通过"}) {
            assertTrue(shown, shows(root, shown));
        }
        String[] states = {"未实名认证", "审核中", "审核通过", "审核不通过"};
        Class<?>[] screens = {RealnameActivity.class, VerifyingActivity.class, VerifyEndActivity.class, VerifyErrorActivity.class};
        // isrealname 0 to 3 picks by index both the label shown and the screen the status item
        // opens; the profile is rebuilt each time so it reads the new value.
        for (int state = 0; state < screens.length; state++) {
            user.addProperty("isrealname", state);
            MyInfoActivity shown = profile().get();
            assertTrue(shows(shown.getWindow().getDecorView(), states[state]));
            tapItem(shown, "审核状态");
            assertEquals(screens[state].getName(), opened(shown));
        }
    }

    @Test
    public void avatarFromTheAlbumIsCroppedSquareUploadedAndStored() throws Exception {
        // Makes one picture available to the picker, in the same way that pictures(3) later yields
        // three added rows.
        pictures(1);
        ActivityController<MyInfoActivity> info = profile();
        info.get().findViewById(R.id.avatar_rl).performClick();
        click(dialogShowing("相册"), "相册");
        // The album choice leads to two screens, and each is answered in turn before the upload
        // runs.
        answer(info);
        answer(info);
        waitUntil(() -> "上传头像成功".equals(snackbar(info.get())));
        ImageView shown = info.get().findViewById(R.id.avatar_iv);
        // The avatar loaded and circle-cropped to the view's size (the placeholder is 96 px).
        waitUntil(() -> ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == shown.getLayoutParams().width);
        // The backend has written the avatar URL into the user's row.
        String url = Backend.str(user, "imgurl");
        assertTrue(url, url.startsWith(Backend.HOST + "/upload/"));
        BufferedImage avatar = ImageIO.read(new URL(url));
        // The stored image is 250 by 250, a square.
        assertEquals(250, avatar.getWidth());
        assertEquals(250, avatar.getHeight());
    }

    @Test
    public void nicknameIsSavedAndHandedBackToTheProfile() {
        ActivityController<MyInfoActivity> info = profile();
        tapItem(info.get(), "昵称");
        Intent asked = nextStarted(info.get());
        // The profile's intent carries the current nickname, so the field starts filled.
        ActivityController<EditNameActivity> edit = Robolectric.buildActivity(EditNameActivity.class, asked).setup();
        EditText name = edit.get().findViewById(R.id.name_et);
        assertEquals("李师傅", name.getText().toString());
        name.setText("李大师");
        click(edit.get().getWindow().getDecorView(), "保存");
        waitUntil(edit.get()::isFinishing);
        assertEquals("李大师", Backend.str(user, "nickname"));

        // The editor is destroyed and the profile paused and resumed before receiveResult hands it
        // the editor's result for the request it made.
        edit.destroy();
        info.pause().resume();
        shadowOf(info.get()).receiveResult(asked, shadowOf(edit.get()).getResultCode(), shadowOf(edit.get()).getResultIntent());
        assertTrue(shows(info.get().getWindow().getDecorView(), "李大师"));
        assertEquals("修改昵称成功", snackbar(info.get()));
    }

    @Test
    public void nicknameRefusesAnEmptyNameAndAsksBeforeDroppingAChange() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class).putExtra(EditNameActivity.NICK_NAME, "李师傅");
        EditNameActivity edit = start(EditNameActivity.class, intent);
        EditText name = edit.findViewById(R.id.name_et);
        // An empty name is refused before any request, and the stored nickname stays.
        name.setText("");
        click(edit.getWindow().getDecorView(), "保存");
        assertEquals("请填写昵称", snackbar(edit));
        name.setText("李大师");
        // Back with an unsaved change asks first instead of finishing; 取消 then leaves without
        // saving.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        click(dialogShowing("您当前未保存昵称，是否保存？"), "取消");
        assertTrue(edit.isFinishing());
        assertEquals("李师傅", Backend.str(user, "nickname"));
    }

    @Test
    public void synopsisIsLoadedAndSaved() {
        MyInfoActivity info = profile().get();
        tapItem(info, "我的简介");
        MyDescActivity desc = start(MyDescActivity.class, nextStarted(info));
        EditText text = desc.findViewById(R.id.desc_et);
        // The synopsis loaded from the server fills the field.
        waitUntil(() -> "十年剪发经验，擅长短发造型。".equals(text.getText().toString()));
        text.setText("");
        click(desc.getWindow().getDecorView(), "保存");
        // Empty text is refused on the screen itself.
        assertEquals("请输入个人简介", snackbar(desc));
        text.setText("擅长烫染。");
        click(desc.getWindow().getDecorView(), "保存");
        waitUntil(() -> "保存个人简介成功".equals(toast()));
        assertEquals("擅长烫染。", Backend.str(user, "synopsis"));

        // A synopsis never saved comes back null, and the field shows nothing. The server waits
        // until the screen is up with a typed text, so its reply is the one that replaces it.
        user.remove("synopsis");
        EditText none;
        synchronized (backend) {
            none = start(MyDescActivity.class).findViewById(R.id.desc_et);
            none.setText("x");
        }
        // Waits for the reply to replace x, then expects a null synopsis to show as empty text.
        waitUntil(() -> !"x".equals(none.getText().toString()));
        assertEquals("", none.getText().toString());
    }

    @Test
    public void showcasePhotosAreLoadedAddedDeletedUploadedSavedAndBrowsed() throws Exception {
        String saved = Backend.HOST + "/upload/saved.jpg";
        // One saved picture for user 1, stored at a backend URL.
        JsonObject row = new JsonObject();
        row.addProperty("id", 1);
        row.addProperty("userid", 1);
        row.addProperty("imgurl", saved);
        backend.rows("perimages").add(row);
        pictures(2);
        MyInfoActivity info = profile().get();
        tapItem(info, "艺人形象");
        ActivityController<ArtsActivity> arts = Robolectric.buildActivity(ArtsActivity.class, nextStarted(info)).setup();
        RecyclerView grid = arts.get().findViewById(R.id.mRv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        waitUntil(() -> adapter.getData().size() == 1);

        // The footer's first child is the add button; with two pictures ready the grid grows from
        // 1 to 3.
        adapter.getFooterLayout().getChildAt(0).performClick();
        answer(arts);
        assertEquals(3, adapter.getData().size());
        // Laid out at a fixed size so view holders exist for the clicks; it is laid out again
        // after each change.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // Deleting position 1, one of the new local pictures, leaves the saved URL and one local
        // picture.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.del_iv).performClick();
        assertEquals(2, adapter.getData().size());

        click(arts.get().getWindow().getDecorView(), "保存");
        // Save uploads the local picture and stores the list with the old URL first and the
        // uploaded one second.
        waitUntil(() -> savedImages().size() == 2);
        assertEquals(saved, savedImages().get(0));
        String uploaded = savedImages().get(1);
        assertTrue(uploaded, uploaded.startsWith(Backend.HOST + "/upload/"));
        waitUntil(() -> "保存技师形象成功".equals(snackbar(arts.get())));
        // The uploaded URL takes the local path's place, so saving again uploads nothing.
        assertEquals(savedImages(), adapter.getData());

        grid.layout(0, 0, 1000, 1000);
        // Tapping the picture opens the browser at its index, 1 of 2.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityController<PhotoBrowseActivity> browse = Robolectric.buildActivity(PhotoBrowseActivity.class,
                nextStarted(arts.get())).setup();
        ViewPager pager = browse.get().findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The browser is torn down before the grid is used again.
        browse.pause().stop().destroy();

        // Deleting the uploaded picture and saving again drops it on the server.
        grid.layout(0, 0, 1000, 1000);
        // Position 1 now holds the uploaded URL.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.del_iv).performClick();
        click(arts.get().getWindow().getDecorView(), "保存");
        waitUntil(() -> savedImages().equals(Collections.singletonList(saved)));
    }

    @Test
    public void theAddButtonTakesPicturesUpToTen() throws Exception {
        // Seven saved pictures, so three more reach the cap of ten.
        for (int i = 0; i < 7; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 1);
            row.addProperty("userid", 1);
            row.addProperty("imgurl", Backend.HOST + "/upload/saved" + i + ".jpg");
            backend.rows("perimages").add(row);
        }
        pictures(3);
        MyInfoActivity info = profile().get();
        tapItem(info, "艺人形象");
        ActivityController<ArtsActivity> arts = Robolectric.buildActivity(ArtsActivity.class, nextStarted(info)).setup();
        RecyclerView grid = arts.get().findViewById(R.id.mRv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        waitUntil(() -> adapter.getData().size() == 7);
        adapter.getFooterLayout().getChildAt(0).performClick();
        answer(arts);
        assertEquals(10, adapter.getData().size());
        // At ten pictures the add footer is INVISIBLE, and deleting one makes it visible again.
        assertEquals(View.INVISIBLE, adapter.getFooterLayout().getVisibility());
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_iv).performClick();
        assertEquals(View.VISIBLE, adapter.getFooterLayout().getVisibility());
    }
}
