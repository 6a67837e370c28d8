/*
 * Exercises the My tab and the screens it leads to. This covers login gating, paged favourites,
 * editing the user's info, likes and comments, daily sign-in and point tasks, and the settings
 * screen. Tests put the server into the needed state through ask, which sends the signed-in user's
 * token and id with each api call. A test then opens a screen with start, or follows a started
 * intent with follow, and waits for texts with seen. Toasts are matched through ShadowToast,
 * dialogs through ShadowDialog, and server-side results through call, including the debug log
 * reply.
 */
package com.seltano.jlxr.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.NullTextToast;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.AboutActivity;
import com.seltano.jlxr.activity.CommentActivity;
import com.seltano.jlxr.activity.FeedbackActivity;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.IntegralRulesActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.activity.MyCollectActivity;
import com.seltano.jlxr.activity.MyLikeActivity;
import com.seltano.jlxr.activity.SetupActivity;
import com.seltano.jlxr.activity.TaskCenterActivity;
import com.seltano.jlxr.activity.UserAgreementActivity;
import com.seltano.jlxr.activity.UserInfoActivity;
import com.seltano.jlxr.activity.WebViewActivity;
import com.seltano.jlxr.article.ArticleTest;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.jiguang.api.utils.JCollectionAuth;

/**
 * Runs on a 1200dp-high screen so more rows are laid out at once, with NullTextToast installed as
 * a shadow for every test here.
 */
@Config(qualifiers = "h1200dp", shadows = NullTextToast.class)
public class MyTest extends AppTest {

    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until every text shows on the activity's screen. */
    static void seen(Activity a, String... items) {
        // Polls until all items show, then asserts with the on-screen texts as the message, so a
        // timeout fails by showing what was there instead.
        waitFor(() -> shown(a).containsAll(List.of(items)));
        assertTrue(shown(a).toString(), shown(a).containsAll(List.of(items)));
    }

    /**
     * Clicks the view and idles 50 ms so the work the click posts runs before the next step.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(50);
    }

    /**
     * True once the latest toast has exactly this text; an earlier match does not count if another
     * toast followed it.
     */
    private static boolean toast(String text) {
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Prepends the user's token and id as key-value pairs to kv, calls api/path and returns the
     * reply's msg. With kv of infoId, 21, oper, Y the call gets eight strings, the user's four
     * first.
     */
    private static String ask(UserBean.DataBean u, String path, String... kv) throws Exception {
        String[] all = new String[kv.length + 4];
        all[0] = "userToken";
        all[1] = u.getUserToken();
        all[2] = "userId";
        all[3] = u.getUserId();
        System.arraycopy(kv, 0, all, 4, kv.length);
        return call("api/" + path, all).get("msg").getAsString();
    }

    // F01 + the login gate: logged out the My tab offers login and a gated entry opens LoginActivity;
    // once signed in it shows the user and the same entry opens the favourites (F03), two of them.
    @Test
    public void myTabGatesEntriesUntilLoginThenListsFavourites() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.ll_tab_5);
        assertTrue(waitFor(() -> main.findViewById(R.id.ll_login).isShown()));
        // Signed out, this gated entry starts LoginActivity rather than the favourites.
        tap(main, R.id.rl_my_collect);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        UserBean.DataBean u = signIn(false);
        ask(u, "my/favoriteSave", "infoId", "21", "oper", "Y");
        ask(u, "my/favoriteSave", "infoId", "23", "oper", "Y");
        idle(50);
        // After signIn, the tab swaps the login block for the info block showing the user's real
        // name.
        assertTrue(waitFor(() -> main.findViewById(R.id.ll_info).isShown()));
        assertEquals(u.getRealName(), ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        tap(main, R.id.rl_my_collect);
        MyCollectActivity collect = follow(main);
        seen(collect, "舌尖上的县城：手工挂面", "周末去哪儿：西关古镇一日游");

        tap(main, R.id.ll_tab_1);
        // From the home tab, the right header button opens MyActivity, which shows the user's name
        // and leads to the task centre.
        tap(main, R.id.ll_right);
        com.seltano.jlxr.activity.MyActivity my = follow(main);
        seen(my, u.getRealName());
        tap(my, R.id.rl_task);
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
    }

    // R7 paged lists: the favourites come ten a page, scrolling to the end loads the rest once.
    @Test
    public void favouritesLoadTheNextPageAtTheEnd() throws Exception {
        UserBean.DataBean u = signIn(false);
        // Twelve favourites. The first page holds ten, and scrolling to position 9 loads the last
        // two. After scrolling to 11 and idling, the count stays 12, so reaching the end loads no
        // third page.
        for (String id : new String[]{"17", "18", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"}) {
            ask(u, "my/favoriteSave", "infoId", id, "oper", "Y");
        }
        MyCollectActivity collect = start(MyCollectActivity.class, new Intent());
        // Waits for a first-page title so the first reply has arrived before the count is read.
        seen(collect, "野生核桃");
        androidx.recyclerview.widget.RecyclerView list = collect.findViewById(R.id.rv_collect);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));
        list.scrollToPosition(11);
        seen(collect, "县情概况：自然地理", "县情概况：历史沿革");
        idle(500);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    // F02: name (empty refused), password (wrong old one refused by the server) and avatar upload.
    @Test
    public void userInfoEditsNamePasswordAndAvatar() throws Exception {
        UserBean.DataBean u = signIn(false);
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.ll_tab_5);
        tap(main, R.id.ll_info);
        UserInfoActivity info = follow(main);

        tap(info, R.id.ll_name);
        DialogFragment dialog = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("realName");
        // The counter reads the name length over 10; a three-character name shows 3/10.
        assertEquals(u.getRealName().length() + "/10", ((TextView) dialog.getDialog().findViewById(R.id.tv_num)).getText().toString());
        EditText input = dialog.getDialog().findViewById(R.id.dialog_comment_content);
        // An empty name is refused with a toast, and the same dialog then takes the next name.
        input.setText("");
        dialog.getDialog().findViewById(R.id.ll_dialog_right).performClick();
        assertTrue(toast("输入内容为空"));
        input.setText("王小明");
        dialog.getDialog().findViewById(R.id.ll_dialog_right).performClick();
        assertTrue(waitFor(() -> "王小明".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString())));
        // The new name is stored under real_name as well as shown.
        assertEquals("王小明", SpUtil.getString("real_name"));

        ((EditText) info.findViewById(R.id.et_old_password)).setText("wrong1");
        ((EditText) info.findViewById(R.id.et_new_password)).setText("secret2");
        // A wrong old password gets the server's refusal; the same tap with secret1 as the old
        // password then succeeds.
        tap(info, R.id.tv_password);
        assertTrue(toast("原密码错误"));
        ((EditText) info.findViewById(R.id.et_old_password)).setText("secret1");
        tap(info, R.id.tv_password);
        assertTrue(toast("修改成功"));
        String phone = SpUtil.getString("username");
        // Logs in again with the new password, sent Base64-encoded between a leading s and a
        // trailing fg; code 1 is the expected reply.
        assertEquals(1, call("api/user/login", "phone", phone,
                "password", "s" + java.util.Base64.getEncoder().encodeToString("secret2".getBytes()) + "fg").get("code").getAsInt());

        // Writes a 40 by 40 PNG into the app's files directory before the picker opens.
        File photo = new File(info.getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(info, R.id.ll_head);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooses the first listed file and confirms. The upload counts as done when headImg holds
        // an address under the server's files path.
        ListView files = listIn(picker.getWindow().getDecorView());
        files.performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> SpUtil.getString("headImg").startsWith(server + "files/")));
    }

    // A rotation brings the name dialog back without its screen's listener: it opens, and send closes it.
    @Test
    public void nameDialogOutlivesARotation() throws Exception {
        signIn(false);
        // A controller is needed so that the screen can be recreated as on a rotation.
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class, new Intent()).setup();
        tap(screen.get(), R.id.ll_name);
        screen.recreate();
        idle(50);
        // The dialog is found again by its tag in the recreated screen's fragment manager.
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("realName");
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_comment_content)).setText("王小明");
        dialog.getDialog().findViewById(R.id.ll_dialog_right).performClick();
        idle(50);
        assertFalse(dialog.isAdded());
    }

    /**
     * Depth-first search of the view tree. It returns the root if it is a ListView, otherwise the
     * first ListView found in pre-order, or null when there is none.
     */
    private static ListView listIn(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    // F04 and F05: my likes and my comments list what this user did, newest first.
    @Test
    public void likesAndCommentsListWhatTheUserDid() throws Exception {
        UserBean.DataBean u = signIn(false);
        // The likes and comments are stored on the server before either screen opens.
        ask(u, "my/praiseSave", "infoId", "22", "oper", "Y");
        ask(u, "my/praiseSave", "infoId", "24", "oper", "Y");
        ask(u, "my/commentSave", "infoId", "27", "type", "0", "text", "蜂蜜真甜");
        ask(u, "my/commentSave", "infoId", "29", "type", "0", "text", "小米不错");
        MyLikeActivity likes = start(MyLikeActivity.class, new Intent());
        seen(likes, "周末去哪儿：北河千亩果园采摘", "舌尖上的县城：河口鱼宴");
        CommentActivity comments = start(CommentActivity.class, new Intent());
        seen(comments, "蜂蜜真甜", "农家土蜂蜜", "小米不错", "高山小米");
        List<String> t = shown(comments);
        // The later comment, saved second, must be listed above the earlier one.
        assertTrue(t.indexOf("小米不错") < t.indexOf("蜂蜜真甜"));
    }

    // F06: signing in adds the day's points; a second tap the same day is refused, by the screen once it
    // knows, else (a screen opened before) by the server.
    @Test
    public void dailySignInEarnsPointsOnce() throws Exception {
        signIn(false);
        // This screen is opened before the day's sign-in, so it still shows 0 points after the
        // sign-in happens.
        TaskCenterActivity before = start(TaskCenterActivity.class, new Intent());
        assertTrue(waitFor(() -> "积分:0".equals(((TextView) before.findViewById(R.id.tv_integral)).getText().toString())));
        MainActivity main = start(MainActivity.class, new Intent());
        tap(main, R.id.ll_tab_5);
        tap(main, R.id.ll_task);
        TaskCenterActivity task = follow(main);
        TextView points = task.findViewById(R.id.tv_integral);
        assertTrue(waitFor(() -> "积分:0".equals(points.getText().toString())));
        // Signing in raises the points from 0 to 5 and sets the day counter to 1.
        tap(task, R.id.fl_sign);
        assertTrue(waitFor(() -> "积分:5".equals(points.getText().toString())));
        assertEquals("1", ((TextView) task.findViewById(R.id.tv_day)).getText().toString());
        // This screen now knows of the sign-in and refuses with its own toast. The screen opened
        // earlier sends the request anyway and shows the server's refusal text.
        tap(task, R.id.fl_sign);
        assertTrue(toast("今天已签到"));
        tap(before, R.id.fl_sign);
        assertTrue(toast("今天已经签到过了"));
    }

    // F07 and F08: the rules list, the "browse articles" task leads home, the draw page gets the user's keys;
    // five articles read and a share earn their tasks' points.
    @Test
    public void pointsTasksRulesAndLottery() throws Exception {
        UserBean.DataBean u = signIn(true);
        TaskCenterActivity task = start(TaskCenterActivity.class, new Intent());
        assertTrue(waitFor(() -> shown(task).contains("去完成")));
        tap(task, R.id.ll_integral_rules);
        IntegralRulesActivity rules = follow(task);
        assertTrue(waitFor(() -> shown(rules).containsAll(List.of("浏览文章", "每次分享得5积分"))));

        tap(task, R.id.ll_integral_draw);
        Intent draw = shadowOf(task).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), draw.getComponent().getClassName());
        String url = draw.getStringExtra("url");
        // The draw address starts at the server's draw page, carries the user's id, and ends with
        // the token.
        assertTrue(url, url.startsWith(server + "draw/myIntegral.html?") && url.contains("&userId=" + u.getUserId())
                && url.endsWith("&userToken=" + u.getUserToken()));

        // Clicks every view whose text contains the label. One of them starts MainActivity, and
        // the task centre finishes.
        for (TextView v : findAll(task, "去完成")) {
            v.performClick();
        }
        assertEquals(MainActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        assertTrue(task.isFinishing());

        // Six opens, with article 1 opened twice, make five distinct articles, which earn 10
        // points. A share from article 6 then adds 5, for a total of 15.
        for (String id : new String[]{"1", "2", "3", "5", "1", "6"}) {
            ArticleTest.open(id);
        }
        TaskCenterActivity read = start(TaskCenterActivity.class, new Intent());
        seen(read, "积分:10");
        WebViewActivity page = ArticleTest.open("6");
        ArticleTest.gatedTap(page.findViewById(R.id.ll_share));
        // Picks the third entry of the share dialog, then idles so the share completes before the
        // points are read.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle(300);
        seen(start(TaskCenterActivity.class, new Intent()), "积分:15");
    }

    /**
     * Collects every view under the decor whose text contains the string, ignoring case as
     * FIND_VIEWS_WITH_TEXT does, and casts each one to TextView.
     */
    private static List<TextView> findAll(Activity a, String text) {
        List<TextView> out = new java.util.ArrayList<>();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.forEach(v -> out.add((TextView) v));
        return out;
    }

    // F09, F10: push switch and text size are kept (push also in the JPush stand-in's state).
    @Test
    public void pushSwitchAndTextSizeAreKept() throws Exception {
        // The push switch starts off; each click changes the jpush preference and the
        // JCollectionAuth state together.
        Context app = RuntimeEnvironment.getApplication();
        SetupActivity setup = start(SetupActivity.class, new Intent());
        android.widget.CompoundButton push = setup.findViewById(R.id.sw_jpush);
        assertFalse(push.isChecked());
        push.performClick();
        assertTrue(SpUtil.getBoolean("jpush") && JCollectionAuth.getAuth(app));
        push.performClick();
        assertFalse(SpUtil.getBoolean("jpush") || JCollectionAuth.getAuth(app));

        assertEquals("标准", ((TextView) setup.findViewById(R.id.tv_size)).getText().toString());
        tap(setup, R.id.rl_text_size);
        androidx.appcompat.app.AlertDialog sizes = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The third entry of the size dialog is stored as text_size, and a fresh SetupActivity
        // shows it.
        sizes.getListView().performItemClick(null, 2, 2);
        idle(50);
        assertEquals("大", SpUtil.getString("text_size"));
        SetupActivity again = start(SetupActivity.class, new Intent());
        assertEquals("大", ((TextView) again.findViewById(R.id.tv_size)).getText().toString());
    }

    // F11: the cache size shown, cleared after confirming, then "no cache".
    @Test
    public void clearingTheCacheShowsZero() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        for (String name : new String[]{"a.0", "b.0"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // Two files of 1536 bytes make 3072 bytes, which the screen shows as 3.00KB.
                out.write(new byte[1536]);
            }
        }
        SetupActivity setup = start(SetupActivity.class, new Intent());
        TextView size = setup.findViewById(R.id.tv_cache);
        assertEquals("3.00KB", size.getText().toString());
        tap(setup, R.id.rl_cache);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming clears the cache: the label reads 0.0Byte and the files are gone.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "0.0Byte".equals(size.getText().toString())));
        assertFalse(new File(dir, "a.0").exists());
        // With nothing left to clear, a second tap only shows a toast saying there is no cache.
        tap(setup, R.id.rl_cache);
        assertTrue(toast("暂无缓存"));
    }

    // F12: the name is asked for when only the opinion is filled; a full form is stored by the server.
    @Test
    public void feedbackNeedsNameAndContact() throws Exception {
        SetupActivity setup = start(SetupActivity.class, new Intent());
        tap(setup, R.id.rl_feed_back);
        FeedbackActivity feedback = follow(setup);
        // The nanoTime suffix makes the text unique, so the log search cannot match feedback from
        // an earlier run.
        String text = "希望增加夜间模式" + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.et_ask)).setText(text);
        tap(feedback, R.id.tv_ok);
        assertTrue(toast("输入真实姓名"));
        ((EditText) feedback.findViewById(R.id.et_name)).setText("李四");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13700001111");
        // With name and phone added, the form is sent, the screen finishes, and the server's
        // feedback log holds the text.
        tap(feedback, R.id.tv_ok);
        assertTrue(toast("提交成功"));
        assertTrue(feedback.isFinishing());
        JsonObject logs = call("debug/logs").getAsJsonObject("data");
        assertTrue(logs.get("feedback").toString().contains(text));
    }

    // F13 and F14: dial the operator, copy the e-mail, read agreement, privacy policy and about.
    @Test
    public void contactAndDocuments() throws Exception {
        SetupActivity setup = start(SetupActivity.class, new Intent());
        tap(setup, R.id.tv_complaints_phone);
        // The complaints phone starts a dial intent with a tel: address, and the e-mail row copies
        // the address to the clipboard.
        Intent dial = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        tap(setup, R.id.rl_email);
        ClipboardManager clip = (ClipboardManager) setup.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@media.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toast("邮箱已复制"));

        tap(setup, R.id.rl_protocol);
        // The agreement and privacy pages are UserAgreementActivity screens whose text arrives
        // through the web view, read back by loaded.
        UserAgreementActivity agreement = follow(setup);
        assertTrue(shown(agreement).contains("用户协议"));
        assertTrue(waitFor(() -> loaded(agreement).contains("使用本应用即表示您同意遵守本协议")));
        tap(setup, R.id.rl_yszc);
        UserAgreementActivity privacy = follow(setup);
        assertTrue(waitFor(() -> loaded(privacy).contains("我们仅在提供服务所必需时收集您的信息")));
        tap(setup, R.id.rl_about);
        AboutActivity about = follow(setup);
        assertTrue(shown(about).stream().anyMatch(s -> s.startsWith("版本号 V")));
    }

    /**
     * Returns the data of the last loadDataWithBaseURL call on the web view, or an empty string
     * before any such call, so a wait on it keeps polling instead of failing on null.
     */
    private static String loaded(FragmentActivity a) {
        android.webkit.WebView web = a.findViewById(R.id.web);
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL d = shadowOf(web).getLastLoadDataWithBaseURL();
        return d == null ? "" : d.data;
    }
}
