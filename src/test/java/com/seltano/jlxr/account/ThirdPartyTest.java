/*
 * Walks a first QQ sign-in from the login screen, through phone confirmation and code entry, to a
 * bound account, then signs in again to check that the binding holds. The test drives the QQ
 * platform's reply through system properties under one prefix, and every test clears them
 * afterwards. Preferences are checked after binding and wiped before the second sign-in, so that
 * sign-in can only succeed through the binding the server stored.
 */
package com.seltano.jlxr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.PerfectActivity;
import com.seltano.jlxr.activity.ThreeCheckPhoneActivity;
import com.seltano.jlxr.util.SpUtil;

import org.junit.After;
import org.junit.Test;

public class ThirdPartyTest extends AccountTest {
    private static final String QQ = "sharesdk.QQ.";

    /**
     * System properties live as long as the JVM, so every key this class may set is cleared after
     * each test; otherwise a later test would still see a QQ user.
     */
    @After
    public void signOutOfThePlatform() {
        for (String key : new String[]{"userId", "userName", "userIcon", "userGender", "cancel"}) {
            System.clearProperty(QQ + key);
        }
    }

    @Test
    public void anUnboundQqAccountConfirmsAPhoneThenBindsItAndLogsInDirectlyAfterwards() throws Exception {
        // The nanoTime suffix gives an openid that no earlier run has bound, so the server treats
        // it as new.
        String openid = "qq" + System.nanoTime(), phone = phone();
        System.setProperty(QQ + "userId", openid);
        System.setProperty(QQ + "userName", "青山");
        System.setProperty(QQ + "userGender", "m");
        // With cancel set, the tap must neither finish the login screen nor start another one.
        System.setProperty(QQ + "cancel", "true");
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.iv_qq);
        idle(200);
        assertFalse("cancelled on the platform: nothing happens", login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        System.clearProperty(QQ + "cancel");
        tap(login, R.id.iv_qq);
        assertTrue(waitFor(login::isFinishing));
        ThreeCheckPhoneActivity check = follow(login);
        assertEquals(openid, check.getIntent().getStringExtra("openid"));
        assertEquals("2", check.getIntent().getStringExtra("type"));

        // A ten-digit number is refused with a toast; the valid number is typed next.
        type(check, R.id.et_phone, "1391234567");
        tap(check, R.id.tv_right);
        assertEquals("请输入正确的手机号码", toast());
        type(check, R.id.et_phone, phone);
        tap(check, R.id.tv_right);
        assertTrue(waitFor(check::isFinishing));
        PerfectActivity perfect = follow(check);
        assertEquals("手机号：" + phone, ((TextView) perfect.findViewById(R.id.tv_phone)).getText().toString());

        tap(perfect, R.id.tv_ok);
        // Confirming before a code was requested is refused.
        assertEquals("请先获取验证码", toast());
        tap(perfect, R.id.tv_code);
        // The button label switching to the resend countdown shows that the code request went
        // through, so a code exists to type.
        assertTrue(waitFor(() -> ((TextView) perfect.findViewById(R.id.tv_code)).getText().toString().startsWith("重新发送（")));
        type(perfect, R.id.et_code, smsCode(phone));
        tap(perfect, R.id.tv_ok);
        assertTrue(waitFor(perfect::isFinishing));
        assertEquals(phone, SpUtil.getString("username"));
        assertEquals("青山", SpUtil.getString("real_name"));

        // Clearing preferences drops the local session, so the direct route to MainActivity below
        // can only come from the openid now bound to the phone.
        SpUtil.clear();
        LoginActivity again = start(LoginActivity.class, null);
        tap(again, R.id.iv_qq);
        assertTrue(waitFor(again::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, SpUtil.getString("username"));
    }
}
