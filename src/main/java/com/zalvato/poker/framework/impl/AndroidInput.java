/*
 * Collects input on the UI thread and hands it to the game thread in batches. The touch and key
 * listeners append events to lists under this object's lock. The getters swap each list for a
 * fresh one, so every event is delivered exactly once. Touch positions are converted from view
 * pixels to the game area as they are recorded.
 */
package com.zalvato.poker.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.zalvato.poker.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers the render view's touches and keys on the UI thread until the game thread reads
 * them. Touches are scaled from the view to the game area.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    /**
     * The size of the game area, 720x960 in this game; touches are scaled to it.
     */
    final int width, height;
    List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

    public AndroidInput(View view, int width, int height) {
        this.width = width;
        this.height = height;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        // The view must be focusable in touch mode and hold focus for key events to reach onKey.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public boolean onTouch(View v, MotionEvent event) {
        int type;
        // The masked action drops the pointer index bits. Moves and any other actions are consumed
        // but not recorded.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            // A cancelled gesture is recorded as a release, so every press still ends with an up.
            case MotionEvent.ACTION_CANCEL:
                type = TouchEvent.TOUCH_UP;
                break;
            default:
                return true;
        }
        // The index of the pointer that went down or up; it is 0 for the first finger's
        // ACTION_DOWN and ACTION_UP.
        int index = event.getActionIndex();
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        // The multiplication is done in float before truncating; for example, x 540 on a
        // 1080-pixel-wide view gives 540 * 720 / 1080 = 360.
        touchEvent.x = (int) (event.getX(index) * width / v.getWidth());
        touchEvent.y = (int) (event.getY(index) * height / v.getHeight());
        // The game thread swaps this list under the same lock, so an event is never added to a
        // list that has already been handed over.
        synchronized (this) {
            touchEvents.add(touchEvent);
        }
        return true;
    }

    /**
     * Returns false so that the activity still sees every key, the back key among them.
     */
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        KeyEvent keyEvent = new KeyEvent();
        keyEvent.type = event.getAction();
        keyEvent.keyCode = keyCode;
        synchronized (this) {
            keyEvents.add(keyEvent);
        }
        return false;
    }

    /**
     * The caller gets the list itself, not a copy, and later events go into a new one. With no
     * input, the result is an empty list, never null.
     */
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = touchEvents;
        touchEvents = new ArrayList<TouchEvent>();
        return events;
    }

    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = keyEvents;
        keyEvents = new ArrayList<KeyEvent>();
        return events;
    }
}
