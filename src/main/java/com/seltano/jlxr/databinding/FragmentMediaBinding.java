/*
 * Binds the fragment_media layout and exposes an ImageView, a LinearLayout, a RecyclerView with
 * its SwipeRefreshLayout, and llTitle. llTitle is a nested LayoutTitleThemeBinding, not a plain
 * view. Factories pass R.layout.fragment_media to ViewDataBinding, building a new tree or wrapping
 * an existing one. The component-less overloads use DataBindingUtil's default component. Because
 * llTitle is itself a binding, work on this object also has to reach that inner binding.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;

public abstract class FragmentMediaBinding extends ViewDataBinding {

    public final ImageView ivTop;
    public final LinearLayout llMain;
    /**
     * Holds the binding of an included layout, so its own views are reached through llTitle's
     * fields rather than directly.
     */
    public final LayoutTitleThemeBinding llTitle;
    public final RecyclerView rvMedia;
    public final SwipeRefreshLayout srlMedia;

    /**
     * The subclass passes the nested binding in third position and a local field count that leaves
     * room to observe it.
     */
    protected FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivTop, LinearLayout llMain, LayoutTitleThemeBinding llTitle
            , RecyclerView rvMedia, SwipeRefreshLayout srlMedia) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop = ivTop;
        this.llMain = llMain;
        this.llTitle = llTitle;
        this.rvMedia = rvMedia;
        this.srlMedia = srlMedia;
    }

    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is optional; with attachToRoot true the inflated tree, including the nested title
        // binding's views, is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the nested title binding is created along with the outer one.
        return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, null, false, component);
    }

    public static FragmentMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base lookup for fragment_media returns this type or a subclass.
        return (FragmentMediaBinding)bind(component, view, R.layout.fragment_media);
    }
}
