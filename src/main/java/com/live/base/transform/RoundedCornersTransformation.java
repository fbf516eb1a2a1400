/*
 * Glide transformation that centre-crops an image to the requested size, then redraws it with
 * rounded corners whose radius is given in dp. transform crops with TransformationUtils and passes
 * the result to roundedCorners, which paints it through a shader into a bitmap of the same size.
 */
package com.live.base.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/*
 * 功能: 自定义圆角
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private float cornerRadius;

    public RoundedCornersTransformation(Context context, int dp) {
        // Uses the system display density, not the context passed in. For example, 8 dp at density
        // 2.0 gives a 16 px radius.
        cornerRadius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    private Bitmap roundedCorners(BitmapPool pool, Bitmap source) {
        // A null source is returned as null.
        if (source == null) {
            return null;
        }
        // Same size as the cropped source. The null check covers a pool that has no bitmap to
        // give.
        Bitmap clip = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (clip == null) {
            clip = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(clip);
        BitmapShader shader =
                new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);//抗锯齿
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        // Only pixels inside the rounded rectangle are painted from the shader.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        return clip;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        //ignored
    }
}
