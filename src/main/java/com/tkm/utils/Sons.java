/*
 * Holds the loaded sounds and the current Music in static fields. charger must run first, because
 * it stores the application context that jouerMusique loads tracks from.
 */
package com.tkm.utils;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;

/**
 * The sounds, loaded once at the start, and the one music track that plays at a time.
 */
public class Sons {

    public static Sound brieffingClose;
    public static Sound buttonClick;
    public static Music musique;
    private static Context context;

    public static void charger(Context pContext) throws IOException {
        context = pContext.getApplicationContext();
        brieffingClose = new Sound(context, "mfx/brieffing_close.wav");
        buttonClick = new Sound(context, "mfx/button_click.wav");
    }

    public static void jouerMusique(String pNom, boolean pBoucle) {
        // Stops the previous track before dropping the reference, so starting a track through here
        // never leaves the old one playing.
        arreterMusique();
        try {
            // pNom "main_menu" gives "mfx/main_menu.wav"; a missing file becomes a
            // RuntimeException.
            musique = new Music(context, "mfx/" + pNom + ".wav");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        musique.setLooping(pBoucle);
        musique.play();
    }

    public static void arreterMusique() {
        // musique is null until the first jouerMusique, so stopping before then does nothing.
        if (musique != null) {
            musique.stop();
        }
    }
}
