// Stand-in for Play Games: its clients log what they are given and reach no server.
package com.google.android.gms.games;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Games {
    /**
     * The activity is ignored and the account only goes into the log, where the stub account shows
     * as "local player". Each call gives a new client.
     */
    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        Log.d("Games", "getLeaderboardsClient for " + account);
        return new LeaderboardsClient();
    }

    /**
     * Likewise a fresh client on each call. The real client would act for that account.
     */
    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        Log.d("Games", "getAchievementsClient for " + account);
        return new AchievementsClient();
    }
}
