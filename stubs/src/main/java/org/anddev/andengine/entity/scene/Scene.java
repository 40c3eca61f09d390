// Stand-in for AndEngine's Scene: layers of shapes updated as time passes, and touch areas; draws nothing.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Asks areas in registration order until the listener takes the touch. A touch that none takes is
 * dropped here, whereas AndEngine's Scene then offers it to a scene touch listener, which this
 * class does not have.
 */
public class Scene {

    private final Layer[] layers;
    private final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>();
    private IOnAreaTouchListener onAreaTouchListener;

    public Scene(int pLayerCount) {
        layers = new Layer[pLayerCount];
        for (int i = 0; i < pLayerCount; i++) {
            layers[i] = new Layer();
        }
    }

    public Layer getBottomLayer() {
        return layers[0];
    }

    public Layer getTopLayer() {
        return layers[layers.length - 1];
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        touchAreas.add(pTouchArea);
    }

    public void setOnAreaTouchListener(IOnAreaTouchListener pListener) {
        onAreaTouchListener = pListener;
    }

    public void onUpdate(float pSecondsElapsed) {
        for (Layer layer : layers) {
            // By index: an update may add shapes to the layer.
            for (int i = 0; i < layer.getEntityCount(); i++) {
                layer.getEntity(i).onUpdate(pSecondsElapsed);
            }
        }
    }

    public void onSceneTouchEvent(TouchEvent pEvent) {
        // As in the engine by default, the areas are asked in the order they were registered.
        for (int i = 0; i < touchAreas.size(); i++) {
            ITouchArea area = touchAreas.get(i);
            if (area.contains(pEvent.getX(), pEvent.getY())) {
                float[] local = area.convertSceneToLocalCoordinates(pEvent.getX(), pEvent.getY());
                if (onAreaTouchListener.onAreaTouched(pEvent, area, local[0], local[1])) {
                    return;
                }
            }
        }
    }

    public static class Layer {

        private final ArrayList<IShape> entities = new ArrayList<IShape>();

        public void addEntity(IShape pEntity) {
            entities.add(pEntity);
        }

        public int getEntityCount() {
            return entities.size();
        }

        public IShape getEntity(int pIndex) {
            return entities.get(pIndex);
        }
    }

    public interface ITouchArea {
        boolean contains(float pX, float pY);

        float[] convertSceneToLocalCoordinates(float pX, float pY);
    }

    public interface IOnAreaTouchListener {
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
