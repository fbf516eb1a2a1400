/*
 * Wraps one asynchronous OSS put: the constructor stores the target, the local file and the
 * handler, and asyncPutObjectFromLocalFile builds the request, attaches a progress callback and
 * starts the upload. Every report goes through send, which posts a Message to the handler, so the
 * receiver handles it on the handler's own thread. Each outcome sends the dialog-close code before
 * the result code, so the receiver sees them in that order.
 */
package com.live.module_message.model.aliyun;

import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads one local file to the bucket under the object key given at construction, reporting to
 * the handler with AliyunManager's codes: what 1 (progress in arg1), then 2 (finished) or 4
 * (failed), and 3 to close the progress dialog either way. arg2 carries the upload type.
 */
public class PutObjectSamples {
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DISMISS_DIALOG = 3;
    private static final int DOWNLOAD_FAIL = 4;

    private Handler handler;
    private OSS oss;
    private String testBucket;
    private String testObject;
    private String uploadFilePath;
    private int uploadType;

    public PutObjectSamples(Handler handler, OSS oss, String testBucket, String testObject, String uploadFilePath, int uploadType) {
        this.handler = handler;
        this.oss = oss;
        this.testBucket = testBucket;
        this.testObject = testObject;
        this.uploadFilePath = uploadFilePath;
        this.uploadType = uploadType;
    }

    // 异步上传。
    public void asyncPutObjectFromLocalFile() {
        // Without a client no request is made, and failure is reported at once in the same order
        // onFailure uses.
        if (oss == null) {
            send(DISMISS_DIALOG, 0);
            send(DOWNLOAD_FAIL, 0);
            return;
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(testBucket, testObject, uploadFilePath);

        // 上传进度
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 25.
                // A zero or unknown total reports 0 instead of dividing by zero.
                int progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
                send(DOWNLOAD, progress);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                send(DISMISS_DIALOG, 0);
                send(DOWNLOAD_FINISH, 100);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Either exception may be null; each one present is printed before the failure is
                // reported.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                send(DISMISS_DIALOG, 0);
                send(DOWNLOAD_FAIL, 0);
            }
        });
    }

    private void send(int what, int arg1) {
        // The handler must not be null; the message comes from the handler's pool and is sent back
        // to that same handler.
        Message message = handler.obtainMessage(what);
        message.arg1 = arg1;
        message.arg2 = uploadType;
        message.sendToTarget();
    }
}
