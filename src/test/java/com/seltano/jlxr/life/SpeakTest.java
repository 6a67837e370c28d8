/*
 * Submits a need through the form behind the life tab's ll_task1 entry, signed in as a verified
 * user so that the real-name gate opens it. The form is first sent without an address and must
 * stay open with a prompt. A category is then picked on linked wheels, the address is filled in,
 * and the need is submitted. The server's debug log is read back to check the stored content,
 * category id and address.
 */
package com.seltano.jlxr.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.SpeakActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** D06 submitting a need with its three-level category. */
public class SpeakTest extends LifeBase {

    /** Turns a wheel as a user does, so that the wheels after it follow. */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // With notify set to true, NumberPicker's private setValueInternal fires the change
        // listener as a user's scroll does; plain setValue does not notify, so the following
        // wheels would not refresh.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
    }

    @Test
    public void needWithoutAddressIsRefusedThenSentWithTheChosenCategory() throws Exception {
        signIn(true);
        MainActivity main = lifeTab();
        SpeakActivity speak = openGated(main, entry(main, R.id.ll_task1));
        // Waits for any dialog shown on opening to close, so later taps and toasts act on the form
        // itself.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        View form = speak.getWindow().getDecorView();
        String content = "楼道灯坏了" + System.nanoTime();
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_phone, "13700000000");
        type(form, R.id.edt_order_note_text, content);
        speak.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入住址", toast());
        assertFalse(speak.isFinishing());

        speak.findViewById(R.id.tv_type).performClick();
        // The first NumberPicker in the content tree is the first wheel, and its parent holds the
        // other wheels, including the one at child index 2 that is turned below.
        NumberPicker first = find(speak.findViewById(android.R.id.content), NumberPicker.class);
        ViewGroup wheels = (ViewGroup) first.getParent();
        turn(first, 1);
        turn((NumberPicker) wheels.getChildAt(2), 1);
        ((ViewGroup) ((ViewGroup) wheels.getParent()).getChildAt(0)).getChildAt(2).performClick();
        // The chosen path shows as three names joined by hyphens.
        assertEquals("意见建议-城市管理-环境卫生", ((TextView) speak.findViewById(R.id.tv_type_name)).getText().toString());

        type(form, R.id.et_adress, "东关小区3栋");
        assertTrue(tapFor(speak.findViewById(R.id.tv_confirm), "提交成功"));
        assertTrue(speak.isFinishing());
        // The debug log keeps the submitted needs in order, so the last one is this submission.
        JsonArray needs = call("debug/logs").getAsJsonObject("data").getAsJsonArray("needs");
        JsonObject need = needs.get(needs.size() - 1).getAsJsonObject();
        assertEquals(content, need.get("content").getAsString());
        // The stored id must be the one the chosen leaf category maps to.
        assertEquals("212", need.get("menuId").getAsString());
        assertEquals("东关小区3栋", need.get("address").getAsString());
    }
}
