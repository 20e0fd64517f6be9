// Stand-in for the HMCP cloud-game SDK callback com.privilin.hmcp.listeners.OnGameIsAliveListener: the
// user's games still running on the cloud.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.CheckCloudServiceResult;

import java.util.List;

public interface OnGameIsAliveListener {
    void success(List<CheckCloudServiceResult.ChannelInfo> channelInfos);

    void fail(String errorInfo);
}
