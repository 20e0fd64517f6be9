package com.sydalix.hm_cloud.model

/** The back end's GAME_CONFIG entry; its fields are read by no code here. */
class GameConfig
