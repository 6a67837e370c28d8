/*
 * Holds typed references to an image, a text, a list, its refresh container and a title include
 * for one layout. It also provides inflate and bind entry points. The inflate overloads create
 * R.layout.activity_img_column through inflateInternal, and the bind overloads attach to a view
 * that was already inflated from that layout. The overloads that take no component pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_img_column: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityImgColumnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout srlNews;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass supplies each view in this parameter order; the constructor just stores them.
   */
  protected ActivityImgColumnBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, LayoutTitleBinding llTitle, RecyclerView rvNews, SwipeRefreshLayout srlNews, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llTitle = llTitle;
    this.rvNews = rvNews;
    this.srlNews = srlNews;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityImgColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the views join root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImgColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and types the result as this binding.
    return ViewDataBinding.<ActivityImgColumnBinding>inflateInternal(inflater, R.layout.activity_img_column, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImgColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImgColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the new views detached.
    return ViewDataBinding.<ActivityImgColumnBinding>inflateInternal(inflater, R.layout.activity_img_column, null, false, component);
  }

  public static ActivityImgColumnBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImgColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along, and the cast holds only for views inflated from
    // activity_img_column.
    return (ActivityImgColumnBinding)bind(component, view, R.layout.activity_img_column);
  }
}
