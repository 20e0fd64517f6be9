package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.dialog.AppCommonDialog
import com.sydalix.hm_cloud.model.ErrorConfigInfo

import kotlinx.coroutines.delay

/**
 * This suspends for 30 ms, so it must run in a coroutine. The alert always follows the hide, never
 * precedes it.
 */
internal suspend fun GameActivity.showFeedbackAfterDelay(configInfo: ErrorConfigInfo) {
    AppCommonDialog.hideDialog(this)
    // Short pause so the hidden dialog is gone before the success alert appears
    delay(30L)
    showFeedbackSubmissionSuccessAlert(configInfo)
}
