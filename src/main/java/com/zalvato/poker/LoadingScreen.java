/*
 * Does all of the game's loading in a single update call and then replaces itself with the main
 * menu, so its present never has anything to draw. Every Assets field is set before the switch, so
 * later screens can use them without checks.
 */
package com.zalvato.poker;

import com.zalvato.poker.framework.Audio;
import com.zalvato.poker.framework.Game;
import com.zalvato.poker.framework.Graphics;
import com.zalvato.poker.framework.Graphics.PixmapFormat;
import com.zalvato.poker.framework.Screen;

/**
 * Loads every asset and the saved settings on its first update, then opens the main menu.
 */
public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    /**
     * Runs on the render thread under the game lock, so the first frame lasts as long as all the
     * file loading takes.
     */
    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        Audio a = game.getAudio();
        // The opaque background is decoded as RGB565, like the frame buffer; the other images ask
        // for ARGB8888 to keep their transparency.
        Assets.background = g.newPixmap("background.png", PixmapFormat.RGB565);
        Assets.logo = g.newPixmap("logo.png", PixmapFormat.ARGB8888);
        Assets.banner = g.newPixmap("banner.png", PixmapFormat.ARGB8888);
        Assets.button = g.newPixmap("button.png", PixmapFormat.ARGB8888);
        Assets.button1 = g.newPixmap("button1.png", PixmapFormat.ARGB8888);
        Assets.play = g.newPixmap("play.png", PixmapFormat.ARGB8888);
        Assets.drop = g.newPixmap("drop.png", PixmapFormat.ARGB8888);
        Assets.speaker = g.newPixmap("speaker.png", PixmapFormat.ARGB8888);
        Assets.speakeroff = g.newPixmap("speakeroff.png", PixmapFormat.ARGB8888);
        // The card files are named 0 to 51, so file i fills cardImage[i], for example cards/14.png
        // for index 14.
        for (int i = 0; i < 52; i++)
            Assets.cardImage[i] = g.newPixmap("cards/" + i + ".png", PixmapFormat.ARGB8888);
        Assets.deal = a.newSound("deal.wav");
        Assets.shuffle = a.newSound("shuffle.wav");
        Assets.win = a.newSound("win.wav");
        // the menu saves the high scores when it is left, so they are read first
        Settings.load();
        // setScreen pauses and disposes this screen and gives the menu its first update(0), all
        // within this same frame.
        game.setScreen(new MainMenuScreen(game));
    }

    @Override
    public void present(float deltaTime) {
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
