// Stand-in for AndEngine's RotationAtModifier: turns a shape from one angle to another around a given centre.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class RotationAtModifier extends RotationModifier {

    private final float rotationCenterX, rotationCenterY;

    public RotationAtModifier(float pDuration, float pFromRotation, float pToRotation, float pRotationCenterX, float pRotationCenterY) {
        super(pDuration, pFromRotation, pToRotation);
        rotationCenterX = pRotationCenterX;
        rotationCenterY = pRotationCenterY;
    }

    protected void onSetValue(IShape pShape, float pRotation) {
        pShape.setRotationCenter(rotationCenterX, rotationCenterY);
        super.onSetValue(pShape, pRotation);
    }
}
