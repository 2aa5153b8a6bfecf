/*
 * Drives the whole game from one background thread. Each pass measures the time since the last
 * pass, lets the current screen update and draw on the 720x960 frame buffer under the game's lock,
 * then stretches that buffer over the surface. resume starts a new thread and pause blocks until
 * it has ended, so at most one loop runs at a time.
 */
package com.zalvato.poker.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread: each frame the current screen updates and presents on
 * the frame buffer, which is then drawn on the surface, scaled to the view.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    AndroidGame game;
    Bitmap framebuffer;
    Thread renderThread = null;
    SurfaceHolder holder;
    /**
     * Written on the UI thread by pause and resume and read by the loop; volatile makes the change
     * seen on the next pass.
     */
    volatile boolean running = false;

    public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer) {
        super(game);
        this.game = game;
        this.framebuffer = framebuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // Seconds since the previous pass began; for example, 16,000,000 ns gives 0.016.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();
            // setScreen holds the same lock, so a switch of screens from the UI thread (the back
            // key) never lands between this update and present.
            synchronized (game) {
                game.getCurrentScreen().update(deltaTime);
                game.getCurrentScreen().present(deltaTime);
            }
            // With no surface (none yet, or a host without a display) the frame is only kept
            // in the buffer, at about 60 frames a second.
            Canvas canvas = holder.getSurface() != null && holder.getSurface().isValid()
                    ? holder.lockCanvas() : null;
            if (canvas == null) {
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                }
                continue;
            }
            // The clip bounds cover the whole surface, so the buffer is stretched to fill it; for
            // example, a 1080x1440 view draws it at 1.5 times its size.
            canvas.getClipBounds(dstRect);
            canvas.drawBitmap(framebuffer, null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * After running is cleared, join waits for the loop to finish its current frame. As a result,
     * onPause pauses the screen only after its last frame has run. If the wait is interrupted, it
     * starts again rather than giving up.
     */
    public void pause() {
        running = false;
        while (true) {
            try {
                renderThread.join();
                return;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }
}
