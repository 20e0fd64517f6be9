// Stand-in for the vendor WebRTC fork (com.media.sdk.webrtc.EglBase): the shared EGL context handle. No GL is
// used by the stand-in media layer, so the context only identifies the session.
package com.media.sdk.webrtc;

public interface EglBase {
    int[] CONFIG_PLAIN = {0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3038};

    class Context {
    }
}
