// Stand-in for AndEngine's IModifier: a change applied to an item as time passes.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
    void onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();
}
