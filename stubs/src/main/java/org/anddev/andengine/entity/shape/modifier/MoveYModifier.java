// Stand-in for AndEngine's MoveYModifier: moves a shape from one y to another, evenly or with an ease function.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBackOut;

public class MoveYModifier extends BaseSingleValueSpanShapeModifier {

    public MoveYModifier(float pDuration, float pFromY, float pToY, IShapeModifierListener pListener) {
        this(pDuration, pFromY, pToY, pListener, null);
    }

    public MoveYModifier(float pDuration, float pFromY, float pToY, IShapeModifierListener pListener, EaseBackOut pEase) {
        super(pDuration, pFromY, pToY, pListener, pEase);
    }

    protected void onSetValue(IShape pShape, float pY) {
        pShape.setPosition(pShape.getX(), pY);
    }
}
