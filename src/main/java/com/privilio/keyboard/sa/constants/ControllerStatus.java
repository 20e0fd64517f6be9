package com.privilio.keyboard.sa.constants;

/** Normal: keys send input. Edit: keys are moved and selected in the layout editor. */
public enum ControllerStatus {
    Normal,
    Edit
}
