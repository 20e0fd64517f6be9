/*
 * Declares the binding type for the view_edit_container_key layout, exposing six views: back icon,
 * board, fold button, key row, save button and tips text. A subclass hands those views to the
 * constructor, which stores them. The static factories pass the default binding component on to
 * deprecated overloads that inflate or bind view_edit_container_key and cast the result to this
 * type.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEditContainerKeyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout boardLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editFoldButton;
    @NonNull
    public final android.widget.LinearLayout keyLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView saveEditButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tipsText;
    /**
     * A subclass's casts must follow this parameter order: fold, save, back, board, key row, tips.
     * It differs from both the field order and the slot numbers the subclass assigns.
     */
    public ViewEditContainerKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView editFoldButton,
        androidx.appcompat.widget.AppCompatTextView saveEditButton,
        androidx.appcompat.widget.AppCompatImageView backIcon,
        androidx.constraintlayout.widget.ConstraintLayout boardLayout,
        android.widget.LinearLayout keyLayout, androidx.appcompat.widget.AppCompatTextView tipsText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.boardLayout = boardLayout;
        this.editFoldButton = editFoldButton;
        this.keyLayout = keyLayout;
        this.saveEditButton = saveEditButton;
        this.tipsText = tipsText;
    }
    @NonNull
    public static ViewEditContainerKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false the inflated view stays detached, and root serves only for
        // layout parameters. A null root is allowed.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewEditContainerKeyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null root and attachToRoot set to false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewEditContainerKeyBinding bind(@NonNull View view) {
        // Expects a view inflated from view_edit_container_key, since the component overload casts
        // the binding to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEditContainerKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewEditContainerKeyBinding>inflateInternal(inflater, com.sydalix.hm_cloud.R.layout.view_edit_container_key, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewEditContainerKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewEditContainerKeyBinding>inflateInternal(inflater, com.sydalix.hm_cloud.R.layout.view_edit_container_key, null, false, component);
    }
    @Deprecated
    public static ViewEditContainerKeyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewEditContainerKeyBinding)bind(component, view, com.sydalix.hm_cloud.R.layout.view_edit_container_key);
    }
}
