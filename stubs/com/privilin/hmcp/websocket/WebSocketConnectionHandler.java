// Stand-in for the HMCP cloud-game SDK's websocket callback com.privilin.hmcp.websocket.WebSocketConnectionHandler.
package com.privilin.hmcp.websocket;

public class WebSocketConnectionHandler {
    public void onOpen() {
    }

    public void onMessage(String message) {
    }

    public void onClose(int code, String reason) {
    }
}
