/*
 * Drives the real-name and practice certification screens under Robolectric, against an in-process
 * backend whose JSON rows the tests read and change in place. Each test logs in an existing user
 * and sets state on that user's row, such as `isrealname` or the certification's `imglist`. It
 * then starts one screen and checks its toasts, the extras of the Intent it starts next, and the
 * rows stored after a submit. Later steps are started from a hand-built Intent that carries the
 * extras the earlier step was shown to send: name, mobile, idcard and the three photo URLs.
 */
package com.lannevan.soft.beautycattechnician.old;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.MainActivity;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.activity.NameCertificationActivity;
import com.lannevan.soft.beautycattechnician.activity.NameCertificationAuditActivity;
import com.lannevan.soft.beautycattechnician.activity.NameCertificationNextActivity;
import com.lannevan.soft.beautycattechnician.activity.NameCertificationSuccessActivity;
import com.lannevan.soft.beautycattechnician.activity.PracticeCertificationActivity;
import com.lannevan.soft.beautycattechnician.activity.PracticeCertificationAuditActivity;
import com.lannevan.soft.beautycattechnician.activity.PracticeCertificationDetailsActivity;
import com.lannevan.soft.beautycattechnician.activity.PracticeCertificationFailedActivity;
import com.lannevan.soft.beautycattechnician.activity.PracticeCertificationSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric simulates activities, toasts, popups and the main looper on the JVM. The login,
 * start, tap, wait and backend helpers used here are not defined in this class, so they come from
 * AppTest.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends AppTest {

    /**
     * This 18-character ID number passes step one's check, while the 14-character one typed first
     * does not. Later tests expect it to come through unchanged in the extras and in the stored
     * certification row.
     */
    private static final String ID = "110101199203041235";

    /** Taps the grid's cell at the position, as a finger would. */
    private static void tapCell(GridView grid, int position) {
        // The position is passed both as the adapter position and as the item id. The view is
        // fetched by child index, which matches the position only while the grid's first child is
        // cell 0.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /**
     * Builds n image objects in the shape of a certification's `imglist`, each holding only an
     * `imgurl`. For example, n = 2 gives `.../upload/proof0.jpg` and `.../upload/proof1.jpg`, so a
     * test can tell by the index which entry survived a delete.
     */
    private static JsonArray imgs(int n) {
        JsonArray imgs = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject img = new JsonObject();
            img.addProperty("imgurl", Backend.HOST + "/upload/proof" + i + ".jpg");
            imgs.add(img);
        }
        return imgs;
    }

    /**
     * Steps `isrealname` through 0 to 3 on the same running MainActivity. The home tile and the
     * settings popup entry must both open the mapped screen: 0 the form, 1 the audit, 2 the
     * success screen, 3 the practice-failed screen. The state changes without restarting, so what
     * a tap opens follows the user's current state.
     */
    @Test
    public void homeOpensTheScreenTheStateCallsFor() {
        loginOld("13800000002");
        JsonObject user = backend.find("users", "id", "2");
        MainActivity main = start(MainActivity.class);
        Class<?>[] screens = {NameCertificationActivity.class, NameCertificationAuditActivity.class,
                NameCertificationSuccessActivity.class, PracticeCertificationFailedActivity.class};
        for (int state = 0; state < screens.length; state++) {
            user.addProperty("isrealname", state);
            assertEquals(screens[state].getName(), opened(main, main.findViewById(R.id.auth_ll)));
            tap(main.findViewById(R.id.main_setting));
            // Each tap on `main_setting` shows a new popup, so the latest one is fetched again on
            // every pass instead of reusing a view from the previous state.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(screens[state].getName(), opened(main, popup.findViewById(R.id.pop_id)));
        }
        // In state 1 the audit screen is started with `code` = "1".
        // `underReviewShowsTheSubmittedNameAndIdNumber` starts the audit screen with that same
        // extra.
        user.addProperty("isrealname", 1);
        tap(main.findViewById(R.id.auth_ll));
        assertEquals("1", nextStarted(main).getStringExtra("code"));
    }

    /**
     * The checks run in a fixed order: name, then phone, then ID number. Each failing tap shows
     * only the first failing rule's toast, and no screen is started until all three pass. The
     * phone field starts out holding the logged-in account's number.
     */
    @Test
    public void stepOneTakesNamePhoneAndIdNumberAndGoesOn() {
        loginOld("13800000002");
        NameCertificationActivity form = start(NameCertificationActivity.class);
        EditText name = form.findViewById(R.id.nc_name);
        EditText phone = form.findViewById(R.id.nc_phone);
        EditText idcard = form.findViewById(R.id.nc_idcard);
        assertEquals("13800000002", phone.getText().toString());
        tap(form.findViewById(R.id.nc_next));
        assertEquals("请输入真实姓名！", toast());
        name.setText("王强");
        // This number has ten digits and starts with 2, and it is refused. The test does not show
        // which part of the check rejects it.
        phone.setText("2380000000");
        tap(form.findViewById(R.id.nc_next));
        assertEquals("请输入正确的手机号！", toast());
        phone.setText("13800000002");
        idcard.setText("11010119920304");
        tap(form.findViewById(R.id.nc_next));
        assertEquals("请输入正确的身份证号！", toast());
        assertNull(shadowOf(form).getNextStartedActivity());
        idcard.setText(ID);
        tap(form.findViewById(R.id.nc_next));
        Intent next = nextStarted(form);
        assertEquals(NameCertificationNextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("王强", next.getStringExtra("name"));
        assertEquals("13800000002", next.getStringExtra("mobile"));
        assertEquals(ID, next.getStringExtra("idcard"));
    }

    /**
     * `pictures(1)` is called before any tile is tapped. After each tile tap, `answer` is given
     * the controller, and the test then waits until that tile shows a Picasso drawable. Until all
     * three tiles are loaded, `id_ok` only shows the upload toast.
     */
    @Test
    public void stepTwoUploadsTheIdPhotosAndGoesOnToPractice() throws Exception {
        loginOld("13800000002");
        pictures(1);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NameCertificationNextActivity.class)
                .putExtra("name", "王强").putExtra("mobile", "13800000002").putExtra("idcard", ID);
        ActivityController<NameCertificationNextActivity> step = Robolectric.buildActivity(NameCertificationNextActivity.class, in).setup();
        tap(step.get().findViewById(R.id.id_ok));
        assertEquals("请上传身份证照片！", toast());
        assertNull(shadowOf(step.get()).getNextStartedActivity());
        for (int tile : new int[]{R.id.id_adaxial, R.id.id_rear, R.id.id_handheld}) {
            ImageView photo = step.get().findViewById(tile);
            tap(photo);
            answer(step);
            // Picasso hands over its pictures in batches after a delay on the (paused) clock.
            waitUntil(() -> {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                return photo.getDrawable() != null && "PicassoDrawable".equals(photo.getDrawable().getClass().getSimpleName());
            });
        }
        // Once every tile shows its picture, the next step receives server upload URLs for all
        // three photos alongside the name and ID number carried over from step one.
        tap(step.get().findViewById(R.id.id_ok));
        Intent next = nextStarted(step.get());
        assertEquals(PracticeCertificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ID, next.getStringExtra("idcard"));
        assertEquals("王强", next.getStringExtra("name"));
        for (String photo : new String[]{"idcardfront", "idcardback", "handidcard"}) {
            assertTrue(next.getStringExtra(photo).startsWith(Backend.HOST + "/upload/"));
        }
        // The same single picture was offered for every tile, yet the front and handheld URLs must
        // differ. So each tile's upload must produce its own URL.
        assertFalse(next.getStringExtra("idcardfront").equals(next.getStringExtra("handidcard")));
    }

    /**
     * The checks run in this order: pictures first, then study, then work. The grid counts one
     * extra cell beyond its pictures: an empty grid's cell 0 is the add cell, and one added
     * picture makes the count 2. Only the final valid tap stores the certification, sets
     * `isrealname` to "1" and opens the audit screen.
     */
    @Test
    public void practiceSubmitsTheWholeCertificationAndOpensTheAudit() throws Exception {
        loginOld("13800000002");
        pictures(1);
        String front = Backend.HOST + "/upload/front.jpg";
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PracticeCertificationActivity.class)
                .putExtra("name", "王强").putExtra("mobile", "13800000002").putExtra("idcard", ID)
                .putExtra("idcardfront", front).putExtra("idcardback", Backend.HOST + "/upload/back.jpg")
                .putExtra("handidcard", Backend.HOST + "/upload/hand.jpg");
        ActivityController<PracticeCertificationActivity> step = Robolectric.buildActivity(PracticeCertificationActivity.class, in).setup();
        PracticeCertificationActivity form = step.get();
        EditText study = form.findViewById(R.id.practice_study);
        EditText work = form.findViewById(R.id.practice_job);
        GridView grid = form.findViewById(R.id.practice_gv);
        tap(form.findViewById(R.id.practice_ok));
        assertEquals("请上传对应的图片！", toast());
        tapCell(grid, 0);
        answer(step);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        tap(form.findViewById(R.id.practice_ok));
        assertEquals("请输入您的学习经历！", toast());
        study.setText("美发学院");
        tap(form.findViewById(R.id.practice_ok));
        assertEquals("请输入您的工作经历！", toast());
        // No certification row exists until every field has passed, so refused taps store nothing.
        assertNull(backend.find("certifications", "userid", "2"));
        work.setText("沙龙发型师三年");
        tap(form.findViewById(R.id.practice_ok));

        Intent audit = nextStarted(form);
        assertEquals(NameCertificationAuditActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("申请成功！", toast());
        JsonObject cert = backend.find("certifications", "userid", "2");
        assertEquals("王强", Backend.str(cert, "name"));
        assertEquals(ID, Backend.str(cert, "idcard"));
        assertEquals(front, Backend.str(cert, "idcardfront"));
        assertEquals("美发学院", Backend.str(cert, "study"));
        assertEquals("沙龙发型师三年", Backend.str(cert, "work"));
        // The grid's first item is the uploaded URL, and it must be exactly what the stored
        // `imglist` holds first.
        assertEquals(grid.getAdapter().getItem(0), Backend.str(cert.getAsJsonArray("imglist").get(0).getAsJsonObject(), "imgurl"));
        assertEquals("1", Backend.str(backend.find("users", "id", "2"), "isrealname"));

        // The audit screen started with the Intent the form sent shows the submitted name and ID
        // number. Its OK button opens MainActivity and finishes the audit screen.
        NameCertificationAuditActivity shown = start(NameCertificationAuditActivity.class, audit);
        assertEquals("姓名：王强", text(shown, R.id.audit_name));
        assertEquals("身份证号：" + ID, text(shown, R.id.audit_idcard));
        tap(shown.findViewById(R.id.audit_ok));
        assertEquals(MainActivity.class.getName(), opened(shown));
        assertTrue(shown.isFinishing());
    }

    /**
     * Unlike the post-submit audit in the test above, this one is started with `code` = "1" and
     * loads the name and ID number from the server, so it waits for them to appear. Its OK button
     * only finishes the screen and starts nothing.
     */
    @Test
    public void underReviewShowsTheSubmittedNameAndIdNumber() {
        loginOld("13800000001");
        backend.find("users", "id", "1").addProperty("isrealname", 1);
        NameCertificationAuditActivity audit = start(NameCertificationAuditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NameCertificationAuditActivity.class).putExtra("code", "1"));
        View root = audit.getWindow().getDecorView();
        waitUntil(() -> "姓名：李明".equals(text(root, R.id.audit_name)));
        assertEquals("身份证号：110101199001011234", text(root, R.id.audit_idcard));
        tap(audit.findViewById(R.id.audit_ok));
        assertTrue(audit.isFinishing());
        assertNull(shadowOf(audit).getNextStartedActivity());

        // The practice audit screen finishes both from its button and from the title's return. A
        // fresh instance is started for the second check because the first one is already
        // finishing.
        PracticeCertificationAuditActivity practice = start(PracticeCertificationAuditActivity.class);
        assertTrue(shows(practice.getWindow().getDecorView(), "从业认证资料已提交，正在审核中"));
        tap(practice.findViewById(R.id.par_audit_btn));
        assertTrue(practice.isFinishing());
        PracticeCertificationAuditActivity back = start(PracticeCertificationAuditActivity.class);
        tap(back.findViewById(R.id.title_return));
        assertTrue(back.isFinishing());
    }

    /**
     * The success screen masks the 18-character ID number "110101199001011234" as
     * "110************234": the first three characters, twelve stars, then the last three. The
     * details grid counts exactly the two images from `imgs(2)`, so read-only details have no add
     * cell.
     */
    @Test
    public void verifiedShowsNameMaskedIdAndTheDetails() {
        loginOld("13800000001");
        backend.find("certifications", "userid", "1").add("imglist", imgs(2));
        NameCertificationSuccessActivity success = start(NameCertificationSuccessActivity.class);
        View root = success.getWindow().getDecorView();
        waitUntil(() -> "110************234".equals(text(root, R.id.tv_idcard)));
        assertEquals("李明", text(root, R.id.tv_name));
        assertEquals(PracticeCertificationDetailsActivity.class.getName(), opened(success, success.findViewById(R.id.title_right)));
        PracticeCertificationSuccessActivity practice = start(PracticeCertificationSuccessActivity.class);
        assertEquals(PracticeCertificationDetailsActivity.class.getName(), opened(practice, practice.findViewById(R.id.title_right)));

        PracticeCertificationDetailsActivity details = start(PracticeCertificationDetailsActivity.class);
        GridView grid = details.findViewById(R.id.practice_gv);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("美发学校毕业", text(details, R.id.practice_study_tv));
        assertEquals("在三家沙龙任发型师", text(details, R.id.practice_job_tv));
    }

    /**
     * With state 3, the failed screen's button reopens the practice form, which is prefilled from
     * the server. Nine images give 10 cells, and cell 9 is the add cell. Tapping it at the limit
     * toasts the 9-picture maximum and opens nothing. Deleting cell 0 removes `proof0`, leaving 9
     * cells.
     */
    @Test
    public void refusedLeadsToRecertificationPrefilledFromTheServer() throws Exception {
        loginOld("13800000001");
        backend.find("users", "id", "1").addProperty("isrealname", 3);
        JsonObject cert = backend.find("certifications", "userid", "1");
        cert.add("imglist", imgs(9));
        PracticeCertificationFailedActivity failed = start(PracticeCertificationFailedActivity.class);
        tap(failed.findViewById(R.id.pra_failed_ok));
        Intent again = nextStarted(failed);
        assertEquals(PracticeCertificationActivity.class.getName(), again.getComponent().getClassName());

        ActivityController<PracticeCertificationActivity> step = Robolectric.buildActivity(PracticeCertificationActivity.class, again).setup();
        PracticeCertificationActivity form = step.get();
        EditText work = form.findViewById(R.id.practice_job);
        GridView grid = form.findViewById(R.id.practice_gv);
        waitUntil(() -> "在三家沙龙任发型师".equals(work.getText().toString()) && grid.getAdapter().getCount() == 10);
        assertEquals("美发学校毕业", text(form, R.id.practice_study));
        tapCell(grid, 9);
        assertEquals("最多只能上传9张", toast());
        assertNull(shadowOf(form).getNextStartedActivity());
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(9, grid.getAdapter().getCount());
        work.setText("在五家沙龙任发型师");
        // The resubmit updates the existing certification row object `cert`. Work is replaced, the
        // name is kept, eight images remain starting at `proof1`, and `isrealname` returns to "1".
        tap(form.findViewById(R.id.practice_ok));

        Intent audit = nextStarted(form);
        assertEquals(NameCertificationAuditActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("在五家沙龙任发型师", Backend.str(cert, "work"));
        assertEquals("李明", Backend.str(cert, "name"));
        assertEquals(8, cert.getAsJsonArray("imglist").size());
        assertEquals(Backend.HOST + "/upload/proof1.jpg", Backend.str(cert.getAsJsonArray("imglist").get(0).getAsJsonObject(), "imgurl"));
        assertEquals("1", Backend.str(backend.find("users", "id", "1"), "isrealname"));
        NameCertificationAuditActivity shown = start(NameCertificationAuditActivity.class, audit);
        waitUntil(() -> "姓名：李明".equals(text(shown, R.id.audit_name)));
    }
}
