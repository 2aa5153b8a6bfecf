/*
 * Static slots for the Google Play Games sign-in state, shared by screens that run on different
 * threads. Each client stays null until it is made, and the tests reset the last two to null
 * before every start.
 */
package com.zalvato.poker;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

/**
 * Google sign-in state shared by the screens. AndroidGame makes the sign-in client;
 * GameScreen.onConnected makes the other two for the signed-in account.
 */
public class MainActivity {
    public static boolean googleLogin = true;
    public static GoogleSignInClient mGoogleSignInClient;
    public static LeaderboardsClient mLeaderboardsClient;
    public static AchievementsClient mAchievementsClient;
}
