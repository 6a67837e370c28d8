/*
 * Holds final references to the views of activity_vote: three tab groups, each with a
 * LinearLayout, an ImageView and a TextView, plus a top image and a nested binding for the
 * included web title. A subclass finds these views and hands them to the protected constructor,
 * which assigns each once.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_vote: one field per view the code reads.
 */
public abstract class ActivityVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  /**
   * The only field typed as a binding rather than a View, because it stands for an included
   * layout.
   */
  @NonNull
  public final LayoutTitleWebBinding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Parameters arrive in alphabetical field order. Swapping two arguments of the same type would
   * still compile but would bind the wrong view.
   */
  protected ActivityVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, ImageView ivTopImg, LinearLayout llTab1,
      LinearLayout llTab2, LinearLayout llTab3, LayoutTitleWebBinding title, TextView tv1,
      TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTopImg = ivTopImg;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }
}
