/*
 * Gives typed access to the question-asking screen: two text inputs, a department label, a confirm
 * view and the included title. The inflate forms create the layout and bind adopts an inflated
 * view, and both end in ViewDataBinding helpers keyed by R.layout.activity_ask_questions. The
 * subclass locates the views and hands them to the constructor, which keeps them in final fields.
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
 * Binding for R.layout.activity_ask_questions: one field per view with an id, the title include as its binding.
 */
public abstract class ActivityAskQuestionsBinding extends ViewDataBinding {
  /**
   * EditText fields expose what the user typed, while the TextView fields only show or react.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * The title include is kept as its own binding, so its inner views are reached through llTitle.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvOk;

  /**
   * Parameters are ordered by field name, not by slot. The subclass must therefore pass etContent
   * first even though its slot comes after etTitle's.
   */
  protected ActivityAskQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, EditText etTitle, LayoutTitleBinding llTitle, TextView tvDepartment, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.llTitle = llTitle;
    this.tvDepartment = tvDepartment;
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers can skip it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskQuestionsBinding>inflateInternal(inflater, R.layout.activity_ask_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root is neither attached nor given a parent's layout
    // params.
    return ViewDataBinding.<ActivityAskQuestionsBinding>inflateInternal(inflater, R.layout.activity_ask_questions, null, false, component);
  }

  public static ActivityAskQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_ask_questions, since the lookup uses that
    // layout id.
    return (ActivityAskQuestionsBinding)bind(component, view, R.layout.activity_ask_questions);
  }
}
