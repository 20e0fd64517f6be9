/*
 * Pairs an upload's uuid with its async task, so a repeated upload can log whether earlier tasks
 * under the same uuid were cancelled.
 */
package com.sytadex.aliyun_oss;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

class TaskData {
    // 对应任务的uuid
    public final String uuid;

    public final OSSAsyncTask<ResumableUploadResult> task;

    public TaskData(
            String uuid,
            OSSAsyncTask<ResumableUploadResult> task
    ) {
        this.uuid = uuid;
        this.task = task;
    }
}
