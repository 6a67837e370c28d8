/*
 * Exposes the views of the home_top_incold layout as typed final fields, from plain TextViews and
 * RecyclerViews to the paging grid with its indicator, a TextBannerView and two RollPagerViews.
 * The static inflate and bind overloads tie this type to R.layout.home_top_incold and hand the
 * work to ViewDataBinding; the overloads without a component pass DataBindingUtil's default one. A
 * concrete subclass finds the views and passes them in through the protected constructor. The
 * layout declares no binding variables, so the class only carries view references and sets no data
 * on them.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.rollviewpager.RollPagerView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.view.paging.MyPageIndicator;
import com.seltano.jlxr.view.paging.PageGridView;

/**
 * Abstract, so callers get an instance only through inflate or bind, which produce the
 * layout-specific subclass.
 */
public abstract class HomeTopIncoldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHd;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llHd;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llMoreZt;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Indicator for pagingGridView2; both are this app's own paging views, not platform widgets.
   */
  @NonNull
  public final MyPageIndicator pageindicator;

  @NonNull
  public final PageGridView pagingGridView2;

  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvHomeNews;

  @NonNull
  public final RecyclerView rvLivePeople;

  @NonNull
  public final RecyclerView rvShopping;

  @NonNull
  public final RecyclerView rvZt;

  /**
   * A TextBannerView from a third-party library, not a TextView, so the TextView API does not
   * apply to it.
   */
  @NonNull
  public final TextBannerView tvBanner;

  @NonNull
  public final TextView tvHdDate;

  @NonNull
  public final TextView tvHdSoure;

  @NonNull
  public final TextView tvHdTitle;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvMoreHot;

  @NonNull
  public final TextView tvMoreHuodong;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final TextView tvMoreNew;

  @NonNull
  public final TextView tvMoreTechan;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvStatus;

  /**
   * vpHome and vpZt are both RollPagerViews, one for rlHome's area and one for the topic block
   * next to rvZt.
   */
  @NonNull
  public final RollPagerView vpHome;

  @NonNull
  public final RollPagerView vpZt;

  /**
   * Parameters are ordered by field name, not by position in the layout, so a subclass must map
   * each view to the right slot. For example, ivHd comes first but is the 31st view in the layout.
   * Swapping two arguments of the same type still compiles and silently binds the wrong view.
   */
  protected HomeTopIncoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHd, ImageView ivLive, ImageView ivStatus, LinearLayout llCenter,
      LinearLayout llHd, LinearLayout llLeft, LinearLayout llLive, LinearLayout llMoreZt,
      LinearLayout llRight, LinearLayout llStatus, MyPageIndicator pageindicator,
      PageGridView pagingGridView2, RelativeLayout rlHome, RelativeLayout rlTop,
      RecyclerView rvHomeNews, RecyclerView rvLivePeople, RecyclerView rvShopping,
      RecyclerView rvZt, TextBannerView tvBanner, TextView tvHdDate, TextView tvHdSoure,
      TextView tvHdTitle, TextView tvLive, TextView tvLiveName, TextView tvLookNum,
      TextView tvMoreHot, TextView tvMoreHuodong, TextView tvMoreLive, TextView tvMoreNew,
      TextView tvMoreTechan, TextView tvNew, TextView tvStatus, RollPagerView vpHome,
      RollPagerView vpZt) {
    // Runs before the assignments, so the base class is set up before any field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHd = ivHd;
    this.ivLive = ivLive;
    this.ivStatus = ivStatus;
    this.llCenter = llCenter;
    this.llHd = llHd;
    this.llLeft = llLeft;
    this.llLive = llLive;
    this.llMoreZt = llMoreZt;
    this.llRight = llRight;
    this.llStatus = llStatus;
    this.pageindicator = pageindicator;
    this.pagingGridView2 = pagingGridView2;
    this.rlHome = rlHome;
    this.rlTop = rlTop;
    this.rvHomeNews = rvHomeNews;
    this.rvLivePeople = rvLivePeople;
    this.rvShopping = rvShopping;
    this.rvZt = rvZt;
    this.tvBanner = tvBanner;
    this.tvHdDate = tvHdDate;
    this.tvHdSoure = tvHdSoure;
    this.tvHdTitle = tvHdTitle;
    this.tvLive = tvLive;
    this.tvLiveName = tvLiveName;
    this.tvLookNum = tvLookNum;
    this.tvMoreHot = tvMoreHot;
    this.tvMoreHuodong = tvMoreHuodong;
    this.tvMoreLive = tvMoreLive;
    this.tvMoreNew = tvMoreNew;
    this.tvMoreTechan = tvMoreTechan;
    this.tvNew = tvNew;
    this.tvStatus = tvStatus;
    this.vpHome = vpHome;
    this.vpZt = vpZt;
  }

  @NonNull
  public static HomeTopIncoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopIncoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<HomeTopIncoldBinding>inflateInternal(inflater, R.layout.home_top_incold, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTopIncoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopIncoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it, for example as a list header
    // or a fragment view.
    return ViewDataBinding.<HomeTopIncoldBinding>inflateInternal(inflater, R.layout.home_top_incold, null, false, component);
  }

  public static HomeTopIncoldBinding bind(@NonNull View view) {
    // The view passed in must already be the root of an inflated home_top_incold layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopIncoldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding returns a binding for this layout; a view of another layout
    // does not give a HomeTopIncoldBinding.
    return (HomeTopIncoldBinding)bind(component, view, R.layout.home_top_incold);
  }
}
