/*
 * Declares the binding type for the view_edit_key layout, with two views: a delete icon and a name
 * text. A subclass passes them through the constructor. The static inflate and bind methods
 * forward the default binding component to deprecated overloads that inflate or bind view_edit_key
 * and cast the result to this type.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEditKeyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    /**
     * The parameter order is delete icon, then name text; the subclass passes bindings[2] and then
     * bindings[1] to match.
     */
    public ViewEditKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView deleteIcon,
        androidx.appcompat.widget.AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIcon = deleteIcon;
        this.nameText = nameText;
    }
    @NonNull
    public static ViewEditKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. attachToRoot chooses between adding the view to
        // root and only taking root's layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewEditKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewEditKeyBinding bind(@NonNull View view) {
        // Binds an existing view_edit_key view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEditKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewEditKeyBinding>inflateInternal(inflater, com.sydalix.hm_cloud.R.layout.view_edit_key, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewEditKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewEditKeyBinding>inflateInternal(inflater, com.sydalix.hm_cloud.R.layout.view_edit_key, null, false, component);
    }
    @Deprecated
    public static ViewEditKeyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewEditKeyBinding)bind(component, view, com.sydalix.hm_cloud.R.layout.view_edit_key);
    }
}
