/*
 * Runs the main menu. Each update scans released touches for three hit areas: a sound toggle at
 * the lower left, and Play and Help buttons that replace this screen with the game or help screen.
 * Each present draws the background, logo, both buttons, a framed box and the speaker icon for the
 * current sound setting. It also draws a fanned five-card hand that is re-dealt at random once
 * more than two seconds of frame time have passed. Pausing persists settings.
 */
package com.zalvato.poker;

import android.graphics.Color;

import com.zalvato.poker.framework.Game;
import com.zalvato.poker.framework.Graphics;
import com.zalvato.poker.framework.Input;
import com.zalvato.poker.framework.Screen;
import com.zalvato.poker.framework.impl.AndroidGame;

import java.util.List;
import java.util.Random;

public class MainMenuScreen extends Screen {
    public MainMenuScreen(Game game) {
        super(game);
    }
    public float elapsedTime=0;
    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // touch released
            if(event.type == Input.TouchEvent.TOUCH_UP) {
                // The toggle area is a 128x128 square whose top sits 200 px above the screen
                // bottom, the same spot where present draws the speaker icon; the click plays only
                // when sound has just been switched on.
                if(inBounds(event, 0, g.getHeight() - 200, 128, 128)) {
                    Settings.soundEnabled = !Settings.soundEnabled;
                    if(Settings.soundEnabled)
                        Assets.deal.play(1);
                }
                if(inBounds(event, 10, 500, 320, 70)) {
                    AndroidGame.MainMenu=game.setScreen(new GameScreen(game));
                    if(Settings.soundEnabled)
                        Assets.deal.play(1);
                    // Returning right after the screen switch stops the remaining touch events of
                    // this frame from being tested against this replaced menu.
                    return;
                }
                if(inBounds(event, 490, 500, 320, 70)) {
                    AndroidGame.MainMenu=game.setScreen(new HelpScreen(game));
                    if(Settings.soundEnabled)
                        Assets.deal.play(1);
                    return;
                }
            }
        }
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        // The comparisons are strict, so for x=10 and width=320 only event.x from 11 to 328 counts
        // as inside.
        if(event.x > x && event.x < x + width - 1 &&
                event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }
    /**
     * card holds indices into Assets.cardImage in 0..51 and rotation holds angles in -10..9; both
     * start as all zeros, so the first frames show card 0 upright five times.
     */
    public int card[]=new int[5];
    public int rotation[]=new int[5];
    @Override
    public void present(float deltaTime) {
        Random r=new Random();
        Graphics g = game.getGraphics();
        g.drawScaledPixmap(Assets.background, 0, 0, 720, 960);
        g.drawScaledPixmap(Assets.logo, 100, 20, 500, 500);
        drawButton(10, 500, "    Play  ");
        drawButton(490, 500, "   Help   ");
       g.drawBox(10, 590, 695, 170, Color.WHITE, Color.BLACK);
        if(Settings.soundEnabled)
            g.drawPixmap(Assets.speaker, 0, g.getHeight() - 200);
        else
            g.drawPixmap(Assets.speakeroff, 0, g.getHeight() - 200);

        elapsedTime+= deltaTime;
        // pick a new random hand every two seconds
        if(elapsedTime>2){
            for (int i=0;i<5;i++){
                rotation[i]= r.nextInt(20)-10;
                card[i]=r.nextInt(52);
            }
            // Resetting to zero rather than subtracting 2 drops the overshoot, so each interval
            // restarts from the frame that re-dealt.
            elapsedTime=0;
        }
       for (int i=0;i<5;i++){
           // Cards land at x = 40, 165, 290, 415, 540, each 120 px wide, inside the box drawn at y
           // 590.
           g.drawScaledRotatedPixmap(Assets.cardImage[card[i]],40+125*i,600,120,130,rotation[i]);
       }
    }
    private void drawButton(int x, int y, String text) {
        Graphics g = game.getGraphics();
        int len=text.length();

        // Button width grows by 15 px per character; the 10-character Play label gives 60+150 =
        // 210 px.
        g.drawScaledPixmap(Assets.button, x, y,60+len*15 ,80);
        g.drawText(text, x+50, y + 45, Color.WHITE, 30);
    }
    @Override
    public void pause() {
        Settings.save();
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
