// Stand-in for XPopup (com.lxj.xpopup, not served by Maven Central): popup show/dismiss animations. Only the
// value this project uses; it shows and removes the popup at once.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
