/*
 * Abstract data-binding base for the superadminlist_fragment layout, holding the back image, the
 * RecyclerView and the SwipeRefreshLayout from the inflated hierarchy. Each public inflate or bind
 * factory forwards to a deprecated overload and passes DataBindingUtil's default component. That
 * overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.superadminlist_fragment. A concrete subclass such as SuperadminlistFragmentBindingImpl
 * finds the views and passes them to the protected constructor.
 */
package com.nornefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornefen.R;

/**
 * This class holds all view instances that have an ID in the layout file along with convenience
 * methods to inflate the View hierarchy.
 */
public abstract class SuperadminlistFragmentBinding extends ViewDataBinding {

    // views
    public final ImageView ivBack;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeContainer;

    /**
     * _localFieldCount is handed on to ViewDataBinding. The Impl subclass passes 0 because it
     * observes no fields.
     */
    protected SuperadminlistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack,
        RecyclerView recyclerView,
        SwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    @NonNull
    public static SuperadminlistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SuperadminlistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding created for it.
        return ViewDataBinding.<SuperadminlistFragmentBinding>inflateInternal(inflater, R.layout.superadminlist_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static SuperadminlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SuperadminlistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root view is not part of any hierarchy until
        // the caller adds it.
        return ViewDataBinding.<SuperadminlistFragmentBinding>inflateInternal(inflater, R.layout.superadminlist_fragment, null, false, component);
    }
    @NonNull
    public static SuperadminlistFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SuperadminlistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an already inflated view of this layout and casts it
        // to this type.
        return (SuperadminlistFragmentBinding)bind(component, view, R.layout.superadminlist_fragment);
    }
}
