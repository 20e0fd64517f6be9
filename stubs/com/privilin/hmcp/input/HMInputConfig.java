// Stand-in for the HMCP cloud-game SDK's input settings com.privilin.hmcp.input.HMInputConfig: where and
// how the input channel to the cloud instance connects.
package com.privilin.hmcp.input;

public class HMInputConfig {
    public String addressUrl;
    public int inputPingInternal = 5000;
    public int inputPingTimeoutCountMax = 3;
    public int connectTimeoutMS = 10000;

    @Override
    public String toString() {
        return "HMInputConfig{addressUrl=" + addressUrl + ", ping=" + inputPingInternal + ", pingMax="
                + inputPingTimeoutCountMax + ", connectTimeout=" + connectTimeoutMS + "}";
    }
}
