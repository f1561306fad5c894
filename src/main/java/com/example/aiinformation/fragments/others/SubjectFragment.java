/*
 * Builds the home page: a pull-to-refresh wrapper, a rolling line of redemption messages, a
 * horizontal row of three shortcuts, an image banner with one dot per page, and a recommendation
 * list. initData runs the set-up methods only on its first call, guarded by isFist. On every call
 * it shows SubjectDialog if isShow was last set true by setUserVisibleHint. Refresh and load-more
 * finish at once without loading data, and the recommendation adapter is attached empty. The views
 * come from SubjectFragment_ViewBinding and must be bound before initWidget and initData run.
 */
package com.example.aiinformation.fragments.others;

import android.graphics.Color;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.HotRcAdapter;
import com.example.aiinformation.adapter.FamilyRecommendAdapter;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.HotBean;
import com.example.aiinformation.utils.GlideImageLoader;
import com.example.aiinformation.widget.AutoVerticalScrollTextView;
import com.example.aiinformation.widget.Point;
import com.example.aiinformation.widget.SubjectDialog;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 首页
 */
public class SubjectFragment extends BaseFragment implements OnRefreshListener, OnRefreshLoadMoreListener, View.OnClickListener {

    SmartRefreshLayout mRefresh;
    AutoVerticalScrollTextView verticalScrollTV;
    RecyclerView hotRc;
    Banner mBanner;
    RecyclerView mRecommendRc;
    FamilyRecommendAdapter recommendAdapter;
    RelativeLayout mBookType;
    LinearLayout point_container;
    HotRcAdapter hotRcAdapter;
    /**
     * Messages shown one at a time by verticalScrollTV, in array order.
     */
    String[] strings = {
            "张三兑换了云上汽车ESLOE水杯",
            "李四兑换了云上汽车ESLOE水杯",
            "孙五兑换了炫彩时代雨点杯两件套",
            "周六兑换了炫彩多用组合盆",
            "吴七兑换了炫彩多用组合盆"
    };

    List<String> list;
    /**
     * Set only by setUserVisibleHint; if that is never called it stays false and initData never
     * shows the dialog.
     */
    boolean isShow;//是否显示

    ArrayList<HotBean> hotBeans = new ArrayList<>();
    List<Integer> images = new ArrayList<>();
    List<Point> points = new ArrayList<>();
    List<String> recommendData = new ArrayList<>();
    /**
     * The same count drives both the dot creation and the selection loop, so the two cover the
     * same indices.
     */
    int bannerSize;
    /**
     * True until the first initData finishes.
     */
    boolean isFist = true;
    SubjectDialog subjectDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_subject;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        mBookType.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A new dialog is created on each call that finds isShow true.
        if (isShow) {
            subjectDialog = new SubjectDialog(getActivity());
            subjectDialog.show();
        }
        if (isFist) {
            initRefresh();
            autoText();
            initHotRc();
            initBanner();
            initRecommendRc();
        }
        // Cleared after set-up so a later initData does not append the shortcut items, banner
        // images and dots a second time to their field lists.
        isFist = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag mirrors the latest visibility hint; initData reads it, so the hint must arrive
        // before initData for the dialog to show.
        if (isVisibleToUser) {
            //该方法会在界面显示和隐藏的时候各调用一次
            isShow = true;

        } else {
            isShow = false;
        }
    }

    public void initHotRc() {
        // HORIZONTAL with reverseLayout false lays the shortcuts out left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hotRc.setLayoutManager(linearLayoutManager);
        hotRcAdapter = new HotRcAdapter();
        // Three entries, each an icon resource and a label, are appended to the field list and
        // then handed to the adapter.
        Collections.addAll(hotBeans, new HotBean(R.mipmap.icon_integralmall, "积分商城"), new HotBean(R.mipmap.icon_farm, "农场"), new HotBean(R.mipmap.icon_task, "任务"));
        hotRcAdapter.add(hotBeans);
        hotRc.setAdapter(hotRcAdapter);
    }

    public void autoText() {
        // Arrays.asList gives a fixed-size list backed by strings, so items cannot be added to it
        // or removed from it.
        list = Arrays.asList(strings);
        verticalScrollTV.setList(list);
        //设置停留时长间隔
        verticalScrollTV.setTextStillTime(3000);
        //设置进入和退出的时间间隔
        verticalScrollTV.setAnimTime(300);
        //开始自动翻页
        verticalScrollTV.startAutoScroll();
    }

    public void initBanner() {
        images.add(R.drawable.banner1);
        images.add(R.drawable.banner2);
        images.add(R.drawable.banner3);
        // Three images give bannerSize 3, so three dots are added, with indices 0 to 2.
        bannerSize = images.size();
        for (int i = 0; i < bannerSize; i++) {
            Point point = new Point(getActivity());
            points.add(point);
            point_container.addView(point);
        }

        mBanner.setBannerStyle(0);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(images);
        // The 10.0f radius passed to setRoundRect is in pixels, not dp, so the rounding looks
        // smaller on denser screens.
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10.0f);
            }
        });//添加圆角参数
        // Without clipping, the outline would only shape the shadow and the images would keep
        // square corners.
        mBanner.setClipToOutline(true);
        // start is called after the images and loader are set, so the pages are built from them.
        mBanner.start();

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the dot whose index equals position and unselects the rest; for
                // example, position 1 with three dots selects points 1 only. A position of
                // bannerSize or more selects none.
                for (int i = 0; i < bannerSize; i++) {
                    if (i == position) {
                        points.get(i).setSelected(true);
                    } else {
                        points.get(i).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initRecommendRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecommendRc.setLayoutManager(linearLayoutManager);
        recommendAdapter = new FamilyRecommendAdapter();
        mRecommendRc.setAdapter(recommendAdapter);
    }

    /**
     * 刷新
     */
    public void initRefresh() {
        PhoenixHeader phoenixHeader = new PhoenixHeader(getActivity());
        mRefresh.setRefreshHeader(phoenixHeader);

        BallPulseFooter footer = new BallPulseFooter(getActivity());
        // FixedBehind keeps the footer fixed behind the content while the list is pulled up.
        footer.setSpinnerStyle(SpinnerStyle.FixedBehind);
        footer.setAnimatingColor(Color.parseColor("#008577"));
        mRefresh.setRefreshFooter(footer);
        mRefresh.setEnableLoadMore(true);// 是否启用上拉加载功能
        mRefresh.setOnRefreshListener(this);
        // OnRefreshLoadMoreListener covers both pull-down and pull-up, and this fragment answers
        // both.
        mRefresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the text rotation so it does not keep running after the fragment is destroyed;
        // verticalScrollTV must still be bound at this point.
        verticalScrollTV.stopAutoScroll();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the header animation at once; nothing is reloaded.
        mRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the footer animation at once; no rows are added.
        mRefresh.finishLoadMore();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
