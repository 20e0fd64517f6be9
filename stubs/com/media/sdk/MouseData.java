// Stand-in for the vendor media layer (com.media.sdk): a mouse event as the media stream carries it.
package com.media.sdk;

public class MouseData {
    public int x;
    public int y;
    public int event;
    public int buttonState;
    public int uid;
    public int keyboardState;
}
