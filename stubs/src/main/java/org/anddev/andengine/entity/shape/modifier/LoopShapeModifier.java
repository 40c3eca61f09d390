// Stand-in for AndEngine's LoopShapeModifier: runs its modifier again each time it finishes, forever.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/**
 * Unlike AndEngine's, it offers no loop count or listener and never finishes.
 */
public class LoopShapeModifier implements IShapeModifier {

    private final IShapeModifier modifier;

    public LoopShapeModifier(IShapeModifier pModifier) {
        modifier = pModifier;
    }

    public void onUpdate(float pSecondsElapsed, IShape pShape) {
        modifier.onUpdate(pSecondsElapsed, pShape);
        if (modifier.isFinished()) {
            modifier.reset();
        }
    }

    public boolean isFinished() {
        return false;
    }

    public void reset() {
        modifier.reset();
    }
}
