// Stand-in for AndEngine's SequenceShapeModifier: runs its modifiers one after another.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;

/**
 * Unlike AndEngine's, this stub takes no listener, so no one hears when it finishes.
 */
public class SequenceShapeModifier implements IShapeModifier {

    private final IShapeModifier[] modifiers;
    private int current;

    public SequenceShapeModifier(IShapeModifier... pModifiers) {
        modifiers = pModifiers;
    }

    public void onUpdate(float pSecondsElapsed, IShape pShape) {
        if (!isFinished()) {
            modifiers[current].onUpdate(pSecondsElapsed, pShape);
            if (modifiers[current].isFinished()) {
                current++;
            }
        }
    }

    public boolean isFinished() {
        return current == modifiers.length;
    }

    public void reset() {
        current = 0;
        for (IShapeModifier modifier : modifiers) {
            modifier.reset();
        }
    }
}
