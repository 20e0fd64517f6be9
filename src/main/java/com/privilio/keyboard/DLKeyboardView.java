package com.privilio.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.media.atkit.R;
import com.privilio.keyboard.sa.utils.JsonConvert;
import com.privilio.keyboard.textkeyboard.DLKeyboardViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The full text keyboard: a PC key layout (function row, digits, letters, modifiers, arrows) under a toolbar
 * with the app's custom button, an opacity slider and a hide key. Pressing a key reports onKeyDown and lifting
 * it onKeyUp with the key's code in the numbering of {@link JsonConvert#convertKeyCodeToInputOp}; the hide key
 * reports {@link #KEY_CODE_HIDE}.
 */
public class DLKeyboardView extends FrameLayout {
    /** The code of the hide key. */
    public static final int KEY_CODE_HIDE = -11111;

    /** Rows of keys: each entry is "label|code name|width weight". */
    private static final String[][] ROWS = {
            {"Esc|Escape|1", "F1|F1|1", "F2|F2|1", "F3|F3|1", "F4|F4|1", "F5|F5|1", "F6|F6|1", "F7|F7|1", "F8|F8|1",
                    "F9|F9|1", "F10|F10|1", "F11|F11|1", "F12|F12|1", "Del|Delete|1"},
            {"`|Backquote|1", "1|Digit1|1", "2|Digit2|1", "3|Digit3|1", "4|Digit4|1", "5|Digit5|1", "6|Digit6|1",
                    "7|Digit7|1", "8|Digit8|1", "9|Digit9|1", "0|Digit0|1", "-|Minus|1", "=|Equal|1", "⌫|Backspace|1.5"},
            {"Tab|Tab|1.5", "Q|KeyQ|1", "W|KeyW|1", "E|KeyE|1", "R|KeyR|1", "T|KeyT|1", "Y|KeyY|1", "U|KeyU|1",
                    "I|KeyI|1", "O|KeyO|1", "P|KeyP|1", "[|BracketLeft|1", "]|BracketRight|1", "\\|Backslash|1"},
            {"Caps|CapsLock|1.75", "A|KeyA|1", "S|KeyS|1", "D|KeyD|1", "F|KeyF|1", "G|KeyG|1", "H|KeyH|1", "J|KeyJ|1",
                    "K|KeyK|1", "L|KeyL|1", ";|Semicolon|1", "'|Quote|1", "Enter|Enter|1.75"},
            {"Shift|Shift|2.25", "Z|KeyZ|1", "X|KeyX|1", "C|KeyC|1", "V|KeyV|1", "B|KeyB|1", "N|KeyN|1",
                    "M|KeyM|1", ",|Comma|1", ".|Period|1", "/|Slash|1", "↑|ArrowUp|1", "Shift|ShiftRight|1.25"},
            {"Ctrl|Control|1.25", "Win|WinLeft|1.25", "Alt|AltLeft|1.25", "Space|Space|5", "Alt|AltRight|1.25",
                    "Ctrl|ControlRight|1.25", "←|ArrowLeft|1", "↓|ArrowDown|1", "→|ArrowRight|1"},
    };

    private DLKeyboardViewListener listener;
    private final TextView customButton;
    private final SeekBar alphaSeekBar;
    private final List<TextView> keyViews = new ArrayList<>();
    private float alphaMin = 0.3f;

    public DLKeyboardView(Context context) {
        this(context, null);
    }

    public DLKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.at_dl_view_text_keyboard, this, true);
        customButton = findViewById(R.id.at_tv_custom_button);
        alphaSeekBar = findViewById(R.id.at_seekbar_alpha);
        View hide = findViewById(R.id.view_hide_keyboard);
        LinearLayout keyContainer = findViewById(R.id.at_ll_keyboard_base);

        customButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCustomButtonClick();
            }
        });
        alphaSeekBar.setMax(100);
        alphaSeekBar.setProgress(100);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onAlphaChanged(alphaOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        bindKey(hide, KEY_CODE_HIDE);

        for (String[] row : ROWS) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : row) {
                String[] parts = key.split("\\|");
                TextView keyView = new TextView(context);
                keyView.setText(parts[0]);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.WHITE);
                keyView.setBackgroundColor(Color.rgb(0x44, 0x44, 0x44));
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(40), Float.parseFloat(parts[2]));
                lp.setMargins(dp(2), dp(2), dp(2), dp(2));
                rowView.addView(keyView, lp);
                bindKey(keyView, JsonConvert.convertKeyCodeToInputOp(parts[1]));
                keyViews.add(keyView);
            }
            keyContainer.addView(rowView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float alphaOf(int progress) {
        return alphaMin + (1f - alphaMin) * progress / 100f;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindKey(View view, int code) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    if (listener != null) {
                        listener.onKeyDown(code);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    if (listener != null) {
                        listener.onKeyUp(code);
                    }
                    return true;
                default:
                    return true;
            }
        });
    }

    public void setDLKeyboardListener(DLKeyboardViewListener listener) {
        this.listener = listener;
    }

    /** Sets the slider's lowest opacity and its position (an opacity between min and 1). */
    public void setAlphaProgress(float min, float progress) {
        alphaMin = Math.max(0f, Math.min(1f, min));
        float p = Math.max(alphaMin, Math.min(1f, progress));
        alphaSeekBar.setProgress(alphaMin >= 1f ? 100 : Math.round((p - alphaMin) / (1f - alphaMin) * 100));
    }

    public void setCustomButtonText(String text) {
        customButton.setText(text);
        customButton.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setKeyTextSize(float size) {
        for (TextView keyView : keyViews) {
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
