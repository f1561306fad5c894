/*
 * Shows the user's courses as a paged list with pull-to-refresh and load-more, and deletes a
 * course when the adapter reports a removal. Each request runs on an IO thread, and its reply is
 * handled on the main thread. There the reply sets the page count, the MultiStateView state and
 * the adapter rows. currentPage and maxPage are shared by initWidget, onRefresh and onLoadMore.
 * Each request sends currentPage and moves it on, and maxPage limits how far load-more goes.
 */
package com.example.aiinformation.ui.personal_centers;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MyCoursesAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.DeleteTableBean;
import com.example.aiinformation.bean.MyCoursesBean;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCoursesActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener, MyCoursesAdapter.OnRemoveListener, View.OnClickListener {
    MultiStateView mMultiStateView;
    SmartRefreshLayout mRefresh;
    ImageView back;
    RecyclerView myCourseRc;
    /**
     * Page count from the latest reply, set asynchronously. It starts at 1, so a load-more before
     * the first reply finds currentPage 2 above it and only shows the all-loaded toast.
     */
    int maxPage = 1;
    /**
     * The 1-based number of the next page to request. It moves on as soon as a request is sent,
     * not when its reply arrives.
     */
    int currentPage = 1;
    MyCoursesAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_courses;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        initRefresh();
        // initRc must run before getData because the reply handler writes into the adapter it
        // creates.
        initRc();
        back.setOnClickListener(this);
        // The first page is loaded as a refresh, so an empty result shows the empty state.
        getData(currentPage + "", true);
        currentPage++;
    }

    public void initRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myCourseRc.setLayoutManager(manager);
        adapter = new MyCoursesAdapter(this);
        myCourseRc.setAdapter(adapter);
    }

    public void initRefresh() {
        mRefresh.setRefreshHeader(new PhoenixHeader(this));
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * isShuaxin true clears the adapter before adding rows and allows the empty state. False
     * appends the rows.
     */
    public void getData(String page, boolean isShuaxin) {
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getMyCourse(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyCoursesBean>() {
                    @Override
                    public void onNext(MyCoursesBean bean) {
                        super.onNext(bean);
                        maxPage = bean.getData().getAllPage();
                        if (bean.getData().getTableList().size() > 0) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else if (isShuaxin) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }

                        // A zero or negative count becomes 0, so every later load-more, with
                        // currentPage at least 1, only shows the toast.
                        if (maxPage < 0 || maxPage == 0) {
                            maxPage = 0;
                        }
                        if (isShuaxin == true) {
                            // Clearing before adding makes a refresh replace the list instead of
                            // appending page 1 to the old rows.
                            adapter.clear();
                        }
                        adapter.add(bean.getData().getTableList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failed page, from a refresh or a load-more, switches the whole
                        // screen to the error state.
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        getData(currentPage + "", true);
        // currentPage becomes 2 before the reply arrives. finishRefresh likewise runs once the
        // request is started, not when it completes.
        currentPage = 2;
        mRefresh.finishRefresh();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mRefresh.finishLoadMore();

        // With maxPage 3 and currentPage 2, two load-mores request pages 2 and 3, currentPage
        // reaches 4, and the third load-more only shows the toast.
        if (currentPage < maxPage || currentPage == maxPage) {
            getData(currentPage + "", false);
            currentPage++;
        } else {
            Toast.makeText(this, "已加载全部数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRemove(MyCoursesBean.DataBean.TableListBean bean, int position) {
        remove(bean.getCourse_id(), position);
    }

    /**
     * pos is the adapter position at the moment of the tap; a refresh or load-more may have moved
     * the row since, so it is found again by courseId. The row goes only when code is 1, and
     * errors are handled only by BaseSubscriber.
     */
    public void remove(String courseId, int pos) {
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .deleteTable(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DeleteTableBean>() {
                    @Override
                    public void onNext(DeleteTableBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 1) {
                            Toast.makeText(MyCoursesActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            // Only the first row with a matching id is removed. If none matches,
                            // no row is removed, but the list is still redrawn.
                            for (int i = 0; i < adapter.mDataList.size(); i++) {
                                if (courseId.equals(adapter.mDataList.get(i).getCourse_id())) {
                                    adapter.mDataList.remove(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back button has a case; any other id does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
