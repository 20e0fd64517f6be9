// Stand-in for the vendor media layer (com.media.sdk): the cloud cursor as the media stream reports it.
package com.media.sdk;

public class CursorData {
    public int x;
    public int y;
    public int width;
    public int height;
    public int type;
    public int id;
    public boolean hide;
    public byte[] data;
}
