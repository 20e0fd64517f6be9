/*
 * Converts on-screen control layouts between a JSON form and KeyInfo objects, in both directions.
 * parseControlItem turns one JSON control into a KeyInfo. It converts vw, vh, % and px strings to
 * pixels through parseSizeValue, reads mappings through parseMapping or parseMappings, and
 * resolves key names to integer codes with convertKeyCodeToInputOp; it recurses into containerArr
 * and buttons and keeps the JsonObject on the KeyInfo. After edits, writeBackToSourceJson updates
 * that kept object in place, while buildNewControlJson builds a new object for a KeyInfo. Pixels
 * on a KeyInfo only match the JSON percentages for the screen width and height they were converted
 * with.
 */
package com.privilio.keyboard.sa.utils;

import android.util.Log;

import com.privilio.keyboard.sa.KeyInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every member is static and no state is kept between calls.
 */
public class JsonConvert {
    /**
     * 构建标准 JSON 对象，输出英文字段名。
     */
    public static JsonObject buildNewControlJson(KeyInfo keyInfo, int screenWidth, int screenHeight) {
        // Builds the output from scratch rather than editing a stored object, so anything it does
        // not copy, such as a height or the imageUp, imageDown, imageLeft and imageRight paths, is
        // not written.
        JsonObject json = new JsonObject();

        String type = keyInfo.getType();
        // Any type other than the four listed is written as "button". That includes gamepad_dpad
        // and the xbox-rock types that parseControlItem makes from gamepad_stick.
        String newType = "button";
        if ("radial".equals(type)) {
            newType = "radial";
        } else if ("kb-container".equals(type)) {
            newType = "kb-container";
        } else if ("joystick".equals(type)) {
            newType = "joystick";
        } else if ("mouse_click".equals(type)) {
            newType = "mouse_click";
        }
        json.addProperty("type", newType);

        // A null text omits the label but an empty text is still written as ""; the two tips
        // fields are skipped when empty as well as when null.
        if (keyInfo.getText() != null) json.addProperty("label", keyInfo.getText());
        if (keyInfo.getLabelTips() != null && !keyInfo.getLabelTips().isEmpty()) {
            json.addProperty("labelTips", keyInfo.getLabelTips());
        }
        if (keyInfo.getLabelTipsBR() != null && !keyInfo.getLabelTipsBR().isEmpty()) {
            json.addProperty("labelTipsBR", keyInfo.getLabelTipsBR());
        }

        JsonObject posObj = new JsonObject();
        posObj.addProperty("anchor", "top-left");
        // Pixels become percentages of the screen: left 540 on a 1080 wide screen gives 50.000vw.
        // Locale.US keeps a dot as decimal separator on any device, so Float.parseFloat in
        // parseSizeValue can read it back. The division is in float, so a zero screen size gives
        // Infinity or NaN rather than an exception.
        float leftVw = keyInfo.getLeft() * 100f / screenWidth;
        float topVh = keyInfo.getTop() * 100f / screenHeight;
        posObj.addProperty("left", String.format(Locale.US, "%.3fvw", leftVw));
        posObj.addProperty("top", String.format(Locale.US, "%.3fvh", topVh));
        json.add("position", posObj);

        JsonObject sizeObj = new JsonObject();
        // rawWidth is the unscaled width parseControlItem stored. Using it keeps scale, written
        // separately in style, from being applied twice when the JSON is parsed again; it falls
        // back to width when rawWidth is 0 or less.
        int w = keyInfo.getRawWidth() > 0 ? keyInfo.getRawWidth() : keyInfo.getWidth();
        float widthVw = w * 100f / screenWidth;
        sizeObj.addProperty("width", String.format(Locale.US, "%.3fvw", widthVw));
        // The aspect ratio is always 1/1, so on the next parse height is derived as equal to
        // width.
        sizeObj.addProperty("aspectRatio", "1/1");
        json.add("size", sizeObj);

        JsonObject styleObj = new JsonObject();
        // Opacity is held as a whole percentage, so 85 becomes 0.85.
        styleObj.addProperty("opacity", keyInfo.getOpacity() / 100f);
        styleObj.addProperty("showLabel", true);
        // scale, expandRadius and longPressDelay are written only when they differ exactly from
        // 1.0, 1.8 and 300, so these keys are absent at those values.
        if (keyInfo.getScale() != 1.0f) {
            styleObj.addProperty("scale", keyInfo.getScale());
        }
        if (keyInfo.getCenterLabel() != null) {
            styleObj.addProperty("centerLabel", keyInfo.getCenterLabel());
        }
        if (keyInfo.getExpandRadius() != 1.8f) {
            styleObj.addProperty("expandRadius", keyInfo.getExpandRadius());
        }
        if (keyInfo.getLongPressDelay() != 300) {
            styleObj.addProperty("longPressDelay", keyInfo.getLongPressDelay());
        }
        // Each image path is written only when it is non-null and non-empty.
        if (keyInfo.getBackgroundImage() != null && !keyInfo.getBackgroundImage().isEmpty()) {
            styleObj.addProperty("backgroundImage", keyInfo.getBackgroundImage());
        }
        if (keyInfo.getBackgroundImagePressed() != null && !keyInfo.getBackgroundImagePressed().isEmpty()) {
            styleObj.addProperty("backgroundImagePressed", keyInfo.getBackgroundImagePressed());
        }
        if (keyInfo.getForegroundImage() != null && !keyInfo.getForegroundImage().isEmpty()) {
            styleObj.addProperty("foregroundImage", keyInfo.getForegroundImage());
        }
        if (keyInfo.getZoneBackgroundImage() != null && !keyInfo.getZoneBackgroundImage().isEmpty()) {
            styleObj.addProperty("zoneBackgroundImage", keyInfo.getZoneBackgroundImage());
        }
        if (keyInfo.getStickBackgroundImage() != null && !keyInfo.getStickBackgroundImage().isEmpty()) {
            styleObj.addProperty("stickBackgroundImage", keyInfo.getStickBackgroundImage());
        }
        if (keyInfo.getStickBackgroundImageActive() != null && !keyInfo.getStickBackgroundImageActive().isEmpty()) {
            styleObj.addProperty("stickBackgroundImageActive", keyInfo.getStickBackgroundImageActive());
        }
        json.add("style", styleObj);

        // Children of a radial control become a "buttons" array; with no children the key is left
        // out.
        if ("radial".equals(type)) {
            if (keyInfo.getContainerArr() != null && !keyInfo.getContainerArr().isEmpty()) {
                JsonArray buttonsArr = new JsonArray();
                for (KeyInfo sub : keyInfo.getContainerArr()) {
                    // A child that came from JSON reuses the object returned by getSourceJson with
                    // its angle added, so the child's other fields, including its own mapping, are
                    // carried into the output.
                    if (sub.getSourceJson() != null) {
                        JsonObject merged = sub.getSourceJson();
                        merged.addProperty("angle", sub.getAngle());
                        buttonsArr.add(merged);
                    } else {
                        // A child without source JSON gets a minimal entry. Label and description
                        // default to "", and a mapping is added only from a single keyCode, always
                        // with type keyboard; keyCodes lists and mouseButton are not carried.
                        JsonObject btnObj = new JsonObject();
                        btnObj.addProperty("label", sub.getText() != null ? sub.getText() : "");
                        btnObj.addProperty("description", sub.getLabelTips() != null ? sub.getLabelTips() : "");
                        btnObj.addProperty("angle", sub.getAngle());
                        if (sub.getKeyCode() != null) {
                            JsonObject mappingObj = new JsonObject();
                            mappingObj.addProperty("type", "keyboard");
                            JsonObject targetObj = new JsonObject();
                            targetObj.addProperty("code", sub.getKeyCode());
                            mappingObj.add("target", targetObj);
                            btnObj.add("mapping", mappingObj);
                        }
                        buttonsArr.add(btnObj);
                    }
                }
                json.add("buttons", buttonsArr);
            }
        } else if ("joystick".equals(type)) {
            // All joystick directions share one mapping type, the KeyInfo's mappingType or else
            // "keyboard". Gamepad directions go under target.button and all others under
            // target.code, matching how parseMappings reads them back.
            if (keyInfo.getDirectionKeyCodes() != null && !keyInfo.getDirectionKeyCodes().isEmpty()) {
                String defaultMappingType = keyInfo.getMappingType() != null ? keyInfo.getMappingType() : "keyboard";
                JsonObject mappingsObj = new JsonObject();
                Map<String, String> keyCodes = keyInfo.getDirectionKeyCodes();
                // Only these four keys are read, in this order; a direction missing from the map
                // is skipped, so a map holding only "up" writes one entry.
                String[] directions = {"up", "down", "left", "right"};
                for (String dir : directions) {
                    String code = keyCodes.get(dir);
                    if (code != null) {
                        JsonObject dirMapping = new JsonObject();
                        dirMapping.addProperty("type", defaultMappingType);
                        JsonObject targetObj = new JsonObject();
                        if ("gamepad".equals(defaultMappingType)) {
                            targetObj.addProperty("button", code);
                        } else {
                            targetObj.addProperty("code", code);
                        }
                        dirMapping.add("target", targetObj);
                        mappingsObj.add(dir, dirMapping);
                    }
                }
                json.add("mappings", mappingsObj);
            }
        } else if ("kb-container".equals(type)) {
            // kb-container children reuse their source JSON when present; otherwise they are built
            // by recursing into this method with the same screen size.
            if (keyInfo.getContainerArr() != null && !keyInfo.getContainerArr().isEmpty()) {
                JsonArray containerArr = new JsonArray();
                for (KeyInfo subInfo : keyInfo.getContainerArr()) {
                    if (subInfo.getSourceJson() != null) {
                        // The child's JSON is added as it is, so edits to that child reach the
                        // output only if its source JSON was updated first, for example by
                        // writeBackToSourceJson.
                        containerArr.add(subInfo.getSourceJson());
                    } else {
                        containerArr.add(buildNewControlJson(subInfo, screenWidth, screenHeight));
                    }
                }
                json.add("containerArr", containerArr);
            }
        } else {
            // Precedence for plain buttons: more than one code gives a multi-code mapping, then a
            // non-empty mouseButton, then a single keyCode; with none of these no mapping is
            // written. A list of exactly one code does not qualify here and falls through to the
            // later branches.
            List<String> codes = keyInfo.getKeyCodes();
            if (codes != null && codes.size() > 1) {
                JsonObject mappingObj = new JsonObject();
                mappingObj.addProperty("type", keyInfo.getMappingType() != null ? keyInfo.getMappingType() : "keyboard");
                // A click value of 1 means hold. Any other value writes no trigger, which
                // parseControlItem reads back as 0.
                if (keyInfo.getClick() == 1) {
                    mappingObj.addProperty("trigger", "hold");
                }
                JsonObject targetObj = new JsonObject();
                JsonArray codesArr = new JsonArray();
                for (String code : codes) {
                    codesArr.add(code);
                }
                targetObj.add("codes", codesArr);
                mappingObj.add("target", targetObj);
                json.add("mapping", mappingObj);
            } else if (keyInfo.getMouseButton() != null && !keyInfo.getMouseButton().isEmpty()) {
                JsonObject mappingObj = new JsonObject();
                mappingObj.addProperty("type", "mouse");
                if (keyInfo.getClick() == 1) {
                    mappingObj.addProperty("trigger", "hold");
                }
                JsonObject targetObj = new JsonObject();
                String btn = keyInfo.getMouseButton();
                // "up" and "down" are wheel directions, not buttons; parseMapping stores a wheel
                // value in mouseButton too, which is why they are told apart here.
                if ("up".equals(btn) || "down".equals(btn)) {
                    targetObj.addProperty("wheel", btn);
                } else {
                    targetObj.addProperty("button", btn);
                }
                mappingObj.add("target", targetObj);
                json.add("mapping", mappingObj);
            } else if (keyInfo.getKeyCode() != null) {
                JsonObject mappingObj = new JsonObject();
                mappingObj.addProperty("type", keyInfo.getMappingType() != null ? keyInfo.getMappingType() : "keyboard");
                if (keyInfo.getClick() == 1) {
                    mappingObj.addProperty("trigger", "hold");
                }
                JsonObject targetObj = new JsonObject();
                targetObj.addProperty("code", keyInfo.getKeyCode());
                mappingObj.add("target", targetObj);
                json.add("mapping", mappingObj);
            }
        }

        return json;
    }

    /**
     * Maps a key, mouse or gamepad name to the integer code stored as inputOp. The match is exact
     * and case-sensitive: "select" and "Select" are separate cases with different results. Several
     * names share a code, such as Control and Ctrl, Alt and AltLeft, and Kanji and Hanja, and each
     * arrow key has two spellings. A null argument throws NullPointerException, as any switch on a
     * null String does.
     */
    public static int convertKeyCodeToInputOp(String inputOp) {
        switch (inputOp) {
            case "a": return 0x00001000;// A
            case "b": return 0x00002000;// B
            case "x": return 0x00004000;// X
            case "y": return 0x00008000;// Y
            case "dpad_up": return 1;// 上
            case "dpad_down": return 2;// 下
            case "dpad_left": return 4;// 左
            case "dpad_right": return 8;// 右
            case "start": return 16;
            case "rs": return 128; //右摇杆点按
            case "ls": return 64; //左摇杆点按
            case "lb": return 256; //LB
            case "rb": return 512; //RB
            case "lt": return 1025; //LT
            case "rt": return 1026; //RT
            case "MouseLeft": return 0x00000200;// 鼠标左键
            case "MouseRight": return 0x00000202;// 鼠标右键
            case "MouseWheel": return 0x00000203;// 鼠标滚轮
            case "MouseMiddle": return 0x00000201;// 鼠标中键
            case "MouseMove": return 0x00000204;// 鼠标移动
            case "Shift": return 0x5e;
            case "ShiftLeft": return 0x5f;
            case "ShiftRight": return 0x60;
            case "Control": return 0x61;
            case "Ctrl": return 0x61;
            case "ControlLeft": return 0x62; // 左Ctrl
            case "ControlRight": return 0x63; // 右Ctrl
            case "Super": return 0x9c;
            case "SuperLeft": return 0x9d; // 超级键
            case "SuperRight": return 0x9e; // 超级键
            case "MetaLeft": return 0xa3;// 元键
            case "MetaRight": return 0xa4;// 元键
            case "Meta": return 0xa2;
            case "Hyper": return 0x9f;// 超级键
            case "HyperLeft": return 0xa0; // 超级键
            case "HyperRight": return 0xa1; // 超级键
            case "AltRight": return 0x5d;
            case "AltLeft": return 0x5c;
            case "Alt": return 0x5c;
            case "Option": return 0x92;
            case "Command": return 0x9a;
            case "Win": return 0x64;
            case "WinLeft": return 0x65;
            case "WinRight": return 0x66;
            case "Menu": return 0x67;
            case "MenuLeft": return 0x68; // 菜单
            case "MenuRight": return 0x69; // 菜单
            case "Apps": return 0x9b;
            case "Convert": return 0x73; // 转换
            case "Kana": return 0x6c; // 假名
            case "Hangul": return 0x6d; // 韩文
            case "Kanji": return 0x70; // 汉字
            case "Junja": return 0x6e;
            case "BracketLeft": return 0x36;
            case "BracketRight": return 0x37;
            case "Quote": return 0x3c;
            case "QuoteDBL": return 0x3d;
            case "Greater": return 0x40;
            case "Less": return 0x3e;
            case "Colon": return 0x3b;
            case "Equal": return 0x33;
            case "Slash": return 0x43;
            case "Tab": return 0x58;
            case "Enter": return 0x55;
            case "NumpadEnter": return 0x99; // 小键盘回车
            case "Backspace": return 0x57;
            case "Space": return 0x74;
            case "Period": return 0x41;
            case "Question": return 0x42;
            case "Comma": return 0x3f;
            // KeyA to KeyZ run from 0x00 to 0x19 in alphabet order, and Digit0 to Digit9 continue
            // from 0x1a to 0x23.
            case "KeyA": return 0x00;
            case "KeyB": return 0x01;
            case "KeyC": return 0x02;
            case "KeyD": return 0x03;
            case "KeyE": return 0x04;
            case "KeyF": return 0x05;
            case "KeyG": return 0x06;
            case "KeyH": return 0x07;
            case "KeyI": return 0x08;
            case "KeyJ": return 0x09;
            case "KeyK": return 0x0A;
            case "KeyL": return 0x0B;
            case "KeyM": return 0x0C;
            case "KeyN": return 0x0D;
            case "KeyO": return 0x0E;
            case "KeyP": return 0x0F;
            case "KeyQ": return 0x10;
            case "KeyR": return 0x11;
            case "KeyS": return 0x12;
            case "KeyT": return 0x13;
            case "KeyU": return 0x14;
            case "KeyV": return 0x15;
            case "KeyW": return 0x16;
            case "KeyX": return 0x17;
            case "KeyY": return 0x18;
            case "KeyZ": return 0x19;
            case "Digit0": return 0x1a;
            case "Digit1": return 0x1b;
            case "Digit2": return 0x1c;
            case "Digit3": return 0x1d;
            case "Digit4": return 0x1e;
            case "Digit5": return 0x1f;
            case "Digit6": return 0x20;
            case "Digit7": return 0x21;
            case "Digit8": return 0x22;
            case "Digit9": return 0x23;
            case "F1": return 0x49;
            case "F2": return 0x4a;
            case "F3": return 0x4b;
            case "F4": return 0x4c;
            case "F5": return 0x4d;
            case "F6": return 0x4e;
            case "F7": return 0x4f;
            case "F8": return 0x50;
            case "F9": return 0x51;
            case "F10": return 0x52;
            case "F11": return 0x53;
            case "F12": return 0x54;
            case "Exclam": return 0x26; // !
            case "At": return 0x27; // @
            case "NUMBER_SIGN": return 0x28; // #
            case "Dollar": return 0x29; // $
            case "Percent": return 0x2a; // %
            case "AsciiCircum": return 0x2b; // ^
            case "Ampersand": return 0x2c; // &
            case "Asterisk": return 0x2d; // *
            case "ParentLeft": return 0x2e; // (
            case "ParentRight": return 0x2f; // )
            case "Minus": return 0x30;
            case "UnderScore": return 0x31; // _
            case "Semicolon": return 0x3a;
            case "Plus": return 0x32; // +
            case "BraceLeft": return 0x34; // {
            case "BraceRight": return 0x35; // }
            case "Bar": return 0x38; // |
            case "Backslash": return 0x39;
            case "Backquote": return 0x24;
            case "AsciiTiled": return 0x25; // ~
            case "Escape": return 0x72; // escape
            case "Right": case "ArrowRight": return 0x7b;
            case "Left": case "ArrowLeft": return 0x79;
            case "Down": case "ArrowDown": return 0x7c;
            case "Up": case "ArrowUp": return 0x7a;
            case "Home": return 0x78;
            case "PageUp": return 0x94;
            case "Next": return 0x76;
            case "PageDown": return 0x93; // page down
            case "End": return 0x77;
            case "Return": return 0x5a;
            case "Insert": return 0x81;
            case "Delete": return 0x82;
            case "Help": return 0x83;
            case "Clear": return 0x59;
            case "ScrollLock": return 0x95; // scroll lock
            case "CapsLock": return 0x6b; // caps lock
            case "NumLock": return 0x96; // num lock
            case "Pause": return 0x6a; // pause
            case "Cancel": return 0x56;
            case "Shortcut": return 0x91;

            case "CtrlAltDel": return 0xa5;
            case "Print": return 0x7e; // print screen
            case "Hanja": return 0x70;
            case "Final": return 0x6f;
            case "Prior": return 0x75;
            case "select": return 0x20; 
            case "Select": return 0x7d; 
            case "Execute": return 0x7f; 
            case "Snapshot": return 0x80; 
            case "Sleep": return 0x84; 
            case "Multiply": return 0x45; // 乘号键
            case "Add": return 0x46; // 加号键
            case "Separator": return 0x85; // 分隔符
            case "Subtract": return 0x47; // 减号键
            case "Decimal": return 0x48; // 小数点键
            case "Divide": return 0x44; // 除号键
            case "Numpad0": return 0x86; // 小键盘0
            case "Numpad1": return 0x87; // 小键盘1
            case "Numpad2": return 0x88; // 小键盘2
            case "Numpad3": return 0x89; // 小键盘3
            case "Numpad4": return 0x8a; // 小键盘4
            case "Numpad5": return 0x8b; // 小键盘5
            case "Numpad6": return 0x8c; // 小键盘6
            case "Numpad7": return 0x8d; // 小键盘7
            case "Numpad8": return 0x8e; // 小键盘8
            case "Numpad9": return 0x8f; // 小键盘9
            case "Mute": return 0x90; // 静音
            case "VolumeUp": return 0x98; // 音量+
            case "VolumeDown": return 0x97; // 音量-
            case "LockScreen": return 0xa6; // 锁屏
            default:
                // Every code in the table is non-negative, so -1 cannot clash with a real code.
                // Callers store it unchanged as inputOp or in the direction map.
                Log.e("JsonConvert", "未知的键码: " + inputOp);
                return -1;
        }
    }

    /**
     * 解析新格式动作配置:
     * <pre>
     * { "type": "button", "label": "A", "position": {...}, "size": {...}, "style": {...},
     *   "mapping": { "type": "keyboard", "target": { "code": "a" } } }
     * </pre>
     */
    public static KeyInfo parseControlItem(JsonObject wrapperJson, int screenWidth, int screenHeight) {
        // Any exception while reading turns the whole control into null. Examples are a field of
        // the wrong JSON type, an aspectRatio without "/", or a non-numeric ratio part; the child
        // loops below skip such nulls.
        try {
            KeyInfo keyInfo = new KeyInfo();
            // The input object is kept on the KeyInfo so writeBackToSourceJson can later update it
            // in place and buildNewControlJson can reuse it for children.
            keyInfo.setSourceJson(wrapperJson);

            // A missing type, label or tips field becomes "".
            String type = wrapperJson.has("type") ? wrapperJson.get("type").getAsString() : "";
            String label = wrapperJson.has("label") ? wrapperJson.get("label").getAsString() : "";

            String labelTips = wrapperJson.has("labelTips") ? wrapperJson.get("labelTips").getAsString() : "";
            String labelTipsBR = wrapperJson.has("labelTipsBR") ? wrapperJson.get("labelTipsBR").getAsString() : "";

            int width = 0, height = 0;
            if (wrapperJson.has("size")) {
                JsonObject sizeObj = wrapperJson.getAsJsonObject("size");
                // With an aspectRatio only one side is read and the other is derived, and width
                // wins when both are given. For example, width "10vw" on a 1080 screen gives 108,
                // and ratio "2/1" then gives height 54. A ratio of "1/0" makes the ratio infinite
                // and the height 0.
                if (sizeObj.has("aspectRatio")) {
                    String aspectRatioStr = sizeObj.get("aspectRatio").getAsString();
                    String[] ratioParts = aspectRatioStr.split("/");
                    float ratioW = Float.parseFloat(ratioParts[0]);
                    float ratioH = Float.parseFloat(ratioParts[1]);
                    float aspectRatio = ratioW / ratioH;

                    if (sizeObj.has("width")) {
                        width = parseSizeValue(sizeObj.get("width").getAsString(), screenWidth, true);
                        height = (int) (width / aspectRatio);
                    } else if (sizeObj.has("height")) {
                        height = parseSizeValue(sizeObj.get("height").getAsString(), screenHeight, false);
                        width = (int) (height * aspectRatio);
                    }
                } else {
                    if (sizeObj.has("width")) {
                        width = parseSizeValue(sizeObj.get("width").getAsString(), screenWidth, true);
                    }
                    if (sizeObj.has("height")) {
                        height = parseSizeValue(sizeObj.get("height").getAsString(), screenHeight, false);
                    }
                }
            }
            // Width and height are first stored unscaled. rawWidth and rawHeight keep these values
            // after scale is applied below, and both builders write rawWidth back.
            keyInfo.setWidth(width);
            keyInfo.setHeight(height);
            keyInfo.setRawWidth(width);
            keyInfo.setRawHeight(height);

            // Without a position object, left and top are not set here and keep whatever the new
            // KeyInfo holds.
            if (wrapperJson.has("position")) {
                JsonObject posObj = wrapperJson.getAsJsonObject("position");
                // anchor 只读取，位置始终按左上角计算
                if (posObj.has("anchor")) {
                    posObj.get("anchor").getAsString();
                }

                int left = 0, top = 0;
                // left wins over right and top over bottom. right and bottom measure to the far
                // edge of the control, so the unscaled size is subtracted: on a 1000 px wide
                // screen, right "5vw" with width 100 gives left 1000 − 50 − 100 = 850.
                if (posObj.has("left")) {
                    left = parseSizeValue(posObj.get("left").getAsString(), screenWidth, true);
                } else if (posObj.has("right")) {
                    left = screenWidth - parseSizeValue(posObj.get("right").getAsString(), screenWidth, true) - width;
                }
                if (posObj.has("top")) {
                    top = parseSizeValue(posObj.get("top").getAsString(), screenHeight, false);
                } else if (posObj.has("bottom")) {
                    top = screenHeight - parseSizeValue(posObj.get("bottom").getAsString(), screenHeight, false) - height;
                }
                keyInfo.setLeft(left);
                keyInfo.setTop(top);
            }

            // These defaults stay in place when style or the field is absent.
            float scale = 1.0f;
            int opacity = 85;
            if (wrapperJson.has("style")) {
                JsonObject styleObj = wrapperJson.getAsJsonObject("style");
                if (styleObj.has("opacity")) {
                    float opacityFloat = styleObj.get("opacity").getAsFloat();
                    // The cast truncates toward zero, so 0.855 becomes 85, not 86.
                    opacity = (int) (opacityFloat * 100);
                }
                if (styleObj.has("scale")) {
                    scale = styleObj.get("scale").getAsFloat();
                }
                // Each image is set only when its key is present. An empty string in the JSON is
                // still stored, while an absent key leaves the KeyInfo value as it was.
                String backgroundImage = styleObj.has("backgroundImage") ? styleObj.get("backgroundImage").getAsString() : "";
                if (styleObj.has("backgroundImage")) {
                    keyInfo.setBackgroundImage(backgroundImage);
                }
                String backgroundImagePressed = styleObj.has("backgroundImagePressed") ? styleObj.get("backgroundImagePressed").getAsString() : "";
                if (styleObj.has("backgroundImagePressed")) {
                    keyInfo.setBackgroundImagePressed(backgroundImagePressed);
                }
                String foregroundImage = styleObj.has("foregroundImage") ? styleObj.get("foregroundImage").getAsString() : "";
                if (styleObj.has("foregroundImage")) {
                    keyInfo.setForegroundImage(foregroundImage);
                }
                
                // joystick / stick background
                String zoneBg = styleObj.has("zoneBackgroundImage") ? styleObj.get("zoneBackgroundImage").getAsString() : "";
                if (styleObj.has("zoneBackgroundImage")) {
                    keyInfo.setZoneBackgroundImage(zoneBg);
                }
                String stickBg = styleObj.has("stickBackgroundImage") ? styleObj.get("stickBackgroundImage").getAsString() : "";
                if (styleObj.has("stickBackgroundImage")) {
                    keyInfo.setStickBackgroundImage(stickBg);
                }
                String stickBgActive = styleObj.has("stickBackgroundImageActive") ? styleObj.get("stickBackgroundImageActive").getAsString() : "";
                if (styleObj.has("stickBackgroundImageActive")) {
                    keyInfo.setStickBackgroundImageActive(stickBgActive);
                }

                String imageUp = styleObj.has("imageUp") ? styleObj.get("imageUp").getAsString() : "";
                if (styleObj.has("imageUp")) {
                    keyInfo.setImageUp(imageUp);
                }
                String imageDown = styleObj.has("imageDown") ? styleObj.get("imageDown").getAsString() : "";
                if (styleObj.has("imageDown")) {
                    keyInfo.setImageDown(imageDown);
                }
                String imageLeft = styleObj.has("imageLeft") ? styleObj.get("imageLeft").getAsString() : "";
                if (styleObj.has("imageLeft")) {
                    keyInfo.setImageLeft(imageLeft);
                }
                String imageRight = styleObj.has("imageRight") ? styleObj.get("imageRight").getAsString() : "";
                if (styleObj.has("imageRight")) {
                    keyInfo.setImageRight(imageRight);
                }

                // The label becomes the text only when showLabel is absent or true, and only
                // inside the style block. writeBackToSourceJson checks the same flag before
                // writing the label back.
                if (styleObj.has("showLabel")) {
                    if (styleObj.get("showLabel").getAsBoolean()) {
                        keyInfo.setText(label);
                    }
                } else {
                    keyInfo.setText(label);
                }
                if (styleObj.has("centerLabel")) {
                    keyInfo.setCenterLabel(styleObj.get("centerLabel").getAsString());
                }
                if (styleObj.has("expandRadius")) {
                    keyInfo.setExpandRadius(styleObj.get("expandRadius").getAsFloat());
                }
                if (styleObj.has("longPressDelay")) {
                    keyInfo.setLongPressDelay(styleObj.get("longPressDelay").getAsInt());
                }
            }
            // Scaling truncates each side, so width 100 at scale 1.25 gives 125. The reassigned
            // height is also what sizes containerArr children below.
            if (scale != 1.0f) {
                int scaledWidth = (int) (width * scale);
                height = (int) (height * scale);
                keyInfo.setWidth(scaledWidth);
                keyInfo.setHeight(height);
            }
            keyInfo.setScale(scale);
            keyInfo.setOpacity(opacity);
            // Zoom is always 70, whatever the JSON says.
            keyInfo.setZoom(70);

            // click is reset to 0 before the mapping is read so that a "hold" trigger in
            // parseMapping can set it to 1. With the order reversed the trigger would be
            // overwritten.
            keyInfo.setClick(0);
            keyInfo.setLabelTips(labelTips);
            keyInfo.setLabelTipsBR(labelTipsBR);
            
            // 读取可选的自定义 Tips 颜色
            if (wrapperJson.has("tipsBgColor")) {
                keyInfo.setTipsBgColor(wrapperJson.get("tipsBgColor").getAsString());
            }
            if (wrapperJson.has("tipsTextColor")) {
                keyInfo.setTipsTextColor(wrapperJson.get("tipsTextColor").getAsString());
            }
            // A single mapping is preferred, and the per-direction mappings are read only when
            // there is no mapping key.
            if (wrapperJson.has("mapping")) {
                JsonObject mappingObj = wrapperJson.getAsJsonObject("mapping");
                parseMapping(keyInfo, mappingObj);
            } else if (wrapperJson.has("mappings")) {
                JsonObject mappingsObj = wrapperJson.getAsJsonObject("mappings");
                parseMappings(keyInfo, mappingsObj);
            }

            // The type is decided after the mapping because gamepad_stick chooses its side from
            // the keyCode that parseMapping set from target.stick.
            if ("button".equals(type)) {
                keyInfo.setType("button");
            } else if ("joystick".equals(type)) {
                keyInfo.setType("joystick");
            } else if ("mouse_click".equals(type)) {
                keyInfo.setType("mouse_click");
            } else if ("radial".equals(type)) {
                keyInfo.setType("radial");
            } else if ("gamepad_stick".equals(type)) {
                // Only a keyCode of exactly "right" selects the right stick; any other value, or
                // none, gives the left one.
                boolean isRight = "right".equals(keyInfo.getKeyCode());
                keyInfo.setType(isRight ? "xbox-rock-rt" : "xbox-rock-lt");
                // The side-specific stick images, when present, replace the generic stick images
                // read from style above.
                if (wrapperJson.has("style")) {
                    JsonObject styleObj = wrapperJson.getAsJsonObject("style");
                    if (isRight) {
                        if (styleObj.has("stickRightBackgroundImage")) {
                            keyInfo.setStickBackgroundImage(styleObj.get("stickRightBackgroundImage").getAsString());
                        }
                        if (styleObj.has("stickRightBackgroundImageActive")) {
                            keyInfo.setStickBackgroundImageActive(styleObj.get("stickRightBackgroundImageActive").getAsString());
                        }
                    } else {
                        if (styleObj.has("stickLeftBackgroundImage")) {
                            keyInfo.setStickBackgroundImage(styleObj.get("stickLeftBackgroundImage").getAsString());
                        }
                        if (styleObj.has("stickLeftBackgroundImageActive")) {
                            keyInfo.setStickBackgroundImageActive(styleObj.get("stickLeftBackgroundImageActive").getAsString());
                        }
                    }
                }
            } else if ("gamepad_dpad".equals(type)) {
                keyInfo.setType("gamepad_dpad");
            } else {
                // Other type strings, such as kb-container or "" when the key is missing, pass
                // through unchanged.
                keyInfo.setType(type);
            }

            if (wrapperJson.has("containerArr")) {
                JsonArray containerArr = wrapperJson.getAsJsonArray("containerArr");
                List<KeyInfo> children = new ArrayList<>();
                // Each child is parsed recursively with the same screen size.
                for (int i = 0; i < containerArr.size(); i++) {
                    KeyInfo child = parseControlItem(containerArr.get(i).getAsJsonObject(), screenWidth, screenHeight);
                    if (child != null) {
                        // Every child is forced square with the parent's scaled height, replacing
                        // the width and height the child computed for itself.
                        child.setWidth(height);
                        child.setHeight(height);
                        children.add(child);
                    }
                }
                // An empty array, or one whose children all failed, leaves containerArr unset
                // rather than set to an empty list.
                if (!children.isEmpty()) {
                    keyInfo.setContainerArr(children);
                }
            }

            // buttons is read after containerArr, so when both yield children the buttons list
            // replaces the container list.
            if (wrapperJson.has("buttons")) {
                JsonArray buttonsArr = wrapperJson.getAsJsonArray("buttons");
                List<KeyInfo> children = new ArrayList<>();
                for (int i = 0; i < buttonsArr.size(); i++) {
                    JsonObject btnObj = buttonsArr.get(i).getAsJsonObject();
                    KeyInfo child = parseControlItem(btnObj, screenWidth, screenHeight);
                    if (child != null) {
                        // Angle, label and description from the button entry override the
                        // recursive parse. The label is set here even when showLabel is false, and
                        // description replaces labelTips.
                        if (btnObj.has("angle")) {
                            child.setAngle(btnObj.get("angle").getAsFloat());
                        }
                        if (btnObj.has("label")) {
                            child.setText(btnObj.get("label").getAsString());
                        }
                        if (btnObj.has("description")) {
                            child.setLabelTips(btnObj.get("description").getAsString());
                        }
                        // Every button child is typed radial, whatever type its own entry gave.
                        child.setType("radial");
                        children.add(child);
                    }
                }
                if (!children.isEmpty()) {
                    // When every child's angle is 0 they are spread evenly from 0, so four
                    // children get 0, 90, 180 and 270. If any angle is non-zero, all angles are
                    // kept as given.
                    boolean allZero = true;
                    for (KeyInfo child : children) {
                        if (child.getAngle() != 0) {
                            allZero = false;
                            break;
                        }
                    }
                    if (allZero) {
                        float angleStep = 360f / children.size();
                        for (int i = 0; i < children.size(); i++) {
                            children.get(i).setAngle(i * angleStep);
                        }
                    }
                    keyInfo.setContainerArr(children);
                }
            }

            return keyInfo;
        } catch (Exception e) {
            // The stack trace is printed and null returned, so callers must check the result.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析 mapping 节点:
     * <pre>
     * { "type": "keyboard", "trigger": "hold", "target": { "code": "a" } }
     * { "type": "mouse", "target": { "button": "left" } }
     * { "type": "gamepad", "target": { "button": "a" } }
     * </pre>
     */
    private static void parseMapping(KeyInfo keyInfo, JsonObject mapping) {
        // A missing type means keyboard. The type is stored even when the target is absent or not
        // recognised.
        String mappingType = mapping.has("type") ? mapping.get("type").getAsString() : "keyboard";
        keyInfo.setMappingType(mappingType);

        // Only "hold" gives 1, and any other trigger string gives 0. Without a trigger the click
        // value already on the KeyInfo is kept.
        if (mapping.has("trigger")) {
            String trigger = mapping.get("trigger").getAsString();
            keyInfo.setClick("hold".equals(trigger) ? 1 : 0);
        }

        if (mapping.has("target")) {
            JsonObject target = mapping.getAsJsonObject("target");

            // For mouse mappings the keys are checked in order and later ones win: a target with
            // both button and wheel ends with the wheel value in mouseButton and inputOp. A button
            // other than left, right or middle is stored in mouseButton but leaves inputOp
            // unchanged.
            if ("mouse".equals(mappingType)) {
                if (target.has("button")) {
                    String button = target.get("button").getAsString();
                    keyInfo.setMouseButton(button);
                    switch (button) {
                        case "left":
                            keyInfo.setInputOp(convertKeyCodeToInputOp("MouseLeft"));
                            break;
                        case "right":
                            keyInfo.setInputOp(convertKeyCodeToInputOp("MouseRight"));
                            break;
                        case "middle":
                            keyInfo.setInputOp(convertKeyCodeToInputOp("MouseMiddle"));
                            break;
                    }
                }
                // wheel and scroll are handled identically and both store their value in
                // mouseButton.
                if (target.has("wheel")) {
                    String wheel = target.get("wheel").getAsString();
                    keyInfo.setMouseButton(wheel);
                    keyInfo.setInputOp(convertKeyCodeToInputOp("MouseWheel"));
                }
                if (target.has("scroll")) {
                    String scroll = target.get("scroll").getAsString();
                    keyInfo.setMouseButton(scroll);
                    keyInfo.setInputOp(convertKeyCodeToInputOp("MouseWheel"));
                }
                if (target.has("move")) {
                    String move = target.get("move").getAsString();
                    keyInfo.setMouseButton(move);
                    keyInfo.setInputOp(convertKeyCodeToInputOp("MouseMove"));
                }
            } else if ("gamepad".equals(mappingType)) {
                // Gamepad targets are checked in the order stick, button, codes, code, and only
                // the first one present is used. A stick sets keyCode only, with no inputOp, and
                // parseControlItem later reads that keyCode to choose the stick side.
                if (target.has("stick")) {
                    String stick = target.get("stick").getAsString();
                    keyInfo.setKeyCode(stick);
                } else if (target.has("button")) {
                    String button = target.get("button").getAsString();
                    keyInfo.setInputOp(convertKeyCodeToInputOp(button));
                    keyInfo.setKeyCode(button);
                } else if (target.has("codes")) {
                    JsonArray codesArr = target.getAsJsonArray("codes");
                    List<String> codes = new ArrayList<>();
                    for (int i = 0; i < codesArr.size(); i++) {
                        codes.add(codesArr.get(i).getAsString());
                    }
                    // For a code list, inputOp comes from the first code only and keyCode is not
                    // set. An empty list leaves inputOp as it was.
                    keyInfo.setKeyCodes(codes);
                    if (!codes.isEmpty()) {
                        keyInfo.setInputOp(convertKeyCodeToInputOp(codes.get(0)));
                    }
                } else if (target.has("code")) {
                    String code = target.get("code").getAsString();
                    keyInfo.setInputOp(convertKeyCodeToInputOp(code));
                    keyInfo.setKeyCode(code);
                }
            } else {
                // For keyboard and any other mapping type, code wins over codes, and an unknown
                // name gives inputOp -1.
                if (target.has("code")) {
                    String code = target.get("code").getAsString();
                    keyInfo.setKeyCode(code);
                    keyInfo.setInputOp(convertKeyCodeToInputOp(code));
                } else if (target.has("codes")) {
                    JsonArray codesArr = target.getAsJsonArray("codes");
                    List<String> codes = new ArrayList<>();
                    for (int i = 0; i < codesArr.size(); i++) {
                        codes.add(codesArr.get(i).getAsString());
                    }
                    keyInfo.setKeyCodes(codes);
                    if (!codes.isEmpty()) {
                        keyInfo.setInputOp(convertKeyCodeToInputOp(codes.get(0)));
                    }
                }
            }
        }
    }

    /**
     * 解析 mappings 节点 (joystick 4方向):
     * <pre>
     * { "up": {...}, "down": {...}, "left": {...}, "right": {...} }
     * </pre>
     */
    private static void parseMappings(KeyInfo keyInfo, JsonObject mappings) {
        // Two parallel maps keyed by direction hold the integer codes and the names they came
        // from.
        Map<String, Integer> directionMappings = new HashMap<>();
        Map<String, String> directionKeyCodes = new HashMap<>();
        String[] directions = {"up", "down", "left", "right"};

        // 以第一个带 type 的方向作为全局 mappingType
        for (String direction : directions) {
            // If no direction carries a type, mappingType is left unchanged.
            if (mappings.has(direction)) {
                JsonObject dirMapping = mappings.getAsJsonObject(direction);
                if (dirMapping.has("type")) {
                    keyInfo.setMappingType(dirMapping.get("type").getAsString());
                    break;
                }
            }
        }

        // 逐方向读取映射
        for (String direction : directions) {
            if (mappings.has(direction)) {
                JsonObject dirMapping = mappings.getAsJsonObject(direction);
                // Each direction's own type decides how its target is read, defaulting to
                // keyboard, and it may differ from the stored mappingType.
                String mType = dirMapping.has("type") ? dirMapping.get("type").getAsString() : "keyboard";

                if (dirMapping.has("target")) {
                    JsonObject target = dirMapping.getAsJsonObject("target");
                    // A gamepad target with a button stores the button; otherwise target.code is
                    // used, so a gamepad direction written with code is also accepted. A direction
                    // with neither key is skipped.
                    if ("gamepad".equals(mType) && target.has("button")) {
                        String button = target.get("button").getAsString();
                        int inputOp = convertKeyCodeToInputOp(button);
                        directionMappings.put(direction, inputOp);
                        directionKeyCodes.put(direction, button);
                        // Only the up direction also fills the single keyCode and inputOp, so a
                        // joystick without an up mapping keeps whatever those fields held.
                        if ("up".equals(direction)) {
                            keyInfo.setKeyCode(button);
                            keyInfo.setInputOp(inputOp);
                        }
                    } else if (target.has("code")) {
                        String code = target.get("code").getAsString();
                        int inputOp = convertKeyCodeToInputOp(code);
                        directionMappings.put(direction, inputOp);
                        directionKeyCodes.put(direction, code);
                        if ("up".equals(direction)) {
                            keyInfo.setKeyCode(code);
                            keyInfo.setInputOp(inputOp);
                        }
                    }
                }
            }
        }

        // Empty maps are not stored, so a mappings object with no readable direction leaves both
        // fields unset.
        if (!directionMappings.isEmpty()) {
            keyInfo.setDirectionMappings(directionMappings);
        }
        if (!directionKeyCodes.isEmpty()) {
            keyInfo.setDirectionKeyCodes(directionKeyCodes);
        }
    }

    /**
     * 解析尺寸/位置值字符串
     * @param value 字符串值，如 "14.7vw", "22.6vh"
     * @param screenDimension 屏幕尺寸
     * @param isWidth 是否是宽度方向
     * @return 解析后的像素值
     */
    private static int parseSizeValue(String value, int screenDimension, boolean isWidth) {
        // A null or empty value gives 0.
        if (value == null || value.isEmpty()) {
            return 0;
        }

        try {
            float numericValue;
            float percentValue;

            // vw, vh and % are all a percentage of screenDimension. The suffix does not choose the
            // axis; the caller's screenDimension does, so "10vh" passed the screen width gives 10%
            // of the width. For example, "14.7vw" with 1080 gives 158.76, truncated to 158.
            if (value.endsWith("vw")) {
                numericValue = Float.parseFloat(value.substring(0, value.length() - 2));
                percentValue = numericValue;
            } else if (value.endsWith("vh")) {
                numericValue = Float.parseFloat(value.substring(0, value.length() - 2));
                percentValue = numericValue;
            } else if (value.endsWith("px")) {
                // px and bare numbers must be integers. "12.5px" or an unknown suffix such as
                // "10em" throws NumberFormatException, which is caught below and gives 0.
                return Integer.parseInt(value.substring(0, value.length() - 2));
            } else if (value.endsWith("%")) {
                numericValue = Float.parseFloat(value.substring(0, value.length() - 1));
                percentValue = numericValue;
            } else {
                return Integer.parseInt(value);
            }

            // The cast truncates toward zero, and negative values pass through as negative pixels.
            return (int) (screenDimension * percentValue / 100f);
        } catch (NumberFormatException e) {
            // Only number format errors are caught here; they are logged and give 0.
            Log.e("JsonConvert", "解析尺寸值出错: " + value, e);
            return 0;
        }
    }

    /**
     * 将修改后的 KeyInfo 写回到源 wrapper JSON 对象中（保持新格式结构）。
     */
    public static void writeBackToSourceJson(KeyInfo keyInfo, int screenWidth, int screenHeight) {
        // Updates the kept JsonObject in place. A KeyInfo made by parseControlItem carries it;
        // without it the method only logs.
        JsonObject wrapper = keyInfo.getSourceJson();
        if (wrapper == null) {
            Log.e("JsonConvert", "writeBack: sourceJson is null for type=" + keyInfo.getType() + " text=" + keyInfo.getText());
            return;
        }

        // A null or empty type leaves the JSON type untouched. Types outside the four listed keep
        // the existing JSON type, so a stick parsed from gamepad_stick stays gamepad_stick; only
        // when the JSON has no type is "button" written.
        String type = keyInfo.getType();
        if (type != null && !type.isEmpty()) {
            switch (type) {
                case "button":
                    wrapper.addProperty("type", "button");
                    break;
                case "radial":
                    wrapper.addProperty("type", "radial");
                    break;
                case "joystick":
                    wrapper.addProperty("type", "joystick");
                    break;
                case "mouse_click":
                    wrapper.addProperty("type", "mouse_click");
                    break;
                default:
                    if (!wrapper.has("type")) wrapper.addProperty("type", "button");
                    break;
            }
        }

        // left and top are always rewritten from pixels, as in buildNewControlJson. right and
        // bottom are removed, so a position measured from the far edges becomes a top-left one,
        // while an existing anchor value is kept.
        JsonObject posObj = wrapper.has("position") ? wrapper.getAsJsonObject("position") : new JsonObject();
        if (!posObj.has("anchor")) posObj.addProperty("anchor", "top-left");
        float xPct = keyInfo.getLeft() * 100f / screenWidth;
        float yPct = keyInfo.getTop() * 100f / screenHeight;
        posObj.addProperty("left", String.format(Locale.US, "%.3fvw", xPct));
        posObj.addProperty("top", String.format(Locale.US, "%.3fvh", yPct));
        posObj.remove("right");
        posObj.remove("bottom");
        wrapper.add("position", posObj);

        // A size is written only when the JSON has none, so an existing size stays as parsed, and
        // resizing is carried by scale instead.
        if (!wrapper.has("size")) {
            JsonObject sizeObj = new JsonObject();
            int dispWidth = keyInfo.getRawWidth() > 0 ? keyInfo.getRawWidth() : keyInfo.getWidth();
            float wPct = dispWidth * 100f / screenWidth;
            sizeObj.addProperty("width", String.format(Locale.US, "%.3fvw", wPct));
            sizeObj.addProperty("aspectRatio", "1/1");
            wrapper.add("size", sizeObj);
        }

        // An existing style object is edited directly; adding it back only matters when it was
        // created new here.
        JsonObject styleObj = wrapper.has("style") ? wrapper.getAsJsonObject("style") : new JsonObject();
        styleObj.addProperty("opacity", keyInfo.getOpacity() / 100f);
        // A scale of 1 removes the key, matching the parser's default of 1.
        if (keyInfo.getScale() != 1.0f) {
            styleObj.addProperty("scale", keyInfo.getScale());
        } else {
            styleObj.remove("scale");
        }
        wrapper.add("style", styleObj);

        // Tips are written even when empty, unlike in buildNewControlJson.
        if (keyInfo.getLabelTips() != null) wrapper.addProperty("labelTips", keyInfo.getLabelTips());
        if (keyInfo.getLabelTipsBR() != null) wrapper.addProperty("labelTipsBR", keyInfo.getLabelTipsBR());

        // The label is written back only when the text is non-empty and showLabel is absent or
        // true. style was added just above, so so is never null here.
        if (keyInfo.getText() != null && !keyInfo.getText().isEmpty()) {
            JsonObject so = wrapper.has("style") ? wrapper.getAsJsonObject("style") : null;
            boolean showLabel = so == null || !so.has("showLabel") || so.get("showLabel").getAsBoolean();
            if (showLabel) {
                wrapper.addProperty("label", keyInfo.getText());
            }
        }

        // Only the hold trigger is synced. The mapping target and any mappings object stay as they
        // were, and click 0 removes the trigger, which reads back as 0.
        if (wrapper.has("mapping")) {
            JsonObject mapping = wrapper.getAsJsonObject("mapping");
            if (keyInfo.getClick() == 1) {
                mapping.addProperty("trigger", "hold");
            } else {
                mapping.remove("trigger");
            }
        }
    }

}
