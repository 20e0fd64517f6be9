/*
 * Declares the view fields and the inflate and bind entry points for the view_key layout. Each
 * entry point without a binding component passes the default component to a deprecated overload,
 * which inflates or binds that layout and casts the result to this type.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

/**
 * Holds the icon, label and name views; they are final and set only in the constructor.
 */
abstract public class ViewKeyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final AppCompatTextView nameView;

    /**
     * Subclasses pass the views in icon, label, name order; label and name share a type, so
     * swapping them would compile and wire the wrong view.
     */
    public ViewKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView, AppCompatTextView labelView, AppCompatTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
        this.nameView = nameView;
    }

    @NonNull
    public static ViewKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewKeyBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from view_key.
        return (ViewKeyBinding) bind(bindingComponent, view, R.layout.view_key);
    }

    @Deprecated
    @NonNull
    public static ViewKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ViewKeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_key, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned unattached, and the
        // root's layout_ attributes get no parent LayoutParams.
        return (ViewKeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_key, null, false, bindingComponent);
    }
}
