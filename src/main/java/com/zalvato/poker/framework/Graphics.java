/*
 * Drawing surface used by screens. It creates pixmaps in one of three pixel formats and offers
 * clearing, pixel, line, rectangle and two-colour box primitives. It also draws pixmaps whole,
 * cut, scaled, rotated or scaled and rotated, and draws text at a given size. getWidth and
 * getHeight give the surface size that screens use for placement, such as the menu's speaker icon
 * 200 px above the bottom.
 */
package com.zalvato.poker.framework;

public interface Graphics {
    public static enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }
    Pixmap newPixmap(String filename, PixmapFormat format);
    void clear(int color);
    void drawPixel(int x, int y, int color);
    void drawLine(int x, int y, int x2, int y2, int color);
    void drawRect(int x, int y, int width, int height, int color);
    /**
     * Copies the source rectangle srcX, srcY, srcWidth, srcHeight of the pixmap to x, y.
     */
    void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);
    void drawPixmap(Pixmap pixmap, int x, int y);
    void drawRotatedPixmap(Pixmap pixmap,int x, int y,int angle);
    void drawScaledPixmap(Pixmap pixmap,int targetx, int targety, int width,int height);
    void drawScaledRotatedPixmap(Pixmap pixmap,int targetx, int targety, int width,int height,int angle);
    void drawText(String string,int x,int y,int color,int size);
    void drawBox(int x, int y, int width, int height, int color, int color2);
    int getWidth();
    int getHeight();
}
