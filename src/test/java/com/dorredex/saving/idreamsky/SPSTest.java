/*
 * Drives SPS in Robolectric. Each test starts the activity, advances the main looper's clock so
 * that engine ticks run, then touches points and presses Back. It checks the current scene, the
 * texts shown and the log lines written under the tags Music, Sound and DGC. Static state in SPS,
 * Sons and GMG outlives a test, so some tests reset it first.
 */
package com.dorredex.saving.idreamsky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tkm.utils.Preferences;
import com.tkm.utils.Sons;

import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SPSTest {

    /**
     * View pixels: Engine.onTouch scales them by 480 and 320 over the view's size, so they reach
     * these scene points only on a view of that size.
     */
    private static final float[] JOUER = {260, 50}, AIDE = {342, 91}, CREDITS = {422, 56}, EXIT = {464, 304};

    private static void attendre(long pMillisecondes) {
        ShadowLooper.idleMainLooper(pMillisecondes, TimeUnit.MILLISECONDS);
    }

    private static void toucher(SPS pSPS, float... pPoint) {
        // Only ACTION_DOWN is sent; the 100 ms wait lets the engine ticks after the touch run.
        pSPS.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pPoint[0], pPoint[1], 0));
        attendre(100);
    }

    private static void retour(SPS pSPS) {
        pSPS.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        attendre(100);
    }

    private static SPS demarrer() {
        SPS sps = Robolectric.buildActivity(SPS.class).setup().get();
        // 3000 ms leaves room beyond the 1500 ms by which the entrance test sees every panel.
        attendre(3000);
        return sps;
    }

    // The home screen without entrance is the one that Back shows.
    private static SPS demarrerSansEntree() {
        // Back from the Aide picture makes onKeyDown rebuild the home screen with
        // chargerAccueil(false).
        SPS sps = demarrer();
        toucher(sps, AIDE);
        retour(sps);
        return sps;
    }

    private static String mots(SPS pSPS) {
        Scene scene = pSPS.getEngine().getScene();
        String mots = "";
        for (Scene.Layer couche : new Scene.Layer[] {scene.getBottomLayer(), scene.getTopLayer()}) {
            for (Text texte : Demarrage.textes(couche)) {
                // Bottom-layer texts come first, then top-layer ones; trim drops the last space,
                // and no text at all gives "".
                mots += texte.getText() + " ";
            }
        }
        return mots.trim();
    }

    private static void assertImage(SPS pSPS, String pImage) {
        // Relies on afficherEcran's one-layer scene, whose entity 0 is the picture.
        Sprite image = (Sprite) pSPS.getEngine().getScene().getTopLayer().getEntity(0);
        assertSame(pSPS.textures.get(pImage), image.getTextureRegion());
    }

    @Test
    public void demarrageMontreAccueilEtJoueLaMusiqueEnBoucle() {
        SPS sps = demarrer();
        assertSame(sps.accueil.scene, sps.getEngine().getScene());
        // Music logs its asset when it starts playing, so entry 0 is the first track started.
        assertEquals("mfx/main_menu.wav", ShadowLog.getLogsForTag("Music").get(0).msg);
        assertTrue(Sons.musique.isPlaying() && Sons.musique.isLooping());
    }

    @Test
    public void entreeAmeneLesPanneauxUnParUnPuisLeScore() {
        SPS sps = Robolectric.buildActivity(SPS.class).setup().get();
        attendre(300);
        assertEquals("", mots(sps));
        attendre(200);
        assertEquals("Jouer", mots(sps));
        // A touch on Jouer while the entrance plays must leave the home screen in place.
        toucher(sps, JOUER);
        assertSame(sps.accueil.scene, sps.getEngine().getScene());
        attendre(200);
        assertEquals("Jouer Aide", mots(sps));
        attendre(300);
        assertEquals("Jouer Aide Crédits", mots(sps));
        attendre(400);
        assertEquals("Jouer Aide Crédits Plus de jeux Score Progression 0 0% 0 0 0", mots(sps));
        // One sound for each panel.
        assertEquals(3, ShadowLog.getLogsForTag("Sound").size());
    }

    @Test
    public void blocScoreCompteScoresProgressionEtMedailles() {
        SharedPreferences.Editor editeur = RuntimeEnvironment.getApplication()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
        editeur.putInt("score0", 1200).putInt("score79", 34);
        // Committed before demarrer, because Preferences.charger reads these values during
        // onLoadResources; scores add up to 1200 + 34 = 1234, and the medal points 3 + 3 + 2 + 1
        // plus the 7 make the 16.
        editeur.putInt("medaille0", 3).putInt("medaille1", 3).putInt("medaille2", 2).putInt("medaille3", 1).putInt("medaille4", 7).commit();
        // 16 medal points of 240 are 6%; the 7 counts in no column.
        assertEquals("Jouer Aide Crédits Plus de jeux Score Progression 1234 6% 2 1 1", mots(demarrer()));

        // 80 levels at 4 points give 320 of 240, about 133%, and the text must still read 100%, so
        // the percentage is capped; the spaces around it keep "1000%" from matching.
        for (int i = 0; i < Preferences.NB_NIVEAUX; i++) {
            editeur.putInt("medaille" + i, 4);
        }
        editeur.commit();
        assertTrue(mots(demarrer()).contains(" 100% "));
    }

    @Test
    public void accueilSansEntreeToutEnUneFoisEtGMGPlaceParSonChemin() {
        SPS sps = demarrer();
        for (String[] chemin : new String[][] {{"GMG/l2/", "180.0 257.0"}, {"GMG/inconnu/", "172.0 260.0"}}) {
            // Set before Back, because the path is read when the home screen is rebuilt; the
            // unlisted "GMG/inconnu/" must land on its own spot, (172, 260).
            GMG.pathLocalise = chemin[0];
            toucher(sps, AIDE);
            retour(sps);
            assertEquals("Jouer Aide Crédits Plus de jeux Score Progression 0 0% 0 0 0", mots(sps));
            // The fourth text of the top layer is the more-games sign's.
            Text gmg = Demarrage.textes(sps.getEngine().getScene().getTopLayer()).get(3);
            assertEquals(chemin[1], gmg.getX() + " " + gmg.getY());
        }
    }

    @Test
    public void jouerMontreLaCarteEtRetourUnAccueilQuiRepondAussitot() {
        SPS sps = demarrer();
        toucher(sps, JOUER);
        assertImage(sps, "carte1");
        retour(sps);
        assertSame(sps.accueil.scene, sps.getEngine().getScene());
        // Only 100 ms pass after Back, so the rebuilt home screen must answer without an entrance
        // to wait for.
        toucher(sps, JOUER);
        assertImage(sps, "carte1");
    }

    @Test
    public void aideEtCreditsMontrentLeurImage() {
        SPS sps = demarrer();
        toucher(sps, AIDE);
        assertImage(sps, "aide");
        retour(sps);
        toucher(sps, CREDITS);
        assertImage(sps, "credits");
        retour(sps);
        assertSame(sps.accueil.scene, sps.getEngine().getScene());
    }

    @Test
    public void plusDeJeuxMontreSonImageEtCouvreLeBoutonSucces() {
        SPS sps = demarrerSansEntree();
        // (250, 250) falls on the more-games sign.
        toucher(sps, 250, 250);
        assertImage(sps, "gmg");
        retour(sps);
        // Where the turned sign covers the achievements button, the button, registered first, answers.
        toucher(sps, 230, 300);
        assertSame(sps.accueil.scene, sps.getEngine().getScene());
        assertEquals("achievements", ShadowLog.getLogsForTag("DGC").get(0).msg);
    }

    @Test
    public void centreDeJeuAtteintDGCEtLaMusiqueContinueDerriere() {
        ActivityController<SPS> controleur = Robolectric.buildActivity(SPS.class).setup();
        attendre(3000);
        String[] ecrans = {"dashboard", "leaderboards", "achievements"};
        float[][] boutons = {{76, 298}, {135, 300}, {205, 300}};
        for (int i = 0; i < 3; i++) {
            // Cleared every round, so that each button must set the flag itself.
            SPS.touchePressee = false;
            toucher(controleur.get(), boutons[i]);
            assertTrue(SPS.touchePressee);
            assertEquals(ecrans[i], ShadowLog.getLogsForTag("DGC").get(i).msg);
        }
        // With the flag still set from the last button, this pause must leave the music playing;
        // resume then clears the flag without restarting, and the second pause stops the music.
        controleur.pause();
        assertTrue(Sons.musique.isPlaying());
        controleur.resume();
        assertFalse(SPS.touchePressee);
        controleur.pause();
        assertFalse(Sons.musique.isPlaying());
    }

    @Test
    public void exitTermineSurLesDeuxAccueils() throws InterruptedException {
        // Runs on both the entrance home screen and the rebuilt one.
        for (SPS sps : new SPS[] {demarrer(), demarrerSansEntree()}) {
            toucher(sps, EXIT);
            // The message comes from another thread.
            for (int i = 0; i < 100 && !sps.isFinishing(); i++) {
                Thread.sleep(10);
                attendre(10);
            }
            assertTrue(sps.isFinishing());
        }
    }
}
