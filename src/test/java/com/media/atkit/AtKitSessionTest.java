/*
 * Robolectric tests that drive an atkit cloud session through GameSession and check the player
 * status codes it records, in order. setUp builds a fresh GameSession, which initialises
 * PriviLioManager and mounts a video view. tearDown closes it, so a running game is stopped and
 * the SDK freed before the next test. Queue length and inputs are static fields of AtKitCloud, and
 * GameSession resets them for each test.
 */
package com.media.atkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.media.atkit.rtc.widgets.RtcSurfaceViewRenderer;
import com.media.sdk.webrtc.VideoFrame;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.AtKitCloud;

/** The cloud session through PriviLioManager and the video view: init, play, leave queue, stop. */
@RunWith(RobolectricTestRunner.class)
public class AtKitSessionTest {
    private GameSession session;

    @Before
    public void setUp() {
        session = new GameSession();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void initReachesTheNativeInitWithTheChannelAndKey() {
        // The channel and key read back are the ones GameSession passed to PriviLioManager.init.
        JSONObject config = AtKitCloud.config();
        assertEquals("channel-7", config.optString(PriviLioManager.CHANNEL_ID));
        assertEquals("key-7", config.optString(PriviLioManager.ACCESS_KEY_ID));
        assertTrue(PriviLioManager.INIT_SUCCESS);
    }

    @Test
    public void playBeforeInitIsRefusedAndStartsNothing() {
        // release undoes the init done in setUp, so play runs without an initialised manager.
        // 2111111 must be the only recorded status, and AtKit.isPlaying must stay false.
        PriviLioManager.getInstance().release();
        session.play("u0");
        assertEquals(List.of(2111111), session.codes());
        assertTrue(!AtKit.isPlaying);
    }

    @Test
    public void playQueuesConnectsAndShowsTheFirstFrameThenRefusesASecondPlay() throws Exception {
        session.playToFirstFrame("u1");
        List<Integer> codes = session.codes();
        int firstQueue = codes.indexOf(13);
        // indexOf gives -1 for a missing code, so firstQueue >= 0 rules out an absent 13. The
        // chain then requires 13 before 2 and 2 before 102. The list of codes is the failure
        // message.
        assertTrue(codes.toString(), firstQueue >= 0 && firstQueue < codes.indexOf(2) && codes.indexOf(2) < codes.indexOf(102));
        List<Integer> ranks = new ArrayList<>();
        for (JSONObject s : session.statuses) {
            if (s.getInt("status") == 13) {
                ranks.add(new JSONObject(s.getString("data")).getInt("ranking"));
            }
        }
        // With queueLength set to 2 by GameSession, the ranking in the data of each status 13
        // counts down 2, 1, 0.
        assertEquals(List.of(2, 1, 0), ranks);

        session.play("u1");
        // A second play while the first game runs must add 2111127 as the newest status.
        assertEquals(2111127, (int) session.codes().get(session.codes().size() - 1));
    }

    @Test
    public void aNewRenderReleasesTheRendererItReplaces() {
        session.playToFirstFrame("u4");
        RtcSurfaceViewRenderer old = (RtcSurfaceViewRenderer) session.view.hmcpVideoViewInterface.getRenderView();
        List<Bitmap> captured = new ArrayList<>();
        // The capture is registered on the old renderer before it is replaced, so a frame
        // delivered afterwards would reach captured.
        old.frameCapture(captured::add);
        session.view.hmcpVideoViewInterface.setRender();
        // released, the replaced renderer hands no frame to a capture still waiting on it
        old.onFrame(new VideoFrame(4, 4));
        assertTrue(captured.isEmpty());
    }

    @Test
    public void leavingTheQueueEndsItAndALaterPlayWorks() {
        // A queue of 1000 keeps the play waiting, so leaveQueue runs while it is still queued.
        AtKitCloud.queueLength = 1000;
        session.play("u2");
        assertTrue(GameSession.waitFor(() -> session.hasStatus(13)));
        session.view.leaveQueue();
        assertTrue(GameSession.waitFor(() -> session.hasStatus(2111122)));
        // No status 2 shows the queue ended without the game connecting.
        assertTrue(!session.hasStatus(2));

        AtKitCloud.queueLength = 0;
        session.playToFirstFrame("u2");
    }

    @Test
    public void stopEndsTheGameAndALaterPlayWorks() {
        session.playToFirstFrame("u3");
        session.view.stopGame();
        assertTrue(session.hasStatus(3));
        assertTrue(GameSession.waitFor(() -> !AtKit.isPlaying));

        // Clearing drops the 102 from the first play; otherwise playToFirstFrame would find it and
        // return at once.
        session.statuses.clear();
        session.playToFirstFrame("u3");
    }
}
