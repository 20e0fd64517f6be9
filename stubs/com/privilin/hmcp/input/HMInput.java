// Stand-in for the HMCP cloud-game SDK's input channel com.privilin.hmcp.input.HMInput: keeps the input
// connection alive with a periodic ping through its sender.
package com.privilin.hmcp.input;

import android.os.Handler;
import android.os.Looper;

import com.privilin.hmcp.input.sender.IHMInputSender;

public class HMInput {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IHMInputSender sender;
    private final HMInputConfig config;
    private boolean pinging;
    private int sentPings;

    public HMInput(IHMInputSender sender, HMInputConfig config) {
        this.sender = sender;
        this.config = config;
    }

    private final Runnable ping = new Runnable() {
        @Override
        public void run() {
            if (!pinging) {
                return;
            }
            if (sender.sendMessage("{\"type\":\"ping\"}", true)) {
                sentPings++;
            }
            handler.postDelayed(this, config.inputPingInternal);
        }
    };

    public void startSendPing() {
        if (!pinging) {
            pinging = true;
            handler.postDelayed(ping, config.inputPingInternal);
        }
    }

    public void stopSendPing() {
        pinging = false;
        handler.removeCallbacks(ping);
    }

    public int getSentPings() {
        return sentPings;
    }
}
