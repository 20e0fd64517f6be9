package com.media.atkit.listeners;

import com.privilio.keyboard.sa.constants.HMInputOpData;

/** Sends an input packet to the cloud (the second entry serves the newer key layouts). */
public interface CmdToCloudListener {
    void cmdToCloud(HMInputOpData data);

    void cmdToCloud2(HMInputOpData data);
}
