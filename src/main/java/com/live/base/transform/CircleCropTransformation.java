/*
 * Glide bitmap transformation that crops the centre square of an image into a circle and draws a
 * black outline just inside its edge. transform ignores the requested output size: the result's
 * diameter is the image's shorter side. No instance can differ in settings, so every instance
 * counts as equal and writes the same disk cache key.
 */
package com.live.base.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/*
 * 功能: 圆形图片 + 黑色描边
 */
public class CircleCropTransformation extends BitmapTransformation {

    /**
     * The class name, used both as the disk cache key and as the source of the hash code.
     */
    private final String tag = CircleCropTransformation.class.getName();
    private float strokeWidth = 3.0f;
    private int strokeColor = Color.BLACK;
    /**
     * Built once per instance by the initializer below. That initializer runs after strokeWidth
     * and strokeColor get their values, which it reads.
     */
    private Paint borderPaint;

    {
        borderPaint = new Paint();
        borderPaint.setColor(strokeColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setDither(true);
    }

    /**
     * 提供一个根据正方形的边长返回圆形Bitmap的方法。
     * 核心原理是通过BitmapShader以及canvas.drawCircle方法，
     * 前者能实现对原图形的裁剪，后者能绘制出圆形的区域。
     * 这样，逻辑就清楚了，按照边长绘制原图的正中心的正方形部分（需要对原图进行处理，防止被拉伸压缩），
     * 然后利用画布画出圆形区域（半径等于边长一半），
     * 最后用BitmapShader对象将绘制的正方形部分原图内容
     * 填入到画布之前画的圆形区域，就能得到“圆形图片”了！
     */
    private Bitmap circleCrop(BitmapPool pool, Bitmap bitmap) {
        // The shorter side sets the size. For example, a 400x300 image gives a diameter of 300.
        int diameter = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets centre the square. For a 400x300 image, the square starts at x=50, y=0.
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - diameter) / 2, (bitmap.getHeight() - diameter) / 2, diameter, diameter);
        // Reuses a pooled bitmap of the right size when one is given. The null check covers a pool
        // that returns none.
        Bitmap clip = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        if (clip == null) {
            clip = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(clip);
        BitmapShader shader =
                new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//抗抖动
        // Float division keeps the half pixel: a diameter of 301 gives a radius of 150.5.
        float radius = diameter / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        //图片描边
        canvas.drawCircle(radius, radius, radius - strokeWidth / 2, borderPaint);
        return clip;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(tag.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any instance equals any other, which matches hashCode being the same for all of them.
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }
}
