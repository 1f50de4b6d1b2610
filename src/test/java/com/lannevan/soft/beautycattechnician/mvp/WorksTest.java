/*
 * Tests the MVP works screens against the in-test backend: the paged list of the logged-in
 * technician's own works, the form that publishes a work with pictures from an album screen, and
 * the detail screen with its view count and delete. Screens that must be paused and resumed, or
 * that start another screen for a result, are built through an ActivityController so the test can
 * step their lifecycle. The rest are started directly. Backend rows are read afterwards to prove
 * what each action stored or removed.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotosActivity;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.model.bean.ProductBean;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.NewProductActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ProductActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.ProductDetailActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.adapter.ArtAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorksTest extends AppTest {

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String titleAt(RecyclerView rv, int position) {
        // The row must already be laid out. Otherwise findViewHolderForAdapterPosition gives null
        // and this throws.
        return text(rv.findViewHolderForAdapterPosition(position).itemView, R.id.title_tv);
    }

    /** Picks pictures in the album stand-in the form opened, hands them back and returns to the form. */
    private static void pickPictures(ActivityController<NewProductActivity> form) {
        // The form asked for the album with startActivityForResult, and that pending request
        // supplies the intent the album is built from.
        ShadowActivity.IntentForResult request = shadowOf(form.get()).getNextStartedActivityForResult();
        // Pausing first and resuming last gives the form the lifecycle order of a real return from
        // the album, wrapped around the delivered result.
        form.pause();
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, request.intent).setup().get();
        // The album's own result code and result intent are handed to the form as its activity
        // result.
        shadowOf(form.get()).receiveResult(request.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        form.resume();
    }

    private static ArtAdapter art(NewProductActivity form) {
        return (ArtAdapter) ((RecyclerView) form.findViewById(R.id.mRv)).getAdapter();
    }

    @Test
    public void listsOwnWorksTenAPageAndOpensNewAndDetail() {
        loginMvp("13800000001");
        // The first works request is refused once, so the list shows its empty view until a
        // refresh succeeds.
        refuse("/app/api/works/getworks", 1);
        ActivityController<ProductActivity> controller = Robolectric.buildActivity(ProductActivity.class).setup();
        ProductActivity list = controller.get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitUntil(() -> shows(root(list), "暂无内容"));
        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoRefresh();
        // This technician's works are listed newest first, with the seeded job title and a count
        // of 140 on screen.
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2 && shows(root(list), "渐变染发"));
        assertEquals("渐变染发", titleAt(rv, 0));
        assertEquals("清爽短发", titleAt(rv, 1));
        // A work belonging to another technician must not be listed.
        assertFalse(shows(root(list), "自然卷烫"));
        assertTrue(shows(root(list), "金牌技师") && shows(root(list), "140"));

        list.findViewById(R.id.toolbar_right).performClick();
        assertEquals(NewProductActivity.class.getName(), opened(list));
        // Row 1 is the older work, and its id 1 must be passed as the detail extra.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted(list);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra(ProductDetailActivity.PRODUCT_ID));

        // Ten copies of work 1, with ids 10 to 19, bring the own works to twelve, more than one
        // page of ten.
        for (int i = 0; i < 10; i++) {
            JsonObject w = backend.find("works", "id", "1").deepCopy();
            w.addProperty("id", 10 + i);
            w.addProperty("title", "作品" + i);
            backend.rows("works").add(w);
        }
        // Pausing and resuming makes the list load again from the first page, which now starts
        // with the newest copy.
        controller.pause().resume();
        waitUntil(() -> shows(root(list), "作品9"));
        assertEquals("作品9", titleAt(rv, 0));
        BaseQuickAdapter<?, ?> works = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertEquals(10, works.getData().size());
        // The failed second page is asked for again from the failed footer.
        refuse("/app/api/works/getworks", 1);
        // Position 10 is the load-more footer. It must show the failed state from the refused
        // request before a click retries page two.
        rv.scrollToPosition(10);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(10) != null && rv.findViewHolderForAdapterPosition(10)
                .itemView.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        // Worked: page two adds the two remaining works, so 10 + 2 = 12, and the last of them is
        // the oldest seeded work.
        waitUntil(() -> works.getData().size() == 12);
        assertEquals("清爽短发", ((ProductBean) works.getData().get(11)).getTitle());
    }

    @Test
    public void publishesAWorkWithItsUploadedPictures() throws Exception {
        // With pictures(2) called before the form opens, the album hands two pictures back, as the
        // size check after picking shows.
        pictures(2);
        loginMvp("13800000001");
        ActivityController<NewProductActivity> controller = Robolectric.buildActivity(NewProductActivity.class).setup();
        NewProductActivity form = controller.get();
        ((EditText) form.findViewById(R.id.titile_et)).setText("层次短发");
        ((EditText) form.findViewById(R.id.desc_et)).setText("轻薄层次，适合圆脸。");
        // The first child of the picture list's footer is the button that opens the album for a
        // result.
        art(form).getFooterLayout().getChildAt(0).performClick();
        pickPictures(controller);
        assertEquals(2, art(form).getData().size());
        // Choosing 女 and 中发 is stored as sex 2 and hair length 3, as the row checks below expect.
        choose(form, R.id.sex_rl, "女");
        choose(form, R.id.hair_rl, "中发");
        assertEquals("中发", text(form, R.id.hair_tv));

        form.findViewById(R.id.save_btn).performClick();
        // Saving finishes asynchronously, so the toast and the stored row are read only after the
        // form finishes.
        waitUntil(form::isFinishing);
        assertEquals("作品上传成功", toast());
        JsonObject w = backend.find("works", "title", "层次短发");
        assertNotNull(w);
        assertEquals("1", Backend.str(w, "artificerid"));
        assertEquals("轻薄层次，适合圆脸。", Backend.str(w, "content"));
        assertEquals("2", Backend.str(w, "sex"));
        assertEquals("3", Backend.str(w, "hairlong"));
        // imgs holds the uploaded picture addresses joined by commas, one for each picked picture.
        String[] imgs = Backend.str(w, "imgs").split(",");
        assertEquals(2, imgs.length);
        for (String url : imgs) {
            assertTrue(url, url.matches("http://app.example:8088/upload/\\d+\\.jpg"));
        }
    }

    @Test
    public void aWorkNeedsTitleContentPictureSexAndHairAndLeavingAsksFirst() throws Exception {
        pictures(1);
        loginMvp("13800000001");
        ActivityController<NewProductActivity> controller = Robolectric.buildActivity(NewProductActivity.class).setup();
        NewProductActivity form = controller.get();
        View save = form.findViewById(R.id.save_btn);
        // Each save checks one missing field in a fixed order, title, content, picture, sex, then
        // hair length, and shows the first failure as a snackbar.
        save.performClick();
        assertEquals("请输入标题", snackbar(form));
        ((EditText) form.findViewById(R.id.titile_et)).setText("标题");
        save.performClick();
        assertEquals("请输入内容", snackbar(form));
        ((EditText) form.findViewById(R.id.desc_et)).setText("内容");
        save.performClick();
        assertEquals("请选择图片", snackbar(form));
        art(form).getFooterLayout().getChildAt(0).performClick();
        pickPictures(controller);
        save.performClick();
        assertEquals("请选择性别", snackbar(form));
        choose(form, R.id.sex_rl, "男");
        save.performClick();
        assertEquals("请选择发长", snackbar(form));

        // Back asks for confirmation: cancelling keeps the form and confirming closes it. Nothing
        // is stored either way, so the three seeded works remain.
        form.onBackPressed();
        click(dialogShowing("取消"), "取消");
        assertFalse(form.isFinishing());
        form.onBackPressed();
        click(dialogShowing("确定"), "确定");
        assertTrue(form.isFinishing());
        assertEquals(3, backend.rows("works").size());
    }

    @Test
    public void showsTheWorkCountsTheBrowseAndDeletesAfterConfirming() {
        loginMvp("13800000001");
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, "1"));
        // The name appears only after the detail loads, so the other fields are read after it.
        waitUntil(() -> "李师傅".equals(text(detail, R.id.works_detail_name)));
        assertEquals("金牌技师", text(detail, R.id.works_detail_job));
        assertEquals("12", text(detail, R.id.works_detail_good));
        // The list showed 140 before. Loading this detail counts one more browse, so 141 is shown.
        assertEquals("141", text(detail, R.id.works_detail_view));
        assertEquals("清爽短发", text(detail, R.id.works_detail_pdname));
        assertEquals("夏日清爽短发，打理方便。", text(detail, R.id.works_detail_pddel));
        assertEquals("2024-03-02 10:20", text(detail, R.id.works_detail_time));
        // The banner's first child is its pager, which has one page per picture of the work.
        ViewPager pictures = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());

        detail.findViewById(R.id.toolbar_right).performClick();
        // Deleting needs the dialog's delete button. The screen then finishes with a toast, and
        // the row is gone.
        click(dialogShowing("确定要删除该作品集？"), "删除");
        waitUntil(detail::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(backend.find("works", "id", "1"));
    }

    @Test
    public void aWorkWithoutPicturesStillShowsItsDetail() {
        loginMvp("13800000001");
        // The detail reply is replaced with one carrying an empty picture list, and the screen
        // must still fill in the name and title.
        backend.on("/app/api/works/getworkdetail", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("nickname", "李师傅");
            d.addProperty("title", "清爽短发");
            d.add("imgList", new JsonArray());
            c.ok(d);
        });
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, "1"));
        waitUntil(() -> "李师傅".equals(text(detail, R.id.works_detail_name)));
        assertEquals("清爽短发", text(detail, R.id.works_detail_pdname));
    }

    @Test
    public void anotherTechniciansWorkIsNotDeletedAndAMissingOneIsReported() {
        loginMvp("13800000001");
        // Work 2 belongs to another technician, so the delete is answered with a not-found toast
        // and the row stays.
        ProductDetailActivity other = start(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, "2"));
        waitUntil(() -> "王技师".equals(text(other, R.id.works_detail_name)));
        other.findViewById(R.id.toolbar_right).performClick();
        click(dialogShowing("确定要删除该作品集？"), "删除");
        waitUntil(other::isFinishing);
        assertEquals("作品不存在", toast());
        assertNotNull(backend.find("works", "id", "2"));

        // An unknown id shows the not-found message as a snackbar instead of a detail.
        ProductDetailActivity gone = start(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, "99"));
        waitUntil(() -> "作品不存在".equals(snackbar(gone)));
    }
}
