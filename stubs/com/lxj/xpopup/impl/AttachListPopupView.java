// Stand-in for XPopup (com.lxj.xpopup, not served by Maven Central): a list of texts shown next to an anchor
// view; picking one reports its position and text and dismisses the popup. Rows use the given item layout and
// fill its tv_text / iv_image / check_view ids, as the library does.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds a vertical LinearLayout holding one row per text, where XPopup itself uses a
 * RecyclerView. Rows inflate the item layout when its id is nonzero, and are bare TextViews
 * otherwise; check_view is always hidden. onShow only sets margins: the left edge goes to the
 * anchor's x, and the top goes above or below the anchor by popupPosition, each clamped at 0.
 */
public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final int bindItemLayoutId;
    private OnSelectListener selectListener;
    private LinearLayout list;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, int bindItemLayoutId) {
        super(context);
        this.data = data != null ? data : new String[0];
        this.iconIds = iconIds;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setClickable(true);
        int tvId = id("tv_text");
        int ivId = id("iv_image");
        int checkId = id("check_view");
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            View row;
            TextView text;
            if (bindItemLayoutId != 0) {
                row = LayoutInflater.from(getContext()).inflate(bindItemLayoutId, list, false);
                text = tvId != 0 ? row.findViewById(tvId) : null;
                ImageView icon = ivId != 0 ? row.findViewById(ivId) : null;
                if (icon != null) {
                    if (iconIds != null && iconIds.length > i) {
                        icon.setImageResource(iconIds[i]);
                    } else {
                        icon.setVisibility(GONE);
                    }
                }
                View check = checkId != 0 ? row.findViewById(checkId) : null;
                if (check != null) {
                    check.setVisibility(GONE);
                }
            } else {
                text = new TextView(getContext());
                row = text;
            }
            if (text != null) {
                text.setText(data[i]);
            }
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                dismiss();
            });
            list.addView(row);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(list, lp);
    }

    @Override
    protected void onShow() {
        View anchor = popupInfo != null ? popupInfo.atView : null;
        if (anchor == null) {
            return;
        }
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int[] self = new int[2];
        getLocationInWindow(self);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) list.getLayoutParams();
        lp.leftMargin = Math.max(0, at[0] - self[0]);
        if (popupInfo.popupPosition == PopupPosition.Top) {
            list.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            lp.topMargin = Math.max(0, at[1] - self[1] - list.getMeasuredHeight());
        } else {
            lp.topMargin = Math.max(0, at[1] - self[1] + anchor.getHeight());
        }
        list.setLayoutParams(lp);
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }
}
