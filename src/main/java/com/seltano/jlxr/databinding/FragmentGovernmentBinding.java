/*
 * Exposes eight views of the fragment_government layout as public final fields: linear layouts, a
 * relative layout, a RecyclerView with its SwipeRefreshLayout, and two TextViews. Every factory
 * passes R.layout.fragment_government to ViewDataBinding, inflating a new tree or wrapping an
 * existing one. The overloads without a component fill in DataBindingUtil's default. The fields
 * are filled once by the protected constructor, so callers read them directly after any factory
 * returns.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltano.jlxr.R;

public abstract class FragmentGovernmentBinding extends ViewDataBinding {

    public final LinearLayout llBack;
    public final LinearLayout llMain;
    public final LinearLayout llRight;
    public final RelativeLayout rlTitle;
    public final RecyclerView rvLife;
    public final SwipeRefreshLayout srlLife;
    public final TextView tvRight;
    public final TextView tvTitle;

    /**
     * The eight views are taken positionally, so a subclass must pass them in exactly this order;
     * a swap between two views of the same type, such as llBack and llMain, would still compile
     * but would wire the wrong views.
     */
    protected FragmentGovernmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llBack, LinearLayout llMain, LinearLayout llRight
            , RelativeLayout rlTitle, RecyclerView rvLife, SwipeRefreshLayout srlLife
            , TextView tvRight, TextView tvTitle) {
        // The base constructor runs first so that the root view and the observed-field table exist
        // before the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.llBack = llBack;
        this.llMain = llMain;
        this.llRight = llRight;
        this.rlTitle = rlTitle;
        this.rvLife = rvLife;
        this.srlLife = srlLife;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentGovernmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; a null root is accepted, and in that case
        // attachToRoot has no parent to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGovernmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGovernmentBinding>inflateInternal(inflater, R.layout.fragment_government, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGovernmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGovernmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the returned binding's root stays detached until the caller
        // adds it to a container.
        return ViewDataBinding.<FragmentGovernmentBinding>inflateInternal(inflater, R.layout.fragment_government, null, false, component);
    }

    public static FragmentGovernmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGovernmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns whatever binding the base call finds or creates for fragment_government, cast to
        // this type.
        return (FragmentGovernmentBinding)bind(component, view, R.layout.fragment_government);
    }
}
