/*
 * Typed holder for the six id-bearing views of the activity_game layout, plus static factories
 * that inflate or bind that layout. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_game and casts the result to this class. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that
 * take a component. The subclass ActivityGameBindingImpl takes the views from its slot array and
 * passes them to this constructor.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sydalix.hm_cloud.R;
import com.sydalix.hm_cloud.widget.GameController;
import com.sydalix.hm_cloud.widget.GameNoticeView;
import com.sydalix.hm_cloud.widget.LoadingView;

/**
 * Base binding for the activity_game layout: the in-game screen of GameActivity and AtGameActivity: the stream container, the virtual controller, the panel container, the notice, the loading cover and the settings ball.
 */
abstract public class ActivityGameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnSetting;
    @NonNull
    public final GameController gameController;
    @NonNull
    public final GameNoticeView gameNotice;
    @NonNull
    public final FrameLayout layoutGame;
    @NonNull
    public final FrameLayout layoutPanel;
    @NonNull
    public final LoadingView loadingView;

    /**
     * Fields are final and set once here. The subclass passes the views in this parameter order,
     * so adding a view means changing both constructors.
     */
    public ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView btnSetting,
            GameController gameController,
            GameNoticeView gameNotice,
            FrameLayout layoutGame,
            FrameLayout layoutPanel,
            LoadingView loadingView) {
        // _localFieldCount is the number of observed fields ViewDataBinding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSetting = btnSetting;
        this.gameController = gameController;
        this.gameNotice = gameNotice;
        this.layoutGame = layoutGame;
        this.layoutPanel = layoutPanel;
        this.loadingView = loadingView;
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast assumes that the binding resolved for this
        // layout id is this class.
        return (ActivityGameBinding) bind(bindingComponent, view, R.layout.activity_game);
    }

    @Deprecated
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, and a null root supplies none.
        return (ActivityGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (ActivityGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game, null, false, bindingComponent);
    }
}
