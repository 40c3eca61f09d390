// Stand-in for AndEngine's Sound: loads as the real one would, logs its asset (tag Sound) when played; plays nothing.
package org.anddev.andengine.audio.sound;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class Sound {

    private final String assetPath;

    public Sound(Context pContext, String pAssetPath) throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        assetPath = pAssetPath;
    }

    public void play() {
        Log.d("Sound", assetPath);
    }
}
