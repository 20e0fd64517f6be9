package com.media.atkit.beans;

/** The session's address settings as the cloud reports them in the "ipConf" scene. */
public class IpConf {
    public String ip;
    public String region;
    public String isp;

    @Override
    public String toString() {
        return "IpConf{ip=" + ip + ", region=" + region + ", isp=" + isp + "}";
    }
}
