/*
 * Submits the feedback form while logged in. The backend then holds a feedbacks row with the user
 * id, the typed phone, the content and type 6, and the screen finishes with a toast. Empty content
 * is refused with its message and stores nothing.
 */
package com.lannevan.soft.beautycattechnician.mvp;

import com.google.gson.JsonObject;
import com.lannevan.soft.beautycattechnician.AppTest;
import com.lannevan.soft.beautycattechnician.R;
import com.lannevan.soft.beautycattechnician.mvp.ui.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTest {

    /**
     * Fills content_et and suggest_phone in that order, taps submit_btn and returns what the
     * inherited submit reports, which the empty-content test compares with the validation message.
     */
    private static String send(FeedbackActivity a, String content, String phone) {
        return submit(a, R.id.submit_btn, new int[]{R.id.content_et, R.id.suggest_phone}, content, phone);
    }

    @Test
    public void feedbackIsSentWithTheOptionalPhone() {
        loginMvp("13800000001");
        FeedbackActivity a = start(FeedbackActivity.class);
        send(a, "希望能按月查看预约", "13811112222");
        // Finishing marks that the request has returned, so the toast and the stored row are read
        // only after it.
        waitUntil(a::isFinishing);
        assertEquals("反馈成功，感谢您的建议", toast());
        JsonObject row = backend.rows("feedbacks").get(0);
        // User 1 is the account behind 13800000001, the same id LoginTest finds stored as js_id.
        assertEquals("1", Backend.str(row, "userid"));
        assertEquals("13811112222", Backend.str(row, "mobile"));
        assertEquals("希望能按月查看预约", Backend.str(row, "content"));
        assertEquals("6", Backend.str(row, "type"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        loginMvp("13800000001");
        FeedbackActivity a = start(FeedbackActivity.class);
        assertEquals("请填写反馈内容", send(a, "", "13811112222"));
        // The refused submit never reaches the backend.
        assertTrue(backend.rows("feedbacks").isEmpty());
    }
}
