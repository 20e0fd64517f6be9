// Stand-in for Toaster (com.hjq.toast, JitPack only): shows toasts through android.widget.Toast on the main
// thread. Only the members this project calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        // Every toast is short here, whereas the library shows text longer than 20 characters as a
        // long toast.
        Runnable r = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void show(int stringId) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        show(application.getString(stringId));
    }
}
