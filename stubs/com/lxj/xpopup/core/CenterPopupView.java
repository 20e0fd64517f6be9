// Stand-in for XPopup (com.lxj.xpopup, not served by Maven Central): a popup whose layout sits centred on the
// screen, no wider than getMaxWidth() when that is set.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() == 0) {
            return;
        }
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (getMaxWidth() > 0) {
            content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (content.getMeasuredWidth() > getMaxWidth()) {
                lp.width = getMaxWidth();
            }
        }
        content.setClickable(true);
        addView(content, lp);
    }
}
