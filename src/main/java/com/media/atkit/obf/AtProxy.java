package com.media.atkit.obf;

import android.app.Application;

import java.io.File;

/** Where the SDK keeps its files. */
public class AtProxy {
    /** The base directory for the SDK's files: the app's external files dir, else its files dir. */
    public static String baseDirectory() {
        Application app = application();
        if (app != null) {
            File dir = app.getExternalFilesDir(null);
            if (dir == null) {
                dir = app.getFilesDir();
            }
            if (dir != null) {
                return dir.getAbsolutePath();
            }
        }
        return System.getProperty("java.io.tmpdir");
    }

    static Application application() {
        return currentApplication();
    }

    /** The running application, or null before it exists. */
    public static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
