/*
 * Declares the binding type for the view_controller_edit layout: ten view references that a
 * subclass fills from its mapped view array, plus static factories. The three-argument inflate and
 * the one-argument inflate and bind pass the default binding component to their deprecated
 * overloads. Those overloads inflate or look up view_controller_edit and return the result cast to
 * this type.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.widget.DrawableTextView;

public abstract class ViewControllerEditBinding extends ViewDataBinding {
    @NonNull
    public final DrawableTextView addCombineKeyButton;
    @NonNull
    public final DrawableTextView addContainerKeyButton;
    @NonNull
    public final DrawableTextView addKeyButton;
    @NonNull
    public final DrawableTextView addRouletteKeyButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView editButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editFoldButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editMoreButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView exitEditButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView saveEditButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBoard;
    /**
     * Stores each view argument in the field of the same name. A subclass must pass its casts in
     * this parameter order: combine, container, key, roulette, edit, fold, more, exit, save,
     * board. That order differs from the slot order its id table assigns.
     */
    public ViewControllerEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawableTextView addCombineKeyButton, DrawableTextView addContainerKeyButton,
        DrawableTextView addKeyButton, DrawableTextView addRouletteKeyButton,
        androidx.appcompat.widget.AppCompatTextView editButton,
        androidx.appcompat.widget.AppCompatImageView editFoldButton,
        androidx.appcompat.widget.AppCompatImageView editMoreButton,
        androidx.appcompat.widget.AppCompatImageView exitEditButton,
        androidx.appcompat.widget.AppCompatTextView saveEditButton,
        androidx.constraintlayout.widget.ConstraintLayout layoutBoard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCombineKeyButton = addCombineKeyButton;
        this.addContainerKeyButton = addContainerKeyButton;
        this.addKeyButton = addKeyButton;
        this.addRouletteKeyButton = addRouletteKeyButton;
        this.editButton = editButton;
        this.editFoldButton = editFoldButton;
        this.editMoreButton = editMoreButton;
        this.exitEditButton = exitEditButton;
        this.saveEditButton = saveEditButton;
        this.layoutBoard = layoutBoard;
    }
    @NonNull
    public static ViewControllerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. When attachToRoot is
        // true the inflated view is added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewControllerEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so no container's layout parameters are
        // applied to the returned root view until the caller adds it somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewControllerEditBinding bind(@NonNull View view) {
        // Wraps a view already inflated from view_controller_edit. The cast in the component
        // overload assumes that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewControllerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewControllerEditBinding>inflateInternal(inflater, com.sydalix.hm_cloud.R.layout.view_controller_edit, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewControllerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewControllerEditBinding>inflateInternal(inflater, com.sydalix.hm_cloud.R.layout.view_controller_edit, null, false, component);
    }
    @Deprecated
    public static ViewControllerEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewControllerEditBinding)bind(component, view, com.sydalix.hm_cloud.R.layout.view_controller_edit);
    }
}
