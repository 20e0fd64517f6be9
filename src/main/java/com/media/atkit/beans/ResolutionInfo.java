package com.media.atkit.beans;

/** One stream resolution choice; id is the stream dimension number (1..4). */
public class ResolutionInfo {
    public String id;
    public String name;
}
