// Stand-in for Play Games' leaderboards: a submitted score is only logged.
package com.google.android.gms.games;

import android.util.Log;

public class LeaderboardsClient {
    public void submitScore(String leaderboardId, long score) {
        // The score reaches no leaderboard. The real client submits it to Play Games for ranking.
        Log.d("LeaderboardsClient", "submitScore " + leaderboardId + " " + score);
    }
}
