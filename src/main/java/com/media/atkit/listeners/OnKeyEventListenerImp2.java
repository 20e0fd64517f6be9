/*
 * Converts button events from the virtual keyboard SDK into HMInputOpData batches and hands each
 * batch to a CmdToCloudListener through cmdToCloud2. onButtonPress dispatches on the key's type:
 * buttons, mouse clicks and radial keys. Gamepad buttons go through handleGamepadButton or the
 * gamepad combo branch. Gamepad triggers are sent as their own ops with a full-scale or zero
 * value. Every other gamepad button updates the shared static KeyConstants.stickKeyMaps and is
 * sent as one combined buttons op whose value is recomputed from that map. Keyboard keys are
 * mapped through HmToVirtualKey.priviLioToHmcp2 and carry a down or up state.
 */
package com.media.atkit.listeners;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.callback.OnKeyEventListener;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.constants.KeyConstants;
import com.privilio.keyboard.sa.utils.JsonConvert;
import com.media.atkit.key.HmToVirtualKey;
import com.media.atkit.utils.HMInputOpDataUtils;
import com.media.atkit.utils.LogUtils;

import java.util.List;

/**
 * 控制侧虚拟键盘回调事件
 */
public class OnKeyEventListenerImp2 implements OnKeyEventListener {

    /**
     * Receives every built batch; when null, onButtonPress drops all events.
     */
    private CmdToCloudListener iCmdToCloudListener = null;

    public OnKeyEventListenerImp2(CmdToCloudListener cmdToCloudListener) {
        iCmdToCloudListener = cmdToCloudListener;
    }

    /**
     * 处理手柄按钮的回调方法
     *
     * @param keyInfo 按键信息
     * @param isPress true表示按下，false表示抬起
     */
    private void handleGamepadButton(KeyInfo keyInfo, boolean isPress) {
        // Called only from onButtonPress after its null-listener check, for a single gamepad
        // button. Entries built here carry no input state, so press or release is expressed only
        // by the value.
        int keyInputOp = keyInfo.getInputOp();

        HMInputOpData cloudFormatKeyData = new HMInputOpData();
        HMInputOpData.HMOneInputOPData cloudSdkConvertKeyData = new HMInputOpData.HMOneInputOPData();
        //扳机键单独发送模拟值，其余按键合并为按钮位
        if (keyInputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.getValue()
                || keyInputOp == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.getValue()) {
            cloudSdkConvertKeyData.inputOp = HMInputOpDataUtils.getInputOp(keyInputOp);
            cloudSdkConvertKeyData.value = isPress ? 0xff : 0x00;
        } else {
            cloudSdkConvertKeyData.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
            // The map keeps the pressed state of each gamepad button across calls, so the value
            // sent reflects all buttons recorded as held, not only this one. A release must also
            // be recorded here, or the map keeps the button as pressed.
            KeyConstants.stickKeyMaps.put(keyInputOp, isPress);
            cloudSdkConvertKeyData.value = KeyConstants.calStickValue();
        }
        cloudFormatKeyData.opListArray.add(cloudSdkConvertKeyData);
        LogUtils.d("OnKeyEventListenerImp2 GAMEPAD_BUTTON " + (isPress ? "按下" : "抬起") + " inputOp=" + keyInputOp +": "+ cloudFormatKeyData.toString());
        iCmdToCloudListener.cmdToCloud2(cloudFormatKeyData);
    }

    @Override
    public void onButtonPress(KeyInfo keyInfo, Boolean isPress) {
        if (iCmdToCloudListener == null) {
            return;
        }
        int keyInputOp = keyInfo.getInputOp();
        String keyType = keyInfo.getType();
        HMInputOpData cloudFormatKeyData = new HMInputOpData();
        HMInputOpData.HMOneInputOPData cloudSdkConvertKeyData = new HMInputOpData.HMOneInputOPData();
        // This state is used only by the single-key, mouse-click and radial paths; the combo and
        // gamepad paths build their own entries.
        cloudSdkConvertKeyData.inputState = isPress ? HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown : HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
        // A null key type would make this String switch throw NullPointerException, and unknown
        // types send nothing.
        switch (keyType) {
            case "button":
                List<String> keyCodeList = keyInfo.getKeyCodes();
                // More than one key code means a combo, and all its ops go into one batch so they
                // reach the cloud together.
                if (keyCodeList != null && keyCodeList.size() > 1) {
                    if ("gamepad".equals(keyInfo.getMappingType())) {
                        boolean hasStickOp = false; // 标志组合键中是否包含 button stick
                        // Each trigger in the combo gets its own analog op, 0xff on press and 0x00
                        // on release. Any other code updates the shared button map, and a single
                        // buttons op is added after the loop only if such a code was seen. For
                        // example, a combo of one trigger and one other button yields two ops.
                        for (String keyStr : keyCodeList) {
                            int inputOpCode = JsonConvert.convertKeyCodeToInputOp(keyStr);
                            if (inputOpCode == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger.getValue()
                                    || inputOpCode == HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger.getValue()) {
                                HMInputOpData.HMOneInputOPData comboKeyDataGamepad = new HMInputOpData.HMOneInputOPData();
                                comboKeyDataGamepad.inputOp = HMInputOpDataUtils.getInputOp(inputOpCode);
                                comboKeyDataGamepad.value = isPress ? 0xff : 0x00;
                                cloudFormatKeyData.opListArray.add(comboKeyDataGamepad);
                            } else {
                                hasStickOp = true;
                                KeyConstants.stickKeyMaps.put(inputOpCode, isPress);
                            }
                        }
                        if (hasStickOp) {
                            HMInputOpData.HMOneInputOPData comboKeyDataGamepadStick = new HMInputOpData.HMOneInputOPData();
                            comboKeyDataGamepadStick.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
                            comboKeyDataGamepadStick.value = KeyConstants.calStickValue();
                            cloudFormatKeyData.opListArray.add(comboKeyDataGamepadStick);
                        }
                        LogUtils.d("OnKeyEventListenerImp2 手柄组合键 " + (isPress ? "按下" : "抬起") + ": " + cloudFormatKeyData.toString());
                        iCmdToCloudListener.cmdToCloud2(cloudFormatKeyData);
                        return;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    // 如果是组合键
                    for (String keyStr : keyCodeList) {
                        // Codes that priviLioToHmcp2 cannot map are skipped, and if none map, an
                        // empty batch is still sent. The value is the SDK key code itself.
                        int priviLioKeyCode = JsonConvert.convertKeyCodeToInputOp(keyStr);
                        HMInputOpData.HMOneInputOPData_InputOP inputOp = HmToVirtualKey.priviLioToHmcp2(priviLioKeyCode);
                        if (inputOp != null) {
                            HMInputOpData.HMOneInputOPData comboKeyData = new HMInputOpData.HMOneInputOPData();
                            comboKeyData.inputState = isPress ? HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown : HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
                            comboKeyData.inputOp = inputOp;
                            comboKeyData.value = priviLioKeyCode;
                            cloudFormatKeyData.opListArray.add(comboKeyData);
                            stringBuilder.append(keyStr).append("(").append(priviLioKeyCode).append(")+");
                        }
                    }
                    LogUtils.d("OnKeyEventListenerImp2 键盘组合键 " + (isPress ? "按下" : "抬起") + ": " + stringBuilder.toString());
                    iCmdToCloudListener.cmdToCloud2(cloudFormatKeyData);
                    return;
                }
                // A single gamepad key goes to handleGamepadButton before any keyboard mapping is
                // tried.
                if ("gamepad".equals(keyInfo.getMappingType())) {
                    handleGamepadButton(keyInfo, isPress);
                    return;
                }
                // A single keyboard key with no mapping is dropped without sending.
                HMInputOpData.HMOneInputOPData_InputOP hmInputOp = HmToVirtualKey.priviLioToHmcp2(keyInputOp);
                if (hmInputOp == null) {
                    break;
                }
                cloudSdkConvertKeyData.inputOp = hmInputOp;
                cloudSdkConvertKeyData.value = keyInputOp;
                // For input op 515 only presses are sent, and a release stops here. On press the
                // value becomes 1 when getMouseButton is "up" and -1 when it is "down"; otherwise
                // it stays keyInputOp.
                if (keyInputOp == 515) {
                    if (!isPress) {
                        break;
                    }
                    String rightMouseBtnDirect = keyInfo.getMouseButton();
                    if ("up".equals(rightMouseBtnDirect)) {
                        cloudSdkConvertKeyData.value = 1;
                    } else if ("down".equals(rightMouseBtnDirect)) {
                        cloudSdkConvertKeyData.value = -1;
                    }
                }
                cloudFormatKeyData.opListArray.add(cloudSdkConvertKeyData);
                LogUtils.d("OnKeyEventListenerImp2 KEY_BUTTON " + (isPress ? "按下" : "抬起") + ": " + cloudFormatKeyData.toString());
                iCmdToCloudListener.cmdToCloud2(cloudFormatKeyData);
                break;
            case "mouse_click":
                // Mouse clicks are mapped with HMInputOpDataUtils.getInputOp, not priviLioToHmcp2,
                // and an unmapped op sends nothing.
                cloudSdkConvertKeyData.inputOp = HMInputOpDataUtils.getInputOp(keyInputOp);
                if (cloudSdkConvertKeyData.inputOp == null) {
                    break;
                }
                // The same 515 rule applies as for buttons, except that without an up or down
                // direction the value is left unset here.
                if (keyInputOp == 515) {
                    if (!isPress) {
                        break;
                    }
                    String rightMouseBtnDirect = keyInfo.getMouseButton();
                    if ("up".equals(rightMouseBtnDirect)) {
                        cloudSdkConvertKeyData.value = 1;
                    } else if ("down".equals(rightMouseBtnDirect)) {
                        cloudSdkConvertKeyData.value = -1;
                    }
                }
                cloudFormatKeyData.opListArray.add(cloudSdkConvertKeyData);
                LogUtils.d("OnKeyEventListenerImp2 KEY_MOUSE_CLICK " + (isPress ? "按下" : "抬起") + ": " + cloudFormatKeyData.toString());
                iCmdToCloudListener.cmdToCloud2(cloudFormatKeyData);
                break;
            case "radial":
                HMInputOpData.HMOneInputOPData_InputOP radialInputOpEnum = HmToVirtualKey.priviLioToHmcp2(keyInputOp);
                // This is logged before the null check, so unmapped radial keys still appear in
                // the log before they are dropped.
                LogUtils.d("OnKeyEventListenerImp2 KEY_RADIAL  keyInputOp:" + keyInputOp +", radialInputOpEnum: " + radialInputOpEnum);
                if (radialInputOpEnum == null) {
                    break;
                }
                cloudSdkConvertKeyData.inputOp = radialInputOpEnum;
                // value carries the SDK input op, as in the single-button path.
                cloudSdkConvertKeyData.value = keyInputOp;
                cloudFormatKeyData.opListArray.add(cloudSdkConvertKeyData);
                LogUtils.d("OnKeyEventListenerImp2 KEY_RADIAL " + (isPress ? "按下" : "抬起") + ": " + cloudFormatKeyData.toString());
                iCmdToCloudListener.cmdToCloud2(cloudFormatKeyData);
                break;
            default:
                break;
        }
    }

}
