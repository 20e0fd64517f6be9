package com.sydalix.hm_cloud.model

/** One player's control state in a play-party room; its fields are read by no code here. */
class ControlInfo
