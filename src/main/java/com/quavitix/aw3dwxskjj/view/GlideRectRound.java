/*
 * Glide transformation whose output and cache identity both depend only on the corner radius,
 * which the constructor converts once from dp to pixels.
 */
package com.quavitix.aw3dwxskjj.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds a bitmap's corners by a radius given in dp.
 */
public class GlideRectRound extends BitmapTransformation {
    private final int radiusPx;

    public GlideRectRound(Context context, int radiusDp) {
        this.radiusPx = SizeUtils.dp2px(radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Rounds the corners at the bitmap's own size, taking the output bitmap from Glide's pool.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Equality, hash and disk key all use radiusPx alone, so Glide reuses a cached result for
        // any instance with the same pixel radius and keeps different radii apart.
        return o instanceof GlideRectRound && ((GlideRectRound) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ("GlideRectRound" + radiusPx).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideRectRound" + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
