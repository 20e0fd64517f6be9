/*
 * Builds, in code, a one-row toolbar for choosing the keys of a roulette: a back icon, a hint, a
 * scrolling row of removable key chips, a delete button and a save button. The addedKeys list and
 * the chips in addedKeysContainer are kept in the same order, because addKey, removeKey, show and
 * showWithKeys each change both together. Saving needs at least MIN_KEYS keys. The back, delete
 * and successful save actions each pass the optional listener a copy of the keys and then hide the
 * panel. Callers open the panel with show or showWithKeys, which first clear what was there.
 */
package com.privilio.keyboard.sa.edit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privilio.keyboard.sa.KeyInfo;
import com.media.atkit.R;

import java.util.ArrayList;
import java.util.List;

public class RouletteEditPanel extends FrameLayout {
    /**
     * MIN_KEYS is checked only in saveRoulette and MAX_KEYS only in addKey, so a list loaded
     * through showWithKeys is not held to either limit.
     */
    private static final int MIN_KEYS = 3;
    private static final int MAX_KEYS = 8;

    /**
     * Each entry has exactly one chip at the same position in addedKeysContainer.
     */
    private final List<KeyInfo> addedKeys = new ArrayList<>();

    private LinearLayout addedKeysContainer;

    /**
     * May be null, so every callback below is guarded and the panel still hides without it.
     */
    private OnRouletteEditListener listener;

    /**
     * onSave, onCancel and onDelete receive a snapshot copy of the keys, and onKeyRemoved fires
     * once for each chip the user removes.
     */
    public interface OnRouletteEditListener {
        void onSave(List<KeyInfo> keys);
        void onCancel(List<KeyInfo> keys);
        void onDelete(List<KeyInfo> keys);
        void onKeyRemoved(KeyInfo key);
    }

    public RouletteEditPanel(Context context) {
        super(context);
        init();
    }

    public RouletteEditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.at_bg_roulette_panel);

        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setGravity(Gravity.CENTER_VERTICAL);
        mainLayout.setPadding(dp(12), dp(8), dp(12), dp(8));

        ImageView btnBack = new ImageView(getContext());
        btnBack.setImageResource(R.drawable.at_ic_roulette_back);
        btnBack.setPadding(dp(4), dp(4), dp(4), dp(4));
        // The copy is passed so that a listener keeping the list is not changed by a later clear
        // in show or showWithKeys.
        btnBack.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(new ArrayList<>(addedKeys));
            }
            hide();
        });
        mainLayout.addView(btnBack, new LinearLayout.LayoutParams(dp(28), dp(28)));

        TextView tvHint = new TextView(getContext());
        tvHint.setText(R.string.at_edit_roulette_hint);
        tvHint.setTextColor(Color.LTGRAY);
        tvHint.setTextSize(11);
        tvHint.setSingleLine(true);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.setMargins(dp(8), 0, dp(8), 0);
        mainLayout.addView(tvHint, hintParams);

        HorizontalScrollView hScroll = new HorizontalScrollView(getContext());
        hScroll.setHorizontalScrollBarEnabled(false);
        addedKeysContainer = new LinearLayout(getContext());
        addedKeysContainer.setOrientation(LinearLayout.HORIZONTAL);
        addedKeysContainer.setGravity(Gravity.CENTER_VERTICAL);
        hScroll.addView(addedKeysContainer);
        // A width of 0 with weight 1 gives the scroll view only the width left over, so the delete
        // and save buttons stay on screen while a long chip row scrolls.
        mainLayout.addView(hScroll, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView btnDelete = new TextView(getContext());
        btnDelete.setText("删除");
        btnDelete.setTextColor(0xFFFF4444);
        btnDelete.setTextSize(12);
        btnDelete.setGravity(Gravity.CENTER);
        btnDelete.setBackgroundResource(R.drawable.at_bg_edit_toolbar_btn);
        btnDelete.setPadding(dp(12), dp(6), dp(12), dp(6));
        // The delete button, labelled in Chinese, hands the listener a copy of the current keys
        // whatever their count and then hides the panel.
        btnDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(new ArrayList<>(addedKeys));
            }
            hide();
        });
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteParams.setMargins(dp(4), 0, dp(4), 0);
        mainLayout.addView(btnDelete, deleteParams);

        TextView btnSave = new TextView(getContext());
        btnSave.setText(R.string.at_edit_roulette_save);
        btnSave.setTextColor(0xFF1A1A2E);
        btnSave.setTextSize(12);
        btnSave.setGravity(Gravity.CENTER);
        btnSave.setBackgroundResource(R.drawable.at_bg_roulette_save_btn);
        btnSave.setPadding(dp(14), dp(6), dp(14), dp(6));
        // Unlike back and delete, save can leave the panel open when there are too few keys.
        btnSave.setOnClickListener(v -> saveRoulette());
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        saveParams.setMargins(dp(8), 0, 0, 0);
        mainLayout.addView(btnSave, saveParams);

        addView(mainLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Checks run in order: null, then a type that is not "button" (toast), then a full list
     * (toast), then a duplicate id (no toast). Only a key that passes all of them is appended with
     * its chip and returns true. For example, with 8 keys already added, a ninth shows the limit
     * toast and returns false.
     */
    public boolean addKey(KeyInfo keyInfo) {
        if (keyInfo == null) return false;

        if (!"button".equals(keyInfo.getType())) {
            Toast.makeText(getContext(), "只能添加普通按键", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (addedKeys.size() >= MAX_KEYS) {
            Toast.makeText(getContext(), "最多添加" + MAX_KEYS + "个按键", Toast.LENGTH_SHORT).show();
            return false;
        }

        for (KeyInfo key : addedKeys) {
            // Duplicates are found by id, not by object, so two KeyInfo instances with the same id
            // count as the same key.
            if (key.getId().equals(keyInfo.getId())) {
                return false;
            }
        }

        addedKeys.add(keyInfo);
        addKeyChip(keyInfo);
        return true;
    }

    private void addKeyChip(final KeyInfo keyInfo) {
        FrameLayout chipLayout = new FrameLayout(getContext());

        TextView chipText = new TextView(getContext());
        // The label falls back from the key text to its label tips and then to "?", so a chip
        // never shows empty.
        String displayText = keyInfo.getText();
        if (displayText == null || displayText.isEmpty()) {
            displayText = keyInfo.getLabelTips();
        }
        if (displayText == null || displayText.isEmpty()) {
            displayText = "?";
        }
        chipText.setText(displayText);
        chipText.setTextColor(Color.WHITE);
        chipText.setTextSize(12);
        chipText.setGravity(Gravity.CENTER);
        chipText.setBackgroundResource(R.drawable.at_bg_edit_toolbar_btn);
        // The right padding is wider than the left because the 16dp remove icon is pinned over the
        // top-end corner.
        chipText.setPadding(dp(12), dp(4), dp(16), dp(4));
        chipLayout.addView(chipText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(28)));

        ImageView ivRemove = new ImageView(getContext());
        ivRemove.setImageResource(R.drawable.at_ic_roulette_remove);
        ivRemove.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams removeParams = new FrameLayout.LayoutParams(dp(16), dp(16));
        removeParams.gravity = Gravity.END | Gravity.TOP;
        // The lambda keeps this chip's own layout, so a click removes exactly that view even after
        // other chips change position.
        ivRemove.setOnClickListener(v -> removeKey(keyInfo, chipLayout));
        chipLayout.addView(ivRemove, removeParams);

        LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chipParams.setMargins(dp(4), 0, dp(4), 0);
        addedKeysContainer.addView(chipLayout, chipParams);
    }

    private void removeKey(KeyInfo keyInfo, View chipView) {
        // List.remove matches by equals and drops only the first match.
        addedKeys.remove(keyInfo);
        addedKeysContainer.removeView(chipView);
        if (listener != null) {
            listener.onKeyRemoved(keyInfo);
        }
    }

    private void saveRoulette() {
        // With fewer than MIN_KEYS keys, for example 2, a toast is shown, no callback fires and
        // the panel stays visible.
        if (addedKeys.size() < MIN_KEYS) {
            Toast.makeText(getContext(), "至少需要添加" + MIN_KEYS + "个按键", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            listener.onSave(new ArrayList<>(addedKeys));
        }
        hide();
    }

    public void show() {
        // The panel starts empty. Keys from an earlier session are discarded, not reported.
        addedKeys.clear();
        addedKeysContainer.removeAllViews();
        setVisibility(VISIBLE);
    }

    /**
     * Loads the given keys as they are, without the type, duplicate or MAX_KEYS checks that addKey
     * applies. A null list opens the panel empty.
     */
    public void showWithKeys(List<KeyInfo> initialKeys) {
        addedKeys.clear();
        addedKeysContainer.removeAllViews();
        if (initialKeys != null) {
            for (KeyInfo key : initialKeys) {
                addedKeys.add(key);
                addKeyChip(key);
            }
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Only hides the panel. The keys and chips stay until the next show or showWithKeys.
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Returns the live list, not a copy, so changing it does not update the chips.
     */
    public List<KeyInfo> getAddedKeys() {
        return addedKeys;
    }

    public void setOnRouletteEditListener(OnRouletteEditListener listener) {
        this.listener = listener;
    }

    /**
     * Converts dp to pixels by scaling with the screen density and truncating toward zero. For
     * example, at density 2.75, dp(12) gives 33 and dp(5) gives 13, since 13.75 is cut down.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
