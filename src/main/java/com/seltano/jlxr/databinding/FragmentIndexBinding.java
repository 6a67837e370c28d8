/*
 * Gives typed access to nine views of the fragment_index layout, among them a TabLayout and a
 * ViewPager, alongside several LinearLayouts, a RelativeLayout and a TextView. Inflation and
 * binding both pass R.layout.fragment_index to ViewDataBinding. The component-less overloads fill
 * in DataBindingUtil's default component. Because the fields are final and are set in the
 * constructor, every view is available as soon as a factory returns.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seltano.jlxr.R;

/**
 * Kept abstract because only the base ViewDataBinding machinery creates instances, through the
 * layout id passed by the factories below.
 */
public abstract class FragmentIndexBinding extends ViewDataBinding {

    public final LinearLayout llCenter;
    public final LinearLayout llLeft;
    public final LinearLayout llLogo;
    public final LinearLayout llMain;
    public final LinearLayout llRight;
    public final RelativeLayout rlTop;
    public final TabLayout tabNews;
    public final TextView tvLocation;
    public final ViewPager vpNews;

    /**
     * Nine views are passed positionally; five share the type LinearLayout, so a subclass that
     * reorders them would still compile but would bind the wrong views to llCenter through
     * llRight.
     */
    protected FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llCenter, LinearLayout llLeft, LinearLayout llLogo
            , LinearLayout llMain, LinearLayout llRight, RelativeLayout rlTop
            , TabLayout tabNews, TextView tvLocation, ViewPager vpNews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCenter = llCenter;
        this.llLeft = llLeft;
        this.llLogo = llLogo;
        this.llMain = llMain;
        this.llRight = llRight;
        this.rlTop = rlTop;
        this.tabNews = tabNews;
        this.tvLocation = tvLocation;
        this.vpNews = vpNews;
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with DataBindingUtil.getDefaultComponent(), which may
        // be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root itself, for
        // example by returning it from a fragment's view creation.
        return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, null, false, component);
    }

    public static FragmentIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup uses R.layout.fragment_index to choose the concrete binding, and the
        // result is cast to this type.
        return (FragmentIndexBinding)bind(component, view, R.layout.fragment_index);
    }
}
