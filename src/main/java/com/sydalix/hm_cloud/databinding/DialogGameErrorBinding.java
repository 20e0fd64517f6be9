/*
 * Typed holder for the five id-bearing views of dialog_game_error: four text views and the
 * FrameLayout layoutContainer. Its static factories inflate or bind that layout and cast the
 * result to this class. The short overloads add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones that take a component.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sydalix.hm_cloud.R;

/**
 * Base binding for the dialog_game_error layout: the game error prompt: title, subtitle, content and one button, in a FrameLayout root.
 */
abstract public class DialogGameErrorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnLeft;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Views arrive in parameter order and are stored in final fields, so they cannot be swapped
     * later.
     */
    public DialogGameErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnLeft,
            FrameLayout layoutContainer,
            AppCompatTextView tvContent,
            AppCompatTextView tvSubtitle,
            AppCompatTextView tvTitle) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.layoutContainer = layoutContainer;
        this.tvContent = tvContent;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogGameErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; the result is cast to this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGameErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGameErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGameErrorBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the cast expects this binding class for
        // its layout id.
        return (DialogGameErrorBinding) bind(bindingComponent, view, R.layout.dialog_game_error);
    }

    @Deprecated
    @NonNull
    public static DialogGameErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // attachToRoot true adds the view to root; false uses root, if any, only for layout
        // parameters.
        return (DialogGameErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_game_error, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogGameErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned view.
        return (DialogGameErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_game_error, null, false, bindingComponent);
    }
}
