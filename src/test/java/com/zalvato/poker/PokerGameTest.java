/*
 * Runs the whole game under Robolectric, with its real render thread, and drives it through
 * GameRun's taps and key presses. Each test starts a fresh activity and waits for the main menu.
 * Statics that outlive an activity are reset before each test. The tests check the rules the
 * screens must keep: the menu timing, the bet and bank arithmetic, the deck reshuffle, discarding
 * and drawing, hand ranking, Play Games reporting, and saving the bank.
 */
package com.zalvato.poker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.zalvato.poker.framework.Screen;
import com.zalvato.poker.framework.impl.GameRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PokerGameTest {
    GameRun run;

    @Before
    public void start() {
        // statics outlive a test, as they outlive an activity
        Settings.highscores[0] = 5000;
        Settings.soundEnabled = true;
        MainActivity.mLeaderboardsClient = null;
        MainActivity.mAchievementsClient = null;
        // The menu appears only after LoadingScreen has run on the render thread, so startGame
        // waits for it.
        run = startGame();
    }

    @After
    public void stop() {
        // pause joins the render thread before the activity is destroyed, so no frame is left
        // running into the next test.
        run.controller.pause().stop().destroy();
    }

    GameRun startGame() {
        GameRun game = new GameRun(PokerGame.class);
        game.waitFor(() -> game.game.getCurrentScreen() instanceof MainMenuScreen);
        return game;
    }

    Screen screen() {
        return run.game.getCurrentScreen();
    }

    GameScreen openGame() {
        // The menu's play button; the screen is ready for a test once it has reached the Bet
        // state.
        run.tap(100, 535);
        run.waitFor(() -> screen() instanceof GameScreen && ((GameScreen) screen()).state == GameScreen.GameState.Bet);
        return (GameScreen) screen();
    }

    String savedBank() {
        // The bank is stored as a string under highscore0 in this preferences file.
        return run.game.getSharedPreferences("name_icons_list", 0).getString("highscore0", null);
    }

    @Test
    public void startLoadsEveryAssetThenShowsTheMenu() throws Exception {
        assertTrue(screen() instanceof MainMenuScreen);
        // Reflection over the public static fields; each array is checked element by element, so
        // all 52 card images must be loaded.
        for (Field field : Assets.class.getFields()) {
            Object value = field.get(null);
            assertNotNull(field.getName(), value);
            if (value instanceof Object[])
                assertTrue(field.getName(), Arrays.stream((Object[]) value).allMatch(p -> p != null));
        }
    }

    @Test
    public void menuPlayActsOnReleaseThroughTheView() {
        run.tap(100, 535);
        assertTrue(screen() instanceof GameScreen);
    }

    @Test
    public void backKeyReturnsFromHelpAndGameToTheMenuAndSavesTheBank() {
        Screen menu = screen();
        // The help button on the menu.
        run.tap(590, 535);
        assertTrue(screen() instanceof HelpScreen);
        run.key(KeyEvent.KEYCODE_BACK);
        assertSame(menu, screen());

        GameScreen game = openGame();
        // The game screen's play button. With the starting stake of 10, the bank becomes 5000 - 10
        // = 4990.
        run.tap(568, 220);
        run.waitFor(() -> game.Bank == 4990);
        run.key(KeyEvent.KEYCODE_BACK);
        assertSame(menu, screen());
        // Leaving the game with the back key stores that bank.
        assertEquals("4990", savedBank());
    }

    @Test
    public void menuHandChangesEveryTwoSecondsAndSpeakerToggles() {
        MainMenuScreen menu = (MainMenuScreen) screen();
        long[] changes = new long[2];
        for (int i = 0; i < 2; i++) {
            int[] shown = menu.card.clone();
            // Waits until the dealt hand on the menu differs from the one recorded.
            run.waitFor(() -> !Arrays.equals(shown, menu.card));
            changes[i] = System.nanoTime();
        }
        // At least 1.9 s must pass between two changes of the menu's hand.
        assertTrue((changes[1] - changes[0]) / 1e9 > 1.9);

        int played = run.soundsPlayed();
        // The speaker button. Turning sound off plays nothing; turning it back on plays exactly
        // one sound.
        run.tap(60, 820);
        assertEquals(false, Settings.soundEnabled);
        assertEquals(played, run.soundsPlayed());
        run.tap(60, 820);
        assertEquals(true, Settings.soundEnabled);
        assertEquals(played + 1, run.soundsPlayed());
    }

    @Test
    public void betButtonChoosesTheStakeOfThePayTable() {
        Settings.highscores[0] = 50;
        GameScreen game = openGame();
        // Chooses a stake larger than the bank of 50, so the play tap that follows must leave both
        // the bank and the state unchanged.
        run.tap(580, 490);
        run.tap(568, 220);
        assertEquals(50, game.Bank);
        assertEquals(GameScreen.GameState.Bet, game.state);

        // Choosing the $50 stake must show every pay as 50 times its multiplier, for example 40000
        // for a royal flush.
        run.tap(580, 430);
        assertEquals(50, game.Bet);
        List<String> text = run.text();
        for (int multiplier : new int[] {1, 2, 3, 4, 6, 9, 25, 50, 800})
            assertTrue(text.contains(Integer.toString(50 * multiplier)));
        run.tap(568, 220);
        // A stake equal to the bank is accepted, leaving 0.
        run.waitFor(() -> game.Bank == 0);
    }

    @Test
    public void playTakesTheStakeAndDealsFromADeckShuffledAfterFortyCards() {
        GameScreen game = openGame();
        // Past 40 dealt cards, the next deal must shuffle first, so the deck is recorded to
        // compare against.
        game.CurrentCard = 41;
        int[] deck = World.Deck.clone();
        run.tap(568, 220);
        run.waitFor(() -> game.CurrentCard == 5);
        assertEquals(4990, game.Bank);
        assertTrue(!Arrays.equals(deck, World.Deck));
        // The hand is the first five cards of the new deck, and the position in the deck ends at
        // 5.
        assertArrayEquals(Arrays.copyOf(World.Deck, 5), game.Hand);
    }

    @Test
    public void roundDiscardsDrawsPaysAndReportsThenContinues() {
        GameScreen game = openGame();
        // dealt: ace, king, queen, jack of the first suit and a two of the second; then its ten
        System.arraycopy(new int[] {0, 12, 11, 10, 14, 9}, 0, World.Deck, 0, 6);
        run.tap(568, 220);
        run.waitFor(() -> game.CurrentCard == 5);
        // Tapping a card toggles its discard mark: the card at 475 is marked and then unmarked,
        // and the one at 600 stays marked.
        run.tap(475, 670);
        run.tap(475, 670);
        run.tap(600, 670);
        assertArrayEquals(new boolean[] {false, false, false, false, true}, game.Drop);

        run.tap(60, 460);
        // The fifth card is replaced by the ten, completing a royal flush, which pays 800 times
        // the stake of 10: 4990 + 8000.
        run.waitFor(() -> game.Bank == 4990 + 8000);
        assertArrayEquals(new int[] {0, 12, 11, 10, 9}, game.Hand);
        List<String> text = run.text();
        assertTrue(text.contains("Royal Flush "));
        assertTrue(text.contains("Winnings 8000"));
        // The leaderboard must get the bank as it was before the win was added.
        assertEquals("submitScore leaderboard_poker_championship 4990",
                ShadowLog.getLogsForTag("LeaderboardsClient").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("AchievementsClient").stream()
                .anyMatch(item -> item.msg.equals("unlock achievement_royal_flush")));

        // Dismissing the result returns the screen to betting.
        run.tap(420, 530);
        assertEquals(GameScreen.GameState.Bet, game.state);
    }

    @Test
    public void calculateWinningRanksEachHand() {
        // calculateWinning is called directly on a screen that is not running, and it returns the
        // multiplier, not money. For example, {0,14,2,3,4} is an ace-to-five straight in mixed
        // suits and pays 4, while {0,2,4,6,21} has a card of the second suit and pays 0.
        GameScreen game = new GameScreen(run.game);
        // card = suit * 13 + rank, rank 0 the ace
        int[][] hands = {
                {0, 9, 10, 11, 12}, {0, 1, 2, 3, 4}, {4, 5, 6, 7, 8}, {0, 13, 26, 39, 5},
                {1, 14, 27, 2, 15}, {0, 2, 4, 6, 8}, {0, 14, 2, 3, 4}, {9, 10, 11, 12, 13},
                {1, 14, 27, 3, 5}, {1, 14, 3, 16, 5}, {10, 23, 1, 3, 5}, {9, 22, 1, 3, 5},
                {0, 2, 4, 6, 21}};
        int[] winnings = {800, 50, 50, 25, 9, 6, 4, 4, 3, 2, 1, 0, 0};
        for (int i = 0; i < hands.length; i++) {
            game.Hand = hands[i];
            assertEquals(Arrays.toString(hands[i]), winnings[i], game.calculateWinning());
        }
    }

    @Test
    public void bankIsSavedOnPauseAndReadBackOnTheNextStart() {
        GameScreen game = openGame();
        run.tap(568, 220);
        run.waitFor(() -> game.Bank == 4990);
        // Pausing the activity alone must save the bank.
        run.controller.pause();
        assertEquals("4990", savedBank());
        run.controller.stop().destroy();

        // The static is reset, so the value read back can only have come from storage.
        Settings.highscores[0] = 5000;
        run = startGame();
        assertEquals(4990, openGame().Bank);

        run.key(KeyEvent.KEYCODE_BACK);
        // With a stored bank of 5, the next game is expected to open with 5000.
        Settings.highscores[0] = 5;
        assertEquals(5000, openGame().Bank);
    }
}
