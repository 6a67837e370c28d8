/*
 * Binds the fragment_movie layout, which exposes one RecyclerView, rvMovie. The inflate overloads
 * build the tree from R.layout.fragment_movie and the bind overloads wrap an existing tree, all
 * through ViewDataBinding. Forms without a component use DataBindingUtil's default component.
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

import com.seltano.jlxr.R;

public abstract class FragmentMovieBinding extends ViewDataBinding {

    public final RecyclerView rvMovie;

    /**
     * Only the RecyclerView is stored; the root view and field count go to the base class first.
     */
    protected FragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvMovie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMovie = rvMovie;
    }

    @NonNull
    public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; attachToRoot only matters
        // when root is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and false, leaving the caller to place the returned root.
        return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, null, false, component);
    }

    public static FragmentMovieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMovieBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from fragment_movie, because the layout id is what the base lookup uses
        // to choose the binding.
        return (FragmentMovieBinding)bind(component, view, R.layout.fragment_movie);
    }
}
