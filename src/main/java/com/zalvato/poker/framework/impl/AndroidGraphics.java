/*
 * Carries out all drawing for the screens on a single Canvas over the shared frame buffer. It also
 * decodes asset images into Pixmaps. One Paint and two Rects are reused by every call, so these
 * methods are meant for the one render thread.
 */
package com.zalvato.poker.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import com.zalvato.poker.framework.Graphics;
import com.zalvato.poker.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the frame buffer that the render view shows.
 */
public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Bitmap frameBuffer;
    Canvas canvas;
    Paint paint = new Paint();
    Rect srcRect = new Rect();
    Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        this.canvas = new Canvas(frameBuffer);
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        // Any format other than RGB565 or ARGB4444 is decoded as ARGB_8888.
        Config config = format == PixmapFormat.RGB565 ? Config.RGB_565
                : format == PixmapFormat.ARGB4444 ? Config.ARGB_4444 : Config.ARGB_8888;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The preferred config is only a hint to the decoder, which is why the format is read back
        // from the decoded bitmap below.
        options.inPreferredConfig = config;
        Bitmap bitmap;
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
        // decodeStream returns null instead of throwing when the data cannot be decoded, so that
        // case is turned into the same error as a missing file.
        if (bitmap == null)
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
        Config loaded = bitmap.getConfig();
        // A config other than the two named ones, or none at all, is reported as ARGB8888.
        return new AndroidPixmap(bitmap, loaded == Config.RGB_565 ? PixmapFormat.RGB565
                : loaded == Config.ARGB_4444 ? PixmapFormat.ARGB4444 : PixmapFormat.ARGB8888);
    }

    public void clear(int color) {
        canvas.drawColor(color);
    }

    public void drawPixel(int x, int y, int color) {
        // The Paint is shared by every call, so each method sets the colour it needs before
        // drawing.
        paint.setColor(color);
        canvas.drawPoint(x, y, paint);
    }

    public void drawLine(int x, int y, int x2, int y2, int color) {
        paint.setColor(color);
        canvas.drawLine(x, y, x2, y2, paint);
    }

    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        // drawBox depends on the fill style so that both of its rectangles are solid.
        paint.setStyle(Style.FILL);
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        // The destination has the source's size, so nothing is scaled; for example, the source
        // (10,20) of 30x40 drawn at (100,200) fills 100..130 by 200..240.
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y) {
        // Drawn at the bitmap's own size with its top-left corner at (x, y).
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    public void drawRotatedPixmap(Pixmap pixmap, int x, int y, int angle) {
        drawScaledRotatedPixmap(pixmap, x, y, pixmap.getWidth(), pixmap.getHeight(), angle);
    }

    public void drawScaledPixmap(Pixmap pixmap, int targetx, int targety, int width, int height) {
        dstRect.set(targetx, targety, targetx + width, targety + height);
        // A null source rectangle takes the whole bitmap, which is stretched to width by height.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, null, dstRect, null);
    }

    /**
     * Turns the scaled pixmap by angle degrees, clockwise, about its centre.
     */
    public void drawScaledRotatedPixmap(Pixmap pixmap, int targetx, int targety, int width, int height, int angle) {
        // save and restore confine the rotation to this one draw. The pivot is the centre: a
        // pixmap at (100,200) sized 80x120 turns about (140,260).
        canvas.save();
        canvas.rotate(angle, targetx + width / 2f, targety + height / 2f);
        drawScaledPixmap(pixmap, targetx, targety, width, height);
        canvas.restore();
    }

    public void drawText(String string, int x, int y, int color, int size) {
        paint.setColor(color);
        paint.setTextSize(size);
        // y is the baseline of the text, not its top edge.
        canvas.drawText(string, x, y, paint);
    }

    /**
     * A box filled with color inside a border of color2.
     */
    public void drawBox(int x, int y, int width, int height, int color, int color2) {
        // The border is 3 pixels wide. For example, a 100x50 box gets a 94x44 fill starting at
        // (x+3, y+3).
        drawRect(x, y, width, height, color2);
        drawRect(x + 3, y + 3, width - 6, height - 6, color);
    }

    public int getWidth() {
        return frameBuffer.getWidth();
    }

    public int getHeight() {
        return frameBuffer.getHeight();
    }
}
