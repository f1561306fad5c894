/*
 * Lists courses in a vertical RecyclerView and opens the video player for the tapped course.
 * initData first creates the adapter and its click listener, then starts the course-list request.
 * Its result is added to the adapter on the main thread, but only when the response code is 1.
 * recommendRc must be bound before initData runs.
 */
package com.example.aiinformation.fragments.others;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.XnjyAdapter;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.CourseListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学习教育
 */
public class MyeducationsFragment extends BaseFragment {


    RecyclerView recommendRc;
    XnjyAdapter xnjyAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_myeducations;
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is created before the request starts, so onNext always has one to add to.
        initRecommendRc();
        getData();
    }

    /**
     * recyclerview 显示
     */
    public void initRecommendRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recommendRc.setLayoutManager(linearLayoutManager);
        xnjyAdapter = new XnjyAdapter();
        recommendRc.setAdapter(xnjyAdapter);

        xnjyAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<CourseListBean.DataBean.ReturnVideoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, CourseListBean.DataBean.ReturnVideoBean returnVideoBean) {
                super.onItemClick(holder, returnVideoBean);
                Intent intent=new Intent(getActivity(), VideoPlayerActivity.class);
                // The course id is passed under the key "id", converted to a string by the
                // empty-string prefix.
                intent.putExtra("id",""+returnVideoBean.getCourse_id());
                getActivity().startActivity(intent);
            }
        });
    }

    private void getData() {
        RetrofitFactory.getInstance().create(VipAPI.class)
                .course_list().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CourseListBean>() {
                    @Override
                    public void onNext(CourseListBean courseListBean) {
                        super.onNext(courseListBean);
                        // Only code 1 adds rows; any other code leaves the list as it was, with no
                        // message.
                        if (courseListBean.getCode() == 1) {
                            xnjyAdapter.add(courseListBean.getData().getReturnVideo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure goes no further than BaseSubscriber's own handling, and the
                        // list is unchanged.
                        super.onError(e);
                    }
                });
    }

}
