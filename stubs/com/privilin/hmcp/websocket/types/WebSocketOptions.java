// Stand-in for the HMCP cloud-game SDK's websocket settings com.privilin.hmcp.websocket.types.WebSocketOptions.
package com.privilin.hmcp.websocket.types;

public class WebSocketOptions {
    private int autoPingInterval;
    private int autoPingTimeout;
    private int autoPingTimeoutCountMax;
    private int socketConnectTimeout = 10000;
    private String[] tlsEnabledProtocols = new String[0];

    public void setAutoPingInterval(int ms) {
        autoPingInterval = ms;
    }

    public int getAutoPingInterval() {
        return autoPingInterval;
    }

    public void setAutoPingTimeout(int ms) {
        autoPingTimeout = ms;
    }

    public int getAutoPingTimeout() {
        return autoPingTimeout;
    }

    public void setAutoPingTimeoutCountMax(int count) {
        autoPingTimeoutCountMax = count;
    }

    public int getAutoPingTimeoutCountMax() {
        return autoPingTimeoutCountMax;
    }

    public void setSocketConnectTimeout(int ms) {
        socketConnectTimeout = ms;
    }

    public int getSocketConnectTimeout() {
        return socketConnectTimeout;
    }

    /** Gives the options the TLS protocol versions the SDK allows. */
    public void setTLSEnabledProtocols(WebSocketOptions options) {
        options.tlsEnabledProtocols = new String[]{"TLSv1.2", "TLSv1.3"};
    }

    public String[] getTLSEnabledProtocols() {
        return tlsEnabledProtocols;
    }
}
