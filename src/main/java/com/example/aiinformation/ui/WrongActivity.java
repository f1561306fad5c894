/*
 * Lists the items returned by wronglist for a subject id and grade id passed in the launching
 * intent. initWidget reads both ids, sets up a vertical RecyclerView with a WorongAdapter whose
 * item clicks open WrongDetailActivity, then sends the request through VipAPI. The response is
 * observed on the main thread. It switches a MultiStateView between empty, content and error
 * states and shows the item count. The request's subscription is cancelled in onDestroy.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.WorongAdapter;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.WrongListBean;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WrongActivity extends BaseActivity {

    WorongAdapter notesAdapter;
    RelativeLayout back;
    RelativeLayout bar;
    TextView tvNumber;
    RecyclerView subjectRcInfor;
    MultiStateView mMultiStateView;
    /**
     * Replaced in initWidget by the intent's subjectid extra; getStringExtra returns null when
     * that extra is absent, and the same holds for gradeId.
     */
    private String subjectId = "";
    private String gradeId="";
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wrong;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        Intent intent = getIntent();
        // Both ids must be read before getData, which sends them with the request.
        subjectId = intent.getStringExtra("subjectid");
        gradeId = intent.getStringExtra("id");
        // The adapter is created before getData so that onNext has an adapter to add the response
        // to.
        initSubjectInforRc();
        getData();
    }


    /**
     * 设置资料列表
     */
    private void initSubjectInforRc() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        subjectRcInfor.setLayoutManager(layoutManager);
        notesAdapter=new WorongAdapter(this);
        subjectRcInfor.setAdapter(notesAdapter);

        // An item click passes the clicked item's wrong_id to the detail screen under the key
        // wrongid.
        notesAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<WrongListBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, WrongListBean.DataBean data) {
                super.onItemClick(holder, data);
                Intent intent = new Intent(WrongActivity.this, WrongDetailActivity.class);
                intent.putExtra("wrongid", data.getWrong_id());
                startActivity(intent);
            }
        });
    }


    private void getData() {
        mSubscriptions.add(RetrofitFactory.getInstance().create(VipAPI.class)
                .wronglist(subjectId,gradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WrongListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("1899", "ssssss::" + e.toString());
                        // Any failure shows the error state; a ResultException's code is only
                        // logged, not acted on.
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        if (e instanceof ResultException) {
                            LogUtils.e("1899", "ssssss::" + e.toString() + ((ResultException) e).getCode());

                        }
                    }

                    @Override
                    public void onNext(WrongListBean subjectInforBean) {
                        // An empty list shows the empty view and one or more items show the
                        // content view; in both cases the count and data are still passed on.
                        if (subjectInforBean.getData().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        // For a list of 3 items the header reads 3个知识点.
                        tvNumber.setText(subjectInforBean.getData().size() + "个知识点");
                        notesAdapter.add(subjectInforBean.getData());
                    }
                }));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the back click through ButterKnife once super.onCreate has set
        // up the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the wronglist request if it is still pending, so its callbacks do not touch
        // views after destruction.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back view is handled; any other id falls through with no effect.
            case R.id.back:
                finish();
                break;
        }
    }
}
