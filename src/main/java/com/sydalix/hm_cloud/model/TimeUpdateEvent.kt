/*
 * Wraps a single GameParam so it can be posted as an event.
 */
package com.sydalix.hm_cloud.model

data class TimeUpdateEvent (
    val param:GameParam,
)
