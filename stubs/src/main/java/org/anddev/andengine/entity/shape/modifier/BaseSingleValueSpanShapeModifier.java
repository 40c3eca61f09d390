// Stand-in for AndEngine's base of the modifiers that take one value of a shape to another over a duration.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.ease.EaseBackOut;

/**
 * Unlike AndEngine, whose span modifiers take any IEaseFunction, this stub accepts only
 * EaseBackOut, and a null ease gives a plain linear span.
 */
public abstract class BaseSingleValueSpanShapeModifier implements IShapeModifier {

    private final float duration, from, to;
    private final IShapeModifierListener listener;
    private final EaseBackOut ease;
    private float elapsed;

    protected BaseSingleValueSpanShapeModifier(float pDuration, float pFrom, float pTo, IShapeModifierListener pListener, EaseBackOut pEase) {
        duration = pDuration;
        from = pFrom;
        to = pTo;
        listener = pListener;
        ease = pEase;
    }

    protected abstract void onSetValue(IShape pShape, float pValue);

    public void onUpdate(float pSecondsElapsed, IShape pShape) {
        if (isFinished()) {
            return;
        }
        elapsed = Math.min(duration, elapsed + pSecondsElapsed);
        float percentage = ease == null ? elapsed / duration : ease.getPercentage(elapsed, duration);
        onSetValue(pShape, from + (to - from) * percentage);
        if (isFinished() && listener != null) {
            listener.onModifierFinished(this, pShape);
        }
    }

    public boolean isFinished() {
        return elapsed >= duration;
    }

    public void reset() {
        elapsed = 0;
    }
}
