/*
 * Gives typed access to the review screen's two image views, three text views and title binding,
 * and offers static ways to obtain one. Overloads without a component take the default one from
 * DataBindingUtil and go through the deprecated overload to inflateInternal with
 * R.layout.activity_review; bind does the same for a view already inflated. The protected
 * constructor only stores what it receives.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_review: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivF;

  @NonNull
  public final ImageView ivZ;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatus;

  /**
   * After the parent takes the local field count, each argument goes into its field; callers must
   * pass views in this exact order.
   */
  protected ActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivF, ImageView ivZ, LayoutTitleBinding llTitle, TextView tvName, TextView tvNum, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivF = ivF;
    this.ivZ = ivZ;
    this.llTitle = llTitle;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred entry point; adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the new view is added to root, which may be null.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent via the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: null parent and not attached.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, null, false, component);
  }

  public static ActivityReviewBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the library builds for the view.
    return (ActivityReviewBinding)bind(component, view, R.layout.activity_review);
  }
}
