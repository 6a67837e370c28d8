/*
 * Holds final typed references to the login screen's fifteen views, among them two EditText fields
 * and a CheckBox. The concrete subclass finds each view once and supplies it through the protected
 * constructor; there is no included layout, so every field is a plain view and none needs its own
 * rebinding.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_login: one field per view the code reads.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Read and set directly by callers; no binding expression updates it.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeiChar;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvYszv;

  /**
   * Values are assigned positionally from the subclass's slot array; the parameter order must
   * match its casts.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, EditText etPassword, EditText etUsername, ImageView ivQq, ImageView ivWeiChar,
      ImageView ivWeibo, LinearLayout llAgreement, LinearLayout llBack, LinearLayout llLogin,
      TextView tvCodeLogin, TextView tvForget, TextView tvLogin, TextView tvProtocol,
      TextView tvRegister, TextView tvYszv) {
    // _localFieldCount is 0 from the subclass, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivQq = ivQq;
    this.ivWeiChar = ivWeiChar;
    this.ivWeibo = ivWeibo;
    this.llAgreement = llAgreement;
    this.llBack = llBack;
    this.llLogin = llLogin;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
    this.tvYszv = tvYszv;
  }
}
