/*
 * Extends the stick view so that each key's four arm images are loaded when its KeyInfo is set.
 * Images arrive asynchronously through ImageLoader; each success stores the drawable for its
 * direction and calls invalidate(). onDraw draws the base stick view first, then, over it, the arm
 * image of each loaded direction that matches the direction from getLastDirection.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.model.Direction;
import com.privilio.keyboard.sa.utils.ImageLoader;

import java.util.EnumMap;
import java.util.Map;

/**
 * The pad's direction cross: touches report directions like a stick, and the image of the pressed arm (the
 * key's imageUp/Down/Left/Right) is drawn over the cross.
 */
public class DpadViewAt extends RockerViewAt {
    /**
     * Only directions whose image has loaded have an entry. EnumMap iterates in the enum's
     * declaration order, so overlapping arms are drawn in that order.
     */
    private final Map<Direction, Drawable> armImages = new EnumMap<>(Direction.class);

    public DpadViewAt(Context context) {
        this(context, null);
    }

    public DpadViewAt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setKeyInfo(KeyInfo keyInfo) {
        super.setKeyInfo(keyInfo);
        load(keyInfo.getImageUp(), Direction.DIRECTION_UP);
        load(keyInfo.getImageDown(), Direction.DIRECTION_DOWN);
        load(keyInfo.getImageLeft(), Direction.DIRECTION_LEFT);
        load(keyInfo.getImageRight(), Direction.DIRECTION_RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Direction d = getLastDirection();
        for (Map.Entry<Direction, Drawable> e : armImages.entrySet()) {
            // An arm is drawn when the last direction's name contains the arm's suffix. For the
            // DIRECTION_UP arm the suffix is UP, so DIRECTION_UP matches, and any direction whose
            // name holds two suffixes draws both arms. When d is null, no arm is drawn.
            if (d != null && d.name().contains(e.getKey().name().substring("DIRECTION_".length()))) {
                // Bounds are reset to the full view on every draw, so each arm image is stretched
                // to the view's current size.
                e.getValue().setBounds(0, 0, getWidth(), getHeight());
                e.getValue().draw(canvas);
            }
        }
    }

    private void load(String url, Direction direction) {
        // A null or empty url loads nothing, so that arm is never drawn.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.getInstance().loadImage(url, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                armImages.put(direction, new BitmapDrawable(getResources(), bitmap));
                invalidate();
            }

            @Override
            public void onLoadFailed(String error) {
            }
        });
    }
}
