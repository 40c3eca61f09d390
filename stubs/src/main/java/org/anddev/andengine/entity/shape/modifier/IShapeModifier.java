// Stand-in for AndEngine's IShapeModifier: a modifier of shapes, and the listener told when one finishes.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.util.modifier.IModifier;

public interface IShapeModifier extends IModifier<IShape> {

    interface IShapeModifierListener {
        void onModifierFinished(IModifier<IShape> pShapeModifier, IShape pShape);
    }
}
