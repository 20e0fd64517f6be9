// Stand-in for the HMCP cloud-game SDK's bean com.privilin.hmcp.beans.RelaunchGameBean: a request to
// restart the game process on the cloud instance.
package com.privilin.hmcp.beans;

public class RelaunchGameBean {
    public enum RestartGameType { USER_REQUEST, SYSTEM }

    private RestartGameType restartGameType = RestartGameType.SYSTEM;
    private String reasonDesc;

    public RestartGameType getRestartGameType() {
        return restartGameType;
    }

    public void setRestartGameType(RestartGameType restartGameType) {
        this.restartGameType = restartGameType;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }
}
