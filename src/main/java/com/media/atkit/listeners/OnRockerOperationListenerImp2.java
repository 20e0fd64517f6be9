/*
 * Turns stick callbacks of mapped sticks into packets sent through cmdToCloud2. It reuses the
 * direction bits, key-op builder and pad-button helper of OnRockerOperationListenerImp. The
 * mapping type chooses the output: pad buttons written into the shared stickKeyMaps, or one key op
 * per mapped direction.
 */
package com.media.atkit.listeners;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnRockerOperationListener;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.model.Direction;
import com.media.atkit.key.HmToVirtualKey;

import java.util.Map;

/**
 * Sticks of the newer layouts ("joystick" with per-direction mappings). A keyboard-mapped stick sends the
 * mapped key of every direction, down for those the stick points to and up for the rest; a pad-mapped stick
 * sets the mapped pad buttons. A stick without mappings acts as the pad's left stick. Sent through cmdToCloud2.
 */
public class OnRockerOperationListenerImp2 implements OnRockerOperationListener {
    /**
     * DIRECTIONS and BITS are parallel arrays: index i pairs a mapping key with its direction bit,
     * so the two orders must match.
     */
    private static final String[] DIRECTIONS = {"up", "down", "left", "right"};
    private static final int[] BITS = {OnRockerOperationListenerImp.PAD_UP, OnRockerOperationListenerImp.PAD_DOWN,
            OnRockerOperationListenerImp.PAD_LEFT, OnRockerOperationListenerImp.PAD_RIGHT};

    private final CmdToCloudListener iCmdToCloudListener;

    public OnRockerOperationListenerImp2(CmdToCloudListener cmdToCloudListener) {
        iCmdToCloudListener = cmdToCloudListener;
    }

    @Override
    public void onRockerDirection(KeyInfo keyInfo, Direction direction) {
        if (iCmdToCloudListener == null || keyInfo == null) {
            return;
        }
        int bits = OnRockerOperationListenerImp.directionBits(direction);
        Map<String, Integer> mappings = keyInfo.getDirectionMappings();
        HMInputOpData data = new HMInputOpData();
        // Without mappings, the direction sets the pad's direction buttons, as in
        // OnRockerOperationListenerImp.
        if (mappings == null || mappings.isEmpty()) {
            data.opListArray.add(OnRockerOperationListenerImp.padDirection(bits));
        } else if ("gamepad".equals(keyInfo.getMappingType())) {
            for (int i = 0; i < DIRECTIONS.length; i++) {
                Integer button = mappings.get(DIRECTIONS[i]);
                // Missing or non-positive button codes are skipped, so their held state in
                // stickKeyMaps is left as it was.
                if (button != null && button > 0) {
                    // The keys here are the mapped button codes, while padDirection keys the same
                    // map by the PAD_* bits.
                    com.privilio.keyboard.sa.constants.KeyConstants.stickKeyMaps.put(button, (bits & BITS[i]) != 0);
                }
            }
            HMInputOpData.HMOneInputOPData one = new HMInputOpData.HMOneInputOPData();
            one.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
            one.value = com.privilio.keyboard.sa.constants.KeyConstants.calStickValue();
            data.opListArray.add(one);
        } else {
            for (int i = 0; i < DIRECTIONS.length; i++) {
                Integer code = mappings.get(DIRECTIONS[i]);
                // Codes with no conversion are skipped, so the packet may end up with no ops.
                HMInputOpData.HMOneInputOPData_InputOP op = code == null ? null : HmToVirtualKey.priviLioToHmcp2(code);
                if (op != null) {
                    OnRockerOperationListenerImp.addKey(data, op, (bits & BITS[i]) != 0);
                }
            }
        }
        // Only the keyboard branch can leave the packet empty, because padDirection and the
        // gamepad branch always add one op; an empty packet is not sent.
        if (!data.opListArray.isEmpty()) {
            iCmdToCloudListener.cmdToCloud2(data);
        }
    }

    @Override
    public void onRockerMove(KeyInfo keyInfo, float x, float y) {
        if (iCmdToCloudListener == null || keyInfo == null) {
            return;
        }
        HMInputOpData data = new HMInputOpData();
        HMInputOpData.HMOneInputOPData ox = new HMInputOpData.HMOneInputOPData();
        // The key type is not consulted here: movement always goes to the left stick, with the
        // same clamping and y negation as OnRockerOperationListenerImp.
        ox.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLx;
        ox.value = Math.round(Math.max(-1f, Math.min(1f, x)) * 32767);
        HMInputOpData.HMOneInputOPData oy = new HMInputOpData.HMOneInputOPData();
        oy.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLy;
        oy.value = Math.round(-Math.max(-1f, Math.min(1f, y)) * 32767);
        data.opListArray.add(ox);
        data.opListArray.add(oy);
        iCmdToCloudListener.cmdToCloud2(data);
    }
}
