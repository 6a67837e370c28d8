/*
 * Holds the two EditTexts, two LinearLayouts and four TextViews of activity_code_login, each
 * stored unchanged by the constructor for callers to read directly.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_code_login: one field per view the code reads.
 */
public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView regiseter;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordLogin;

  /**
   * Parameters come in field-name order, not slot order: the subclass passes slot 4 first as
   * etCode and slot 3 as etPhone, so a new view must be added at matching positions in both
   * classes.
   */
  protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, LinearLayout llBack, LinearLayout llLogin,
      TextView regiseter, TextView tvCode, TextView tvLogin, TextView tvPasswordLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llBack = llBack;
    this.llLogin = llLogin;
    this.regiseter = regiseter;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvPasswordLogin = tvPasswordLogin;
  }
}
