/*
 * Binds the fragment_html layout and exposes a FrameLayout, webLayout, and a SeekBar, webSbr. The
 * static methods route through ViewDataBinding with R.layout.fragment_html. inflate builds the
 * tree and bind wraps an existing one. Overloads that take no component use DataBindingUtil's
 * default component.
 */
package com.seltano.jlxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltano.jlxr.R;

public abstract class FragmentHtmlBinding extends ViewDataBinding {

    public final FrameLayout webLayout;
    public final SeekBar webSbr;

    /**
     * Stores the FrameLayout and SeekBar after the base class has been initialized with the root
     * view and field count.
     */
    protected FragmentHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout webLayout, SeekBar webSbr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webLayout = webLayout;
        this.webSbr = webSbr;
    }

    @NonNull
    public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the new tree is added to root or only
        // sized by its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHtmlBinding>inflateInternal(inflater, R.layout.fragment_html, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout width and height attributes are not turned
        // into layout parameters during inflation.
        return ViewDataBinding.<FragmentHtmlBinding>inflateInternal(inflater, R.layout.fragment_html, null, false, component);
    }

    public static FragmentHtmlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHtmlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id, so passing a view from another layout does not yield a
        // usable FragmentHtmlBinding.
        return (FragmentHtmlBinding)bind(component, view, R.layout.fragment_html);
    }
}
