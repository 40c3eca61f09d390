// Stand-in for AndEngine's Camera: the part of the scene that fills the screen.
package org.anddev.andengine.engine.camera;

public class Camera {

    private final float minX, minY, width, height;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        minX = pX;
        minY = pY;
        width = pWidth;
        height = pHeight;
    }

    public float getMinX() {
        return minX;
    }

    public float getMinY() {
        return minY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
