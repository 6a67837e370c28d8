/*
 * Holds typed references to the register screen's three text inputs, two text views and the
 * included title binding, so activity code reads views without looking them up by id. A subclass
 * finds the views and hands them to the protected constructor.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_register: one field per view the code reads.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * Passes the local field count up to ViewDataBinding first, then stores each view in its final
   * field; the arguments must already be the right views, since no check is made here.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPassword, EditText etPhone, LayoutTitleBinding llTitle,
      TextView tvCode, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.llTitle = llTitle;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
  }
}
