/*
 * Turns overlay stick and direction-pad callbacks into input packets and sends each one through
 * cmdToCloud. onRockerDirection first reduces the direction to four bits. Keyboard sticks turn
 * those bits into four key ops, and any other stick type turns them into the pad's direction
 * buttons. Those buttons are kept in the static KeyConstants.stickKeyMaps, which
 * OnKeyEventListenerImp and OnRockerOperationListenerImp2 also write. The static helpers here are
 * reused by OnRockerOperationListenerImp2, so changing them changes both listeners.
 */
package com.media.atkit.listeners;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnRockerOperationListener;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.constants.HMInputOpData.HMOneInputOPData_InputOP;
import com.privilio.keyboard.sa.constants.KeyConstants;
import com.privilio.keyboard.sa.model.Direction;

/**
 * Sticks and direction pads of the overlay. The keyboard sticks send W/A/S/D ("kb-rock-letter") or the arrow
 * keys ("kb-rock-arrow"): every packet names all four keys, those of the direction down and the rest up.
 * Other direction controls set the pad's direction buttons. The pad sticks send their thumb axes, scaled to
 * -32767..32767 with up positive.
 */
public class OnRockerOperationListenerImp implements OnRockerOperationListener {
    /**
     * Each direction has its own bit, so diagonals combine; for example, up-left is 0x1 | 0x4 = 5.
     * padDirection also uses these values as keys in stickKeyMaps.
     */
    static final int PAD_UP = 0x1;
    static final int PAD_DOWN = 0x2;
    static final int PAD_LEFT = 0x4;
    static final int PAD_RIGHT = 0x8;

    /**
     * Every packet goes to this target; when it is null, every callback returns without sending
     * anything.
     */
    private final CmdToCloudListener iCmdToCloudListener;

    public OnRockerOperationListenerImp(CmdToCloudListener cmdToCloudListener) {
        iCmdToCloudListener = cmdToCloudListener;
    }

    /** The direction as pad direction bits. */
    static int directionBits(Direction direction) {
        // A null or unlisted direction yields 0, so every key and direction button is sent as
        // released.
        if (direction == null) {
            return 0;
        }
        switch (direction) {
            case DIRECTION_UP: return PAD_UP;
            case DIRECTION_DOWN: return PAD_DOWN;
            case DIRECTION_LEFT: return PAD_LEFT;
            case DIRECTION_RIGHT: return PAD_RIGHT;
            case DIRECTION_UP_LEFT: return PAD_UP | PAD_LEFT;
            case DIRECTION_UP_RIGHT: return PAD_UP | PAD_RIGHT;
            case DIRECTION_DOWN_LEFT: return PAD_DOWN | PAD_LEFT;
            case DIRECTION_DOWN_RIGHT: return PAD_DOWN | PAD_RIGHT;
            default: return 0;
        }
    }

    static void addKey(HMInputOpData data, HMOneInputOPData_InputOP op, boolean down) {
        HMInputOpData.HMOneInputOPData one = new HMInputOpData.HMOneInputOPData();
        one.inputOp = op;
        // For key ops, the value is the op's own code.
        one.value = op.getValue();
        one.inputState = down ? HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                : HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
        data.opListArray.add(one);
    }

    /** The pad's direction buttons set to the direction, the other held buttons kept. */
    static HMInputOpData.HMOneInputOPData padDirection(int bits) {
        // All four bits are written on every call, so a direction that is no longer held gets
        // cleared instead of staying pressed.
        for (int bit : new int[]{PAD_UP, PAD_DOWN, PAD_LEFT, PAD_RIGHT}) {
            KeyConstants.stickKeyMaps.put(bit, (bits & bit) != 0);
        }
        HMInputOpData.HMOneInputOPData one = new HMInputOpData.HMOneInputOPData();
        one.inputOp = HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
        // stickKeyMaps is static and is also written by OnKeyEventListenerImp and
        // OnRockerOperationListenerImp2, so this value reflects their writes as well.
        one.value = KeyConstants.calStickValue();
        return one;
    }

    @Override
    public void onRockerDirection(KeyInfo keyInfo, Direction direction) {
        if (iCmdToCloudListener == null || keyInfo == null) {
            return;
        }
        int bits = directionBits(direction);
        HMInputOpData data = new HMInputOpData();
        // Each keyboard branch always sends all four keys, so a key that drops out of the
        // direction gets an explicit up; for example, UP_LEFT (5) gives W down, S up, A down and D
        // up.
        if ("kb-rock-letter".equals(keyInfo.getType())) {
            addKey(data, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW, (bits & PAD_UP) != 0);
            addKey(data, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS, (bits & PAD_DOWN) != 0);
            addKey(data, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA, (bits & PAD_LEFT) != 0);
            addKey(data, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD, (bits & PAD_RIGHT) != 0);
        } else if ("kb-rock-arrow".equals(keyInfo.getType())) {
            addKey(data, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp, (bits & PAD_UP) != 0);
            addKey(data, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown, (bits & PAD_DOWN) != 0);
            addKey(data, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft, (bits & PAD_LEFT) != 0);
            addKey(data, HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight, (bits & PAD_RIGHT) != 0);
        } else {
            // Any type other than the two keyboard sticks becomes a single buttons op.
            data.opListArray.add(padDirection(bits));
        }
        iCmdToCloudListener.cmdToCloud(data);
    }

    @Override
    public void onRockerMove(KeyInfo keyInfo, float x, float y) {
        if (iCmdToCloudListener == null || keyInfo == null) {
            return;
        }
        // Only "xbox-rock-rt" drives the right stick; every other type, including keyboard sticks,
        // moves the left stick.
        boolean right = "xbox-rock-rt".equals(keyInfo.getType());
        HMInputOpData data = new HMInputOpData();
        HMInputOpData.HMOneInputOPData ox = new HMInputOpData.HMOneInputOPData();
        ox.inputOp = right ? HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRx
                : HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLx;
        // x is clamped to -1..1 and then scaled; for example, 0.5 gives round(16383.5) = 16384,
        // and 1.5 is clamped to 1, giving 32767.
        ox.value = Math.round(Math.max(-1f, Math.min(1f, x)) * 32767);
        HMInputOpData.HMOneInputOPData oy = new HMInputOpData.HMOneInputOPData();
        oy.inputOp = right ? HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRy
                : HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLy;
        // y is negated so that up counts as positive; for example, y = -1 gives 32767 and y = 0.25
        // gives round(-8191.75) = -8192.
        oy.value = Math.round(-Math.max(-1f, Math.min(1f, y)) * 32767);
        data.opListArray.add(ox);
        data.opListArray.add(oy);
        iCmdToCloudListener.cmdToCloud(data);
    }
}
