/*
 * Holds controller input state as top-level properties and functions: a status variable, a lazily
 * built table of key-pressed flags, and a list pairing names with drawable ids. resetDirectionMap
 * marks at most one of the eight direction keys as pressed and leaves the other keys in
 * stickKeyMaps untouched. calStickValue then folds every pressed key into one bitmask. Both
 * functions read and write the same stickKeyMaps instance, so a direction reset followed by
 * calStickValue yields the chosen direction combined with any buttons still flagged.
 */
package com.sydalix.hm_cloud.constants

import com.sydalix.hm_cloud.R
import java.util.HashMap

/**
 * Mutable top-level var shared by every caller in the process; it starts as Normal and nothing in
 * this file changes it.
 */
var controllerStatus = ControllerStatus.Normal

// 将所有按下的键值按位或，得到摇杆当前的组合值
fun calStickValue(): Int {
    // Starts at 0, so with no key flagged the result is 0.
    var value = 0
    // HashMap iteration order is unspecified, but bitwise OR does not depend on order, so neither
    // does the result; for example keys 5 and 16 flagged give 5 or 16 = 21.
    stickKeyMaps.entries.forEach {
        // Only entries whose flag is true contribute; false entries are skipped rather than
        // removed.
        if (it.value) {
            // Overlapping keys merge: if both 1 and 5 were flagged, 1 or 5 is still 5, so the
            // result cannot tell a combined key apart from one of its parts.
            value = value or it.key
        }
    }
    // The largest key is 32768, so the value fits in 16 bits; with every key flagged it is 1023 or
    // 61440 = 62463, and 5, 6, 9 and 10 add no new bits.
    return value
}

/**
 * Makes direction the only flagged key among 1, 2, 4, 5, 6, 8, 9 and 10; any other value, such as
 * 0 or 3, clears all eight. Button keys like 16 or 4096 keep their state, so calling this with 6
 * while 16 is flagged makes calStickValue return 6 or 16 = 22.
 */
fun resetDirectionMap(direction: Int) {
    // Each line writes an explicit false for non-matching keys instead of only setting the match,
    // so the direction flagged by the previous call is cleared; the first write also triggers the
    // lazy creation of stickKeyMaps.
    stickKeyMaps[1] = (direction == 1)
    stickKeyMaps[2] = (direction == 2)
    stickKeyMaps[4] = (direction == 4)
    // 5, 6, 9 and 10 equal 1|4, 2|4, 1|8 and 2|8. Passing 5 flags key 5 only, not 1 and 4, yet
    // calStickValue still yields 5.
    stickKeyMaps[5] = (direction == 5)
    stickKeyMaps[6] = (direction == 6)
    stickKeyMaps[8] = (direction == 8)
    stickKeyMaps[9] = (direction == 9)
    stickKeyMaps[10] = (direction == 10)
}

// 把key和value组合起来的map
val maps by lazy {
    // Despite its name this is a List of pairs, not a Map, so finding a name means a linear scan.
    // The 246 entries run map96 through map246 and then map1 through map95, so index 0 is map96
    // and index 151 is map1. Any lookup by position depends on this order. The list is built once
    // on first access, and lazy synchronizes that initialization by default.
    listOf<Pair<String, Int>>(
        "map96" to R.drawable.map96,
        "map97" to R.drawable.map97,
        "map98" to R.drawable.map98,
        "map99" to R.drawable.map99,
        "map100" to R.drawable.map100,
        "map101" to R.drawable.map101,
        "map102" to R.drawable.map102,
        "map103" to R.drawable.map103,
        "map104" to R.drawable.map104,
        "map105" to R.drawable.map105,
        "map106" to R.drawable.map106,
        "map107" to R.drawable.map107,
        "map108" to R.drawable.map108,
        "map109" to R.drawable.map109,
        "map110" to R.drawable.map110,
        "map111" to R.drawable.map111,
        "map112" to R.drawable.map112,
        "map113" to R.drawable.map113,
        "map114" to R.drawable.map114,
        "map115" to R.drawable.map115,
        "map116" to R.drawable.map116,
        "map117" to R.drawable.map117,
        "map118" to R.drawable.map118,
        "map119" to R.drawable.map119,
        "map120" to R.drawable.map120,
        "map121" to R.drawable.map121,
        "map122" to R.drawable.map122,
        "map123" to R.drawable.map123,
        "map124" to R.drawable.map124,
        "map125" to R.drawable.map125,
        "map126" to R.drawable.map126,
        "map127" to R.drawable.map127,
        "map128" to R.drawable.map128,
        "map129" to R.drawable.map129,
        "map130" to R.drawable.map130,
        "map131" to R.drawable.map131,
        "map132" to R.drawable.map132,
        "map133" to R.drawable.map133,
        "map134" to R.drawable.map134,
        "map135" to R.drawable.map135,
        "map136" to R.drawable.map136,
        "map137" to R.drawable.map137,
        "map138" to R.drawable.map138,
        "map139" to R.drawable.map139,
        "map140" to R.drawable.map140,
        "map141" to R.drawable.map141,
        "map142" to R.drawable.map142,
        "map143" to R.drawable.map143,
        "map144" to R.drawable.map144,
        "map145" to R.drawable.map145,
        "map146" to R.drawable.map146,
        "map147" to R.drawable.map147,
        "map148" to R.drawable.map148,
        "map149" to R.drawable.map149,
        "map150" to R.drawable.map150,
        "map151" to R.drawable.map151,
        "map152" to R.drawable.map152,
        "map153" to R.drawable.map153,
        "map154" to R.drawable.map154,
        "map155" to R.drawable.map155,
        "map156" to R.drawable.map156,
        "map157" to R.drawable.map157,
        "map158" to R.drawable.map158,
        "map159" to R.drawable.map159,
        "map160" to R.drawable.map160,
        "map161" to R.drawable.map161,
        "map162" to R.drawable.map162,
        "map163" to R.drawable.map163,
        "map164" to R.drawable.map164,
        "map165" to R.drawable.map165,
        "map166" to R.drawable.map166,
        "map167" to R.drawable.map167,
        "map168" to R.drawable.map168,
        "map169" to R.drawable.map169,
        "map170" to R.drawable.map170,
        "map171" to R.drawable.map171,
        "map172" to R.drawable.map172,
        "map173" to R.drawable.map173,
        "map174" to R.drawable.map174,
        "map175" to R.drawable.map175,
        "map176" to R.drawable.map176,
        "map177" to R.drawable.map177,
        "map178" to R.drawable.map178,
        "map179" to R.drawable.map179,
        "map180" to R.drawable.map180,
        "map181" to R.drawable.map181,
        "map182" to R.drawable.map182,
        "map183" to R.drawable.map183,
        "map184" to R.drawable.map184,
        "map185" to R.drawable.map185,
        "map186" to R.drawable.map186,
        "map187" to R.drawable.map187,
        "map188" to R.drawable.map188,
        "map189" to R.drawable.map189,
        "map190" to R.drawable.map190,
        "map191" to R.drawable.map191,
        "map192" to R.drawable.map192,
        "map193" to R.drawable.map193,
        "map194" to R.drawable.map194,
        "map195" to R.drawable.map195,
        "map196" to R.drawable.map196,
        "map197" to R.drawable.map197,
        "map198" to R.drawable.map198,
        "map199" to R.drawable.map199,
        "map200" to R.drawable.map200,
        "map201" to R.drawable.map201,
        "map202" to R.drawable.map202,
        "map203" to R.drawable.map203,
        "map204" to R.drawable.map204,
        "map205" to R.drawable.map205,
        "map206" to R.drawable.map206,
        "map207" to R.drawable.map207,
        "map208" to R.drawable.map208,
        "map209" to R.drawable.map209,
        "map210" to R.drawable.map210,
        "map211" to R.drawable.map211,
        "map212" to R.drawable.map212,
        "map213" to R.drawable.map213,
        "map214" to R.drawable.map214,
        "map215" to R.drawable.map215,
        "map216" to R.drawable.map216,
        "map217" to R.drawable.map217,
        "map218" to R.drawable.map218,
        "map219" to R.drawable.map219,
        "map220" to R.drawable.map220,
        "map221" to R.drawable.map221,
        "map222" to R.drawable.map222,
        "map223" to R.drawable.map223,
        "map224" to R.drawable.map224,
        "map225" to R.drawable.map225,
        "map226" to R.drawable.map226,
        "map227" to R.drawable.map227,
        "map228" to R.drawable.map228,
        "map229" to R.drawable.map229,
        "map230" to R.drawable.map230,
        "map231" to R.drawable.map231,
        "map232" to R.drawable.map232,
        "map233" to R.drawable.map233,
        "map234" to R.drawable.map234,
        "map235" to R.drawable.map235,
        "map236" to R.drawable.map236,
        "map237" to R.drawable.map237,
        "map238" to R.drawable.map238,
        "map239" to R.drawable.map239,
        "map240" to R.drawable.map240,
        "map241" to R.drawable.map241,
        "map242" to R.drawable.map242,
        "map243" to R.drawable.map243,
        "map244" to R.drawable.map244,
        "map245" to R.drawable.map245,
        "map246" to R.drawable.map246,
        "map1" to R.drawable.map1,
        "map2" to R.drawable.map2,
        "map3" to R.drawable.map3,
        "map4" to R.drawable.map4,
        "map5" to R.drawable.map5,
        "map6" to R.drawable.map6,
        "map7" to R.drawable.map7,
        "map8" to R.drawable.map8,
        "map9" to R.drawable.map9,
        "map10" to R.drawable.map10,
        "map11" to R.drawable.map11,
        "map12" to R.drawable.map12,
        "map13" to R.drawable.map13,
        "map14" to R.drawable.map14,
        "map15" to R.drawable.map15,
        "map16" to R.drawable.map16,
        "map17" to R.drawable.map17,
        "map18" to R.drawable.map18,
        "map19" to R.drawable.map19,
        "map20" to R.drawable.map20,
        "map21" to R.drawable.map21,
        "map22" to R.drawable.map22,
        "map23" to R.drawable.map23,
        "map24" to R.drawable.map24,
        "map25" to R.drawable.map25,
        "map26" to R.drawable.map26,
        "map27" to R.drawable.map27,
        "map28" to R.drawable.map28,
        "map29" to R.drawable.map29,
        "map30" to R.drawable.map30,
        "map31" to R.drawable.map31,
        "map32" to R.drawable.map32,
        "map33" to R.drawable.map33,
        "map34" to R.drawable.map34,
        "map35" to R.drawable.map35,
        "map36" to R.drawable.map36,
        "map37" to R.drawable.map37,
        "map38" to R.drawable.map38,
        "map39" to R.drawable.map39,
        "map40" to R.drawable.map40,
        "map41" to R.drawable.map41,
        "map42" to R.drawable.map42,
        "map43" to R.drawable.map43,
        "map44" to R.drawable.map44,
        "map45" to R.drawable.map45,
        "map46" to R.drawable.map46,
        "map47" to R.drawable.map47,
        "map48" to R.drawable.map48,
        "map49" to R.drawable.map49,
        "map50" to R.drawable.map50,
        "map51" to R.drawable.map51,
        "map52" to R.drawable.map52,
        "map53" to R.drawable.map53,
        "map54" to R.drawable.map54,
        "map55" to R.drawable.map55,
        "map56" to R.drawable.map56,
        "map57" to R.drawable.map57,
        "map58" to R.drawable.map58,
        "map59" to R.drawable.map59,
        "map60" to R.drawable.map60,
        "map61" to R.drawable.map61,
        "map62" to R.drawable.map62,
        "map63" to R.drawable.map63,
        "map64" to R.drawable.map64,
        "map65" to R.drawable.map65,
        "map66" to R.drawable.map66,
        "map67" to R.drawable.map67,
        "map68" to R.drawable.map68,
        "map69" to R.drawable.map69,
        "map70" to R.drawable.map70,
        "map71" to R.drawable.map71,
        "map72" to R.drawable.map72,
        "map73" to R.drawable.map73,
        "map74" to R.drawable.map74,
        "map75" to R.drawable.map75,
        "map76" to R.drawable.map76,
        "map77" to R.drawable.map77,
        "map78" to R.drawable.map78,
        "map79" to R.drawable.map79,
        "map80" to R.drawable.map80,
        "map81" to R.drawable.map81,
        "map82" to R.drawable.map82,
        "map83" to R.drawable.map83,
        "map84" to R.drawable.map84,
        "map85" to R.drawable.map85,
        "map86" to R.drawable.map86,
        "map87" to R.drawable.map87,
        "map88" to R.drawable.map88,
        "map89" to R.drawable.map89,
        "map90" to R.drawable.map90,
        "map91" to R.drawable.map91,
        "map92" to R.drawable.map92,
        "map93" to R.drawable.map93,
        "map94" to R.drawable.map94,
        "map95" to R.drawable.map95,
    )

}

// 摇杆方向及按键的按下状态，key为按键值
val stickKeyMaps: HashMap<Int, Boolean> by lazy {
    // Pre-fills every known key with false so that reads through stickKeyMaps[key] find an entry
    // and calStickValue starts at 0. Every key is a single bit except 5, 6, 9 and 10, which each
    // combine two of 1, 2, 4 and 8.
    HashMap<Int, Boolean>().apply {
        // Together with the combined keys 5, 6, 9 and 10, keys 1, 2, 4 and 8 are the set that
        // resetDirectionMap overwrites as a group.
        put(1, false)
        put(2, false)
        put(4, false)
        put(5, false)
        put(6, false)
        put(8, false)
        put(9, false)
        put(10, false)
        // Keys from 16 onward are never written by resetDirectionMap, so their flags survive a
        // direction change.
        put(16, false)
        put(32, false)
        // 4096 through 32768 are bits 12 to 15. Bits 10 and 11 (1024 and 2048) have no entry, so
        // they never appear in calStickValue's result.
        put(4096, false)
        put(8192, false)
        put(16384, false)
        put(32768, false)
        // The insertion order here affects neither HashMap iteration nor the OR result, so 64 may
        // follow 32768 without effect.
        put(64, false)
        put(256, false)
        put(128, false)
        put(512, false)
    }
}
