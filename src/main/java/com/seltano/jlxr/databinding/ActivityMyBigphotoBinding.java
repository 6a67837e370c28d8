/*
 * Holds the two views of the activity_my_bigphoto layout, a ScaleView for the picture and a
 * LinearLayout used as the back control. It offers inflate and bind entry points tied to
 * R.layout.activity_my_bigphoto. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate
 * through ViewDataBinding.inflateInternal or bind an existing tree.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;
import com.seltano.jlxr.view.ScaleView;

public abstract class ActivityMyBigphotoBinding extends ViewDataBinding {

  @NonNull
  public final ScaleView bigImg;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Both views are assigned once, and the fields are final. Parameter order must match the
   * arguments passed by the concrete subclass.
   */
  protected ActivityMyBigphotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScaleView bigImg, LinearLayout llBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigImg = bigImg;
    this.llBack = llBack;
  }

  @NonNull
  public static ActivityMyBigphotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBigphotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityMyBigphotoBinding>inflateInternal(inflater, R.layout.activity_my_bigphoto, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBigphotoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBigphotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with attachToRoot false leaves the new tree unattached, and the caller places
    // getRoot() itself.
    return ViewDataBinding.<ActivityMyBigphotoBinding>inflateInternal(inflater, R.layout.activity_my_bigphoto, null, false, component);
  }

  /**
   * The view must be the root of a tree built from activity_my_bigphoto for its views to be found.
   */
  public static ActivityMyBigphotoBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBigphotoBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Casts the plain ViewDataBinding that the library returns.
    return (ActivityMyBigphotoBinding)bind(component, view, R.layout.activity_my_bigphoto);
  }
}
