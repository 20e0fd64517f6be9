/*
 * Supplies fixed option lists for a screen settings view: picture quality, frame rate, scaling and
 * resolution. The class holds no state. Each getter builds and returns a new ArrayList on every
 * call, so a caller may modify its list without affecting later calls or other callers. Entries
 * are returned in the order they are added.
 */
package com.braberio.watermelon.control.viewmodel;

import androidx.lifecycle.ViewModel;

import com.braberio.watermelon.control.data.bean.ResolutionBean;
import com.braberio.watermelon.control.data.bean.ScreenSettingBean;
import com.braberio.watermelon.control.data.bean.ScreenSettingForVipBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ScreenSettingsFragmentViewModel extends ViewModel {
    @NotNull
    public final List<ScreenSettingForVipBean> getQualityOptions() {
        List<ScreenSettingForVipBean> list = new ArrayList<>();
        // The second argument runs 4, 3, 2, 1 down the list, and the third argument is 1 for every
        // quality entry.
        list.add(new ScreenSettingForVipBean("流畅", 4, 1));
        list.add(new ScreenSettingForVipBean("标清", 3, 1));
        list.add(new ScreenSettingForVipBean("高清", 2, 1));
        list.add(new ScreenSettingForVipBean("超清", 1, 1));
        return list;
    }

    @NotNull
    public final List<ScreenSettingForVipBean> getFrameRateOptions() {
        List<ScreenSettingForVipBean> list = new ArrayList<>();
        // Each frame-rate label repeats its numeric value as text; for example, "60" is paired
        // with 60.
        list.add(new ScreenSettingForVipBean("30", 30, 1));
        list.add(new ScreenSettingForVipBean("60", 60, 1));
        return list;
    }

    @NotNull
    public final List<ScreenSettingBean> getScreenScaleOptions() {
        List<ScreenSettingBean> list = new ArrayList<>();
        // The scale options carry the values 0 and 1, in that order.
        list.add(new ScreenSettingBean("适应", 0));
        list.add(new ScreenSettingBean("拉伸", 1));
        return list;
    }

    @NotNull
    public final List<ResolutionBean> getResolutionOptions() {
        List<ResolutionBean> list = new ArrayList<>();
        // The width is passed as both the second and third argument. For example, the "1920x1080"
        // entry receives 1920, 1920, 1080.
        list.add(new ResolutionBean("1920x1080", 1920, 1920, 1080));
        list.add(new ResolutionBean("1280x720", 1280, 1280, 720));
        return list;
    }
}
