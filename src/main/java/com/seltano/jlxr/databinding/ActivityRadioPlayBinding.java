/*
 * Exposes the title include, a name text and an IjkVideoView of activity_radio_play. It also
 * provides static factories that either inflate that layout or attach to an existing view. Each
 * factory without a component delegates to its deprecated overload with
 * DataBindingUtil.getDefaultComponent(). Those overloads call the base class to inflate or bind by
 * layout id and return the result as this type.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;
import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Binding for R.layout.activity_radio_play: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityRadioPlayBinding extends ViewDataBinding {
  /**
   * An included title kept as its own binding, so its views and rebinds are handled through that
   * object.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as the imported IjkVideoView, so the subclass's cast requires that view class at
   * R.id.video.
   */
  @NonNull
  public final IjkVideoView video;

  protected ActivityRadioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding llTitle, TextView tvName, IjkVideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tvName = tvName;
    this.video = video;
  }

  @NonNull
  public static ActivityRadioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_radio_play and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<ActivityRadioPlayBinding>inflateInternal(inflater, R.layout.activity_radio_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRadioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout params from
    // one.
    return ViewDataBinding.<ActivityRadioPlayBinding>inflateInternal(inflater, R.layout.activity_radio_play, null, false, component);
  }

  public static ActivityRadioPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRadioPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_radio_play, since the lookup is keyed on
    // that layout id and the result is cast to this type.
    return (ActivityRadioPlayBinding)bind(component, view, R.layout.activity_radio_play);
  }
}
