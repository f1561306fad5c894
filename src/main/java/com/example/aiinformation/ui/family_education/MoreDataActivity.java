/*
 * Shows a paged, refreshable list of courses in one of two modes chosen by the "tag" intent extra.
 * The value "100" loads free-trial courses through getFreeData into a MoreDataRcAdapter; any other
 * value is sent as a search keyword through getData into a MyCourseRcAdapter. Both loaders read
 * the shared page counter, advance it after each non-empty response and store pageCount in
 * maxPage; type 1 replaces the list and type 2 appends to it. Pull-to-refresh resets page to 1,
 * load-more asks for the next page while pages remain, and tapping a row opens VideoPlayerActivity
 * with the course id.
 */
package com.example.aiinformation.ui.family_education;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MoreDataRcAdapter;
import com.example.aiinformation.adapter.MyCourseRcAdapter;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MoreDataFreeBean;
import com.example.aiinformation.bean.MyCourseTabBean;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreDataActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Stored by initWidget. initData, onRefresh and onLoadMore all branch on it, so they rely on
     * initWidget having stored it first.
     */
    String tag;
    CardView bar;
    MultiStateView mMultiStateView;
    SmartRefreshLayout mRefresh;
    RecyclerView courseRc;
    List<MoreDataFreeBean.DataBean.ReturnVideoBean> freeCourseTabBeans = new ArrayList<>();

    MyCourseRcAdapter myCourseRcAdapter;
    MoreDataRcAdapter adapter;
    /**
     * Next page number to request, starting at 1. It goes up only after a response that has at
     * least one item.
     */
    int page = 1;
    /**
     * Page count from the latest non-empty response; it stays 0 until such a response arrives.
     */
    int maxPage;
    /**
     * The page request last sent; load-more waits until it has ended, so a page is not requested
     * twice.
     */
    private Subscription mPageSubscription;
    TextView title;
    RelativeLayout back;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_more_data;
    }

    @Override
    protected void initData() {
        super.initData();
        // tag "100" means the free trial list, anything else is a search keyword
        if (tag.equals("100")) {
            initFreeCourseRc();
            getFreeData(1);
        } else {
            initCourseRc();
            getData(1);
        }

    }


    @Override
    protected void initWidget() {
        super.initWidget();
        back.setOnClickListener(this);
        // getStringExtra returns null when no "tag" was passed, and the equals call below then
        // throws.
        tag = getIntent().getStringExtra("tag");
        if (tag.equals("100")) {
            title.setText("免费体验");
        } else {
            title.setText("搜索内容");
        }
        statusBar();
        margin(bar, 0, App.getStatusBarHeight(this), 0, 0);
        initRefresh();
    }

    public void initCourseRc() {
        LinearLayoutManager l = new LinearLayoutManager(this);
        courseRc.setLayoutManager(l);
        // Only this adapter or the free one from initFreeCourseRc gets created, so in free mode
        // myCourseRcAdapter stays null and only getFreeData may run.
        myCourseRcAdapter = new MyCourseRcAdapter();
        courseRc.setAdapter(myCourseRcAdapter);
        myCourseRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MyCourseTabBean.DataBean.ReturnVideoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MyCourseTabBean.DataBean.ReturnVideoBean courseCategoryBaens) {
                super.onItemClick(holder, courseCategoryBaens);
                Intent intent = new Intent(MoreDataActivity.this, VideoPlayerActivity.class);
                intent.putExtra("id", courseCategoryBaens.getCourse_id());
                startActivity(intent);
            }
        });
    }

    public void getData(int type) {
        // The int argument only chooses between replacing and appending; the page sent is the page
        // field, so callers set page before calling. For example, onRefresh sets page to 1 and
        // then calls getData(1).
        mPageSubscription = RetrofitFactory.getInstance().create(MyAPI.class).getCourseList("", tag,""+page,"")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyCourseTabBean>(mMultiStateView) {
                    @Override
                    public void onNext(MyCourseTabBean myCourseTabBean) {
                        super.onNext(myCourseTabBean);
                        // An empty page switches the view to the empty state, even when it arrives
                        // through load-more after earlier pages are showing. In that case page and
                        // maxPage stay unchanged.
                        if (myCourseTabBean.getData().getReturnVideo().size() > 0) {
                            maxPage = myCourseTabBean.getData().getPageCount();
                            Log.e("1779", "on: " + page + "::" + myCourseTabBean.getData().getReturnVideo().size() + "::" + myCourseTabBean.getData().getPageCount());
                            // page now names the next page to fetch: after page 1 of 3 it becomes
                            // 2.
                            page += 1;
                            if (type == 1) {
                                myCourseRcAdapter.clear();
                                myCourseRcAdapter.add(myCourseTabBean.getData().getReturnVideo());
                            } else {
                                myCourseRcAdapter.add(myCourseTabBean.getData().getReturnVideo());
                            }

                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1779", "onError: " + e.toString());
                    }
                });
    }

    public void getFreeData(int type) {
        // Follows the same flow as getData but for the free-trial list, with no search keyword and
        // no logging on error.
        mPageSubscription = RetrofitFactory.getInstance().create(MyAPI.class).getFreeData(""+page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MoreDataFreeBean>(mMultiStateView) {
                    @Override
                    public void onNext(MoreDataFreeBean myCourseTabBean) {
                        super.onNext(myCourseTabBean);
                        if (myCourseTabBean.getData().getReturnVideo().size() > 0) {
                            maxPage = myCourseTabBean.getData().getPageCount();
                            page += 1;
                            if (type == 1) {
                                adapter.clear();
                                adapter.add(myCourseTabBean.getData().getReturnVideo());
                            } else {
                                adapter.add(myCourseTabBean.getData().getReturnVideo());
                            }

                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void initFreeCourseRc() {
        LinearLayoutManager l = new LinearLayoutManager(this);
        courseRc.setLayoutManager(l);
        adapter = new MoreDataRcAdapter();
        courseRc.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MoreDataFreeBean.DataBean.ReturnVideoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MoreDataFreeBean.DataBean.ReturnVideoBean courseCategoryBaens) {
                super.onItemClick(holder, courseCategoryBaens);
                Intent intent = new Intent(MoreDataActivity.this, VideoPlayerActivity.class);
                intent.putExtra("id", courseCategoryBaens.getCourse_id());
                startActivity(intent);
            }
        });
    }

    public void initRefresh() {
        mRefresh.setRefreshHeader(new PhoenixHeader(this));
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        // This activity listens for both gestures; onRefresh and onLoadMore below decide which
        // request to send.
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh spinner is closed at once, before the request is sent, so it does not wait
        // for the data.
        mRefresh.finishRefresh();

        if (tag.equals("100")) {
            // Resetting page before the call makes the loader fetch page 1, and type 1 clears the
            // old rows before adding the new ones.
            page = 1;
            getFreeData(1);
        } else {
            page = 1;
            getData(1);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more spinner is likewise closed right away, whether or not a request follows.
        mRefresh.finishLoadMore();
        // A refresh also assigns mPageSubscription, so load-more waits for a running refresh as
        // well as for an earlier load-more.
        if (mPageSubscription != null && !mPageSubscription.isUnsubscribed()) return;
        if (tag.equals("100")) {
            // page holds the next page number, so page <= maxPage means a page is left. With
            // maxPage 3, page is 4 once the third page has loaded, and no request goes out. Before
            // any response maxPage is 0 and page is 1, so nothing is requested either.
            if (page < maxPage || page == maxPage) {
                getFreeData(2);
            }
        } else {
            if (page < maxPage || page == maxPage) {
                getData(2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // back is the only view given this listener.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
