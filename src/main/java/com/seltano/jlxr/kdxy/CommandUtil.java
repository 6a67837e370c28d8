/*
 * Maps a spoken Chinese phrase to a command code by exact string comparison against fixed phrase
 * tables, and returns a Gson JsonObject with the fields status, cmd and params. doCommand walks
 * the phrase arrays in a fixed order and returns on the first exact match, with status 1, the
 * command code for that array and, for the named-news groups, a name or program string in params.
 * Any phrase that differs by even one character, such as an added space or punctuation mark,
 * passes through every loop and yields status -1 with empty cmd and params. doCommand only reads
 * the static tables, so calls need no setup and no particular order.
 */
package com.seltano.jlxr.kdxy;

import com.google.gson.JsonObject;

public class CommandUtil {
    /**
     * Each of these single-string fields holds one keyword, or several synonyms joined by a
     * literal '|' separator; for example, index holds three alternatives. doCommand matches only
     * against the String[] tables below and never splits these strings.
     */
    private static String oppPre = "我要"+"|"+"我想"+"|"+"我想要";

    private static String listen = "听";
    private static String watch = "看";
    private static String leaders = "骆惠宁"+"|"+"楼阳生"+"|"+"骆书记"+"|"+"楼省长";
    private static String news = "新闻";
    private static String paper = "报纸";
    private static String TV = "电视"+"|"+"山西卫视"+"|"+"山西电视台";
    private static String radio = "广播"+"|"+"收音机";

    /**
     * These are navigation keywords in the same '|'-joined form. Note that back holds a different
     * word from the phrases in backFunctionCmd, so the two do not have to agree.
     */
    private static String back = "后退";
    private static String index = "首页"+"|"+"回到首页"+"|"+"到首页";
    private static String myPage = "我的"+"|"+"我的页面";
    private static String forword = "前进";
    private static String exit = "退出";
    private static String open = "打开";

    /**
     * These are the exact phrases for opening live TV: the three prefix forms, plus the bare verb,
     * combined with the three TV names. A phrase outside this list, such as one with a trailing
     * particle, does not match.
     */
    private static String[] watchTVcmds = new String[] {
            "我要看电视","我要看山西卫视","我要看山西电视台","我想看山西卫视","我想看山西电视台",
            "我想看电视","我想要看电视","我想要看山西卫视","我想要看山西电视台","看电视","看山西卫视","看山西电视台"
    };

    private static String[] watchPaperCmd = new String[]{"我想看报纸","我想要看报纸","我要看报纸","看报纸"};

    private static String[] watchNewsCmd = new String[]{"我要看新闻","我想要看新闻","我想看新闻","看新闻"};

    /**
     * These phrases name the first leader, in either of two forms. Each one resolves to
     * watchNewsWithName with the first full name in params, so both the name form and the title
     * form give the same params.
     */
    private static String[] watchNewsWithNameCmd = new String[]{
            "我要看骆惠宁新闻","我要看骆书记新闻","我想要看骆惠宁新闻","我想要看骆书记新闻",
            "我想看骆惠宁新闻","我想看骆书记新闻","看骆惠宁新闻","看骆书记新闻"
    };

    /**
     * This is the second leader's set of watch phrases. Both of its forms resolve to
     * watchNewsWithName with the second full name in params.
     */
    private static String[] watchNewsWithNameLouCmd = new String[]{
            "我要看楼阳生新闻","我要看楼省长新闻","我想要看楼阳生新闻","我想要看楼省长新闻",
            "我想看楼阳生新闻","我想看楼省长新闻","看楼阳生新闻","看楼省长新闻"
    };

    /**
     * These listening phrases mirror watchNewsWithNameCmd but resolve to the listenNewsWithName
     * code, with the same params.
     */
    private static String[] listenNewsWithNameCmd = new String[]{
            "我要听骆惠宁新闻","我要听骆书记新闻","我想要听骆惠宁新闻","我想要听骆书记新闻",
            "我想听骆惠宁新闻","我想听骆书记新闻","听骆惠宁新闻","听骆书记新闻"
    };

    /**
     * Some entries here repeat. Exact matching makes a repeat harmless, because the first equal
     * entry returns.
     */
    private static String[] listenNewsWithNameLouCmd = new String[]{
            "我要听楼阳生新闻","我要听楼阳生新闻","我想要听楼阳生新闻","我想要听楼阳生新闻",
            "我想听楼阳生新闻","我想听楼阳生新闻","听楼阳生新闻","听楼省长新闻"
    };

    /**
     * These watch phrases for the national news program reuse the watchNewsWithName code and carry
     * the program title in params rather than a person's name.
     */
    private static String[] watchNewsWithXWLBCmd = new String[]{"我要看新闻联播","我想要看新闻联播","我想看新闻联播","看新闻联播"};

    /**
     * This table works like watchNewsWithXWLBCmd, but params holds the provincial program title.
     * Because matching is exact, "看新闻联播" and "看山西新闻联播" cannot hit each other's table.
     */
    private static String[] watchNewsWithSXXWLBCmd = new String[]{"我要看山西新闻联播","我想要看山西新闻联播","我想看山西新闻联播","看山西新闻联播"};

    private static String[] listenRadioCmd = new String[]{"我要听广播","听广播","我想听广播","我想要听广播"};

    private static String[] listenNewsCmd = new String[]{"我要听新闻","听新闻","我想听新闻","我想要听新闻"};

    private static String[] backFunctionCmd = new String[]{"我要返回","返回","我想返回","我想要返回"};

    private static String[] indexFunctionCmd = new String[]{"我要首页","首页","我想首页","我想要首页"};

    private static String[] myFunctionCmd = new String[]{"我要我的","我的","我想我的","我想要我的"};

    private static String[] forwordFunctionCmd = new String[]{"我要前进","前进","我想前进","我想要前进"};

    private static String[] exitFunctionCmd = new String[]{"我要退出","退出","我想退出","我想要退出"};

    private static String[] openFuntionCmd = new String[]{"我要打开","打开","我想打开","我想要打开"};

    private static String[] watchMagazinesCmd = new String[]{"我要看杂志","我想要看杂志","我想看杂志","看杂志"};

    private static String[] watchNetworkCmd = new String[]{"我要看网媒","我想要看网媒","我想看网媒","看网媒"};

    private static String[] watchMovieCmd = new String[]{"我要看电影","我想要看电影","我想看电影","看电影"};

    /**
     * Two different nouns share one table here, so phrases about either topic return the same
     * watchLife code.
     */
    private static String[] watchLifeCmd = new String[]{"我要看生活","我想要看生活","我想看生活","看生活","我要看工作","我想要看工作","我想看工作","看工作"};

    private static String[] listenMusicCmd = new String[]{"我要听音乐","我想要听音乐","我想听音乐","听音乐"};

    //功能指令码
    public static String watchTV = "watchTV";
    public static String watchPaper = "watchPaper";
    public static String watchNews = "watchNews";
    /**
     * A single code that covers four phrase tables. Callers must read params to tell a person's
     * news from a program title.
     */
    public static String watchNewsWithName = "watchNewsWithName";
    public static String listenNewsWithName = "listenNewsWithName";
    public static String listenRadio = "listenRadio";
    public static String listenNews = "listenNews";

    /**
     * These are the navigation command codes, returned when a navigation phrase matches.
     */
    public static String backFunction = "backFunction";
    public static String indexFunction = "indexFunction";
    public static String myFunction = "myFunction";
    public static String forwordFuntion = "forwordFunction";
    public static String exitFunction = "exitFunction";
    public static String openFuntion = "openFunction";

    public static String watchMagazines = "watchMagazines";
    public static String watchNetwork = "watchNetwork";

    public static String watchMovie = "watchMovie";
    public static String watchLife = "watchLife";

    public static String listenMusic = "listenMusic";

    //切换直播频道指令
    public static String jumptvwithname = "TvliveChannelChange";
    //切换播放频道指令
    public static String jumptvwithname2 = "TvPlayChannelChange";


    //按完整语句匹配指令,未匹配时status为-1
    public static JsonObject doCommand(String cmd){
        // This object is the only output. Every exit path fills it with the same three properties,
        // so callers can read status, cmd and params without checking whether each one exists.
        JsonObject rstObj = new JsonObject();

        // The value stays at -1 unless a loop matches. The final fallback writes it as-is to
        // signal that no command was found.
        int status = -1;
        String cmdName = "";

        // The empty check compares references. An empty string that is not the same instance goes
        // on to the loops, but it still matches nothing and ends with the same status -1 result,
        // so the output is identical either way.
        if (cmd == null || cmd == ""){
            rstObj.addProperty("status",status);
            rstObj.addProperty("cmd","");
            rstObj.addProperty("params","");
            return  rstObj;
        }

        // Each loop compares with equals, so matching is case- and whitespace-exact. For example,
        // "看电视" returns status 1 and cmd "watchTV", while "看电视 " with a trailing space goes on to
        // the next loop.
        for (int i = 0; i < watchTVcmds.length; i++) {
            if (cmd.equals(watchTVcmds[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchTV);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < watchPaperCmd.length; i++) {
            if (cmd.equals(watchPaperCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchPaper);
                rstObj.addProperty("params","");
                return  rstObj;
            }
        }

        for (int i = 0; i < watchNewsCmd.length; i++) {
            if (cmd.equals(watchNewsCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchNews);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        // Loop order decides the result only if a phrase is present in two tables. The earlier
        // table then wins, so keep a new phrase in exactly one array.
        for (int i = 0; i < watchNewsWithNameCmd.length; i++) {
            if (cmd.equals(watchNewsWithNameCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchNewsWithName);
                rstObj.addProperty("params","骆惠宁");
                return rstObj;
            }
        }

        for (int i = 0; i < watchNewsWithNameLouCmd.length; i++) {
            if (cmd.equals(watchNewsWithNameLouCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchNewsWithName);
                rstObj.addProperty("params","楼阳生");
                return rstObj;
            }
        }

        // For example, "我想看新闻联播" passes the plain watchNewsCmd loop, because that loop needs an
        // exact match, and stops here with cmd watchNewsWithName and params set to the program
        // title.
        for (int i = 0; i < watchNewsWithXWLBCmd.length; i++) {
            if (cmd.equals(watchNewsWithXWLBCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchNewsWithName);
                rstObj.addProperty("params","新闻联播");
                return rstObj;
            }
        }

        for (int i = 0; i < watchNewsWithSXXWLBCmd.length; i++) {
            if (cmd.equals(watchNewsWithSXXWLBCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchNewsWithName);
                rstObj.addProperty("params","山西新闻联播");
                return rstObj;
            }
        }

        // The listening forms of the named-news lists, under the listenNewsWithName code.
        for (int i = 0; i < listenNewsWithNameCmd.length; i++) {
            if (cmd.equals(listenNewsWithNameCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",listenNewsWithName);
                rstObj.addProperty("params","骆惠宁");
                return rstObj;
            }
        }

        // The listen tables are checked after all the watch tables. Since each phrase includes its
        // verb, a listen phrase never equals a watch phrase.
        for (int i = 0; i < listenNewsWithNameLouCmd.length; i++) {
            if (cmd.equals(listenNewsWithNameLouCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",listenNewsWithName);
                rstObj.addProperty("params","楼阳生");
                return rstObj;
            }
        }

        // The plain radio and news listening commands carry no parameter, so params stays an empty
        // string.
        for (int i = 0; i < listenRadioCmd.length; i++) {
            if (cmd.equals(listenRadioCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",listenRadio);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < listenNewsCmd.length; i++) {
            if (cmd.equals(listenNewsCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",listenNews);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < watchMagazinesCmd.length; i++) {
            if (cmd.equals(watchMagazinesCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchMagazines);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < watchNetworkCmd.length; i++) {
            if (cmd.equals(watchNetworkCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchNetwork);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < watchMovieCmd.length; i++) {
            if (cmd.equals(watchMovieCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchMovie);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < listenMusicCmd.length; i++) {
            if (cmd.equals(listenMusicCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",listenMusic);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        // Content tables come before the navigation tables. With exact matching, this order only
        // affects speed, not the result.
        for (int i = 0; i < watchLifeCmd.length; i++) {
            if (cmd.equals(watchLifeCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",watchLife);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        // Each navigation table accepts the bare word or one of the three prefixed forms. For
        // example, "返回" and "我想要返回" both give backFunction.
        for (int i = 0; i < backFunctionCmd.length; i++) {
            if (cmd.equals(backFunctionCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",backFunction);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < indexFunctionCmd.length; i++) {
            if (cmd.equals(indexFunctionCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",indexFunction);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < myFunctionCmd.length; i++) {
            if (cmd.equals(myFunctionCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",myFunction);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < forwordFunctionCmd.length; i++) {
            if (cmd.equals(forwordFunctionCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",forwordFuntion);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        for (int i = 0; i < exitFunctionCmd.length; i++) {
            if (cmd.equals(exitFunctionCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",exitFunction);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        // This is the last table checked. A phrase that fails here has missed every table and
        // drops to the fallback below.
        for (int i = 0; i < openFuntionCmd.length; i++) {
            if (cmd.equals(openFuntionCmd[i])){
                status = 1;
                rstObj.addProperty("status",status);
                rstObj.addProperty("cmd",openFuntion);
                rstObj.addProperty("params","");
                return rstObj;
            }
        }

        // This is the no-match result: status -1 and cmd taken from cmdName, which is still empty.
        // It is the same shape that the null and empty check returns.
        rstObj.addProperty("status",status);
        rstObj.addProperty("cmd",cmdName);
        rstObj.addProperty("params","");
        return rstObj;

    }

}
