/*
 * Checks registration and password reset through their screens against the stub server.
 * Registration is walked from the logged-out My tab through each form check and a sent SMS code,
 * and ends logged in on the real-name form. Reset goes through a code step and a new-password
 * step, and its result is then confirmed with direct login calls to the server.
 */
package com.seltano.jlxr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.widget.TextView;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ForgetPassword2Activity;
import com.seltano.jlxr.activity.ForgetPasswordActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.RealNameConfirmActivity;
import com.seltano.jlxr.activity.RegisterActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;

public class RegisterTest extends AccountTest {

    @Test
    public void registeringChecksTheFormThenLogsInAndAsksForTheRealName() throws Exception {
        // taken is registered beforehand so the code request hits the already-registered check;
        // phone stays free for the actual registration.
        String phone = phone(), taken = phone();
        register(taken, "secret1");
        MainActivity main = myTab();
        // While logged out, the real-name row opens the login screen instead of the form.
        tap(main, R.id.rl_real_name);
        assertEquals("logged out: the gate asks to log in", LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.tv_register);
        RegisterActivity register = follow(main);
        TextView getCode = register.findViewById(R.id.tv_code);

        tap(register, R.id.tv_code);
        // An empty phone is caught on the device, so the toast is there at once; the taken number
        // needs the server's reply, hence the wait below.
        assertEquals("请输入手机号", toast());
        type(register, R.id.et_phone, taken);
        tap(register, R.id.tv_code);
        toastSays("此手机号已注册");
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_password, "12345");
        tap(register, R.id.tv_login);
        assertEquals("请输入6-18位密码", toast());
        type(register, R.id.et_password, "secret1");
        tap(register, R.id.tv_login);
        // Even a valid password cannot register before a code has been requested.
        assertEquals("请先获取验证码", toast());

        tap(register, R.id.tv_code);
        assertTrue(waitFor(() -> getCode.getText().toString().startsWith("重新发送（")));
        type(register, R.id.et_code, smsCode(phone));
        tap(register, R.id.tv_login);
        assertTrue(waitFor(register::isFinishing));
        assertEquals(phone, SpUtil.getString("username"));
        assertTrue(main.findViewById(R.id.ll_info).isShown());
        // After storing the session, the register screen also opens the real-name form, so the
        // test waits for that start before following it.
        assertTrue(waitFor(() -> shadowOf(register).peekNextStartedActivity() != null));
        RealNameConfirmActivity realName = follow(register);
        assertEquals("提交审核", ((TextView) realName.findViewById(R.id.btn_submit)).getText().toString());
        // The server now knows the number: verifyUsername reports isTrue as 1.
        assertEquals(1, call("api/user/verifyUsername?phone=" + phone).getAsJsonObject("data").get("isTrue").getAsInt());
    }

    @Test
    public void aForgottenPasswordIsResetInTwoSteps() throws Exception {
        String phone = phone(), stranger = phone();
        register(phone, "oldpass1");
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.tv_forget);
        ForgetPasswordActivity step1 = follow(login);

        // stranger is never registered, so the server refuses to send it a reset code.
        type(step1, R.id.et_phone, stranger);
        tap(step1, R.id.tv_code);
        toastSays("此手机号尚未注册");
        type(step1, R.id.et_phone, phone);
        tap(step1, R.id.tv_code);
        assertTrue(waitFor(() -> ((TextView) step1.findViewById(R.id.tv_code)).getText().toString().startsWith("重新发送（")));
        tap(step1, R.id.tv_next);
        assertEquals("请输入验证码", toast());
        type(step1, R.id.et_code, smsCode(phone));
        tap(step1, R.id.tv_next);
        // With a code entered, step one closes and opens step two, whose message names the phone.
        assertTrue(step1.isFinishing());

        ForgetPassword2Activity step2 = follow(step1);
        assertEquals("请设置" + phone + "的登录密码", ((TextView) step2.findViewById(R.id.tv_msg)).getText().toString());
        tap(step2, R.id.tv_ok);
        assertEquals("请输入密码", toast());
        type(step2, R.id.et_password, "newpass1");
        tap(step2, R.id.tv_ok);
        toastSays("修改成功");
        assertTrue(step2.isFinishing());

        // Goes straight to the server: code 0 for the old password and 1 for the new one show the
        // reset took effect.
        assertEquals(0, login(phone, "oldpass1"));
        assertEquals(1, login(phone, "newpass1"));
    }

    private static int login(String phone, String password) throws Exception {
        // The route expects the password as "s", then its Base64 without line breaks, then "fg";
        // for example "newpass1" is sent as "s" + "bmV3cGFzczE=" + "fg".
        String encoded = "s" + Base64.encodeToString(password.getBytes(), Base64.NO_WRAP) + "fg";
        return call("api/user/login", "phone", phone, "password", encoded).get("code").getAsInt();
    }
}
