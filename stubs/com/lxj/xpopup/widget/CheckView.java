// Stand-in for XPopup (com.lxj.xpopup, not served by Maven Central): the tick drawn beside the picked row of a
// list popup.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        canvas.drawLine(w * 0.2f, h * 0.5f, w * 0.42f, h * 0.72f, paint);
        canvas.drawLine(w * 0.42f, h * 0.72f, w * 0.8f, h * 0.3f, paint);
    }
}
