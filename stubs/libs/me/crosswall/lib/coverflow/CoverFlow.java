// Stand-in for Android-Coverflow (me.crosswall.lib.coverflow.CoverFlow), written from the app's callers.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 给 ViewPager 加“封面流”效果：设页间距，离中间越远的页缩得越小（最多缩 scale），
 * 并按 spaceSize 横向错开。
 */
public class CoverFlow {

    private CoverFlow(final Builder builder) {
        builder.viewPager.setPageMargin((int) builder.pagerMargin);
        builder.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float offset = Math.min(Math.abs(position), 1f);
                float scale = 1f - builder.scale * offset;
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setTranslationX(builder.spaceSize * position);
            }
        });
    }

    public static class Builder {

        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
