/*
 * Holds one decoded Bitmap together with the format it was actually decoded in, as found by
 * AndroidGraphics.newPixmap. AndroidGraphics draws the bitmap by reaching into this class
 * directly.
 */
package com.zalvato.poker.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.zalvato.poker.framework.Graphics.PixmapFormat;
import com.zalvato.poker.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    Bitmap bitmap;
    PixmapFormat format;

    public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * Returns a new rotated bitmap and leaves both src and this pixmap unchanged; filtering is on.
     */
    public Bitmap rotate(Bitmap src, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public PixmapFormat getFormat() {
        return format;
    }

    public Bitmap createScaledBitmap(Bitmap bitmap, int width, int height, boolean filter) {
        // Also returns a new bitmap; the pixmap's own bitmap is not replaced.
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    public void dispose() {
        // After recycle the bitmap must not be drawn, so this pixmap is no longer usable.
        bitmap.recycle();
    }
}
