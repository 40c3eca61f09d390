package com.tkm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved progress, one slot per level: the score, and the medal (3 gold, 2 silver, 1 bronze).
 */
public class Preferences {

    public static final int NB_NIVEAUX = 80;
    public static int[] scores = new int[NB_NIVEAUX];
    public static int[] medailles = new int[NB_NIVEAUX];

    public static void charger(Context pContext) {
        SharedPreferences preferences = pContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        for (int i = 0; i < NB_NIVEAUX; i++) {
            scores[i] = preferences.getInt("score" + i, 0);
            medailles[i] = preferences.getInt("medaille" + i, 0);
        }
    }
}
