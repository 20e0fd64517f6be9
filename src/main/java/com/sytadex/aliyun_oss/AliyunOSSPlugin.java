/*
 * Connects a Flutter method channel to the OSS SDK's resumable uploads, keyed by a caller-chosen
 * uuid. The caller must send "initialize" first: it builds the shared client, the static bucket
 * name and the record folder, and handleUpload reads all three. Each upload runs asynchronously.
 * Its progress, success and failure are sent back over the channel as events, posted to the UI
 * thread through the attached activity. The tasks map holds the upload currently registered under
 * each uuid, so "cancel_upload" can stop it; taskDataList keeps every task ever created. MD5
 * hashing runs on a new thread and replies on the UI thread.
 */
package com.sytadex.aliyun_oss;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliyunOSSPlugin implements FlutterPlugin, MethodCallHandler, ActivityAware {

    /**
     * Created in onAttachedToEngine; it carries the incoming calls and the outgoing
     * "upload_progress", "upload_success" and "upload_fail" events.
     */
    public MethodChannel channel;

    /**
     * Null until "initialize" has run; handleUpload dereferences it without a check.
     */
    public OSSClient ossClient;

    /**
     * Set and cleared by the activity attach and detach callbacks. It is the context for
     * OSSClient, and every channel reply from a background thread is posted through it.
     */
    public Activity activity;

    // 保存上传任务的uuid, 用来取消任务
    public final HashMap<String, OSSAsyncTask<ResumableUploadResult>> tasks = new HashMap<>();
    // 所有已创建的上传任务, 用于排查相同uuid的任务
    public List<TaskData> taskDataList = new ArrayList<>();
    // 当前上传任务的id
    public String uploadId;
    // 当前oss存储桶名
    public static String bucketName;

    // OSS 断点记录文件夹路径
    public String recordDirectory;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // The channel name must match the one the Dart side uses, or no calls arrive.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.sytadex/aliyun_oss_plugin");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        // Any method name not listed here is answered with notImplemented.
        switch (call.method) {
            case "initialize":
                this.handleInitialize(call, result);
                break;
            case "upload":
                this.handleUpload(call, result);
                break;
            case "cancel_upload":
                this.handleCancelUpload(call, result);
                break;
            case "calculate_md5":
                this.handleCalculateMd5(call, result);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * 处理初始化请求: 初始化信息有 endpoint, bucket, accessKeyId(带认证服务没有该项)
     */
    public final void handleInitialize(MethodCall call, Result result) {
        Log.d("初始化上传库", call.method);
        String endpoint = call.argument("endpoint");
        // bucketName is static, so every plugin instance shares it; each later upload request
        // reads it when it is built.
        bucketName = call.argument("bucket");
        String accessKeyId = call.argument("accessKeyId");
        ClientConfiguration conf = new ClientConfiguration();
        // 20 * 1000 ms gives 20 seconds for both the connect and the socket timeout.
        conf.setConnectionTimeout(20 * 1000); // 连接超时
        conf.setSocketTimeout(20 * 1000); // socket超时
        // The client is allowed only one request in flight at a time.
        conf.setMaxConcurrentRequest(1); // 最大并发请求数
        // Retries are capped only by the largest int value.
        conf.setMaxErrorRetry(Integer.MAX_VALUE); // 最大错误重试次数

        OSSCredentialProvider provider;
        // If accessKeyId is present, the keys come with the call: with a securityToken they form
        // an STS token provider, without one a plain key pair. If accessKeyId is absent,
        // credentials are fetched from authUrl, with the authorization value sent as a header.
        if (accessKeyId != null) {
            String secretKeyId = call.argument("secretKeyId");
            String securityToken = call.argument("securityToken");
            if (securityToken != null) {
                provider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
            } else {
                provider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, secretKeyId);
            }
        } else {
            String authUrl = call.argument("authUrl");
            String authorization = call.argument("authorization");
            provider = new OATOSAuthCredentialsProvider(authUrl, authorization);
        }

        // Needs an attached activity; if initialize arrives before onAttachedToActivity, this
        // dereferences null.
        this.ossClient = new OSSClient(this.activity, endpoint, provider, conf);

        // 获取 OSS 保存文件夹的目录
        this.recordDirectory = this.activity.getFilesDir().getAbsolutePath() + "/oatos/oss_record/";

        // Answers with the endpoint that was passed in, as confirmation.
        result.success(endpoint);
    }

    /**
     * 处理上传请求
     */
    public final void handleUpload(MethodCall call, Result result) {
        String fileName = call.argument("fileName");
        String filePath = call.argument("filePath");
        String objectKey = call.argument("objectKey");
        String uuid = call.argument("uuid");

        // 如果有相同uuid, 则记录同uuid任务的状态
        if (this.tasks.containsKey(uuid)) {
            Log.d(
                    "相同uuid",
                    "***已经有uuid = " + uuid + " 的任务在执行，应该把它暂停了"
            );

            // index counts only the entries that match the uuid, so the log tags read 相同0, 相同1 and
            // so on.
            int index = 0;
            for (TaskData data : this.taskDataList) {
                if (data.uuid.equals(uuid)) {
                    Log.d(
                            "相同" + index,
                            "uuid = " + data.uuid + ", 状态是否取消: " + data.task.isCanceled()
                    );
                    index++;
                }
            }
        }

        // 使用 UUID, 保证断点续传文件夹名唯一
        File recordDirectory = this.getTaskFile(uuid);
        Log.d("断点文件夹", recordDirectory.getAbsolutePath() + ", 存在: " + recordDirectory.exists());
        // mkdirs also creates the missing parent oatos/oss_record folders; a failure is only
        // logged, and the upload is still started.
        if (!recordDirectory.exists()) {
            final boolean mkdirs = recordDirectory.mkdirs();
            Log.d("创建文件夹", "结果: " + mkdirs);
        }

        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        // 设置用户自定义元信息
        ObjectMetadata objectMetadata = new ObjectMetadata();
        try {
            // The name is percent-encoded as UTF-8 so it can travel in a metadata header; for
            // example "a b.txt" becomes "a+b.txt".
            String encodeFileName = URLEncoder.encode(fileName, "utf-8");
            objectMetadata.addUserMetadata("x-oss-meta-file-name", encodeFileName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 断点续传请求
        ResumableUploadRequest request = new ResumableUploadRequest(
                AliyunOSSPlugin.bucketName,
                objectKey,
                uri,
                objectMetadata,
                recordDirectory.getAbsolutePath()
        );
        // 任务取消的时候不删除文件
        request.setDeleteUploadOnCancelling(false);
        // 上传请求开启 CRC64 校验
        request.setCRC64(OSSRequest.CRC64Config.YES);
        // 上传进度
        request.setProgressCallback((request1, currentSize, totalSize) -> {
            // 获取上传id
            if (request1 instanceof ResumableUploadRequest) {
                // uploadId is one field shared by all uploads, so it holds the id from whichever
                // upload reported progress last.
                this.uploadId = ((ResumableUploadRequest) request1).getUploadId();
                Log.d("上传id", this.uploadId + "");
            }

            // The SDK calls this off the UI thread, and Flutter channel calls must be made on the
            // platform thread. With no activity attached, the progress event is dropped.
            if (this.activity != null) {
                this.activity.runOnUiThread(() -> this.sendProgress(uuid, currentSize, totalSize));
            }
        });

        // 异步断点续传上传
        OSSAsyncTask<ResumableUploadResult> asyncTask = this.ossClient.asyncResumableUpload(
                request,
                new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                    @Override
                    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult resumeResult) {
                        // As with progress, the success event is sent only while an activity is
                        // attached. Otherwise the task also stays in tasks, because reportSuccess
                        // never runs.
                        if (AliyunOSSPlugin.this.activity != null) {
                            AliyunOSSPlugin.this.activity.runOnUiThread(
                                    () -> this.reportSuccess(uuid, resumeResult)
                            );
                        }
                    }

                    @Override
                    public void onFailure(
                            ResumableUploadRequest request,
                            ClientException clientException,
                            ServiceException serviceException
                    ) {
                        // If both exceptions are present, the service error text overwrites the
                        // client one. The canceled flag comes only from the client exception.
                        String error = "";
                        Boolean isCancelTask = false;

                        if (clientException != null) {
                            // 客户端异常, 对错误的描述
                            error = clientException.toString();
                            // 判断是否是取消任务的错误 返回 true 表示是取消任务的错误
                            isCancelTask = clientException.isCanceledException();
                            Log.d("客户端错误", error + ", 是否取消任务的错误: " + clientException.isCanceledException());
                        }
                        if (serviceException != null) {
                            // 服务端异常, 对错误的描述
                            error = serviceException.toString();
                            Log.d("服务端错误", error);
                        }

                        if (AliyunOSSPlugin.this.activity != null) {
                            final String finalError = error;
                            final Boolean finalIsCancelTask = isCancelTask;
                            // The static accessor returns the same activity field that was checked
                            // just above.
                            AliyunOSSPlugin.getActivity(AliyunOSSPlugin.this).runOnUiThread(
                                    () -> this.reportFailure(uuid, finalError, finalIsCancelTask)
                            );
                        }
                    }

                    // Removing the uuid here means a later cancel_upload for it finds no task and
                    // replies null.
                    private void reportFailure(String uuid, String error, Boolean isCancel) {
                        Map<String, Object> map = new HashMap<String, Object>() {
                            {
                                put("uuid", uuid);
                                put("error", error);
                                put("canceled", isCancel);
                            }
                        };

                        AliyunOSSPlugin.getChannel(AliyunOSSPlugin.this).invokeMethod("upload_fail", map);

                        // 任务执行失败，把任务从正在进行的任务中删除
                        AliyunOSSPlugin.getTasks(AliyunOSSPlugin.this).remove(uuid);
                    }

                    // getLocation gives the stored object's location, which is sent as "result".
                    private void reportSuccess(String uuid, ResumableUploadResult uploadResult) {
                        AliyunOSSPlugin.getChannel(AliyunOSSPlugin.this).invokeMethod(
                                "upload_success",
                                new HashMap<String, Object>() {
                                    {
                                        put("uuid", uuid);
                                        put("result", uploadResult.getLocation());
                                    }
                                }
                        );

                        // 任务执行成功，把任务从正在进行的任务中删除
                        AliyunOSSPlugin.getTasks(AliyunOSSPlugin.this).remove(uuid);
                    }
                }
        );

        // 执行任务的时候, 保存uuid, 下次要暂停的时候, 会执行asyncTask.cancel()
        this.tasks.put(uuid, asyncTask);

        // 记录任务, 用于排查相同uuid的任务
        this.taskDataList.add(new TaskData(uuid, asyncTask));

        // Replies at once, before the upload finishes; its outcome arrives later only as channel
        // events.
        result.success(null);
    }

    /**
     * These static accessors are what the anonymous callback class uses to reach the plugin's
     * activity, channel and tasks.
     */
    public static Activity getActivity(AliyunOSSPlugin plugin) {
        return plugin.activity;
    }

    public static MethodChannel getChannel(AliyunOSSPlugin plugin) {
        return plugin.channel;
    }

    public static HashMap<String, OSSAsyncTask<ResumableUploadResult>> getTasks(AliyunOSSPlugin plugin) {
        return plugin.tasks;
    }

    /**
     * Runs on the UI thread; currentSize and totalSize are byte counts sent as longs.
     */
    private void sendProgress(String uuid, long currentSize, long totalSize) {
        this.channel.invokeMethod("upload_progress", new HashMap<String, Object>() {
            {
                put("uuid", uuid);
                put("totalBytesSent", currentSize);
                put("totalBytesExpectedToSend", totalSize);
            }
        });
    }

    /**
     * 处理取消上传的请求
     */
    public final void handleCancelUpload(MethodCall call, Result result) {
        // 待操作的任务uuid
        String uuid = call.argument("uuid");
        // 是否删除断点续传文件夹
        Boolean isDelete = call.argument("delete");

        // 删除上传的断点续传文件夹
        if (Boolean.TRUE.equals(isDelete)) {
            // The record folder is deleted whether or not a running task exists for this uuid, and
            // before that task is cancelled.
            File uuidTaskDirectory = this.getTaskFile(uuid);
            FileUtil.Companion.deleteFile(uuidTaskDirectory);
        }

        // 这个asyncTask 是当前uuid的上传任务, 取消后不再上传
        final OSSAsyncTask<ResumableUploadResult> asyncTask = this.tasks.get(uuid);
        // Replies with the uuid when a task was found and cancelled, and with null when no task is
        // registered under it.
        if (asyncTask != null) {
            // 取消任务
            asyncTask.cancel();
            // 通知调用方任务取消成功
            result.success(uuid);
        } else {
            result.success(null);
        }
    }

    /**
     * 处理计算文件MD5的请求
     */
    public final void handleCalculateMd5(MethodCall call, Result result) {
        String filePath = call.argument("filePath");
        // Hashing runs on its own thread so a large file does not block the platform thread. The
        // reply comes back through runOnUiThread.
        new Thread(() -> this.calculateFileMd5(filePath, result)).start();
    }

    // 计算文件的MD5, 失败时返回空字符串
    private void calculateFileMd5(String filePath, Result result) {
        // Stays "" when filePath is null or the read throws an IOException, so both cases answer
        // with an empty string.
        String fileMd5 = "";
        try {
            if (filePath != null) {
                fileMd5 = BinaryUtil.calculateMd5Str(filePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block replies even after an exception, but only while an activity is
            // attached; otherwise the Dart call gets no answer.
            if (this.activity != null) {
                final String md5 = fileMd5;
                this.activity.runOnUiThread(() -> replySuccess(result, md5));
            }
        }
    }

    public static void replySuccess(Result result, String fileMd5) {
        result.success(fileMd5);
    }

    public final File getTaskFile(String uuid) {
        // Gives each uuid its own subfolder under recordDirectory. A later upload with the same
        // uuid reuses that folder's checkpoint records.
        return new File(this.recordDirectory + File.separator + uuid);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding) {
        // From here on, progress and result events can be posted to this activity's UI thread.
        this.activity = activityPluginBinding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        // Once cleared, upload events and MD5 replies are dropped until another activity attaches.
        this.activity = null;
    }

    /**
     * The activity reference is left as it is during a configuration change, and the reattach
     * callback below does not replace it.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Only incoming calls stop here; uploads already running continue, and their callbacks
        // still use the channel.
        this.channel.setMethodCallHandler(null);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding activityPluginBinding) {
    }
}
