/*
 * Typed holder for the four id-bearing views of dialog_edit_controller_name: three text views and
 * the editable etName. Each static factory reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id and casts the result to this class. The short overloads
 * fill in DataBindingUtil.getDefaultComponent() first. The subclass
 * DialogEditControllerNameBindingImpl finds the views and passes them to the constructor.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sydalix.hm_cloud.R;

/**
 * Base binding for the dialog_edit_controller_name layout: the controller-name editor: a title, the name field and its two buttons.
 */
abstract public class DialogEditControllerNameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnCancel;
    @NonNull
    public final AppCompatTextView btnConfirm;
    /**
     * This is the only editable view; its current text is read from the view, and the binding
     * keeps no copy.
     */
    @NonNull
    public final AppCompatEditText etName;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameters run in name order, and the subclass must pass its slots in that same order.
     */
    public DialogEditControllerNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnCancel,
            AppCompatTextView btnConfirm,
            AppCompatEditText etName,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etName = etName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogEditControllerNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditControllerNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditControllerNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditControllerNameBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an existing view; the cast assumes the binding made for this layout id is this
        // class.
        return (DialogEditControllerNameBinding) bind(bindingComponent, view, R.layout.dialog_edit_controller_name);
    }

    @Deprecated
    @NonNull
    public static DialogEditControllerNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only lends
        // layout parameters.
        return (DialogEditControllerNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_controller_name, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogEditControllerNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates the view detached and without a parent, leaving placement to the caller.
        return (DialogEditControllerNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_controller_name, null, false, bindingComponent);
    }
}
