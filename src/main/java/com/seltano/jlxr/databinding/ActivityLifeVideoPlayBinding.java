/*
 * Holds the two views of activity_life_video_play, the back container and the video view, as
 * public final fields that the concrete subclass fills through the protected constructor; the
 * layout has no included bindings.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Binding for R.layout.activity_life_video_play: one field per view the code reads.
 */
public abstract class ActivityLifeVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final IjkVideoView video;

  protected ActivityLifeVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack, IjkVideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.video = video;
  }
}
