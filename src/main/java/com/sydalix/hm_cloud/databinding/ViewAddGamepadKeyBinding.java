/*
 * Gives typed, final handles to the seventeen views of the view_add_gamepad_key layout: six image
 * views, ten text views and one ConstraintLayout. Callers get an instance only through the static
 * inflate and bind methods. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload ends in the inherited bind with the same id. Each of
 * them fills in the default binding component when none is given. The class is abstract: a
 * concrete subclass finds the views and passes them to the constructor, which only stores them.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public abstract class ViewAddGamepadKeyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnEditDPad;
    @NonNull
    public final AppCompatImageView btnEditRockerL;
    @NonNull
    public final AppCompatImageView btnEditRockerR;
    @NonNull
    public final AppCompatImageView btnHide;
    @NonNull
    public final AppCompatTextView btnKeyEditA;
    @NonNull
    public final AppCompatTextView btnKeyEditB;
    @NonNull
    public final AppCompatTextView btnKeyEditLb;
    @NonNull
    public final AppCompatTextView btnKeyEditLs;
    @NonNull
    public final AppCompatTextView btnKeyEditLt;
    @NonNull
    public final AppCompatTextView btnKeyEditRb;
    @NonNull
    public final AppCompatTextView btnKeyEditRs;
    @NonNull
    public final AppCompatTextView btnKeyEditRt;
    @NonNull
    public final AppCompatTextView btnKeyEditX;
    @NonNull
    public final AppCompatTextView btnKeyEditY;
    @NonNull
    public final AppCompatImageView btnKeyMenu;
    @NonNull
    public final AppCompatImageView btnKeySetting;
    /**
     * layoutBoard is the only container handle here; the other sixteen fields are image or text
     * views.
     */
    @NonNull
    public final ConstraintLayout layoutBoard;
    /**
     * Views arrive positionally, so the argument order a subclass uses decides which view lands in
     * which field; two views of the same type swapped in the call would still compile but bind to
     * the wrong names.
     */
    public ViewAddGamepadKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatImageView btnEditDPad, AppCompatImageView btnEditRockerL,
                                       AppCompatImageView btnEditRockerR, AppCompatImageView btnHide,
                                       AppCompatTextView btnKeyEditA, AppCompatTextView btnKeyEditB,
                                       AppCompatTextView btnKeyEditLb, AppCompatTextView btnKeyEditLs,
                                       AppCompatTextView btnKeyEditLt, AppCompatTextView btnKeyEditRb,
                                       AppCompatTextView btnKeyEditRs, AppCompatTextView btnKeyEditRt,
                                       AppCompatTextView btnKeyEditX, AppCompatTextView btnKeyEditY,
                                       AppCompatImageView btnKeyMenu, AppCompatImageView btnKeySetting,
                                       ConstraintLayout layoutBoard) {
        // The base class receives the component, the root view and the count of observed local
        // fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEditDPad = btnEditDPad;
        this.btnEditRockerL = btnEditRockerL;
        this.btnEditRockerR = btnEditRockerR;
        this.btnHide = btnHide;
        this.btnKeyEditA = btnKeyEditA;
        this.btnKeyEditB = btnKeyEditB;
        this.btnKeyEditLb = btnKeyEditLb;
        this.btnKeyEditLs = btnKeyEditLs;
        this.btnKeyEditLt = btnKeyEditLt;
        this.btnKeyEditRb = btnKeyEditRb;
        this.btnKeyEditRs = btnKeyEditRs;
        this.btnKeyEditRt = btnKeyEditRt;
        this.btnKeyEditX = btnKeyEditX;
        this.btnKeyEditY = btnKeyEditY;
        this.btnKeyMenu = btnKeyMenu;
        this.btnKeySetting = btnKeySetting;
        this.layoutBoard = layoutBoard;
    }

    /**
     * Inflates with no parent and without attaching, through the default component; the caller
     * must add the root view to a parent itself.
     */
    @NonNull
    public static ViewAddGamepadKeyBinding inflate(@NonNull
                                                   LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null parent gives the inflated root that parent's layout parameters, and attachToRoot
     * true also adds it as a child; with a null parent there is nothing to attach to.
     */
    @NonNull
    public static ViewAddGamepadKeyBinding inflate(@NonNull
                                                   LayoutInflater inflater, @Nullable
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every parent-aware inflate path ends here, so this and the two-argument overload below are
     * the only places the layout id is named for inflation.
     */
    @NonNull
    @Deprecated
    public static ViewAddGamepadKeyBinding inflate(@NonNull
                                                   LayoutInflater inflater, @Nullable
                                                   ViewGroup root, boolean attachToRoot, @Nullable
                                                   Object component) {
        return ViewDataBinding.<ViewAddGamepadKeyBinding>inflateInternal(inflater, R.layout.view_add_gamepad_key, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument overload with root null and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ViewAddGamepadKeyBinding inflate(@NonNull
                                                   LayoutInflater inflater, @Nullable
                                                   Object component) {
        return ViewDataBinding.<ViewAddGamepadKeyBinding>inflateInternal(inflater, R.layout.view_add_gamepad_key, null, false, component);
    }

    /**
     * Binds to a view tree already inflated from this layout, using the default component.
     */
    public static ViewAddGamepadKeyBinding bind(@NonNull
                                                View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAddGamepadKeyBinding bind(@NonNull
                                                View view, @Nullable
                                                Object component) {
        // The inherited bind is given the expected layout id, and the cast assumes the binding it
        // returns is of this type.
        return (ViewAddGamepadKeyBinding)bind(component, view, R.layout.view_add_gamepad_key);
    }
}
