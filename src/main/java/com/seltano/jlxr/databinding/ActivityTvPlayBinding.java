/*
 * Holds typed references to the TV play screen, so callers use fields rather than id lookups.
 * These are the included title as its own binding, a swipe refresh layout, a list and a player
 * view.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Binding for R.layout.activity_tv_play: one field per view the code reads.
 */
public abstract class ActivityTvPlayBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final SwipeRefreshLayout swLive;

  @NonNull
  public final IjkVideoView video;

  /**
   * Only stores what the subclass finds. The subclass passes 1 observed field, the title.
   */
  protected ActivityTvPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding llTitle, RecyclerView rvLive, SwipeRefreshLayout swLive,
      IjkVideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvLive = rvLive;
    this.swLive = swLive;
    this.video = video;
  }
}
