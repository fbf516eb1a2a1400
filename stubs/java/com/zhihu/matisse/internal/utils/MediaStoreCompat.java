// Stand-in for the unserved Matisse picker library (com.zhihu.matisse): only the members this app
// calls. There is no gallery or camera here (that is the device's part): a pick or capture hands back
// the file named by the system property andu.pick.file (several paths may be separated by
// File.pathSeparator), or is cancelled when it is unset.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

/** Takes a photo: here the "camera" hands back andu.pick.file as the captured photo. */
public class MediaStoreCompat {
    private final Activity activity;
    private final Fragment fragment;
    private CaptureStrategy captureStrategy;
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, final int requestCode) {
        String path = System.getProperty("andu.pick.file");
        final boolean taken = path != null && !path.isEmpty() && new File(path).exists();
        if (taken) {
            currentPhotoPath = path;
            currentPhotoUri = Uri.fromFile(new File(path));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            int code = taken ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
            if (fragment != null) fragment.onActivityResult(requestCode, code, null);
        });
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
