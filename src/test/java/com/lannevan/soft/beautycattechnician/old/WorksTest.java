/*
 * Covers the works screens: the paged list of the technician's works, the form that publishes a
 * work with up to three pictures, a gender and a hair length, and the detail screen that shows one
 * and deletes it. The form starts other screens for a result to pick gender and hair length.
 * reply() builds that started screen, lets the test act in it and feeds its result back to the
 * form. Works are seeded by deep-copying backend rows with new ids and titles, and the backend's
 * works rows are checked after a publish or delete.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.NewWorkActivity;
import com.lannevan.soft.beautycattechnician.activity.WorksDetailActivity;
import com.lannevan.soft.beautycattechnician.activity.WorksManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorksTest extends AppTest {

    /**
     * Needs a bound holder at that position, so callers first wait or scroll until it is laid out;
     * otherwise the holder is null.
     */
    private static String titleAt(RecyclerView rv, int position) {
        return text(rv.findViewHolderForAdapterPosition(position).itemView, R.id.tv_title);
    }

    /** Runs the screen the form started for a result, does there what the user does, and hands its answer back. */
    private static void reply(ActivityController<NewWorkActivity> form, Consumer<Activity> user) throws Exception {
        // Builds the activity named by the intent's component, with that same intent, so it sees
        // the extras the form sent.
        Intent asked = nextStarted(form.get());
        Activity screen = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup().get();
        user.accept(screen);
        // The form is paused and resumed before the result is delivered, as when a started screen
        // returns.
        form.pause().resume();
        // The result code and intent are whatever the screen set while the test acted in it.
        shadowOf(form.get()).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps the add tile, picks a picture and waits for its upload. */
    private static void addPicture(ActivityController<NewWorkActivity> form) throws Exception {
        // The add tile is the last grid item, so before - 1 is its position. The count grows by
        // one once the picture is uploaded.
        GridView grid = form.get().findViewById(R.id.newwork_gv);
        int before = grid.getAdapter().getCount();
        grid.performItemClick(null, before - 1, 0);
        answer(form);
        waitUntil(() -> grid.getAdapter().getCount() == before + 1);
    }

    @Test
    public void listsTenAPageLoadsMoreRefreshesAfterANewWorkAndOpensTheDetail() {
        // Ten copies of work 1 with ids 10 to 19 and titles 作品0 to 作品9.
        for (int i = 0; i < 10; i++) {
            JsonObject w = backend.find("works", "id", "1").deepCopy();
            w.addProperty("id", 10 + i);
            w.addProperty("title", "作品" + i);
            backend.rows("works").add(w);
        }
        String token = loginOld("13800000001");
        ActivityController<WorksManagementActivity> controller = Robolectric.buildActivity(WorksManagementActivity.class).setup();
        WorksManagementActivity list = controller.get();
        RecyclerView rv = list.findViewById(R.id.works_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10 && rv.findViewHolderForAdapterPosition(0) != null);
        // Newest first, so 作品9 heads the page. The card shows the author's name, title, 12 likes
        // and 140 views.
        assertEquals("作品9", titleAt(rv, 0));
        View card = rv.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(card, "李师傅") && shows(card, "金牌技师") && shows(card, "12") && shows(card, "140"));

        View layout = list.findViewById(R.id.works_refreshLayout);
        // The expired session makes the next page fail and stop the spinner. A pull-up with the
        // real token then loads the last two works.
        session("expired");
        rv.scrollBy(0, 100000);
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        assertFalse(spinning(layout));
        session(token);
        pullUp(layout);
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(11);
        shadowOf(getMainLooper()).idle();
        assertEquals("清爽短发", titleAt(rv, 11));

        // RESULT_OK from the new-work form reloads from the first page. Work 30, added on the
        // backend meanwhile, shows first and the list is back to 10.
        tap(list.findViewById(R.id.title_img_right));
        Intent asked = nextStarted(list);
        assertEquals(NewWorkActivity.class.getName(), asked.getComponent().getClassName());
        JsonObject added = backend.find("works", "id", "3").deepCopy();
        added.addProperty("id", 30);
        added.addProperty("title", "新作品");
        backend.rows("works").add(added);
        controller.pause().resume();
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, null);
        rv.scrollToPosition(0);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10 && rv.findViewHolderForAdapterPosition(0) != null
                && "新作品".equals(titleAt(rv, 0)));

        // Tapping a card opens the detail with the work id as a string extra.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(list);
        assertEquals(WorksDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("30", detail.getStringExtra("id"));
    }

    @Test
    public void publishesAWorkWithItsPicturesGenderAndHairLength() throws Exception {
        pictures(1);
        loginOld("13800000001");
        ActivityController<NewWorkActivity> form = Robolectric.buildActivity(NewWorkActivity.class).setup();
        NewWorkActivity work = form.get();
        ((EditText) work.findViewById(R.id.newwork_title)).setText("层次短发");
        ((EditText) work.findViewById(R.id.newwork_context)).setText("轻薄层次");
        addPicture(form);
        addPicture(form);
        // newwork_gvnum counts pictures only. The grid also holds the add tile, so after one
        // delete the adapter still has 2 items.
        assertEquals("2", text(work, R.id.newwork_gvnum));
        // One tap on a picture's cross removes that picture alone.
        GridView grid = work.findViewById(R.id.newwork_gv);
        // Measuring and laying out the grid creates its child views; without this getChildAt(0)
        // would be null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals("1", text(work, R.id.newwork_gvnum));
        assertEquals(2, grid.getAdapter().getCount());

        tap(work.findViewById(R.id.newwork_sex));
        // Gender and hair length come from separate screens. 女 is stored as sex "2", and the hair
        // entry at position 2 shows as 中发 and is stored as hairlong "3".
        reply(form, gender -> click(gender.getWindow().getDecorView(), "女"));
        assertEquals("女", text(work, R.id.newwork_sextv));
        tap(work.findViewById(R.id.newwork_hair));
        reply(form, hair -> ((ListView) hair.findViewById(R.id.hair_lv)).performItemClick(null, 2, 3));
        assertEquals("中发", text(work, R.id.newwork_hairtv));

        tap(work.findViewById(R.id.newwork_ok));
        waitUntil(work::isFinishing);
        assertEquals("发布成功！", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(work).getResultCode());
        JsonObject w = backend.find("works", "title", "层次短发");
        assertNotNull(w);
        assertEquals("1", Backend.str(w, "artificerid"));
        assertEquals("轻薄层次", Backend.str(w, "content"));
        assertEquals("2", Backend.str(w, "sex"));
        assertEquals("3", Backend.str(w, "hairlong"));
        // imgs holds the single picture left after the delete.
        assertTrue(Backend.str(w, "imgs"), Backend.str(w, "imgs").matches("http://app.example:8088/upload/2\\.jpg"));
    }

    @Test
    public void aWorkNeedsTitlePictureGenderAndHairLengthAtMostThreePicturesAndLeavingAsksFirst() throws Exception {
        pictures(1);
        loginOld("13800000001");
        ActivityController<NewWorkActivity> form = Robolectric.buildActivity(NewWorkActivity.class).setup();
        NewWorkActivity work = form.get();
        View ok = work.findViewById(R.id.newwork_ok);
        // Fields are checked in the order title, picture, gender, hair length. Each tap stops at
        // the first missing one with its toast.
        tap(ok);
        assertEquals("请输入标题！", toast());
        ((EditText) work.findViewById(R.id.newwork_title)).setText("标题");
        tap(ok);
        assertEquals("请上传形象！", toast());
        for (int i = 0; i < 3; i++) {
            addPicture(form);
        }
        ((GridView) work.findViewById(R.id.newwork_gv)).performItemClick(null, 3, 0);
        assertEquals("最多只能上传3张", toast());
        assertNull(shadowOf(work).getNextStartedActivity());
        tap(ok);
        assertEquals("请选择性别！", toast());
        tap(work.findViewById(R.id.newwork_sex));
        reply(form, gender -> click(gender.getWindow().getDecorView(), "男"));
        tap(ok);
        assertEquals("请选择发长！", toast());

        // Leaving asks first: 取消 keeps the form and 确定 finishes it. Nothing is published, so the
        // backend still has its 3 works.
        tap(work.findViewById(R.id.title_return));
        click(dialogShowing("取消"), "取消");
        assertFalse(work.isFinishing());
        tap(work.findViewById(R.id.title_return));
        click(dialogShowing("确定"), "确定");
        assertTrue(work.isFinishing());
        assertEquals(3, backend.rows("works").size());
    }

    @Test
    public void showsTheWorkAndDeletesIt() {
        loginOld("13800000001");
        WorksDetailActivity detail = start(WorksDetailActivity.class, new Intent().putExtra("id", "1"));
        waitUntil(() -> "李师傅".equals(text(detail, R.id.works_detail_name)));
        assertEquals("12", text(detail, R.id.works_detail_good));
        // The detail shows 141 views, one more than the list card showed for the same work.
        assertEquals("141", text(detail, R.id.works_detail_view));
        assertEquals("清爽短发", text(detail, R.id.works_detail_pdname));
        assertEquals("夏日清爽短发，打理方便。", text(detail, R.id.works_detail_pddel));
        assertEquals("2024-03-02 10:20", text(detail, R.id.works_detail_time));
        assertEquals("金牌技师", text(detail, R.id.works_detail_job));
        // The banner's first child is its ViewPager, with one page per picture of work 1.
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.works_detail_banner)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());

        // Deleting finishes with RESULT_OK, which makes the list screen reload, and removes work 1
        // from the backend.
        tap(detail.findViewById(R.id.title_right));
        waitUntil(detail::isFinishing);
        assertEquals("删除成功！", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertNull(backend.find("works", "id", "1"));
    }
}
