// Stand-in for the Flutter engine (io.flutter.*). The Dart side of the app is not in this repository; this
// messenger is where it would sit. Calls from "Dart" (the host driver and tests) reach the plugin that owns
// the channel on the main thread, and calls the plugins make back are handed to the listener, as the
// engine hands them to Dart.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    /** The Dart side's view of calls coming from the platform side. */
    public interface DartListener {
        void onPlatformCall(String channel, MethodCall call, MethodChannel.Result reply);
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DartListener dartListener;

    public void setDartListener(DartListener listener) {
        dartListener = listener;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback) {
        ensureMainThread();
        if (dartListener != null) {
            dartListener.onPlatformCall(channel, call, callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    /** A call from Dart: delivered to the channel's handler on the main thread; no handler answers notImplemented. */
    public void callPlatform(String channel, String method, Object arguments, MethodChannel.Result reply) {
        MethodCall call = new MethodCall(method, StandardMessageCodec.copy(arguments));
        mainHandler.post(() -> {
            MethodChannel.MethodCallHandler handler = handlers.get(channel);
            if (handler == null) {
                reply.notImplemented();
                return;
            }
            try {
                handler.onMethodCall(call, new MainThreadReply(reply));
            } catch (RuntimeException e) {
                reply.error("error", e.getMessage(), null);
            }
        });
    }

    private static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Methods marked with @UiThread must be executed on the main thread. Current thread: "
                    + Thread.currentThread().getName());
        }
    }

    /** A reply sent once, from the main thread, with its value copied through the codec. */
    private static final class MainThreadReply implements MethodChannel.Result {
        private final MethodChannel.Result reply;
        private boolean done;

        MainThreadReply(MethodChannel.Result reply) {
            this.reply = reply;
        }

        private void once() {
            ensureMainThread();
            if (done) {
                throw new IllegalStateException("Reply already submitted");
            }
            done = true;
        }

        @Override
        public void success(Object result) {
            once();
            reply.success(StandardMessageCodec.copy(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            once();
            reply.error(errorCode, errorMessage, StandardMessageCodec.copy(errorDetails));
        }

        @Override
        public void notImplemented() {
            once();
            reply.notImplemented();
        }
    }
}
