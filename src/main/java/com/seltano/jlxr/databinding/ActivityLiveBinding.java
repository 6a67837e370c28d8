/*
 * Holds the layout's one video view as a public final field, set by the protected constructor from
 * the view the concrete subclass mapped.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binding for R.layout.activity_live: one field per view the code reads.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final TXCloudVideoView videoView;

  protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
