// Stand-in for the HMCP cloud-game SDK's bean com.privilin.hmcp.beans.CheckCloudServiceResult: the
// cloud's answer to "which games of this user are still running".
package com.privilin.hmcp.beans;

import java.util.ArrayList;
import java.util.List;

public class CheckCloudServiceResult {
    public List<ChannelInfo> channelInfos = new ArrayList<>();

    public static class ChannelInfo {
        public String cid;
        public String pkgName;
        public String appChannel;

        public ChannelInfo(String cid, String pkgName, String appChannel) {
            this.cid = cid;
            this.pkgName = pkgName;
            this.appChannel = appChannel;
        }

        public String getCid() {
            return cid;
        }

        public String getPkgName() {
            return pkgName;
        }

        public String getAppChannel() {
            return appChannel;
        }

        @Override
        public String toString() {
            return "ChannelInfo{cid=" + cid + ", pkgName=" + pkgName + ", appChannel=" + appChannel + "}";
        }
    }
}
