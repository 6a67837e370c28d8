/*
 * Gives typed access to the activity_perfect views: a code input, the title include and three text
 * views. The static inflate methods build the layout through ViewDataBinding.inflateInternal with
 * R.layout.activity_perfect, and the bind methods wrap a view already inflated from it. The forms
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and hand it to the
 * deprecated overloads that take one.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

/**
 * Binding for R.layout.activity_perfect: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityPerfectBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhone;

  protected ActivityPerfectBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, LayoutTitleBinding llTitle, TextView tvCode, TextView tvOk, TextView tvPhone) {
    // The base constructor runs first and reserves _localFieldCount observed slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.llTitle = llTitle;
    this.tvCode = tvCode;
    this.tvOk = tvOk;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityPerfectBinding>inflateInternal(inflater, R.layout.activity_perfect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate the view detached, with no parent layout params.
    return ViewDataBinding.<ActivityPerfectBinding>inflateInternal(inflater, R.layout.activity_perfect, null, false, component);
  }

  public static ActivityPerfectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerfectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for the given layout id over view; the cast assumes view
    // was inflated from activity_perfect.
    return (ActivityPerfectBinding)bind(component, view, R.layout.activity_perfect);
  }
}
