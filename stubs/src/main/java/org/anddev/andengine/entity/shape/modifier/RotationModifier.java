// Stand-in for AndEngine's RotationModifier: turns a shape from one angle to another.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

public class RotationModifier extends BaseSingleValueSpanShapeModifier {

    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        super(pDuration, pFromRotation, pToRotation, null, null);
    }

    protected void onSetValue(IShape pShape, float pRotation) {
        pShape.setRotation(pRotation);
    }
}
