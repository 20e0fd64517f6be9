/*
 * Gives typed access to the dialog_more_keys_type layout, a LinearLayout root with three required
 * TextViews. The inflate methods and bind follow the same path as the panel binding: bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class DialogMoreKeysTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView btnCustomGamepad;
    @NonNull
    public final TextView btnCustomKeyboard;
    @NonNull
    public final TextView tvTitle;

    public DialogMoreKeysTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCustomGamepad,
            @NonNull TextView btnCustomKeyboard,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCustomGamepad = btnCustomGamepad;
        this.btnCustomKeyboard = btnCustomKeyboard;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMoreKeysTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoreKeysTypeBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned View is the layout root; attaching is done
        // by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_more_keys_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, since it is cast at the end. The ids are checked in the
     * order btn_custom_gamepad, btn_custom_keyboard, tv_title, and the first one not found is the
     * one reported.
     */
    @NonNull
    public static DialogMoreKeysTypeBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block at the first missing child; its id is reported below
        missingId: {
            id = R.id.btn_custom_gamepad;
            TextView btnCustomGamepad = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomGamepad == null) {
                break missingId;
            }

            id = R.id.btn_custom_keyboard;
            TextView btnCustomKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomKeyboard == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogMoreKeysTypeBinding((LinearLayout) rootView, btnCustomGamepad, btnCustomKeyboard,
                    tvTitle);
        }
        // id still holds the id of the failed lookup here; for example, it is tv_title's id when
        // only the title is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
