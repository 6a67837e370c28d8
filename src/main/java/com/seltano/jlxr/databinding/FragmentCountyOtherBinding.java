/*
 * Gives typed access to the fragment_county_other layout, whose RecyclerView and
 * SwipeRefreshLayout are held as rvNews and srlNews. Each factory method resolves to one
 * ViewDataBinding call with R.layout.fragment_county_other. inflate creates the views and bind
 * adopts views that were already inflated. The shorter overloads supply DataBindingUtil's default
 * component, so the two paths differ only in where the component comes from.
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

public abstract class FragmentCountyOtherBinding extends ViewDataBinding {

    public final RecyclerView rvNews;
    public final SwipeRefreshLayout srlNews;

    /**
     * The subclass passes the two views in this order, RecyclerView first, and must keep that
     * order to match the parameters.
     */
    protected FragmentCountyOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvNews, SwipeRefreshLayout srlNews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNews = rvNews;
        this.srlNews = srlNews;
    }

    @NonNull
    public static FragmentCountyOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component here gives the same result as calling the four-argument
        // overload with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCountyOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCountyOtherBinding>inflateInternal(inflater, R.layout.fragment_county_other, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCountyOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCountyOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so nothing is attached and any layout parameters declared on the
        // root element are not applied.
        return ViewDataBinding.<FragmentCountyOtherBinding>inflateInternal(inflater, R.layout.fragment_county_other, null, false, component);
    }

    public static FragmentCountyOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCountyOtherBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here is what decides which binding class the base call builds for
        // the view.
        return (FragmentCountyOtherBinding)bind(component, view, R.layout.fragment_county_other);
    }
}
