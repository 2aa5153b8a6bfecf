/*
 * Shows the rules and the pay table as lines of text over the background. The screen takes no
 * input of its own: each frame it drains both event buffers and ignores them. The back key still
 * leaves the screen because AndroidInput passes keys on to the activity, and
 * AndroidGame.onBackPressed returns to the menu.
 */
package com.zalvato.poker;

import android.graphics.Color;

import com.zalvato.poker.framework.Game;
import com.zalvato.poker.framework.Graphics;
import com.zalvato.poker.framework.Screen;

/**
 * The rules of play and the pay table. The back key returns to the menu.
 */
public class HelpScreen extends Screen {
    /**
     * Each line's place in the array fixes its height: line i is drawn with its baseline at y =
     * 100 + 50i, so the 15 lines run from y 100 to y 800. The empty string only leaves a gap
     * before the pay table.
     */
    static final String[] RULES = {
            "Choose a bet: $10, $20, $50 or $100.",
            "Press play to deal five cards.",
            "Tap the cards you want to discard,",
            "then press play again to draw.",
            "",
            "Pays, times the bet:",
            "Jacks or Better  1",
            "Two Pairs  2",
            "Three of a Kind  3",
            "Straight  4",
            "Flush  6",
            "Full House  9",
            "Four of a Kind  25",
            "Straight Flush  50",
            "Royal Flush  800",
    };

    public HelpScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // The lists are fetched only to empty the buffers, so taps made here are not left waiting
        // for the next screen.
        game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawScaledPixmap(Assets.background, 0, 0, 720, 960);
        for (int i = 0; i < RULES.length; i++)
            g.drawText(RULES[i], 40, 100 + i * 50, Color.WHITE, 32);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
