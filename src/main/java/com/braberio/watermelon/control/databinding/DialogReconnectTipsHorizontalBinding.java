/*
 * Binds the horizontal reconnect tips dialog layout; its root and four of its five children are
 * views from the com.noober.background library. inflate loads the layout and passes the root to
 * bind. bind finds the cancel, reconnect and restart buttons, a tips text and a title by id, and
 * throws a NullPointerException naming the first id it cannot find. The root is cast to
 * BLConstraintLayout without a check.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogReconnectTipsHorizontalBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind fills it by casting whatever view it was given.
     */
    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final BLTextView btnCancel;

    @NonNull
    public final BLTextView btnReconnect;

    @NonNull
    public final BLTextView btnRestartGame;

    @NonNull
    public final BLTextView tvTips;

    /**
     * The only child typed as plain TextView; bind accepts any TextView subclass under tv_title.
     */
    @NonNull
    public final TextView tvTitle;

    public DialogReconnectTipsHorizontalBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLTextView btnCancel, @NonNull BLTextView btnReconnect,
            @NonNull BLTextView btnRestartGame, @NonNull BLTextView tvTips,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnReconnect = btnReconnect;
        this.btnRestartGame = btnRestartGame;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReconnectTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReconnectTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params; the actual attach happens by addView below,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_reconnect_tips_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReconnectTipsHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break from this labeled block carries the id that failed
        // to the throw after it.
        missingId: {
            id = R.id.btn_cancel;
            BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_reconnect;
            BLTextView btnReconnect = ViewBindings.findChildViewById(rootView, id);
            if (btnReconnect == null) {
                break missingId;
            }

            id = R.id.btn_restart_game;
            BLTextView btnRestartGame = ViewBindings.findChildViewById(rootView, id);
            if (btnRestartGame == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            BLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups, so a root of the wrong type
            // shows up as a ClassCastException only when every child exists.
            return new DialogReconnectTipsHorizontalBinding((BLConstraintLayout) rootView, btnCancel,
                    btnReconnect, btnRestartGame, tvTips, tvTitle);
        }
        // For example, a layout lacking tv_title passes four checks, breaks at the fifth with id
        // equal to R.id.tv_title, and the message reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
