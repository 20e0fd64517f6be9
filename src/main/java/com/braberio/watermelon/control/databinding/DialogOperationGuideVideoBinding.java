/*
 * Holds typed references to the operation guide video dialog's views: a close button, an image, a
 * video block container, the root frame and a VideoView. inflate loads the layout and always
 * passes the root to bind. bind checks each child in a fixed order and throws at the first one
 * that is missing, so a binding it returns has every field filled. mainFrame and rootView refer to
 * the same FrameLayout.
 */
package com.braberio.watermelon.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.control.R;

public final class DialogOperationGuideVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnCloseOperationGuideVideo;

    @NonNull
    public final ImageView ivOperationGuide;

    @NonNull
    public final FrameLayout layoutOperationGuideVideoBlock;

    /**
     * Same object as rootView when built by bind, since both come from one root view.
     */
    @NonNull
    public final FrameLayout mainFrame;

    @NonNull
    public final VideoView videoOperationGuide;

    public DialogOperationGuideVideoBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnCloseOperationGuideVideo, @NonNull ImageView ivOperationGuide,
            @NonNull FrameLayout layoutOperationGuideVideoBlock, @NonNull FrameLayout mainFrame,
            @NonNull VideoView videoOperationGuide) {
        this.rootView = rootView;
        this.btnCloseOperationGuideVideo = btnCloseOperationGuideVideo;
        this.ivOperationGuide = ivOperationGuide;
        this.layoutOperationGuideVideoBlock = layoutOperationGuideVideoBlock;
        this.mainFrame = mainFrame;
        this.videoOperationGuide = videoOperationGuide;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOperationGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the returned root is unattached, and its layout
        // params are left to whoever adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOperationGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it, while the false flag
        // leaves attaching to the addView call below; attachToParent true with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.dialog_operation_guide_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOperationGuideVideoBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and falls through to the throw, with id
        // holding the last id looked up.
        missingId: {
            id = R.id.btn_close_operation_guide_video;
            ImageView btnCloseOperationGuideVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseOperationGuideVideo == null) {
                break missingId;
            }

            id = R.id.iv_operation_guide;
            ImageView ivOperationGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivOperationGuide == null) {
                break missingId;
            }

            id = R.id.layout_operation_guide_video_block;
            // findChildViewById is generic, so the result is cast to FrameLayout on assignment; a
            // view of another class under this id throws a ClassCastException rather than
            // breaking.
            FrameLayout layoutOperationGuideVideoBlock = ViewBindings.findChildViewById(rootView, id);
            if (layoutOperationGuideVideoBlock == null) {
                break missingId;
            }

            // Unchecked cast of the root; a root of any other type fails here after three children
            // have already been found.
            FrameLayout mainFrame = (FrameLayout) rootView;

            id = R.id.video_operation_guide;
            VideoView videoOperationGuide = ViewBindings.findChildViewById(rootView, id);
            if (videoOperationGuide == null) {
                break missingId;
            }

            return new DialogOperationGuideVideoBinding((FrameLayout) rootView,
                    btnCloseOperationGuideVideo, ivOperationGuide, layoutOperationGuideVideoBlock,
                    mainFrame, videoOperationGuide);
        }
        // For example, if the VideoView is absent, id is R.id.video_operation_guide and the
        // exception message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
