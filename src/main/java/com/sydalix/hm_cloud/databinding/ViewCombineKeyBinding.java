/*
 * Declares typed fields for an icon and a name text from one layout, and routes every inflate and
 * bind overload to the library with that layout's resource id. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take it
 * explicitly. Those overloads call inflateInternal or bind, and the concrete instance comes back
 * cast to this type.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

/**
 * Abstract, so only a subclass that supplies the views can be built. It holds the two fields, each
 * set once in the constructor.
 */
public abstract class ViewCombineKeyBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    /**
     * Stores both views exactly as given, with no null check, after the superclass records the
     * component, root and field count.
     */
    public ViewCombineKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
    }


    @NonNull
    public static ViewCombineKeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCombineKeyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCombineKeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewCombineKeyBinding>inflateInternal(inflater, R.layout.view_combine_key, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ViewCombineKeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewCombineKeyBinding>inflateInternal(inflater, R.layout.view_combine_key, null, false, component);
    }
    /**
     * Binds an existing view tree instead of inflating one, so the view must come from this same
     * layout resource.
     */
    public static ViewCombineKeyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCombineKeyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ViewCombineKeyBinding)bind(component, view, R.layout.view_combine_key);
    }
}
