/*
 * Holds typed references to the four views of layout_title_share (ivLike, llBack, llShare,
 * tvTitle) and creates or attaches them through the data binding library. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so they stay fixed for the life of the binding.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;
import com.seltano.jlxr.view.MarqueeTextView;

public abstract class LayoutTitleShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * Each view argument is stored exactly as passed; this class never looks views up in the tree
   * itself.
   */
  protected LayoutTitleShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLike, LinearLayout llBack, LinearLayout llShare, MarqueeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.llBack = llBack;
    this.llShare = llShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleShareBinding>inflateInternal(inflater, R.layout.layout_title_share, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root comes back detached, and LayoutInflater
    // cannot turn the root's layout_ attributes into layout params.
    return ViewDataBinding.<LayoutTitleShareBinding>inflateInternal(inflater, R.layout.layout_title_share, null, false, component);
  }

  public static LayoutTitleShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from layout_title_share; the library's result is cast
    // to this type.
    return (LayoutTitleShareBinding)bind(component, view, R.layout.layout_title_share);
  }
}
