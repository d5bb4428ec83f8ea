package app.mapkit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import l.c_2;

/** Glide 图片加载工具。 */
public class ImageLoader {

    /**
     * Always uses a radius of 10.
     */
    public static void loadImage(Context ctx, String url, ImageView imageView) {
        loadRoundedImage(ctx, url, imageView, 10);
    }

    /**
     * radius is passed unchanged to s1.a_2. This request is loaded at Priority.HIGH.
     */
    public static void loadRoundedImage(Context ctx, String url, ImageView imageView, int radius) {
        b0.d_2 options = new b0.d_2()
                .c()
                .T(Priority.HIGH)
                .g(c_2.a)
                .d0(new s1.a_2(radius));
        Glide.with(ctx).load(url).apply(options).into(imageView);
    }
}
