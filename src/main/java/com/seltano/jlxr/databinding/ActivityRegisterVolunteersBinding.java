/*
 * Gives typed access to the volunteer registration screen's three text inputs, confirm text view
 * and title binding, and offers static ways to obtain one. Each inflate overload without a
 * component argument fetches the default component from DataBindingUtil and passes it to the
 * deprecated overload, which calls inflateInternal with R.layout.activity_register_volunteers.
 * bind works the same way for a view that is already inflated. The protected constructor only
 * stores the views it is given.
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
 * Binding for R.layout.activity_register_volunteers: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityRegisterVolunteersBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores each view after the parent constructor has taken the local field count; argument order
   * here is fixed and callers must match it.
   */
  protected ActivityRegisterVolunteersBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, EditText etName, EditText etPhone, LayoutTitleBinding llTitle, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llTitle = llTitle;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityRegisterVolunteersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the overload that takes a
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterVolunteersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<ActivityRegisterVolunteersBinding>inflateInternal(inflater, R.layout.activity_register_volunteers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterVolunteersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, again through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterVolunteersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view comes back detached, ready to be set as an activity's
    // content.
    return ViewDataBinding.<ActivityRegisterVolunteersBinding>inflateInternal(inflater, R.layout.activity_register_volunteers, null, false, component);
  }

  public static ActivityRegisterVolunteersBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterVolunteersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (ActivityRegisterVolunteersBinding)bind(component, view, R.layout.activity_register_volunteers);
  }
}
