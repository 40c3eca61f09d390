// Stand-in for AndEngine's BaseGameActivity: builds the engine and its first scene, runs it while resumed.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {

    private Engine engine;

    public abstract Engine onLoadEngine();

    public abstract void onLoadResources();

    public abstract Scene onLoadScene();

    public abstract void onLoadComplete();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Resources, the scene and onLoadComplete all run here in onCreate; AndEngine runs them on
        // the first resume instead.
        engine = onLoadEngine();
        onLoadResources();
        engine.setScene(onLoadScene());
        onLoadComplete();
        View view = new View(this);
        view.setOnTouchListener(engine);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        engine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        engine.stop();
    }

    public Engine getEngine() {
        return engine;
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        engine.runOnUpdateThread(pRunnable);
    }
}
