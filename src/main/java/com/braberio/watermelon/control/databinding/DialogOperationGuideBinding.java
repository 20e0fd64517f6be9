/*
 * Wraps the operation guide dialog layout in typed view references. inflate loads the layout
 * resource and hands the root view to bind. bind finds each required child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The root must be a
 * FrameLayout, because bind casts it without checking.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class DialogOperationGuideBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; when bind builds the binding, mainFrame
     * holds this same object.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnCloseOperationGuide;

    @NonNull
    public final LinearLayout layoutGuideCards;

    @NonNull
    public final FrameLayout mainFrame;

    @NonNull
    public final TextView tvOperationGuideTitle;

    public DialogOperationGuideBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnCloseOperationGuide, @NonNull LinearLayout layoutGuideCards,
            @NonNull FrameLayout mainFrame, @NonNull TextView tvOperationGuideTitle) {
        this.rootView = rootView;
        this.btnCloseOperationGuide = btnCloseOperationGuide;
        this.layoutGuideCards = layoutGuideCards;
        this.mainFrame = mainFrame;
        this.tvOperationGuideTitle = tvOperationGuideTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOperationGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOperationGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root; attaching is
        // done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_operation_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOperationGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id naming the view that was not found.
        missingId: {
            id = R.id.btn_close_operation_guide;
            ImageView btnCloseOperationGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseOperationGuide == null) {
                break missingId;
            }

            id = R.id.layout_guide_cards;
            LinearLayout layoutGuideCards = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuideCards == null) {
                break missingId;
            }

            // Unchecked cast of the root; a root of another type fails here with a
            // ClassCastException instead of the missing-view message.
            FrameLayout mainFrame = (FrameLayout) rootView;

            id = R.id.tv_operation_guide_title;
            TextView tvOperationGuideTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOperationGuideTitle == null) {
                break missingId;
            }

            return new DialogOperationGuideBinding((FrameLayout) rootView, btnCloseOperationGuide,
                    layoutGuideCards, mainFrame, tvOperationGuideTitle);
        }
        // Reached only through a break; for example, if tv_operation_guide_title is absent, the
        // two earlier checks pass, id still holds that id, and the message ends with its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
