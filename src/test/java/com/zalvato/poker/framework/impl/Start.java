/*
 * Runs one session through GameRun: it starts the game, sends each tap with a pause so it can take
 * effect, saves the final frame, tears the activity down, then prints the captured log.
 */
package com.zalvato.poker.framework.impl;

import android.graphics.Bitmap;

import com.zalvato.poker.PokerGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the game in Robolectric, its host here, taps the game area at each x,y of the taps
 * property, writes the frame shown to target/screen.png and prints the game's log. It is left
 * out of the test run; the README tells how to run it. NATIVE graphics: it needs x86_64.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        GameRun run = new GameRun(PokerGame.class);
        GameRun.sleep(1000);
        // Expects pairs like "10,20 300,40". An empty property splits to one empty string, which
        // is skipped below, so no taps are sent.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty())
                continue;
            String[] xy = tap.split(",");
            run.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
            GameRun.sleep(300);
        }
        GameRun.sleep(500);
        Bitmap frame = run.frame();
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // The PNG is encoded while holding run.game's monitor, so it waits for any other
            // holder of that lock.
            synchronized (run.game) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Teardown runs before the log dump, so messages logged while stopping appear too.
        run.controller.pause().stop().destroy();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            System.out.println(item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
        System.out.println("screen: target/screen.png");
    }
}
