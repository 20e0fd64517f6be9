package com.sydalix.hm_cloud.model

/** An error prompt's configuration; its fields are read by no code here. */
class ErrorConfigInfo
