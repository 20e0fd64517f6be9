/*
 * Displays one key slot as a circle that shows either a text label or an image, with a close icon
 * shown while it has content. Clicks on the whole view and on the close icon are forwarded to the
 * item-click and close listeners, with this view as the argument. Content changes go through
 * setKeyText, setKeyImage, setKeyData and clearContent. Each of them ends by recomputing the
 * circle background from the forced flag, the selection flag and whether text or image is visible.
 * setKeyData and clearContent also report to the data-change listener.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.bean.HmKeyItemData;

public class HmKeyItemView extends RelativeLayout {

    private View viewBackground;
    private View viewCircle;
    private ImageView ivKeyImage;
    private TextView tvKeyText;
    private ImageView ivClose;
    /**
     * Held apart from the superclass's selected state; setSelected and isSelected read and write
     * only this flag.
     */
    private boolean isSelected = false;
    private OnItemClickListener mItemClickListener;
    private OnCloseClickListener mCloseListener;
    private OnKeyDataChangeListener mKeyDataChangeListener;

    // 保存当前显示的图片资源ID
    private int currentImageResId = 0;

    // 保存键位数据
    private HmKeyItemData keyItemData;
    /**
     * When true, the selected background is shown regardless of selection and content.
     */
    private boolean forceSelectedBackground = false;

    public interface OnItemClickListener {
        void onItemClick(HmKeyItemView view);
    }

    public interface OnCloseClickListener {
        void onCloseClick(HmKeyItemView view);
    }

    // 键位数据变化监听器
    public interface OnKeyDataChangeListener {
        void onKeyDataChanged(boolean hasData);
    }

    public HmKeyItemView(Context context) {
        // Every constructor ends in init; the AttributeSet ones pass false and an empty label.
        this(context, false, "");
    }

    public HmKeyItemView(Context context, boolean isAddButton) {
        this(context, isAddButton, "");
    }

    public HmKeyItemView(Context context, boolean isAddButton, String keyText) {
        super(context);
        init(context, isAddButton, keyText);
    }

    public HmKeyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, false, "");
    }

    public HmKeyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, false, "");
    }

    private void init(Context context, boolean isAddButton, String keyText) {
        LayoutInflater.from(context).inflate(R.layout.hm_key_item_view, this, true);

        viewBackground = findViewById(R.id.viewBackground);
        viewCircle = findViewById(R.id.viewCircle);
        ivKeyImage = findViewById(R.id.ivKeyImage);
        tvKeyText = findViewById(R.id.tvKeyText);
        ivClose = findViewById(R.id.ivClose);

        // 设置关闭按钮点击监听
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.onCloseClick(HmKeyItemView.this);
                }
            }
        });

        // 设置整个item的点击监听
        setClickable(true);
        setFocusable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(HmKeyItemView.this);
                }
            }
        });

        // 设置初始状态
        setSelected(isAddButton);
        hideCloseButton();
        setKeyText(keyText);
    }

    private void updateBackground() {
        if (viewCircle == null) return;
        // Priority is forced flag, then selection, then content. E.g. unselected with text "A"
        // gives the filled background, and unselected with no text and no visible image gives the
        // unselected one.
        if (forceSelectedBackground) {
            viewCircle.setBackgroundResource(R.drawable.hm_key_item_selected_bg);
            return;
        }

        // 检查是否有内容（文本或图片）
        boolean hasTextContent = tvKeyText != null &&
                tvKeyText.getText() != null &&
                !tvKeyText.getText().toString().isEmpty();

        // Image content means the image view is visible, not merely that a drawable is set.
        boolean hasImageContent = ivKeyImage != null &&
                ivKeyImage.getVisibility() == VISIBLE;

        boolean hasContent = hasTextContent || hasImageContent;

        if (isSelected) {
            // 选中状态背景
            viewCircle.setBackgroundResource(R.drawable.hm_key_item_selected_bg);
        } else {
            if (hasContent) {
                // 非空白+未选中状态背景
                viewCircle.setBackgroundResource(R.drawable.hm_key_item_filled_bg);
            } else {
                // 空白+未选中状态背景
                viewCircle.setBackgroundResource(R.drawable.hm_key_item_unselected_bg);
            }
        }
    }

    public void setKeyData(HmKeyItemData keyData) {
        this.keyItemData = keyData;

        if (keyData == null) {
            // A null argument clears the view, which reports hasData false to the listener.
            clearContent();
            return;
        }

        // A nonzero image id takes precedence over the key text, so only one of the two is shown;
        // the listener gets true even if the key text is empty.
        if (keyData.getImageResId() != 0) {
            // 如果有图片资源，显示图片
            setKeyImage(keyData.getImageResId());
        } else {
            // 否则显示文本
            setKeyText(keyData.getKey());
        }

        // 通知数据变化
        if (mKeyDataChangeListener != null) {
            mKeyDataChangeListener.onKeyDataChanged(true);
        }
    }

    public HmKeyItemData getKeyData() {
        return keyItemData;
    }

    public void clearContent() {
        // The listener is told false before the views are cleared.
        if (mKeyDataChangeListener != null) {
            mKeyDataChangeListener.onKeyDataChanged(false);
        }
        if (tvKeyText != null) {
            tvKeyText.setText("");
            tvKeyText.setVisibility(GONE);
        }
        if (ivKeyImage != null) {
            ivKeyImage.setImageDrawable(null);
            ivKeyImage.setVisibility(GONE);
        }
        // Both the image id and the stored data are reset, so getKeyData returns null afterwards.
        currentImageResId = 0;
        keyItemData=null;
        hideCloseButton();
        updateBackground(); // 清除内容后更新背景
    }

    /**
     * Uses the same text-or-visible-image test as updateBackground, so its result matches which
     * background is shown.
     */
    public boolean hasContent() {
        boolean hasTextContent = tvKeyText != null && tvKeyText.getText() != null &&
                !tvKeyText.getText().toString().isEmpty();
        boolean hasImageContent = ivKeyImage != null && ivKeyImage.getVisibility() == VISIBLE;
        return hasTextContent || hasImageContent;
    }

    // 获取图片资源ID
    public int getKeyImageResId() {
        return currentImageResId;
    }

    public ImageView getImageView() {
        return ivKeyImage;
    }

    // 设置键位图片
    public void setKeyImage(int imageResId) {
        this.currentImageResId = imageResId;  // 保存图片ID

        // An id of 0 hides the image and the close icon but leaves the text view as it is.
        if (ivKeyImage != null && imageResId != 0) {
            ivKeyImage.setImageResource(imageResId);
            ivKeyImage.setVisibility(VISIBLE);

            // 如果显示图片，隐藏文本
            if (tvKeyText != null) {
                tvKeyText.setVisibility(GONE);
                tvKeyText.setText("");
            }

            // 显示关闭按钮（因为有内容）
            showCloseButton();
        } else {
            // 如果清空图片，隐藏图片视图
            if (ivKeyImage != null) {
                ivKeyImage.setVisibility(GONE);
            }
            // 隐藏关闭按钮
            hideCloseButton();
        }
        updateBackground();
    }

    public void hideCloseButton() {
        if (ivClose != null) {
            ivClose.setVisibility(GONE);
        }
    }

    public void setForceSelectedBackground(boolean force) {
        this.forceSelectedBackground = force;
        updateBackground();
    }

    public void setKeyText(String keyText) {
        if (tvKeyText != null) {
            tvKeyText.setText(keyText);
            // Non-empty text hides the image view; empty or null text leaves the image visibility
            // unchanged.
            if (keyText != null && !keyText.isEmpty()) {
                tvKeyText.setVisibility(VISIBLE);
                // 如果显示文本，隐藏图片
                if (ivKeyImage != null) {
                    ivKeyImage.setVisibility(GONE);
                }
            } else {
                tvKeyText.setVisibility(GONE);
            }
        }

        // 根据文本内容显示/隐藏关闭按钮
        if (keyText != null && !keyText.isEmpty()) {
            showCloseButton();
        } else {
            hideCloseButton();
        }
        updateBackground(); // 设置文本后更新背景
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        // Each selection change redraws through updateBackground, so the drawable chosen also
        // depends on the current content and forced flag.
        updateBackground(); // 统一通过updateBackground()更新背景
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }


    public void showCloseButton() {
        if (ivClose != null) {
            ivClose.setVisibility(VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.mCloseListener = listener;
    }

    // 设置键位数据变化监听器
    public void setOnKeyDataChangeListener(OnKeyDataChangeListener listener) {
        this.mKeyDataChangeListener = listener;
    }
    /**
     * These accessors return the inflated child views themselves, so changes made through them do
     * not run updateBackground.
     */
    public View getBackgroundView() {
        return viewBackground;
    }

    public View getCircleView() {
        return viewCircle;
    }

    public TextView getTextView() {
        return tvKeyText;
    }

}
