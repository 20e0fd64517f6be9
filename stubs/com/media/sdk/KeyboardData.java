// Stand-in for the vendor media layer (com.media.sdk): a keyboard/rumble message as the media stream carries it.
package com.media.sdk;

public class KeyboardData {
    public int extra1;
    public int uid;
}
