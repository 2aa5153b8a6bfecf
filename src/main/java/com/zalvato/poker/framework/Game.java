/*
 * Gives a screen its input, file, graphics and audio services and lets it switch or query the
 * current screen.
 */
package com.zalvato.poker.framework;

import android.content.Context;

public interface Game {
    Context getContext();
    Input getInput();
    FileIO getFileIO();
    Graphics getGraphics();
    Audio getAudio();
    Screen setScreen(Screen screen);
    Screen getCurrentScreen();
    Screen getStartScreen();
    String getString(int id);
}
