package com.media.atkit.beans;

/** Touch-to-mouse settings: how long a touch must rest before it drags (ms) and how far it may move first (px). */
public class X86TouchConfig {
    public int mouseSlideTouchTime = 300;
    public int mouseSlideOffset = 10;
}
