// Stand-in for the game-centre SDK's DGC: logs (tag DGC) which screen was asked for, and shows nothing.
package com.idreamsky.gamecenter;

import android.util.Log;

public class DGC {

    public static void showDashboard() {
        Log.i("DGC", "dashboard");
    }

    public static void showLeaderboards() {
        Log.i("DGC", "leaderboards");
    }

    public static void showAchievements() {
        Log.i("DGC", "achievements");
    }
}
