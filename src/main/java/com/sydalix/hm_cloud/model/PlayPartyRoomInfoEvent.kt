/*
 * Bundles a play party room's info with its list of control infos.
 */
package com.sydalix.hm_cloud.model

class PlayPartyRoomInfoEvent(
    val controlInfos: List<ControlInfo>,
    val roomInfo: PlayPartyRoomInfo
)
