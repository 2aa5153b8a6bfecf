/*
 * Static holders for every image and sound the screens draw or play. LoadingScreen fills them all
 * in one pass, and every screen reads them afterwards. Each field stays null until that pass has
 * run.
 */
package com.zalvato.poker;

import com.zalvato.poker.framework.Pixmap;
import com.zalvato.poker.framework.Sound;

/**
 * Art and sounds, loaded once by LoadingScreen.
 */
public class Assets {
    /**
     * Scaled over the whole 720x960 frame at the start of each frame, which also erases what the
     * previous frame drew.
     */
    public static Pixmap background;
    public static Pixmap logo;
    public static Pixmap banner;
    public static Pixmap button;
    public static Pixmap button1;
    public static Pixmap play;
    public static Pixmap drop;
    public static Pixmap speaker;
    public static Pixmap speakeroff;
    /**
     * Indexed by card value: suit value / 13, rank value % 13 with 0 the ace.
     */
    public static Pixmap[] cardImage = new Pixmap[52];
    public static Sound deal;
    public static Sound shuffle;
    public static Sound win;
}
