/*
 * Keeps game-wide static state: a sound flag, player name, five high scores and the last
 * leaderboard score. load and save copy the high scores to and from string entries highscore0 to
 * highscore4 in a shared preferences file. Both reach that file through AndroidGame.appContext,
 * which must be set before either is called. addScore hands a score to the leaderboard client when
 * MainActivity holds one.
 */
package com.zalvato.poker;

import android.content.SharedPreferences;
import android.util.Log;

import com.zalvato.poker.framework.impl.AndroidGame;

public class Settings {
    public static boolean soundEnabled = true;
    public static String username="Player";
    public static int[] highscores = new int[] {5000,5000,5000,5000,5000};


    public static void load()   {
        SharedPreferences prefs = AndroidGame.appContext.getSharedPreferences("name_icons_list", 0);

        // A missing key falls back to the value already in memory, so the 5000 defaults survive a
        // first run; a stored string that is not an integer makes parseInt throw
        // NumberFormatException.
        highscores[0]=Integer.parseInt(prefs.getString("highscore0", Integer.toString(highscores[0])));
        highscores[1]=Integer.parseInt(prefs.getString("highscore1", Integer.toString(highscores[1])));
        highscores[2]=Integer.parseInt(prefs.getString("highscore2", Integer.toString(highscores[2])));
        highscores[3]=Integer.parseInt(prefs.getString("highscore3", Integer.toString(highscores[3])));
        highscores[4]=Integer.parseInt(prefs.getString("highscore4", Integer.toString(highscores[4])));

    }

    public static void save()   {
        SharedPreferences prefs = AndroidGame.appContext.getSharedPreferences("name_icons_list", 0);
        SharedPreferences.Editor editor =prefs.edit();


        editor.putString("highscore0", Integer.toString(highscores[0]));
        editor.putString("highscore1", Integer.toString(highscores[1]));
        editor.putString("highscore2", Integer.toString(highscores[2]));
        editor.putString("highscore3", Integer.toString(highscores[3]));
        editor.putString("highscore4", Integer.toString(highscores[4]));
        // commit writes the edits synchronously before returning.
        editor.commit();
    }


    public static void addScore(int score) {
        // The score is recorded here even when no leaderboard client exists to receive it.
        leaderboardScore=score;
        String scoreboardid=AndroidGame.appContext.getString(R.string.leaderboard_poker_championship);
        if (MainActivity.mLeaderboardsClient!=null) {
            Log.d("addscore","Adding Score");
            MainActivity.mLeaderboardsClient.submitScore(scoreboardid
                    ,score) ;
        }
        else{
            Log.d("addscore","Score not added");
        }
    }
    public static int	leaderboardScore=0	;
}
