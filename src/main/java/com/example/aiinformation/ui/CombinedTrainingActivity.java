/*
 * Shows a paged list of papers for one subject and grade, filtered by a question type picked from
 * a dialog. initData reads the subject and grade from the Intent and fetches the type list. That
 * response fills the dialog, builds the list adapter and loads page 1 with no type filter. Picking
 * a type, pulling to refresh and loading more all go through getData, which shares currentPage,
 * maxPage and paperType with the listeners: currentPage is the next page to request, and maxPage
 * is rewritten from each response's total. Tapping a paper opens H5Activity with a page URL
 * carrying the paper id, the stored token and the paper name.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.TypeSubjectInforAdapter;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SubjectTypeInforBean;
import com.example.aiinformation.bean.TypeDataBean;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SubjectTypeDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own listener for the type dialog, for taps on the back button and the type
 * bar, and for the refresh layout's pull and load-more gestures.
 */
public class CombinedTrainingActivity extends BaseActivity implements SubjectTypeDialog.OnItemClickListener, View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * These view fields are package-private so CombinedTrainingActivity_ViewBinding can assign
     * them.
     */
    MultiStateView mMultiStateView;
    LinearLayout showType;
    TextView typeName;
    ImageView typeIv;
    SmartRefreshLayout mRefresh;

    RecyclerView typeInforRc;
    ImageView back;

    SubjectTypeDialog dialog;

    int grade_id;//年级
    int subject_id;//学科
    String subjectName;//学科名称
    String allGradeName;//年级名称
    /**
     * The server's type list with an extra 全部 entry inserted at index 0, handed to the dialog.
     */
    List<TypeDataBean.DataBean> types;//小题类型
    /**
     * The selected type name. It stays null until the type list answers, and onRefresh and
     * onLoadMore check for that. getData turns 全部 into an empty string in place.
     */
    String paperType;

    TypeSubjectInforAdapter adapter;
    /**
     * maxPage is the page count from the latest response. currentPage is the next page to fetch,
     * so it is 2 after any page-1 load.
     */
    int maxPage = 1;
    int currentPage = 1;

    boolean isFist = false;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_combined_training;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
        showType.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        // The dialog is created before the request so that onNext has it ready to receive the
        // types.
        dialog = new SubjectTypeDialog(this);
        dialog.setOnItemClickListener(this);
        grade_id = getIntent().getIntExtra("gradeId", -1);
        subject_id = getIntent().getIntExtra("subjectId", -1);
        subjectName = getIntent().getStringExtra("subjectName");
        allGradeName = getIntent().getStringExtra("allGradeName");
        // The type request is asynchronous and initRefresh wires the gestures at once, so a
        // gesture can arrive while paperType is still null.
        getMyTypeData();
        initRefresh();
    }


    /**
     * Replaces the adapter with a new one named after the selected type, which drops the previous
     * filter's items. The click listener has to be set again on each new adapter.
     */
    public void initRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        typeInforRc.setLayoutManager(manager);
        adapter = new TypeSubjectInforAdapter();
        adapter.setName(paperType);
        typeInforRc.setAdapter(adapter);

        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectTypeInforBean.DataBean.PaperDataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectTypeInforBean.DataBean.PaperDataBean data) {
                super.onItemClick(holder, data);
                // The query joins each name and value with $. The token comes from shared storage,
                // with an empty string as the fallback.
                String url = "https://api.example/web/h5_question_page/paper?paper_id$" + data.getId() + "&accessUserToken$" + ShareUtils.getString(CombinedTrainingActivity.this, "token", "") + "&title$" + data.getPaperName();
                Intent mIntent = new Intent();
                mIntent.putExtra("h5_url", url);
                mIntent.setClass(CombinedTrainingActivity.this, H5Activity.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * Uses a Phoenix header for pull-to-refresh and a pulsing-ball footer in green for load-more.
     * Both gestures come back to this activity.
     */
    public void initRefresh() {
        mRefresh.setRefreshHeader(new PhoenixHeader(this));
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }


    public void getMyTypeData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getTypeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TypeDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed type request leaves no list, so the whole view shows the error
                        // state.
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onNext(TypeDataBean typeDataBean) {
                        types = typeDataBean.getData();
                        // The extra entry is unselected and named 全部, and it goes in at index 0 so
                        // the dialog lists it first.
                        TypeDataBean.DataBean typeDataBean1 = new TypeDataBean.DataBean();
                        typeDataBean1.setSelect(false);
                        typeDataBean1.setName("全部");
                        types.add(0, typeDataBean1);
                        dialog.setTypeBean(types);
                        paperType = typeDataBean.getData().get(0).getName();
                        // Builds the unfiltered adapter and requests page 1 with clearing.
                        // currentPage moves to 2 straight away, before that page arrives.
                        initFistRc();//加载第一次数据
                        getFistData(currentPage, true);
                        currentPage++;
                    }
                });

    }


    /**
     * Works like getData but always sends an empty type, so it asks for every type. paperType is
     * only logged here, never sent or changed. The page size is fixed at 10, and both it and the
     * page number go as strings.
     */
    public void getFistData(int currentPage, boolean isFirst) {
        Log.e("666111", "getData: paperType:" + paperType + "subjectName" + subjectName + "allGradeName" + allGradeName + "limit:10currentPage" + currentPage);
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getSubjectTypeInfor("", subjectName, allGradeName, "10", currentPage + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubjectTypeInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        Log.e("1987", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(SubjectTypeInforBean subjectTypeInforBean) {

                        if (subjectTypeInforBean.getData().getPaper_data().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        // Pages of 10, rounded up: a total of 25 gives maxPage 3.
                        maxPage = (subjectTypeInforBean.getData().getTotal() + 9) / 10;
                        Log.e("1987", "UUUUUU: " + subjectTypeInforBean.getData().getPaper_data().size() + ":" + maxPage);

                        // Keeps maxPage at zero or above. A total of 0 gives (0+9)/10 = 0, and a
                        // negative total such as -20 gives -11/10 = -1, which is raised to 0.
                        if (maxPage < 0 || maxPage == 0) {
                            maxPage = 0;
                        }
                        // When isFirst is true the list is cleared, so the page replaces the old
                        // items. Otherwise the page is appended.
                        if (isFirst) {
                            adapter.clear();
                        }
                        adapter.add(subjectTypeInforBean.getData().getPaper_data());
                    }
                });

    }

    /**
     * Fetches one page of 10 for paperType with the current subject and grade names. The list is
     * replaced when isFirst is true and appended to otherwise.
     */
    public void getData(int currentPage, boolean isFirst) {
        // 全部 stands for no filter and is sent as an empty type. Because the field itself is
        // overwritten, later pages also send the empty string.
        if (paperType.equals("全部")) {
            paperType = "";
        }
        Log.e("666111", "getData: paperType:" + paperType + "subjectName" + subjectName + "allGradeName" + allGradeName + "limit:10currentPage" + currentPage);
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getSubjectTypeInfor(paperType, subjectName, allGradeName, "10", currentPage + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubjectTypeInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        Log.e("1987", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(SubjectTypeInforBean subjectTypeInforBean) {
                        Log.e("666111", "onNext: " + subjectTypeInforBean.getData().getPaper_data().size());
                        if (subjectTypeInforBean.getData().getPaper_data().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        // Same page count as getFistData.
                        maxPage = (subjectTypeInforBean.getData().getTotal() + 9) / 10;
                        Log.e("1987", "UUUUUU: " + subjectTypeInforBean.getData().getPaper_data().size() + ":" + maxPage);

                        if (maxPage < 0 || maxPage == 0) {
                            maxPage = 0;
                        }
                        if (isFirst) {
                            adapter.clear();
                        }
                        adapter.add(subjectTypeInforBean.getData().getPaper_data());
                    }
                });


    }

    /**
     * Sets a transparent status bar with dark icons. On Lollipop and later, the window then draws
     * the bar background in the bar colour resource.
     */
    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));//设置状态栏颜色 5.0以上才有
        }
    }

    /**
     * Called by the dialog with the chosen type name. It marks the type bar as selected in blue,
     * stores the type and builds a new adapter for it before reloading.
     */
    @Override
    public void onItemClick(int position, String typeBean) {
        typeName.setText(typeBean);
        typeIv.setSelected(true);
        typeName.setTextColor(Color.parseColor("#4a93ee"));
        this.paperType = typeBean;
        initRc();
        Log.e("999000", "onItemClick: " + typeBean);
        // A new filter starts again at page 1, and load-more goes on from page 2.
        currentPage = 1;
        getData(currentPage, true);
        currentPage = 2;
    }

    @Override
    public void onClick(View view) {
        // R.id.type is the type bar bound to showType.
        switch (view.getId()) {
            case R.id.type:
                dialog.show();
                break;

            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Log.e("1987", "onRefresh: " + currentPage + ":" + maxPage);
        // Stops the footer animation at once; the page request below answers later on its own.
        mRefresh.finishLoadMore();
        // Until the type list has answered there is no list to page.
        if (paperType == null) {
            return;
        }
        // Fetches while currentPage <= maxPage. With a total of 25, maxPage is 3: after the first
        // load currentPage is 2, two load-mores fetch pages 2 and 3, and the third finds 4 > 3 and
        // shows the all-loaded toast. maxPage changes only when a response arrives.
        if (currentPage < maxPage || currentPage == maxPage) {
            getData(currentPage, false);
            currentPage++;
        } else {
            Toast.makeText(this, "已加载全部数据", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Log.e("1987", "onLoadMore: ");
        // Until the type list has answered there is no list to reload.
        if (paperType == null) {
            mRefresh.finishRefresh();
            return;
        }
        // Resets to page 1 and replaces the list. finishRefresh runs right after the request is
        // sent, not when it answers.
        currentPage = 1;
        getData(currentPage, true);
        currentPage = 2;
        mRefresh.finishRefresh();
    }

    /**
     * Same setup as initRc but with an empty adapter name. It is used for the unfiltered first
     * load, before any type is picked.
     */
    public void initFistRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        typeInforRc.setLayoutManager(manager);
        adapter = new TypeSubjectInforAdapter();
        adapter.setName("");
        typeInforRc.setAdapter(adapter);

        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectTypeInforBean.DataBean.PaperDataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectTypeInforBean.DataBean.PaperDataBean data) {
                super.onItemClick(holder, data);
                String url = "https://api.example/web/h5_question_page/paper?paper_id$" + data.getId() + "&accessUserToken$" + ShareUtils.getString(CombinedTrainingActivity.this, "token", "") + "&title$" + data.getPaperName();
                Intent mIntent = new Intent();
                mIntent.putExtra("h5_url", url);
                mIntent.setClass(CombinedTrainingActivity.this, H5Activity.class);
                startActivity(mIntent);
            }
        });
    }
}
