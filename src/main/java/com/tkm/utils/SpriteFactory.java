/*
 * Builds Sprites and Texts for a Scene. Each shorter creerSprite overload fills in defaults
 * (region size, alpha 1, rotation 0, no mirror, scale 1) and hands down to the full one. The
 * bottom variants build through the full creerSprite with pAjouter false and then add the sprite
 * to the bottom layer themselves. With pAjouter false the caller gets a sprite that is in no layer
 * and must add it. The text helpers either centre a text on a rectangle or place it at a point.
 */
package com.tkm.utils;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * creerSprite adds to the top layer, creerSpriteBottom to the bottom one. A width or height of -1
 * keeps the region's size; the float after the region is the alpha.
 */
public class SpriteFactory {

    public static Sprite creerSprite(Scene pScene, float pX, float pY, TextureRegion pRegion, boolean pAjouter) {
        // Passes -1 for both sizes, so the sprite takes the region's own width and height, with
        // alpha and scale 1.
        return creerSprite(pScene, pX, pY, -1, -1, pRegion, 1, 1, pAjouter);
    }

    public static Sprite creerSprite(Scene pScene, float pX, float pY, float pLargeur, float pHauteur, TextureRegion pRegion, boolean pAjouter) {
        return creerSprite(pScene, pX, pY, pLargeur, pHauteur, pRegion, 1, 1, pAjouter);
    }

    public static Sprite creerSprite(Scene pScene, float pX, float pY, float pLargeur, float pHauteur, TextureRegion pRegion, float pAlpha, float pEchelle, boolean pAjouter) {
        return creerSprite(pScene, pX, pY, pLargeur, pHauteur, pRegion, pAlpha, 0, 0, pEchelle, pAjouter);
    }

    // pRotationY 180 mirrors the sprite left-right: one cloud image gives another cloud.
    public static Sprite creerSprite(Scene pScene, float pX, float pY, float pLargeur, float pHauteur, TextureRegion pRegion, float pAlpha, float pRotation, float pRotationY, float pEchelle, boolean pAjouter) {
        // Only -1 exactly stands for the region's size: a 64×32 region with pLargeur -1 and
        // pHauteur 20 gives a 64×20 sprite, and any other negative value is passed on unchanged.
        Sprite sprite = new Sprite(pX, pY, pLargeur == -1 ? pRegion.getWidth() : pLargeur, pHauteur == -1 ? pRegion.getHeight() : pHauteur, pRegion);
        sprite.setAlpha(pAlpha);
        sprite.setRotation(pRotation);
        // Only exactly 180 mirrors; 90 or -180 give no flip, and this value never turns the
        // sprite, which pRotation does.
        sprite.setFlippedHorizontal(pRotationY == 180);
        sprite.setScale(pEchelle);
        if (pAjouter) {
            pScene.getTopLayer().addEntity(sprite);
        }
        return sprite;
    }

    public static Sprite creerSpriteBottom(Scene pScene, float pX, float pY, TextureRegion pRegion, float pAlpha, boolean pAjouter) {
        return creerSpriteBottom(pScene, pX, pY, -1, -1, pRegion, pAlpha, pAjouter);
    }

    public static Sprite creerSpriteBottom(Scene pScene, float pX, float pY, float pLargeur, float pHauteur, TextureRegion pRegion, float pAlpha, boolean pAjouter) {
        return creerSpriteBottom(pScene, pX, pY, pLargeur, pHauteur, pRegion, pAlpha, 0, 0, 1, pAjouter);
    }

    public static Sprite creerSpriteBottom(Scene pScene, float pX, float pY, float pLargeur, float pHauteur, TextureRegion pRegion, float pAlpha, float pRotation, float pRotationY, float pEchelle, boolean pAjouter) {
        // false here stops the full creerSprite from also adding the sprite to the top layer, so
        // it ends up in the bottom layer only.
        Sprite sprite = creerSprite(pScene, pX, pY, pLargeur, pHauteur, pRegion, pAlpha, pRotation, pRotationY, pEchelle, false);
        if (pAjouter) {
            pScene.getBottomLayer().addEntity(sprite);
        }
        return sprite;
    }

    // Centred on the rectangle and turned like it; not added.
    public static Text creerTexte(Scene pScene, Rectangle pRectangle, Font pFont, String pTexte) {
        Text texte = new Text(0, 0, pFont, pTexte);
        // Centres the text's measured size on the rectangle: a rectangle at (100, 50), 200×40, and
        // an 80×20 text give (100 + 60, 50 + 10) = (160, 60).
        texte.setPosition(pRectangle.getX() + (pRectangle.getWidth() - texte.getWidth()) / 2,
                pRectangle.getY() + (pRectangle.getHeight() - texte.getHeight()) / 2);
        // Copies only the angle, so a turned rectangle gives a text turned the same way.
        texte.setRotation(pRectangle.getRotation());
        return texte;
    }

    public static Text creerEtAjouterTexte(Scene pScene, Rectangle pRectangle, Font pFont, String pTexte) {
        // Builds the text through creerTexte, so it is centred and turned like the rectangle
        // before it goes on the top layer.
        Text texte = creerTexte(pScene, pRectangle, pFont, pTexte);
        pScene.getTopLayer().addEntity(texte);
        return texte;
    }

    public static Text creerEtAjouterTexte(Scene pScene, float pX, float pY, Font pFont, String pTexte, HorizontalAlign pAlignement) {
        // pX and pY place the text block, and the alignment arranges its lines inside that block.
        Text texte = new Text(pX, pY, pFont, pTexte, pAlignement);
        pScene.getTopLayer().addEntity(texte);
        return texte;
    }

    public static ChangeableText creerEtAjouterChangeableTexte(Scene pScene, float pX, float pY, Font pFont, String pTexte) {
        // The capacity is the length of the initial text, so the text can later show no more
        // characters than that; an empty initial text leaves room for none.
        ChangeableText texte = new ChangeableText(pX, pY, pFont, pTexte, HorizontalAlign.LEFT, pTexte.length());
        pScene.getTopLayer().addEntity(texte);
        return texte;
    }
}
