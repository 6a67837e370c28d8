/*
 * Gathers app constants: storage names, status codes, byte sizes and the server endpoints. Every
 * endpoint is a string built by appending a relative path to Server.API_URL, which in turn appends
 * "api/" to MAIN_URL. Each nested class computes its fields once, on first use, and later edits to
 * a base string do not flow into strings already built. FileServer also reads Config.isDebug
 * during its own initialization. Most fields are public and non-final, so any code can reassign
 * them.
 */
package com.seltano.jlxr.util;

import android.content.Context;

/**
 * W：写英文单词，字母大写，单词间用下划线"_"分割
 * 例：
 * public static final String FILE_PATH_NAME = "BanViewApp";
 * R：字符串不要硬编码，调用资源文件
 */
public class Constant {

    /**
     * umengType, siteId and messageType are plain public statics, not compile-time constants, so
     * each read sees the latest assignment.
     */
    public static String umengType = "JNR";
    /**
     * Only the string value matters to lookups; renaming the constant is harmless, but changing
     * the string changes the key that every user of it reads.
     */
    public static final String MESSAGE_SWITCH = "message_notification_is_open";

    public static int siteId = 1;
    /**
     * Holds two codes joined by '@' in a single string.
     */
    public static String messageType = "701@702";

    /**
     * Same value as HttpCode.OK, the HTTP success status; this one is final and can serve as a
     * switch case label, while HttpCode.OK cannot.
     */
    public static final int REQ_OK = 200;

    /**
     * app下载存储文件名称
     */
    public static final String destFileName = "jingle.apk";

    /**
     * APP下载目录
     * @param context
     * @return
     */
    public static String destFileDir(Context context) {
        // Returns the same relative path for every context, and the context is not read; combined
        // with destFileName it gives "sdcard/jingle/jingle.apk".
        return "sdcard/jingle/";
    }

    /**
     * URL地址
     */
    public static class URL {
        /**
         * Holds a response text, not an address; it sits under URL only by grouping.
         */
        public static String INVALID_TOKEN = "token无效";

        /**
         * 服务器域名
         */
        public static class Server {
            /**
             * The system property "jlxr.server" overrides the built-in base when it is set before
             * Server is first loaded. The value needs a trailing slash because paths are appended
             * without one: base "B/" yields API_URL "B/api/".
             */
            public static String MAIN_URL = System.getProperty("jlxr.server", "https://media.example/");
            public static String SERVER_FILE = "";

            /**
             * Computed once from MAIN_URL when the class initializes; assigning MAIN_URL
             * afterwards changes neither this nor any Api endpoint.
             */
            public static String API_URL = MAIN_URL + "api/";

        }

        /**
         * 文件服务器地址
         */
        public static class FileServer {

            /**
             * Copies SERVER_FILE when FileServer initializes; later changes to SERVER_FILE are not
             * picked up.
             */
            public static String UPLOAD_IMG = Server.SERVER_FILE;

            //图片下载地址
            public static String DOWNLOAD_PIC_PATH = "";

            /**
             * Field initializers and the static block run in source order, so this takes
             * DOWNLOAD_PIC_PATH's initializer value, not what the block below assigns.
             */
            @Deprecated
            public static String UPLOAD_LOG = DOWNLOAD_PIC_PATH + "";

            static {
                // Runs once, when FileServer is first used; an isDebug outside 0 to 2 leaves
                // DOWNLOAD_PIC_PATH at its initializer value.
                if (Config.isDebug == 0) {
                    DOWNLOAD_PIC_PATH = "";
                } else if (Config.isDebug == 1) {
                    DOWNLOAD_PIC_PATH = "";
                } else if (Config.isDebug == 2) {
                    DOWNLOAD_PIC_PATH = "";
                }
            }
        }

        /**
         * 客户端接口
         */
        public static class Api {
            /**
             * Referencing any Api field initializes Server first, so each endpoint is fixed when
             * Api loads; e.g. getVersion becomes MAIN_URL + "api/common/cmsVersionUpdate".
             */
            public static String getVersion = Server.API_URL + "common/cmsVersionUpdate";
            /**
             * 电视直播详情
             */
            public static String tvShowDetail = Server.API_URL + "media/tvShowDetail";

            public static String dictList = Server.API_URL + "common/dictList";
            /**
             * Password login and SMS-code login use separate endpoints, LOGIN and SMS_LOGIN, both
             * under user/.
             */
            public static String LOGIN = Server.API_URL + "user/login";
            public static String RESET_PASSWORD = Server.API_URL + "user/resetPassword";
            public static String SEND_SMS = Server.API_URL + "user/sendSms";
            public static String SMS_LOGIN = Server.API_URL + "user/smsLogin";
            /**
             * 获取全部地方站点列表
             */
            public static String indexNodeList = Server.API_URL + "node/indexNodeList";
            public static String columnDetail = Server.API_URL + "node/columnDetail";
            /**
             * 修改密码
             */
            public static String UPDATE_PASSWORD = Server.API_URL + "user/updatePassword";
            public static String UPDATE_USERINFO = Server.API_URL + "user/updateUserInfo";
            /**
             * 上传头像
             */
            public static String UPLOAD_USERAVATAR = Server.API_URL + "upload/uploadUserAvatar";
            /**
             * Three upload endpoints share the upload/ prefix: avatar, image and, further down,
             * video.
             */
            public static String upload_image = Server.API_URL + "upload/upload_image";
            public static String LIVE_LIST = Server.API_URL + "live/list";

            /**
             * 上传视频
             */
            public static String upload_video = Server.API_URL + "upload/upload_video";
            /**
             * userRegister and verifyUsername are separate calls; nothing here enforces calling
             * one before the other.
             */
            public static String userRegister = Server.API_URL + "user/userRegister";
            public static String verifyUsername = Server.API_URL + "user/verifyUsername";
            public static String PAPER_DETAIL = Server.API_URL + "media/paperDetail";
            public static String PUBLIC_SET = Server.API_URL + "common/publicSet";
            public static String WATCH_LONG_SAVE = Server.API_URL + "common/watchLongSave";

            public static String MEDIA_LIST = Server.API_URL + "media/list";
            /**
             * The name and path differ: MEDIA_GROUP_LIST resolves to media/listArray.
             */
            public static String MEDIA_GROUP_LIST = Server.API_URL + "media/listArray";
            public static String channelMore = Server.API_URL + "media/channelMore";
            public static String vodShowMore = Server.API_URL + "media/vodShowMore";
            public static String paperMore = Server.API_URL + "media/paperMore";
            /**
             * 媒体首页
             */
            public static String MEDIA_HOME = Server.API_URL + "media/home";
            public static String vodShowCaseList = Server.API_URL + "media/vodShowCaseList";

            /*文章list*/
            public static String ARTICLE_LIST = Server.API_URL + "article/list";
            /*图文list*/
            public static String ARTICLE_LIST_TEXT = Server.API_URL + "article/listText";
            //获取瀑布流
            public static String listwaterfall = Server.API_URL + "article/listwaterfall";

            public static String allowLive = Server.API_URL + "live/allowLive";
            public static String liveFinish = Server.API_URL + "live/liveFinish";

            /*积分规则*/
            public static String RULE_LIST = Server.API_URL + "integral/ruleList";
            /*实名认证*/
            public static String autonymSelect = Server.API_URL + "my/autonymSelect";
            public static String autonymUpdate = Server.API_URL + "my/autonymUpdate";

            /**
             * 项目意见 调研
             */
            public static String cmsUserVoteOptionList = Server.API_URL + "common/cmsUserVoteOptionList";
            /**
             * 用户调查问卷
             */
            public static String cmsUserVote = Server.API_URL + "common/cmsUserVote";
            /**
             * 获取描述内容
             */
            public static String cmsUserVoteDes = Server.API_URL + "common/cmsUserVoteDes";

            /**
             * The name and path differ: INDEX_LIST resolves to article/indexStick.
             */
            public static String INDEX_LIST = Server.API_URL + "article/indexStick";
            public static String ARTICLE_DETAILS = Server.API_URL + "article/details";
            public static String POLITICAL_LIST = Server.API_URL + "political/politicalList";
            public static String POLITICAL = Server.API_URL + "political/politicalget";

            /*专题*/
            public static String specialList = Server.API_URL + "article/specialList";
            /*相关文章*/
            public static String correlationList = Server.API_URL + "article/correlationList";
            /*评论列表*/
            public static String getCommentList = Server.API_URL + "article/commentList";
            //直播评论列表
            public static String live_commentList = Server.API_URL + "live/commentList";
            //直播点赞
            public static String live_praise = Server.API_URL + "live/praise";
            /**
             * 收藏操作
             */
            public static String FAVORITE = Server.API_URL + "my/favoriteSave";
            //点赞操作
            public static String praiseSave = Server.API_URL + "my/praiseSave";
            /**
             * 获取收藏列表
             */
            public static String FAVORITE_LIST = Server.API_URL + "my/favorite";
            //我的赞列表
            public static String praiseList = Server.API_URL + "my/praiseList";

            /**
             * 提交留言
             */
            public static String guestbookSave = Server.API_URL + "my/guestbookSave";
            /**
             * 提交评论
             */
            public static String submitComment = Server.API_URL + "my/commentSave";
            /**
             * 获取评论列表
             */
            public static String commentList = Server.API_URL + "my/commentList";
            //文章操作
            public static String TO_OPER = Server.API_URL + "my/toArticleOper";

            //圈子列表
            public static String circlesList = Server.API_URL + "circles/circlesList";
            //圈子详情
            public static String circlesDetails = Server.API_URL + "circles/circlesDetails";
            //圈子点赞
            public static String praiseCirclesSave = Server.API_URL + "circles/praiseCirclesSave";
            //圈子点赞列表
            public static String praiseCirclesList = Server.API_URL + "circles/praiseCirclesList";
            //活动列表
            public static String activityCirclesList = Server.API_URL + "circles/activityCirclesList";
            //活动详情
            public static String activityCirclesDetails = Server.API_URL + "circles/activityCirclesSelect";
            //圈子评论列表
            public static String commentCirlesList = Server.API_URL + "circles/commentCirlesList";
            //活动种子保存
            public static String activitySeedSave = Server.API_URL + "circles/activitySeedSave";

            //订阅站点列表
            public static String subscriptionList = Server.API_URL + "node/subscriptionList";

            //需求菜单
            public static String needMenuList = Server.API_URL + "circles/needMenuList";
            //需求保存
            public static String needSave = Server.API_URL + "circles/needSave";
            //志愿保存
            public static String volunteerSave = Server.API_URL + "circles/volunteerSave";
            //志愿更新
            public static String volunteerUpdate = Server.API_URL + "circles/volunteerUpdate";
            //爱城市保存
            public static String circlesSave = Server.API_URL + "circles/circlesSave";
            //城市生活保存
            public static String cityLifeSave = Server.API_URL + "circles/cityLifeSave";
            //城市列表
            public static String cityLifeList = Server.API_URL + "circles/cityLifeList";
            //城市详情
            public static String cityLifeDetails = Server.API_URL + "circles/cityLifeDetails";
            //我的志愿
            public static String volunteerSelect = Server.API_URL + "circles/volunteerSelect";
            //站点栏目列表
            public static String columnList = Server.API_URL + "node/columnList";
            //保存订阅站点
            public static String subscriptionNodeSave = Server.API_URL + "node/subscriptionNodeSaveNew";
            //未读粉丝信息数量
            public static String fansCount = Server.API_URL + "my/fansCount";
            //未读关注信息数量
            public static String attentionCount = Server.API_URL + "my/attentionCount";
            //未读我的圈子评论数量
            public static String circlesCount = Server.API_URL + "my/circlesCount";
            //电话问政
            public static String telephoneList = Server.API_URL + "political/telephoneList";
            //网络问政排行
            public static String feedbackRanking = Server.API_URL + "political/feedbackRanking";
            //部门列表
            public static String orgList = Server.API_URL + "political/orgList";
            //网络问政提交
            public static String transactionSave = Server.API_URL + "political/transactionSave";
            //网络问政列表
            public static String transactionList = Server.API_URL + "political/transactionList";
            //网络问政详情
            public static String transactionDetails = Server.API_URL + "political/transactionDetails";
            //签到信息
            public static String signIndex = Server.API_URL + "integral/signIndex";
            //积分签到
            public static String integralSave = Server.API_URL + "integral/integralSave";
            //抽奖奖品列表
            public static String drawPrizeList = Server.API_URL + "integral/drawPrizeList";
            //中奖纪录
            public static String drawWinList = Server.API_URL + "integral/drawWinList";
            //享村列表
            public static String listvillages = Server.API_URL + "article/listvillages";
            //转盘
            public static String drawSave = Server.API_URL + "integral/drawSave";
            //广告信息
            public static String info = Server.API_URL + "ad/info";
            //获取首页栏目信息
            public static String INDEX_HOME = Server.API_URL + "home/index";
            //获取我的页面配置
            public static String whiteColours = Server.API_URL + "common/whiteColours";

            //优惠券列表
            public static String shoplist = Server.API_URL + "goods/couponList";
            //我的优惠券列表
            public static String myCouponList = Server.API_URL + "goods/myCouponList";
            //领取优惠券
            public static String shopdeal = Server.API_URL + "goods/deal";

            /*上传访问日志*/
            public static String visitLogSave = Server.API_URL + "common/visitLogSave";

            /*检查token是否有效*/
            public static String userTokenVerify = Server.API_URL + "user/userTokenVerify";

            /*直播详情*/
            public static String liveDetails = Server.API_URL + "live/details";

            //第三方登录绑定
            public static String tripartiteLoginBinding = Server.API_URL + "user/userThirdPartyBindRegister";
            //第三方登录
            public static String userThirdPartyLogin = Server.API_URL + "user/userThirdPartyLogin";
            //第三方登录解绑
            public static String tripartiteLoginUntie = Server.API_URL + "tripartiteLoginUntie";

            //获取上级站点信息
            public static String indexParentNodeInfo = Server.API_URL + "home/indexParentNodeInfo";

        }

        /**
         *  电话问政地址
         */
        public static class PhoneWeb {
        }


    }


    /**
     * js回调参数
     */
    public static final class WebJsType {
    }


    /**
     * http请求参数
     */
    public static class HttpCode {
        /**
         * 正常响应
         */
        public static int OK = 200;

    }

    /**
     * 性别类型参数
     */
    public static final class Sex {
        /**
         * 男
         */
        public static final int Male = 1;
        /**
         * 女性
         */
        public static final int Female = 2;
    }

    /**
     * Declares no members, like PhoneWeb and WebJsType above.
     */
    public static final class AgreeUrl {
    }

    /**
     * Each size is 1024 times the previous one and held in a long so the larger ones fit: _1KB
     * 1024, _1MB 1048576, _1GB 1073741824, _1TB 1099511627776, _1PB 1125899906842624. The products
     * are computed once, so reassigning _1B later does not rescale them.
     */
    public static class Bytes {
        /**
         * byte
         */
        public static long _1B = 1;
        /**
         * KB
         */
        public static long _1KB = 1 * 1024 * _1B;
        /**
         * MB
         */
        public static long _1MB = 1 * 1024 * _1KB;
        /**
         * GB
         */
        public static long _1GB = 1 * 1024 * _1MB;
        /**
         * TB
         */
        public static long _1TB = 1 * 1024 * _1GB;
        /**
         * PB
         */
        public static long _1PB = 1 * 1024 * _1TB;
    }


    /**
     * Codes 1 and 2 are non-final static ints, so they cannot be used as switch case labels,
     * unlike Sex.Male and Sex.Female.
     */
    public static class PayType {
        /**
         * 支付宝支付
         */
        public static int ALIPAY = 1;
        /**
         * 微信支付
         */
        public static int WXPAY = 2;
    }
}
