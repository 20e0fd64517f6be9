/*
 * Defines route path strings for control and keyboard screens, plus three overloads of
 * toMemberPrivilegePage that ignore their arguments and return an empty string.
 */
package com.braberio.watermelon.core.common.constant

const val ACTIVITY_URL_CONTROL_PRIVILIO = "/control/privilio"
const val ACTIVITY_URL_CONTROL_KAOPUYUN = "/control/kaopuyun"
const val ACTIVITY_URL_CONTROL_HAIMAYUN = "/control/haimayun"
const val REMOTE_CONTROL_SERVICE_CONTROL = "/control/service"

const val ACTIVITY_KEYBOARD_SELECT = "/control/keyboard_select"
const val ACTIVITY_KEYBOARD_EDIT = "/control/keyboard_edit"

fun toMemberPrivilegePage(from: String): String = ""

fun toMemberPrivilegePage(channelName: String, from: String): String = ""

fun toMemberPrivilegePage(
    flag: Boolean,
    webFrom: String
): String = ""
