/*
 * Exposes an image view and two LinearLayout containers from one layout as final fields, and
 * supplies inflate and bind entry points for that layout. Each short overload adds
 * DataBindingUtil's default component and forwards to a deprecated overload. Those overloads hand
 * the fixed layout id to inflateInternal or bind and return the result as this type.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

/**
 * Abstract; a subclass locates the three views and passes them to the constructor.
 */
public abstract class ViewContainerKeyBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    @NonNull
    public final android.widget.LinearLayout leftLayout;

    @NonNull
    public final android.widget.LinearLayout rightLayout;

    /**
     * Two parameters share the LinearLayout type, so passing them in the wrong order compiles but
     * swaps left and right.
     */
    public ViewContainerKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView, android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }


    /**
     * With attachToParent true the new tree is added to parent; when it is false, the parent still
     * supplies the layout parameters.
     */
    @NonNull
    public static ViewContainerKeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewContainerKeyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewContainerKeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewContainerKeyBinding>inflateInternal(inflater, R.layout.view_container_key, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ViewContainerKeyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ViewContainerKeyBinding>inflateInternal(inflater, R.layout.view_container_key, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of creating a new one.
     */
    public static ViewContainerKeyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewContainerKeyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ViewContainerKeyBinding)bind(component, view, R.layout.view_container_key);
    }
}
