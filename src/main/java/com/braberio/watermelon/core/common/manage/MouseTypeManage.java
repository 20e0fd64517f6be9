/*
 * Stores one mouse type in the default MMKV store as an int within 0..2, matching
 * TYPE_TOUCH_CLICK, TYPE_MOUSE_CLICK and TYPE_TOUCH_SLIDE. toMouseTypeEvent maps a type to a
 * MouseTypeEvent.Event, and applyTouchMode maps it to a TouchMode on a PriviLioVideoView.
 * applyStoredTouchMode feeds the stored value into applyTouchMode, using mouse click when nothing
 * is stored. setMouseType, toMouseTypeEvent and applyTouchMode clamp their input first.
 */
package com.braberio.watermelon.core.common.manage;

import com.braberio.watermelon.control.data.event.MouseTypeEvent;
import com.media.atkit.enums.TouchMode;
import com.media.atkit.widgets.PriviLioVideoView;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 功能: 鼠标类型管理
 */
public final class MouseTypeManage {


    @NotNull
    public static final MouseTypeManage INSTANCE = new MouseTypeManage();

    private MouseTypeManage(){

    }

    @NotNull
    public static final String MOUSE_TYPE_KEY = "SETTING_MOUSE_TYPE";

    public int getMouseType(int typeCode){
        var mmkv = MMKV.defaultMMKV();
        if (mmkv != null){
            // typeCode is only the fallback for a missing key. When MMKV is unavailable it comes
            // back unclamped, so getMouseType(5) gives 5 there but 2 from an empty store.
            return Math.min(2, Math.max(0, mmkv.decodeInt(MOUSE_TYPE_KEY, typeCode)));
        }
        return typeCode;
    }

    public void setMouseType(int type) {
        int tmp = Math.min(2, Math.max(0, type));
        var mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            mmkv.encode(MOUSE_TYPE_KEY, tmp);
        }
    }

    @NotNull
    public MouseTypeEvent.Event toMouseTypeEvent(int type) {
        int tmp = Math.min(2, Math.max(0, type));
        // After the clamp only 0, 1 or 2 reach this switch, so the default branch serves only to
        // make the int switch expression exhaustive.
        return switch (tmp) {
            case TYPE_TOUCH_CLICK -> MouseTypeEvent.Event.TOUCH_CLICK;
            case TYPE_MOUSE_CLICK -> MouseTypeEvent.Event.MOUSE_CLICK;
            case TYPE_TOUCH_SLIDE -> MouseTypeEvent.Event.TOUCH_MODE_SCREEN_SLIDE;
            default -> MouseTypeEvent.Event.MOUSE_CLICK;
        };
    }

    public void applyStoredTouchMode(@Nullable PriviLioVideoView videoView) {
        applyTouchMode(videoView, getMouseType(TYPE_MOUSE_CLICK));
    }

    public void applyTouchMode(@Nullable PriviLioVideoView videoView, int type) {
        if (videoView == null) {
            return;
        }
        int tmp = Math.min(2, Math.max(0, type));
        // These literals follow the TYPE constants: 2 is slide, 0 is touch click, and anything
        // else, meaning 1, is mouse. For example, type -3 clamps to 0 and sets TOUCH_MODE_SCREEN.
        switch (tmp) {
            case 2:
                videoView.setTouchMode(TouchMode.TOUCH_MODE_SCREEN_SLIDE);
                return;
            case 0:
                videoView.setTouchMode(TouchMode.TOUCH_MODE_SCREEN);
                return;
            default:
                videoView.setTouchMode(TouchMode.TOUCH_MODE_MOUSE);
        }
    }

    /**
     * 触屏点击
     */
    public static final int TYPE_TOUCH_CLICK = 0;

    /**
     * 鼠标点击
     */
    public static final int TYPE_MOUSE_CLICK = 1;

    /**
     * 触屏滑动
     */
    public static final int TYPE_TOUCH_SLIDE = 2;

}
