/*
 * Loads every file under assets/gfx once, at construction, into a map keyed by the file name
 * without its extension, and get looks names up there.
 */
package com.tkm.utils;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * The shared store: every image under assets/gfx gets a region named after its file.
 */
public class Textures {

    private final HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();

    public Textures(Context pContext) throws IOException {
        for (String fichier : pContext.getAssets().list("gfx")) {
            // lastIndexOf strips only the last extension, so "carte1.png" gives "carte1"; a name
            // without a dot makes substring throw, and two files that differ only in extension
            // keep the later one.
            regions.put(fichier.substring(0, fichier.lastIndexOf('.')), TextureRegionFactory.createFromAsset(pContext, "gfx/" + fichier));
        }
    }

    public TextureRegion get(String pNom) {
        // An unknown name gives null.
        return regions.get(pNom);
    }
}
