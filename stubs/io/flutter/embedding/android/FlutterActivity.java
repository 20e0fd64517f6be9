// Stand-in for the Flutter engine (io.flutter.*): an activity hosting its own engine. As Flutter does, it
// registers the generated plugins by reflection and attaches them to itself; the Dart UI it would show is
// not in this repository, so its content is an empty view.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    /** The intent extra that carries the initial route, as Flutter names it. */
    public static final String EXTRA_INITIAL_ROUTE = "route";

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().attachToActivity(this);
        setContentView(new FrameLayout(this));
    }

    public void configureFlutterEngine(FlutterEngine engine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, engine);
        } catch (Exception e) {
            Log.w("FlutterActivity", "Tried to automatically register plugins with FlutterEngine (" + engine
                    + ") but could not find or invoke the GeneratedPluginRegistrant.", e);
        }
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public String getInitialRoute() {
        String route = getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
        return route != null ? route : "/";
    }

    @Override
    protected void onDestroy() {
        flutterEngine.destroy();
        super.onDestroy();
    }
}
