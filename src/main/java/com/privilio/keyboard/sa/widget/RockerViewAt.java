/*
 * Supplies a RockerView's images from a KeyInfo: setKeyInfo starts three loads through
 * ImageLoader, and each successful load hands a BitmapDrawable to a sink and redraws. The zone and
 * the resting knob go into the base class's drawables. The active knob is kept here, and
 * getRockerDrawable returns it only while the stick is touched. A tap in Edit mode runs the edit
 * callback instead of the base click.
 */
package com.privilio.keyboard.sa.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.utils.ImageLoader;

/**
 * The stick of the newer layouts: a {@link RockerView} that takes its zone and knob images from the key's
 * style (the knob swaps to the active image while touched), and runs an edit callback on a tap in Edit mode.
 */
public class RockerViewAt extends RockerView {
    private KeyInfo keyInfo;
    private Runnable editClickCallback;
    /**
     * Null until its image loads; until then the resting knob is shown while touched as well.
     */
    private Drawable stickActive;

    public RockerViewAt(Context context) {
        this(context, null);
    }

    public RockerViewAt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
        // Each load finishes on its own; an empty URL leaves the drawable already set, even one
        // from an earlier key.
        load(keyInfo.getZoneBackgroundImage(), d -> setBackgroundBitmap(d));
        load(keyInfo.getStickBackgroundImage(), d -> setRockerBitmap(d));
        load(keyInfo.getStickBackgroundImageActive(), d -> stickActive = d);
    }

    public KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public void setEditClickCallback(Runnable callback) {
        this.editClickCallback = callback;
    }

    @Override
    protected Drawable getRockerDrawable() {
        if (isTouching() && stickActive != null) {
            return stickActive;
        }
        return super.getRockerDrawable();
    }

    @Override
    protected void onEditClick() {
        if (editClickCallback != null) {
            editClickCallback.run();
        } else {
            super.onEditClick();
        }
    }

    private interface DrawableSink {
        void accept(Drawable drawable);
    }

    private void load(String url, DrawableSink sink) {
        // An empty or null URL makes no request and changes nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.getInstance().loadImage(url, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // BitmapDrawable with this view's resources scales for screen density; invalidate
                // redraws with the new image.
                sink.accept(new BitmapDrawable(getResources(), bitmap));
                invalidate();
            }

            // A failed load changes nothing; the previous drawable or the fallback circle stays.
            @Override
            public void onLoadFailed(String error) {
            }
        });
    }
}
