/*
 * Exposes the views of the key editing layout, view_key_edit, as public final fields, together
 * with inflate and bind entry points that return this type. The fields cover the edit toolbar
 * buttons, the preview area, the key name, interaction and size controls, the two tab headers and
 * the list of maps. A subclass finds the views and passes them to the constructor, which stores
 * each one. Overloads without a binding component fall back to the default component and delegate
 * to deprecated overloads that do the inflation or binding.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalix.hm_cloud.R;

abstract public class ViewKeyEditBinding extends ViewDataBinding {
    /**
     * Maps to view id btn_add_key_size, and reduceKeySizeButton to btn_reduce_key_size; both are
     * image views, unlike the text buttons around them.
     */
    @NonNull
    public final AppCompatImageView addKeySizeButton;
    @NonNull
    public final AppCompatTextView clickButton;
    @NonNull
    public final AppCompatTextView deleteKeyButton;
    @NonNull
    public final AppCompatTextView editButton;
    @NonNull
    public final AppCompatTextView exitEditButton;
    @NonNull
    public final AppCompatTextView pressButton;
    @NonNull
    public final AppCompatImageView reduceKeySizeButton;
    @NonNull
    public final AppCompatTextView saveEditButton;
    /**
     * The key name input, view id et_key_name; it is the only EditText here.
     */
    @NonNull
    public final EditText keyNameEdit;
    @NonNull
    public final LinearLayout keyInteractLayout;
    @NonNull
    public final LinearLayout keyNameLayout;
    @NonNull
    public final LinearLayout keyParamLayout;
    @NonNull
    public final LinearLayout keySizeLayout;
    @NonNull
    public final FrameLayout previewLayout;
    /**
     * Holds the view with id preview, while previewLayout holds layout_preview and previewBgView
     * holds preview_bg.
     */
    @NonNull
    public final AppCompatTextView previewText;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View previewBgView;
    @NonNull
    public final RecyclerView mapsRecyclerView;
    /**
     * mapTab is the view with id tab_map and settingTab the one with id tab_setting.
     */
    @NonNull
    public final AppCompatTextView mapTab;
    @NonNull
    public final AppCompatTextView settingTab;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatTextView keySizeText;

    /**
     * Twenty-two views arrive by position and most share a type, so the caller's argument order
     * alone ties each field to the right view; a swap compiles and runs but wires the wrong view.
     */
    public ViewKeyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView addKeySizeButton, AppCompatTextView clickButton,
            AppCompatTextView deleteKeyButton, AppCompatTextView editButton,
            AppCompatTextView exitEditButton, AppCompatTextView pressButton,
            AppCompatImageView reduceKeySizeButton, AppCompatTextView saveEditButton,
            EditText keyNameEdit, LinearLayout keyInteractLayout, LinearLayout keyNameLayout,
            LinearLayout keyParamLayout, LinearLayout keySizeLayout, FrameLayout previewLayout,
            AppCompatTextView previewText, View previewBgView, RecyclerView mapsRecyclerView,
            AppCompatTextView mapTab, AppCompatTextView settingTab, AppCompatTextView countText,
            AppCompatTextView infoText, AppCompatTextView keySizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addKeySizeButton = addKeySizeButton;
        this.clickButton = clickButton;
        this.deleteKeyButton = deleteKeyButton;
        this.editButton = editButton;
        this.exitEditButton = exitEditButton;
        this.pressButton = pressButton;
        this.reduceKeySizeButton = reduceKeySizeButton;
        this.saveEditButton = saveEditButton;
        this.keyNameEdit = keyNameEdit;
        this.keyInteractLayout = keyInteractLayout;
        this.keyNameLayout = keyNameLayout;
        this.keyParamLayout = keyParamLayout;
        this.keySizeLayout = keySizeLayout;
        this.previewLayout = previewLayout;
        this.previewText = previewText;
        this.previewBgView = previewBgView;
        this.mapsRecyclerView = mapsRecyclerView;
        this.mapTab = mapTab;
        this.settingTab = settingTab;
        this.countText = countText;
        this.infoText = infoText;
        this.keySizeText = keySizeText;
    }

    @NonNull
    public static ViewKeyEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewKeyEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that already exists, without inflating anything.
     */
    public static ViewKeyEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewKeyEditBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from view_key_edit.
        return (ViewKeyEditBinding) bind(bindingComponent, view, R.layout.view_key_edit);
    }

    @Deprecated
    @NonNull
    public static ViewKeyEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root before the binding is
        // returned.
        return (ViewKeyEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_key_edit, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewKeyEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned unattached, and its
        // root's layout_ attributes get no parent LayoutParams.
        return (ViewKeyEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_key_edit, null, false, bindingComponent);
    }
}
