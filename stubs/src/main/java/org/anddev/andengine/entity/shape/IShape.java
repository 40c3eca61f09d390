// Stand-in for AndEngine's IShape: what modifiers, layers and listeners see of a shape.
package org.anddev.andengine.entity.shape;

public interface IShape {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    void setRotation(float pRotation);

    void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

    void onUpdate(float pSecondsElapsed);
}
