/*
 * Declares two top-level constants: an integer threshold and a 5000 ms duration.
 */
package com.braberio.watermelon.control.ui.fragment.privilio

const val DELAY_THRESHOLD = 600

const val DURATION_MILLIS = 5000L
