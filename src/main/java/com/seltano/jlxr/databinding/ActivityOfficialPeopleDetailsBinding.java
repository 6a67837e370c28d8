/*
 * Holds the activity_official_people_details views that callers use: a photo ImageView, a scroll
 * view with its info text, five more TextViews, a news section made of a LinearLayout, a
 * swipe-refresh layout and its RecyclerView, and the included title binding. Every field is final,
 * non-null and set once by the constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.activity_official_people_details: one field per view the code reads.
 */
public abstract class ActivityOfficialPeopleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llNews;

  /**
   * Unlike the other fields this is a binding, not a view; its views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout srlNews;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvPersonalProfile;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvResponsibilities;

  @NonNull
  public final TextView tvResume;

  protected ActivityOfficialPeopleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, LinearLayout llNews, LayoutTitleBinding llTitle,
      RecyclerView rvNews, SwipeRefreshLayout srlNews, ScrollView svInfo, TextView tvInfo,
      TextView tvNews, TextView tvPersonalProfile, TextView tvPosition, TextView tvResponsibilities,
      TextView tvResume) {
    // The base class gets the local field count; the concrete binding passes 1 for the title.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.llNews = llNews;
    this.llTitle = llTitle;
    this.rvNews = rvNews;
    this.srlNews = srlNews;
    this.svInfo = svInfo;
    this.tvInfo = tvInfo;
    this.tvNews = tvNews;
    this.tvPersonalProfile = tvPersonalProfile;
    this.tvPosition = tvPosition;
    this.tvResponsibilities = tvResponsibilities;
    this.tvResume = tvResume;
  }
}
