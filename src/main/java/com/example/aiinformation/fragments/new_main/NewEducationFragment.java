/*
 * Builds the family-education home screen. initWidget wires the search and more-free clicks, sets
 * up pull-to-refresh, then starts the request chain. The chain's callbacks fill the banner pager,
 * category grid, free and new-lesson rows, the single ad image, the recommendation list and the
 * lesson list. Each response replaces its list field wholesale and hands it to a freshly built
 * adapter, so each section shows the last successful response for it. Taps on banners, free items,
 * new lessons and the ad all go through onAdvertisingClick, which picks a screen from the item's
 * action type.
 */
package com.example.aiinformation.fragments.new_main;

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
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.bean.LessonBean;
import com.example.aiinformation.bean.RecommendBean;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.family_education.FamilyCourseActivity;
import com.example.aiinformation.ui.family_education.InterestActivity;
import com.example.aiinformation.ui.family_education.MoreDataActivity;
import com.example.aiinformation.ui.family_education.SearchActivity;
import com.example.aiinformation.utils.ShareUtils;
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

/**
 * Home page. Its data comes from three requests chained in a fixed order: main data, then
 * recommendations, then lessons. Each request starts only from the previous one's onNext, so an
 * error at one step skips every later step.
 */
public class NewEducationFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener, MyPagerAdapter.OnPagerItemClickListener {

    PagerContainer mPagetContainer;
    TextView edtSearch;
    LinearLayout container;

    ViewPager mViewPager;

    MyPagerAdapter adapter;

    /**
     * Five lists. Each one gets a new layout manager and adapter from its init method every time
     * its data arrives.
     */
    RecyclerView mAccountRc, mFreeTrialRc, mNewLessonRc, mRecommendRc, mLessonRc;

    AccountRcAdapter accountRcAdapter;
    FreeTrialRcAdapter freeTrialRcAdapter;
    NewLessonRcAdapter newLessonRcAdapter;
    FamilyRecommendAdapter recommendAdapter;
    LessonRcAdapter lessonRcAdapter;

    /**
     * These lists start empty and are replaced, not merged, by the lists the server returns. Only
     * the init method that follows each assignment reads them.
     */
    List<FamilyEducationBean.DataBean.BannerBean> pagerData = new ArrayList<>();
    List<FamilyEducationBean.DataBean.CategoryBean> accountList = new ArrayList<>();
    List<FamilyEducationBean.DataBean.FreeBean> freeTrialList = new ArrayList<>();
    List<FamilyEducationBean.DataBean.WeekBean> newLessonList = new ArrayList<>();

    /**
     * Holds only the first entry of the response's ad1 list. It keeps its previous value, or stays
     * null, when that list is empty.
     */
    FamilyEducationBean.DataBean.Ad1Bean ad1Bean;

    List<RecommendBean.DataBean> recommendBeanList = new ArrayList<>();

    List<LessonBean.DataBean> lessonList = new ArrayList<>();

    ImageView ad1;

    LinearLayout to_more_free;

    int statusBarHeight;
    boolean isShow;

    SmartRefreshLayout mRefresh;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_education;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        edtSearch.setOnClickListener(this);
        to_more_free.setOnClickListener(this);

        // Refresh listeners are registered before the first request, so a pull while data is still
        // loading starts a second chain alongside the first.
        initRefresh();

        // Starts the first request. The rest of the screen fills in section by section as each
        // step's response arrives.
        getMainData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default "" counts as not done, so InterestActivity opens on every resume until the
        // preference is exactly "ok".
        if (!ShareUtils.getString(getActivity(), "interestselectok", "").equals("ok")) {
            Intent intent =new Intent(getActivity(), InterestActivity.class);
            getActivity().startActivity(intent);
        }
    }

    public void initRefresh() {
        // The footer spinner uses SpinnerStyle.FixedBehind and animates its dots in the given
        // colour.
        mRefresh.setRefreshHeader(new PhoenixHeader(getContext()));
        mRefresh.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        // Both listeners are this fragment. OnRefreshLoadMoreListener also carries onRefresh, so
        // pull-down and pull-up both land in the two methods below.
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    //banner, 分类tab, 免费专区,最新课程
    public void getMainData() {
        // Network work runs on the io scheduler and callbacks run on the main thread. That is why
        // every onNext in this class can touch views directly.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getFamilyEducationData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FamilyEducationBean>() {
                    @Override
                    public void onNext(FamilyEducationBean familyEducationBean) {
                        super.onNext(familyEducationBean);
                        //banner
                        pagerData = familyEducationBean.getData().getBanner();
                        // Each section's field is assigned before its init method runs, because
                        // the init methods read the fields rather than taking parameters.
                        initPagerData();

                        //tab
                        accountList = familyEducationBean.getData().getCategory();
                        initAccountRc();

                        //免费专区
                        freeTrialList = familyEducationBean.getData().getFree();
                        initFreeTrialRc();

                        //最新课程
                        newLessonList = familyEducationBean.getData().getWeek();
                        initNewLessonRc();

                        //ad_1
                        if (familyEducationBean.getData().getAd1().size() > 0) {
                            // The size check above keeps get(0) from failing on an empty ad list.
                            // In that case the ad view keeps whatever the previous response loaded
                            // into it.
                            ad1Bean = familyEducationBean.getData().getAd1().get(0);
                            initAd1(ad1Bean);
                        }

                        //推荐课程
                        getMyRecommendData();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Only logged. No view changes, so every section keeps what the previous
                        // successful response showed.
                        Log.e("1779", "onError: " + throwable.toString());
                    }
                });
    }

    //  推荐课程
    public void getMyRecommendData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getRecommendData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RecommendBean>() {
                    @Override
                    public void onNext(RecommendBean recommendBean) {
                        super.onNext(recommendBean);

                        // Replaced before initRecommendRc reads it. The lessons request starts
                        // only after the recommendation rows are built.
                        recommendBeanList = recommendBean.getData();

                        initRecommendRc();

                        getMyLessoData();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.e("1779", "onError: " + throwable.toString());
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
                    public void onNext(LessonBean lessonBean) {
                        super.onNext(lessonBean);
                        // Last step of the chain. Nothing is requested after it.
                        lessonList = lessonBean.getData();

                        initlessonRc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Builds a new adapter on every call, so each refresh replaces the rows rather than appending
     * to them. The same holds for the other init methods.
     */
    private void initAccountRc() {
        // Five category tabs per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        mAccountRc.setLayoutManager(manager);
        accountRcAdapter = new AccountRcAdapter();
        mAccountRc.setAdapter(accountRcAdapter);
        // Here items are added before the listener is set, the reverse of the free and new-lesson
        // rows. Both happen within this one main-thread call, before any tap can be handled.
        accountRcAdapter.add(accountList);

        accountRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<FamilyEducationBean.DataBean.CategoryBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, FamilyEducationBean.DataBean.CategoryBean familyEducationBeanCategoryBean) {
                super.onItemClick(holder, familyEducationBeanCategoryBean);
                Intent intent = new Intent(getActivity(), FamilyCourseActivity.class);
                // The category is passed by its name under the "name" extra, not by an id.
                intent.putExtra("name", familyEducationBeanCategoryBean.getCategory_name());
                getActivity().startActivity(intent);
            }
        });
    }

    private void initFreeTrialRc() {
        // Free items scroll horizontally in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mFreeTrialRc.setLayoutManager(manager);
        freeTrialRcAdapter = new FreeTrialRcAdapter();
        mFreeTrialRc.setAdapter(freeTrialRcAdapter);

        freeTrialRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<FamilyEducationBean.DataBean.FreeBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, FamilyEducationBean.DataBean.FreeBean freeBean) {
                super.onItemClick(holder, freeBean);
                Log.e("1995", "onItemClick: "+freeBean.getAction_type() );
                // Free items use the same action_type routing as banners and the ad.
                onAdvertisingClick(freeBean.getAction_type(), freeBean.getAction_target());

            }
        });

        // Items are added after the click listener is set.
        freeTrialRcAdapter.add(freeTrialList);
    }

    private void initNewLessonRc() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mNewLessonRc.setLayoutManager(manager);
        newLessonRcAdapter = new NewLessonRcAdapter();
        mNewLessonRc.setAdapter(newLessonRcAdapter);

        newLessonRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<FamilyEducationBean.DataBean.WeekBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, FamilyEducationBean.DataBean.WeekBean weekBean) {
                super.onItemClick(holder, weekBean);
                // New lessons also route through onAdvertisingClick, with their own action type
                // and target.
                onAdvertisingClick(weekBean.getAction_type(), weekBean.getAction_target());

            }
        });

        newLessonRcAdapter.add(newLessonList);
    }

    private void initlessonRc() {
        // A vertical list, which is the default LinearLayoutManager orientation.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mLessonRc.setLayoutManager(manager);
        // Unlike the other adapters this one takes a Context. No item listener is set on it in
        // this class.
        lessonRcAdapter = new LessonRcAdapter(getContext());
        mLessonRc.setAdapter(lessonRcAdapter);

        lessonRcAdapter.add(lessonList);
    }

    public void initAd1(FamilyEducationBean.DataBean.Ad1Bean ad1Bean) {
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(ad1Bean.getImage_url()).into(ad1);
        // Each call replaces the previous click listener. The new listener captures this call's
        // ad1Bean, so a refresh that returns a different ad also changes where a tap leads.
        ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onAdvertisingClick(ad1Bean.getAction_type(), ad1Bean.getAction_target());

            }
        });

    }
    private void initRecommendRc() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecommendRc.setLayoutManager(manager);
        recommendAdapter = new FamilyRecommendAdapter();
        mRecommendRc.setAdapter(recommendAdapter);

        recommendAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<RecommendBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, RecommendBean.DataBean dataBean) {
                super.onItemClick(holder, dataBean);
                // Recommendations skip onAdvertisingClick and open the player directly, passing
                // the course id under "id".
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("id", dataBean.getCourse_id());
                getActivity().startActivity(intent);
            }
        });
        recommendAdapter.add(recommendBeanList);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void initPagerData() {
        // The fragment itself is the pager's item listener, so banner taps arrive in
        // pagerItemClick.
        adapter = new MyPagerAdapter(pagerData, this);
        mViewPager.setAdapter(adapter);
        // Returns to the first banner, since the adapter has just been replaced.
        mViewPager.setCurrentItem(0);
        // Keeps every banner page created at once. An empty banner list gives 0, which ViewPager
        // raises to its minimum of 1 with a log warning.
        mViewPager.setOffscreenPageLimit(pagerData.size());

        // The negative margin makes neighbouring pages overlap, so the side banners show around
        // the current one.
        new CoverFlow.Builder()
                .with(mViewPager)
                .scale(0.2f)
                .pagerMargin(-30f)
                .spaceSize(0f)
                .build();
    }

    @Override
    public void pagerItemClick(int position, FamilyEducationBean.DataBean.BannerBean bannerBean) {
        Log.e("1608", "onItemClick:111 " + position);
        // position is only logged. Routing depends on the banner's action fields alone.
        onAdvertisingClick(bannerBean.getAction_type(), bannerBean.getAction_target());
    }

    @Override
    public void onClick(View view) {
        // Only the search field and the more-free row register this fragment as their click
        // listener, so these are the only two ids handled.
        switch (view.getId()) {

            case R.id.edt_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

            case R.id.to_more_free:
                Intent intent = new Intent(getActivity(), MoreDataActivity.class);
                intent.putExtra("tag", "100");
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull restarts the whole chain from the main data, not only the section on screen.
        getMainData();
        // Called straight after the request is started, so the spinner closes without waiting for
        // the new data.
        mRefresh.finishRefresh();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more reruns the whole main chain instead of fetching a next page, then closes the
        // footer at once.
        getMainData();
        mRefresh.finishLoadMore();
    }

    /**
     * Routes a clicked item by action_type. 1 opens the video player with action_target as its
     * "id" extra. 3 opens H5Activity with action_target as "h5_url". 0, 2 and any other value do
     * nothing.
     */
    public void onAdvertisingClick(int action_type, String action_target) {
        switch (action_type) {
            case 0:
                break;
            case 1:
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("id", action_target);
                getActivity().startActivity(intent);
                break;
            case 2:
                break;
            case 3:
                // Uses setClass rather than the two-argument constructor. Either way the result is
                // an explicit intent for H5Activity.
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), H5Activity.class);
                intent1.putExtra("h5_url", action_target);
                getActivity().startActivity(intent1);
                break;
        }

    }
}
