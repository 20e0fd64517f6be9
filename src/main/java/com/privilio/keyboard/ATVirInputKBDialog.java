/*
 * Shows the on-screen keyboard view in a full-size dialog and relays its events to one externally
 * set listener. The constructor copies the host activity's system UI flags, and on Android P and
 * later its display cutout mode, onto the dialog window. It then turns off window animations and
 * installs the keyboard view to fill the window. An inner listener on the view applies alpha
 * locally, closes the dialog on one reserved key code, and forwards the other events. show and
 * dismiss report visibility changes to the same listener.
 */
package com.privilio.keyboard;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.privilio.keyboard.textkeyboard.DLKeyboardViewListener;
import com.media.atkit.R;

public class ATVirInputKBDialog extends Dialog {
    private DLKeyboardView dlKeyboardView;

    public ATVirInputKBDialog(Context context) {
        super(context, R.style.at_privilio_virtual_dialog);
        Activity activity = getActivityFromContext(context);
        if (activity != null) {
            // Read from the activity so the dialog window gets the same system bar flags as the
            // screen behind it.
            int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                int mode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = mode;
                getWindow().setAttributes(lp);
            }
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
        if (getWindow() != null) {
            getWindow().setWindowAnimations(0);
        }

        dlKeyboardView = new DLKeyboardView(context);
        setContentView(dlKeyboardView);
        // The dialog's content parent is a FrameLayout, so the view's params are
        // FrameLayout.LayoutParams by this point; widening both sides makes the keyboard fill the
        // window.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dlKeyboardView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dlKeyboardView.setLayoutParams(params);

        dlKeyboardView.setDLKeyboardListener(new DLKeyboardViewListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                // The view's alpha is set before the outer listener is told. The listener is
                // looked up again on every event, so one set later through setDLKeyboardListener
                // still receives events.
                setAlpha(alpha);
                DLKeyboardViewListener listener = getKeyboardListener(ATVirInputKBDialog.this);
                if (listener != null) {
                    listener.onAlphaChanged(alpha);
                }
            }

            @Override
            public void onCustomButtonClick() {
                DLKeyboardViewListener dlKeyboardViewListener = getKeyboardListener(ATVirInputKBDialog.this);
                if (dlKeyboardViewListener != null) dlKeyboardViewListener.onCustomButtonClick();
            }

            @Override
            public void onKeyDown(int keyCode) {
                // -11111 is the key code for closing the input keyboard
                if (keyCode == -11111) {
                    // dismiss is overridden below, so closing this way also sends onKeyboardHide;
                    // this key's down event is never forwarded, though its key up still is.
                    dismiss();
                } else {
                    DLKeyboardViewListener listener = getKeyboardListener(ATVirInputKBDialog.this);
                    if (listener != null) {
                        listener.onKeyDown(keyCode);
                    }
                }
            }

            @Override
            public void onKeyUp(int keyCode) {
                DLKeyboardViewListener listener = getKeyboardListener(ATVirInputKBDialog.this);
                if (listener != null) {
                    listener.onKeyUp(keyCode);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dLKeyboardListener != null) dLKeyboardListener.onKeyboardHide();
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. Application and Service contexts
     * return null at once, and so does a chain that ends without an Activity.
     */
    public Activity getActivityFromContext(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof Application || context instanceof Service) return null;
        Context baseContext = context;
        while (baseContext != null && baseContext instanceof ContextWrapper) {
            baseContext = ((ContextWrapper) baseContext).getBaseContext();
            if (baseContext instanceof Activity) return (Activity) baseContext;
        }
        return null;
    }

    /**
     * Sets the alpha of the keyboard view.
     *
     * @param alpha view alpha value
     */
    public void setAlpha(float alpha) {
        if (dlKeyboardView != null) {
            dlKeyboardView.setAlpha(alpha);
        }
    }

    public void setAlphaProgress(float min, float progress) {
        if (dlKeyboardView != null) {
            dlKeyboardView.setAlphaProgress(min, progress);
            // set current alpha
            setAlpha(Math.max(min, Math.min(1, progress)));
        }
    }

    public void setCustomButtonText(String text) {
        if (dlKeyboardView != null) {
            dlKeyboardView.setCustomButtonText(text);
        }
    }

    /**
     * set key text size
     */
    public void setKeyTextSize(float size) {
        if (dlKeyboardView != null) {
            dlKeyboardView.setKeyTextSize(size);
        }
    }

    @Override
    public void show() {
        super.show();
        // The listener is notified only after super.show() returns, so it sees the dialog already
        // displayed.
        if (dLKeyboardListener != null) dLKeyboardListener.onKeyboardShow();
    }
    
    //kb listener
    private DLKeyboardViewListener dLKeyboardListener;

    public static DLKeyboardViewListener getKeyboardListener(ATVirInputKBDialog dialog) {
        return dialog.dLKeyboardListener;
    }

    /**
     * Sets the listener for keyboard events.
     *
     * @param listener keyboard event listener
     */
    public void setDLKeyboardListener(DLKeyboardViewListener listener) {
        this.dLKeyboardListener = listener;
    }
}
