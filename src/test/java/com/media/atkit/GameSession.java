/*
 * Test helper that runs one atkit game for a test and records what the player reports. The
 * constructor frees SDK state left by an earlier session, resets AtKitCloud, initialises
 * PriviLioManager with a fixed channel and key, and mounts a PriviLioVideoView in a Robolectric
 * activity. Every status JSON and every player error is appended to statuses, which codes() and
 * hasStatus() read. waitFor advances the main looper until a condition holds. close must run after
 * each test to stop any game and free the SDK.
 */
package com.media.atkit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.media.atkit.beans.UserInfo;
import com.media.atkit.listeners.PriviLioPlayerListener;
import com.media.atkit.utils.StatusCallbackUtil;
import com.media.atkit.widgets.PriviLioVideoView;
import com.privilio.keyboard.sa.constants.ControllerStatus;
import com.privilio.keyboard.sa.constants.GameConstants;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AtKitCloud;

/** Test helper: an initialised SDK and a PriviLioVideoView in an activity, recording the player statuses. */
final class GameSession {
    final Activity activity;
    final PriviLioVideoView view;
    /**
     * Additions and reads are serialised by the wrapper, but iterating it still needs the explicit
     * lock taken in codes().
     */
    final List<JSONObject> statuses = Collections.synchronizedList(new ArrayList<>());

    GameSession() {
        // Set only when absent, so a back-end URL already set in this JVM is kept.
        if (System.getProperty("app.backend.url") == null) {
            System.setProperty("app.backend.url", "http://localhost:9");
        }
        // A non-null callback marks SDK state left by an earlier session; it is freed before init
        // runs again.
        if (AtKit.getCallback() != null) {
            AtKit.free();
        }
        // AtKitSessionTest expects this queue length of 2 to produce queue ranks 2, 1, 0.
        AtKitCloud.queueLength = 2;
        AtKitCloud.clearInputs();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PriviLioManager.getInstance().init(activity.getApplicationContext(), "channel-7", "key-7");
        view = new PriviLioVideoView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setHmcpPlayerListener(new PriviLioPlayerListener() {
            @Override
            public void privilioPlayerStatusCallback(String statusJson) {
                try {
                    statuses.add(new JSONObject(statusJson));
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onPlayerError(int code, String message) {
                // Errors go into the same list with their code under the status key, so codes()
                // and hasStatus() see them like statuses. Map.of throws if the message is null.
                statuses.add(new JSONObject(java.util.Map.of(StatusCallbackUtil.STATUS, code, "error", message)));
            }

            // The input and control callbacks are left empty; the tests look only at statuses.
            @Override
            public void onKeyEvent(int keyCode, boolean down) {
            }

            @Override
            public void refreshUserControlInfo() {
            }

            @Override
            public void onSlideStart(boolean isLeft, float x, float y) {
            }

            @Override
            public void onSlideMove(boolean isLeft, float x, float y) {
            }

            @Override
            public void onSlideEnd(boolean isLeft, float x, float y) {
            }
        });
    }

    /** Starts a game for the user as the app does: user info, then play with the game's bundle. */
    void play(String userId) {
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.userToken = "token-" + userId;
        view.setUserInfo(user);
        Bundle bundle = new Bundle();
        bundle.putString("appName", "demo-game");
        bundle.putInt("priority", 0);
        // The user info is set first, so play sees it together with the bundle's app name and
        // priority.
        view.play(bundle);
    }

    /** Plays until the first frame has arrived. */
    void playToFirstFrame(String userId) {
        play(userId);
        // Statuses recorded before this call count too: a 102 left from an earlier play makes this
        // return at once, so callers clear statuses between plays.
        if (!waitFor(() -> hasStatus(102))) {
            throw new AssertionError("no first frame, statuses: " + statuses);
        }
    }

    List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        synchronized (statuses) {
            for (JSONObject s : statuses) {
                // optInt yields 0 for an entry with no status field.
                codes.add(s.optInt(StatusCallbackUtil.STATUS));
            }
        }
        return codes;
    }

    boolean hasStatus(int code) {
        return codes().contains(code);
    }

    /** Runs the main thread (and its clock) until the condition holds, up to 10 s. */
    static boolean waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, but each pass also moves the looper's clock by 20 ms.
        // Scheduled delays therefore run far faster than real time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait gives up, reporting the condition as
                // unmet.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Stops a running game and frees the SDK, so the next test starts from scratch. */
    void close() {
        if (AtKit.isPlaying) {
            view.stopGame();
            // The results of both waits are ignored. After 10 s, free runs even if the game has
            // not stopped.
            waitFor(() -> !AtKit.isPlaying);
        }
        // Waits until stopGameStatus leaves StopGameIng, so free does not run in the middle of a
        // stop that is still going.
        waitFor(() -> AtKit.stopGameStatus != com.media.atkit.enums.StopGameStatus.StopGameIng);
        AtKit.free();
        // controllerStatus is static and outlives the session, so it is put back to Normal for the
        // next test.
        GameConstants.controllerStatus = ControllerStatus.Normal;
    }
}
