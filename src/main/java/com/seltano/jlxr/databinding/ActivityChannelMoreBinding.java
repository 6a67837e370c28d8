/*
 * Gives typed access to the channel list screen: a swipe-to-refresh container, the list inside it
 * and the included title. The inflate forms build R.layout.activity_channel_more, and bind wraps a
 * view inflated from it. The subclass finds the views and passes them to the constructor, which
 * stores them in final fields.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_channel_more: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityChannelMoreBinding extends ViewDataBinding {
  /**
   * The title include is held as its own binding, and its views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvMedia;

  /**
   * The refresh container and the list are separate fields. The subclass fills srlMedia from slot
   * 2 and rvMedia from slot 3.
   */
  @NonNull
  public final SwipeRefreshLayout srlMedia;

  /**
   * Parameters run in field-name order, so the list comes before its refresh container even though
   * the container's slot is lower.
   */
  protected ActivityChannelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding llTitle, RecyclerView rvMedia, SwipeRefreshLayout srlMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvMedia = rvMedia;
    this.srlMedia = srlMedia;
  }

  @NonNull
  public static ActivityChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelMoreBinding>inflateInternal(inflater, R.layout.activity_channel_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is built unattached and without a parent's layout
    // params.
    return ViewDataBinding.<ActivityChannelMoreBinding>inflateInternal(inflater, R.layout.activity_channel_more, null, false, component);
  }

  public static ActivityChannelMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view from activity_channel_more, because the lookup uses that layout id.
    return (ActivityChannelMoreBinding)bind(component, view, R.layout.activity_channel_more);
  }
}
