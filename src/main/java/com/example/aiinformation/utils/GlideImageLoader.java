/*
 * Lets the banner widget draw each item by handing the item's path object straight to Glide, which
 * loads it into the given image view.
 */
package com.example.aiinformation.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：path 可以是网址，也可以是 drawable 资源 id
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
