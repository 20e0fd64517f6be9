package com.privilio.keyboard.sa.constants;

/** State shared by the key views: the editor's mode and whether key presses give haptic feedback. */
public class GameConstants {
    public static ControllerStatus controllerStatus = ControllerStatus.Normal;
    public static boolean touchFeedbackEnabled = false;
}
