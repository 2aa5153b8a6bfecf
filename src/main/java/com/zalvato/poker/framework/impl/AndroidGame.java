/*
 * The single activity that builds and owns the game's graphics, audio, input and file access. All
 * of them share one 720x960 RGB565 frame buffer, whose size is the coordinate space for drawing
 * and touches. It also creates the shared ad, analytics and sign-in objects. The activity's
 * lifecycle drives the render thread and the current screen in a fixed order: the screen resumes
 * before the loop starts, and it pauses only after the loop has stopped. setScreen is the one
 * place where screens change.
 */
package com.zalvato.poker.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvato.poker.MainActivity;
import com.zalvato.poker.framework.Audio;
import com.zalvato.poker.framework.FileIO;
import com.zalvato.poker.framework.Game;
import com.zalvato.poker.framework.Graphics;
import com.zalvato.poker.framework.Input;
import com.zalvato.poker.framework.Screen;

/**
 * The Activity behind every Game. Screens draw on a 720x960 frame that the render view scales
 * to the display; touches are scaled back to that area.
 */
public abstract class AndroidGame extends Activity implements Game {
    /**
     * These statics outlive the activity, so onCreate sets each of them again.
     */
    public static Context appContext;
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static InterstitialAd interstitial;
    /**
     * The menu that the back key returns to, kept by MainMenuScreen when it hands over.
     */
    public static Screen MainMenu;

    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its width and height are passed to the input below, so touches are scaled to the same
        // area the screens draw on.
        Bitmap frameBuffer = Bitmap.createBitmap(720, 960, Bitmap.Config.RGB_565);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
        appContext = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        interstitial = new InterstitialAd(this);
        MainActivity.mGoogleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        // Cleared so that the back key cannot return to a menu screen belonging to an earlier
        // activity.
        MainMenu = null;
        // Assigned directly rather than through setScreen, so the start screen gets no update(0);
        // its first update comes from the render loop, after onResume has resumed it.
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is resumed before the render thread starts, so the first frame sees a resumed
        // screen.
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loop is stopped first, so no frame runs on a paused or disposed screen. The screen
        // is disposed only when the activity is finishing.
        renderView.pause();
        screen.pause();
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public void onBackPressed() {
        // The system's default handling leaves the activity when no menu has been recorded or the
        // menu is already showing; from any other screen, the menu is swapped in instead.
        if (MainMenu == null || screen == MainMenu)
            super.onBackPressed();
        else
            setScreen(MainMenu);
    }

    public Context getContext() {
        return this;
    }

    public Input getInput() {
        return input;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    /**
     * Runs on the render thread or, for the back key, on the UI thread: the lock keeps it out of
     * a frame in progress.
     */
    public synchronized Screen setScreen(Screen screen) {
        // The old screen is paused and disposed before the new one resumes. The menu kept in
        // MainMenu is disposed when it is left and resumed again when the back key returns to it.
        Screen old = this.screen;
        old.pause();
        old.dispose();
        screen.resume();
        // The new screen gets one update with zero time before it becomes current; until then,
        // getCurrentScreen still returns the old one.
        screen.update(0);
        this.screen = screen;
        return old;
    }

    public Screen getCurrentScreen() {
        return screen;
    }
}
