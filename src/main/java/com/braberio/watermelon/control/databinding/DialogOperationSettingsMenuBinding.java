/*
 * Binds the operation settings menu layout, a ConstraintLayout root holding status readouts, a
 * quality row, left and right seek panels, a paged right content area and five switch tiles.
 * inflate loads the layout resource and passes the root to bind. bind finds each required child by
 * id in a fixed order and wraps the five tile views with ItemSettingsSwitchTileBinding.bind, so
 * callers reach the inner views of a tile through a nested binding. The first lookup that finds
 * nothing ends bind with a NullPointerException naming that id, so a binding returned by bind has
 * no null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.watermelon.control.R;
import com.braberio.watermelon.control.widget.VerticalSeekBar;

public final class DialogOperationSettingsMenuBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the same object into rootAlias as well.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnExitGame;

    /**
     * Not a view but a nested binding over the view found under btn_fix_game; each of the other
     * four ItemSettingsSwitchTileBinding fields is built the same way by its own bind call.
     */
    @NonNull
    public final ItemSettingsSwitchTileBinding btnFixGame;

    @NonNull
    public final ItemSettingsSwitchTileBinding btnHideKeyboard;

    @NonNull
    public final ItemSettingsSwitchTileBinding btnOperationGuide;

    @NonNull
    public final ItemSettingsSwitchTileBinding btnScalingFill;

    @NonNull
    public final ItemSettingsSwitchTileBinding btnVibrate;

    @NonNull
    public final ImageView ivQualityArrow;

    @NonNull
    public final AppCompatImageView ivWifi;

    @NonNull
    public final ConstraintLayout layoutQuality;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final LinearLayout layoutSwitch;

    /**
     * bind casts the view found under left_brightness_seek to this project's VerticalSeekBar, so a
     * layout that declares another class there fails with a ClassCastException.
     */
    @NonNull
    public final VerticalSeekBar leftBrightnessSeek;

    @NonNull
    public final ImageView leftLightIcon;

    @NonNull
    public final FrameLayout leftPanel;

    /**
     * A ConstraintLayout Guideline, an invisible positioning helper; like every other field here,
     * it must exist in the layout or bind fails.
     */
    @NonNull
    public final Guideline leftPanelGuide;

    @NonNull
    public final TextView remainDuration;

    /**
     * bind only finds this ViewPager2 and sets no adapter on it, so its pages depend on code
     * outside this class.
     */
    @NonNull
    public final ViewPager2 rightContent;

    @NonNull
    public final ImageView rightMute;

    @NonNull
    public final FrameLayout rightPanel;

    @NonNull
    public final Guideline rightPanelGuide;

    @NonNull
    public final ImageView rightVoiceIcon;

    @NonNull
    public final VerticalSeekBar rightVoiceSeek;

    /**
     * Second reference to the root; bind assigns it from the same cast as rootView, so bindings
     * made by bind hold one object in both fields.
     */
    @NonNull
    public final ConstraintLayout rootAlias;

    @NonNull
    public final ImageView toAddDuration;

    @NonNull
    public final TextView tvBlueRay;

    @NonNull
    public final AppCompatTextView tvLostRatio;

    @NonNull
    public final AppCompatTextView tvLostRatioLabel;

    @NonNull
    public final AppCompatTextView tvNetDelay;

    @NonNull
    public final TextView tvQuality;

    @NonNull
    public final TextView tvStandardQuality;

    /**
     * Typed as plain View because bind asks for no subclass; a view of any class with id
     * view_status_divider passes the check.
     */
    @NonNull
    public final View viewStatusDivider;

    /**
     * The public constructor stores the references as given and checks nothing; bind is the path
     * that takes them all from one inflated tree and rules out nulls.
     */
    public DialogOperationSettingsMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnExitGame, @NonNull ItemSettingsSwitchTileBinding btnFixGame,
            @NonNull ItemSettingsSwitchTileBinding btnHideKeyboard,
            @NonNull ItemSettingsSwitchTileBinding btnOperationGuide,
            @NonNull ItemSettingsSwitchTileBinding btnScalingFill,
            @NonNull ItemSettingsSwitchTileBinding btnVibrate, @NonNull ImageView ivQualityArrow,
            @NonNull AppCompatImageView ivWifi, @NonNull ConstraintLayout layoutQuality,
            @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutSwitch,
            @NonNull VerticalSeekBar leftBrightnessSeek, @NonNull ImageView leftLightIcon,
            @NonNull FrameLayout leftPanel, @NonNull Guideline leftPanelGuide,
            @NonNull TextView remainDuration, @NonNull ViewPager2 rightContent,
            @NonNull ImageView rightMute, @NonNull FrameLayout rightPanel,
            @NonNull Guideline rightPanelGuide, @NonNull ImageView rightVoiceIcon,
            @NonNull VerticalSeekBar rightVoiceSeek, @NonNull ConstraintLayout rootAlias,
            @NonNull ImageView toAddDuration, @NonNull TextView tvBlueRay,
            @NonNull AppCompatTextView tvLostRatio, @NonNull AppCompatTextView tvLostRatioLabel,
            @NonNull AppCompatTextView tvNetDelay, @NonNull TextView tvQuality,
            @NonNull TextView tvStandardQuality, @NonNull View viewStatusDivider) {
        this.rootView = rootView;
        this.btnExitGame = btnExitGame;
        this.btnFixGame = btnFixGame;
        this.btnHideKeyboard = btnHideKeyboard;
        this.btnOperationGuide = btnOperationGuide;
        this.btnScalingFill = btnScalingFill;
        this.btnVibrate = btnVibrate;
        this.ivQualityArrow = ivQualityArrow;
        this.ivWifi = ivWifi;
        this.layoutQuality = layoutQuality;
        this.layoutStatus = layoutStatus;
        this.layoutSwitch = layoutSwitch;
        this.leftBrightnessSeek = leftBrightnessSeek;
        this.leftLightIcon = leftLightIcon;
        this.leftPanel = leftPanel;
        this.leftPanelGuide = leftPanelGuide;
        this.remainDuration = remainDuration;
        this.rightContent = rightContent;
        this.rightMute = rightMute;
        this.rightPanel = rightPanel;
        this.rightPanelGuide = rightPanelGuide;
        this.rightVoiceIcon = rightVoiceIcon;
        this.rightVoiceSeek = rightVoiceSeek;
        this.rootAlias = rootAlias;
        this.toAddDuration = toAddDuration;
        this.tvBlueRay = tvBlueRay;
        this.tvLostRatio = tvLostRatio;
        this.tvLostRatioLabel = tvLostRatioLabel;
        this.tvNetDelay = tvNetDelay;
        this.tvQuality = tvQuality;
        this.tvStandardQuality = tvStandardQuality;
        this.viewStatusDivider = viewStatusDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can create matching layout params; attaching
        // happens below by addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_operation_settings_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOperationSettingsMenuBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the throw after it can still read the
        // last id tried.
        int id;
        // Lookups run in a fixed order and a break stops at the first missing view, so only that
        // one id is reported even when several views are absent.
        missingId: {
            id = R.id.btn_exit_game;
            LinearLayout btnExitGame = ViewBindings.findChildViewById(rootView, id);
            if (btnExitGame == null) {
                break missingId;
            }

            id = R.id.btn_fix_game;
            // The tile is fetched as a plain View; once it is known to be non-null, it is handed
            // to ItemSettingsSwitchTileBinding.bind, and nothing that call throws is caught here.
            View btnFixGame = ViewBindings.findChildViewById(rootView, id);
            if (btnFixGame == null) {
                break missingId;
            }
            // The nested binding, not the raw view, is what the constructor receives for each tile
            // field.
            ItemSettingsSwitchTileBinding binding_btnFixGame = ItemSettingsSwitchTileBinding.bind(btnFixGame);

            id = R.id.btn_hide_keyboard;
            View btnHideKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (btnHideKeyboard == null) {
                break missingId;
            }
            ItemSettingsSwitchTileBinding binding_btnHideKeyboard = ItemSettingsSwitchTileBinding.bind(btnHideKeyboard);

            id = R.id.btn_operation_guide;
            View btnOperationGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnOperationGuide == null) {
                break missingId;
            }
            ItemSettingsSwitchTileBinding binding_btnOperationGuide = ItemSettingsSwitchTileBinding.bind(btnOperationGuide);

            id = R.id.btn_scaling_fill;
            View btnScalingFill = ViewBindings.findChildViewById(rootView, id);
            if (btnScalingFill == null) {
                break missingId;
            }
            ItemSettingsSwitchTileBinding binding_btnScalingFill = ItemSettingsSwitchTileBinding.bind(btnScalingFill);

            id = R.id.btn_vibrate;
            View btnVibrate = ViewBindings.findChildViewById(rootView, id);
            if (btnVibrate == null) {
                break missingId;
            }
            ItemSettingsSwitchTileBinding binding_btnVibrate = ItemSettingsSwitchTileBinding.bind(btnVibrate);

            id = R.id.iv_quality_arrow;
            ImageView ivQualityArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivQualityArrow == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            AppCompatImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) {
                break missingId;
            }

            id = R.id.layout_quality;
            // Nested ConstraintLayout inside the root ConstraintLayout; findChildViewById searches
            // the root's descendants, so views deeper in the tree are found too.
            ConstraintLayout layoutQuality = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuality == null) {
                break missingId;
            }

            id = R.id.layout_status;
            LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layout_switch;
            LinearLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwitch == null) {
                break missingId;
            }

            id = R.id.left_brightness_seek;
            VerticalSeekBar leftBrightnessSeek = ViewBindings.findChildViewById(rootView, id);
            if (leftBrightnessSeek == null) {
                break missingId;
            }

            id = R.id.left_light_icon;
            ImageView leftLightIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftLightIcon == null) {
                break missingId;
            }

            id = R.id.left_panel;
            FrameLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.left_panel_guide;
            Guideline leftPanelGuide = ViewBindings.findChildViewById(rootView, id);
            if (leftPanelGuide == null) {
                break missingId;
            }

            id = R.id.remain_duration;
            TextView remainDuration = ViewBindings.findChildViewById(rootView, id);
            if (remainDuration == null) {
                break missingId;
            }

            id = R.id.right_content;
            ViewPager2 rightContent = ViewBindings.findChildViewById(rootView, id);
            if (rightContent == null) {
                break missingId;
            }

            id = R.id.right_mute;
            ImageView rightMute = ViewBindings.findChildViewById(rootView, id);
            if (rightMute == null) {
                break missingId;
            }

            id = R.id.right_panel;
            FrameLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.right_panel_guide;
            Guideline rightPanelGuide = ViewBindings.findChildViewById(rootView, id);
            if (rightPanelGuide == null) {
                break missingId;
            }

            id = R.id.right_voice_icon;
            ImageView rightVoiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightVoiceIcon == null) {
                break missingId;
            }

            id = R.id.right_voice_seek;
            VerticalSeekBar rightVoiceSeek = ViewBindings.findChildViewById(rootView, id);
            if (rightVoiceSeek == null) {
                break missingId;
            }

            // Unchecked cast placed mid-sequence; a root that is not a ConstraintLayout fails here
            // with a ClassCastException, after the earlier children were already found.
            ConstraintLayout rootAlias = (ConstraintLayout) rootView;

            id = R.id.to_add_duration;
            ImageView toAddDuration = ViewBindings.findChildViewById(rootView, id);
            if (toAddDuration == null) {
                break missingId;
            }

            id = R.id.tv_blue_ray;
            TextView tvBlueRay = ViewBindings.findChildViewById(rootView, id);
            if (tvBlueRay == null) {
                break missingId;
            }

            id = R.id.tv_lost_ratio;
            // tvLostRatio, tvLostRatioLabel and tvNetDelay are typed as AppCompatTextView, so the
            // layout must declare that class or a subclass for these ids.
            AppCompatTextView tvLostRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvLostRatio == null) {
                break missingId;
            }

            id = R.id.tv_lost_ratio_label;
            AppCompatTextView tvLostRatioLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLostRatioLabel == null) {
                break missingId;
            }

            id = R.id.tv_net_delay;
            AppCompatTextView tvNetDelay = ViewBindings.findChildViewById(rootView, id);
            if (tvNetDelay == null) {
                break missingId;
            }

            id = R.id.tv_quality;
            TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvQuality == null) {
                break missingId;
            }

            id = R.id.tv_standard_quality;
            TextView tvStandardQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardQuality == null) {
                break missingId;
            }

            id = R.id.view_status_divider;
            View viewStatusDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusDivider == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; many neighbouring
            // parameters share a type, so a swapped pair would still compile and bind the wrong
            // view.
            return new DialogOperationSettingsMenuBinding((ConstraintLayout) rootView, btnExitGame,
                    binding_btnFixGame, binding_btnHideKeyboard, binding_btnOperationGuide,
                    binding_btnScalingFill, binding_btnVibrate, ivQualityArrow, ivWifi,
                    layoutQuality, layoutStatus, layoutSwitch, leftBrightnessSeek, leftLightIcon,
                    leftPanel, leftPanelGuide, remainDuration, rightContent, rightMute, rightPanel,
                    rightPanelGuide, rightVoiceIcon, rightVoiceSeek, rootAlias, toAddDuration,
                    tvBlueRay, tvLostRatio, tvLostRatioLabel, tvNetDelay, tvQuality,
                    tvStandardQuality, viewStatusDivider);
        }
        // Worked case: if tv_net_delay is missing, every earlier lookup has succeeded, id equals
        // R.id.tv_net_delay, and the message is the fixed prefix followed by that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
