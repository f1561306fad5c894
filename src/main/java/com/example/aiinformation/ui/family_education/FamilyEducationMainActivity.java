/*
 * Family-education home screen that fills a banner carousel, a category grid, a free-trial row, a
 * weekly row, an ad image, a recommend list and a lesson list from three chained network calls.
 * initWidget offsets the content by the status bar height, wires the search and "more free"
 * clicks, sets up pull-to-refresh, and starts getMainData. The main response fills the first five
 * sections and then calls getMyRecommendData, whose response fills recommendations and calls
 * getMyLessoData. Banner, free-trial, weekly and ad clicks all go through onAdvertisingClick,
 * which routes on an action type. Recommend items open the video player directly. Refresh and
 * load-more both rerun the whole chain from the start.
 */
package com.example.aiinformation.ui.family_education;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.AccountRcAdapter;
import com.example.aiinformation.adapter.FamilyRecommendAdapter;
import com.example.aiinformation.adapter.FreeTrialRcAdapter;
import com.example.aiinformation.adapter.LessonRcAdapter;
import com.example.aiinformation.adapter.MyPagerAdapter;
import com.example.aiinformation.adapter.NewLessonRcAdapter;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.bean.LessonBean;
import com.example.aiinformation.bean.RecommendBean;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FamilyEducationMainActivity extends BaseActivity implements View.OnClickListener,
        MyPagerAdapter.OnPagerItemClickListener, OnRefreshListener, OnRefreshLoadMoreListener {


    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.m_pager_container)
    PagerContainer mPagetContainer;
    @BindView(R.id.m_category_rc)
    RecyclerView mAccountRc;
    @BindView(R.id.m_free_rc)
    RecyclerView mFreeTrialRc;
    @BindView(R.id.to_more_free)
    LinearLayout to_more_free;
    @BindView(R.id.m_week_rc)
    RecyclerView mNewLessonRc;
    @BindView(R.id.m_recommend_rc)
    RecyclerView mRecommendRc;
    @BindView(R.id.m_lesson_rc)
    RecyclerView mLessonRc;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ad1)
    ImageView ad1;
    ViewPager mViewPager;
    /**
     * Each list is replaced by the matching response list, and its section's adapter is rebuilt
     * from it. Sections are never merged with earlier data.
     */
    List<FamilyEducationBean.DataBean.BannerBean> pagerData = new ArrayList<>();
    List<FamilyEducationBean.DataBean.CategoryBean> accountList = new ArrayList<>();
    List<FamilyEducationBean.DataBean.FreeBean> freeTrialList = new ArrayList<>();
    List<FamilyEducationBean.DataBean.WeekBean> newLessonList = new ArrayList<>();
    List<RecommendBean.DataBean> recommendBeanList = new ArrayList<>();
    List<LessonBean.DataBean> lessonList = new ArrayList<>();
    FamilyRecommendAdapter recommendAdapter;


    LessonRcAdapter lessonRcAdapter;
    NewLessonRcAdapter newLessonRcAdapter;
    FreeTrialRcAdapter freeTrialRcAdapter;
    AccountRcAdapter accountRcAdapter;
    /**
     * Holds the ad that initAd1 shows and links.
     */
    FamilyEducationBean.DataBean.Ad1Bean ad1Bean;


    int statusBarHeight;
    MyPagerAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_family_education_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Kept in a field and used as the top margin of container, so content starts below the
        // status bar.
        statusBarHeight = App.getStatusBarHeight(this);
        margin(container, 0, statusBarHeight, 0, 0);
        statusBar();
        edtSearch.setOnClickListener(this);
        to_more_free.setOnClickListener(this);

        initRefresh();
        getMainData();
    }

    public void initRefresh() {
        mRefresh.setRefreshHeader(new PhoenixHeader(this));
        // The footer stays fixed behind the list while load-more runs, animating in the given
        // color.
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshListener(this);
        // Registering this activity as both refresh and refresh-plus-load-more listener routes
        // pull-down to onRefresh and pull-up to onLoadMore.
        mRefresh.setOnRefreshLoadMoreListener(this);

    }

    public void getMainData() {
        // The request runs on an IO thread and results arrive on the main thread, so the init
        // methods below can touch views.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getFamilyEducationData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FamilyEducationBean>() {
                    @Override
                    public void onNext(FamilyEducationBean body) {
                        super.onNext(body);
                        pagerData = body.getData().getBanner();
                        initPagerData();

                        accountList = body.getData().getCategory();
                        initAccountRc();

                        freeTrialList = body.getData().getFree();
                        initFreeTrialRc();

                        newLessonList = body.getData().getWeek();
                        initNewLessonRc();

                        //广告位
                        ad1Bean = body.getData().getAd1().get(0);
                        // Only the first entry of the ad list is shown.
                        initAd1(ad1Bean);
                        // Recommendations are requested only after the main data succeeds. If
                        // getMainData errors, the recommend and lesson sections are not loaded.
                        getMyRecommendData();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1779", "onError: " + e.toString());
                    }
                });
    }


    public void getMyRecommendData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getRecommendData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RecommendBean>() {
                    @Override
                    public void onNext(RecommendBean body) {
                        super.onNext(body);
                        recommendBeanList = body.getData();
                        initRecommendRc();
                        // Lessons are requested last, and only when recommendations succeed.
                        getMyLessoData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1779", "onError: " + e.toString());
                    }
                });
    }

    public void getMyLessoData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getLessonData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LessonBean>() {
                    @Override
                    public void onNext(LessonBean body) {
                        super.onNext(body);
                        lessonList = body.getData();
                        initlessonRc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void initAccountRc() {
        // Five columns; for example, 12 categories lay out as three rows of 5, 5 and 2.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mAccountRc.setLayoutManager(manager);
        accountRcAdapter = new AccountRcAdapter();
        mAccountRc.setAdapter(accountRcAdapter);
        // The data is added after the adapter is attached, and the click listener below only calls
        // through to the default implementation, so category taps start nothing here.
        accountRcAdapter.add(accountList);
        accountRcAdapter.setListener(
                new RecyclerAdapter.AdapterListenerImpl<FamilyEducationBean.DataBean.CategoryBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, FamilyEducationBean.DataBean.CategoryBean categoryBean) {
                super.onItemClick(holder, categoryBean);

            }
        });
    }

    private void initFreeTrialRc() {
        // Horizontal, non-reversed row, so free-trial items scroll sideways.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mFreeTrialRc.setLayoutManager(manager);
        freeTrialRcAdapter = new FreeTrialRcAdapter();
        mFreeTrialRc.setAdapter(freeTrialRcAdapter);
        freeTrialRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<FamilyEducationBean.DataBean.FreeBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, FamilyEducationBean.DataBean.FreeBean freeBean) {
                super.onItemClick(holder, freeBean);
                // A free-trial item carries an action type and target and is routed like an ad.
                onAdvertisingClick(freeBean.getAction_type(), freeBean.getAction_target());
            }
        });
        // The listener is set before items are added, so every bound item is clickable.
        freeTrialRcAdapter.add(freeTrialList);
    }

    private void initNewLessonRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mNewLessonRc.setLayoutManager(manager);
        newLessonRcAdapter = new NewLessonRcAdapter();
        mNewLessonRc.setAdapter(newLessonRcAdapter);
        newLessonRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<FamilyEducationBean.DataBean.WeekBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, FamilyEducationBean.DataBean.WeekBean item) {
                super.onItemClick(holder, item);
                // Weekly items are routed through the same action-type switch as ads.
                onAdvertisingClick(item.getAction_type(),item.getAction_target());
            }
        });
        newLessonRcAdapter.add(newLessonList);

    }

    private void initlessonRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mLessonRc.setLayoutManager(manager);
        // The lesson adapter receives this activity as context, and no item listener is set on it
        // here.
        lessonRcAdapter = new LessonRcAdapter(this);
        mLessonRc.setAdapter(lessonRcAdapter);
        lessonRcAdapter.add(lessonList);

    }


    public void initAd1(FamilyEducationBean.DataBean.Ad1Bean bean) {
        // Glide loads image_url asynchronously into the ImageView. The listener captures this
        // bean, so each refresh replaces it with the newest ad's action.
        Glide.with(this).load(bean.getImage_url()).into(ad1);
        ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdvertisingClick(bean.getAction_type(), bean.getAction_target());
            }
        });

    }

    private void initRecommendRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecommendRc.setLayoutManager(manager);
        recommendAdapter = new FamilyRecommendAdapter();
        mRecommendRc.setAdapter(recommendAdapter);
        recommendAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<RecommendBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, RecommendBean.DataBean item) {
                super.onItemClick(holder, item);
                // Unlike the other sections, recommendations skip onAdvertisingClick and always
                // open the video player with course_id as "id".
                Intent intent = new Intent(FamilyEducationMainActivity.this, VideoPlayerActivity.class);
                intent.putExtra("id", item.getCourse_id());
                startActivity(intent);

            }
        });
        recommendAdapter.add(recommendBeanList);

    }


    @Override
    protected void initData() {
        super.initData();


    }

    private void initPagerData() {


        // The activity is passed as the adapter's click listener, so a tapped banner arrives in
        // pagerItemClick.
        adapter = new MyPagerAdapter(pagerData, this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // Keeps every banner page alive; for example, 5 banners gives a limit of 5. With no
        // banners, ViewPager raises a limit below 1 to its default of 1.
        mViewPager.setOffscreenPageLimit(pagerData.size());
        // CoverFlow shrinks neighboring pages and overlaps them through the negative margin, so
        // side banners peek beside the current one.
        new CoverFlow.Builder()
                .with(mViewPager)
                .scale(0.2f)
                .pagerMargin(-30.0f)
                .spaceSize(0.0f)
                .build();

    }


    @Override
    public void pagerItemClick(int currPos, FamilyEducationBean.DataBean.BannerBean bean) {

        Log.e("1608", "onItemClick:111 " + currPos);
        // currPos is only logged, and routing depends on the bean's own action fields.
        onAdvertisingClick(bean.getAction_type(), bean.getAction_target());
    }

    @Override
    public void onClick(View view) {
        // Only the search view is matched. Clicks from to_more_free, also registered with this
        // listener, fall through with no action.
        if (view.getId() == R.id.edt_search) {
            startActivity(new Intent(FamilyEducationMainActivity.this, SearchActivity.class));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMainData();
        // finishRefresh runs right after the request is issued, so the header closes before the
        // data arrives.
        mRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Load-more reruns the full main chain, which rebuilds every section from fresh data
        // rather than appending a page.
        getMainData();
        mRefresh.finishLoadMore();
    }

    public void onAdvertisingClick(int action_type, String target) {
        // Type 1 opens the video player and type 2 opens the teacher home page, both with target
        // as "id". Type 3 opens H5Activity with target as "h5_url". Any other type starts nothing.
        switch (action_type) {
            case 1:
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("id", target);
                startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(this, TeacherHomeActivity.class);
                intent2.putExtra("id", target);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(this, H5Activity.class);
                intent3.putExtra("h5_url", target);
                startActivity(intent3);
                break;

        }
    }
}
