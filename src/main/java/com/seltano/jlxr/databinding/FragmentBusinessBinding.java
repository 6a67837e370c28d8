/*
 * Exposes the single RecyclerView of fragment_business as a final field set once by the generated
 * subclass.
 */
package com.seltano.jlxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_business: one field per view the code reads.
 */
public abstract class FragmentBusinessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBusiness;

  /**
   * The subclass finds the RecyclerView; this constructor only stores it after ViewDataBinding
   * setup.
   */
  protected FragmentBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBusiness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBusiness = rvBusiness;
  }
}
