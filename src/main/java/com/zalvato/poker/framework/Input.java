/*
 * The contract between the platform's input listeners and the screens. Events are buffered as they
 * arrive, and each getter hands over, then forgets, everything since its last call.
 */
package com.zalvato.poker.framework;

import java.util.List;

/**
 * Touches and keys since the last call of each getter. Touch coordinates are in the 720x960
 * game area.
 */
public interface Input {
    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public int type;
        /**
         * Already scaled from view pixels to the game area, so screens can compare them directly
         * with drawing coordinates.
         */
        public int x, y;
    }

    /**
     * type is android.view.KeyEvent's action: 0 down, 1 up.
     */
    public static class KeyEvent {
        public int type;
        public int keyCode;
    }

    List<TouchEvent> getTouchEvents();
    List<KeyEvent> getKeyEvents();
}
