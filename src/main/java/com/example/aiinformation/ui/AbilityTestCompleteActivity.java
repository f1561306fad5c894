/*
 * Shows the result report after an intelligent test (type "1"), a paper practice ("2") or a
 * knowledge-point practice ("3"). getData reads the report id, the type and five free values from
 * the launching Intent, then calls the report endpoint for that type. On a code-1 response it
 * fills the counts, avatar, percentage, level, rewards and knowledge list, and keeps jx_url. For
 * type "1" it can also load a web report page. The click handler uses jx_url and the Intent values
 * to open explanation or practice pages in H5Activity. The meaning of the value fields depends on
 * the type. Every request is added to mSubscriptions, which is released in onDestroy.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.AbiltyTestCompleteAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.BindGradeBean;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.CirclePercentView;
import com.kennyc.view.MultiStateView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AbilityTestCompleteActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.subject_rc_infor)
    RecyclerView subjectRcInfor;
    /**
     * Receives the report's knowledge_all list through add once a code-1 response arrives.
     */
    AbiltyTestCompleteAdapter abiltyTestCompleteAdapter;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;
    @BindView(R.id.complete_test)
    RelativeLayout completeTest;
    @BindView(R.id.iv)
    ImageView sss;
    @BindView(R.id.tv_zhengque_number)
    TextView tvZhengqueNumber;
    @BindView(R.id.tv_quanbu_number)
    TextView tvQuanbuNumber;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cv_head)
    CircleImageView cvHead;
    @BindView(R.id.m_circlePercentView)
    CirclePercentView mCirclePercentView;
    @BindView(R.id.tv_baifenbi)
    TextView tvBaifenbi;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_briefing)
    TextView tvBriefing;
    @BindView(R.id.ll_ctjx)
    LinearLayout llCtjx;
    @BindView(R.id.ll_tslx)
    LinearLayout llTslx;
    @BindView(R.id.ll_qbjx)
    LinearLayout llQbjx;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.webview_report)
    WebView webView;
    /**
     * Report id passed to the endpoint; it stays "" when the Intent has no report_id.
     */
    private  String id ="";
    /**
     * It stays "" when the Intent has no type; then getData makes no request and back only
     * finishes.
     */
    private   String type ="";
    /**
     * Copied from the Intent without null checks. Type "1": value1 grade id, value2 subject id,
     * value3 title, value4 "1" to show the web report. Type "2": value1 paper id, value2 title.
     * Type "3": value1 knowledge id, value2 title, value3 parent grade id, value4 subject id.
     * value5 is the question-group id in both explanation links.
     */
    private   String value1 ="";
    private   String value2 ="";
    private   String value3 ="";
    private   String value4 ="";
    private   String value5 ="";
    private   String url ="";
    /**
     * Stays "" until a code-1 response arrives; an explanation tap before that builds a link that
     * starts with the query part alone.
     */
    private   String jx_url ="";
    /**
     * Holds every report request so onDestroy can cancel them all at once.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ability_test_complete;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        initSubjectInforRc();
        getData();
    }


    private void initSubjectInforRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subjectRcInfor.setLayoutManager(linearLayoutManager);
        abiltyTestCompleteAdapter = new AbiltyTestCompleteAdapter(this);
        subjectRcInfor.setAdapter(abiltyTestCompleteAdapter);
    }

        /**
         * Only report_id and type get null checks, keeping the "" defaults so the type comparisons
         * below never see null.
         */
        private void getData() {
            Intent intent = getIntent();
            if (intent.getStringExtra("report_id")!=null) {

            id = intent.getStringExtra("report_id");
            }
            if (intent.getStringExtra("type")!=null) {

                type = intent.getStringExtra("type");
            }
            value1 = intent.getStringExtra("value1");
            value2 = intent.getStringExtra("value2");
            value3 = intent.getStringExtra("value3");
            value4 = intent.getStringExtra("value4");
            value5 = intent.getStringExtra("value5");
            // type: 1 智能测评报告，2 试卷练习报告，3 知识点练习报告
        if (type.equals("1")){
            // Intelligent-test report: fetched on the io scheduler, and the result is handled on
            // the main thread where the views may be touched.
            mSubscriptions.add(RetrofitFactory.getInstance().create(VipAPI.class)
                    .init_ques_report(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BindGradeBean>() {
                        @Override
                        public void onNext(BindGradeBean bindGradeBean) {
                            super.onNext(bindGradeBean);
                            // Any code other than 1 leaves every view, including the
                            // MultiStateView state, as it was.
                            if (bindGradeBean.getCode() == 1) {
                                jx_url=bindGradeBean.getData().getJx_url();
                                // value4 "1" turns on the embedded web report. Otherwise the
                                // WebView is hidden, and the rest of the report still renders.
                                if (value4.equals("1")){
                                    url=bindGradeBean.getData().getUrl();
                                    webView.setVisibility(View.VISIBLE);
                                    WebSettings wSet = webView.getSettings();
                                    wSet.setJavaScriptEnabled(true);
                                    wSet.setUseWideViewPort(true);
                                    wSet.setLoadWithOverviewMode(true);
                                    //远程调试只在可调试版本开启
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                                            && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                        // Called only for KitKat and later on a debuggable build,
                                        // as the guard above requires.
                                        WebView.setWebContentsDebuggingEnabled(true);
                                    }
                                    wSet.setSupportZoom(true);//支持缩放
                                    //启用内置缩放
                                    wSet.setBuiltInZoomControls(true);
                                    //隐藏掉缩放工具
                                    wSet.setDisplayZoomControls(false);
                                Map<String, String> extraHeaders = new HashMap<>();
                                // The token saved under "token" ("" if none) is sent as a request
                                // header with the page load, not in the URL.
                                extraHeaders.put("accessusertoken", ShareUtils.getString(AbilityTestCompleteActivity.this, "token", ""));
                                webView.loadUrl(url, extraHeaders);
                                }else {
                                    webView.setVisibility(View.GONE);
                                }
                                    tvZhengqueNumber.setText(bindGradeBean.getData().getRight_question()+"");
                                    tvQuanbuNumber.setText(bindGradeBean.getData().getCount_question()+"");
                                    // With 10 questions and 7 right, the counters show 10 and 7
                                    // and the sentence carries the same two numbers.
                                    tvContent.setText("智能测评共" +bindGradeBean.getData().getCount_question()+"道题，本次答对" +bindGradeBean.getData().getRight_question()+"道题");
                                    Glide.with(AbilityTestCompleteActivity.this)
                                            .load(bindGradeBean.getData().getHeadImg())
                                            .into(cvHead);
                                    mCirclePercentView.setPercentage(bindGradeBean.getData().getPercentage());
                                    tvBaifenbi.setText(bindGradeBean.getData().getPercentage()+"%");
                                    tvLv.setText("LV."+bindGradeBean.getData().getLevel());
                                    tvExperience.setText("经验 + "+ bindGradeBean.getData().getExperience());
                                    tvBriefing.setText("蓝色精粹 + "+ bindGradeBean.getData().getBriefing());
                                    // An empty list shows the empty state and a non-empty one the
                                    // content state; the list is passed to the adapter either way.
                                    if (bindGradeBean.getData().getKnowledge_all().size()<1){
                                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);//无数据，空页面
                                    }else {
                                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);//数据加载正常
                                    }
                                    abiltyTestCompleteAdapter.add(bindGradeBean.getData().getKnowledge_all());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Only this type switches to the error state on failure; the types "2"
                            // and "3" handlers just log.
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);//数据加载失败，重新加载页面
                            LogUtils.e("1608",throwable.toString());
                        }

                    }));
        }else if (type.equals("2")){
            // Paper and knowledge practice swap the title and button text before the request, so
            // they show even if it fails.
            tv_btn.setText("练习完成");
            tv_title.setText("练习完成");

            // Paper-practice report: same rendering as type "1" without the WebView step, so the
            // WebView keeps its layout visibility.
            mSubscriptions.add(RetrofitFactory.getInstance().create(VipAPI.class)
                    .pque_report(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BindGradeBean>() {
                        @Override
                        public void onNext(BindGradeBean bindGradeBean) {
                            super.onNext(bindGradeBean);
                            if (bindGradeBean.getCode() == 1) {
                                jx_url=bindGradeBean.getData().getJx_url();
                                tvZhengqueNumber.setText(bindGradeBean.getData().getRight_question()+"");
                                tvQuanbuNumber.setText(bindGradeBean.getData().getCount_question()+"");
                                tvContent.setText("智能测评共" +bindGradeBean.getData().getCount_question()+"道题，本次答对" +bindGradeBean.getData().getRight_question()+"道题");
                                Glide.with(AbilityTestCompleteActivity.this)
                                        .load(bindGradeBean.getData().getHeadImg())
                                        .into(cvHead);
                                mCirclePercentView.setPercentage(bindGradeBean.getData().getPercentage());
                                tvBaifenbi.setText(bindGradeBean.getData().getPercentage()+"%");
                                tvLv.setText("LV."+bindGradeBean.getData().getLevel());
                                tvExperience.setText("经验 + "+ bindGradeBean.getData().getExperience());
                                tvBriefing.setText("蓝色精粹 + "+ bindGradeBean.getData().getBriefing());
                                if (bindGradeBean.getData().getKnowledge_all().size()<1){
                                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);//无数据，空页面
                                }else {
                                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);//数据加载正常
                                }
                                abiltyTestCompleteAdapter.add(bindGradeBean.getData().getKnowledge_all());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // The view state is left as it was; the failure is only logged.
                            LogUtils.e("1608",throwable.toString());
                        }

                    }));
        }else if (type.equals("3")){
            tv_btn.setText("练习完成");
            tv_title.setText("练习完成");
            // Knowledge-point report, rendered the same way as the paper report.
            mSubscriptions.add(RetrofitFactory.getInstance().create(VipAPI.class)
                    .kquse_report(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BindGradeBean>() {
                        @Override
                        public void onNext(BindGradeBean bindGradeBean) {
                            super.onNext(bindGradeBean);
                            if (bindGradeBean.getCode() == 1) {
                                jx_url=bindGradeBean.getData().getJx_url();
                                tvZhengqueNumber.setText(bindGradeBean.getData().getRight_question()+"");
                                tvQuanbuNumber.setText(bindGradeBean.getData().getCount_question()+"");
                                tvContent.setText("智能测评共" +bindGradeBean.getData().getCount_question()+"道题，本次答对" +bindGradeBean.getData().getRight_question()+"道题");
                                Glide.with(AbilityTestCompleteActivity.this)
                                        .load(bindGradeBean.getData().getHeadImg())
                                        .into(cvHead);
                                mCirclePercentView.setPercentage(bindGradeBean.getData().getPercentage());
                                tvBaifenbi.setText(bindGradeBean.getData().getPercentage()+"%");
                                tvLv.setText("LV."+bindGradeBean.getData().getLevel());
                                tvExperience.setText("经验 + "+ bindGradeBean.getData().getExperience());
                                tvBriefing.setText("蓝色精粹 + "+ bindGradeBean.getData().getBriefing());
                                if (bindGradeBean.getData().getKnowledge_all().size()<1){
                                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);//无数据，空页面
                                }else {
                                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);//数据加载正常
                                }
                                abiltyTestCompleteAdapter.add(bindGradeBean.getData().getKnowledge_all());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            LogUtils.e("1608",throwable.toString());
                        }

                    }));
        }
    }

    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops a late response from updating views of an activity being
        // destroyed.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.ll_ctjx, R.id.ll_tslx, R.id.ll_qbjx})
    public void onViewClicked(View view) {
        // Each case reads type and the value fields as getData stored them.
        switch (view.getId()) {
            case R.id.iv_back:
                // 能力测试的报告：回到唯一的主界面（已开着的就用它），主界面弹出开通会员
                if (type.equals("1")) {
                    Intent main = new Intent(this, MainActivity.class);
                    main.putExtra("isAbilityTestCompleteActivity", true);
                    // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity gets this Intent in
                    // onNewIntent and the activities above it are closed, rather than a new
                    // instance being created.
                    main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(main);
                }
                // Runs for every type; the types other than "1" simply close the report.
                finish();
                break;
            case R.id.ll_ctjx:
                Intent intent1 = new Intent();
                // Wrong-answer explanations: with value5 "7" the link is jx_url +
                // "?qGroupId$7&type$1". The query uses name$value pairs joined by &.
                intent1.putExtra("h5_url", jx_url+"?qGroupId$"+value5+"&type$1");
                intent1.setClass(AbilityTestCompleteActivity.this, H5Activity.class);
                startActivity(intent1);
                break;
            case R.id.ll_tslx:
                // Practice again opens the question page that matches the report type, then
                // finishes so back does not return to this report.
                if (type.equals("1")){

                // Built from value1 as grade, value2 as subject and value3 as title, plus the
                // saved token.
                String h5Url = "https://api.quizapp.example/web/h5_question_page/inittest?grade_id$"+value1+"&accessUserToken$" +ShareUtils.getString(AbilityTestCompleteActivity.this,"token","")+"&subject_id$"+value2+"&title$"+value3+"&ai$2";
                Intent intent = new Intent();
                intent.putExtra("h5_url", h5Url);
                intent.setClass(AbilityTestCompleteActivity.this, H5Activity.class);
                startActivity(intent);
                finish();
            }else  if (type.equals("2")){
                // Paper practice uses value1 as the paper id and value2 as the title.
                String h5Url = "https://api.quizapp.example/web/h5_question_page/paper?paper_id$"+value1+"&accessUserToken$" +ShareUtils.getString(this,"token","")+"&title$"+value2;
                Intent intent = new Intent();
                intent.putExtra("h5_url", h5Url);
                intent.setClass(AbilityTestCompleteActivity.this, H5Activity.class);
                startActivity(intent);
                    finish();

            }else  if (type.equals("3")){

                // Knowledge practice uses all four of value1 to value4, so value4 here is a
                // subject id, not the web-report switch.
                String h5Url = "https://api.quizapp.example/web/h5_question_page/knowledge?accessUserToken$" +ShareUtils.getString(this,"token","")+"&knowledgeid$"+value1+"&title$"+value2+"&gradeId_p$"+value3+"&subject_id$"+value4;
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("h5_url", h5Url);
                startActivity(intent);
                finish();
            }
                break;
            case R.id.ll_qbjx:

                Intent intent = new Intent();
                // Same link as the wrong-answer case, with type$2 for the full explanation list.
                intent.putExtra("h5_url", jx_url+"?qGroupId$"+value5+"&type$2");
                intent.setClass(AbilityTestCompleteActivity.this, H5Activity.class);
                startActivity(intent);

                break;
        }
    }
}
