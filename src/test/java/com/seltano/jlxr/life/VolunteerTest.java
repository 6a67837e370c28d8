/*
 * Registers the signed-in user as a volunteer through the ll_task3 entry, first seeing an invalid
 * phone refused. It then reopens the form, waits for it to prefill from the saved record, edits
 * the note and saves again. Finally it confirms through the server's volunteerSelect call that the
 * record was updated.
 */
package com.seltano.jlxr.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.RegisterVolunteersActivity;
import com.seltano.jlxr.bean.UserBean;

import org.junit.Test;

/** D08 registering as a volunteer, and changing the record later. */
public class VolunteerTest extends LifeBase {

    @Test
    public void registrationRefusesABadPhoneThenSavesAndLaterUpdates() throws Exception {
        UserBean.DataBean me = signIn(false);
        MainActivity main = lifeTab();
        entry(main, R.id.ll_task3).performClick();
        RegisterVolunteersActivity form = follow(main);
        View root = form.getWindow().getDecorView();
        type(root, R.id.et_name, "王五");
        // A seven-digit number fails the phone check, and the form stays open.
        type(root, R.id.et_phone, "1234567");
        type(root, R.id.et_content, "会修电器");
        form.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入正确的手机号码", toast());
        assertFalse(form.isFinishing());
        type(root, R.id.et_phone, "13600000000");
        assertTrue(tapFor(form.findViewById(R.id.tv_ok), "提交成功"));
        assertTrue(form.isFinishing());

        // Reopening the form loads the saved record; the name is polled because it arrives from
        // the server.
        entry(main, R.id.ll_task3).performClick();
        RegisterVolunteersActivity again = follow(main);
        TextView name = again.findViewById(R.id.et_name);
        assertTrue(waitFor(() -> name.getText().toString().equals("王五")));
        type(again.getWindow().getDecorView(), R.id.et_content, "会修电器，周末有空");
        assertTrue(tapFor(again.findViewById(R.id.tv_ok), "提交成功"));
        // Reading the record straight from the server shows that the second submit changed it.
        assertEquals("会修电器，周末有空", call("api/circles/volunteerSelect", "userToken", me.getUserToken(),
                "userId", me.getUserId()).getAsJsonObject("data").get("content").getAsString());
    }
}
