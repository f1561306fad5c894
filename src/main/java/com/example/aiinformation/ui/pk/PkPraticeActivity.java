/*
 * Runs a two-player quiz match: it fetches a question group for the knowledge id and group name in
 * the launching intent, shows each question and its options as HTML in WebViews, and records the
 * player's answer and time for each question. It also binds two services. Once MyPkQuestionService
 * connects, a one-thread scheduler sends it a request every 1000 ms, and the service's findPkRival
 * callback redraws both players' avatars, names and progress bars. Each graded answer goes to
 * CommitService as a CommitData. After the last question, the "完成" tap posts all answers through
 * pkque_judge. When both players have answered every question and that submission has started, the
 * match moves to PkResultActivity. The fields number, DaAn, type, QuestionAlllist, quesBeans and
 * tijiao carry the match state between the click handlers, the grading step and the polling
 * callback.
 */
package com.example.aiinformation.ui.pk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.CommitData;
import com.example.aiinformation.bean.CommitDataBean;
import com.example.aiinformation.bean.InitQuesJudgeBean;
import com.example.aiinformation.bean.PKQuestionGetDataBean;
import com.example.aiinformation.bean.PkQuestionBean;
import com.example.aiinformation.bean.PkQuestionData;
import com.example.aiinformation.bean.PkRemGroup;
import com.example.aiinformation.bean.QuesBean;
import com.example.aiinformation.myservice.CommitService;
import com.example.aiinformation.myservice.MyPkQuestionService;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is itself the ServiceConnection for MyPkQuestionService, while CommitService uses
 * the separate connection2 created in initService. Implementing both listener interfaces lets each
 * service call back into this screen.
 */
public class PkPraticeActivity extends BaseActivity implements  ServiceConnection, MyPkQuestionService.OnFindPkRival, CommitService.OnFindPkRival2 {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_Ljzc)
    Chronometer tvLjzc;
    @BindView(R.id.conmmet)
    RelativeLayout conmmet;
    @BindView(R.id.tv_jiexi)
    TextView tvJiexi;
    @BindView(R.id.tv_zhengque)
    TextView tvZhengque;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_A)
    TextView tvA;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.webview1)
    WebView webview1;
    @BindView(R.id.tv_B)
    TextView tvB;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.webview2)
    WebView webview2;
    @BindView(R.id.tv_C)
    TextView tvC;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.webview3)
    WebView webview3;
    @BindView(R.id.tv_D)
    TextView tvD;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.webview4)
    WebView webview4;
    @BindView(R.id.tv_E)
    TextView tvE;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.webview5)
    WebView webview5;
    @BindView(R.id.webview6)
    WebView webview6;
    @BindView(R.id.tv_commmet)
    TextView tvCommmet;
    @BindView(R.id.cv_head)
    CircleImageView cvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.cv_head2)
    CircleImageView cvHead2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.progressbar2)
    ProgressBar progressbar2;
    @BindView(R.id.tv_xinxi)
    TextView tvXinxi;
    @BindView(R.id.progressbar3)
    ProgressBar progressbar3;
    @BindView(R.id.toolBar)
    RelativeLayout toolBar;

    /**
     * startPk schedules the 1000 ms polling task on this one thread. The executor is shut down in
     * findPkRival once the result screen is opened, and again in onDestroy.
     */
    ScheduledExecutorService scheduledExecutorService = Executors
            .newScheduledThreadPool(1);
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llBot)
    LinearLayout llBot;
    /**
     * This stays null until onServiceConnected assigns it. startPk, whose task calls
     * service.setData, is only started from that callback, after the assignment.
     */
    MyPkQuestionService service;
    /**
     * This is assigned in connection2's onServiceConnected. seTparse calls service2.setData, so
     * grading relies on that connection having come up first.
     */
    CommitService service2;
    /**
     * Both keep "" when the intent lacks the extra. groupname is sent with the question fetch,
     * with every polling payload and with every CommitData.
     */
    private String mKnowledgeId = "", groupname = "";
    /**
     * 1 means single choice, 2 multiple choice and 3 true/false. getQuestion sets it from the
     * question's qtype text, and the option click handlers branch on it. If a qtype matches none
     * of the listed labels, the previous value is kept.
     */
    private int type = 1;
    /**
     * This is a zero-based index into QuestionAlllist and is shown as number + 1. Only the "下一题"
     * tap moves it forward.
     */
    private int number = 0;//题号
    /**
     * DaAn is the answer being built for the current question: one letter for type 1, sorted
     * letters for type 2, and "√" or "x" for type 3. An empty value blocks submitting. qGroupId
     * comes from the question fetch and is sent to pkque_judge and to PkResultActivity.
     */
    private String DaAn = "", qGroupId = "";
    /**
     * The server's list replaces this empty list wholesale. Its size is the total number of
     * questions used for the counter, the last-question check and the finish test.
     */
    private List<PkQuestionBean.DataBean.QuestionAllBean> QuestionAlllist = new ArrayList<>();
    /**
     * seTparse appends one entry per graded question, in answer order. Gson turns the list into
     * the JSON string sent with pkque_judge.
     */
    private List<QuesBean> quesBeans = new ArrayList<>();
    /**
     * The value is 1 until the final submission starts and 2 after that. findPkRival opens the
     * result screen only at 2, and a failed judge request sets it back to 1.
     */
    private int tijiao = 1;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pk_pratice;
    }

    @Override
    protected void
    initWidget() {
        // statusBar runs after the base setup.
        super.initWidget();

        statusBar();
    }

    @Override
    protected void initData() {
        super.initData();
        // The services are bound before the questions arrive, so polling can start independently
        // of the fetch.
        initService();
        // WebView settings are applied before any content is loaded into them.
        setWebView();
        Intent intent = getIntent();
        if (intent.getStringExtra("mKnowledgeId") != null) {
            mKnowledgeId = intent.getStringExtra("mKnowledgeId");
        }
        if (intent.getStringExtra("groupname") != null) {
            groupname = intent.getStringExtra("groupname");
        }
        Log.e("1608", "onNext: " + groupname);
        // The request runs on the io scheduler and delivers on the main thread, so onNext can
        // update views directly.
        RetrofitFactory.getInstance().create(VipAPI.class).pk_get_question(mKnowledgeId, groupname).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkQuestionBean>() {
                    @Override
                    public void onNext(PkQuestionBean pkQuestionBean) {
                        super.onNext(pkQuestionBean);
                        // The state is set and the first question shown only for code 1. Any other
                        // code leaves the screen without a question.
                        if (pkQuestionBean.getCode() == 1) {
                            qGroupId = pkQuestionBean.getData().getQGroupId();
                            QuestionAlllist = pkQuestionBean.getData().getQuestionAll();
                            // number is still 0 here. An empty question list makes
                            // QuestionAlllist.get(0) in getQuestion throw
                            // IndexOutOfBoundsException.
                            getQuestion();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.toString());
                    }
                });
    }
    public void initService() {
        try {
            // The return value of bindService is kept in isBind and isBind2, so onDestroy unbinds
            // only the connections that were bound.
            isBind = this.bindService(new Intent(this, MyPkQuestionService.class), this,
                    Context.BIND_AUTO_CREATE);
            // connection2 is assigned inside the same call, so onDestroy can pass that same
            // instance to unbindService.
            isBind2 = this.bindService(new Intent(this, CommitService.class), connection2 = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    service2 = ((CommitService.MyBinder) binder)
                            .getService();
                    // This registers the activity for findPkRival2, which takes no action here.
                    service2.setOnFindPkRival2(PkPraticeActivity.this);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            }, Context.BIND_AUTO_CREATE);
        } catch (Exception e){
            // If binding throws, the error is only logged, and a bind flag not yet set stays
            // false.
            Log.e("14711", "initService: "+e.toString() );
        }

    }
    /**
     * Shows the question at index number. It hides the previous answer and explanation, restarts
     * the chronometer from zero, updates the counter, then picks the answer mode and the number of
     * visible option rows from the question's qtype and its empty options.
     */
    private void getQuestion() {
        tvZhengque.setVisibility(View.GONE);
        tvJiexi.setVisibility(View.GONE);
        webview6.setVisibility(View.GONE);
        int t;
        // t is read immediately after setBase, so the difference is about 0 ms and t is 0. The
        // format becomes "00:%s". Because %s shows MM:SS, the displayed text looks like
        // "00:02:05", the form seTparse splits.
        tvLjzc.setBase(SystemClock.elapsedRealtime());
        t = (int) ((SystemClock.elapsedRealtime() - tvLjzc.getBase()) / 1000 / 60);
        tvLjzc.setFormat("0" + String.valueOf(t) + ":%s");
        tvLjzc.start();
        // For a list of 5 with number 0, this shows "共5题 第1题".
        tvType.setText("共" + QuestionAlllist.size() + "题 " + "第" + (number + 1)
                + "题");
        // These four labels select single choice. The option count is taken from the first empty
        // option among C, D and E. An empty C shows A and B, an empty D shows A to C, an empty E
        // shows A to D, and otherwise all five rows show.
        if (QuestionAlllist.get(number).getQuestions().getQtype().equals("单选题") || QuestionAlllist.get(number).getQuestions().getQtype().equals("单项选择") || QuestionAlllist.get(number).getQuestions().getQtype().equals("单项选择题") || QuestionAlllist.get(number).getQuestions().getQtype().equals("选择题")) {
            type = 1;
            if (QuestionAlllist.get(number).getQuestions().getOption_c().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);
                // Every question and option string is loaded as UTF-8 HTML against baseUrl, so
                // relative references in the markup resolve inside android_asset.
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
            } else if (QuestionAlllist.get(number).getQuestions().getOption_d().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
            } else if (QuestionAlllist.get(number).getQuestions().getOption_e().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.GONE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html", "utf-8", null);
            } else {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html", "utf-8", null);
                webview5.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_e(), "text/html", "utf-8", null);
            }
        } else if (QuestionAlllist.get(number).getQuestions().getQtype().equals("双选题") || QuestionAlllist.get(number).getQuestions().getQtype().equals("多选题") || QuestionAlllist.get(number).getQuestions().getQtype().equals("多项选择题") || QuestionAlllist.get(number).getQuestions().getQtype().equals("选词填空-句子") || QuestionAlllist.get(number).getQuestions().getQtype().equals("选词填空-短文")) {
            type = 2;
            if (QuestionAlllist.get(number).getQuestions().getOption_c().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
            } else if (QuestionAlllist.get(number).getQuestions().getOption_d().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
            } else if (QuestionAlllist.get(number).getQuestions().getOption_e().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.GONE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html", "utf-8", null);
            } else {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html", "utf-8", null);
                webview5.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_e(), "text/html", "utf-8", null);
            }
        } else if (QuestionAlllist.get(number).getQuestions().getQtype().equals("判断题")) {
            // True/false always shows only rows A and B. The click handlers map these to "√" and
            // "x".
            type = 3;
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);
            webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
            webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
            webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
        }
    }

    /**
     * 状态栏变化
     **/
    @Override
    public void
    statusBar() {
        // StatusBarUtil makes the bar transparent with dark icons. On API 21 and later, the
        // translucent flag is cleared and system bar backgrounds are drawn so that
        // setStatusBarColor with R.color.bar takes effect.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    /**
     * This is the base URL for every loadDataWithBaseURL call in getQuestion.
     */
    String baseUrl = "file:///android_asset/MathJax.js";

    /**
     * All seven WebViews get the same settings. The wide viewport with overview mode fits content
     * to the view width, text is zoomed to 300 percent, and JavaScript is enabled for any scripts
     * in the question HTML.
     */
    protected void setWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(300);
        webSettings.setJavaScriptEnabled(true);
        WebSettings webSettings1 = webview1.getSettings();
        webSettings1.setUseWideViewPort(true);
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setTextZoom(300);
        webSettings1.setJavaScriptEnabled(true);
        WebSettings webSettings2 = webview2.getSettings();
        webSettings2.setUseWideViewPort(true);
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setTextZoom(300);
        webSettings2.setJavaScriptEnabled(true);
        WebSettings webSettings3 = webview3.getSettings();
        webSettings3.setUseWideViewPort(true);
        webSettings3.setLoadWithOverviewMode(true);
        webSettings3.setTextZoom(300);
        webSettings3.setJavaScriptEnabled(true);
        WebSettings webSettings4 = webview4.getSettings();
        webSettings4.setUseWideViewPort(true);
        webSettings4.setLoadWithOverviewMode(true);
        webSettings4.setTextZoom(300);
        webSettings4.setJavaScriptEnabled(true);
        WebSettings webSettings5 = webview5.getSettings();
        webSettings5.setUseWideViewPort(true);
        webSettings5.setLoadWithOverviewMode(true);
        webSettings5.setTextZoom(300);
        webSettings5.setJavaScriptEnabled(true);
        WebSettings webSettings6 = webview6.getSettings();
        webSettings6.setUseWideViewPort(true);
        webSettings6.setLoadWithOverviewMode(true);
        webSettings6.setTextZoom(300);
        webSettings6.setJavaScriptEnabled(true);
    }

    @OnClick({R.id.back, R.id.tv_A, R.id.tv_B, R.id.tv_C, R.id.tv_D, R.id.tv_E, R.id.tv_commmet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                backFromPk();
                break;
            case R.id.tv_commmet:
                if (tvCommmet.getText().equals("提交")) {
                    // An empty DaAn means no option was tapped since the last reset.
                    if (DaAn.equals("")) {
                        Toast.makeText(PkPraticeActivity.this, "请选择答案后再提交", Toast.LENGTH_SHORT).show();
                    } else {
                        seTparse();
                    }
                } else if (tvCommmet.getText().equals("下一题")) {
                    // seTparse already cleared the option highlights, so only the answer, the
                    // label and the index need resetting before the next question is drawn.
                    DaAn = "";
                    tvCommmet.setText("提交");
                    number = number + 1;
                    getQuestion();
                } else if (tvCommmet.getText().equals("完成")) {
                    // The label is changed before the request goes out, so a second tap cannot
                    // send the answers again; a failed request puts it back so they can be resent.
                    tvCommmet.setText("已完成");
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(quesBeans);
                    // tijiao is set to 2 before the request, so findPkRival can open the result
                    // screen while the request is still in flight.
                    tijiao = 2;
                    Log.e("151511", "qGroupId:" + qGroupId
                            + "jsonStr:" + jsonStr);
                    // Sends qGroupId, the literal "0", the stored gradeId, subject_id and
                    // edition_id (each defaulting to ""), and the answer JSON.
                    RetrofitFactory.getInstance().create(VipAPI.class).pkque_judge(qGroupId, "0", ShareUtils.getString(PkPraticeActivity.this, "gradeId", ""), ShareUtils.getString(PkPraticeActivity.this, "subject_id", ""), ShareUtils.getString(PkPraticeActivity.this, "edition_id", ""), jsonStr).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<InitQuesJudgeBean>() {
                                @Override
                                public void onNext(InitQuesJudgeBean initQuesJudgeBean) {
                                    super.onNext(initQuesJudgeBean);
                                    // pk_rem_group is requested only after pkque_judge returns
                                    // code 1. Any other code leaves the label at "已完成" and tijiao
                                    // at 2.
                                    if (initQuesJudgeBean.getCode() == 1) {
                                        Log.e("18181", "pkque_judge:");
                                        RetrofitFactory.getInstance().create(VipAPI.class).pk_rem_group().subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new BaseSubscriber<PkRemGroup>() {
                                                    @Override
                                                    public void onNext(PkRemGroup pkRemGroup) {
                                                        super.onNext(pkRemGroup);
                                                        if (pkRemGroup.getCode() == 1) {
                                                            Log.e("18181", "清除成功:");
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        Log.e("18181", "清除失败: " + e.toString());
                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Log.e("18181", "err: " + e.toString());
                                    // Setting tijiao back to 1 stops findPkRival from moving on
                                    // until the answers are resent.
                                    tijiao = 1;
                                    tvCommmet.setText("完成");
                                }
                            });
                }
                break;
            case R.id.tv_A:
                // Single choice highlights A alone. Multiple choice adds A to the highlighted set.
                // True/false treats A as "√".
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "A";
                } else if (type == 2) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    addDaAn("A");
                } else if (type == 3) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "√";
                }
                break;
            case R.id.tv_B:
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "B";
                } else if (type == 2) {
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    addDaAn("B");
                } else if (type == 3) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    DaAn = "x";
                }
                break;
            case R.id.tv_C:
                // C, D and E have no true/false branch because only rows A and B are visible for
                // that type.
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "C";
                } else if (type == 2) {
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    addDaAn("C");
                }
                break;
            case R.id.tv_D:
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "D";
                } else if (type == 2) {
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    addDaAn("D");
                }
                break;
            case R.id.tv_E:
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    DaAn = "E";
                } else if (type == 2) {
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    addDaAn("E");
                }
                break;
        }
    }

    // 多选：每点一项把字母加进答案，按字母顺序排好（answer1 的写法，如 "AC"）
    private void addDaAn(String letter) {
        // The letters are sorted by char value. For example, with DaAn "D", tapping B gives "DB",
        // which sorts to "BD". Tapping D again leaves "BD" unchanged.
        if (!DaAn.contains(letter)) {
            char[] c = (DaAn + letter).toCharArray();
            Arrays.sort(c);
            DaAn = new String(c);
        }
    }

    /**
     * Grades the current question. It clears the highlights, sets the next label, freezes the
     * timer, shows the correct answer and shows a right or wrong popup. It then sends a CommitData
     * to CommitService and appends a QuesBean with the answer and the time spent.
     */
    private void seTparse() {
        tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        // With 5 questions, number 4 gives 4 + 1 == 5, so the label becomes "完成" instead of "下一题".
        if (number + 1 == QuestionAlllist.size()) {
            tvCommmet.setText("完成");
        } else
            tvCommmet.setText("下一题");
        tvLjzc.stop();
        tvZhengque.setVisibility(View.VISIBLE);
        tvZhengque.setText("正确答案" + QuestionAlllist.get(number).getQuestions().getAnswer1());
        CommitData commitData = new CommitData();
        commitData.setGroupname(groupname);
        // The comparison is exact string equality. A multiple-choice answer matches only when
        // answer1 lists its letters in the same sorted order, and a true/false answer matches only
        // when answer1 is "√" or "x".
        if (DaAn.equals(QuestionAlllist.get(number).getQuestions().getAnswer1())) {
            View contentView = getLayoutInflater().inflate(
                    R.layout.popu_dui, null);
            PopupWindow window = new PopupWindow(contentView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Focus, outside touch and a background drawable let a tap outside close the popup.
            // Dismissing it restores the window alpha.
            window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new BitmapDrawable());
            // The whole window is dimmed to 40 percent while the popup is shown centred over the
            // title view.
            backgroundAlpha(0.4f);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0f);
                }
            });
            window.showAtLocation(title, Gravity.CENTER, 0, 0);
            // "1" marks a correct answer and "0", in the other branch, a wrong one.
            commitData.setIs_right("1");
        } else {
            View contentView = getLayoutInflater().inflate(
                    R.layout.popu_cuo, null);
            PopupWindow window = new PopupWindow(contentView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new BitmapDrawable());
            backgroundAlpha(0.4f);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0f);
                }
            });
            window.showAtLocation(title, Gravity.CENTER, 0, 0);
            commitData.setIs_right("0");
        }
        // This needs connection2 to have delivered service2 first.
        service2.setData(commitData);
        // The chronometer was stopped above, so its text is frozen while it is read. The text is
        // "00:MM:SS": the minutes field counts 60 per unit and the seconds field adds to it, so
        // 02 and 05 give 125. A non-numeric field makes parseInt throw NumberFormatException.
        int minutes = Integer.parseInt(tvLjzc.getText().toString().split(":")[1]);
        int seconds = Integer.parseInt(tvLjzc.getText().toString().split(":")[2]);
        // The time is stored as a string of seconds. For example, "00:02:05" becomes 125.
        int time = 60 * minutes + seconds;
        QuesBean quesBean = new QuesBean();
        // The entry ties the question id to the submitted letters or mark.
        quesBean.setId(QuestionAlllist.get(number).getQuestions().getId());
        quesBean.setUser_question(DaAn);
        quesBean.setTime(time + "");
        quesBeans.add(quesBean);
    }
    @Override
    protected void onDestroy() {
        // Shutting down stops further polling runs; a run already in progress is allowed to
        // finish. Both service connections are released.
        super.onDestroy();
        Log.e("16008", "onDestroy: " + isBind);
        if (scheduledExecutorService != null) {
            // This also runs if findPkRival already shut the executor down, since shutting it down
            // again has no further effect.
            scheduledExecutorService.shutdown();
        }
        if (isBind) {
            // unbindService is given the same connection objects that were passed to bindService.
            unbindService(this);
        }
        if (isBind2) {
            unbindService(connection2);
        }
    }

    /**
     * These are set from bindService's return value in initService and read in onDestroy.
     */
    private boolean isBind = false;
    private boolean isBind2 = false;
    private ServiceConnection connection2;
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = ((MyPkQuestionService.MyBinder) binder)
                .getService();
        service.setOnFindPkRival(this);
        Log.e("14711", "initService: ");
        startPk();
    }
    public void startPk() {
        // There is no initial delay and one run every 1000 ms. Each run sends the group name and
        // the literal "5" as all_question to MyPkQuestionService.
        scheduledExecutorService.scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        // 每秒执行一次
                        Log.e("14711", "startPk: ");
                        PkQuestionData pkQuestionData = new PkQuestionData();
                        pkQuestionData.setGroupname(groupname);
                        pkQuestionData.setAll_question("5");
                        service.setData(pkQuestionData);
                    }
                },
                0,
                1000,
                TimeUnit.MILLISECONDS);
    }
    @Override
    public void findPkRival(PKQuestionGetDataBean pkQuestionGetDataBean) {
        Log.e("160112", "123: " + Thread.currentThread());
        if (pkQuestionGetDataBean != null) {
            if (isDestroy(this)) {
                return;
            }
            Log.e("18181", "跳转--" + pkQuestionGetDataBean.getData().get(0).getAlready_question() + pkQuestionGetDataBean.getData().get(1).getAlready_question() + QuestionAlllist.size() + tijiao);
            // Removing every backslash turns escaped "\/" sequences in the picture URL into plain
            // "/".
            Glide.with(this).load(pkQuestionGetDataBean.getData().get(0).getProfile_picture().replace("\\", "")).into(cvHead);
            Glide.with(this).load(pkQuestionGetDataBean.getData().get(1).getProfile_picture().replace("\\", "")).into(cvHead2);
            tvName.setText(pkQuestionGetDataBean.getData().get(0).getNickname());
            tvName2.setText(pkQuestionGetDataBean.getData().get(1).getNickname());
            // Each player's bar starts at 100 and loses 20 per wrong answer (answered minus
            // right). For example, 3 answered with 2 right gives 80.
            progressbar1.setProgress(100 - (pkQuestionGetDataBean.getData().get(0).getAlready_question() - pkQuestionGetDataBean.getData().get(0).getRight_question()) * 20);
            progressbar2.setProgress(100 - (pkQuestionGetDataBean.getData().get(1).getAlready_question() - pkQuestionGetDataBean.getData().get(1).getRight_question()) * 20);
            // The shared bar starts at 50 and moves 10 per difference in right answers. For
            // example, 4 right against 1 right gives 80.
            progressbar3.setProgress(50 + (pkQuestionGetDataBean.getData().get(0).getRight_question() - pkQuestionGetDataBean.getData().get(1).getRight_question()) * 10);
            tvXinxi.setText("对方已经回答正确了" + pkQuestionGetDataBean.getData().get(1).getRight_question() + "题,共" + QuestionAlllist.size() + "题");
            // All three conditions must hold: both players have answered as many questions as the
            // list holds, and the final submission has started. Polling is then stopped before the
            // result screen opens, so no further callback repeats the jump.
            if (pkQuestionGetDataBean.getData().get(0).getAlready_question() == QuestionAlllist.size() && pkQuestionGetDataBean.getData().get(1).getAlready_question() == QuestionAlllist.size() && tijiao == 2) {
                if (scheduledExecutorService != null) {
                    scheduledExecutorService.shutdown();
                }
                Log.e("18182", "跳转--" + pkQuestionGetDataBean.getData().get(0).getAlready_question() + pkQuestionGetDataBean.getData().get(1).getAlready_question() + QuestionAlllist.size() + tijiao);
                Intent intent = new Intent();
                // qGroupId is passed so PkResultActivity can identify the match.
                intent.putExtra("qGroupId", qGroupId + "");
                intent.setClass(this, PkResultActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
    @Override
    public void findPkRival2(CommitDataBean bean){

    }
    /**
     * Returns true for a null activity, one that is finishing, or, on API 17 and later where
     * isDestroyed exists, one that is destroyed.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * This sets the alpha of the whole activity window: 0.4 dims it behind a popup and 1.0
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so the default back handling does not run and
        // leaving goes only through the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFromPk();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for confirmation before leaving the match. Confirming finishes the activity, so
     * onDestroy then stops polling and unbinds both services. Cancelling just closes the dialog.
     */
    public void backFromPk() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您确定要退PK吗");
        builder.setTitle("退出则PK失败");
        //添加AlertDialog.Builder对象的setPositiveButton()方法
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
