/*
 * Holds typed references to the views of the suggestion detail screen, so callers read them as
 * fields rather than looking them up by id. The concrete subclass finds each view and passes it to
 * the constructor, which only stores it. The fields are final, so they are fixed once the binding
 * exists.
 */
package com.seltano.jlxr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_suggestion_detail: one field per view the code reads.
 */
public abstract class ActivitySuggestionDetailBinding extends ViewDataBinding {
  /**
   * The included title layout, held as its own binding rather than as a view, so its views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGfName;

  @NonNull
  public final TextView tvGfTime;

  @NonNull
  public final TextView tvGfcontent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected ActivitySuggestionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBinding llTitle, RecyclerView rvImg, TextView tvContent,
      TextView tvGfName, TextView tvGfTime, TextView tvGfcontent, TextView tvName, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rvImg = rvImg;
    this.tvContent = tvContent;
    this.tvGfName = tvGfName;
    this.tvGfTime = tvGfTime;
    this.tvGfcontent = tvGfcontent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
