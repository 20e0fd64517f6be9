/*
 * Holds process-wide settings for the virtual controls as static fields, plus one shared instance
 * that tracks which pointer IDs are in use. Callers add and remove IDs as pointers come and go,
 * test them with isUsePointID, and call reset to clear the IDs and restore transparency, edit mode
 * and raw-key display.
 */
package com.media.atkit.virtual;

import java.util.ArrayList;
import java.util.List;

public class HmVirtualDeviceManager {

    public static boolean ableVibrator = true;

    /**
     * Starts at 0 until reset sets it to 1.
     */
    public static float transparency;

    public static boolean editMode = false;

    public static boolean showRawKey = false;

    public static boolean showAlignLine = false;

    private static HmVirtualDeviceManager mInstances;
    /**
     * Creates the instance lazily under the class lock, so concurrent first calls get the same
     * object.
     */
    public static synchronized HmVirtualDeviceManager get() {
        if (mInstances == null) {
            mInstances = new HmVirtualDeviceManager();
        }
        return mInstances;
    }

    private List<Integer> pointIDList = new ArrayList<>();
    /**
     * Ignores an ID that is already present, so each ID is stored at most once.
     */
    public void addPointID(Integer integer) {
        if(!pointIDList.contains(integer)) {
            pointIDList.add(integer);
        }
    }
    public void removePointID(Integer integer) {
        if(pointIDList.contains(integer)) {
            // The argument is an Integer, so List.remove(Object) runs and removes by value, not by
            // index.
            pointIDList.remove(integer);
        }
    }

    /**
     * ableVibrator and showAlignLine are left as they are.
     */
    public void reset() {
        pointIDList.clear();
        transparency = 1;
        editMode = false;
        showRawKey = false;
    }
    public boolean isUsePointID(Integer integer) {
        return pointIDList.contains(integer);
    }

}
