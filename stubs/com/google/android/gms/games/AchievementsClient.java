// Stand-in for Play Games' achievements: unlocks and steps are only logged.
package com.google.android.gms.games;

import android.util.Log;

public class AchievementsClient {
    public void unlock(String id) {
        // Nothing is recorded. The real client sends unlocks to Play Games, where they persist.
        Log.d("AchievementsClient", "unlock " + id);
    }

    public void increment(String id, int numSteps) {
        // Steps are never summed, so no achievement completes here.
        Log.d("AchievementsClient", "increment " + id + " " + numSteps);
    }
}
