/*
 * Holds typed references to the settings screen's views: the title binding, nine RelativeLayout
 * rows, a Switch and six text views. A subclass finds these views and passes them to the protected
 * constructor, which stores each one in a final field so activity code reaches them without
 * lookups by id.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_setup: one field per view the code reads.
 */
public abstract class ActivitySetupBinding extends ViewDataBinding {
  /**
   * A binding for the included title rather than a view; its own fields hold the title's views.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlCancellation;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlProtocol;

  @NonNull
  public final RelativeLayout rlTextSize;

  @NonNull
  public final RelativeLayout rlUodate;

  @NonNull
  public final RelativeLayout rlYszc;

  @NonNull
  public final Switch swJpush;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvComplaintsPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVersion;

  /**
   * Seventeen views in fixed order after the parent's arguments; the parent constructor runs first
   * with the local field count, then every field is set once.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RelativeLayout rlAbout, RelativeLayout rlCache,
      RelativeLayout rlCancellation, RelativeLayout rlEmail, RelativeLayout rlFeedBack,
      RelativeLayout rlProtocol, RelativeLayout rlTextSize, RelativeLayout rlUodate,
      RelativeLayout rlYszc, Switch swJpush, TextView tvCache, TextView tvComplaintsPhone,
      TextView tvEmail, TextView tvLoginOut, TextView tvSize, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rlAbout = rlAbout;
    this.rlCache = rlCache;
    this.rlCancellation = rlCancellation;
    this.rlEmail = rlEmail;
    this.rlFeedBack = rlFeedBack;
    this.rlProtocol = rlProtocol;
    this.rlTextSize = rlTextSize;
    this.rlUodate = rlUodate;
    this.rlYszc = rlYszc;
    this.swJpush = swJpush;
    this.tvCache = tvCache;
    this.tvComplaintsPhone = tvComplaintsPhone;
    this.tvEmail = tvEmail;
    this.tvLoginOut = tvLoginOut;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
  }
}
