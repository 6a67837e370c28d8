/*
 * Gives typed entry points for the fragment_music_opera layout. Every inflate and bind overload
 * ends in a ViewDataBinding helper keyed by R.layout.fragment_music_opera and casts the result to
 * this type. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones, which take the component as a plain Object. No view references are kept
 * here, so callers reach the layout only through the root held by the superclass.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

public abstract class FragmentMusicOperaBinding extends ViewDataBinding {
  @NonNull
  public static FragmentMusicOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true the new views are added to root;
    // with false, root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMusicOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMusicOperaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music_opera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicOperaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMusicOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached and the layout_
    // attributes on its top element are not applied.
    return (FragmentMusicOperaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music_opera, null, false, component);
  }

  public static FragmentMusicOperaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMusicOperaBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the superclass bind with this layout id, so an existing view tree is wrapped rather
    // than inflated again.
    return (FragmentMusicOperaBinding)bind(component, view, R.layout.fragment_music_opera);
  }

  protected FragmentMusicOperaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
