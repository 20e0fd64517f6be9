/*
 * Finds an HMOneInputOPData_InputOP enum constant by its integer value. EntriesMappings holds the
 * list of the enum's entries, built when that nested class first loads. getInputOp scans that list
 * from the end toward the start. If two constants shared a value, the later one would therefore be
 * returned.
 */
package com.sydalix.hm_cloud;

import com.privilio.keyboard.sa.constants.HMInputOpData;

import java.util.List;
import java.util.ListIterator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class PriviLioSDKKt {
    // Returns the last input op whose value matches, or null if none does.
    static final HMInputOpData.HMOneInputOPData_InputOP getInputOp(int i) {
        HMInputOpData.HMOneInputOPData_InputOP inputOp;
        List list = EntriesMappings.entries$0;
        // Creating the iterator at size() puts its cursor after the last element, so each
        // previous() call moves one step toward the front.
        ListIterator listIterator = list.listIterator(list.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                inputOp = null;
                break;
            }
            inputOp = (HMInputOpData.HMOneInputOPData_InputOP) listIterator.previous();
            if (inputOp.getValue() == i) {
                break;
            }
        }
        return inputOp;
    }

    public static final class EntriesMappings {
        public static final EnumEntries<HMInputOpData.HMOneInputOPData_InputOP> entries$0 = EnumEntriesKt.enumEntries(HMInputOpData.HMOneInputOPData_InputOP.values());
    }
}
