/*
 * Covers the real-name (ID card) flow from the My tab. First come the form's local checks and the
 * two photo uploads. Then, as the debug/autonymReview route moves the record's status, the same
 * row opens the review, rejected or confirm screen. The image picker reads its folder from a
 * system property, which is set per test and cleared afterwards.
 */
package com.seltano.jlxr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.PushCircleActivity;
import com.seltano.jlxr.activity.RealNameConfirmActivity;
import com.seltano.jlxr.activity.RejectedActivity;
import com.seltano.jlxr.activity.ReviewActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.fragment.life.LifeCircleFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

public class RealNameTest extends AccountTest {
    /**
     * Eighteen characters long; dropping its first character gives the 17-character input that
     * triggers the length toast.
     */
    private static final String ID = "11010519491231002X";

    @After
    public void closeThePicker() {
        // Runs after every test, pass or fail, so no later test sees this test's photo folder.
        System.clearProperty("imagepicker.dir");
    }

    @Test
    public void anIdRecordWithBothPhotosIsSubmittedForReview() throws Exception {
        String phone = phone();
        UserBean.DataBean user = signIn(phone, false);
        Path photos = Files.createTempDirectory("idcard");
        // The folder holds exactly one image, which is what lets pick() take the first row.
        Files.copy(Path.of("stubs/server/placeholder.png"), photos.resolve("card.png"));
        System.setProperty("imagepicker.dir", photos.toString());
        MainActivity main = myTab();
        tap(main, R.id.rl_real_name);
        RealNameConfirmActivity form = opened(main);

        tap(form, R.id.btn_submit);
        assertEquals("输入真实姓名", toast());
        type(form, R.id.et_card_name, "李青山");
        type(form, R.id.et_card_num, ID.substring(1));
        tap(form, R.id.btn_submit);
        assertEquals("身份证号码应为18位", toast());
        type(form, R.id.et_card_num, ID);
        tap(form, R.id.btn_submit);
        assertEquals("请上传身份证正面", toast());

        pick(form, R.id.ll_add_z);
        // The front photo's upload is asynchronous, so submit is tapped again each round until the
        // toast moves on to the reverse side.
        assertTrue(waitFor(() -> {
            tap(form, R.id.btn_submit);
            return "请上传身份证反面".equals(toast());
        }));
        pick(form, R.id.ll_add_f);
        // Repeats submit until the form finishes, which happens only once both photos are
        // accepted.
        assertTrue(waitFor(() -> {
            tap(form, R.id.btn_submit);
            return form.isFinishing();
        }));
        toastSays("已上传成功，待管理员审核");

        // Status "1" and photo URLs under the server's files/ path show that both uploads reached
        // the server.
        JsonObject record = call("api/my/autonymSelect?userToken=" + user.getUserToken()).getAsJsonObject("data");
        assertEquals("1", record.get("cardStatus").getAsString());
        assertEquals(ID, record.get("cardNum").getAsString());
        assertTrue(record.get("cardIdFront").getAsString().startsWith(server + "files/"));
        assertTrue(record.get("cardIdReverse").getAsString().startsWith(server + "files/"));
        Files.delete(photos.resolve("card.png"));
        Files.delete(photos);
    }

    @Test
    public void theRealNameGateFollowsTheReviewOfTheRecord() throws Exception {
        String phone = phone();
        UserBean.DataBean user = signIn(phone, false);
        // Creates the record directly on the server with remote photo URLs; the row then opens the
        // review screen, which shows the stored name and ID number.
        call("api/my/autonymUpdate", "userToken", user.getUserToken(), "cardName", "王五", "cardNum", ID,
                "cardIdFront", server + "img/front.png", "cardIdReverse", server + "img/back.png");
        MainActivity main = myTab();

        tap(main, R.id.rl_real_name);
        ReviewActivity review = opened(main);
        assertEquals("姓名：王五", ((TextView) review.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("身份证号：" + ID, ((TextView) review.findViewById(R.id.tv_num)).getText().toString());

        // Status "2" sends the row to the rejected screen. Its OK button opens the form filled
        // with the refused name, and submitting without new photos succeeds by reusing the
        // record's photo URLs.
        call("debug/autonymReview?phone=" + phone + "&cardStatus=2");
        tap(main, R.id.rl_real_name);
        RejectedActivity rejected = opened(main);
        tap(rejected, R.id.tv_ok);
        RealNameConfirmActivity again = follow(rejected);
        assertEquals("王五", ((EditText) again.findViewById(R.id.et_card_name)).getText().toString());
        tap(again, R.id.btn_submit);
        assertTrue("sent again with the refused record's photos", waitFor(again::isFinishing));

        // Status "0" opens the form with its submit button disabled and showing the passed text.
        call("debug/autonymReview?phone=" + phone + "&cardStatus=0");
        tap(main, R.id.rl_real_name);
        RealNameConfirmActivity passed = opened(main);
        Button submit = passed.findViewById(R.id.btn_submit);
        assertEquals("认证已通过", submit.getText().toString());
        assertFalse(submit.isEnabled());

        // isRove acts on its own reply: the circle's publish button opens once "0" comes back.
        main.findViewById(R.id.ll_tab_3).performClick();
        idle(100);
        View publish = null;
        // Scans the attached fragments for the circle tab; any other fragment keeps the value
        // found so far.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            publish = tab instanceof LifeCircleFragment ? tab.getView().findViewById(R.id.ll_right) : publish;
        }
        // Drops the intents started so far, so the next one read is the one the gate opens.
        shadowOf(main).clearNextStartedActivities();
        askGate(publish, "0");
        idle(100);
        assertEquals(PushCircleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Chooses the one photo in the picker's folder. */
    private static void pick(RealNameConfirmActivity form, int button) {
        // Opens the picker dialog, clicks the row at position 0, and confirms with the positive
        // button.
        tap(form, button);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        // performItemClick needs a row view, so one is built from the adapter for position 0 with
        // id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
