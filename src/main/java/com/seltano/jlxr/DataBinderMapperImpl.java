/*
 * Builds data-binding objects for this app's layouts. getDataBinder turns a layout resource id
 * into a private number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * one tag string accepted for that layout, and then constructs the matching binding class or
 * throws. getLayoutId works in the other direction, from a tag string to an R.layout id, through
 * the InnerLayoutIdLookup map, and convertBrIdToString reads InnerBrLookup. All three tables are
 * filled once in static initializers and are only read afterwards. collectDependencies returns one
 * more mapper, from the base adapters library.
 */
package com.seltano.jlxr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.databinding.ActivityAboutBindingImpl;
import com.seltano.jlxr.databinding.ActivityAccreditedInstitutionBindingImpl;
import com.seltano.jlxr.databinding.ActivityApplyLiveBindingImpl;
import com.seltano.jlxr.databinding.ActivityAskQuestionsBindingImpl;
import com.seltano.jlxr.databinding.ActivityChannelMoreBindingImpl;
import com.seltano.jlxr.databinding.ActivityChooseDpBindingImpl;
import com.seltano.jlxr.databinding.ActivityCityLifeDetailBindingImpl;
import com.seltano.jlxr.databinding.ActivityCitylifeBindingImpl;
import com.seltano.jlxr.databinding.ActivityCodeLoginBindingImpl;
import com.seltano.jlxr.databinding.ActivityColumnBindingImpl;
import com.seltano.jlxr.databinding.ActivityCommentBindingImpl;
import com.seltano.jlxr.databinding.ActivityCountryDetailBindingImpl;
import com.seltano.jlxr.databinding.ActivityCouponBindingImpl;
import com.seltano.jlxr.databinding.ActivityCouponCodeBindingImpl;
import com.seltano.jlxr.databinding.ActivityCouponDetailsBindingImpl;
import com.seltano.jlxr.databinding.ActivityCunNewsBindingImpl;
import com.seltano.jlxr.databinding.ActivityEnterpriseBindingImpl;
import com.seltano.jlxr.databinding.ActivityFeedbackBindingImpl;
import com.seltano.jlxr.databinding.ActivityFoodStampsBindingImpl;
import com.seltano.jlxr.databinding.ActivityForgetPassword2BindingImpl;
import com.seltano.jlxr.databinding.ActivityForgetPasswordBindingImpl;
import com.seltano.jlxr.databinding.ActivityGovernmentBindingImpl;
import com.seltano.jlxr.databinding.ActivityHotPeopleListBindingImpl;
import com.seltano.jlxr.databinding.ActivityHuoDongBindingImpl;
import com.seltano.jlxr.databinding.ActivityHuoDongDetailBindingImpl;
import com.seltano.jlxr.databinding.ActivityImgColumnBindingImpl;
import com.seltano.jlxr.databinding.ActivityIntegralRulesBindingImpl;
import com.seltano.jlxr.databinding.ActivityInvitationBindingImpl;
import com.seltano.jlxr.databinding.ActivityLeLinkBindingImpl;
import com.seltano.jlxr.databinding.ActivityLifeCircleDetailBindingImpl;
import com.seltano.jlxr.databinding.ActivityLifeVideoPlayBindingImpl;
import com.seltano.jlxr.databinding.ActivityLiveBindingImpl;
import com.seltano.jlxr.databinding.ActivityLiveListBindingImpl;
import com.seltano.jlxr.databinding.ActivityLiveLookBackBindingImpl;
import com.seltano.jlxr.databinding.ActivityLivePlayBindingImpl;
import com.seltano.jlxr.databinding.ActivityLiveVideoBindingImpl;
import com.seltano.jlxr.databinding.ActivityLoginBindingImpl;
import com.seltano.jlxr.databinding.ActivityMainBindingImpl;
import com.seltano.jlxr.databinding.ActivityMoreLiveBindingImpl;
import com.seltano.jlxr.databinding.ActivityMoreMediaBindingImpl;
import com.seltano.jlxr.databinding.ActivityMoreServiceBindingImpl;
import com.seltano.jlxr.databinding.ActivityMovieBindingImpl;
import com.seltano.jlxr.databinding.ActivityMusicListBindingImpl;
import com.seltano.jlxr.databinding.ActivityMyBigphotoBindingImpl;
import com.seltano.jlxr.databinding.ActivityMyBindingImpl;
import com.seltano.jlxr.databinding.ActivityMyCollectBindingImpl;
import com.seltano.jlxr.databinding.ActivityMyCouponsBindingImpl;
import com.seltano.jlxr.databinding.ActivityMyFansBindingImpl;
import com.seltano.jlxr.databinding.ActivityMyFollowsBindingImpl;
import com.seltano.jlxr.databinding.ActivityMyLikeBindingImpl;
import com.seltano.jlxr.databinding.ActivityMyLiveListBindingImpl;
import com.seltano.jlxr.databinding.ActivityMyPhotoListBindingImpl;
import com.seltano.jlxr.databinding.ActivityNewsBindingImpl;
import com.seltano.jlxr.databinding.ActivityNewsColumBindingImpl;
import com.seltano.jlxr.databinding.ActivityOfficialPeopleDetailsBindingImpl;
import com.seltano.jlxr.databinding.ActivityOnDemandBindingImpl;
import com.seltano.jlxr.databinding.ActivityOrganBindingImpl;
import com.seltano.jlxr.databinding.ActivityOutherBindingImpl;
import com.seltano.jlxr.databinding.ActivityPaperListBindingImpl;
import com.seltano.jlxr.databinding.ActivityPeopleQueryBindingImpl;
import com.seltano.jlxr.databinding.ActivityPerfectBindingImpl;
import com.seltano.jlxr.databinding.ActivityPublicBlogBindingImpl;
import com.seltano.jlxr.databinding.ActivityPublishCircleBindingImpl;
import com.seltano.jlxr.databinding.ActivityPushCityLifeBindingImpl;
import com.seltano.jlxr.databinding.ActivityPushLiveBindingImpl;
import com.seltano.jlxr.databinding.ActivityQuestionsBindingImpl;
import com.seltano.jlxr.databinding.ActivityRadioPlayBindingImpl;
import com.seltano.jlxr.databinding.ActivityRankingBindingImpl;
import com.seltano.jlxr.databinding.ActivityRealNameConfirmBindingImpl;
import com.seltano.jlxr.databinding.ActivityRegisterBindingImpl;
import com.seltano.jlxr.databinding.ActivityRegisterVolunteersBindingImpl;
import com.seltano.jlxr.databinding.ActivityRejectedBindingImpl;
import com.seltano.jlxr.databinding.ActivityReviewBindingImpl;
import com.seltano.jlxr.databinding.ActivitySearchBindingImpl;
import com.seltano.jlxr.databinding.ActivitySetupBindingImpl;
import com.seltano.jlxr.databinding.ActivityShoppingMallBindingImpl;
import com.seltano.jlxr.databinding.ActivityShortVideoPlayBindingImpl;
import com.seltano.jlxr.databinding.ActivitySmallVideoBindingImpl;
import com.seltano.jlxr.databinding.ActivitySpeakBindingImpl;
import com.seltano.jlxr.databinding.ActivitySpecialBindingImpl;
import com.seltano.jlxr.databinding.ActivitySubscribeListBindingImpl;
import com.seltano.jlxr.databinding.ActivitySuggestionDetailBindingImpl;
import com.seltano.jlxr.databinding.ActivityTaskCenterBindingImpl;
import com.seltano.jlxr.databinding.ActivityThreeCheckPhoneBindingImpl;
import com.seltano.jlxr.databinding.ActivityTimeShiftBindingImpl;
import com.seltano.jlxr.databinding.ActivityTravelFoodBindingImpl;
import com.seltano.jlxr.databinding.ActivityTvPlayBindingImpl;
import com.seltano.jlxr.databinding.ActivityTvseriesBindingImpl;
import com.seltano.jlxr.databinding.ActivityUserAgreementBindingImpl;
import com.seltano.jlxr.databinding.ActivityUserInfoBindingImpl;
import com.seltano.jlxr.databinding.ActivityVideoDetailBindingImpl;
import com.seltano.jlxr.databinding.ActivityVideoListBindingImpl;
import com.seltano.jlxr.databinding.ActivityVideoWebViewBindingImpl;
import com.seltano.jlxr.databinding.ActivityVillageNewsBindingImpl;
import com.seltano.jlxr.databinding.ActivityVillagesAndTownsBindingImpl;
import com.seltano.jlxr.databinding.ActivityVoteBindingImpl;
import com.seltano.jlxr.databinding.ActivityWebViewBindingImpl;
import com.seltano.jlxr.databinding.ActivityWebshopBindingImpl;
import com.seltano.jlxr.databinding.ActivityWonderfulCityBindingImpl;
import com.seltano.jlxr.databinding.ActivityXdsColumnBindingImpl;
import com.seltano.jlxr.databinding.ActivityZtDetailBindingImpl;
import com.seltano.jlxr.databinding.FragmentBannerBindingImpl;
import com.seltano.jlxr.databinding.FragmentBusinessBindingImpl;
import com.seltano.jlxr.databinding.FragmentCityLifeBindingImpl;
import com.seltano.jlxr.databinding.FragmentCountryBindingImpl;
import com.seltano.jlxr.databinding.FragmentCountyBindingImpl;
import com.seltano.jlxr.databinding.FragmentCountyOtherBindingImpl;
import com.seltano.jlxr.databinding.FragmentDepartmentBindingImpl;
import com.seltano.jlxr.databinding.FragmentFoodBindingImpl;
import com.seltano.jlxr.databinding.FragmentGovernmentBindingImpl;
import com.seltano.jlxr.databinding.FragmentHomeBindingImpl;
import com.seltano.jlxr.databinding.FragmentHtmlBindingImpl;
import com.seltano.jlxr.databinding.FragmentIndexBindingImpl;
import com.seltano.jlxr.databinding.FragmentMediaBindingImpl;
import com.seltano.jlxr.databinding.FragmentMovieBindingImpl;
import com.seltano.jlxr.databinding.FragmentMusicBindingImpl;
import com.seltano.jlxr.databinding.FragmentMusicOperaBindingImpl;
import com.seltano.jlxr.databinding.FragmentMyBindingImpl;
import com.seltano.jlxr.databinding.FragmentNetMediaBindingImpl;
import com.seltano.jlxr.databinding.FragmentNewBindingImpl;
import com.seltano.jlxr.databinding.FragmentNewImgBindingImpl;
import com.seltano.jlxr.databinding.FragmentNoticeBindingImpl;
import com.seltano.jlxr.databinding.FragmentOfficialPeopleBindingImpl;
import com.seltano.jlxr.databinding.FragmentPolicyBindingImpl;
import com.seltano.jlxr.databinding.FragmentServiceBindingImpl;
import com.seltano.jlxr.databinding.FragmentShortVideoBindingImpl;
import com.seltano.jlxr.databinding.FragmentSuggestioneBindingImpl;
import com.seltano.jlxr.databinding.FragmentTownshipBindingImpl;
import com.seltano.jlxr.databinding.FragmentTownshipGovernmentBindingImpl;
import com.seltano.jlxr.databinding.FragmentTvBindingImpl;
import com.seltano.jlxr.databinding.FragmentVoteBindingImpl;
import com.seltano.jlxr.databinding.FragmentVoteRankingBindingImpl;
import com.seltano.jlxr.databinding.FragmentVoteRulesBindingImpl;
import com.seltano.jlxr.databinding.FragmentWorkTelBindingImpl;
import com.seltano.jlxr.databinding.HomeTopIncoldBindingImpl;
import com.seltano.jlxr.databinding.LayoutTitleBarBackBindingImpl;
import com.seltano.jlxr.databinding.LayoutTitleBarTextBindingImpl;
import com.seltano.jlxr.databinding.LayoutTitleBindingImpl;
import com.seltano.jlxr.databinding.LayoutTitleRightBindingImpl;
import com.seltano.jlxr.databinding.LayoutTitleShareBindingImpl;
import com.seltano.jlxr.databinding.LayoutTitleThemeBindingImpl;
import com.seltano.jlxr.databinding.LayoutTitleWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of DataBinderMapper with no instance fields, so any two instances answer every call the
 * same way, and each answer comes from the static tables and switch below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run from 1 to 142 with no gaps or repeats, one per layout. They start at
   * 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a
   * layout it does not handle. Setting any constant to 0 would make its layout return null instead
   * of a binding.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * The table and the case labels both refer to these constants by name, so the values only need
   * to stay distinct and above 0. A duplicated value would not compile, because Java rejects two
   * equal constant case labels in one switch.
   */
  private static final int LAYOUT_ACTIVITYACCREDITEDINSTITUTION = 2;

  private static final int LAYOUT_ACTIVITYAPPLYLIVE = 3;

  private static final int LAYOUT_ACTIVITYASKQUESTIONS = 4;

  private static final int LAYOUT_ACTIVITYCHANNELMORE = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEDP = 6;

  /**
   * The numbers follow the sorted order of the layout names. activity_city_life_detail gets 7 and
   * activity_citylife gets 8 because the underscore character sorts before the letter l.
   */
  private static final int LAYOUT_ACTIVITYCITYLIFEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCITYLIFE = 8;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 9;

  private static final int LAYOUT_ACTIVITYCOLUMN = 10;

  private static final int LAYOUT_ACTIVITYCOMMENT = 11;

  private static final int LAYOUT_ACTIVITYCOUNTRYDETAIL = 12;

  private static final int LAYOUT_ACTIVITYCOUPON = 13;

  private static final int LAYOUT_ACTIVITYCOUPONCODE = 14;

  private static final int LAYOUT_ACTIVITYCOUPONDETAILS = 15;

  private static final int LAYOUT_ACTIVITYCUNNEWS = 16;

  private static final int LAYOUT_ACTIVITYENTERPRISE = 17;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 18;

  private static final int LAYOUT_ACTIVITYFOODSTAMPS = 19;

  /**
   * activity_forget_password takes 20 and activity_forget_password2 takes 21, which is the sorted
   * name order, although the imports list the 2 variant first. Renumbering the two would change
   * nothing, since both uses go through these names.
   */
  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 20;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD2 = 21;

  private static final int LAYOUT_ACTIVITYGOVERNMENT = 22;

  private static final int LAYOUT_ACTIVITYHOTPEOPLELIST = 23;

  private static final int LAYOUT_ACTIVITYHUODONG = 24;

  private static final int LAYOUT_ACTIVITYHUODONGDETAIL = 25;

  private static final int LAYOUT_ACTIVITYIMGCOLUMN = 26;

  private static final int LAYOUT_ACTIVITYINTEGRALRULES = 27;

  private static final int LAYOUT_ACTIVITYINVITATION = 28;

  private static final int LAYOUT_ACTIVITYLELINK = 29;

  private static final int LAYOUT_ACTIVITYLIFECIRCLEDETAIL = 30;

  private static final int LAYOUT_ACTIVITYLIFEVIDEOPLAY = 31;

  private static final int LAYOUT_ACTIVITYLIVE = 32;

  private static final int LAYOUT_ACTIVITYLIVELIST = 33;

  private static final int LAYOUT_ACTIVITYLIVELOOKBACK = 34;

  private static final int LAYOUT_ACTIVITYLIVEPLAY = 35;

  private static final int LAYOUT_ACTIVITYLIVEVIDEO = 36;

  /**
   * activity_login (37) and activity_code_login (9) are separate entries with separate binding
   * classes. A root view from one of them cannot be bound as the other.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 37;

  private static final int LAYOUT_ACTIVITYMAIN = 38;

  private static final int LAYOUT_ACTIVITYMORELIVE = 39;

  private static final int LAYOUT_ACTIVITYMOREMEDIA = 40;

  private static final int LAYOUT_ACTIVITYMORESERVICE = 41;

  private static final int LAYOUT_ACTIVITYMOVIE = 42;

  private static final int LAYOUT_ACTIVITYMUSICLIST = 43;

  /**
   * The activity_my family takes 44 to 52. activity_my itself sorts before activity_my_bigphoto
   * because it is a prefix of the longer names.
   */
  private static final int LAYOUT_ACTIVITYMY = 44;

  private static final int LAYOUT_ACTIVITYMYBIGPHOTO = 45;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 46;

  private static final int LAYOUT_ACTIVITYMYCOUPONS = 47;

  private static final int LAYOUT_ACTIVITYMYFANS = 48;

  private static final int LAYOUT_ACTIVITYMYFOLLOWS = 49;

  private static final int LAYOUT_ACTIVITYMYLIKE = 50;

  private static final int LAYOUT_ACTIVITYMYLIVELIST = 51;

  private static final int LAYOUT_ACTIVITYMYPHOTOLIST = 52;

  /**
   * activity_news (53) and activity_news_colum (54) are distinct entries. The spelling colum is
   * used as it stands, in the constant, the tag and the class name alike.
   */
  private static final int LAYOUT_ACTIVITYNEWS = 53;

  private static final int LAYOUT_ACTIVITYNEWSCOLUM = 54;

  private static final int LAYOUT_ACTIVITYOFFICIALPEOPLEDETAILS = 55;

  private static final int LAYOUT_ACTIVITYONDEMAND = 56;

  private static final int LAYOUT_ACTIVITYORGAN = 57;

  private static final int LAYOUT_ACTIVITYOUTHER = 58;

  private static final int LAYOUT_ACTIVITYPAPERLIST = 59;

  private static final int LAYOUT_ACTIVITYPEOPLEQUERY = 60;

  private static final int LAYOUT_ACTIVITYPERFECT = 61;

  private static final int LAYOUT_ACTIVITYPUBLICBLOG = 62;

  private static final int LAYOUT_ACTIVITYPUBLISHCIRCLE = 63;

  private static final int LAYOUT_ACTIVITYPUSHCITYLIFE = 64;

  private static final int LAYOUT_ACTIVITYPUSHLIVE = 65;

  private static final int LAYOUT_ACTIVITYQUESTIONS = 66;

  private static final int LAYOUT_ACTIVITYRADIOPLAY = 67;

  private static final int LAYOUT_ACTIVITYRANKING = 68;

  private static final int LAYOUT_ACTIVITYREALNAMECONFIRM = 69;

  private static final int LAYOUT_ACTIVITYREGISTER = 70;

  private static final int LAYOUT_ACTIVITYREGISTERVOLUNTEERS = 71;

  private static final int LAYOUT_ACTIVITYREJECTED = 72;

  private static final int LAYOUT_ACTIVITYREVIEW = 73;

  private static final int LAYOUT_ACTIVITYSEARCH = 74;

  private static final int LAYOUT_ACTIVITYSETUP = 75;

  private static final int LAYOUT_ACTIVITYSHOPPINGMALL = 76;

  private static final int LAYOUT_ACTIVITYSHORTVIDEOPLAY = 77;

  private static final int LAYOUT_ACTIVITYSMALLVIDEO = 78;

  private static final int LAYOUT_ACTIVITYSPEAK = 79;

  private static final int LAYOUT_ACTIVITYSPECIAL = 80;

  private static final int LAYOUT_ACTIVITYSUBSCRIBELIST = 81;

  private static final int LAYOUT_ACTIVITYSUGGESTIONDETAIL = 82;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 83;

  private static final int LAYOUT_ACTIVITYTHREECHECKPHONE = 84;

  private static final int LAYOUT_ACTIVITYTIMESHIFT = 85;

  private static final int LAYOUT_ACTIVITYTRAVELFOOD = 86;

  private static final int LAYOUT_ACTIVITYTVPLAY = 87;

  private static final int LAYOUT_ACTIVITYTVSERIES = 88;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 89;

  private static final int LAYOUT_ACTIVITYUSERINFO = 90;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 91;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 92;

  private static final int LAYOUT_ACTIVITYVIDEOWEBVIEW = 93;

  private static final int LAYOUT_ACTIVITYVILLAGENEWS = 94;

  private static final int LAYOUT_ACTIVITYVILLAGESANDTOWNS = 95;

  private static final int LAYOUT_ACTIVITYVOTE = 96;

  /**
   * activity_web_view (97) and activity_webshop (98) sort in this order because the underscore
   * precedes s. activity_video_web_view sits apart at 93.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 97;

  private static final int LAYOUT_ACTIVITYWEBSHOP = 98;

  private static final int LAYOUT_ACTIVITYWONDERFULCITY = 99;

  private static final int LAYOUT_ACTIVITYXDSCOLUMN = 100;

  /**
   * 101 is the last activity_ number. The fragment_ layouts continue from 102, so the ranges never
   * overlap.
   */
  private static final int LAYOUT_ACTIVITYZTDETAIL = 101;

  /**
   * The fragment_ layouts run from 102 to 134, in the same sorted-name order as the activities.
   */
  private static final int LAYOUT_FRAGMENTBANNER = 102;

  private static final int LAYOUT_FRAGMENTBUSINESS = 103;

  private static final int LAYOUT_FRAGMENTCITYLIFE = 104;

  private static final int LAYOUT_FRAGMENTCOUNTRY = 105;

  private static final int LAYOUT_FRAGMENTCOUNTY = 106;

  private static final int LAYOUT_FRAGMENTCOUNTYOTHER = 107;

  private static final int LAYOUT_FRAGMENTDEPARTMENT = 108;

  private static final int LAYOUT_FRAGMENTFOOD = 109;

  private static final int LAYOUT_FRAGMENTGOVERNMENT = 110;

  private static final int LAYOUT_FRAGMENTHOME = 111;

  private static final int LAYOUT_FRAGMENTHTML = 112;

  private static final int LAYOUT_FRAGMENTINDEX = 113;

  private static final int LAYOUT_FRAGMENTMEDIA = 114;

  private static final int LAYOUT_FRAGMENTMOVIE = 115;

  private static final int LAYOUT_FRAGMENTMUSIC = 116;

  private static final int LAYOUT_FRAGMENTMUSICOPERA = 117;

  private static final int LAYOUT_FRAGMENTMY = 118;

  private static final int LAYOUT_FRAGMENTNETMEDIA = 119;

  private static final int LAYOUT_FRAGMENTNEW = 120;

  private static final int LAYOUT_FRAGMENTNEWIMG = 121;

  private static final int LAYOUT_FRAGMENTNOTICE = 122;

  private static final int LAYOUT_FRAGMENTOFFICIALPEOPLE = 123;

  private static final int LAYOUT_FRAGMENTPOLICY = 124;

  private static final int LAYOUT_FRAGMENTSERVICE = 125;

  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 126;

  private static final int LAYOUT_FRAGMENTSUGGESTIONE = 127;

  private static final int LAYOUT_FRAGMENTTOWNSHIP = 128;

  private static final int LAYOUT_FRAGMENTTOWNSHIPGOVERNMENT = 129;

  private static final int LAYOUT_FRAGMENTTV = 130;

  private static final int LAYOUT_FRAGMENTVOTE = 131;

  private static final int LAYOUT_FRAGMENTVOTERANKING = 132;

  private static final int LAYOUT_FRAGMENTVOTERULES = 133;

  /**
   * 134 is the last fragment_ number. Only home_top_incold (135) and the seven layout_title
   * entries (136 to 142) follow it.
   */
  private static final int LAYOUT_FRAGMENTWORKTEL = 134;

  /**
   * home_top_incold is the only layout here whose name has none of the prefixes activity_,
   * fragment_ or layout_.
   */
  private static final int LAYOUT_HOMETOPINCOLD = 135;

  /**
   * The seven title-bar layouts take 136 to 142. layout_title comes first because it is a prefix
   * of the other six names.
   */
  private static final int LAYOUT_LAYOUTTITLE = 136;

  private static final int LAYOUT_LAYOUTTITLEBARBACK = 137;

  private static final int LAYOUT_LAYOUTTITLEBARTEXT = 138;

  private static final int LAYOUT_LAYOUTTITLERIGHT = 139;

  private static final int LAYOUT_LAYOUTTITLESHARE = 140;

  private static final int LAYOUT_LAYOUTTITLETHEME = 141;

  /**
   * 142 is the highest number and equals the count of layouts, which is also the capacity passed
   * to both lookup tables.
   */
  private static final int LAYOUT_LAYOUTTITLEWEB = 142;

  /**
   * Maps each R.layout id to its internal number, so the switch in getDataBinder can branch on the
   * small constants above. The capacity of 142 equals the number of put calls in the static block,
   * so filling it never has to grow the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(142);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // SparseIntArray keeps one value per key, so if two layouts ever shared an id, the later put
    // would replace the earlier one without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accredited_institution, LAYOUT_ACTIVITYACCREDITEDINSTITUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_live, LAYOUT_ACTIVITYAPPLYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_questions, LAYOUT_ACTIVITYASKQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_more, LAYOUT_ACTIVITYCHANNELMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_dp, LAYOUT_ACTIVITYCHOOSEDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_life_detail, LAYOUT_ACTIVITYCITYLIFEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_citylife, LAYOUT_ACTIVITYCITYLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_column, LAYOUT_ACTIVITYCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_detail, LAYOUT_ACTIVITYCOUNTRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_code, LAYOUT_ACTIVITYCOUPONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_details, LAYOUT_ACTIVITYCOUPONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cun_news, LAYOUT_ACTIVITYCUNNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise, LAYOUT_ACTIVITYENTERPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_stamps, LAYOUT_ACTIVITYFOODSTAMPS);
    // These two entries differ only in the trailing 2. Each maps to its own constant, so the
    // switch sends the two ids to separate tag checks.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password2, LAYOUT_ACTIVITYFORGETPASSWORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_government, LAYOUT_ACTIVITYGOVERNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_people_list, LAYOUT_ACTIVITYHOTPEOPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huo_dong, LAYOUT_ACTIVITYHUODONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huo_dong_detail, LAYOUT_ACTIVITYHUODONGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_img_column, LAYOUT_ACTIVITYIMGCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_rules, LAYOUT_ACTIVITYINTEGRALRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_le_link, LAYOUT_ACTIVITYLELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_circle_detail, LAYOUT_ACTIVITYLIFECIRCLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_video_play, LAYOUT_ACTIVITYLIFEVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_list, LAYOUT_ACTIVITYLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_look_back, LAYOUT_ACTIVITYLIVELOOKBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_play, LAYOUT_ACTIVITYLIVEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_video, LAYOUT_ACTIVITYLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Trace: R.layout.activity_main is stored with the value 38. In getDataBinder,
    // INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_main) then yields 38 and selects the
    // LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_live, LAYOUT_ACTIVITYMORELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_media, LAYOUT_ACTIVITYMOREMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_service, LAYOUT_ACTIVITYMORESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie, LAYOUT_ACTIVITYMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my, LAYOUT_ACTIVITYMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bigphoto, LAYOUT_ACTIVITYMYBIGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupons, LAYOUT_ACTIVITYMYCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_follows, LAYOUT_ACTIVITYMYFOLLOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_like, LAYOUT_ACTIVITYMYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_live_list, LAYOUT_ACTIVITYMYLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_photo_list, LAYOUT_ACTIVITYMYPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_colum, LAYOUT_ACTIVITYNEWSCOLUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_people_details, LAYOUT_ACTIVITYOFFICIALPEOPLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_demand, LAYOUT_ACTIVITYONDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organ, LAYOUT_ACTIVITYORGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outher, LAYOUT_ACTIVITYOUTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paper_list, LAYOUT_ACTIVITYPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_people_query, LAYOUT_ACTIVITYPEOPLEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect, LAYOUT_ACTIVITYPERFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_public_blog, LAYOUT_ACTIVITYPUBLICBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_circle, LAYOUT_ACTIVITYPUBLISHCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_city_life, LAYOUT_ACTIVITYPUSHCITYLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_live, LAYOUT_ACTIVITYPUSHLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions, LAYOUT_ACTIVITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radio_play, LAYOUT_ACTIVITYRADIOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_confirm, LAYOUT_ACTIVITYREALNAMECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_volunteers, LAYOUT_ACTIVITYREGISTERVOLUNTEERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rejected, LAYOUT_ACTIVITYREJECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_mall, LAYOUT_ACTIVITYSHOPPINGMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short_video_play, LAYOUT_ACTIVITYSHORTVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_small_video, LAYOUT_ACTIVITYSMALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speak, LAYOUT_ACTIVITYSPEAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special, LAYOUT_ACTIVITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_list, LAYOUT_ACTIVITYSUBSCRIBELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion_detail, LAYOUT_ACTIVITYSUGGESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_check_phone, LAYOUT_ACTIVITYTHREECHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_shift, LAYOUT_ACTIVITYTIMESHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel_food, LAYOUT_ACTIVITYTRAVELFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_play, LAYOUT_ACTIVITYTVPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tvseries, LAYOUT_ACTIVITYTVSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_web_view, LAYOUT_ACTIVITYVIDEOWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_village_news, LAYOUT_ACTIVITYVILLAGENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_villages_and_towns, LAYOUT_ACTIVITYVILLAGESANDTOWNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vote, LAYOUT_ACTIVITYVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webshop, LAYOUT_ACTIVITYWEBSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wonderful_city, LAYOUT_ACTIVITYWONDERFULCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xds_column, LAYOUT_ACTIVITYXDSCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zt_detail, LAYOUT_ACTIVITYZTDETAIL);
    // The fragment block starts here. Its entries map to 102 through 134 in the same order as the
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banner, LAYOUT_FRAGMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business, LAYOUT_FRAGMENTBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_life, LAYOUT_FRAGMENTCITYLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country, LAYOUT_FRAGMENTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_county, LAYOUT_FRAGMENTCOUNTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_county_other, LAYOUT_FRAGMENTCOUNTYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department, LAYOUT_FRAGMENTDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food, LAYOUT_FRAGMENTFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_government, LAYOUT_FRAGMENTGOVERNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_html, LAYOUT_FRAGMENTHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_opera, LAYOUT_FRAGMENTMUSICOPERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_media, LAYOUT_FRAGMENTNETMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new, LAYOUT_FRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_img, LAYOUT_FRAGMENTNEWIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_official_people, LAYOUT_FRAGMENTOFFICIALPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy, LAYOUT_FRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestione, LAYOUT_FRAGMENTSUGGESTIONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_township, LAYOUT_FRAGMENTTOWNSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_township_government, LAYOUT_FRAGMENTTOWNSHIPGOVERNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv, LAYOUT_FRAGMENTTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vote, LAYOUT_FRAGMENTVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vote_ranking, LAYOUT_FRAGMENTVOTERANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vote_rules, LAYOUT_FRAGMENTVOTERULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_tel, LAYOUT_FRAGMENTWORKTEL);
    // Entry 135. Its key is the only one not in the activity_, fragment_ or layout_ groups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_incold, LAYOUT_HOMETOPINCOLD);
    // The seven title layouts follow. Each gets its own number, even where one name extends
    // another, as with layout_title and layout_title_bar_back.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_back, LAYOUT_LAYOUTTITLEBARBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_text, LAYOUT_LAYOUTTITLEBARTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_right, LAYOUT_LAYOUTTITLERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_share, LAYOUT_LAYOUTTITLESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_theme, LAYOUT_LAYOUTTITLETHEME);
    // Last of the 142 entries. After the static block ends, the table is only read, through get in
    // the two getDataBinder methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_web, LAYOUT_LAYOUTTITLEWEB);
  }

  /**
   * Single-view lookup. A layout id that is not in the table returns null without touching the
   * view. For a known layout, the view must carry a non-null tag equal to that layout's one
   * accepted string: a match constructs a new binding from component and view, and a mismatch
   * throws IllegalArgumentException naming the layout and the tag found. Nothing is cached, so
   * each successful call returns a fresh binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.activity_about the table gives 1. For any int that was never put, including 0
    // itself, SparseIntArray.get returns its default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real entries. This test filters out unknown layouts and also skips
    // the tag read for them, so an unknown layout with an untagged view returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      // The view is only dereferenced for a known layout. A null view there fails on this call
      // with a NullPointerException before any tag check.
      final Object tag = view.getTag();
      // A missing tag ends the call here for all 142 layouts, with one shared message instead of
      // the per-layout message thrown in the cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and compares it with String.equals. That
      // comparison is case-sensitive and returns false for a tag that is not a String, such as an
      // Integer set through setTag, so such tags reach the throw, and their toString appears in
      // the message.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_about gives 1, so this case runs. The tag
        // "layout/activity_about_0" matches and a new ActivityAboutBindingImpl is returned, while
        // any other tag, for example "layout/activity_about_1", throws.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // The accepted string in every case is "layout/" plus the layout name plus "_0". A tag
        // that is valid for activity_about still throws here, because each case checks only
        // against the layout that was requested.
        case  LAYOUT_ACTIVITYACCREDITEDINSTITUTION: {
          if ("layout/activity_accredited_institution_0".equals(tag)) {
            return new ActivityAccreditedInstitutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accredited_institution is invalid. Received: " + tag);
        }
        // The message repeats the requested layout name, here activity_apply_live, together with
        // the tag actually present. A report shows both halves of the mismatch.
        case  LAYOUT_ACTIVITYAPPLYLIVE: {
          if ("layout/activity_apply_live_0".equals(tag)) {
            return new ActivityApplyLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKQUESTIONS: {
          if ("layout/activity_ask_questions_0".equals(tag)) {
            return new ActivityAskQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNELMORE: {
          if ("layout/activity_channel_more_0".equals(tag)) {
            return new ActivityChannelMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEDP: {
          if ("layout/activity_choose_dp_0".equals(tag)) {
            return new ActivityChooseDpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_dp is invalid. Received: " + tag);
        }
        // activity_city_life_detail and activity_citylife differ by underscores and a suffix.
        // Whole-string equality keeps "layout/activity_citylife_0" from being accepted here.
        case  LAYOUT_ACTIVITYCITYLIFEDETAIL: {
          if ("layout/activity_city_life_detail_0".equals(tag)) {
            return new ActivityCityLifeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_life_detail is invalid. Received: " + tag);
        }
        // ActivityCitylifeBindingImpl keeps the single word citylife from its layout name, unlike
        // ActivityCityLifeDetailBindingImpl in the previous case. Both are reached only through
        // their own constant.
        case  LAYOUT_ACTIVITYCITYLIFE: {
          if ("layout/activity_citylife_0".equals(tag)) {
            return new ActivityCitylifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_citylife is invalid. Received: " + tag);
        }
        // activity_code_login and activity_login build different binding classes. Passing the id
        // of one together with a root view inflated from the other ends in the throw below.
        case  LAYOUT_ACTIVITYCODELOGIN: {
          if ("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLUMN: {
          if ("layout/activity_column_0".equals(tag)) {
            return new ActivityColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYDETAIL: {
          if ("layout/activity_country_detail_0".equals(tag)) {
            return new ActivityCountryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_detail is invalid. Received: " + tag);
        }
        // activity_coupon, activity_coupon_code and activity_coupon_details share a prefix, but
        // the match is on the whole string. A view tagged "layout/activity_coupon_code_0" sent
        // with the activity_coupon id therefore throws here rather than being accepted.
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        // Reached only with the activity_coupon_code id (number 14). The shorter tag
        // "layout/activity_coupon_0" fails this check.
        case  LAYOUT_ACTIVITYCOUPONCODE: {
          if ("layout/activity_coupon_code_0".equals(tag)) {
            return new ActivityCouponCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_code is invalid. Received: " + tag);
        }
        // Number 15. The accepted string ends in details_0, so a view tagged for either shorter
        // coupon layout is rejected.
        case  LAYOUT_ACTIVITYCOUPONDETAILS: {
          if ("layout/activity_coupon_details_0".equals(tag)) {
            return new ActivityCouponDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUNNEWS: {
          if ("layout/activity_cun_news_0".equals(tag)) {
            return new ActivityCunNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cun_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISE: {
          if ("layout/activity_enterprise_0".equals(tag)) {
            return new ActivityEnterpriseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOODSTAMPS: {
          if ("layout/activity_food_stamps_0".equals(tag)) {
            return new ActivityFoodStampsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_stamps is invalid. Received: " + tag);
        }
        // Number 20, selected by the constant name rather than the value, so this pairing holds
        // even if the numbers are reordered. Only "layout/activity_forget_password_0" passes.
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        // Number 21. The 2 sits before the _0 suffix in the accepted string, which keeps it
        // distinct from the previous case's tag.
        case  LAYOUT_ACTIVITYFORGETPASSWORD2: {
          if ("layout/activity_forget_password2_0".equals(tag)) {
            return new ActivityForgetPassword2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password2 is invalid. Received: " + tag);
        }
        // activity_government has the same base word as fragment_government, which is number 110
        // with its own case further down. Each accepts only its own tag.
        case  LAYOUT_ACTIVITYGOVERNMENT: {
          if ("layout/activity_government_0".equals(tag)) {
            return new ActivityGovernmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_government is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTPEOPLELIST: {
          if ("layout/activity_hot_people_list_0".equals(tag)) {
            return new ActivityHotPeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_people_list is invalid. Received: " + tag);
        }
        // activity_huo_dong and activity_huo_dong_detail (next case) are matched exactly, so a
        // detail view passed with the shorter layout's id throws.
        case  LAYOUT_ACTIVITYHUODONG: {
          if ("layout/activity_huo_dong_0".equals(tag)) {
            return new ActivityHuoDongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_huo_dong is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUODONGDETAIL: {
          if ("layout/activity_huo_dong_detail_0".equals(tag)) {
            return new ActivityHuoDongDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_huo_dong_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMGCOLUMN: {
          if ("layout/activity_img_column_0".equals(tag)) {
            return new ActivityImgColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_img_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALRULES: {
          if ("layout/activity_integral_rules_0".equals(tag)) {
            return new ActivityIntegralRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATION: {
          if ("layout/activity_invitation_0".equals(tag)) {
            return new ActivityInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_le_link gives 29. The tag "layout/activity_le_link_0"
        // yields ActivityLeLinkBindingImpl, and any other tag throws IllegalArgumentException with
        // that tag in the message.
        case  LAYOUT_ACTIVITYLELINK: {
          if ("layout/activity_le_link_0".equals(tag)) {
            return new ActivityLeLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_le_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFECIRCLEDETAIL: {
          if ("layout/activity_life_circle_detail_0".equals(tag)) {
            return new ActivityLifeCircleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_circle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFEVIDEOPLAY: {
          if ("layout/activity_life_video_play_0".equals(tag)) {
            return new ActivityLifeVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_video_play is invalid. Received: " + tag);
        }
        // activity_live, activity_live_list, activity_live_look_back, activity_live_play and
        // activity_live_video take 32 to 36. The layoutId chooses the binding class, and the tag
        // only confirms that choice.
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        // Number 33. A view tagged "layout/activity_live_0" fails here, because the accepted
        // string carries the _list part.
        case  LAYOUT_ACTIVITYLIVELIST: {
          if ("layout/activity_live_list_0".equals(tag)) {
            return new ActivityLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVELOOKBACK: {
          if ("layout/activity_live_look_back_0".equals(tag)) {
            return new ActivityLiveLookBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_look_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEPLAY: {
          if ("layout/activity_live_play_0".equals(tag)) {
            return new ActivityLivePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEVIDEO: {
          if ("layout/activity_live_video_0".equals(tag)) {
            return new ActivityLiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_video is invalid. Received: " + tag);
        }
        // Number 37. The tag of activity_code_login is rejected here even though both names end in
        // login.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_main gives 38. A root tagged "layout/activity_main_0"
        // receives ActivityMainBindingImpl(component, view), and component is handed through
        // unchanged because this method never reads it.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORELIVE: {
          if ("layout/activity_more_live_0".equals(tag)) {
            return new ActivityMoreLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREMEDIA: {
          if ("layout/activity_more_media_0".equals(tag)) {
            return new ActivityMoreMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORESERVICE: {
          if ("layout/activity_more_service_0".equals(tag)) {
            return new ActivityMoreServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIE: {
          if ("layout/activity_movie_0".equals(tag)) {
            return new ActivityMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICLIST: {
          if ("layout/activity_music_list_0".equals(tag)) {
            return new ActivityMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
        }
        // First of the activity_my group (44 to 52). Only the exact tag "layout/activity_my_0"
        // passes, not those of activity_my_collect or activity_my_fans.
        case  LAYOUT_ACTIVITYMY: {
          if ("layout/activity_my_0".equals(tag)) {
            return new ActivityMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
        }
        // Number 45. The binding class is named ActivityMyBigphotoBindingImpl, after the layout
        // name bigphoto written as one word.
        case  LAYOUT_ACTIVITYMYBIGPHOTO: {
          if ("layout/activity_my_bigphoto_0".equals(tag)) {
            return new ActivityMyBigphotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bigphoto is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECT: {
          if ("layout/activity_my_collect_0".equals(tag)) {
            return new ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOUPONS: {
          if ("layout/activity_my_coupons_0".equals(tag)) {
            return new ActivityMyCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFANS: {
          if ("layout/activity_my_fans_0".equals(tag)) {
            return new ActivityMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFOLLOWS: {
          if ("layout/activity_my_follows_0".equals(tag)) {
            return new ActivityMyFollowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_follows is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLIKE: {
          if ("layout/activity_my_like_0".equals(tag)) {
            return new ActivityMyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_like is invalid. Received: " + tag);
        }
        // activity_my_live_list (51) and activity_live_list (33) both end in live_list, but their
        // tags differ in the my_ part, so neither can satisfy the other's check.
        case  LAYOUT_ACTIVITYMYLIVELIST: {
          if ("layout/activity_my_live_list_0".equals(tag)) {
            return new ActivityMyLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPHOTOLIST: {
          if ("layout/activity_my_photo_list_0".equals(tag)) {
            return new ActivityMyPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_photo_list is invalid. Received: " + tag);
        }
        // activity_news (53) and activity_news_colum (54, next case) are separate entries. A colum
        // view passed with the activity_news id throws here.
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCOLUM: {
          if ("layout/activity_news_colum_0".equals(tag)) {
            return new ActivityNewsColumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_colum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALPEOPLEDETAILS: {
          if ("layout/activity_official_people_details_0".equals(tag)) {
            return new ActivityOfficialPeopleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_people_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONDEMAND: {
          if ("layout/activity_on_demand_0".equals(tag)) {
            return new ActivityOnDemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_demand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGAN: {
          if ("layout/activity_organ_0".equals(tag)) {
            return new ActivityOrganBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_organ is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_outher gives 58. Only "layout/activity_outher_0"
        // yields ActivityOutherBindingImpl, and the name is matched exactly as spelled.
        case  LAYOUT_ACTIVITYOUTHER: {
          if ("layout/activity_outher_0".equals(tag)) {
            return new ActivityOutherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAPERLIST: {
          if ("layout/activity_paper_list_0".equals(tag)) {
            return new ActivityPaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEOPLEQUERY: {
          if ("layout/activity_people_query_0".equals(tag)) {
            return new ActivityPeopleQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_people_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERFECT: {
          if ("layout/activity_perfect_0".equals(tag)) {
            return new ActivityPerfectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perfect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICBLOG: {
          if ("layout/activity_public_blog_0".equals(tag)) {
            return new ActivityPublicBlogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_blog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHCIRCLE: {
          if ("layout/activity_publish_circle_0".equals(tag)) {
            return new ActivityPublishCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHCITYLIFE: {
          if ("layout/activity_push_city_life_0".equals(tag)) {
            return new ActivityPushCityLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_city_life is invalid. Received: " + tag);
        }
        // activity_push_live (65) and activity_push_city_life (64) share the push_ prefix. Each is
        // chosen through its own constant and checked against its own tag.
        case  LAYOUT_ACTIVITYPUSHLIVE: {
          if ("layout/activity_push_live_0".equals(tag)) {
            return new ActivityPushLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONS: {
          if ("layout/activity_questions_0".equals(tag)) {
            return new ActivityQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADIOPLAY: {
          if ("layout/activity_radio_play_0".equals(tag)) {
            return new ActivityRadioPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radio_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANKING: {
          if ("layout/activity_ranking_0".equals(tag)) {
            return new ActivityRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMECONFIRM: {
          if ("layout/activity_real_name_confirm_0".equals(tag)) {
            return new ActivityRealNameConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_confirm is invalid. Received: " + tag);
        }
        // activity_register (70) and activity_register_volunteers (71, next case) are matched
        // exactly, so a volunteers view sent with this id throws.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // Number 71. The message names activity_register_volunteers, which tells this failure
        // apart from one in the plain register case.
        case  LAYOUT_ACTIVITYREGISTERVOLUNTEERS: {
          if ("layout/activity_register_volunteers_0".equals(tag)) {
            return new ActivityRegisterVolunteersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_volunteers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREJECTED: {
          if ("layout/activity_rejected_0".equals(tag)) {
            return new ActivityRejectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rejected is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEW: {
          if ("layout/activity_review_0".equals(tag)) {
            return new ActivityReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGMALL: {
          if ("layout/activity_shopping_mall_0".equals(tag)) {
            return new ActivityShoppingMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_mall is invalid. Received: " + tag);
        }
        // activity_short_video_play (77) and activity_small_video (78) are unrelated entries.
        // fragment_short_video, number 126, also has its own case below.
        case  LAYOUT_ACTIVITYSHORTVIDEOPLAY: {
          if ("layout/activity_short_video_play_0".equals(tag)) {
            return new ActivityShortVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMALLVIDEO: {
          if ("layout/activity_small_video_0".equals(tag)) {
            return new ActivitySmallVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_small_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEAK: {
          if ("layout/activity_speak_0".equals(tag)) {
            return new ActivitySpeakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speak is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIAL: {
          if ("layout/activity_special_0".equals(tag)) {
            return new ActivitySpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBELIST: {
          if ("layout/activity_subscribe_list_0".equals(tag)) {
            return new ActivitySubscribeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTIONDETAIL: {
          if ("layout/activity_suggestion_detail_0".equals(tag)) {
            return new ActivitySuggestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKCENTER: {
          if ("layout/activity_task_center_0".equals(tag)) {
            return new ActivityTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREECHECKPHONE: {
          if ("layout/activity_three_check_phone_0".equals(tag)) {
            return new ActivityThreeCheckPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_check_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMESHIFT: {
          if ("layout/activity_time_shift_0".equals(tag)) {
            return new ActivityTimeShiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVELFOOD: {
          if ("layout/activity_travel_food_0".equals(tag)) {
            return new ActivityTravelFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_food is invalid. Received: " + tag);
        }
        // activity_tv_play (87) and activity_tvseries (88) sort in this order because the
        // underscore precedes s. fragment_tv (130) is a further separate layout.
        case  LAYOUT_ACTIVITYTVPLAY: {
          if ("layout/activity_tv_play_0".equals(tag)) {
            return new ActivityTvPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTVSERIES: {
          if ("layout/activity_tvseries_0".equals(tag)) {
            return new ActivityTvseriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tvseries is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // The video layouts take 91 to 93: activity_video_detail, activity_video_list and
        // activity_video_web_view. Each binds only with its own exact tag.
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        // activity_video_web_view (93) is separate from activity_web_view (97). A view tagged
        // "layout/activity_web_view_0" passed with this id throws.
        case  LAYOUT_ACTIVITYVIDEOWEBVIEW: {
          if ("layout/activity_video_web_view_0".equals(tag)) {
            return new ActivityVideoWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVILLAGENEWS: {
          if ("layout/activity_village_news_0".equals(tag)) {
            return new ActivityVillageNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_village_news is invalid. Received: " + tag);
        }
        // Number 95. activity_villages_and_towns sorts after activity_village_news (94) because
        // the underscore of village_ precedes the s of villages.
        case  LAYOUT_ACTIVITYVILLAGESANDTOWNS: {
          if ("layout/activity_villages_and_towns_0".equals(tag)) {
            return new ActivityVillagesAndTownsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_villages_and_towns is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOTE: {
          if ("layout/activity_vote_0".equals(tag)) {
            return new ActivityVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vote is invalid. Received: " + tag);
        }
        // activity_web_view (97) and activity_webshop (98, next case) are both matched on the full
        // string, so neither tag is accepted in the other's case.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSHOP: {
          if ("layout/activity_webshop_0".equals(tag)) {
            return new ActivityWebshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webshop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWONDERFULCITY: {
          if ("layout/activity_wonderful_city_0".equals(tag)) {
            return new ActivityWonderfulCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wonderful_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXDSCOLUMN: {
          if ("layout/activity_xds_column_0".equals(tag)) {
            return new ActivityXdsColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xds_column is invalid. Received: " + tag);
        }
        // Number 101, the last activity_ case. Everything after it uses numbers 102 and above.
        case  LAYOUT_ACTIVITYZTDETAIL: {
          if ("layout/activity_zt_detail_0".equals(tag)) {
            return new ActivityZtDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zt_detail is invalid. Received: " + tag);
        }
        // First fragment case, 102. The pattern is the same as for the activities: one exact tag,
        // a new binding on a match and a throw otherwise.
        case  LAYOUT_FRAGMENTBANNER: {
          if ("layout/fragment_banner_0".equals(tag)) {
            return new FragmentBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESS: {
          if ("layout/fragment_business_0".equals(tag)) {
            return new FragmentBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITYLIFE: {
          if ("layout/fragment_city_life_0".equals(tag)) {
            return new FragmentCityLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city_life is invalid. Received: " + tag);
        }
        // fragment_country (105) and fragment_county (106) differ by one letter. The exact
        // comparison still tells their tags apart, so a county view passed with the country id
        // throws.
        case  LAYOUT_FRAGMENTCOUNTRY: {
          if ("layout/fragment_country_0".equals(tag)) {
            return new FragmentCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTY: {
          if ("layout/fragment_county_0".equals(tag)) {
            return new FragmentCountyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_county is invalid. Received: " + tag);
        }
        // fragment_county_other (107) extends the county name. A view tagged
        // "layout/fragment_county_0" is rejected here.
        case  LAYOUT_FRAGMENTCOUNTYOTHER: {
          if ("layout/fragment_county_other_0".equals(tag)) {
            return new FragmentCountyOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_county_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENT: {
          if ("layout/fragment_department_0".equals(tag)) {
            return new FragmentDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOOD: {
          if ("layout/fragment_food_0".equals(tag)) {
            return new FragmentFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food is invalid. Received: " + tag);
        }
        // fragment_government (110) is a different layout from activity_government (22). Its case
        // builds FragmentGovernmentBindingImpl and rejects the activity's tag.
        case  LAYOUT_FRAGMENTGOVERNMENT: {
          if ("layout/fragment_government_0".equals(tag)) {
            return new FragmentGovernmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_government is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.fragment_home gives 111. The tag "layout/fragment_home_0"
        // yields FragmentHomeBindingImpl.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHTML: {
          if ("layout/fragment_html_0".equals(tag)) {
            return new FragmentHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_html is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEX: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIA: {
          if ("layout/fragment_media_0".equals(tag)) {
            return new FragmentMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIE: {
          if ("layout/fragment_movie_0".equals(tag)) {
            return new FragmentMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSICOPERA: {
          if ("layout/fragment_music_opera_0".equals(tag)) {
            return new FragmentMusicOperaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_opera is invalid. Received: " + tag);
        }
        // fragment_my (118) and activity_my (44) build different binding classes. The fragment_
        // prefix inside the tag keeps them apart.
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETMEDIA: {
          if ("layout/fragment_net_media_0".equals(tag)) {
            return new FragmentNetMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_media is invalid. Received: " + tag);
        }
        // fragment_new (120) and fragment_new_img (121, next case) are matched exactly, so an img
        // view passed with the fragment_new id throws.
        case  LAYOUT_FRAGMENTNEW: {
          if ("layout/fragment_new_0".equals(tag)) {
            return new FragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWIMG: {
          if ("layout/fragment_new_img_0".equals(tag)) {
            return new FragmentNewImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICIALPEOPLE: {
          if ("layout/fragment_official_people_0".equals(tag)) {
            return new FragmentOfficialPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_official_people is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICY: {
          if ("layout/fragment_policy_0".equals(tag)) {
            return new FragmentPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTVIDEO: {
          if ("layout/fragment_short_video_0".equals(tag)) {
            return new FragmentShortVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.fragment_suggestione gives 127. The name is matched exactly as
        // spelled, so "layout/fragment_suggestione_0" is the only accepted tag.
        case  LAYOUT_FRAGMENTSUGGESTIONE: {
          if ("layout/fragment_suggestione_0".equals(tag)) {
            return new FragmentSuggestioneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_suggestione is invalid. Received: " + tag);
        }
        // fragment_township (128) and fragment_township_government (129, next case) share a
        // prefix. Only the full tag of each is accepted.
        case  LAYOUT_FRAGMENTTOWNSHIP: {
          if ("layout/fragment_township_0".equals(tag)) {
            return new FragmentTownshipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_township is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOWNSHIPGOVERNMENT: {
          if ("layout/fragment_township_government_0".equals(tag)) {
            return new FragmentTownshipGovernmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_township_government is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTV: {
          if ("layout/fragment_tv_0".equals(tag)) {
            return new FragmentTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv is invalid. Received: " + tag);
        }
        // The vote fragments take 131 to 133, and activity_vote (96) is separate. A view tagged
        // for one of them fails the check in any of the others.
        case  LAYOUT_FRAGMENTVOTE: {
          if ("layout/fragment_vote_0".equals(tag)) {
            return new FragmentVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOTERANKING: {
          if ("layout/fragment_vote_ranking_0".equals(tag)) {
            return new FragmentVoteRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vote_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOTERULES: {
          if ("layout/fragment_vote_rules_0".equals(tag)) {
            return new FragmentVoteRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vote_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKTEL: {
          if ("layout/fragment_work_tel_0".equals(tag)) {
            return new FragmentWorkTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_tel is invalid. Received: " + tag);
        }
        // Number 135. home_top_incold has its own case and class, HomeTopIncoldBindingImpl, with
        // the name matched as spelled.
        case  LAYOUT_HOMETOPINCOLD: {
          if ("layout/home_top_incold_0".equals(tag)) {
            return new HomeTopIncoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_top_incold is invalid. Received: " + tag);
        }
        // The title layouts take 136 to 142. layout_title accepts only "layout/layout_title_0",
        // not the longer tags such as that of layout_title_bar_back.
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBARBACK: {
          if ("layout/layout_title_bar_back_0".equals(tag)) {
            return new LayoutTitleBarBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_back is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBARTEXT: {
          if ("layout/layout_title_bar_text_0".equals(tag)) {
            return new LayoutTitleBarTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLERIGHT: {
          if ("layout/layout_title_right_0".equals(tag)) {
            return new LayoutTitleRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_right is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLESHARE: {
          if ("layout/layout_title_share_0".equals(tag)) {
            return new LayoutTitleShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLETHEME: {
          if ("layout/layout_title_theme_0".equals(tag)) {
            return new LayoutTitleThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_theme is invalid. Received: " + tag);
        }
        // Number 142, the last case. Every number from 1 to 142 has a case, and each case either
        // returns or throws.
        case  LAYOUT_LAYOUTTITLEWEB: {
          if ("layout/layout_title_web_0".equals(tag)) {
            return new LayoutTitleWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_web is invalid. Received: " + tag);
        }
      }
    }
    // Because each case returns or throws, this is reached only when the table lookup gave 0,
    // meaning the layout id was not registered here.
    return null;
  }

  /**
   * Multi-view variant. A null or empty array returns null before any lookup, so such input never
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so the set of known layouts is the same.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is read. Other entries in the array are not inspected by this method.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view throws here, even
      // though no binding could be returned below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels. A known layout with a tagged first view therefore leaves it
      // at once and reaches the final return.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown layouts and, given the empty switch, for known ones too.
    return null;
  }

  /**
   * Reverse of the tag check: maps a root tag string to the R.layout id it names, or to 0. Trace:
   * "layout/fragment_tv_0" gives R.layout.fragment_tv, while "layout/fragment_tv_1" or
   * "fragment_tv" gives 0. The first call initializes InnerLayoutIdLookup, which runs its static
   * block.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but none is stored, so the answer for null would be 0
    // either way. The test only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // Holding the result as Integer and testing it for null before returning avoids auto-unboxing
    // a missing entry, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. SparseArray.get returns null for an absent key, so
   * with the one entry, 0 gives "_all" and any other id, such as 1, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call holding a new mapper from
   * androidx.databinding.library.baseAdapters. Because it is a new ArrayList each time, a caller
   * changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class, so the JVM builds the table only when sKeys is first read,
   * through convertBrIdToString. Class initialization runs the static block exactly once, even if
   * several threads make that first call together.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the one put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // 0 is the only id registered. convertBrIdToString returns "_all" for it as stored.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Lazily built like InnerBrLookup: the map is filled the first time getLayoutId reads sKeys, and
   * only read afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 142 up to a power of two, giving 256 buckets. At
     * the default load factor of 0.75 the resize threshold is 192, so the 142 entries below never
     * trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(142);

    static {
      // Each key is the tag string that the matching getDataBinder case accepts, and each value is
      // the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that layout. So getLayoutId(tag),
      // followed by getDataBinder with that id and a view carrying the same tag, returns a binding
      // instead of throwing.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_accredited_institution_0", R.layout.activity_accredited_institution);
      sKeys.put("layout/activity_apply_live_0", R.layout.activity_apply_live);
      sKeys.put("layout/activity_ask_questions_0", R.layout.activity_ask_questions);
      sKeys.put("layout/activity_channel_more_0", R.layout.activity_channel_more);
      sKeys.put("layout/activity_choose_dp_0", R.layout.activity_choose_dp);
      sKeys.put("layout/activity_city_life_detail_0", R.layout.activity_city_life_detail);
      sKeys.put("layout/activity_citylife_0", R.layout.activity_citylife);
      sKeys.put("layout/activity_code_login_0", R.layout.activity_code_login);
      sKeys.put("layout/activity_column_0", R.layout.activity_column);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_country_detail_0", R.layout.activity_country_detail);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_coupon_code_0", R.layout.activity_coupon_code);
      sKeys.put("layout/activity_coupon_details_0", R.layout.activity_coupon_details);
      sKeys.put("layout/activity_cun_news_0", R.layout.activity_cun_news);
      sKeys.put("layout/activity_enterprise_0", R.layout.activity_enterprise);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_food_stamps_0", R.layout.activity_food_stamps);
      // The two forget_password keys differ only in the 2 before _0. Each returns its own R.layout
      // id, so getLayoutId never confuses them.
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_forget_password2_0", R.layout.activity_forget_password2);
      sKeys.put("layout/activity_government_0", R.layout.activity_government);
      sKeys.put("layout/activity_hot_people_list_0", R.layout.activity_hot_people_list);
      sKeys.put("layout/activity_huo_dong_0", R.layout.activity_huo_dong);
      sKeys.put("layout/activity_huo_dong_detail_0", R.layout.activity_huo_dong_detail);
      sKeys.put("layout/activity_img_column_0", R.layout.activity_img_column);
      sKeys.put("layout/activity_integral_rules_0", R.layout.activity_integral_rules);
      sKeys.put("layout/activity_invitation_0", R.layout.activity_invitation);
      sKeys.put("layout/activity_le_link_0", R.layout.activity_le_link);
      sKeys.put("layout/activity_life_circle_detail_0", R.layout.activity_life_circle_detail);
      sKeys.put("layout/activity_life_video_play_0", R.layout.activity_life_video_play);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_live_list_0", R.layout.activity_live_list);
      sKeys.put("layout/activity_live_look_back_0", R.layout.activity_live_look_back);
      sKeys.put("layout/activity_live_play_0", R.layout.activity_live_play);
      sKeys.put("layout/activity_live_video_0", R.layout.activity_live_video);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // Trace: getLayoutId("layout/activity_main_0") returns R.layout.activity_main, the same id
      // the outer table maps to 38.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_live_0", R.layout.activity_more_live);
      sKeys.put("layout/activity_more_media_0", R.layout.activity_more_media);
      sKeys.put("layout/activity_more_service_0", R.layout.activity_more_service);
      sKeys.put("layout/activity_movie_0", R.layout.activity_movie);
      sKeys.put("layout/activity_music_list_0", R.layout.activity_music_list);
      sKeys.put("layout/activity_my_0", R.layout.activity_my);
      sKeys.put("layout/activity_my_bigphoto_0", R.layout.activity_my_bigphoto);
      sKeys.put("layout/activity_my_collect_0", R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_coupons_0", R.layout.activity_my_coupons);
      sKeys.put("layout/activity_my_fans_0", R.layout.activity_my_fans);
      sKeys.put("layout/activity_my_follows_0", R.layout.activity_my_follows);
      sKeys.put("layout/activity_my_like_0", R.layout.activity_my_like);
      sKeys.put("layout/activity_my_live_list_0", R.layout.activity_my_live_list);
      sKeys.put("layout/activity_my_photo_list_0", R.layout.activity_my_photo_list);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_news_colum_0", R.layout.activity_news_colum);
      sKeys.put("layout/activity_official_people_details_0", R.layout.activity_official_people_details);
      sKeys.put("layout/activity_on_demand_0", R.layout.activity_on_demand);
      sKeys.put("layout/activity_organ_0", R.layout.activity_organ);
      sKeys.put("layout/activity_outher_0", R.layout.activity_outher);
      sKeys.put("layout/activity_paper_list_0", R.layout.activity_paper_list);
      sKeys.put("layout/activity_people_query_0", R.layout.activity_people_query);
      sKeys.put("layout/activity_perfect_0", R.layout.activity_perfect);
      sKeys.put("layout/activity_public_blog_0", R.layout.activity_public_blog);
      sKeys.put("layout/activity_publish_circle_0", R.layout.activity_publish_circle);
      sKeys.put("layout/activity_push_city_life_0", R.layout.activity_push_city_life);
      sKeys.put("layout/activity_push_live_0", R.layout.activity_push_live);
      sKeys.put("layout/activity_questions_0", R.layout.activity_questions);
      sKeys.put("layout/activity_radio_play_0", R.layout.activity_radio_play);
      sKeys.put("layout/activity_ranking_0", R.layout.activity_ranking);
      sKeys.put("layout/activity_real_name_confirm_0", R.layout.activity_real_name_confirm);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_volunteers_0", R.layout.activity_register_volunteers);
      sKeys.put("layout/activity_rejected_0", R.layout.activity_rejected);
      sKeys.put("layout/activity_review_0", R.layout.activity_review);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_shopping_mall_0", R.layout.activity_shopping_mall);
      sKeys.put("layout/activity_short_video_play_0", R.layout.activity_short_video_play);
      sKeys.put("layout/activity_small_video_0", R.layout.activity_small_video);
      sKeys.put("layout/activity_speak_0", R.layout.activity_speak);
      sKeys.put("layout/activity_special_0", R.layout.activity_special);
      sKeys.put("layout/activity_subscribe_list_0", R.layout.activity_subscribe_list);
      sKeys.put("layout/activity_suggestion_detail_0", R.layout.activity_suggestion_detail);
      sKeys.put("layout/activity_task_center_0", R.layout.activity_task_center);
      sKeys.put("layout/activity_three_check_phone_0", R.layout.activity_three_check_phone);
      sKeys.put("layout/activity_time_shift_0", R.layout.activity_time_shift);
      sKeys.put("layout/activity_travel_food_0", R.layout.activity_travel_food);
      sKeys.put("layout/activity_tv_play_0", R.layout.activity_tv_play);
      sKeys.put("layout/activity_tvseries_0", R.layout.activity_tvseries);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
      sKeys.put("layout/activity_video_web_view_0", R.layout.activity_video_web_view);
      sKeys.put("layout/activity_village_news_0", R.layout.activity_village_news);
      sKeys.put("layout/activity_villages_and_towns_0", R.layout.activity_villages_and_towns);
      sKeys.put("layout/activity_vote_0", R.layout.activity_vote);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_webshop_0", R.layout.activity_webshop);
      sKeys.put("layout/activity_wonderful_city_0", R.layout.activity_wonderful_city);
      sKeys.put("layout/activity_xds_column_0", R.layout.activity_xds_column);
      sKeys.put("layout/activity_zt_detail_0", R.layout.activity_zt_detail);
      // Fragment keys start here. Their values are R.layout ids, not the 102 to 134 internal
      // numbers, which stay private to getDataBinder.
      sKeys.put("layout/fragment_banner_0", R.layout.fragment_banner);
      sKeys.put("layout/fragment_business_0", R.layout.fragment_business);
      sKeys.put("layout/fragment_city_life_0", R.layout.fragment_city_life);
      sKeys.put("layout/fragment_country_0", R.layout.fragment_country);
      sKeys.put("layout/fragment_county_0", R.layout.fragment_county);
      sKeys.put("layout/fragment_county_other_0", R.layout.fragment_county_other);
      sKeys.put("layout/fragment_department_0", R.layout.fragment_department);
      sKeys.put("layout/fragment_food_0", R.layout.fragment_food);
      sKeys.put("layout/fragment_government_0", R.layout.fragment_government);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_html_0", R.layout.fragment_html);
      sKeys.put("layout/fragment_index_0", R.layout.fragment_index);
      sKeys.put("layout/fragment_media_0", R.layout.fragment_media);
      sKeys.put("layout/fragment_movie_0", R.layout.fragment_movie);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      sKeys.put("layout/fragment_music_opera_0", R.layout.fragment_music_opera);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_net_media_0", R.layout.fragment_net_media);
      sKeys.put("layout/fragment_new_0", R.layout.fragment_new);
      sKeys.put("layout/fragment_new_img_0", R.layout.fragment_new_img);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_official_people_0", R.layout.fragment_official_people);
      sKeys.put("layout/fragment_policy_0", R.layout.fragment_policy);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
      sKeys.put("layout/fragment_suggestione_0", R.layout.fragment_suggestione);
      sKeys.put("layout/fragment_township_0", R.layout.fragment_township);
      sKeys.put("layout/fragment_township_government_0", R.layout.fragment_township_government);
      sKeys.put("layout/fragment_tv_0", R.layout.fragment_tv);
      sKeys.put("layout/fragment_vote_0", R.layout.fragment_vote);
      sKeys.put("layout/fragment_vote_ranking_0", R.layout.fragment_vote_ranking);
      sKeys.put("layout/fragment_vote_rules_0", R.layout.fragment_vote_rules);
      sKeys.put("layout/fragment_work_tel_0", R.layout.fragment_work_tel);
      // home_top_incold maps back to its own layout id, the one key outside the activity_,
      // fragment_ and layout_ groups.
      sKeys.put("layout/home_top_incold_0", R.layout.home_top_incold);
      // The title keys follow. Each is a whole string, so a tag such as
      // "layout/layout_title_bar_0", which is not a key, makes getLayoutId return 0.
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/layout_title_bar_back_0", R.layout.layout_title_bar_back);
      sKeys.put("layout/layout_title_bar_text_0", R.layout.layout_title_bar_text);
      sKeys.put("layout/layout_title_right_0", R.layout.layout_title_right);
      sKeys.put("layout/layout_title_share_0", R.layout.layout_title_share);
      sKeys.put("layout/layout_title_theme_0", R.layout.layout_title_theme);
      // Last of the 142 keys. After this static block, sKeys is only read, through get in
      // getLayoutId.
      sKeys.put("layout/layout_title_web_0", R.layout.layout_title_web);
    }
  }
}
