// Stand-in for XPopup (com.lxj.xpopup, not served by Maven Central): the item-picked callback of a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
