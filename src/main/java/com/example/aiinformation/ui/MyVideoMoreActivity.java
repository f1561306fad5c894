/*
 * Shows a paged list of knowledge videos for the grade and subject ids passed in the Intent.
 * Pull-to-refresh reloads page 1 and replaces the list. Load-more increments currentPage and
 * appends results until the page number passes maxPage, which comes from each response's count.
 * Tapping a row opens KnowledgeVideoActivity for that video. mMultiStateView switches between the
 * content, empty and error views depending on the last response.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MoreVideoBeanAdapter;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MyVideoMoreBean;
import com.example.aiinformation.widget.RecyclerAdapter;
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

public class MyVideoMoreActivity extends BaseActivity implements OnRefreshListener,OnRefreshLoadMoreListener, View.OnClickListener{
    RelativeLayout back;
    SmartRefreshLayout mRefresh;
    RecyclerView myRc;
    MultiStateView mMultiStateView;
    MoreVideoBeanAdapter adapter;
    /**
     * Pages are 1-based. maxPage stays 1 until the first response arrives, so loading more before
     * then stops at the toast.
     */
    int currentPage=1;
    int maxPage=1;
    int subjectId;
    int gradeId;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_video_more;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Missing extras fall back to -1, which is then sent to the server as "-1".
        gradeId = getIntent().getIntExtra("gradeId", -1);
        subjectId = getIntent().getIntExtra("subjectId", -1);
        back.setOnClickListener(this);
        initRefresh();
        initRc();
    }

    public void initRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myRc.setLayoutManager(linearLayoutManager);
        adapter = new MoreVideoBeanAdapter();
        myRc.setAdapter(adapter);
        // Only the row's video id is passed on, under the "id" extra.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MyVideoMoreBean.DataBean.KnowledgeVideoBeanX>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MyVideoMoreBean.DataBean.KnowledgeVideoBeanX knowledgeVideoBean) {
                super.onItemClick(holder, knowledgeVideoBean);
                Intent intent=new Intent(MyVideoMoreActivity.this, KnowledgeVideoActivity.class);
                intent.putExtra("id", knowledgeVideoBean.getKnowledge_video().getVideo_id());
                startActivity(intent);
            }
        });
        // The first load runs only after the adapter is set, because onNext writes into it.
        getData(true);
    }

    public void getData(boolean isRefres) {
        RetrofitFactory
                .getInstance()
                .create(MyAPI.class)
                .getMainDatd(gradeId+"",subjectId+"", currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyVideoMoreBean>() {
                    @Override
                    public void onNext(MyVideoMoreBean bean) {
                        super.onNext(bean);
                        // The view state depends only on the size of the page just received.
                        if (bean.getData().getKnowledgeVideo().size() > 0) {
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }else {
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    }
                        // The response count is stored as the last page number and compared
                        // against currentPage in onLoadMore.
                        maxPage=bean.getData().getCount();
                        Log.e("999888777", "onNext: "+maxPage );
                    // A refresh clears the adapter before adding, so the list holds page 1 only.
                    // Otherwise the new page is appended to what is already shown.
                    if (isRefres) {
                        adapter.clear();
                        adapter.add(bean.getData().getKnowledgeVideo());
                    } else {
                        adapter.add(bean.getData().getKnowledgeVideo());
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("999888777", "onError: "+e.toString() );
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    public void initRefresh() {
//加载头
        mRefresh.setRefreshHeader(new PhoenixHeader(this));
        mRefresh.setRefreshFooter(new BallPulseFooter(this)
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 also undoes any overshoot left by onLoadMore.
        currentPage = 1;
        getData(true);
        mRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer animation stops right away, without waiting for the request.
        mRefresh.finishLoadMore();
        // Example: with maxPage 3 and currentPage 3, it becomes 4, which is greater than 3, so
        // only the toast shows. currentPage stays 4 until a refresh resets it.
        currentPage++;
        if (currentPage > maxPage) {
            Toast.makeText(this, "已加载全部数据", Toast.LENGTH_SHORT).show();
            return;
        }
        getData(false);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so every click closes the screen.
        finish();
    }
}
