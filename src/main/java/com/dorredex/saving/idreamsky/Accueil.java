/*
 * Builds and runs the main menu scene. The scene has a background, clouds, a stack of props, a
 * sheep, a row of service icons, three signboards for play, help and credits, an optional GMG
 * sign, and a block showing total score, progress percent and medal counts. The constructor looks
 * up the textures once, and chargerScene then adds the entities on the engine's update thread.
 * With animations on, only the base is placed at first, and each finished slide-in calls
 * onModifierFinished, which adds the next piece; without animations every piece is placed at once.
 * Touches go through onAreaTouched, which ignores input until the score block exists and then
 * passes each area to the activity or to the game center screens.
 */
package com.dorredex.saving.idreamsky;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;

import com.idreamsky.gamecenter.DGC;
import com.tkm.utils.Preferences;
import com.tkm.utils.RotationAnimatorCustom;
import com.tkm.utils.Sons;
import com.tkm.utils.SpriteFactory;
import com.tkm.utils.Textures;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.LoopShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveYModifier;
import org.anddev.andengine.entity.shape.modifier.RotationAtModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBackOut;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Acts as listener for its own shape modifiers, which drive the step-by-step build, and for scene
 * area touches.
 */
public class Accueil extends Moteur implements IShapeModifier.IShapeModifierListener, Scene.IOnAreaTouchListener {

    /**
     * Alpha shared by all six clouds made in creerNuages.
     */
    private final static float NUAGE_ALPHA = 0.90f;
    /**
     * Set once in the constructor; when false the GMG sign is never built and gmg stays null, so
     * no touch can match it.
     */
    private final boolean gmgOn;
    private TextureRegion alphaTextureRegion;
    private TextureRegion backgroundTextureRegion;
    private Sprite bgProgression;
    private Sprite bgScore;
    private Sprite gmg;
    private TextureRegion moutonTR;
    private TextureRegion nuageTextureRegion;
    private Sprite panneauAide;
    private Sprite panneauCredits;
    private Sprite panneauJouer;
    private TextureRegion panneauTextureRegion;
    /**
     * Hit rectangles that are registered as touch areas but never added to a layer, so they
     * receive touches while staying invisible; each one is also passed to SpriteFactory when its
     * panel label is made.
     */
    private Rectangle jouer, credits, aide;
    private TextureRegion ipnTextureRegion;
    private TextureRegion ipn2TextureRegion;
    private TextureRegion tonneauTextureRegion;
    private TextureRegion tonneau2TextureRegion;
    private TextureRegion caisseMetalTextureRegion;
    private TextureRegion caisseMetal2TextureRegion;
    private TextureRegion triangleTextureRegion;
    private TextureRegion glaceTextureRegion;
    private TextureRegion croixTextureRegion;
    private TextureRegion caisseTextureRegion;
    private TextureRegion medailleOrTextureRegion;
    private TextureRegion medailleArgentTextureRegion;
    private TextureRegion medailleBronzeTextureRegion;
    private TextureRegion bgScoreTextureRegion;
    private TextureRegion bgMedaillesTextureRegion;
    private Sprite medailleOr;
    private Sprite medailleArgent;
    private Sprite medailleBronze;
    private ChangeableText valeurScore;
    private ChangeableText valeurMedailleOr;
    private ChangeableText valeurMedailleArgent;
    /**
     * Besides showing the bronze count, its being non-null is what onAreaTouched checks before
     * accepting input, and creerInfosSocle assigns it last among the value texts.
     */
    private ChangeableText valeurMedailleBronze;
    private ChangeableText valeurProgression;
    /**
     * Hit zones for the icon row, kept apart from the icon sprites so touches are compared against
     * these exact rectangles.
     */
    private Rectangle btnLDKJArea;
    private TextureRegion btnLDKJ;
    private Rectangle btnRankArea;
    private TextureRegion btnRank;
    private Rectangle btnAchievementArea;
    private TextureRegion btnAchievement;
    private Rectangle btnExitArea;
    private TextureRegion btnExit;
    private TextureRegion bgTile;
    /**
     * On the animated path, the end of its slide is what starts the panel chain in
     * onModifierFinished.
     */
    private Sprite socle;
    private TextureRegion socle3TextureRegion;

    /**
     * Scene(2) gives the two layers used throughout: getBottomLayer and getTopLayer both receive
     * entities below.
     */
    public Accueil(SPS pSPS, boolean pGMGOn, Textures pTextures) {
        super(pSPS, pTextures, new Scene(2));
        gmgOn = pGMGOn;
        chargerTextures();
    }

    /**
     * Only fetches regions by key from the shared Textures store; every creer method reads these
     * fields, so this must run before chargerScene, which the constructor ensures.
     */
    public void chargerTextures() {
        btnLDKJ = textures.get("btn_sky_icon_1");
        btnRank = textures.get("btn_sky_icon_3");
        btnAchievement = textures.get("btn_sky_icon_2");
        bgTile = textures.get("btn_sky_icon_4");
        btnExit = textures.get("btn_exit");
        
        backgroundTextureRegion = textures.get("bg_accueil");
        alphaTextureRegion = textures.get("accueil_alpha_blanc");

        socle3TextureRegion = textures.get("socle3");
        nuageTextureRegion = textures.get("accueil_nuage");
        panneauTextureRegion = textures.get("accueil_panneau");
        croixTextureRegion = textures.get("accueil_croix");
        ipnTextureRegion = textures.get("accueil_ipn");
        ipn2TextureRegion = textures.get("accueil_ipn2");
        tonneauTextureRegion = textures.get("accueil_tonneau");
        tonneau2TextureRegion = textures.get("accueil_tonneau2");
        caisseMetalTextureRegion = textures.get("accueil_caisse_metal");
        caisseMetal2TextureRegion = textures.get("accueil_caisse_metal2");
        triangleTextureRegion = textures.get("accueil_triangle");
        glaceTextureRegion = textures.get("accueil_glace");
        caisseTextureRegion = textures.get("accueil_caisse");
        moutonTR = textures.get("accueil_mouton");
        bgScoreTextureRegion = textures.get("accueil_bg_score");
        bgMedaillesTextureRegion = textures.get("accueil_bg_medailles");
        medailleOrTextureRegion = textures.get("accueil_medaille_or_gde");
        medailleArgentTextureRegion = textures.get("accueil_medaille_argent_gde");
        medailleBronzeTextureRegion = textures.get("accueil_medaille_bronze_gde");
    }

    public void chargerScene(final boolean pAnimations) {
    	scene.setOnAreaTouchListener(this);
        
        // Everything below is posted to the engine's update thread as a Runnable, so none of it
        // has run yet when chargerScene returns.
        activity.runOnUpdateThread(new Runnable() {
            public void run() {

                // Full 480 by 320 backdrop, added first so everything after it draws on top.
                scene.getBottomLayer().addEntity(new Sprite(0.0f, 0.0f, 480.0f, 320.0f, backgroundTextureRegion));
                creerNuages();
                creerPyramide(pAnimations);
                creerMouton(pAnimations);
                // The white strip is stretched to 480 wide and set on the bottom edge: its y is
                // 320 minus its scaled height, so a strip 40 high would sit at y 280.
                Sprite alphaBlanc = new Sprite(0,0, alphaTextureRegion);
                alphaBlanc.setWidth(480.0f);
                alphaBlanc.setPosition(0, 320.0f - alphaBlanc.getHeightScaled());
                scene.getTopLayer().addEntity(alphaBlanc);


                //---------------------------------------------------------------------------
                // Boutons
                //---------------------------------------------------------------------------      
                // Bg Bouton
            	SpriteFactory.creerSprite(scene, 10.0f, 254.0f, 284.25f, 66.0f, bgTile, true);

            	// The icon rows at 283 and 285 must stay equal to the touch rectangles built below,
            	// on both paths.
            	final float BTN_ICON_Y =  284.0f;
            	SpriteFactory.creerSprite(scene, 60.0f, BTN_ICON_Y-1, 31.800001f, 31.2f, btnLDKJ, true);
            	
            	// Rank
            	SpriteFactory.creerSprite(scene, 100.0f, BTN_ICON_Y+1, 69.600006f, 29.400002f, btnRank, true);
            	
            	// Achievement
            	SpriteFactory.creerSprite(scene, 170.0f, BTN_ICON_Y+1, 69.600006f, 29.400002f, btnAchievement, true);
            	
            	// Exit
            	SpriteFactory.creerSprite(scene, 449.4f, 289.4f, 30.6f, 30.6f, btnExit, true);
                
                // Each hit rectangle repeats the position and size of the icon drawn above it.
                btnLDKJArea = new Rectangle(60.0f, 283.0f, 31.800001f, 31.2f);
                scene.registerTouchArea(btnLDKJArea);

                btnRankArea = new Rectangle(100.0f, 285.0f, 69.600006f, 29.400002f);
                scene.registerTouchArea(btnRankArea);

                btnAchievementArea = new Rectangle(170.0f, 285.0f, 69.600006f, 29.400002f);
                scene.registerTouchArea(btnAchievementArea);

                // 449.4 + 30.6 = 480 and 289.4 + 30.6 = 320, so the exit zone sits flush in the
                // bottom-right corner.
                btnExitArea = new Rectangle(449.4f, 289.4f, 30.6f, 30.6f);
                scene.registerTouchArea(btnExitArea);
                
            	//---------------------------------------------------------------------------
                // Panneaux
                //---------------------------------------------------------------------------
                if(pAnimations) {

                    // Animated path: only the base is made now, starting below the screen at y 320
                    // and sliding up to 120 over 0.4 s. Its finish reaches onModifierFinished,
                    // which builds the panels one after another.
                    socle = SpriteFactory.creerSprite(scene, 232.0f, 320.0f, 235.0f, 200.0f, socle3TextureRegion, true);
                    socle.addShapeModifier(new MoveYModifier(0.4f, socle.getY(), 120.0f, Accueil.this));
                } else {
                    // Static path: the three panels get the same final spots and rotations the
                    // slide-ins end on, and the hit zones, labels, base, GMG sign and score block
                    // are built at once.
                    panneauJouer = SpriteFactory.creerSprite(scene, 200.0f, 15.0f, 130.0f, 150.0f, panneauTextureRegion, 1.0f, -10f, 0, 1.0f, true);
                    panneauAide = SpriteFactory.creerSprite(scene, 283.0f, 57.0f, 110.0f, 150.0f, panneauTextureRegion, 1.0f, 7f, 0, 1.0f, true);
                    panneauCredits = SpriteFactory.creerSprite(scene, 353.0f, 23.0f, 130.0f, 150.0f, panneauTextureRegion, 1.0f, 5f, 0, 1.0f, true);
                    
                    jouer = new Rectangle(200.0f, 32.0f, 120.0f, 35.0f);
                    scene.registerTouchArea(jouer);
                    jouer.setRotation(-10f);
                    
                    aide = new Rectangle(292.0f, 71.0f, 100.0f, 40.0f);
                    scene.registerTouchArea(aide);
                    aide.setRotation(8f);

                    credits = new Rectangle(362.0f, 36.0f, 120.0f, 40.0f);
                    scene.registerTouchArea(credits);
                    credits.setRotation(6f);
                	Context context = getContext();
                    SpriteFactory.creerEtAjouterTexte(scene, jouer, SPS.icannon, context.getString(R.string.jouer));
                    SpriteFactory.creerEtAjouterTexte(scene, aide, SPS.icannon, context.getString(R.string.aide));
                    SpriteFactory.creerEtAjouterTexte(scene, credits, SPS.icannon, context.getString(R.string.credits));
                    
                    // Placed directly at y 120, the height where the animated base stops.
                    socle = SpriteFactory.creerSprite(scene, 232.0f, 120.0f, 235.0f, 200.0f, socle3TextureRegion, true);

                    if (gmgOn) {
                        placerGMG(context);
                    }
                    
                    // Making the score block last also turns on touches, since onAreaTouched waits
                    // for valeurMedailleBronze.
                    creerInfosSocle();
                    
                }
            }
        });
    }

    /**
     * Six clouds on the bottom layer at the shared alpha; four of them are given an explicit width
     * and height.
     */
    private void creerNuages() {
        SpriteFactory.creerSpriteBottom(scene, 300.0f, -50.0f, nuageTextureRegion, NUAGE_ALPHA, true);
        SpriteFactory.creerSpriteBottom(scene, -150.0f, 130.0f, nuageTextureRegion, NUAGE_ALPHA, true);
        SpriteFactory.creerSpriteBottom(scene, 200.0f, 100.0f, 110.0f, 30.0f, nuageTextureRegion, NUAGE_ALPHA, true);
        SpriteFactory.creerSpriteBottom(scene, 60.0f, -5.0f, 90.0f, 30.0f, nuageTextureRegion, NUAGE_ALPHA, true);
        
        SpriteFactory.creerSpriteBottom(scene, 200, 190, 350, 50, nuageTextureRegion, NUAGE_ALPHA, 0, 180, 1, true);
        
        SpriteFactory.creerSpriteBottom(scene, -100, 10, 350, 50, nuageTextureRegion, NUAGE_ALPHA, true);
	}

    /**
     * Runs once, when the base finishes sliding. It starts the Play panel's slide and registers
     * all three hit zones together, so Help and Credits have hit zones before their panels appear;
     * onAreaTouched still ignores them until the score block exists.
     */
    private void creerPanneaux() {
        panneauJouer = new Sprite(200.0f, 15.0f, 130.0f, 150.0f, panneauTextureRegion);
        Sons.brieffingClose.play();
        positionnerPanneau(panneauJouer, -10);

        jouer = new Rectangle(200.0f, 32.0f, 120.0f, 35.0f);
        scene.registerTouchArea(jouer);
        jouer.setRotation(-10f);
        
        aide = new Rectangle(292.0f, 71.0f, 100.0f, 40.0f);
        scene.registerTouchArea(aide);
        aide.setRotation(8f);

        credits = new Rectangle(362.0f, 36.0f, 120.0f, 40.0f);
        scene.registerTouchArea(credits);
        credits.setRotation(6f);
        
    	Context context = getContext();
        // The label gets the same slide and -10 rotation as its panel so both move together; the
        // label's own finish matches no case in onModifierFinished.
        Text jouerText = SpriteFactory.creerTexte(scene, jouer, SPS.icannon, context.getString(R.string.jouer));
        positionnerPanneau(jouerText, -10);
    }

    private void positionnerPanneau(Shape pShape, int pRotation) {
        // The modifier is built before setPosition so it captures the shape's given Y as its
        // target; moving the shape first would make it slide from -height to -height. Example: the
        // Play panel, 150 high at y 15, starts at -150 and eases to 15 over 0.3 s with
        // EaseBackOut, which overshoots slightly before settling.
        final MoveYModifier glissement = new MoveYModifier(0.3f, -pShape.getHeight(), pShape.getY(), this, EaseBackOut.getInstance());
        pShape.setRotation(pRotation);
        pShape.setPosition(pShape.getX(), -pShape.getHeight());
        pShape.addShapeModifier(glissement);
        scene.getBottomLayer().addEntity(pShape);
    }

    /**
     * Eleven props are stacked with y falling from 310 to 75, so later ones sit higher on screen.
     * With animations, nine of them get a rotation modifier: all but the bottom triangle and the
     * ipn2 beam.
     */
    private void creerPyramide(boolean pAnimations) {
        SpriteFactory.creerSprite(scene, 90, 310, 30, 30, triangleTextureRegion, true);
        SpriteFactory.creerSprite(scene, 82, 287, ipn2TextureRegion, true);
        Sprite tonneau2 = SpriteFactory.creerSprite(scene, 86, 283, -1, -1, tonneau2TextureRegion, 1, -20, 0, 0.9f, true);

        Sprite caisseMetal2 = SpriteFactory.creerSprite(scene, 84, 249, -1, -1, caisseMetal2TextureRegion, 1, 0.8f, true);

        Sprite triangle = SpriteFactory.creerSprite(scene, 87, 221, -1, -1, triangleTextureRegion, 1, 0.9f, true);

        Sprite glace = SpriteFactory.creerSprite(scene, 70, 202, -1, -1, glaceTextureRegion, 1, 0.8f, true);
        Sprite croix = SpriteFactory.creerSprite(scene, 90, 185, -1, -1, croixTextureRegion, 1, 0.8f, true);

        Sprite caisseMetal = SpriteFactory.creerSprite(scene, 62, 143, -1, -1, caisseMetalTextureRegion, 1, 0.8f, true);

        Sprite ipn = SpriteFactory.creerSprite(scene, 20, 125, -1, -1, ipnTextureRegion, 1, 0.8f, true);

        Sprite tonneau = SpriteFactory.creerSprite(scene, 85, 117, -1, -1, tonneauTextureRegion, 1, 0.8f, true);

        Sprite caisse = SpriteFactory.creerSprite(scene, 70, 75, -1, -1, caisseTextureRegion, 1, 0.8f, true);

        // Neighbouring pieces alternate the order of the last two arguments, (0,-10) versus
        // (-10,0), and the first argument ranges from 2 to 4.
        if (pAnimations) {
            tonneau2.addShapeModifier(RotationAnimatorCustom.creerShapeRotationPyramide(2, 0, -10));
            caisseMetal2.addShapeModifier(RotationAnimatorCustom.creerShapeRotationPyramide(2, -10, 0));
            triangle.addShapeModifier(RotationAnimatorCustom.creerShapeRotationPyramide(2, 0, -10));
            glace.addShapeModifier(RotationAnimatorCustom.creerShapeRotationPyramide(3, -10, 0));
            croix.addShapeModifier(RotationAnimatorCustom.creerShapeRotationPyramide(3, 0, -10));
            caisseMetal.addShapeModifier(RotationAnimatorCustom.creerShapeRotationPyramide(3, -10, 0));
            ipn.addShapeModifier(RotationAnimatorCustom.creerShapeRotationPyramide(4, 0, -10));
            tonneau.addShapeModifier(RotationAnimatorCustom.creerShapeRotationPyramide(3, -10, 0));
            caisse.addShapeModifier(RotationAnimatorCustom.creerShapeRotationPyramide(2, 0, -10));
        }
    }

    private void creerMouton(boolean pAnimations) {
        Sprite mouton = SpriteFactory.creerSprite(scene, 50f, -20, 163f, 153f, moutonTR, true);
        // The scale is set before the pivot is computed, so the scaled size is used: 163 x 0.8 =
        // 130.4 wide gives a pivot x of 65.2, and y = -20 + 153 x 0.8 = 102.4.
        mouton.setScale(0.8f);
        if(pAnimations) {
            mouton.setRotationCenter(mouton.getWidthScaled() / 2, mouton.getY() + mouton.getHeightScaled());
            // Endless loop that rotates from 5 to -5 degrees and back, 2 s each way, around that
            // same pivot.
            mouton.addShapeModifier(new LoopShapeModifier(
                    new SequenceShapeModifier(
                    		new RotationAtModifier(2, 5, -5, mouton.getWidthScaled() / 2, mouton.getY() + mouton.getHeightScaled()),
                    		new RotationAtModifier(2, -5, 5, mouton.getWidthScaled() / 2, mouton.getY() + mouton.getHeightScaled())
                    )
            ));
        }
    }

    /**
     * Builds the medal backdrop, two bars, three medal icons, two fixed labels and five value
     * texts. The value texts start empty, and rafraichirScoreEtProgression then sets their content
     * and their final x.
     */
    private void creerInfosSocle() {
        SpriteFactory.creerSprite(scene, 247, 217, 207, 100, bgMedaillesTextureRegion, 1.0f, 0.95f, true);
        bgProgression = SpriteFactory.creerSprite(scene, 246, 184, 209, 37, bgScoreTextureRegion, 1.0f, 0.95f, true);
        bgScore = SpriteFactory.creerSprite(scene, 246, 146, 209, 37, bgScoreTextureRegion, 1.0f, 0.95f, true);
        medailleOr = SpriteFactory.creerSprite(scene, 265, 225, -1, -1, medailleOrTextureRegion, 1.0f, 0.95f, true);
        medailleArgent = SpriteFactory.creerSprite(scene, 325, 225, -1, -1, medailleArgentTextureRegion, 1.0f, 0.95f, true);
        medailleBronze = SpriteFactory.creerSprite(scene, 385, 225, -1, -1, medailleBronzeTextureRegion, 1.0f, 0.95f, true);

    	Context context = getContext();
        SpriteFactory.creerEtAjouterChangeableTexte(scene, 255f, 149, SPS.arialblack16, context.getString(R.string.score));
        SpriteFactory.creerEtAjouterChangeableTexte(scene, 255f, 186, SPS.arialblack16, context.getString(R.string.progression));

        // The last argument caps the text length: 7 characters for the score, 5 for the progress
        // (enough for "100%"), and 3 for each medal count.
        valeurScore = new ChangeableText(0, 0, SPS.arialblack16, "", HorizontalAlign.RIGHT, 7);
        scene.getTopLayer().addEntity(valeurScore);
        valeurProgression = new ChangeableText(0, 0, SPS.arialblack16, "", HorizontalAlign.RIGHT, 5);
        scene.getTopLayer().addEntity(valeurProgression);

        valeurMedailleOr = new ChangeableText(263, 228, SPS.arialblack16, "", HorizontalAlign.CENTER, 3);
        scene.getTopLayer().addEntity(valeurMedailleOr);
        valeurMedailleArgent = new ChangeableText(343, 228, SPS.arialblack16, "", HorizontalAlign.CENTER, 3);
        scene.getTopLayer().addEntity(valeurMedailleArgent);
        valeurMedailleBronze = new ChangeableText(403, 228, SPS.arialblack16, "", HorizontalAlign.CENTER, 3);
        scene.getTopLayer().addEntity(valeurMedailleBronze);

        rafraichirScoreEtProgression();
    }

    /**
     * Public so the shown values can be refreshed later. It reads the texts and sprites made in
     * creerInfosSocle, so calling it before that method has run dereferences null fields.
     */
    public void rafraichirScoreEtProgression() {
        int valeur, scoreTotal;

        Resources res = getContext().getResources();

        scoreTotal = 0;
        // The total score is the plain sum of every entry in Preferences.scores; an empty array
        // gives 0.
        for(int score : Preferences.scores) {
            scoreTotal += score;
        }

        valeur = 0;
        for(int medaille : Preferences.medailles) {
            valeur += medaille;
        }

        // 240 = total of medal points when every level has gold
        float pourcent = valeur / 240.0f;
        // Integer percent, truncated and capped: 120 medal points give 0.5 and 50%, 239 give 99.58
        // and 99%, and anything at or above 240 shows 100%.
        valeur = (int)(100 * pourcent);
        if(valeur >= 100) {
            valeur = 100;
        }
        // The text is set before its width is read below, because the alignment uses the new
        // width.
        valeurProgression.setText(valeur + "%");

        // Right-aligns the percent inside the progress bar: bar x plus bar scaled width, minus
        // text width, minus the marge_5 margin. For a bar at 246 that is 209 wide, a 40-wide text
        // and a margin of 5, x = 246 + 209 - 40 - 5 = 410.
        int originX = (int)(bgProgression.getX() + bgProgression.getWidthScaled() - valeurProgression.getWidthScaled() - res.getDimension(R.dimen.marge_5));
        valeurProgression.setPosition(originX, 186.0f);

        valeurScore.setText("" + scoreTotal);

        originX = (int)(bgScore.getX() +  bgScore.getWidthScaled() - valeurScore.getWidthScaled() - res.getDimension(R.dimen.marge_5));
        valeurScore.setPosition(originX, 147.0f);

        int cptOr=0, cptArgent=0, cptBronze=0;
        // Each entry is read as a medal level: 3 counts as gold, 2 as silver and 1 as bronze. Any
        // other value, such as 0, is counted in none.
        for(int medailles : Preferences.medailles) {
            switch(medailles) {
                case 3:
                    cptOr++;
                    break;
                case 2:
                    cptArgent++;
                    break;
                case 1:
                    cptBronze++;
                    break;
            }
        }

        valeurMedailleOr.setText("" + cptOr);
        // Centres each count over its medal: icon x plus half the icon width, minus half the text
        // width. A 40-wide icon at 265 with a 10-wide count gives 265 + 20 - 5 = 280.
        originX = (int)(medailleOr.getX() + (medailleOr.getWidthScaled()/2) - (valeurMedailleOr.getWidthScaled()/2));
        valeurMedailleOr.setPosition(originX, 228.0f);

        valeurMedailleArgent.setText("" + cptArgent);
        originX = (int)(medailleArgent.getX() + (medailleArgent.getWidthScaled()/2) - (valeurMedailleArgent.getWidthScaled()/2));
        valeurMedailleArgent.setPosition(originX, 228.0f);

        valeurMedailleBronze.setText("" + cptBronze);
        originX = (int)(medailleBronze.getX() + (medailleBronze.getWidthScaled()/2) - (valeurMedailleBronze.getWidthScaled()/2));
        valeurMedailleBronze.setPosition(originX, 228.0f);
    }

    /**
     * Each finished modifier builds the next step: base, then the Play panel with the panels' touch
     * areas, then the Help panel, then the Credits panel, then the GMG sign and the score and medal
     * block.
     */
    public void onModifierFinished(IModifier<IShape> pShapeModifier, IShape pShape) {
    	// Called for every shape slid in with this listener, including the base and the labels, so
    	// each branch compares the finished shape to one stored sprite; labels match none.
    	Context context = getContext();
        // creerPanneaux plays this sound for the first panel.
        if (pShape.equals(socle)) {
            creerPanneaux();
        }

        if(pShape.equals(panneauJouer)) {
            Sons.brieffingClose.play();
            panneauAide = new Sprite(283.0f, 57.0f, 110.0f, 150.0f, panneauTextureRegion);
            positionnerPanneau(panneauAide, 7);

            // The label reuses the aide rectangle already registered in creerPanneaux, so no new
            // hit zone is added here.
            Text aideText = SpriteFactory.creerTexte(scene, aide, SPS.icannon, context.getString(R.string.aide));
            positionnerPanneau(aideText, 7);
        }

        if(pShape.equals(panneauAide)) {
            Sons.brieffingClose.play();
            panneauCredits = new Sprite(353.0f, 23.0f, 130.0f, 150.0f, panneauTextureRegion);
            positionnerPanneau(panneauCredits, 5);

            Text creditsText = SpriteFactory.creerTexte(scene, credits, SPS.icannon, context.getString(R.string.credits));
            positionnerPanneau(creditsText, 5);
        }

        if(pShape.equals(panneauCredits)) {
            if (gmgOn) {
                placerGMG(context);
            }
            creerInfosSocle();
        }
    }

    private void placerGMG(Context context) {
        int x, y;
        // The label position depends on GMG.pathLocalise: three known paths each have their own
        // (x, y), and any other value falls back to (172, 260). For example, "GMG/l3/" puts the
        // text at (159, 260).
        if(GMG.pathLocalise.equals("GMG/l2/")) {
            x = 180;
            y = 257;
        } else if(GMG.pathLocalise.equals("GMG/l3/")) {
            x = 159;
            y = 260;
        } else if(GMG.pathLocalise.equals("GMG/l4/")) {
            x = 161;
            y = 258;
        } else {
            x = 172;
            y = 260;
        }

        // The sign reuses the panel texture tilted -45 degrees and is itself registered as the
        // touch area, so a touch anywhere on it opens GMG.
        gmg = new Sprite(200.0f, 210.0f, 100.0f, 219.0f, panneauTextureRegion);
        gmg.setRotation(-45f);
        scene.registerTouchArea(gmg);
        scene.getTopLayer().addEntity(gmg);

        Text text = SpriteFactory.creerEtAjouterTexte(scene, x, y, SPS.icannonGMG, context.getString(R.string.gmg), HorizontalAlign.CENTER);
        text.setRotation(-45f);

    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only press-down counts, and only once the score block exists. Before that, and for moves
        // and releases, false is returned so the touch passes on.
        if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && valeurMedailleBronze != null) {
            Sons.buttonClick.play();

            if(pTouchArea.equals(jouer)) {
                // The map launch is posted to the update thread, while the help, credits and GMG
                // calls run directly on the thread delivering the touch.
                activity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.notifierLancerCarte(-1, 1);
                    }
                });
            } else if(pTouchArea.equals(aide)) {
                activity.notifierLancerAide();
            } else if(pTouchArea.equals(credits)) {
                activity.notifierLancerCredits();
            } else if(pTouchArea.equals(gmg)) {
                activity.notifierLancerGMG();
            	
            } else if(pTouchArea.equals(btnLDKJArea)) {
                // touchePressee is set just before each of the three game center screens is
                // opened.
                SPS.touchePressee = true;
            	DGC.showDashboard();
            	
            } else if(pTouchArea.equals(btnRankArea)) {
                SPS.touchePressee = true;
            	DGC.showLeaderboards();
            	
            } else if(pTouchArea.equals(btnAchievementArea)) {
                SPS.touchePressee = true;
            	DGC.showAchievements();
            	
            } else if(pTouchArea.equals(btnExitArea)) {
				// A new thread sends a message with what = 0 to the activity's handler, which
				// processes it on that handler's own thread.
				new Thread(new Runnable() {
					public void run() {
						Message msg = new Message();
				        msg.what = 0;
				        activity.handler.sendMessage(msg);
					}
				}).start();
            }
            // A handled press-down returns true, so an area under this one is not run too.
            return true;
        }

        return false;
    }
    
    public void jouerMusique() {
    	// The parent's music step runs first, then the main_menu track is started with true
    	// passed.
    	super.jouerMusique();
    	Sons.jouerMusique("main_menu", true);
    }
}
