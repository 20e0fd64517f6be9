/*
 * Holds typed references to an icon, a label text and a name text from one layout, set once by the
 * constructor, and offers static ways to inflate or bind that layout. The two-argument and
 * three-argument inflate overloads and the one-argument bind add DataBindingUtil's default
 * component. They delegate to the deprecated overloads, which pass the fixed layout id to
 * inflateInternal or bind and return the result as this type. A null parent with attachToParent
 * false yields a detached tree.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

/**
 * Abstract: a subclass finds the three views and passes them up.
 */
public abstract class ViewContainerItemKeyBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    /**
     * The order icon, label, name must match what subclasses pass. Both text parameters share one
     * type, so a swapped pair would compile and silently exchange the fields.
     */
    public ViewContainerItemKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.nameText = nameText;
    }


    @NonNull
    public static ViewContainerItemKeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewContainerItemKeyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewContainerItemKeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewContainerItemKeyBinding>inflateInternal(inflater, R.layout.view_container_item_key, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ViewContainerItemKeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewContainerItemKeyBinding>inflateInternal(inflater, R.layout.view_container_item_key, null, false, component);
    }
    public static ViewContainerItemKeyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewContainerItemKeyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ViewContainerItemKeyBinding)bind(component, view, R.layout.view_container_item_key);
    }
}
