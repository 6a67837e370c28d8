/*
 * Exercises the live-event screens against the test server: the list, the watch and replay screen,
 * a host's own list and hosting screen, and the standalone player. Under Robolectric a started
 * activity is only recorded, so next() checks where the recorded intent leads, and the tests then
 * start that screen themselves with the same intent. comment() opens the comment dialog with its
 * trigger and sends text through it, and server() turns call's checked exception into an unchecked
 * one. The host test prepares the account's real-name state through the debug endpoint, then goes
 * from a refused stream through a like and a comment to ending the live. Along the way it checks
 * the event's status on the server.
 */
package com.seltano.jlxr.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.Gson;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.LiveListActivity;
import com.seltano.jlxr.activity.LiveLookBackActivity;
import com.seltano.jlxr.activity.LiveVideoActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MyLiveListActivity;
import com.seltano.jlxr.activity.PushLiveActivity;
import com.seltano.jlxr.bean.LiveDetailBean;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** C10 live list, C11 watching and commenting, C12 my lives, C13 hosting, C15 the live player screen. */
public class LiveTest extends MediaBase {

    private static Intent next(Activity from, Class<?> type) {
        // getNextStartedActivity consumes the oldest recorded start, so successive calls check
        // successive taps in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Types the text into the comment dialog the tap opened and sends it. */
    private static void comment(Activity a, int submitId, String text) {
        a.findViewById(submitId).performClick();
        idle(50);
        // The tap's dialog is the latest dialog Robolectric has seen, so no id or tag is needed to
        // find it.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_comment_content)).setText(text);
        input.findViewById(R.id.ll_dialog_right).performClick();
    }

    private static String server(String path) {
        try {
            // Wrapping the checked exception lets the helper be used directly inside assertions.
            return call(path).toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void liveListShowsEachStateAndOpensEachAsItsStatusSays() throws Exception {
        signIn(false);
        LiveListActivity list = start(LiveListActivity.class, new Intent());
        View root = root(list);
        assertTrue(waitFor(() -> texts(root).contains("乡村文化旅游节现场直播") && texts(root).contains("县人代会开幕直播")));
        // The list renders the four status labels padded with spaces, and all four must appear.
        assertTrue(texts(root).containsAll(java.util.List.of("直播中", " 预  告 ", " 回  看 ", " 结  束 ")));

        tap(root, "乡村文化旅游节现场直播", R.id.ll_open);
        // The live-now row opens the look-back screen with the event as a serialized "bean", here
        // id 1.
        LiveDetailBean bean = (LiveDetailBean) next(list, LiveLookBackActivity.class).getSerializableExtra("bean");
        assertEquals(1, bean.getId());
        tap(root, "端午龙舟赛回看", R.id.ll_open);
        assertEquals(3, ((LiveDetailBean) next(list, LiveLookBackActivity.class).getSerializableExtra("bean")).getId());
        // a replay of type "2" is a web page
        tap(root, "中考政策解读回看", R.id.ll_open);
        // The page address is built from the server's base address.
        assertEquals(server + "web/live4.html", next(list, Html5Activity.class).getStringExtra("url"));
        tap(root, "县人代会开幕直播", R.id.ll_open);
        // An ended live only shows a toast and starts nothing.
        assertEquals("直播已结束", toast());
    }

    @Test
    public void liveEventPlaysItsStreamShowsItsIntroAndTakesAComment() throws Exception {
        signIn(false);
        LiveListActivity list = start(LiveListActivity.class, new Intent());
        tap(root(list), "乡村文化旅游节现场直播", R.id.ll_open);
        // Starting the screen with the intent the list recorded gives it the same extras.
        LiveLookBackActivity live = start(LiveLookBackActivity.class, next(list, LiveLookBackActivity.class));
        // A live-now event plays its stream address.
        assertEquals(server + "files/live/l1.flv", ((IjkVideoView) live.findViewById(R.id.video)).getUrl());
        assertTrue(texts(root(live)).contains("旅游节主会场实况。"));

        live.findViewById(R.id.tv_chat).performClick();
        // an empty comment is refused in the dialog
        comment(live, R.id.tv_submit, "");
        assertEquals("输入内容为空", toast());
        // Closes the dialog that refused the empty comment, so the next comment() works with a
        // fresh one.
        ShadowDialog.getLatestDialog().dismiss();
        String text = "开幕式很精彩 " + System.nanoTime();
        comment(live, R.id.tv_submit, text);
        // The toast and the chat row both follow the server's reply, so each is polled.
        assertTrue(waitFor(() -> "评论成功".equals(toast())));
        assertTrue(waitFor(() -> texts(live.findViewById(R.id.rv_chat)).contains(text)));

        // a replay plays its look-back address
        tap(root(list), "端午龙舟赛回看", R.id.ll_open);
        LiveLookBackActivity replay = start(LiveLookBackActivity.class, next(list, LiveLookBackActivity.class));
        assertEquals(server + "files/vod/l3.mp4", ((IjkVideoView) replay.findViewById(R.id.video)).getUrl());
    }

    @Test
    public void hostListsOwnLivesIsRefusedTheLicenceYetTakesPraiseAndCommentsAndEndsTheLive() throws Exception {
        // Signs in as a fixed host account, submits its real-name data, and sets its review state
        // to 0 through the debug endpoint; that is the state under which the host screen opens
        // below.
        signIn("13800000006", false);
        call("api/my/autonymUpdate?cardName=Host&cardNum=110101199001011234&cardIdFront=f.png&cardIdReverse=b.png&userToken="
                + SpUtil.getString("userToken"));
        call("debug/autonymReview?phone=13800000006&cardStatus=0");
        LiveListActivity all = start(LiveListActivity.class, new Intent());
        all.findViewById(R.id.ll_rigit).performClick();
        MyLiveListActivity mine = start(MyLiveListActivity.class, next(all, MyLiveListActivity.class));
        View root = root(mine);
        assertTrue(waitFor(() -> texts(root).contains("社区春晚彩排直播") && texts(root).contains("社区义诊直播")));
        // The host's own list leaves out events that belong to other hosts.
        assertFalse(texts(root).contains("乡村文化旅游节现场直播"));
        tap(root, "社区义诊直播", R.id.ll_open);
        assertEquals("直播已结束", toast());

        // the real-name check answers later: the tap after its reply opens the host screen
        assertTrue(waitFor(() -> {
            // Taps again on each poll until a start is recorded; peek leaves the start in place
            // for next() to consume.
            tap(root, "社区春晚彩排直播", R.id.ll_open);
            return shadowOf(mine).peekNextStartedActivity() != null;
        }));
        PushLiveActivity host = start(PushLiveActivity.class, next(mine, PushLiveActivity.class));
        // The like counter starts at zero.
        assertTrue(texts(root(host)).contains("0  本场点赞"));

        host.findViewById(R.id.tv_start).performClick();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        // Starting the push is refused with a licence failure shown in an alert.
        assertTrue(texts(refused.getWindow().getDecorView()).containsAll(java.util.List.of("推流失败", "License 校验失败")));
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.findViewById(R.id.tv_start).isShown());
        assertEquals(View.GONE, host.findViewById(R.id.ll_comment_list).getVisibility());
        // After the refusal the event's status on the server is "1".
        assertTrue(server("api/live/details?id=6").contains("\"status\":\"1\""));

        host.findViewById(R.id.ll_heart).performClick();
        // A single like raises the counter to one.
        assertTrue(waitFor(() -> texts(root(host)).contains("1  本场点赞")));
        // the comment bar shows only while pushing; its handler is reached directly here
        String text = "彩排开始了 " + System.nanoTime();
        comment(host, R.id.tv_submit, text);
        assertTrue(waitFor(() -> "评论成功".equals(toast())));
        // The comment reaches the server's comment list for event 6.
        assertTrue(server("api/live/commentList?liveId=6&pageNoNum=1&pageSizeNum=10").contains(text));

        // ending asks first: cancel keeps the live on, confirm ends it on the server and closes
        host.onBackPressed();
        // Back asks for confirmation instead of closing the screen at once.
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(end.getWindow().getDecorView()).contains("观众正在赶来的路上哦\n确认关闭直播吗?"));
        end.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the cancel take effect before checking that the screen is still open.
        idle(100);
        assertFalse(host.isFinishing());
        host.findViewById(R.id.iv_close_camera).performClick();
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming finishes the screen, and the server then reports status "3".
        assertTrue(waitFor(host::isFinishing));
        assertTrue(server("api/live/details?id=6").contains("\"status\":\"3\""));
    }

    @Test
    public void livePlayerScreenPlaysFlvShowsAPreviewAndRefusesOtherAddresses() throws Exception {
        // Started while signed out, with the event exactly as the server returns it.
        LiveVideoActivity live = start(LiveVideoActivity.class, detail(1));
        assertTrue(texts(root(live)).contains("乡村文化旅游节现场直播"));
        // For a live-now event the iv_play button is gone.
        assertEquals(View.GONE, live.findViewById(R.id.iv_play).getVisibility());
        // signed out, writing a comment leads to the login screen
        live.findViewById(R.id.tv_submit).performClick();
        next(live, LoginActivity.class);

        LiveVideoActivity preview = start(LiveVideoActivity.class, detail(2));
        assertTrue(texts(root(preview)).contains("直播时间:2024-06-20 20:00"));
        preview.findViewById(R.id.iv_live).performClick();
        // Tapping iv_live on a scheduled event leaves its start-time text in place.
        assertTrue(waitFor(() -> texts(root(preview)).contains("直播时间:2024-06-20 20:00")));

        // a replay kept as .mp4 is neither rtmp nor flv
        start(LiveVideoActivity.class, detail(3));
        // The player checks the address when it starts and refuses this one with a toast.
        assertEquals("播放地址不合法，直播目前仅支持rtmp,flv播放方式!", toast());
    }

    /** The extras a host would start the live player with: the live event as the server gives it. */
    private static Intent detail(int id) throws Exception {
        // Converts the detail JSON with Gson into the same bean type that the list passes on.
        String data = call("api/live/details?id=" + id).getAsJsonObject("data").toString();
        return new Intent().putExtra("bean", new Gson().fromJson(data, LiveDetailBean.class));
    }
}
