// Stand-in for the HMCP cloud-game SDK's websocket client com.privilin.hmcp.websocket.WebSocketConnection,
// built on OkHttp's websocket.
package com.privilin.hmcp.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.privilin.hmcp.websocket.types.WebSocketOptions;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection {
    private final String name;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String tag;
    private boolean reconnected;
    private volatile boolean connected;
    private WebSocket socket;

    public WebSocketConnection(String name, Context context) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setReconnected(boolean reconnected) {
        this.reconnected = reconnected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(String url, String[] protocols, WebSocketConnectionHandler handler,
                        WebSocketOptions options, Map<String, String> headers) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException(name + ": no websocket url");
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(options.getSocketConnectTimeout(), TimeUnit.MILLISECONDS)
                .pingInterval(options.getAutoPingInterval(), TimeUnit.MILLISECONDS)
                .build();
        Request.Builder request = new Request.Builder().url(url);
        if (protocols != null && protocols.length > 0) {
            request.header("Sec-WebSocket-Protocol", String.join(",", protocols));
        }
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                request.header(h.getKey(), h.getValue());
            }
        }
        socket = client.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                main.post(handler::onOpen);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                main.post(() -> handler.onMessage(text));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                connected = false;
                main.post(() -> handler.onClose(code, reason));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                connected = false;
                main.post(() -> handler.onClose(-1, String.valueOf(t)));
            }
        });
    }

    public void sendMessage(String message) {
        if (socket != null) {
            socket.send(message);
        }
    }

    public void cutOff() {
        if (socket != null) {
            socket.close(1000, "cut off");
        }
        connected = false;
    }
}
