/*
 * Single-method callback interface whose onDialogDismiss takes no arguments and returns nothing.
 */
package com.sydalix.hm_cloud.callback

interface DialogDismissListener {
    fun onDialogDismiss()
}
