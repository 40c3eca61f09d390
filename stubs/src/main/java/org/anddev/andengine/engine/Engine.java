// Stand-in for AndEngine's Engine: updates the scene every 1/60 s on the main looper and hands it the touches.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Posts its tick every 16 ms (1000 / 60 in integer division) on the main looper, unlike
 * AndEngine's Engine, which updates on its own thread and is built from engine options, not from a
 * bare camera.
 */
public class Engine implements View.OnTouchListener {

    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> updateQueue = new ArrayList<Runnable>();
    private Scene scene;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - lastTick) / 1000f);
            lastTick = now;
            handler.postDelayed(this, 1000 / 60);
        }
    };

    public Engine(Camera pCamera) {
        camera = pCamera;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene pScene) {
        scene = pScene;
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        updateQueue.add(pRunnable);
    }

    public void start() {
        stop();
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, 1000 / 60);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void onUpdate(float pSecondsElapsed) {
        while (!updateQueue.isEmpty()) {
            updateQueue.remove(0).run();
        }
        scene.onUpdate(pSecondsElapsed);
    }

    public boolean onTouch(View pView, MotionEvent pEvent) {
        scene.onSceneTouchEvent(new TouchEvent(pEvent.getAction(),
                camera.getMinX() + pEvent.getX() * camera.getWidth() / pView.getWidth(),
                camera.getMinY() + pEvent.getY() * camera.getHeight() / pView.getHeight()));
        return true;
    }
}
