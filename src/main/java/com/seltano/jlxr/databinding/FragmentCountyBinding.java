/*
 * Wraps the fragment_county layout in a typed object that exposes its RecyclerView and
 * SwipeRefreshLayout as final fields. Each static factory ends in ViewDataBinding: inflate builds
 * the view tree from R.layout.fragment_county, and bind wraps a tree that already exists.
 * Overloads without a component argument pass DataBindingUtil's default component, which is null
 * unless one was registered.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;

public abstract class FragmentCountyBinding extends ViewDataBinding {

    public final RecyclerView rvCounty;
    public final SwipeRefreshLayout srlCounty;

    /**
     * The views arrive already looked up, so the fields are assigned once and never change;
     * _localFieldCount sizes the base class's table of observed fields.
     */
    protected FragmentCountyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvCounty, SwipeRefreshLayout srlCounty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCounty = rvCounty;
        this.srlCounty = srlCounty;
    }

    @NonNull
    public static FragmentCountyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters to the inflated tree; when
        // it is true, the tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCountyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCountyBinding>inflateInternal(inflater, R.layout.fragment_county, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCountyBinding inflate(@NonNull LayoutInflater inflater) {
        // The inner call passes a null parent and false, so the layout's root view gets no layout
        // parameters from any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCountyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCountyBinding>inflateInternal(inflater, R.layout.fragment_county, null, false, component);
    }

    public static FragmentCountyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCountyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding registered for fragment_county is this type or a
        // subclass of it.
        return (FragmentCountyBinding)bind(component, view, R.layout.fragment_county);
    }
}
