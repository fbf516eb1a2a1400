/*
 * Downloads one object from an OSS bucket asynchronously and writes its bytes to a file in the
 * root of external storage. The constructor fixes the client, bucket and object key;
 * asyncGetObjectSample builds the request from them and returns at once, leaving the outcome to
 * the callback. On success the object stream is copied to the file in 2048-byte chunks; on failure
 * the client and service exceptions are printed.
 */
package com.live.module_message.model.aliyun;

import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GetObjectSamples {

    private OSS oss;
    private String testBucket;
    private String testObject;

    public GetObjectSamples(OSS oss, String testBucket, String testObject) {
        this.oss = oss;
        this.testBucket = testBucket;
        this.testObject = testObject;
    }

    // 异步获取。
    public void asyncGetObjectSample() {
        // 构造下载文件请求
        GetObjectRequest get = new GetObjectRequest(testBucket, testObject);

        // 以流的形式返回
        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                // The file name is fixed, and opening it with append false truncates any existing
                // file, so each download replaces the previous one.
                File file = new File(Environment.getExternalStorageDirectory().getPath()+ "/www.mp4");
                byte[] buffer = new byte[2048];
                int len;
                OutputStream outputStream = null;
                try{
                    outputStream = new FileOutputStream(file, false);
                    // read returns -1 only at end of stream; each pass writes exactly len bytes,
                    // since the last chunk is usually shorter than the buffer.
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 处理下载的数据
                        outputStream.write(buffer, 0, len);
                    }
                } catch (IOException exception){
                    // An IOException ends the copy, and any bytes already written stay in the
                    // file.
                    exception.printStackTrace();
                } finally {
                    // outputStream is still null if opening the file failed; the input stream is
                    // closed in its own try, so a failed output close still releases it.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        }catch (IOException exceptionClose){
                            exceptionClose.printStackTrace();
                        }
                    }
                    try {
                        inputStream.close();
                    }catch (IOException exceptionClose){
                        exceptionClose.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if(clientExcepion != null){
                    // client exception
                    clientExcepion.printStackTrace();
                }
                // Either exception may be null, so each one is checked and printed separately.
                if(serviceException != null){
                    // service exception
                    serviceException.printStackTrace();
                }
            }
        });
    }

}
