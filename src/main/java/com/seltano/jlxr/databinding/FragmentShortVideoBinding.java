/*
 * Holds the two views of the fragment_short_video layout, a RecyclerView and a SwipeRefreshLayout,
 * as final fields filled once by the constructor. Instances come from the inflate overloads, which
 * create the tree from R.layout.fragment_short_video, or from bind, which wraps a tree that is
 * already inflated. In both cases the concrete subclass finds the views and passes them up. Every
 * overload lacking a component argument uses DataBindingUtil.getDefaultComponent() and delegates
 * to its deprecated counterpart.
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

public abstract class FragmentShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShortVideo;

  @NonNull
  public final SwipeRefreshLayout srlShortVideo;

  protected FragmentShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShortVideo, SwipeRefreshLayout srlShortVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShortVideo = rvShortVideo;
    this.srlShortVideo = srlShortVideo;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated tree is added to root; otherwise
    // root only shapes the layout parameters.
    return ViewDataBinding.<FragmentShortVideoBinding>inflateInternal(inflater, R.layout.fragment_short_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoBinding>inflateInternal(inflater, R.layout.fragment_short_video, null, false, component);
  }

  public static FragmentShortVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_short_video tree; the looked-up binding is
    // cast to this type.
    return (FragmentShortVideoBinding)bind(component, view, R.layout.fragment_short_video);
  }
}
