/*
 * Declares a bandwidth meter interface and its listener, whose EventDispatcher fans out I(value,
 * first, second) calls to registered listeners, each on its own Handler. b registers a listener,
 * replacing any earlier entry for the same object. e marks and removes entries, and c posts one
 * call per unmarked entry. Because the list is a CopyOnWriteArrayList, each loop walks a snapshot,
 * so removing entries while iterating does not throw.
 */
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {

    public interface EventListener {

        public static final class EventDispatcher {
            public final CopyOnWriteArrayList<HandlerAndListener> a = new CopyOnWriteArrayList<>();

            public static final class HandlerAndListener {
                public final Handler a;
                public final EventListener b;
                /**
                 * Set by d() when the entry is removed. c checks it before posting, so a dispatch
                 * still walking an older snapshot skips entries removed in the meantime.
                 */
                public boolean c;

                public HandlerAndListener(Handler handler, EventListener eventListener) {
                    this.a = handler;
                    this.b = eventListener;
                }

                public static EventListener a(HandlerAndListener handlerAndListener) {
                    return handlerAndListener.b;
                }

                public static boolean b(HandlerAndListener handlerAndListener) {
                    return handlerAndListener.c;
                }

                public static Handler c(HandlerAndListener handlerAndListener) {
                    return handlerAndListener.a;
                }

                public void d() {
                    this.c = true;
                }
            }

            /**
             * Both arguments go to Assertions.g first. Calling e before adding means that
             * registering the same listener again replaces its entry and its handler.
             */
            public void b(Handler handler, EventListener eventListener) {
                Assertions.g(handler);
                Assertions.g(eventListener);
                e(eventListener);
                this.a.add(new HandlerAndListener(handler, eventListener));
            }

            public void c(int value, long first, long second) {
                Iterator<HandlerAndListener> it = this.a.iterator();
                while (it.hasNext()) {
                    final HandlerAndListener next = it.next();
                    if (!HandlerAndListener.b(next)) {
                        // The lambda captures the three values and runs later on that handler's
                        // queue through d, so the listener is never invoked inside c itself.
                        HandlerAndListener.c(next).post(() -> d(next, value, first, second));
                    }
                }
            }

            public void e(EventListener eventListener) {
                Iterator<HandlerAndListener> it = this.a.iterator();
                while (it.hasNext()) {
                    HandlerAndListener next = it.next();
                    // Matching uses identity (==), not equals, so only that exact listener object
                    // is removed.
                    if (HandlerAndListener.a(next) == eventListener) {
                        next.d();
                        this.a.remove(next);
                    }
                }
            }

            public static void d(HandlerAndListener handlerAndListener, int value, long first, long second) {
                HandlerAndListener.a(handlerAndListener).I(value, first, second);
            }
        }

        void I(int value, long first, long second);
    }

    default long a() {
        // Implementations that do not override a() return this constant, which equals
        // Long.MIN_VALUE + 1.
        return -9223372036854775807L;
    }

    @Nullable
    TransferListener c();

    void d(EventListener eventListener);

    long e();

    void g(Handler handler, EventListener eventListener);
}
