/*
 * Tests the three-step real-name certification and the review, approved and rejected screens
 * against the in-memory backend. Step one (RealnameActivity) checks name, phone and ID number and
 * writes the "certifications" row. Step two (VerifyIdCardActivity) uploads three ID photos and
 * step three (VerifyJobActivity) adds study, work and proof images. Each test grants permissions
 * and logs in as user 2 before it runs. Steps two and three are built directly from an intent
 * carrying step one's extras, and record() seeds the row step one would leave, so each step can be
 * tested on its own.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.RealnameActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.VerifyEndActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.VerifyErrorActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.VerifyIdCardActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.VerifyJobActivity;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.VerifyingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends AppTest {

    /**
     * 18 characters; the review screen keeps the first three and last three, giving
     * 110************235.
     */
    private static final String ID = "110101199203041235";
    /**
     * The logged-in user's backend row; step three checks that its isrealname turns "1".
     */
    private JsonObject user;

    @Before
    public void login() {
        grantPermissions();
        user = loginMvp("13800000002");
    }


    private static Intent intent(Class<?> screen) {
        // Carries the name, phone and ID number that step one passes on to the later steps.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(RealnameActivity.VERIFY_NAME, "王强")
                .putExtra(RealnameActivity.VERIFY_MOBILE, "13800000002").putExtra(RealnameActivity.VERIFY_CARD, ID);
    }

    /** The record step 1 leaves, with step 2's photos if given. */
    private JsonObject record(String... photos) {
        JsonObject cert = new JsonObject();
        // id and userid are both 2, matching the user logged in by login().
        cert.addProperty("id", 2);
        cert.addProperty("userid", 2);
        cert.addProperty("name", "王强");
        cert.addProperty("mobile", "13800000002");
        cert.addProperty("idcard", ID);
        for (int i = 0; i < photos.length; i++) {
            // Photos map in order to idcardback, idcardfront and handidcard; passing more than
            // three would throw ArrayIndexOutOfBoundsException.
            cert.addProperty(new String[]{"idcardback", "idcardfront", "handidcard"}[i], photos[i]);
        }
        // Added straight to the backend table so the server finds the step-one record.
        backend.rows("certifications").add(cert);
        return cert;
    }

    private static String submit(RealnameActivity form, String name, String phone, String id) {
        // Fills name, phone and ID into the three fields in that order, presses name_next, and
        // returns the message that the tests compare against the expected prompt.
        return submit(form, R.id.name_next, new int[]{R.id.name_name, R.id.name_phone, R.id.name_id}, name, phone, id);
    }

    @Test
    public void stepOneSubmitsNamePhoneAndIdNumber() {
        RealnameActivity form = start(RealnameActivity.class);
        submit(form, "王强", "13800000002", ID);
        Intent next = nextStarted(form);
        assertEquals(VerifyIdCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("王强", next.getStringExtra(RealnameActivity.VERIFY_NAME));
        assertEquals(ID, next.getStringExtra(RealnameActivity.VERIFY_CARD));
        JsonObject cert = backend.find("certifications", "userid", "2");
        assertEquals("王强", Backend.str(cert, "name"));
        assertEquals("13800000002", Backend.str(cert, "mobile"));
        assertEquals(ID, Backend.str(cert, "idcard"));
    }

    @Test
    public void stepOneRefusesMissingOrMalformedFields() {
        RealnameActivity form = start(RealnameActivity.class);
        // The checks run in order: empty name, empty phone, empty ID, then a phone of the wrong
        // form (10 digits starting with 2).
        assertEquals("请输入姓名", submit(form, "", "13800000002", ID));
        assertEquals("请输入手机号", submit(form, "王强", "", ID));
        assertEquals("请输入身份证号", submit(form, "王强", "13800000002", ""));
        assertEquals("请输入正确的手机号", submit(form, "王强", "2380000000", ID));
        // A 14-digit ID gets past those checks; its refusal has to be waited for, and no record is
        // written.
        submit(form, "王强", "13800000002", "11010119920304");
        waitUntil(() -> "身份证号格式不正确".equals(snackbar(form)));
        assertNull(backend.find("certifications", "userid", "2"));
    }

    @Test
    public void stepTwoUploadsTheThreeIdPhotosAndSubmitsThem() throws Exception {
        pictures(1);
        ActivityController<VerifyIdCardActivity> step = Robolectric.buildActivity(VerifyIdCardActivity.class, intent(VerifyIdCardActivity.class)).setup();
        int[] tiles = {R.id.id_adaxial, R.id.id_rear, R.id.id_handheld};
        String[] missing = {"请上传身份证正面照", "请上传身份证反面照", "请上传手持身份证照"};
        // Each press of id_ok names the first photo still missing, in the order front, back,
        // handheld, before that tile is filled.
        for (int i = 0; i < tiles.length; i++) {
            step.get().findViewById(R.id.id_ok).performClick();
            assertEquals(missing[i], snackbar(step.get()));
            ImageView tile = step.get().findViewById(tiles[i]);
            Drawable before = tile.getDrawable();
            tile.performClick();
            answer(step);
            answer(step);
            // The tile must get a new drawable, not just keep the placeholder it had before the
            // click.
            waitUntil(() -> tile.getDrawable() != null && tile.getDrawable() != before);
        }
        // Without step 1's record the server refuses, and the screen stays on this step.
        step.get().findViewById(R.id.id_ok).performClick();
        // Without a step-one row the submit is refused and nothing is started.
        waitUntil(() -> "请先填写身份信息".equals(snackbar(step.get())));
        assertTrue(!step.get().isFinishing() && shadowOf(step.get()).peekNextStartedActivity() == null);
        // Seeds the step-one row with no photos; the same submit then goes through to step three.
        record();
        step.get().findViewById(R.id.id_ok).performClick();
        Intent next = nextStarted(step.get());
        assertEquals(VerifyJobActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ID, next.getStringExtra(RealnameActivity.VERIFY_CARD));
        JsonObject cert = backend.find("certifications", "userid", "2");
        // The app sends the front as idcardback and the back as idcardfront.
        assertEquals(next.getStringExtra(VerifyIdCardActivity.CARD_1_IMG), Backend.str(cert, "idcardback"));
        assertEquals(next.getStringExtra(VerifyIdCardActivity.CARD_2_IMG), Backend.str(cert, "idcardfront"));
        assertEquals(next.getStringExtra(VerifyIdCardActivity.CARD_3_IMG), Backend.str(cert, "handidcard"));
        // The handheld photo was uploaded, since its stored URL lies under the backend's upload
        // path.
        assertTrue(Backend.str(cert, "handidcard").startsWith(Backend.HOST + "/upload/"));
    }

    @Test
    public void stepThreeSubmitsExperienceAndProofsAndShowsTheReview() throws Exception {
        String[] photos = {Backend.HOST + "/upload/a.jpg", Backend.HOST + "/upload/b.jpg", Backend.HOST + "/upload/c.jpg"};
        JsonObject cert = record(photos);
        pictures(2);
        ActivityController<VerifyJobActivity> step = Robolectric.buildActivity(VerifyJobActivity.class, intent(VerifyJobActivity.class)
                .putExtra(VerifyIdCardActivity.CARD_1_IMG, photos[0]).putExtra(VerifyIdCardActivity.CARD_2_IMG, photos[1])
                .putExtra(VerifyIdCardActivity.CARD_3_IMG, photos[2])).setup();
        EditText study = step.get().findViewById(R.id.practice_study);
        EditText work = step.get().findViewById(R.id.practice_job);
        // Validation runs in order: study, then work, then proof material, each with its own
        // prompt.
        step.get().findViewById(R.id.practice_ok).performClick();
        assertEquals("请填写学习经历", snackbar(step.get()));
        study.setText("美发学院");
        step.get().findViewById(R.id.practice_ok).performClick();
        assertEquals("请填写工作经历", snackbar(step.get()));
        work.setText("沙龙发型师三年");
        step.get().findViewById(R.id.practice_ok).performClick();
        assertEquals("请上传证明材料", snackbar(step.get()));

        RecyclerView grid = step.get().findViewById(R.id.practice_gv);
        ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        answer(step);
        step.get().findViewById(R.id.practice_ok).performClick();
        assertEquals(VerifyingActivity.class.getName(), opened(step.get()));
        assertEquals("美发学院", Backend.str(cert, "study"));
        assertEquals("沙龙发型师三年", Backend.str(cert, "work"));
        // Step three keeps the step-two photo fields as they were and adds two proof images to
        // imglist.
        assertEquals(photos[0], Backend.str(cert, "idcardback"));
        assertEquals(2, cert.getAsJsonArray("imglist").size());
        assertEquals("1", Backend.str(user, "isrealname"));

        VerifyingActivity review = start(VerifyingActivity.class);
        TextView idcard = review.findViewById(R.id.tv_idcard);
        // The ID is shown masked once the review data has loaded.
        waitUntil(() -> "110************235".equals(idcard.getText().toString()));
        assertEquals("王强", text(review, R.id.tv_name));
    }

    @Test
    public void approvedShowsTheRecordAndRejectedLeadsBackToStepOne() {
        // User 1 has an approved record whose ID ends in 234.
        loginMvp("13800000001");
        VerifyEndActivity end = start(VerifyEndActivity.class);
        TextView idcard = end.findViewById(R.id.tv_idcard);
        waitUntil(() -> "110************234".equals(idcard.getText().toString()));
        assertEquals("李明", text(end, R.id.tv_name));
        end.findViewById(R.id.id_success_ok).performClick();
        assertTrue(end.isFinishing());

        VerifyErrorActivity error = start(VerifyErrorActivity.class);
        // The rejected screen sends the user back to step one and closes itself.
        error.findViewById(R.id.id_failed_ok).performClick();
        assertEquals(RealnameActivity.class.getName(), opened(error));
        assertTrue(error.isFinishing());
    }
}
