// Stand-in for the unserved uCrop library (com.yalantis.ucrop): only the members this app calls.
// There is no crop screen: start() crops the source image itself to the requested aspect ratio
// (centre crop, via BitmapFactory), writes it to the destination and delivers the result to the
// fragment's onActivityResult with REQUEST_CROP. If the image cannot be decoded the file is copied.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private float ratioX;
    private float ratioY;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        ratioX = x;
        ratioY = y;
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public void start(Context context, final Fragment fragment) {
        // The decode, crop and write run synchronously on the calling thread; uCrop does this in
        // its own crop activity.
        boolean ok = crop(context);
        // A failed crop gives RESULT_CANCELED here, where uCrop reports UCrop.RESULT_ERROR with an
        // error extra.
        final int code = ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        // Only the output uri is returned; uCrop also adds the crop's aspect ratio, size and
        // offsets.
        final Intent data = new Intent().putExtra(EXTRA_OUTPUT_URI, destination);
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP, code, data));
    }

    private boolean crop(Context context) {
        try (InputStream in = open(context, source); OutputStream out = new FileOutputStream(new File(destination.getPath()))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // An image that cannot be decoded is copied as is and still reported as RESULT_OK.
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                try (InputStream again = open(context, source)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = again.read(buf)) != -1) out.write(buf, 0, n);
                }
                return true;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                float target = ratioX / ratioY;
                if ((float) w / h > target) w = Math.round(h * target);
                else h = Math.round(w / target);
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            cropped.compress(options.format, options.quality, out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static InputStream open(Context context, Uri uri) throws Exception {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        return context.getContentResolver().openInputStream(uri);
    }

    /** Look of the crop screen (kept but unused here) and the output quality. */
    public static class Options {
        int quality = 90;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private int toolbarColor;
        private int statusBarColor;
        private int activeControlsWidgetColor;
        private int toolbarWidgetColor;
        private boolean showCropFrame = true;

        public void setCompressionQuality(int quality) { this.quality = quality; }
        public void setToolbarColor(int color) { toolbarColor = color; }
        public void setStatusBarColor(int color) { statusBarColor = color; }
        public void setActiveControlsWidgetColor(int color) { activeControlsWidgetColor = color; }
        public void setToolbarWidgetColor(int color) { toolbarWidgetColor = color; }
        public void setShowCropFrame(boolean show) { showCropFrame = show; }
    }
}
