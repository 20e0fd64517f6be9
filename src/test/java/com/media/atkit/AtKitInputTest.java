package com.media.atkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.media.atkit.beans.VirtualOperateType;
import com.privilio.keyboard.sa.edit.KeyboardEditActivity;
import com.privilio.keyboard.sa.widget.DpadViewAt;
import com.privilio.keyboard.sa.widget.KeyViewAt;
import com.privilio.keyboard.sa.widget.RockerView;
import com.privilio.keyboard.sa.widget.RockerViewAt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.AtKitCloud;

/** Input reaching the cloud from the overlays, the full keyboard and a pad; and the layout editor. */
@RunWith(RobolectricTestRunner.class)
public class AtKitInputTest {
    /** One keyboard key "W" at 10vw/50vh. */
    private static final String KEYBOARD = "{\"controlSets\":{\"default\":[{\"type\":\"button\",\"label\":\"W\","
            + "\"position\":{\"anchor\":\"top-left\",\"left\":\"10vw\",\"top\":\"50vh\"},\"size\":{\"width\":\"8vw\",\"aspectRatio\":\"1/1\"},"
            + "\"mapping\":{\"type\":\"keyboard\",\"target\":{\"code\":\"KeyW\"}}}]}}";
    /**
     * The second value of a "keyboard" input is compared with these codes; the tests expect 0 as
     * the first value after a press and 1 after a release.
     */
    private static final int KEY_W = 0x16;
    private static final int KEY_Q = 0x10;
    private static final int KEY_ALT = 0x5c;

    /**
     * Replaced before every test, so inputs and statuses recorded by one test are never read by
     * the next.
     */
    private GameSession session;

    @Before
    public void setUp() {
        session = new GameSession();
        session.playToFirstFrame("player-1");
    }

    @After
    public void tearDown() {
        // JUnit runs this after each test whether it passed or failed.
        session.close();
    }

    /**
     * Depth-first pre-order walk: the root is tested before its children, and children are tested
     * in index order, so the first match in that order wins; null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type, Predicate<T> match) {
        if (type.isInstance(root) && match.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls until a match has a nonzero width, because the tests touch at coordinates taken from
     * the laid-out size. The list carries the result out of the lambda, which cannot assign a
     * local; an empty list after waiting fails with the type's name.
     */
    private static <T extends View> T await(View root, Class<T> type, Predicate<T> match) {
        List<T> found = new ArrayList<>();
        GameSession.waitFor(() -> {
            T v = find(root, type, match);
            if (v != null && v.getWidth() > 0) {
                found.add(v);
                return true;
            }
            return false;
        });
        assertTrue("no " + type.getSimpleName() + " shown", !found.isEmpty());
        return found.get(0);
    }

    /**
     * Down and event time are both now and meta state is 0; the event is recycled after dispatch
     * because obtain takes it from a shared pool.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Order is ignored, so a true answer for a press and one for a release does not show the press
     * came first.
     */
    private static boolean received(String kind, Predicate<int[]> values) {
        for (AtKitCloud.Input input : AtKitCloud.inputs()) {
            if (input.kind.equals(kind) && values.test(input.values)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aKeyOfTheKeyboardOverlaySendsItsCode() {
        // The one-key layout gives a single KeyViewAt, and 5,5 falls inside it.
        session.view.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD, KEYBOARD);
        KeyViewAt key = await(session.view, KeyViewAt.class, k -> true);
        touch(key, MotionEvent.ACTION_DOWN, 5, 5);
        touch(key, MotionEvent.ACTION_UP, 5, 5);
        assertTrue(AtKitCloud.inputs().toString(), received("keyboard", v -> v[0] == 0 && v[1] == KEY_W));
        assertTrue(received("keyboard", v -> v[0] == 1 && v[1] == KEY_W));
    }

    @Test
    public void aKeyboardConfigWithoutKeysIsReportedWithTheSdkMessage() throws Exception {
        // The status is read straight after the call with no wait, so it must be recorded before
        // setVirtualDeviceType returns.
        session.view.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD, "no layout");
        JSONObject last = session.statuses.get(session.statuses.size() - 1);
        assertEquals(2111112, last.getInt("status"));
        assertEquals("虚拟键盘配置无效", last.getString("data"));
    }

    @Test
    public void movingTheLeftStickOfTheGamepadOverlaySendsThePadState() {
        session.view.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX);
        // Both subclasses are excluded so only a plain RockerView matches; with several, the first
        // in pre-order is used.
        RockerView stick = await(session.view, RockerView.class, r -> !(r instanceof RockerViewAt || r instanceof DpadViewAt));
        float cx = stick.getWidth() / 2f;
        float cy = stick.getHeight() / 2f;
        // Down at the centre, then a move to the right edge at the same height, gives a push along
        // x only.
        touch(stick, MotionEvent.ACTION_DOWN, cx, cy);
        touch(stick, MotionEvent.ACTION_MOVE, stick.getWidth(), cy);
        // left thumb packs y<<16 | x: full right is x 32767, y 0
        assertTrue(AtKitCloud.inputs().toString(), received("gamepad", v -> v[3] == 32767));
    }

    @Test
    public void theFullKeyboardSendsTheKeyPressed() {
        session.view.setFullKeyboardState(true);
        // The full keyboard appears as a dialog, so the key is searched in the dialog window's
        // decor view, not in the session view.
        GameSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView q = find(dialog.getWindow().getDecorView(), TextView.class, t -> "Q".contentEquals(t.getText()));
        assertNotNull(q);
        touch(q, MotionEvent.ACTION_DOWN, 1, 1);
        touch(q, MotionEvent.ACTION_UP, 1, 1);
        assertTrue(AtKitCloud.inputs().toString(), received("keyboard", v -> v[0] == 0 && v[1] == KEY_Q));
        assertTrue(received("keyboard", v -> v[0] == 1 && v[1] == KEY_Q));
    }

    /** The left stick of pad [deviceId] pushed fully right. */
    private static MotionEvent stickRight(int deviceId) {
        // One pointer with id 0 and the X axis at 1, Y at 0. After the coordinates come meta state
        // 0, button state 0, precisions of 1, the device id, edge flags 0, the joystick source and
        // flags 0.
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_X, 1f);
        coords.setAxisValue(MotionEvent.AXIS_Y, 0f);
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, deviceId, 0, InputDevice.SOURCE_JOYSTICK, 0);
    }

    @Test
    public void aPhysicalPadStickGoesThroughTheControllerHandler() {
        View streamView = (View) session.view.hmcpVideoViewInterface;
        // The event goes straight to the stream view's generic motion path with no overlay in
        // between; the sixth recorded value must carry device id 7.
        assertTrue(streamView.dispatchGenericMotionEvent(stickRight(7)));
        assertTrue(AtKitCloud.inputs().toString(), received("gamepad", v -> v[3] == 0x7FFE && v[5] == 7));
    }

    @Test
    public void aPadWithButtonTriggersKeepsL2HeldWhileItsStickMoves() {
        // Joystick ranges of -1 to 1 on X and Y, attached to both events through ShadowInputEvent
        // so that getDevice on each returns this pad.
        InputDevice pad = InputDeviceBuilder.newBuilder().setId(8).setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK)
                .addMotionRange(MotionEvent.AXIS_X, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0f, 0f, 0f)
                .addMotionRange(MotionEvent.AXIS_Y, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0f, 0f, 0f).build();
        long now = SystemClock.uptimeMillis();
        KeyEvent l2 = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L2, 0, 0, 8, 0, 0, InputDevice.SOURCE_GAMEPAD);
        MotionEvent stick = stickRight(8);
        ((ShadowInputEvent) Shadow.extract(l2)).setDevice(pad);
        ((ShadowInputEvent) Shadow.extract(stick)).setDevice(pad);
        View streamView = (View) session.view.hmcpVideoViewInterface;
        // L2 goes down before the stick moves, and only the last recorded input is checked, so
        // that input must carry the held trigger with the stick value.
        streamView.onKeyDown(KeyEvent.KEYCODE_BUTTON_L2, l2);
        streamView.dispatchGenericMotionEvent(stick);
        List<AtKitCloud.Input> inputs = AtKitCloud.inputs();
        int[] last = inputs.get(inputs.size() - 1).values;
        assertEquals(inputs.toString(), 0x7FFE, last[3]);
        assertEquals(0xFF, last[1]);
    }

    @Test
    public void theLeftAltOfAKeyboardIsSentAsAlt() {
        View streamView = (View) session.view.hmcpVideoViewInterface;
        // The two-argument KeyEvent sets only action and key code, with no device or source
        // attached.
        streamView.onKeyDown(KeyEvent.KEYCODE_ALT_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ALT_LEFT));
        assertTrue(AtKitCloud.inputs().toString(), received("keyboard", v -> v[0] == 0 && v[1] == KEY_ALT));
    }

    @Test
    public void theLayoutEditorHandsTheMovedKeyToOnSaved() {
        List<String> saved = new ArrayList<>();
        // The callback joins type and JSON, so a saved entry begins with the digit of the type
        // passed here, 2.
        session.view.openKeyboardEditor(KEYBOARD, 2, (json, type) -> saved.add(type + json));
        // The editor is started through an intent, not shown, so the test builds it from that
        // intent; setup takes it through create, start and resume.
        Intent intent = shadowOf(session.activity).getNextStartedActivity();
        assertEquals(KeyboardEditActivity.class.getName(), intent.getComponent().getClassName());
        KeyboardEditActivity editor = Robolectric.buildActivity(KeyboardEditActivity.class, intent).setup().get();
        // Waiting for a positive x means the key has been placed from its layout position.
        KeyViewAt key = await(editor.getWindow().getDecorView(), KeyViewAt.class, k -> k.getX() > 0);

        // A 60-pixel drag to the right within the key; starting from 10vw, the saved left must
        // come out above 15vw.
        touch(key, MotionEvent.ACTION_DOWN, 5, 5);
        touch(key, MotionEvent.ACTION_MOVE, 65, 5);
        touch(key, MotionEvent.ACTION_UP, 65, 5);
        editor.findViewById(R.id.at_btn_save).performClick();

        assertEquals(1, saved.size());
        assertTrue(saved.get(0).startsWith("2"));
        // substring(1) drops the one-digit type prefix before the JSON is parsed.
        JsonObject item = JsonParser.parseString(saved.get(0).substring(1)).getAsJsonObject()
                .getAsJsonObject("controlSets").getAsJsonArray("default").get(0).getAsJsonObject();
        float left = Float.parseFloat(item.getAsJsonObject("position").get("left").getAsString().replace("vw", ""));
        assertTrue("left " + left, left > 15f);
        assertTrue(editor.isFinishing());
    }
}
