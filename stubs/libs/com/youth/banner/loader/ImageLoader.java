// Stand-in for Banner 1.4 (com.youth.banner.loader.ImageLoader), written from the app's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载器：Banner 为每一页建一个 ImageView，再让子类把图片（地址或资源 id）放进去。
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
