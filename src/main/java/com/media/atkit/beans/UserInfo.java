package com.media.atkit.beans;

/** The player: user id, token and flag, sent as options.userInfo when a game starts. */
public class UserInfo {
    public String userId;
    public String userToken;
    public int flag;
}
