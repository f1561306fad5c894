/*
 * Lists the saved questions for one subject at a time and lets the user remove each one.
 * initWidget prepares the list and then selects subject 1, which colours the tabs and calls
 * getData. Each later tab click and each successful removal also ends in getData. The list is
 * therefore rebuilt from the server for the current subjectId rather than edited in place. The
 * shared state is subjectId, which selectSubject sets before getData reads it, and the adapter,
 * which getData empties before every request.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.CollectionAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SubjectCollectBean;
import com.example.aiinformation.bean.UpdateBean;
import com.example.aiinformation.utils.LogUtils;
import com.kennyc.view.MultiStateView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收藏：按学科（语文 1 … 化学 9）列出收藏的题目。行内"取消收藏"走 question_collect，
 * "查看解析"由 CollectionAdapter 打开 QuestionDetailActivity。
 */
public class MyCollectionActivity extends BaseActivity {

    /**
     * 由 MyCollectionActivity_ViewBinding 赋值
     */
    RelativeLayout back;
    RelativeLayout bar;
    TextView tvYuwen;
    TextView tvShuxue;
    TextView tvYingyu;
    TextView tvLishi;
    TextView tvDili;
    TextView tvZhengzhi;
    TextView tvShengwu;
    TextView tvWuli;
    TextView tvHuaxue;
    /**
     * Shows the size of the most recently loaded list.
     */
    TextView tvNumber;
    RecyclerView subjectRcInfor;
    MultiStateView mMultiStateView;
    /**
     * Created in initSubjectInforRc; getData empties it and then refills it.
     */
    CollectionAdapter collectionAdapter;

    /**
     * 学科 1..9，顺序同 tv_yuwen … tv_huaxue
     */
    private int subjectId = 1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Must run before selectSubject(1), because getData needs the adapter to exist.
        initSubjectInforRc();
        selectSubject(1);
    }

    private void initSubjectInforRc() {
        subjectRcInfor.setLayoutManager(new LinearLayoutManager(this));
        collectionAdapter = new CollectionAdapter(this);
        subjectRcInfor.setAdapter(collectionAdapter);
        // The row callback receives the row's bean. position is not used, because removal reloads
        // the whole subject instead of deleting one row.
        collectionAdapter.setSkipClickeListener(new CollectionAdapter.OnSkipClickeListener() {
            @Override
            public void onSkip(SubjectCollectBean.DataBean bean, int position) {
                cancelCollect(bean);
            }
        });
    }

    private void getData() {
        // Cleared before the request is sent, so the previous subject's rows disappear at once and
        // the reply starts from an empty list.
        collectionAdapter.clear();
        RetrofitFactory.getInstance().create(VipAPI.class).subjectcollect(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SubjectCollectBean>() {
                    @Override
                    public void onNext(SubjectCollectBean bean) {
                        super.onNext(bean);
                        // An empty list shows the empty state but still sets the count, which
                        // becomes "0道题".
                        if (bean.getData().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        // For example, 5 returned questions give "5道题".
                        tvNumber.setText(bean.getData().size() + "道题");
                        collectionAdapter.add(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1899", "subjectcollect: " + e.toString());
                        // On failure the error state covers the list, which is already empty from
                        // the clear at the start.
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    /**
     * 取消收藏（type "2"），成功后重新加载本学科
     */
    private void cancelCollect(SubjectCollectBean.DataBean bean) {
        // Only the question id is sent, turned into a string with + "".
        RetrofitFactory.getInstance().create(VipAPI.class).question_collect("2", bean.getId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean updateBean) {
                        super.onNext(updateBean);
                        // A code of 1 means success. The subject is then fetched again rather than
                        // losing one row locally, so the count updates as well.
                        if (updateBean.getCode() == 1) {
                            Toast.makeText(MyCollectionActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                            getData();
                        } else {
                            // Any other code shows the server's message, and the list stays as it
                            // was.
                            Toast.makeText(MyCollectionActivity.this, updateBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(MyCollectionActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 选中学科：该学科标签用 subject_text，其余用 subject_text2，然后重新加载
     */
    private void selectSubject(int id) {
        subjectId = id;
        // The array order must match the subject numbers: index i is subject i+1, so selecting 3
        // gives tvYingyu the subject_text colour.
        TextView[] tabs = {tvYuwen, tvShuxue, tvYingyu, tvLishi, tvDili, tvZhengzhi, tvShengwu, tvWuli, tvHuaxue};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i + 1 == id ? R.color.subject_text : R.color.subject_text2));
        }
        getData();
    }

    /**
     * Maps each tab id to the subject number that selectSubject expects; ids not listed are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_yuwen:
                selectSubject(1);
                break;
            case R.id.tv_shuxue:
                selectSubject(2);
                break;
            case R.id.tv_yingyu:
                selectSubject(3);
                break;
            case R.id.tv_lishi:
                selectSubject(4);
                break;
            case R.id.tv_dili:
                selectSubject(5);
                break;
            case R.id.tv_zhengzhi:
                selectSubject(6);
                break;
            case R.id.tv_shengwu:
                selectSubject(7);
                break;
            case R.id.tv_wuli:
                selectSubject(8);
                break;
            case R.id.tv_huaxue:
                selectSubject(9);
                break;
        }
    }
}
