/*
 * Runs one video-poker table as a touch-driven state machine. update reads touches and moves the
 * state from Init through Bet and Running to Deal and back to Bet, while present draws the view
 * for the current state each frame. Dealing and scoring happen inside the draw methods, and the
 * static InitialDeal flag gates them so that a hand is dealt and paid only once, although those
 * methods are redrawn every frame. The bank lives in Settings.highscores[0]: it is loaded at Init
 * and on resume, and saved on pause and dispose. Cards are values 0 to 51 taken from world.Deck,
 * where the block of 13 a value falls in is its suit and value % 13 is the rank that
 * calculateWinning scores.
 */
package com.zalvato.poker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvato.poker.framework.Game;
import com.zalvato.poker.framework.Graphics;
import com.zalvato.poker.framework.Input;
import com.zalvato.poker.framework.Screen;
import com.zalvato.poker.framework.impl.AndroidGame;

import java.util.Arrays;
import java.util.List;

public class GameScreen extends Screen {

    /**
     * Phases of a hand: Init loads the bank, Bet picks a stake, Running lets the player choose
     * discards, and Deal shows the payout until Continue returns to Bet.
     */
    enum GameState {
        Init,
        Bet,
        Running,
        Deal,
        GameOver
    }

    private static final String APP_API_KEY = "YOUR_APP_API_KEY";
    private static final String LOCATION_CODE = "inapp";

    /**
     * Starting in Init makes the first update load the saved bank before any betting.
     */
    GameState state = GameState.Init;
    World world;
    /**
     * The player's money, copied into Settings.highscores[0] whenever a stake is taken or a payout
     * is added.
     */
    int Bank;
    /**
     * The stake per hand, set only to 10, 20, 50 or 100 by the bet buttons; it is also the factor
     * that turns a hand multiplier into a payout.
     */
    int Bet = 10;
    /**
     * Counts Continue presses so that interstitial ads are loaded and shown on a fixed cycle of 15
     * hands.
     */
    int adrotator = 0;

    /**
     * Card values in screen order, left to right; the Drop flags at the same index mark which of
     * these cards will be replaced.
     */
    public int Hand[] = new int[5];
    public boolean Drop[] = new boolean[5];
    /**
     * Next read position in world.Deck; it grows by 5 on each deal and by one for each discarded
     * card.
     */
    public int CurrentCard = 0;
    /**
     * True while the next Running frame must deal a fresh hand; it is static, so every GameScreen
     * instance shares it.
     */
    static boolean InitialDeal = true;

    //Winnings
    final int RFLUSH = 800;
    final int SFLUSH = 50;
    final int FOURKIND = 25;
    final int FULLHOUSE = 9;
    final int FLUSH = 6;
    final int STRAIGHT = 4;
    final int THREEKIND = 3;
    final int TWOPAIR = 2;
    final int PAIR = 1;
    /**
     * Multiplier of the last scored hand, 0 for no prize; the payout is winnings * Bet.
     * calculateWinning returns one of these constants, and the result switch in
     * drawDealUI matches on them.
     */
    int winnings;

    /**
     * Logs an app-open analytics event, then attempts a silent Play Games sign-in only when the
     * login flag is set and a sign-in client exists.
     */
    public GameScreen(Game game) {
        super(game);
        world = new World();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Start");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        AndroidGame.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, params);

        if (MainActivity.googleLogin) {
            if (MainActivity.mGoogleSignInClient != null) {
                Log.d("GameScreen", "Google Connect");
                signInSilently();
                Bundle params1 = new Bundle();
                params1.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
                params1.putString(FirebaseAnalytics.Param.ITEM_NAME, "Login");
                params1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                AndroidGame.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params1);

            } else {
                Log.d("GameScreen", "isSignedIn True");
            }

            Log.d("GameScreen", "googleLogin is true");
        } else {
            Log.d("GameScreen", "googleLogin is false");
        }
    }

    @Override
    public void update(float deltaTime) {
        // Touches are read once per frame and handed to the handler for the current state; key
        // events are read but not used.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        // These are separate ifs, not else-ifs, so a handler that changes state passes the same
        // frame's touches to the next handler. For example, Init moves straight into Bet within
        // one update.
        if (state == GameState.Init)
            updateInit(touchEvents);
        if (state == GameState.Bet) {
            // Resetting this on every Bet frame ensures the next Running frame deals five new
            // cards.
            InitialDeal = true;
            updateBet(touchEvents);
        }
        if (state == GameState.Running)
            updateRunning(touchEvents);
        if (state == GameState.Deal)
            updateDeal(touchEvents);
        if (state == GameState.GameOver)
            updateGameOver(touchEvents);
    }

    private void updateInit(List<Input.TouchEvent> touchEvents) {
        // When the stored bank is below the minimum stake of 10, it is refilled to 5000 so that
        // play can continue.
        Settings.load();
        Bank = Settings.highscores[0];
        if (Bank < 10)
            Bank = 5000;
        state = GameState.Bet;
        adrotator = 0;
    }

    private void updateBet(List<Input.TouchEvent> touchEvents) {
        //play or BET 10,20,50,100
        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                //play, only with a stake that the bank can cover
                if (inBounds(event, 500, 160, 136, 120) && Bank >= Bet) {
                    if (Settings.soundEnabled)
                        Assets.deal.play(1.0f);
                    Bank -= Bet;
                    // The reduced bank is stored immediately, so a pause in mid-hand saves the
                    // bank with the stake already gone.
                    Settings.highscores[0] = Bank;
                    state = GameState.Running;
                    return;
                }

                //$10
                if (inBounds(event, 500, 280, 160, 60)) {
                    if (Settings.soundEnabled)
                        Assets.deal.play(1.0f);
                    Bet = 10;
                    return;
                }
                //$20
                if (inBounds(event, 500, 340, 160, 60)) {
                    if (Settings.soundEnabled)
                        Assets.deal.play(1.0f);
                    Bet = 20;
                    return;
                }

                //$50
                if (inBounds(event, 500, 400, 160, 60)) {
                    if (Settings.soundEnabled)
                        Assets.deal.play(1.0f);
                    Bet = 50;
                    return;
                }

                //$100
                if (inBounds(event, 500, 460, 160, 60)) {
                    if (Settings.soundEnabled)
                        Assets.deal.play(1.0f);
                    Bet = 100;
                    return;
                }


            }
        }
    }


    private void updateRunning(List<Input.TouchEvent> touchEvents) {
        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                //play
                if (inBounds(event, 0, 400, 128, 120)) {
                    if (Settings.soundEnabled)
                        Assets.deal.play(1.0f);
                    //Game Analytics
                    Settings.addScore(Bank);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Login");
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                    AndroidGame.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.POST_SCORE, params);

                    state = GameState.Deal;
                    return;
                }

                //Drop Cards
                if (event.y > 550 && event.y < 828) {
                    if (event.x < 140) {
                        Drop[0] = !Drop[0];
                    } else if (event.x < 265) {
                        Drop[1] = !Drop[1];
                    } else if (event.x < 390) {
                        Drop[2] = !Drop[2];
                    } else if (event.x < 525) {
                        Drop[3] = !Drop[3];
                    } else if (event.x < 650) {
                        Drop[4] = !Drop[4];
                    }
                }
            }
        }
    }


    /**
     * This handler acts on touch-up, not touch-down, and only for the Continue button; that button
     * sends play back to Bet.
     */
    private void updateDeal(List<Input.TouchEvent> touchEvents) {
        //Continue
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                if (inBounds(event, 320, 500, 208, 60)) {
                    if (Settings.soundEnabled)
                        Assets.deal.play(1.0f);
                    state = GameState.Bet;

                    // On Continue press numbers 0, 15, 30 and so on, an ad request is posted to
                    // the activity's UI thread.
                    if (adrotator % 15 == 0) {
                        ((Activity) AndroidGame.appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                AndroidGame.interstitial.loadAd(adRequest);
                            }
                        });
                    }

                    // On press numbers 10, 25, 40 and so on, the loaded ad is shown on the UI
                    // thread. This leaves ten hands between each load and its show.
                    if (adrotator % 15 == 10) {
                        ((Activity) AndroidGame.appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (AndroidGame.interstitial.isLoaded()) {
                                    AndroidGame.interstitial.show();
                                }
                            }
                        });
                    }
                    // The counter is incremented after both checks, so the first press (0) loads
                    // an ad.
                    adrotator++;

                    return;
                }
            }
        }
    }

    private void updateGameOver(List<Input.TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // Touching the box at 128,200 leaves the table for the main menu.
                if (inBounds(event, 128, 200, 64, 64)) {
                    if (Settings.soundEnabled)
                        Assets.deal.play(1.0f);
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
            }
        }
    }


    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // The background and banner are drawn every frame; the view for the current state is drawn
        // on top, and the bank line is drawn last.
        g.drawScaledPixmap(Assets.background, 0, 0, 720, 960);
        g.drawScaledPixmap(Assets.banner, 10, 10, 700, 180);


        if (state == GameState.Init)
            drawInitUI();
        if (state == GameState.Bet)
            drawBetUI();
        if (state == GameState.Running)
            drawRunningUI();
        if (state == GameState.Deal)
            drawDealUI();
        if (state == GameState.GameOver)
            drawGameOverUI();

        //Bank
        String bank = Integer.toString(Bank);
        // The bank text moves left by 40 pixels per digit. A bank of 5000 has 4 digits, so it
        // starts at width - 260.
        g.drawText("Bank" + " " + bank, g.getWidth() - 100 - (bank.length() * 40), g.getHeight() - 160, Color.WHITE, 40);
    }


    private void drawInitUI() {
    }

    /**
     * Draws the pay table for the current stake. Each row shows Bet times that hand's multiplier,
     * and the play and bet buttons sit at the same rectangles that updateBet tests.
     */
    private void drawBetUI() {
        Graphics g = game.getGraphics();
        g.drawRect(20, 200, 450, 375, Color.DKGRAY);
        g.drawLine(20, 200, 20, 560, Color.BLUE);
        g.drawLine(20 + 280, 200, 20 + 280, 560, Color.BLUE);
        g.drawLine(20 + 440, 200, 20 + 440, 560, Color.BLUE);
        g.drawLine(20, 200, 20 + 440, 200, Color.BLUE);
        g.drawLine(20, 200 + 40, 20 + 440, 200 + 40, Color.BLUE);
        g.drawLine(20, 200 + 80, 20 + 440, 200 + 80, Color.BLUE);
        g.drawLine(20, 200 + 120, 20 + 440, 200 + 120, Color.BLUE);
        g.drawLine(20, 200 + 160, 20 + 440, 200 + 160, Color.BLUE);
        g.drawLine(20, 200 + 200, 20 + 440, 200 + 200, Color.BLUE);
        g.drawLine(20, 200 + 240, 20 + 440, 200 + 240, Color.BLUE);
        g.drawLine(20, 200 + 280, 20 + 440, 200 + 280, Color.BLUE);
        g.drawLine(20, 200 + 320, 20 + 440, 200 + 320, Color.BLUE);
        g.drawLine(20, 200 + 360, 20 + 440, 200 + 360, Color.BLUE);
        g.drawText("Jacks or Higher", 30, 230, Color.WHITE, 24);
        // The first row pays the stake itself (multiplier 1), so with Bet 50 the Royal Flush row
        // shows 50 * 800 = 40000.
        g.drawText(Integer.toString(Bet), 330, 230, Color.WHITE, 24);
        g.drawText("Two Pairs", 30, 270, Color.WHITE, 24);
        g.drawText(Integer.toString(Bet * TWOPAIR), 330, 270, Color.WHITE, 24);
        g.drawText("Three of a Kind", 30, 310, Color.WHITE, 24);
        g.drawText(Integer.toString(Bet * THREEKIND), 330, 310, Color.WHITE, 24);
        g.drawText("Straight", 30, 350, Color.WHITE, 24);
        g.drawText(Integer.toString(Bet * STRAIGHT), 330, 350, Color.WHITE, 24);
        g.drawText("Flush", 30, 390, Color.WHITE, 24);
        g.drawText(Integer.toString(Bet * FLUSH), 330, 390, Color.WHITE, 24);
        g.drawText("Full House", 30, 430, Color.WHITE, 24);
        g.drawText(Integer.toString(Bet * FULLHOUSE), 330, 430, Color.WHITE, 24);
        g.drawText("Four of a Kind", 30, 470, Color.WHITE, 24);
        g.drawText(Integer.toString(Bet * FOURKIND), 330, 470, Color.WHITE, 24);
        g.drawText("Straight Flush", 30, 510, Color.WHITE, 24);
        g.drawText(Integer.toString(Bet * SFLUSH), 330, 510, Color.WHITE, 24);
        g.drawText("Royal Flush", 30, 550, Color.WHITE, 24);
        g.drawText(Integer.toString(Bet * RFLUSH), 330, 550, Color.WHITE, 24);

        //play button
        g.drawScaledPixmap(Assets.play, 500, 160, 136, 120);

        //BET
        switch (Bet) {
            case 10:
                drawSelectedButton(500, 280, " $10");
                drawButton(500, 340, " $20");
                drawButton(500, 400, " $50");
                drawButton(500, 460, "$100");
                break;
            case 20:
                drawButton(500, 280, " $10");
                drawSelectedButton(500, 340, " $20");
                drawButton(500, 400, " $50");
                drawButton(500, 460, "$100");
                break;
            case 50:
                drawButton(500, 280, " $10");
                drawButton(500, 340, " $20");
                drawSelectedButton(500, 400, " $50");
                drawButton(500, 460, "$100");
                break;
            case 100:
                drawButton(500, 280, " $10");
                drawButton(500, 340, " $20");
                drawButton(500, 400, " $50");
                drawSelectedButton(500, 460, "$100");
                break;
            default:
        }

        //Draw horizontal Lines for Hands
        g.drawLine(0, 752, 960, 752, Color.BLACK);
        g.drawLine(0, 752 + 80, 960, 752 + 80, Color.BLACK);
        g.drawBox(10, 590, 695, 165, Color.WHITE, Color.BLACK);

        //Draw Drop button
        for (int i = 0; i < 5; i++) {
            // Empty placeholders fill the five card slots until a hand is dealt.
            g.drawScaledPixmap(Assets.drop, 40 + (i * 125), 600, 110, 130);
        }
    }


    /**
     * Besides drawing, this method deals the hand. It does so on the first Running frame only, and
     * on later frames it just redraws the held and discarded cards.
     */
    private void drawRunningUI() {
        Graphics g = game.getGraphics();
        //draw Instructions
        g.drawText("Select the cards that you want to discard", 20, 300, Color.GRAY, 24);
        g.drawText("and press the play button", 20, 350, Color.GRAY, 24);

        //Draw Instructions end

        //play button
        g.drawScaledPixmap(Assets.play, 0, 400, 136, 120);
        //Bets
        switch (Bet) {
            case 10:
                drawSelectedButton(500, 280, " $10");
                drawButton(500, 340, " $20");
                drawButton(500, 400, " $50");
                drawButton(500, 460, "$100");
                break;
            case 20:
                drawButton(500, 280, " $10");
                drawSelectedButton(500, 340, " $20");
                drawButton(500, 400, " $50");
                drawButton(500, 460, "$100");
                break;
            case 50:
                drawButton(500, 280, " $10");
                drawButton(500, 340, " $20");
                drawSelectedButton(500, 400, " $50");
                drawButton(500, 460, "$100");
                break;
            case 100:
                drawButton(500, 280, " $10");
                drawButton(500, 340, " $20");
                drawButton(500, 400, " $50");
                drawSelectedButton(500, 460, "$100");
                break;
            default:
        }
        //end bets

        //Draw horizontal Lines for Hands
        g.drawLine(0, 752, 960, 752, Color.BLACK);
        g.drawLine(0, 752 + 80, 960, 752 + 80, Color.BLACK);

        // shuffle the deck
        if (CurrentCard > 40 && InitialDeal == true) {
            world.shuffledeck();
            if (Settings.soundEnabled)
                Assets.shuffle.play(1.0f);
            CurrentCard = 0;
        }

        g.drawBox(10, 590, 695, 170, Color.WHITE, Color.BLACK);

        // Deals five cards in order. Assets.cardImage is indexed by card value, so each Hand entry
        // must lie in 0 to 51.
        if (InitialDeal == true) {
            // deal 5 cards from the deck
            for (int i = 0; i < 5; i++) {
                Hand[i] = world.Deck[CurrentCard++];
            }

            //From Left  to Right
            for (int i = 0; i < 5; i++) {
                g.drawScaledPixmap(Assets.cardImage[Hand[i]], 40 + (i * 125), 610, 120, 130);
                drawButton(20 + (i * 118), 530, "Hold");

                if (Settings.soundEnabled)
                    Assets.deal.play(1.0f);
            }
            // All discard flags are cleared for the new hand, and InitialDeal is then set to
            // false, so later frames go to DisplayCurrentHand instead of dealing again.
            for (int i = 0; i < 5; i++) {
                //set all touches off
                Drop[i] = false;

            }
            //Set initial deal to false to change the next display to draw
            InitialDeal = false;

        } else {
            DisplayCurrentHand();
        }
    }

    /**
     * Draws a placeholder and a selected Discard label for each flagged card, and the card face
     * with a Hold label for the others.
     */
    private void DisplayCurrentHand() {
        Graphics g = game.getGraphics();

        for (int i = 0; i < 5; i++) {
            if (Drop[i]) {
                g.drawScaledPixmap(Assets.drop, 40 + (i * 125), 610, 120, 130);
                drawSelectedButton(35 + (i * 125), 530, "Discard");
            } else {
                g.drawScaledPixmap(Assets.cardImage[Hand[i]], 40 + (i * 125), 610, 120, 130);
                drawButton(35 + (i * 125), 530, "Hold");
            }
        }

    }

    /**
     * Replaces the discarded cards, scores the hand once, and then draws the result. Replacement
     * runs only while Drop flags are set, so later frames find them all cleared and draw nothing
     * new.
     */
    private void drawDealUI() {
        Graphics g = game.getGraphics();

        // replace discarded cards
        for (int i = 0; i < 5; i++) {
            // Replacements come from the deck in left-to-right order, and each flag is cleared as
            // its card is drawn.
            if (Drop[i]) {
                Hand[i] = world.Deck[CurrentCard++];
                Drop[i] = false;
            }
        }


        // InitialDeal is still false only on the first Deal frame, so payout and achievements
        // happen once. Later frames reuse the stored winnings.
        if (InitialDeal == false) {
            winnings = calculateWinning();
            if (winnings > 0) {
                add_achievement(game.getString(R.string.achievement_1000_game_wins), 1);
            } else {
                add_achievement(game.getString(R.string.achievement_1000_game_losses), 1);
            }
            // Example: with Bet 20, a bank of 1000 drops to 980 at play. Two pairs (2) then adds
            // 40, giving 1020, and a jacks-or-better pair (1) gives 1000, just the stake back.
            Bank += winnings * Bet;
            Settings.highscores[0] = Bank;
            if (winnings > 0)
                if (Settings.soundEnabled)
                    Assets.win.play(1.0f);

            // The world's score is set to the bank after the payout.
            world.score = Bank;
        }

        //draw Cards
        g.drawBox(10, 590, 695, 170, Color.WHITE, Color.BLACK);
        for (int i = 0; i < 5; i++) {
            g.drawScaledPixmap(Assets.cardImage[Hand[i]], 40 + (i * 125), 610, 120, 130);
        }

        // The banner text is chosen by matching the stored multiplier against the payout
        // constants, and 0 shows the no-prize message. Two hands with the same multiplier could
        // not be told apart here.
        switch (winnings) {
            case RFLUSH:
                g.drawText("Congratulations you Win", 80, 340, Color.WHITE, 40);
                g.drawText("Royal Flush ", 80, 400, Color.WHITE, 40);
                break;
            case SFLUSH:
                g.drawText("Congratulations you Win", 80, 340, Color.WHITE, 40);
                g.drawText("Straight Flush ", 80, 400, Color.WHITE, 40);
                break;
            case FOURKIND:
                g.drawText("Congratulations you Win", 80, 340, Color.WHITE, 40);
                g.drawText("Four of a Kind ", 80, 400, Color.WHITE, 40);
                break;
            case FULLHOUSE:
                g.drawText("Congratulations you Win", 80, 340, Color.WHITE, 40);
                g.drawText("Full House ", 80, 400, Color.WHITE, 40);
                break;
            case FLUSH:
                g.drawText("Congratulations you Win", 80, 340, Color.WHITE, 40);
                g.drawText("Flush", 80, 400, Color.WHITE, 40);
                break;
            case STRAIGHT:
                g.drawText("Congratulations you Win", 80, 340, Color.WHITE, 40);
                g.drawText("Straight ", 80, 400, Color.WHITE, 40);
                break;
            case THREEKIND:
                g.drawText("Congratulations you Win", 80, 340, Color.WHITE, 40);
                g.drawText("Three of a Kind ", 80, 400, Color.WHITE, 40);
                break;
            case TWOPAIR:
                g.drawText("Congratulations you Win", 80, 340, Color.WHITE, 40);
                g.drawText("Two Pairs ", 80, 400, Color.WHITE, 40);
                break;
            case PAIR:
                g.drawText("Congratulations you Win", 80, 340, Color.WHITE, 40);
                g.drawText("One Pair ", 80, 400, Color.WHITE, 40);
                break;
            default:
                g.drawText("No Prize this time", 80, 340, Color.WHITE, 40);
                g.drawText("Try Again ", 80, 400, Color.WHITE, 40);
                break;
        }


        // Shows the amount paid, not the net gain, because the stake was already taken.
        String winningsString = Integer.toString(winnings * Bet);
        g.drawText("Winnings" + " " + winningsString, 0, g.getHeight() - 160, Color.WHITE, 40);

        //Draw Horizontal Lines
        g.drawLine(0, 752, 960, 752, Color.BLACK);
        g.drawLine(0, 752 + 80, 960, 752 + 80, Color.BLACK);


        //Continue button
        drawButton(320, 500, "Continue");
        // Setting this flag stops the scoring above from running again on later frames. It also
        // lets the next Running frame deal.
        InitialDeal = true;
    }


    private void drawGameOverUI() {
    }

    /**
     * Classifies the five cards in Hand and returns the matching payout multiplier, or 0 for no
     * prize. As a side effect it unlocks the achievement for the hand type.
     */
    public int calculateWinning() {
        int[] counter = new int[14];
        int winning = 0;
        boolean flush = false;
        int numPair = 0;
        int numThree = 0;
        int numFour = 0;

        // this is just for flush
        int[] sortedHand = new int[5];
        for (int i = 0; i < 5; i++) {
            sortedHand[i] = Hand[i];
        }

        // A sorted copy is checked for flushes, so the display order of Hand is left untouched.
        Arrays.sort(sortedHand);

        //calculate flush: all cards within one suit range of 13
        boolean inSuit = false;
        // The hand is a flush only if all five values fall in one block of 13. The blocks 0-12,
        // 13-25, 26-38 and 39-51 are tried in turn until one matches.
        for (int i = 0; i < 5; i++) {
            if (sortedHand[i] < 13) {
                inSuit = true;
            } else {
                // Setting i to 5 ends the loop early with inSuit false, so one card outside the
                // block rules that suit out. Example: sorted 2, 5, 7, 9, 14 fails the first block
                // at 14.
                i = 5;
                inSuit = false;
            }
        }

        if (inSuit == true) flush = true;

        // Each later block test starts from scratch, because its first card sets inSuit again.
        if (!flush) {
            for (int i = 0; i < 5; i++) {
                if (sortedHand[i] >= 13 && sortedHand[i] < 26) {
                    inSuit = true;
                } else {
                    i = 5;
                    inSuit = false;
                }
            }

            if (inSuit == true) flush = true;
        }

        if (!flush) {
            for (int i = 0; i < 5; i++) {
                if (sortedHand[i] >= 26 && sortedHand[i] < 39) {
                    inSuit = true;
                } else {
                    i = 5;
                    inSuit = false;
                }
            }

            if (inSuit == true) flush = true;
        }
        if (!flush) {
            for (int i = 0; i < 5; i++) {
                if (sortedHand[i] >= 39 && sortedHand[i] < 52) {
                    inSuit = true;
                } else {
                    i = 5;
                    inSuit = false;
                }
            }

            if (inSuit == true) flush = true;
        }

        //end of flush calculation

        //Calculate straight
        for (int i = 0; i < 14; i++) {
            counter[i] = 0;
        }

        //count ranks; aces count as both low and high
        for (int i = 0; i < 5; i++) {
            // Rank 0 is counted at both ends of the table, in slot 0 and slot 13. This lets it
            // finish a run at either end, such as 0-1-2-3-4 or 9-10-11-12-13.
            if (Hand[i] % 13 == 0) {
                counter[0]++;
                counter[13]++;
            } else {
                counter[Hand[i] % 13]++;
            }
        }

        //calculateStraight
        int count = 0;
        boolean straight = false;

        // A straight needs five consecutive slots that each hold exactly one card, and any empty
        // or doubled slot resets the run. Example: ranks 9, 10, 11, 12 and a rank-0 card give
        // slots 9 to 13 a run of 5.
        for (int i = 0; i < 14; i++) {
            if (counter[i] == 1) {
                count++;
                if (count == 5) straight = true;
            } else {
                count = 0;
            }
        }

        if (count == 5) straight = true;

        numPair = 0;
        numThree = 0;
        numFour = 0;
        int numPairsOrHigher = 0;

        // Only slots 0 to 12 are scanned here, so the extra slot 13 for rank 0 is not counted
        // twice.
        for (int i = 0; i < 13; i++) {
            if (counter[i] == 2) numPair++;
            // A pair counts toward the single-pair prize only in slots 10 to 12 or in slot 0,
            // which is checked on the next line.
            if ((i > 9 & counter[i] == 2)) numPairsOrHigher++;
            if (i == 0 & counter[i] == 2) numPairsOrHigher++;
            if (counter[i] == 3) numThree++;
            if (counter[i] == 4) numFour++;
        }

        // Hands are tested from the highest payout down, so a straight flush is never paid as a
        // plain flush or straight.
        if (flush && straight) {
            //Royal: a straight flush with both the ace and the king
            if (counter[0] == 1 && counter[12] == 1) {
                winning = RFLUSH;
                add_achievement(game.getString(R.string.achievement_royal_flush));
            } else {
                winning = SFLUSH;
                add_achievement(game.getString(R.string.achievement_straight_flush));
            }
        } else if (numFour > 0) {
            winning = FOURKIND;
            add_achievement(game.getString(R.string.achievement_four_of_a_kind));
        } else if (numThree > 0 && numPair > 0) {
            winning = FULLHOUSE;
            add_achievement(game.getString(R.string.achievement_full_house));
        } else if (flush) {
            winning = FLUSH;
            add_achievement(game.getString(R.string.achievement_flush));
        } else if (straight) {
            winning = STRAIGHT;
            add_achievement(game.getString(R.string.achievement_straight));
        } else if (numThree > 0) {
            winning = THREEKIND;
            add_achievement(game.getString(R.string.achievement_three_of_a_kind));
        } else if (numPair == 2) {
            winning = TWOPAIR;
            add_achievement(game.getString(R.string.achievement_two_pairs));
        } else if (numPair == 1 && numPairsOrHigher > 0) {
            winning = PAIR;
            add_achievement(game.getString(R.string.achievement_pair_of_jacks_or_higher));
        }

        return winning;
    }


    @Override
    public void pause() {
        // The bank is recorded as a score and the settings are saved, so the next resume or Init
        // reloads it.
        Settings.addScore(Bank);
        Settings.save();
    }

    @Override
    public void resume() {
        // Only the bank is reloaded here; the state, hand and stake stay as they were.
        Settings.load();
        Bank = Settings.highscores[0];
    }

    @Override
    public void dispose() {
        Settings.addScore(Bank);
        Settings.save();
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        // Both bounds are strict and the far edge is pulled in by one pixel. A 160 by 60 box at
        // 500,280 accepts x from 501 to 658 and y from 281 to 338.
        if (event.x > x && event.x < x + width - 1
                && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    private void drawButton(int x, int y, String text) {
        Graphics g = game.getGraphics();
        int len = text.length();
        // The button width grows with the label length: "Hold" is 4 * 20 + 60 = 140 wide and
        // "Continue" is 220.
        g.drawScaledPixmap(Assets.button, x, y, (len * 20) + 60, 70);
        g.drawText(text, x + 35, y + 40, Color.WHITE, 30);
    }

    private void drawSelectedButton(int x, int y, String text) {
        Graphics g = game.getGraphics();
        int len = text.length();
        // The selected button has a fixed width of 140 and a smaller text size, whatever the
        // label.
        g.drawScaledPixmap(Assets.button1, x, y, 140, 70);
        g.drawText(text, x + 30, y + 40, Color.WHITE, 25);
    }


    /**
     * Starts a background silent sign-in. The completion callback is tied to the activity and sets
     * or clears the static Play Games clients. A null client throws NullPointerException, which is
     * caught and ignored.
     */
    public void signInSilently() {
        Log.d("signInSilently", "signInSilently()");
        try {
            MainActivity.mGoogleSignInClient.silentSignIn().addOnCompleteListener(
                    (Activity) AndroidGame.appContext, new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                            if (task.isSuccessful()) {
                                Log.d("signInSilently", "signInSilently(): success");
                                // A successful sign-in builds the leaderboard and achievement
                                // clients from the returned account.
                                onConnected(task.getResult());
                            } else {
                                Log.d("signInSilently", "signInSilently(): failure", task.getException());
                                // A failed sign-in nulls both clients, so later achievement calls
                                // go through the catch in add_achievement.
                                onDisconnected();
                            }
                        }
                    });
        } catch (NullPointerException nx) {
        }
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d("onConnected", "onConnected(): connected to Google APIs");
        MainActivity.mLeaderboardsClient = Games.getLeaderboardsClient((Activity) AndroidGame.appContext, googleSignInAccount);
        MainActivity.mAchievementsClient = Games.getAchievementsClient((Activity) AndroidGame.appContext, googleSignInAccount);
    }

    private void onDisconnected() {
        Log.d("onDisconnected", "onDisconnected()");
        MainActivity.mLeaderboardsClient = null;
        MainActivity.mAchievementsClient = null;
    }

    /**
     * Wraps an error label in a failure listener that forwards any exception to handleException.
     */
    private OnFailureListener createFailureListener(final String errorString) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                handleException(e, errorString);
            }
        };
    }

    private void handleException(Exception e, String details) {
        // Shows an alert with a fixed message and an OK button on the activity, whatever the
        // exception or details passed in.
        new AlertDialog.Builder((Activity) AndroidGame.appContext)
                .setMessage("Error Exception")
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

    private void add_achievement(String id) {
        try {
            if (MainActivity.mGoogleSignInClient != null) {
                // Unlocks a one-time achievement. When the achievements client is null because
                // sign-in never succeeded, the resulting NullPointerException is swallowed and
                // play continues.
                MainActivity.mAchievementsClient.unlock(id);
            }
        } catch (NullPointerException nx) {
        }
    }

    private void add_achievement(String id, int c) {
        try {
            if (MainActivity.mGoogleSignInClient != null) {
                // Adds c steps to an incremental achievement; the win and loss counters are raised
                // by 1 per hand. A missing client is ignored in the same way as for unlocks.
                MainActivity.mAchievementsClient.increment(id, c);
            }
        } catch (NullPointerException nx) {
        }
    }

}
