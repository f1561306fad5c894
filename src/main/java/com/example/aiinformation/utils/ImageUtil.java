/*
 * Loads a URL into an image view, center-cropped and with rounded corners.
 */
package com.example.aiinformation.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class ImageUtil {

    /**
     * 加载圆角图片（居中裁剪），radius 单位为 dp
     */
    public static void loadRadiusImage(String url, int radius, ImageView imageView) {
        // Converts dp to px with rounding: radius 8 at density 2.75 gives 22 + 0.5, which
        // truncates to 22.
        int px = (int) (radius * imageView.getResources().getDisplayMetrics().density + 0.5f);
        // Cropping runs before rounding, so the corners are cut on the final cropped shape.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px)))
                .into(imageView);
    }
}
