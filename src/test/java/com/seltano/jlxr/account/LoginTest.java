/*
 * Drives the password-login and SMS-login screens as a user would, against the stub server. Each
 * test checks the form's local checks and the toasts they raise, then the reply-driven errors, and
 * finally the session stored in SpUtil. Each test uses a fresh number from phone(), so accounts
 * made by other tests in the run cannot collide with it.
 */
package com.seltano.jlxr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CodeLoginActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;

public class LoginTest extends AccountTest {

    @Test
    public void passwordLoginSavesTheSessionAndTheMyTabShowsTheProfile() throws Exception {
        String phone = phone();
        // The account exists only on the server and the app holds no session, so the My tab shows
        // its login prompt.
        register(phone, "secret1");
        MainActivity main = myTab();
        assertTrue(main.findViewById(R.id.ll_login).isShown());
        tap(main, R.id.tv_login);
        LoginActivity login = follow(main);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "secret1");

        tap(login, R.id.tv_login);
        // Gives any request the tap might have started time to show; with the agreement unchecked,
        // nothing is opened and no toast appears.
        idle(200);
        assertNull("agreement unchecked: nothing sent", shadowOf(login).getNextStartedActivity());
        assertNull(toast());

        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // Five characters fails the length check on the device, so the toast is there right after
        // the tap and needs no wait.
        type(login, R.id.et_password, "12345");
        tap(login, R.id.tv_login);
        assertEquals("密码最短为 6 个字符", toast());

        type(login, R.id.et_password, "secret2");
        tap(login, R.id.tv_login);
        // A wrong password is refused only by the server's reply, so the test waits for the toast.
        toastSays("账号或密码错误");
        assertFalse(SpUtil.getBoolean("is_login"));

        type(login, R.id.et_password, "secret1");
        tap(login, R.id.tv_login);
        // A good login finishes the login screen and starts MainActivity, and the My tab of the
        // earlier main screen switches to the profile.
        assertTrue(waitFor(login::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, SpUtil.getString("username"));
        assertTrue(SpUtil.getBoolean("is_login"));
        assertTrue(main.findViewById(R.id.ll_info).isShown());
        // substring(7) of the 11-digit number keeps its last four digits, so 13900001234 gives
        // "1234" after the prefix.
        assertEquals("用户" + phone.substring(7), ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void smsLoginNeedsASentCodeAndCountsDownOnTheButton() throws Exception {
        String phone = phone();
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.tv_code_login);
        CodeLoginActivity codeLogin = follow(login);
        TextView getCode = codeLogin.findViewById(R.id.tv_code);

        type(codeLogin, R.id.et_phone, "1390000");
        tap(codeLogin, R.id.tv_code);
        assertEquals("请输入正确的手机号码", toast());
        type(codeLogin, R.id.et_phone, phone);
        tap(codeLogin, R.id.tv_login);
        assertEquals("请先获取验证码", toast());

        tap(codeLogin, R.id.tv_code);
        // The countdown text appears only once the send request has been answered.
        assertTrue(waitFor(() -> getCode.getText().toString().startsWith("重新发送（")));
        assertFalse(getCode.isEnabled());
        // Picks a code that is sure to differ from the one sent: "111111" if the real code is
        // "000000", otherwise "000000".
        type(codeLogin, R.id.et_code, "000000".equals(smsCode(phone)) ? "111111" : "000000");
        tap(codeLogin, R.id.tv_login);
        toastSays("验证码错误");

        type(codeLogin, R.id.et_code, smsCode(phone));
        tap(codeLogin, R.id.tv_login);
        assertTrue(waitFor(codeLogin::isFinishing));
        assertEquals(phone, SpUtil.getString("username"));
        assertTrue(SpUtil.getBoolean("is_login"));

        // Sixty seconds of looper time lets the countdown run out, so the button becomes enabled
        // again with its reset text.
        idle(60_000);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        assertEquals(View.VISIBLE, getCode.getVisibility());
    }
}
