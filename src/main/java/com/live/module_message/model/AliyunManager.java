/*
 * Uploads one local file to an OSS bucket using the credentials held in an AliyunKey, and reports
 * the outcome to the caller's Handler. The constructor builds the OSS client. uploadFie stores the
 * local and remote paths, opens a ProgressDialog and starts a thread that runs PutObjectSamples
 * with the internal mHandler. mHandler relays progress, dismissal, completion and failure messages
 * to activityHandler, tagging completion and failure with uploadType.
 */
package com.live.module_message.model;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.live.module_message.R;
import com.live.module_message.model.aliyun.PutObjectSamples;

/**
 * 阿里云上传工具
 *
 *
 */
public class AliyunManager {

    /**
     * 所有阿里云上传返回Message.what
     */
    public static final int DOWNLOAD = 1;// 上传进度
    public static final int DOWNLOAD_FINISH = 2;// 上传完成
    public static final int DISMISS_DIALOG = 3;// 关闭进度框

    /**
     * The what value of the failure message forwarded to activityHandler.
     */
    public static final int DOWNLOAD_FAIL = 4;

    /**
     * Bundle keys in forwarded messages. The local path is always included; the remote object path
     * is added only on completion.
     */
    public static final String PICPATH_KEY = "picpath";
    public static final String ALIYUN_PATH_KEY = "aliyunpath";
    public static final int UPLOAD_VIDEO = 1;
    public static final int UPLOAD_IMG = 2;

    /**
     * Copied into arg1 of completion and failure messages. The constructor's flag replaces this
     * default.
     */
    private int uploadType = UPLOAD_VIDEO;


    public static final int MESSAGE_FEEDBACK_ACTIVITY = 1200;// 上传回调信号
    private Handler activityHandler;

    /**
     * Null when no dialog is open. DISMISS_DIALOG dismisses the dialog and clears this field.
     */
    private ProgressDialog Updateprogressd;

    private Context context;

    private AliyunKey entity;

    /**
     * Stays null when the constructor received a null entity.
     */
    private OSS oss;

    /**
     * Written by uploadFie and read later on mHandler's thread. Each new upload replaces both
     * values.
     */
    private String localpath;
    private String objectPath;


    /**
     * True gives a 0–100 horizontal bar and forwards progress to activityHandler. False gives a
     * spinner and forwards no progress.
     */
    private boolean showProgressDialog = true;

    public AliyunKey getAliyunEntity() {
        return entity;
    }

    public void setShowUploadDialog(boolean isshow) {
        showProgressDialog = isshow;
    }

    public void setUploadType(int type) {
        uploadType = type;
    }

    /**
     * The client is built here, so the AliyunKey must already hold the endpoint and credentials.
     */
    public AliyunManager(Handler h, Context c, AliyunKey entity, int flag) {
        this.entity = entity;
        this.context = c;
        activityHandler = h;
        this.uploadType = flag;

        initOssClient();
    }

    private void initOssClient() {

        if (entity != null) {
            //-------- 构建OSS客户端
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(entity.getKey(), entity.getSecret(), entity.getToken());

            ClientConfiguration conf = new ClientConfiguration();
            // 15 * 1000 ms is 15 seconds, used for both the connection and socket timeouts.
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            OSSLog.disableLog();

            oss = new OSSClient(context.getApplicationContext(), entity.getEndpoint(), credentialProvider, conf);
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    int progress = msg.arg1;
                    if (Updateprogressd != null && showProgressDialog) {
                        Updateprogressd.setProgress(progress);
                    }
                    // Example: arg1 = 40 moves the bar to 40 of 100 and sends DOWNLOAD with arg1
                    // 40 to activityHandler.
                    if(showProgressDialog){
                        Message message = activityHandler.obtainMessage(DOWNLOAD);
                        message.arg1 = progress;
                        message.sendToTarget();
                    }


                    break;
                case DISMISS_DIALOG:
                    if (Updateprogressd != null) {
                        if (Updateprogressd.isShowing()) {
                            Updateprogressd.dismiss();
                        }
                        Updateprogressd = null;
                    }
                    break;
                // Completion reaches the caller as MESSAGE_FEEDBACK_ACTIVITY (1200), not as
                // DOWNLOAD_FINISH.
                case DOWNLOAD_FINISH:
                    Message message = activityHandler.obtainMessage(MESSAGE_FEEDBACK_ACTIVITY);
                    message.arg1 = uploadType;
                    Bundle b = new Bundle();
                    b.putString(PICPATH_KEY, localpath);
                    b.putString(ALIYUN_PATH_KEY, objectPath);
                    message.setData(b);
                    message.sendToTarget();
                    break;
                // Failure keeps the what value DOWNLOAD_FAIL and carries only the local path.
                case DOWNLOAD_FAIL:
                    message = activityHandler.obtainMessage(DOWNLOAD_FAIL);
                    message.arg1 = uploadType;
                    b = new Bundle();
                    b.putString(PICPATH_KEY, localpath);
                    message.setData(b);
                    message.sendToTarget();
                    break;
            }
        }
    };

    /**
     * 显示提示用户进行上传的进度条
     */
    private void showDownloadDialog(final String filePath) {
        // A new dialog is created on each call. Back cancels it, but touching outside does not.
        Updateprogressd = new ProgressDialog(context);
        Updateprogressd.setCancelable(true);
        Updateprogressd.setCanceledOnTouchOutside(false);

        if (showProgressDialog) {
            Updateprogressd.setMax(100);
            Updateprogressd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            Updateprogressd.setTitle(R.string.download_wait);
        } else {
            Updateprogressd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        Updateprogressd.show();
        // 启动新线程上传文件
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Runs off the calling thread. entity must be non-null here for getBucket.
                PutObjectSamples putObjectSamples = new PutObjectSamples(mHandler,oss, entity.getBucket(), objectPath, filePath, uploadType);
                putObjectSamples.asyncPutObjectFromLocalFile();
            }
        }).start();
    }

    /**
     * The paths are stored before the dialog and thread start, so both the worker and the later
     * completion message see them.
     */
    public void uploadFie(String loacalPath, String remoteSavePath) {

        objectPath = remoteSavePath;
        localpath = loacalPath;

        showDownloadDialog(loacalPath);

    }
}
