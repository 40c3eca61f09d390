package com.dorredex.saving.idreamsky;

import android.content.Context;

import com.tkm.utils.Sons;
import com.tkm.utils.Textures;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Base of the game's screens: the activity, the shared texture store and the scene that the
 * screen fills.
 */
public class Moteur {

    protected final SPS activity;
    protected final Textures textures;
    protected final Scene scene;

    public Moteur(SPS pSPS, Textures pTextures, Scene pScene) {
        activity = pSPS;
        textures = pTextures;
        scene = pScene;
    }

    public Context getContext() {
        return activity;
    }

    // Stops the track that plays; each screen then starts its own.
    public void jouerMusique() {
        Sons.arreterMusique();
    }
}
