// Stand-in for the vendor media layer (com.media.sdk): receiver of pad states.
package com.media.sdk;

public interface GamePadDataListener {
    int onGamePadData(int index, GamePadData data);
}
