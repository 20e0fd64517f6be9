/*
 * Immutable event carrying one integer transparency value, read through getTransparencyLevel or
 * component1. Equality and hashing depend only on that value. copy$default rebuilds an event,
 * keeping or replacing the value according to its mask.
 */
package com.braberio.watermelon.control.data.event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeyTransparencyEvent {
    public final int transparency;
    
    public KeyTransparencyEvent(int transparency) {
        this.transparency = transparency;
    }
    
    // Default-argument bridge for copy(): bit 0 of the mask keeps the current value.
    public static KeyTransparencyEvent copy$default(KeyTransparencyEvent event, int transparency, int mask,
            Object marker) {
        // Example: copy$default(e, 80, 0, null) yields transparency 80; with mask 1 the 80 is
        // ignored and e's own value is kept.
        return event.copy((mask & 1) != 0 ? event.transparency : transparency);
    }
    
    public final int component1() {
        return transparency;
    }
    
    @NotNull
    public final KeyTransparencyEvent copy(int transparency) {
        return new KeyTransparencyEvent(transparency);
    }
    
    public final int getTransparencyLevel() {
        return transparency;
    }
    
    @Override
    public boolean equals(@Nullable
    Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyTransparencyEvent)) {
            return false;
        }
        KeyTransparencyEvent event = (KeyTransparencyEvent) other;
        // Two events with the same transparency are equal, matching hashCode, which hashes that
        // same int.
        return transparency == event.transparency;
    }
    
    @Override
    public int hashCode() {
        return Integer.hashCode(transparency);
    }
    
    @Override
    @NotNull
    public String toString() {
        return "KeyTransparencyEvent(transparency=" + transparency + ")";
    }
}
