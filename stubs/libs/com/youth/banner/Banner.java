// Stand-in for Banner 1.4 (com.youth.banner.Banner), written from the app's callers.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：内部一个 ViewPager，每页一张图，用户左右滑动翻页，点击某页回调 OnBannerClick。
 * 替身不画指示器（App 只用样式 0，即无指示器），也不自动翻页。
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The style is dropped in this stub, while the library's Banner uses it to pick which
     * indicator to draw.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /**
     * 记下图片列表的副本，start() 时显示。
     */
    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        mImages.addAll(imageUrls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Each call here adds one more listener; the library's Banner keeps only the last one
        // given.
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * 按当前图片列表重建页面，从第一页开始。
     */
    public Banner start() {
        final List<Object> images = new ArrayList<>(mImages);
        // One page per image and no wrap-around, unlike the library's looping Banner.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = mImageLoader.createImageView(getContext());
                mImageLoader.displayImage(getContext(), images.get(position), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }
}
