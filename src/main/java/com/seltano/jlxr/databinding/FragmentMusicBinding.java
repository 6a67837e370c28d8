/*
 * Binds the fragment_music layout, which exposes one RecyclerView, rvMusic. Each factory passes
 * R.layout.fragment_music to ViewDataBinding, creating a new tree with inflate or wrapping an
 * existing one with bind. The component-less overloads use DataBindingUtil's default component.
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

public abstract class FragmentMusicBinding extends ViewDataBinding {

    public final RecyclerView rvMusic;

    /**
     * Records rvMusic once; the field is final, so a new binding is needed to point at a different
     * view.
     */
    protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvMusic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMusic = rvMusic;
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; in that case the tree is neither attached nor given layout parameters
        // from a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the returned tree has no parent until the caller adds it.
        return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, null, false, component);
    }

    public static FragmentMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base lookup for fragment_music is cast to this type.
        return (FragmentMusicBinding)bind(component, view, R.layout.fragment_music);
    }
}
