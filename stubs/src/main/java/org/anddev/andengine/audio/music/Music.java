// Stand-in for AndEngine's Music: loads as the real one would, logs its asset (tag Music) when started; plays nothing.
package org.anddev.andengine.audio.music;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class Music {

    private final String assetPath;
    private boolean playing, looping;

    public Music(Context pContext, String pAssetPath) throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        assetPath = pAssetPath;
    }

    public void play() {
        playing = true;
        Log.d("Music", assetPath);
    }

    public void stop() {
        playing = false;
    }

    public void setLooping(boolean pLooping) {
        looping = pLooping;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }
}
