// Stand-in for XPopup (com.lxj.xpopup, not served by Maven Central): the options a Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean isViewMode = false;
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public Boolean hasStatusBar = true;
    public Boolean hasNavigationBar = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isRequestFocus = true;
    public PopupPosition popupPosition;
    public View atView;
}
