/*
 * Starts SPS through Robolectric's full lifecycle and advances the main looper by 3 seconds of
 * simulated time, so the engine ticks that play the home screen's entrance run. It then prints
 * each layer of the current scene, bottom first: one line per text with its position, then a count
 * of the other entities.
 */
package com.dorredex.saving.idreamsky;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (not a test): SPS in Robolectric on the screen of robolectric.properties; after 3 s,
 * prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage {

    @Test
    public void demarrer() {
        SPS sps = Robolectric.buildActivity(SPS.class).setup().get();
        // Advancing the paused main looper's clock runs the engine ticks posted within those 3
        // seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Scene scene = sps.getEngine().getScene();
        imprimer("bottom", scene.getBottomLayer());
        imprimer("top", scene.getTopLayer());
    }

    // A layer holds sprites and texts.
    private static void imprimer(String pNom, Scene.Layer pCouche) {
        List<Text> textes = textes(pCouche);
        for (Text texte : textes) {
            System.out.println(pNom + " layer: text \"" + texte.getText() + "\" at (" + texte.getX() + ", " + texte.getY() + ")");
        }
        // Every entity that is not a Text is counted as a sprite, so any other shape in the layer
        // is counted too.
        System.out.println(pNom + " layer: " + (pCouche.getEntityCount() - textes.size()) + " sprites");
    }

    /**
     * Package-visible so that SPSTest reuses it; the texts keep the layer's order.
     */
    static List<Text> textes(Scene.Layer pCouche) {
        List<Text> textes = new ArrayList<Text>();
        for (int i = 0; i < pCouche.getEntityCount(); i++) {
            if (pCouche.getEntity(i) instanceof Text) {
                textes.add((Text) pCouche.getEntity(i));
            }
        }
        return textes;
    }
}
