/*
 * Exercises utility code directly: two voice-command parsers, version comparison, a time-of-day
 * check, and the HTTP layer end to end against the test server. Parser results are flattened into
 * "status cmd params", so one string compares all three fields. The HTTP test builds requests with
 * OkBaseUtil, which writes site and session fields into the caller's own map, and sends them
 * through FinalOkGo with typed callbacks. It then checks a parsed reply and a logged visit. It
 * ends by pointing a request at a port that was just closed, to see the failure path.
 */
package com.seltano.jlxr.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.request.FinalOkGo;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.kdxy.CommandUtil;
import com.seltano.jlxr.kdxy.CommandUtil2;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.DateUtil;
import com.seltano.jlxr.util.InstallationUtil;
import com.seltano.jlxr.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class UtilitiesTest extends AppTest {

    private static String command(JsonObject o) {
        // For example, status 1, cmd watchTV and empty params give "1 watchTV ", while a miss
        // gives "-1" followed by two spaces.
        return o.get("status").getAsInt() + " " + o.get("cmd").getAsString() + " " + o.get("params").getAsString();
    }

    @Test
    public void spokenPhrasesMapToCommandsOnlyWhenWhole() {
        // The first parser maps an exact phrase to a command; a leader's title form yields that
        // leader's full name as the params.
        assertEquals("1 watchTV ", command(CommandUtil.doCommand("我想看山西卫视")));
        assertEquals("1 watchNewsWithName 新闻联播", command(CommandUtil.doCommand("看新闻联播")));
        assertEquals("1 listenRadio ", command(CommandUtil.doCommand("我要听广播")));
        assertEquals("1 listenNewsWithName 骆惠宁", command(CommandUtil.doCommand("我想听骆书记新闻")));
        assertEquals("1 listenNewsWithName 楼阳生", command(CommandUtil.doCommand("听楼省长新闻")));
        // A trailing particle after an otherwise known phrase gives -1, so only a whole phrase
        // matches.
        assertEquals("-1  ", command(CommandUtil.doCommand("我要听广播吧")));
        // Null input gives the -1 result rather than an exception.
        assertEquals("-1  ", command(CommandUtil.doCommand(null)));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("1 watchTV ", command(CommandUtil2.doCommand(context, "看电视")));
        assertEquals("1 watchTVLIVE ", command(CommandUtil2.doCommand(context, "看直播")));
        assertEquals("1 watchNetwork 中新网", command(CommandUtil2.doCommand(context, "中国新闻网")));
        assertEquals("1 静音 playSet", command(CommandUtil2.doCommand(context, "静音")));
        // Names listed in the app's assets: every alias gives the entry's first name.
        assertEquals("1 leaderNews 王某某", command(CommandUtil2.doCommand(context, "王县长")));
        assertEquals("1 市县 河口镇", command(CommandUtil2.doCommand(context, "河口")));
        assertEquals("1 政务 县交通运输局", command(CommandUtil2.doCommand(context, "交通局")));
        assertEquals("1 watchTVLIVE 县公共频道", command(CommandUtil2.doCommand(context, "公共频道")));
        assertEquals("1 watchTVPLAY_CCTV CCTV-13", command(CommandUtil2.doCommand(context, "央视新闻")));
        assertEquals("1 watchTVPLAY_SSTV 山西卫视", command(CommandUtil2.doCommand(context, "山西电视台")));
        // This parser can also answer with status 2, alongside 1 and -1.
        assertEquals("2 听本地广播 ", command(CommandUtil2.doCommand(context, "听本地台")));
        assertEquals("-1  ", command(CommandUtil2.doCommand(context, "随便说点什么")));
        assertEquals("-1  ", command(CommandUtil2.doCommand(context, null)));
    }

    @Test
    public void versionsCompareByNumberPerPart() {
        // Read from the installed package; the test build reports "1.0".
        String local = InstallationUtil.getLocalVersionName(RuntimeEnvironment.getApplication());
        assertEquals("1.0", local);
        // The update check passes the server's version first and the installed one second.
        assertEquals(0, InstallationUtil.compareVersion("1.0.0", local));
        // Parts are compared one by one, so "1.0.0" equals "1.0" and "1.0.1" is greater.
        assertEquals(1, InstallationUtil.compareVersion("1.0.1", local));
        // Parts are compared as numbers, so 10 beats 9 even though "1.10" sorts before "1.9" as
        // text.
        assertEquals(1, InstallationUtil.compareVersion("1.10", "1.9"));
        assertEquals(-1, InstallationUtil.compareVersion("0.9.9", local));
    }

    @Test
    public void aProgrammeEndTimeIsComparedWithTheTimeOfDay() {
        DateUtil today = new DateUtil();
        // Formatted on the 24-hour clock, the same form CompareTime is given.
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        // The current minute gives false, while midnight, already past, gives true. The guard
        // skips that second check at 00:00, when the two times are equal.
        assertFalse(today.CompareTime(now));
        if (!now.equals("00:00")) {
            assertTrue(today.CompareTime("00:00"));
        }
        // Text that is not a time gives false rather than throwing.
        assertFalse(today.CompareTime("晚上"));
    }

    @Test
    public void requestsCarryTheSessionAndRepliesAreParsedIntoTheCallersType() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FinalOkGo finalOkGo = new FinalOkGo(screen);
        // Clears stored preferences, so the signed-in state comes only from signIn below.
        SpUtil.getInstance().edit().clear().commit();
        UserBean.DataBean user = signIn(false);

        HashMap<String, Object> map = new HashMap<>();
        map.put("text", "古镇");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", 10);
        // getOkBase adds siteId, userId and userToken to the map it is given, as the assertions on
        // map show, and sets the Referer header to the request URL.
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST_TEXT, map);
        assertEquals(1, map.get("siteId"));
        assertEquals(user.getUserId(), map.get("userId"));
        assertEquals(user.getUserToken(), map.get("userToken"));
        assertEquals(Constant.URL.Api.ARTICLE_LIST_TEXT, okBase.requestHeaders.get("Referer"));
        // AtomicReference gives the anonymous callback a final holder to write into and the wait
        // loop a value to poll.
        AtomicReference<NewData> found = new AtomicReference<>();
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                found.set(o);
            }
        }, false);
        assertTrue(waitFor(() -> found.get() != null));
        // The JSON reply arrives as a NewData: code 1, three items and a page total of 3 for the
        // search text.
        assertEquals(1, found.get().getCode());
        assertEquals(3, found.get().getList().size());
        assertEquals(3, found.get().getPage().getTotal());

        HashMap<String, Object> visit = new HashMap<>();
        visit.put("type", "12");
        visit.put("infoId", "45");
        visit.put("varietyType", "1");
        AtomicReference<BaseBean> saved = new AtomicReference<>();
        finalOkGo.request(OkBaseUtil.getOkBase("post", Constant.URL.Api.visitLogSave, visit), new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                saved.set(o);
            }
        }, false);
        assertTrue(waitFor(() -> saved.get() != null));
        // The saved record holds the userId that getOkBase added, even though the visit map never
        // set it.
        assertEquals(1, logged("visits", "type", "12", "infoId", "45", "userId", user.getUserId()));

        // No server there: the caller hears of the failure and gets no reply.
        int closed;
        // Port 0 lets the system pick a free port; closing the socket at the end of the try leaves
        // nothing listening there, so the connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        AtomicReference<ErrorInfo> failed = new AtomicReference<>();
        AtomicReference<NewData> none = new AtomicReference<>();
        finalOkGo.request(OkBaseUtil.getOkBase("get", "http://127.0.0.1:" + closed + "/api/article/list",
                new HashMap<>()), new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                none.set(o);
            }

            // Failures reach onFailed with an ErrorInfo, and onSuccess must stay untouched.
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                failed.set(errorInfo);
            }
        }, false);
        assertTrue(waitFor(() -> failed.get() != null));
        assertNull(none.get());
    }
}
