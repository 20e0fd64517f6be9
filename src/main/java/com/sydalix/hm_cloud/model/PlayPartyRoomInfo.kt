package com.sydalix.hm_cloud.model

/** A play-party room; its fields are read by no code here. */
class PlayPartyRoomInfo
