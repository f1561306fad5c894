// Stand-in for Banner 1.4 (com.youth.banner.listener.OnBannerListener), written from the app's callers.
package com.youth.banner.listener;

/**
 * 点击轮播图某一页，position 是图片在 setImages 列表里的下标。
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
