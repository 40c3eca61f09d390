package com.tkm.utils;

import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.LoopShapeModifier;
import org.anddev.andengine.entity.shape.modifier.RotationModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;

public class RotationAnimatorCustom {

    /**
     * Rocks a shape of the pyramid from one angle to the other and back, pDuree seconds each way,
     * forever.
     */
    public static IShapeModifier creerShapeRotationPyramide(float pDuree, float pDe, float pA) {
        return new LoopShapeModifier(new SequenceShapeModifier(
                new RotationModifier(pDuree, pDe, pA),
                new RotationModifier(pDuree, pA, pDe)));
    }
}
