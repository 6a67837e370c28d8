/*
 * Binds the fragment_department layout, which exposes a single RecyclerView, rvDepartment. The
 * inflate overloads create the view tree from R.layout.fragment_department and the bind overloads
 * wrap an existing tree. Both routes go through ViewDataBinding, and the forms without a component
 * use DataBindingUtil's default component.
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

public abstract class FragmentDepartmentBinding extends ViewDataBinding {

    public final RecyclerView rvDepartment;

    /**
     * With only one view to store, the constructor just records it after the base class has been
     * set up with the root and field count.
     */
    protected FragmentDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rvDepartment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDepartment = rvDepartment;
    }

    @NonNull
    public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The two-argument convenience form is not provided; callers that need a parent use this
        // three-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDepartmentBinding>inflateInternal(inflater, R.layout.fragment_department, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to inflate(inflater, null, false, component), which is useful when the caller
        // attaches the root view later.
        return ViewDataBinding.<FragmentDepartmentBinding>inflateInternal(inflater, R.layout.fragment_department, null, false, component);
    }

    public static FragmentDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of a tree inflated from fragment_department, since the base call
        // looks up the binding by that layout id.
        return (FragmentDepartmentBinding)bind(component, view, R.layout.fragment_department);
    }
}
