/*
 * Translates a recognized voice phrase into a JSON reply with three properties: status (-1 when
 * nothing matched, 1 for most matches, 2 for local radio), cmd naming the screen or action, and
 * params carrying an optional target such as a paper, station or canonical name. doCommand
 * compares the phrase by exact equality against fixed phrase arrays and against name lists parsed
 * from bundled asset JSON files read through getJson. It returns on the first hit, so the order of
 * the checks decides the result when a phrase appears in more than one list. Arrays are only read,
 * and each asset is re-read on every call that reaches it.
 */
package com.seltano.jlxr.kdxy;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.JsonObject;
import com.seltano.jlxr.bean.LeaderBean;
import com.seltano.jlxr.httpModule.util.GsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Holds only static members, so callers use doCommand and getJson without creating an instance.
 */
public class CommandUtil2 {

    /**
     * 回到首页
     *
     */
    public static final String indexFunction = "indexFunction";
    /**
     * 返回
     */
    public static final String backFunction = "backFunction";

    /**
     * 看电视
     *
     */
    public static final String watchTV = "watchTV";
    /**
     * 报刊
     *
     */
    public static final String watchPaper = "watchPaper";

    /**
     * 杂志
     *
     */
    public static final String watchMagazines = "watchMagazines";

    /**
     * 网媒
     *
     */
    public static final String watchNetwork = "watchNetwork";
    /**
     * 影视
     *
     */
    public static final String watchMovie = "watchMovie";
    /**
     * 生活服务
     *
     */
    public static final String watchLife = "watchLife";
    /**
     * 听音乐
     *
     */
    public static final String listenMusic = "listenMusic";

    /**
     * Player actions; a hit returns the phrase itself as cmd with params "playSet", so a caller
     * tells these actions apart by the cmd text.
     */
    private static String[] JustOne = {"音量放大", "静音", "听广播", "调整", "播放", "全屏", "最小化", "缩小"};

    /**
     * Newspaper titles, checked only after all asset lookups; a hit returns cmd watchPaper with
     * the title as params, unlike the generic phrases in watchPaperCmd, which leave params empty.
     */
    private static String[] papers = new String[]{"人民日报", "新京报", "中国青年报", "经济日报", "科技日报", "农民日报", "工人日报",
            "中国体育报", "体育周报", "参考消息", "市场信息报", "南方日报", "山西日报", "山西晚报", "三晋都市报", "太原日报", "太原晚报",
            "山西广播电视报", "山西工人报", "山西青年报"};

    /**
     * Magazine titles; a hit returns cmd watchMagazines with the title as params, checked after
     * the asset lookups like papers.
     */
    private static String[] zazhi = new String[]{"求是", "新华文摘", "第一财经周刊", "半月谈", "生活周刊", "小说月报", "十月", "当代", "意林", "青年文摘", "读者"};

    /**
     * Both spellings collapse to the single cmd "voiceJian" with empty params.
     */
    private static String[] voicejian = {"音量减小", "音量减少"};

    /**
     * Phrases for cmd watchTV. "看电视直播" does not collide with "看电视" because matching uses equals,
     * not a prefix test.
     */
    private static String[] watchTVcmds = new String[]{"电视广播", "广播电视", "看电视", "电视"};
    /**
     * Returns cmd "watchTVLIVE" with empty params, the same cmd that a live.json name match
     * produces with a channel name in params.
     */
    private static String[] watchLIVETVcmds = new String[]{"看电视直播", "看直播"};
    /**
     * Maps to watchPaper with empty params; "报刊杂志" lands here, not under watchMagazines.
     */
    private static String[] watchPaperCmd = new String[]{"报刊杂志", "报纸", "报刊"};
    private static String[] backFunctionCmd = new String[]{"返回", "后退"};
    private static String[] indexFunctionCmd = new String[]{"首页", "回到首页", "到首页"};

    /**
     * These phrases are echoed back unchanged as cmd with empty params, so "VIP" yields cmd "VIP";
     * "政务" and "市县" here share their cmd with the asset lookups, which add a name in params.
     */
    private static String[] indexwithType = {"推荐", "滚动", "近期看点", "领导", "VIP", "政务", "市县"};
    /**
     * Timed variants of "近期看点"; they map to cmd "滚动新闻" and keep the whole phrase as params, while
     * the bare "近期看点" is echoed through indexwithType.
     */
    private static String[] rollNews = new String[]{"近期看点一天", "近期看点三天", "近期看点一周"};
    /**
     * All nine variants collapse to cmd "焦点" with empty params, so the result does not say which
     * one was spoken.
     */
    private static String[] jiaodian = new String[]{"焦点", "焦点新闻", "重大新闻", "焦点国内", "国内焦点", "焦点国际", "国际焦点", "国内", "国际"};
    //看山西
    private static String[] seeShanxi = new String[]{"看山西", "媒体看山西", "媒介看山西", "看看山西", "央媒看山西", "外省看山西", "网媒看山西"};

    //网媒内容
    private static String[] watchNetworkContent = new String[]{"新华网", "人民网", "央视网", "央广网", "山西新闻", "山西新闻网", "黄河新闻网", "中国经济网", "中青在线", "腾讯新闻", "新浪体育", "新华军网", "好奇心日报", "新浪娱乐", "文史天地", "澎湃新闻", "今日头条", "西瓜视频"};
    /**
     * Aliases of one site; a hit always reports the first entry as params.
     */
    private static String[] watchNetworkZhongxin = new String[]{"中新网", "中国新闻网"};
    //网媒
    private static String[] watchNetworkCmd = new String[]{"网媒精选", "网媒汇聚", "网媒"};

    //杂志
    private static String[] watchMagazinesCmd = new String[]{"杂志"};

    //影视类
    private static String[] watchMovieCmd = new String[]{"影视音乐", "影视", "电影", "看电影"};
    //生活
    private static String[] watchLifeCmd = new String[]{"应用服务", "工作生活"};
    /**
     * Maps to cmd listenMusic with empty params.
     */
    private static String[] listenMusicCmd = new String[]{"音乐", "听音乐"};

    //广播
    //中央广播
    private static String[] listencctvRadio = {"听央广", "听中央台"};
    //地方广播
    private static String[] listenLocationRadio = {"听本地台", "听山西台"};


    /**
     * Central stations; a hit returns status 1, cmd "听中央广播" and the station as params.
     */
    private static String[] cctvRadio = new String[]{"中国之声", "经济之声", "经典音乐", "中华之声",
            "神州之声", "华夏之声", "香港之声", "民族之声", "老年之声"};
    /**
     * Local stations; a hit returns status 2, cmd "听本地广播" and the station as params.
     */
    private static String[] locationRadio = new String[]{"山西综合广播", "山西经济广播", "山西健康之声",
            "山西农村广播", "山西文艺广播", "山西音乐广播", "山西故事广播"};
    /**
     * Both aliases go to the local radio result with status 2, and params is the alias as spoken,
     * so the two phrases yield different params.
     */
    private static String[] JiaotongRadio = new String[]{"山西交通广播", "山西交广"};

    /**
     * Needs a non-null context once the phrase gets past the fixed arrays, because the asset files
     * are opened through it. Checks run in a fixed order and stop at the first match, so moving a
     * block changes which result wins for a phrase listed twice.
     */
    public static JsonObject doCommand(Context context, String cmd) {
        //status -1为未匹配到命令
        int status = -1;
        // Every exit fills the same three properties, so callers can read status, cmd and params
        // without checking for their presence.
        JsonObject rstObj = new JsonObject();
        if (cmd != null && cmd != "") {
            //电视
            for (int i = 0; i < watchTVcmds.length; i++) {
                if (cmd.equals(watchTVcmds[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", watchTV);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < watchLIVETVcmds.length; i++) {
                if (cmd.equals(watchLIVETVcmds[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", "watchTVLIVE");
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < watchPaperCmd.length; i++) {
                if (cmd.equals(watchPaperCmd[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", watchPaper);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < watchMagazinesCmd.length; i++) {
                if (cmd.equals(watchMagazinesCmd[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", watchMagazines);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < watchNetworkCmd.length; i++) {
                if (cmd.equals(watchNetworkCmd[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", watchNetwork);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < watchNetworkContent.length; i++) {
                if (cmd.equals(watchNetworkContent[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", watchNetwork);
                    // params carries the matched site name as spoken, e.g. "澎湃新闻" gives cmd
                    // watchNetwork with params "澎湃新闻".
                    rstObj.addProperty("params", watchNetworkContent[i]);
                    return rstObj;
                }
            }
            for (int i = 0; i < watchNetworkZhongxin.length; i++) {
                if (cmd.equals(watchNetworkZhongxin[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", watchNetwork);
                    // Always index 0, so "中国新闻网" and "中新网" both produce params "中新网".
                    rstObj.addProperty("params", watchNetworkZhongxin[0]);
                    return rstObj;
                }
            }
            for (int i = 0; i < watchMovieCmd.length; i++) {
                if (cmd.equals(watchMovieCmd[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", watchMovie);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < listenMusicCmd.length; i++) {
                if (cmd.equals(listenMusicCmd[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", listenMusic);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < watchLifeCmd.length; i++) {
                if (cmd.equals(watchLifeCmd[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", watchLife);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < backFunctionCmd.length; i++) {
                if (cmd.equals(backFunctionCmd[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", backFunction);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < indexFunctionCmd.length; i++) {
                if (cmd.equals(indexFunctionCmd[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", indexFunction);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < indexwithType.length; i++) {
                if (cmd.equals(indexwithType[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    // Echoes the spoken phrase as cmd rather than a constant.
                    rstObj.addProperty("cmd", cmd);
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }

            for (int i = 0; i < jiaodian.length; i++) {
                if (cmd.equals(jiaodian[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", "焦点");
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < seeShanxi.length; i++) {
                if (cmd.equals(seeShanxi[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", "看山西");
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            for (int i = 0; i < JustOne.length; i++) {
                if (cmd.equals(JustOne[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", JustOne[i]);
                    // Fixed marker shared by all JustOne phrases.
                    rstObj.addProperty("params", "playSet");
                    return rstObj;
                }
            }
            for (int i = 0; i < voicejian.length; i++) {
                if (cmd.equals(voicejian[i])) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", "voiceJian");
                    rstObj.addProperty("params", "");
                    return rstObj;
                }
            }
            // Reads and parses leader.json on each call that gets this far. Each data entry holds
            // a list of names and any of them matches; params is the entry's first name, so for an
            // entry whose names are [X, Y] the phrase Y returns params X.
            String json = getJson("leader.json", context);
            LeaderBean bean = GsonUtil.stringToObject(json, LeaderBean.class);
            List<LeaderBean.LeaderData> list = bean.getData();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getName().size(); j++) {
                    if (cmd.equals(list.get(i).getName().get(j))) {
                        status = 1;
                        rstObj.addProperty("status", status);
                        rstObj.addProperty("cmd", "leaderNews");
                        rstObj.addProperty("params", list.get(i).getName().get(0));
                        return rstObj;
                    }
                }
            }
            // Same lookup over city.json; a hit returns cmd "市县" with the entry's first name,
            // while the bare phrase "市县" was already echoed with empty params by indexwithType.
            String city = getJson("city.json", context);
            LeaderBean citybean = GsonUtil.stringToObject(city, LeaderBean.class);
            List<LeaderBean.LeaderData> citylist = citybean.getData();
            for (int i = 0; i < citylist.size(); i++) {
                for (int j = 0; j < citylist.get(i).getName().size(); j++) {
                    if (cmd.equals(citylist.get(i).getName().get(j))) {
                        status = 1;
                        rstObj.addProperty("status", status);
                        rstObj.addProperty("cmd", "市县");
                        rstObj.addProperty("params", citylist.get(i).getName().get(0));
                        return rstObj;
                    }
                }
            }
        }

        //空命令不再继续匹配
        if (cmd == null) {
            // Only a null phrase stops here with status -1. The lookups below call cmd.equals,
            // which would throw on null.
            rstObj.addProperty("status", status);
            rstObj.addProperty("cmd", "");
            rstObj.addProperty("params", "");
            return rstObj;
        }

        // government.json entries give cmd "政务" with the entry's first name as params, following
        // the same first-name rule as leader.json.
        String government = getJson("government.json", context);
        LeaderBean governmentbean = GsonUtil.stringToObject(government, LeaderBean.class);
        List<LeaderBean.LeaderData> governmentlist = governmentbean.getData();
        for (int i = 0; i < governmentlist.size(); i++) {
            for (int j = 0; j < governmentlist.get(i).getName().size(); j++) {
                if (cmd.equals(governmentlist.get(i).getName().get(j))) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", "政务");
                    rstObj.addProperty("params", governmentlist.get(i).getName().get(0));
                    return rstObj;
                }
            }
        }

        // live.json entries give cmd "watchTVLIVE" with a canonical channel name, where the
        // phrases in watchLIVETVcmds give empty params.
        String live = getJson("live.json", context);
        LeaderBean liveBean = GsonUtil.stringToObject(live, LeaderBean.class);
        List<LeaderBean.LeaderData> liveList = liveBean.getData();
        for (int i = 0; i < liveList.size(); i++) {
            for (int j = 0; j < liveList.get(i).getName().size(); j++) {
                if (cmd.equals(liveList.get(i).getName().get(j))) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", "watchTVLIVE");
                    rstObj.addProperty("params", liveList.get(i).getName().get(0));
                    return rstObj;
                }
            }
        }


        // videoPlayCCTV.json names map to cmd "watchTVPLAY_CCTV" with the entry's first name as
        // params.
        String cctv = getJson("videoPlayCCTV.json", context);
        LeaderBean cctvBean = GsonUtil.stringToObject(cctv, LeaderBean.class);
        List<LeaderBean.LeaderData> cctvList = cctvBean.getData();
        for (int i = 0; i < cctvList.size(); i++) {
            for (int j = 0; j < cctvList.get(i).getName().size(); j++) {
                if (cmd.equals(cctvList.get(i).getName().get(j))) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", "watchTVPLAY_CCTV");
                    rstObj.addProperty("params", cctvList.get(i).getName().get(0));
                    return rstObj;
                }
            }
        }


        // videoPlaySSTV.json names map to cmd "watchTVPLAY_SSTV"; this is the last asset read
        // before the remaining fixed arrays.
        String sstv = getJson("videoPlaySSTV.json", context);
        LeaderBean sstvBean = GsonUtil.stringToObject(sstv, LeaderBean.class);
        List<LeaderBean.LeaderData> sstvList = sstvBean.getData();
        for (int i = 0; i < sstvList.size(); i++) {
            for (int j = 0; j < sstvList.get(i).getName().size(); j++) {
                if (cmd.equals(sstvList.get(i).getName().get(j))) {
                    status = 1;
                    rstObj.addProperty("status", status);
                    rstObj.addProperty("cmd", "watchTVPLAY_SSTV");
                    rstObj.addProperty("params", sstvList.get(i).getName().get(0));
                    return rstObj;
                }
            }
        }
        //报纸
        for (int i = 0; i < papers.length; i++) {
            if (cmd.equals(papers[i])) {
                status = 1;
                rstObj.addProperty("status", status);
                rstObj.addProperty("cmd", watchPaper);
                rstObj.addProperty("params", papers[i]);
                return rstObj;
            }
        }
        //杂志
        for (int i = 0; i < zazhi.length; i++) {
            if (cmd.equals(zazhi[i])) {
                status = 1;
                rstObj.addProperty("status", status);
                rstObj.addProperty("cmd", watchMagazines);
                rstObj.addProperty("params", zazhi[i]);
                return rstObj;
            }
        }
        //滚动新闻
        for (int i = 0; i < rollNews.length; i++) {
            // e.g. "近期看点三天" gives cmd "滚动新闻" with params "近期看点三天".
            if (cmd.equals(rollNews[i])) {
                status = 1;
                rstObj.addProperty("status", status);
                rstObj.addProperty("cmd", "滚动新闻");
                rstObj.addProperty("params", rollNews[i]);
                return rstObj;
            }
        }
        //听央广播放
        for (int i = 0; i < listencctvRadio.length; i++) {
            if (cmd.equals(listencctvRadio[i])) {
                status = 1;
                rstObj.addProperty("status", status);
                // A request for central radio without a station leaves params empty.
                rstObj.addProperty("cmd", "听中央广播");
                rstObj.addProperty("params", "");
                return rstObj;
            }
        }

        for (int i = 0; i < listenLocationRadio.length; i++) {
            if (cmd.equals(listenLocationRadio[i])) {
                // Status 2 marks local radio while central radio stays at 1, so status separates
                // the two broadcast groups as well as matched from unmatched.
                status = 2;
                rstObj.addProperty("status", status);
                rstObj.addProperty("cmd", "听本地广播");
                rstObj.addProperty("params", "");
                return rstObj;
            }
        }
        //中央广播
        for (int i = 0; i < cctvRadio.length; i++) {
            if (cmd.equals(cctvRadio[i])) {
                status = 1;
                rstObj.addProperty("status", status);
                rstObj.addProperty("cmd", "听中央广播");
                rstObj.addProperty("params", cctvRadio[i]);
                return rstObj;
            }
        }
        //地方广播
        for (int i = 0; i < locationRadio.length; i++) {
            if (cmd.equals(locationRadio[i])) {
                status = 2;
                rstObj.addProperty("status", status);
                rstObj.addProperty("cmd", "听本地广播");
                rstObj.addProperty("params", locationRadio[i]);
                return rstObj;
            }
        }
        //交通广播
        for (int i = 0; i < JiaotongRadio.length; i++) {
            if (cmd.equals(JiaotongRadio[i])) {
                status = 2;
                rstObj.addProperty("status", status);
                rstObj.addProperty("cmd", "听本地广播");
                rstObj.addProperty("params", JiaotongRadio[i]);
                return rstObj;
            }
        }

        // Reached when no list matched; status is still -1 and cmd and params are empty.
        rstObj.addProperty("status", status);
        rstObj.addProperty("cmd", "");
        rstObj.addProperty("params", "");
        return rstObj;
    }


    //读取assets下的 json 文件
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        // Returns the asset's text, or the text read before a failure, which is empty if the file
        // cannot be opened. The IOException is printed, not rethrown, so doCommand goes on to
        // parse whatever text came back.
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            // The reader decodes with the platform default charset, which on Android is UTF-8, so
            // the Chinese names from the assets can compare equal to the spoken phrases.
            String line;
            try {
                while ((line = bf.readLine()) != null) {
                    // readLine strips line terminators and nothing is added back, so the lines are
                    // joined with no separator.
                    stringBuilder.append(line);
                }
            } finally {
                // Closing in finally releases the asset stream even when readLine throws; an
                // exception from either one reaches the outer catch.
                bf.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


}
