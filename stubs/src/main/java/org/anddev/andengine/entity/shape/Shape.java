// Stand-in for AndEngine's Shape: a rectangle that runs its modifiers and serves as a touch area; draws nothing.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

/**
 * Leaves scale out when a scene point is turned into local coordinates and when contains tests it,
 * so a scaled shape answers touches over its unscaled rectangle; AndEngine's Shape applies its
 * scale in both.
 */
public abstract class Shape implements IShape, Scene.ITouchArea {

    private final ArrayList<IShapeModifier> modifiers = new ArrayList<IShapeModifier>();
    private float x, y, scale = 1, rotation, alpha = 1;
    private float rotationCenterX = Float.NaN, rotationCenterY;
    protected float width, height;

    public Shape(float pX, float pY, float pWidth, float pHeight) {
        x = pX;
        y = pY;
        width = pWidth;
        height = pHeight;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getWidthScaled() {
        return width * scale;
    }

    public float getHeightScaled() {
        return height * scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setPosition(float pX, float pY) {
        x = pX;
        y = pY;
    }

    public void setWidth(float pWidth) {
        width = pWidth;
    }

    public void setScale(float pScale) {
        scale = pScale;
    }

    public void setRotation(float pRotation) {
        rotation = pRotation;
    }

    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        rotationCenterX = pRotationCenterX;
        rotationCenterY = pRotationCenterY;
    }

    public void setAlpha(float pAlpha) {
        alpha = pAlpha;
    }

    public void addShapeModifier(IShapeModifier pModifier) {
        modifiers.add(pModifier);
    }

    public void onUpdate(float pSecondsElapsed) {
        // By index: a modifier's listener may add modifiers.
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).onUpdate(pSecondsElapsed, this);
        }
    }

    /** Turns the point back around the rotation centre, by default the middle. */
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        boolean middle = Float.isNaN(rotationCenterX);
        float centerX = middle ? width / 2 : rotationCenterX, centerY = middle ? height / 2 : rotationCenterY;
        double angle = Math.toRadians(-rotation);
        double dx = pX - x - centerX, dy = pY - y - centerY;
        return new float[] {(float) (dx * Math.cos(angle) - dy * Math.sin(angle)) + centerX,
                (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) + centerY};
    }

    public boolean contains(float pX, float pY) {
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
    }
}
