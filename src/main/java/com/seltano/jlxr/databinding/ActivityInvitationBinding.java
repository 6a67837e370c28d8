/*
 * Holds the views of activity_invitation as public final fields and supplies the static factories
 * that produce an instance. The inflate forms inflate the layout through inflateInternal, and the
 * bind forms wrap a view that is already inflated. Forms lacking a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones.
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
 * Binding for R.layout.activity_invitation: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvShare;

  /**
   * Called by the concrete subclass with views cast from mapping slots; _localFieldCount sizes the
   * superclass's table of observed fields.
   */
  protected ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCode, LayoutTitleBinding llTitle, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.llTitle = llTitle;
    this.tvShare = tvShare;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root comes back unattached.
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, null, false, component);
  }

  public static ActivityInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_invitation inflation.
    return (ActivityInvitationBinding)bind(component, view, R.layout.activity_invitation);
  }
}
