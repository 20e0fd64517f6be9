/*
 * Typed holder for the four id-bearing text views of dialog_common_app, with static factories that
 * inflate or bind that layout and cast the result to this type. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. AppCommonDialog uses
 * none of these factories. It inflates the layout itself, builds DialogCommonAppBindingImpl over
 * that view, and then fills tvTitle, tvSubtitle, btnLeft and btnRight.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sydalix.hm_cloud.R;

/**
 * Base binding for the dialog_common_app layout: the two-button prompt of AppCommonDialog.
 */
abstract public class DialogCommonAppBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnLeft;
    @NonNull
    public final AppCompatTextView btnRight;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The subclass passes the views from its slot array in this parameter order.
     */
    public DialogCommonAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnLeft,
            AppCompatTextView btnRight,
            AppCompatTextView tvSubtitle,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogCommonAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCommonAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonAppBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast expects the binding built for R.layout.dialog_common_app to be this class.
        return (DialogCommonAppBinding) bind(bindingComponent, view, R.layout.dialog_common_app);
    }

    @Deprecated
    @NonNull
    public static DialogCommonAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // attachToRoot false with a non-null root uses root only for layout parameters.
        return (DialogCommonAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_app, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogCommonAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and no attach: the caller adds the returned root itself.
        return (DialogCommonAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_app, null, false, bindingComponent);
    }
}
