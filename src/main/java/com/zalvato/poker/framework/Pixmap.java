/*
 * Image handle that exposes its size and pixel format, offers helpers to rotate or scale a Bitmap,
 * and is released with dispose.
 */
package com.zalvato.poker.framework;

import android.graphics.Bitmap;

public interface Pixmap {
    int getWidth();
    int getHeight();
    public Bitmap rotate(Bitmap src, int degree);
    Graphics.PixmapFormat getFormat();
    public Bitmap createScaledBitmap(Bitmap bitmap, int width, int height,boolean filter);
    void dispose();
}
