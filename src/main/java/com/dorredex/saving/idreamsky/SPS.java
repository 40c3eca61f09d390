/*
 * Builds the engine around a 480×320 camera, then loads the shared textures, sounds, fonts, saved
 * progress and the GMG path before the first scene exists, and makes the Accueil home screen the
 * engine's scene. The notifierLancer methods each replace the engine's scene with a one-layer
 * scene holding one full-screen picture. Back from any scene other than the current home rebuilds
 * Accueil without its entrance. Music follows pause and resume, except when touchePressee is set:
 * the next pause then leaves the music playing and the next resume clears the flag.
 */
package com.dorredex.saving.idreamsky;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.tkm.utils.Preferences;
import com.tkm.utils.Sons;
import com.tkm.utils.Textures;

import java.io.IOException;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Launcher activity: loads what every screen shares, shows the home screen and carries out its
 * buttons.
 */
public class SPS extends BaseGameActivity {

    public static Font icannon;
    public static Font icannonGMG;
    public static Font arialblack16;
    // Set just before a game-centre screen opens, so that the music goes on behind it.
    public static boolean touchePressee;

    // The Exit button posts what = 0 from another thread.
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message pMessage) {
            // Only what 0 is acted on and any other message is ignored; finish then runs on the
            // main thread, not the thread that posted it.
            if (pMessage.what == 0) {
                finish();
            }
        }
    };
    Textures textures;
    Accueil accueil;

    @Override
    public Engine onLoadEngine() {
        return new Engine(new Camera(0, 0, 480, 320));
    }

    @Override
    public void onLoadResources() {
        try {
            // BaseGameActivity calls onLoadResources before onLoadScene, so the textures exist
            // when chargerAccueil builds Accueil; an unreadable asset aborts start-up as a
            // RuntimeException.
            textures = new Textures(this);
            // Must run before any Sons.jouerMusique, because it stores the context that the music
            // is loaded from.
            Sons.charger(this);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Typeface icannonTF = Typeface.createFromAsset(getAssets(), "font/icannon.ttf");
        icannon = new Font(icannonTF, 26);
        // The same typeface as icannon, at 18 instead of 26, for the more-games sign.
        icannonGMG = new Font(icannonTF, 18);
        arialblack16 = new Font(Typeface.createFromAsset(getAssets(), "font/arialblack.ttf"), 16);
        Preferences.charger(this);
        // Read from resources before Accueil is built, so the first home screen already has it.
        GMG.pathLocalise = getString(R.string.path_localise);
    }

    @Override
    public Scene onLoadScene() {
        return chargerAccueil(true);
    }

    @Override
    public void onLoadComplete() {
    }

    private Scene chargerAccueil(boolean pAnimations) {
        // Each call makes a new Accueil and replaces the field, so onResume and onKeyDown work on
        // the home screen built last.
        accueil = new Accueil(this, getResources().getBoolean(R.bool.gmg_on), textures);
        accueil.chargerScene(pAnimations);
        return accueil.scene;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A set flag means the pause before it left the music playing, so the flag is only
        // cleared; since it is now false, the next pause stops the music.
        if (touchePressee) {
            touchePressee = false;
        } else {
            accueil.jouerMusique();
        }
    }

    @Override
    protected void onPause() {
        if (!touchePressee) {
            Sons.arreterMusique();
        }
        super.onPause();
    }

    public void notifierLancerCarte(int pNiveau, int pMonde) {
        // pMonde 1 gives the picture "carte1".
        afficherEcran("carte" + pMonde);
    }

    public void notifierLancerAide() {
        afficherEcran("aide");
    }

    public void notifierLancerCredits() {
        afficherEcran("credits");
    }

    public void notifierLancerGMG() {
        afficherEcran("gmg");
    }

    // The screens behind the home screen's buttons show one full-screen picture each.
    private void afficherEcran(String pImage) {
        // With one layer, the bottom and top layers are the same, so the picture is entity 0 of
        // the top layer.
        Scene ecran = new Scene(1);
        ecran.getTopLayer().addEntity(new Sprite(0, 0, 480, 320, textures.get(pImage)));
        getEngine().setScene(ecran);
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        // Back on one of those screens shows the home screen again, without its entrance.
        if (pKeyCode == KeyEvent.KEYCODE_BACK && getEngine().getScene() != accueil.scene) {
            getEngine().setScene(chargerAccueil(false));
            return true;
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }
}
