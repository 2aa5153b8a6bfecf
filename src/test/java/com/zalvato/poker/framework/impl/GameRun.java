/*
 * Plays the host's part for one activity under Robolectric. It sends input through the same view
 * and activity calls a device would use. It then synchronises with the game's own render thread by
 * polling its state and by taking the game lock that each frame holds. Each input helper returns
 * only after a frame has handled its event, so a test can check the result right away.
 */
package com.zalvato.poker.framework.impl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the host's part for a game under Robolectric: starts the activity, sends touches (in
 * the 720x960 game area) and keys to its view, and waits for the game's own loop to take them.
 */
public class GameRun {
    public final ActivityController<? extends AndroidGame> controller;
    public final AndroidGame game;

    public GameRun(Class<? extends AndroidGame> activity) {
        // setup runs the activity through create, start and resume, so the render thread is
        // already running when this returns.
        controller = Robolectric.buildActivity(activity).setup();
        game = controller.get();
    }

    public void waitFor(BooleanSupplier condition) {
        // The condition is polled every 10 ms and gives up after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("the game loop did not get there in 10 s");
            sleep(10);
        }
    }

    /**
     * A press, then a release; each is waited for until a frame has handled it.
     */
    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void touch(int action, int x, int y) {
        View view = game.renderView;
        long now = SystemClock.uptimeMillis();
        // Game coordinates are scaled to view pixels, the reverse of AndroidInput's scaling; for
        // example, x 360 on a 1080-pixel-wide view becomes 540.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 720f, y * view.getHeight() / 960f, 0);
        // The touch listener runs on this thread during the dispatch, so the event is already
        // buffered when the call returns.
        view.dispatchTouchEvent(event);
        event.recycle();
        AndroidInput input = (AndroidInput) game.input;
        // An empty buffer means a frame has fetched the event. frame() then waits for that frame
        // to finish.
        waitFor(() -> {
            synchronized (input) {
                return input.touchEvents.isEmpty();
            }
        });
        frame();
    }

    public void key(int keyCode) {
        // Keys go to the focused view's onKey and then to the activity, whose back handling may
        // switch screens here, on the test thread.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    /**
     * Waits for the frame in progress to end, then runs what the game posted to the UI thread.
     */
    public Bitmap frame() {
        // Taking the game lock waits out the frame in progress. Idling the main looper then runs
        // anything that was posted to it.
        synchronized (game) {
            shadowOf(Looper.getMainLooper()).idle();
            return game.renderView.framebuffer;
        }
    }

    /**
     * The text drawn by the next whole frames: each frame draws under the game's lock.
     */
    public List<String> text() {
        ShadowCanvas canvas = shadowOf(((AndroidGraphics) game.graphics).canvas);
        List<String> text = new ArrayList<String>();
        synchronized (game) {
            // The history is cleared under the lock, so no frame is half recorded. Because the
            // read waits only until some text appears, the list may hold text from more than one
            // frame.
            canvas.resetCanvasHistory();
        }
        waitFor(() -> {
            synchronized (game) {
                return canvas.getTextHistoryCount() > 0;
            }
        });
        synchronized (game) {
            for (int i = 0; i < canvas.getTextHistoryCount(); i++)
                text.add(canvas.getDrawnTextEvent(i).text);
        }
        return text;
    }

    /**
     * How many times the game's sounds have been played.
     */
    public int soundsPlayed() {
        Object shadow = shadowOf(((AndroidAudio) game.audio).soundPool);
        // Reads the playedSounds list that Robolectric's shadow keeps for the shared SoundPool.
        return ((List<?>) ReflectionHelpers.getField(shadow, "playedSounds")).size();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt is rethrown unchecked, which fails the test.
            throw new RuntimeException(e);
        }
    }
}
