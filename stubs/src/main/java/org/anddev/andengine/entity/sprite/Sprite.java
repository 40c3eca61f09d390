// Stand-in for AndEngine's Sprite: a shape showing a texture region, by default at its size; draws nothing.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Shape {

    private final TextureRegion textureRegion;
    private boolean flippedHorizontal;

    public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
    }

    public Sprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion) {
        super(pX, pY, pWidth, pHeight);
        textureRegion = pTextureRegion;
    }

    public TextureRegion getTextureRegion() {
        return textureRegion;
    }

    /**
     * The flag is only stored and never read here, while AndEngine draws the texture mirrored.
     */
    public void setFlippedHorizontal(boolean pFlippedHorizontal) {
        flippedHorizontal = pFlippedHorizontal;
    }
}
