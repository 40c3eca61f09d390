// Stand-in for AndEngine's TouchEvent: an action of MotionEvent's at a point of the scene.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;

    private final int action;
    private final float x, y;

    public TouchEvent(int pAction, float pX, float pY) {
        action = pAction;
        x = pX;
        y = pY;
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
