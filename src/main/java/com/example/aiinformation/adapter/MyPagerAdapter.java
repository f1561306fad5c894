/*
 * Builds banner pages for a ViewPager, each a rounded image (radius 6) from a banner entry, and
 * reports a tap on a page to the listener with its position and entry. Pages are inflated fresh in
 * instantiateItem, and the view returned is the pager's key. That lets isViewFromObject compare by
 * identity and destroyItem remove that same view.
 */
package com.example.aiinformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.example.aiinformation.R;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.utils.ImageUtil;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    List<FamilyEducationBean.DataBean.BannerBean> list;
    OnPagerItemClickListener onPagerItemClickListener;
    public MyPagerAdapter(List<FamilyEducationBean.DataBean.BannerBean> list,OnPagerItemClickListener onPagerItemClickListener) {
        this.list = list;
        this.onPagerItemClickListener=onPagerItemClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = LayoutInflater.from(App.getContext()).inflate(R.layout.pager_item, null);
        ImageView view = inflate.findViewById(R.id.iv_pager);
        ImageUtil.loadRadiusImage(list.get(position).getImage_url(),6,view);

        //  ---- 点击事件 ----
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the page is built, but the entry is looked up in
                // the list at tap time. If the list contents change without pages being rebuilt,
                // the old position is paired with whatever entry now sits at that index.
                onPagerItemClickListener.pagerItemClick(position,list.get(position));
            }
        });
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
    public interface OnPagerItemClickListener {
        void pagerItemClick(int position, FamilyEducationBean.DataBean.BannerBean bannerBean);
    }
}
