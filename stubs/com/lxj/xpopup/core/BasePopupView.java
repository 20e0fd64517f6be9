// Stand-in for XPopup (com.lxj.xpopup, not served by Maven Central): a popup drawn as an overlay view on the
// hosting activity's content. show() adds it (building its content once and calling onCreate), then onShow();
// dismiss()/dismissWith() remove it, call onDismiss() and run the pending task. The back key and a touch on the
// shade dismiss it when the Builder allows that.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean created;
    private boolean showing;
    private Runnable dismissWithRunnable;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** Inflates the popup's own layout into this view; called once, before onCreate(). */
    protected void initPopupContent() {
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalArgumentException("XPopup needs an Activity context");
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
        }
        if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.isRequestFocus) {
            requestFocus();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        Runnable task = dismissWithRunnable;
        dismissWithRunnable = null;
        if (task != null) {
            task.run();
        }
    }

    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child took landed on the shade around the content.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
