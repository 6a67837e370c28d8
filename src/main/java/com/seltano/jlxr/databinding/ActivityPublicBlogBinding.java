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
 * Binding for R.layout.activity_public_blog: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityPublicBlogBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout srlNews;

  protected ActivityPublicBlogBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding llTitle, RecyclerView rvNews, SwipeRefreshLayout srlNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvNews = rvNews;
    this.srlNews = srlNews;
  }

  @NonNull
  public static ActivityPublicBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublicBlogBinding>inflateInternal(inflater, R.layout.activity_public_blog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublicBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublicBlogBinding>inflateInternal(inflater, R.layout.activity_public_blog, null, false, component);
  }

  public static ActivityPublicBlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublicBlogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublicBlogBinding)bind(component, view, R.layout.activity_public_blog);
  }
}
