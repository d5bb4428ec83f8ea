/*
 * Loads an image URL into an ImageView through Glide with center cropping, rounded corners and a
 * disk cache strategy that caches everything; loadImage is the shorthand that uses radius 10.
 */
package app.mapkit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Glide 图片加载工具。 */
public class ImageLoader {

    public static void loadImage(Context ctx, String url, ImageView imageView) {
        loadRoundedImage(ctx, url, imageView, 10);
    }

    /**
     * radius is passed unchanged to RoundedCorners. This request is loaded at Priority.HIGH.
     */
    public static void loadRoundedImage(Context ctx, String url, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(radius));
        // Glide.with(ctx) ties the request to the context's lifecycle, and into replaces any
        // earlier request on the same view.
        Glide.with(ctx).load(url).apply(options).into(imageView);
    }
}
