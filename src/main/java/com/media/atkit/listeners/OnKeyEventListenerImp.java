package com.media.atkit.listeners;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.constants.KeyConstants;
import com.media.atkit.key.HmToVirtualKey;
import com.media.atkit.utils.HMInputOpDataUtils;
import com.media.atkit.utils.LogUtils;

/**
 * Key presses of the older key views (round, square and mouse keys). Pad keys ("xbox-*" with a pad button)
 * fold into the held-buttons value, the triggers go as their own op, mouse keys and keyboard keys go as one
 * op each with the press state. Everything is sent through cmdToCloud.
 */
public class OnKeyEventListenerImp implements OnKeyEventListener {
    private final CmdToCloudListener iCmdToCloudListener;

    public OnKeyEventListenerImp(CmdToCloudListener cmdToCloudListener) {
        iCmdToCloudListener = cmdToCloudListener;
    }

    @Override
    public void onButtonPress(KeyInfo keyInfo, Boolean isPress) {
        if (iCmdToCloudListener == null || keyInfo == null) {
            return;
        }
        boolean press = Boolean.TRUE.equals(isPress);
        int keyInputOp = keyInfo.getInputOp();
        String type = keyInfo.getType() == null ? "" : keyInfo.getType();
        HMInputOpData data = new HMInputOpData();
        HMInputOpData.HMOneInputOPData op = new HMInputOpData.HMOneInputOPData();
        op.inputState = press ? HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                : HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
        if (keyInputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.getValue()
                || keyInputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.getValue()) {
            op.inputOp = HMInputOpDataUtils.getInputOp(keyInputOp);
            op.value = press ? 0xff : 0x00;
        } else if (type.startsWith("xbox-") || "gamepad".equals(keyInfo.getMappingType())) {
            op.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
            KeyConstants.stickKeyMaps.put(keyInputOp, press);
            op.value = KeyConstants.calStickValue();
        } else {
            HMInputOpData.HMOneInputOPData_InputOP inputOp = HmToVirtualKey.priviLioToHmcp2(keyInputOp);
            if (inputOp == null) {
                return;
            }
            op.inputOp = inputOp;
            op.value = keyInputOp;
        }
        data.opListArray.add(op);
        LogUtils.d("OnKeyEventListenerImp " + type + (press ? " down: " : " up: ") + data);
        iCmdToCloudListener.cmdToCloud(data);
    }
}
