/*
 * Paged course list for one tab. initWidget wires the refresh layout and adapter, then fetches
 * page 1. Pull-to-refresh fetches page 1 again and replaces the rows, and load-more fetches page +
 * 1 only while page is below maxPage. Both fields are written by the response handler and read by
 * the load-more check. getCourseList is the one hook a subclass overrides to change the query.
 */
package com.example.aiinformation.fragments.family_education;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MyCourseRcAdapter;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.MyCourseTabBean;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程分类的一页（CourseTabPageAdapter 创建，参数 "pos" 页号、"id" 分类 id）：
 * 按分类分页查课程（MyAPI.getCourseList 的 category_id），下拉刷新、上拉加载下一页，点击进入课程播放页。
 */
public class CourseTabFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    SmartRefreshLayout mRefresh;
    RecyclerView courseRc;
    MyCourseRcAdapter adapter;

    int pos;
    int categoryId;
    /**
     * Last page loaded successfully; it is written only in onNext, so a failed request leaves it
     * unchanged and the next load-more asks for the same page again.
     */
    int page = 1;
    /**
     * Page count from the latest response; it is 0 until the first response arrives, so a
     * load-more before then just closes the footer.
     */
    int maxPage;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_course_tab;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mRefresh = root.findViewById(R.id.mRefresh);
        courseRc = root.findViewById(R.id.courseRc);
        // Arguments must be set before the fragment is shown; "id" becomes the category filter
        // sent with every request.
        pos = getArguments().getInt("pos");
        categoryId = getArguments().getInt("id");

        mRefresh.setRefreshHeader(new PhoenixHeader(getContext()));
        mRefresh.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshLoadMoreListener(this);

        courseRc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyCourseRcAdapter();
        courseRc.setAdapter(adapter);
        // Tapping a row opens the player with that course's id under the "id" extra.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MyCourseTabBean.DataBean.ReturnVideoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MyCourseTabBean.DataBean.ReturnVideoBean bean) {
                super.onItemClick(holder, bean);
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("id", bean.getCourse_id());
                startActivity(intent);
            }
        });
        getData(1);
    }

    /**
     * page 为要取的页；1 替换列表，其它页追加
     */
    public void getData(final int page) {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where the adapter and the refresh layout are touched.
        getCourseList(page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyCourseTabBean>() {
                    @Override
                    public void onNext(MyCourseTabBean bean) {
                        super.onNext(bean);
                        // page is advanced only on success, to the page just received; for
                        // example, loading page 3 of 5 sets it to 3, so the next load-more asks
                        // for 4.
                        CourseTabFragment.this.page = page;
                        maxPage = bean.getData().getPageCount();
                        // Page 1 comes from the first load or from pull-to-refresh, so old rows
                        // are cleared; any other page is appended.
                        if (page == 1) {
                            adapter.clear();
                        }
                        adapter.add(bean.getData().getReturnVideo());
                        // Both finish calls run whichever gesture started the request, so neither
                        // spinner is left running.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("courseTab", "onError: " + e.toString());
                        // On failure page, maxPage and the rows stay as they were; only the
                        // spinners stop.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                    }
                });
    }

    /**
     * 一页课程：按分类（TeacherCourseFragment 按老师）
     */
    protected Observable<MyCourseTabBean> getCourseList(int page) {
        // The category id and page go as strings with the second and fourth arguments empty;
        // TeacherCourseFragment instead leaves the category empty and sends a teacher id fourth.
        return RetrofitFactory.getInstance().create(MyAPI.class).getCourseList("" + categoryId, "", "" + page, "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with page 2 and maxPage 2 no request is made; the footer is closed directly
        // so it does not keep spinning.
        if (page < maxPage) {
            getData(page + 1);
        } else {
            mRefresh.finishLoadMore();
        }
    }
}
