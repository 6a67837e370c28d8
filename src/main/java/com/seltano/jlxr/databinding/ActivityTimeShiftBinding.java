/*
 * Holds typed references to the time shift screen's views, so callers use fields rather than id
 * lookups. The views include two lists, a video player view and several text views. The
 * constructor only stores what the subclass finds.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Binding for R.layout.activity_time_shift: one field per view the code reads.
 */
public abstract class ActivityTimeShiftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IjkVideoView video;

  /**
   * Parameters come in field order, which the subclass must match when it casts its slots.
   */
  protected ActivityTimeShiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, LinearLayout llShare, RecyclerView rvLive, RecyclerView rvWeek,
      TextView tvLive, TextView tvLiveName, TextView tvTitle, IjkVideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llShare = llShare;
    this.rvLive = rvLive;
    this.rvWeek = rvWeek;
    this.tvLive = tvLive;
    this.tvLiveName = tvLiveName;
    this.tvTitle = tvTitle;
    this.video = video;
  }
}
