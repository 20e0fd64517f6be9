package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;

/**
 * A roulette key: a {@link RadialMenuView} whose ring holds the key's container keys and whose centre shows the
 * key's text. While the controller's mask is on, the ring stays drawn so the layout can be seen.
 */
public class RouletteKeyView extends RadialMenuView {
    private KeyInfo keyInfo;

    public RouletteKeyView(Context context) {
        this(context, null);
    }

    public RouletteKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
        setCenterLabel(keyInfo.getText());
        setExpandRadius(keyInfo.getExpandRadius());
        setLongPressDelay(0);
        setButtons(keyInfo.getContainerArr());
    }

    public KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public void setOnKeyEventListener(OnKeyEventListener listener) {
        setKeyEventListener(listener);
    }

    public void setShowRoulette(boolean show) {
        setRingAlwaysShown(show);
    }
}
