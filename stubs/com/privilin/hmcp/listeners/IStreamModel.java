// Stand-in for the HMCP cloud-game SDK's stream model interface (com.privilin.hmcp.listeners.IStreamModel):
// the transport that carries the video stream (RTC or the plain stream).
package com.privilin.hmcp.listeners;

public interface IStreamModel {
    String getName();
}
