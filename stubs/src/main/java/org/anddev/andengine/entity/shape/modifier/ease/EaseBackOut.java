// Stand-in for AndEngine's EaseBackOut: goes past the target, then settles back on it.
package org.anddev.andengine.entity.shape.modifier.ease;

public class EaseBackOut {

    private static final EaseBackOut INSTANCE = new EaseBackOut();
    private static final float OVERSHOOT = 1.70158f;

    public static EaseBackOut getInstance() {
        return INSTANCE;
    }

    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration - 1;
        return t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1;
    }
}
