/*
 * Shows the review of a finished PK question group. It fetches the user's answered questions for
 * the group id from the intent, marks up to five slots correct or wrong, and renders one
 * question's title, options, correct answer and parse as HTML in web views. initWidget configures
 * the web views and then initNumberRc starts the request; its success handler stores the list and
 * calls getQuestion for the slot index held in number. Slot taps change number and re-render, so
 * number and QuestionAlllist are the state every handler shares. Other taps open the knowledge
 * video for the current question or pass the intent extras on to SelectPkInforActivity.
 */
package com.example.aiinformation.ui.pk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.GetVideoIdBean;
import com.example.aiinformation.bean.PkUserQuesBean;
import com.example.aiinformation.bean.QuesBean;
import com.example.aiinformation.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查看解析
 */
public class CheckTheParsingActivity extends BaseActivity {


    /**
     * Closes the screen with finish() when tapped.
     */
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * Opens SelectPkInforActivity, handing on the extras this screen received.
     */
    @BindView(R.id.conmmet)
    RelativeLayout conmmet;

    /**
     * Result labels for question slots 1 to 5. Each gets 正确 (correct) or 错误 (wrong) once the list
     * arrives, and is drawn white while its slot is selected and white_alpha_128 otherwise.
     */
    @BindView(R.id.tv_daan1)
    TextView tvDaan1;
    @BindView(R.id.tv_daan2)
    TextView tvDaan2;
    /**
     * Clickable slot rows: ll_diyi, ll_dier, ll_disan, ll_disi and ll_diwu select question indexes
     * 0 to 4 in onViewClicked.
     */
    @BindView(R.id.ll_diyi)
    LinearLayout llDiyi;
    @BindView(R.id.ll_dier)
    LinearLayout llDier;
    @BindView(R.id.tv_daan3)
    TextView tvDaan3;
    @BindView(R.id.ll_disan)
    LinearLayout llDisan;
    @BindView(R.id.tv_daan4)
    TextView tvDaan4;
    @BindView(R.id.ll_disi)
    LinearLayout llDisi;
    @BindView(R.id.tv_daan5)
    TextView tvDaan5;
    @BindView(R.id.ll_diwu)
    LinearLayout llDiwu;
    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_e)
    TextView tvE;
    /**
     * Web view for the question title. webview1 to webview5 hold options A to E and webview6 holds
     * the parse, and getQuestion feeds all of them HTML.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.webview1)
    WebView webview1;
    @BindView(R.id.webview2)
    WebView webview2;
    @BindView(R.id.webview3)
    WebView webview3;
    @BindView(R.id.webview4)
    WebView webview4;
    @BindView(R.id.webview5)
    WebView webview5;
    /**
     * Parse heading, made visible together with webview6 each time getQuestion renders a question.
     */
    @BindView(R.id.tv_jiexi)
    TextView tvJiexi;
    @BindView(R.id.webview6)
    WebView webview6;
    /**
     * Shows 正确答案 (correct answer) followed directly by the question's answer1 value, with no
     * separator between them.
     */
    @BindView(R.id.tv_zhengque)
    TextView tvZhengque;
    /**
     * Slot captions, recolored together with the matching tvDaan label whenever a slot is picked.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_commmet)
    TextView tvCommmet;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    /**
     * Option rows A to E. getQuestion shows or hides them by question type and by whether option E
     * is empty.
     */
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll5)
    LinearLayout ll5;


    private String id = "";
    /**
     * Question kind picked by getQuestion: 1 for single choice, 2 for multiple choice or
     * word-choice fill-in, 3 for true/false.
     */
    private int type = 1;
    /**
     * Index of the selected slot, 0 to 4. It starts at 0, so the first question is shown as soon
     * as the list loads.
     */
    private int number = 0;
    private String DaAn = "";
    /**
     * Group id sent to pk_user_ques; it stays empty when the intent carries no qGroupId extra.
     */
    private String qGroupId = "";

    /**
     * Replaced wholesale by the server list on success. Until then it is empty, which is why
     * getQuestion and the video tap compare number with its size before indexing.
     */
    private List<PkUserQuesBean.DataBean> QuestionAlllist = new ArrayList<>();
    private List<QuesBean> quesBeans = new ArrayList<>();
    /**
     * Intent extras kept only to pass on unchanged to SelectPkInforActivity when the comment
     * button is tapped.
     */
    String gradeId;
    String subject_id;
    /**
     * Falls back to 1 when the intent has no edition_id extra; initNumberRc restores this default
     * after reading the intent.
     */
    String edition_id = "1";
    String bookVerName;
    String infor;
    String myDan;
    String allGradeId;

    @BindView(R.id.ll_bot)
    LinearLayout llBot;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_check_the_parsing;
    }

    /**
     * Runs setWebView before initNumberRc, so every web view has its settings before the first
     * loadData from the response.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.transparencyBar(this);
        setWebView();

        initNumberRc();
    }

    /**
     * Reads the intent extras, then requests the user's answers for the group. The response is
     * acted on only in onNext, where the slots are labeled and the current question is rendered.
     */
    public void initNumberRc() {
        Intent intent = getIntent();

        // The null check keeps qGroupId at its empty default instead of null when the extra is
        // missing.
        if (intent.getStringExtra("qGroupId") != null) {
            qGroupId = intent.getStringExtra("qGroupId");
        }


        gradeId = getIntent().getStringExtra("gradeId");
        subject_id = getIntent().getStringExtra("subject_id");
        edition_id = getIntent().getStringExtra("edition_id");
        // getStringExtra gives null for a missing extra, so the default 1 is put back here;
        // without it the comment button would forward null as edition_id.
        if (edition_id==null){
            edition_id="1";
        }
        bookVerName = getIntent().getStringExtra("bookVerName");
        infor = getIntent().getStringExtra("infor");
        // The dan extra is kept as myDan and forwarded under the same key.
        myDan = getIntent().getStringExtra("dan");
        allGradeId = getIntent().getStringExtra("allGradeId");

        // The request runs on the io scheduler and results are delivered on the main thread, which
        // onNext needs because it writes to views.
        RetrofitFactory.getInstance().create(VipAPI.class)
                .pk_user_ques(qGroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkUserQuesBean>() {
                    @Override
                    public void onNext(PkUserQuesBean pkUserQuesBean) {
                        super.onNext(pkUserQuesBean);

                        // Only code 1 is handled; any other code leaves the result labels and the
                        // question area as the layout defines them.
                        if (pkUserQuesBean.getCode() == 1) {
                            QuestionAlllist = pkUserQuesBean.getData();

                            // Each slot is labeled only if the list reaches it: with three
                            // questions, slots 1 to 3 get 正确 or 错误 and slots 4 and 5 keep their
                            // layout text. An is_right of 1 means correct, and any other value
                            // shows wrong.
                            if (QuestionAlllist.size() >= 1) {
                                if (QuestionAlllist.get(0).getIs_right() == 1) {
                                    tvDaan1.setText("正确");
                                } else {
                                    tvDaan1.setText("错误");
                                }
                            }

                            if (QuestionAlllist.size() >= 2) {
                                if (QuestionAlllist.get(1).getIs_right() == 1) {
                                    tvDaan2.setText("正确");
                                } else {
                                    tvDaan2.setText("错误");
                                }
                            }
                            if (QuestionAlllist.size() >= 3) {
                                if (QuestionAlllist.get(2).getIs_right() == 1) {
                                    tvDaan3.setText("正确");
                                } else {
                                    tvDaan3.setText("错误");
                                }
                            }
                            if (QuestionAlllist.size() >= 4) {
                                if (QuestionAlllist.get(3).getIs_right() == 1) {
                                    tvDaan4.setText("正确");
                                } else {
                                    tvDaan4.setText("错误");
                                }
                            }
                            if (QuestionAlllist.size() >= 5) {
                                if (QuestionAlllist.get(4).getIs_right() == 1) {
                                    tvDaan5.setText("正确");
                                } else {
                                    tvDaan5.setText("错误");
                                }
                            }
                            // Renders the question at number. If a slot was tapped before the
                            // response came, number already points to that slot, so its question
                            // shows instead of the first.
                            getQuestion();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures are only logged. The list stays empty, so slot taps render
                        // nothing and the video tap returns early.
                        Log.e("1608", "err: " + e.toString());
                    }
                });
    }


    /**
     * Fills the question area from the entry at number, choosing the option layout by the qtype
     * string; the correct answer and the parse are shown for every type.
     */
    private void getQuestion() {
        // fewer questions than the selected slot, or nothing loaded yet
        if (number >= QuestionAlllist.size()) {
            return;
        }
        // The four single-choice labels give type 1. An empty option_e means a four-option
        // question, so row E is hidden and webview5 is not reloaded; otherwise all five rows show
        // and E is loaded too.
        if (QuestionAlllist.get(number).getQuestions().getQtype().equals("单选题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("单项选择") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("单项选择题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("选择题")) {
            type = 1;
            if (QuestionAlllist.get(number).getQuestions().getOption_e().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.GONE);
                // Title and option HTML go into the views directly as data, with UTF-8 named in
                // the MIME type.
                webview.loadData(QuestionAlllist.get(number).getQuestions().getTitle(), "text/html; charset=UTF-8", null);

                webview1.loadData(QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
                webview2.loadData(QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
                webview3.loadData(QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html; charset=UTF-8", null);
                webview4.loadData(QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html; charset=UTF-8", null);
            } else {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                webview.loadData(QuestionAlllist.get(number).getQuestions().getTitle(), "text/html; charset=UTF-8", null);

                webview1.loadData(QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
                webview2.loadData(QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
                webview3.loadData(QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html; charset=UTF-8", null);
                webview4.loadData(QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html; charset=UTF-8", null);
                webview5.loadData(QuestionAlllist.get(number).getQuestions().getOption_e(), "text/html; charset=UTF-8", null);
            }

        } else if (QuestionAlllist.get(number).getQuestions().getQtype().equals("双选题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("多选题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("多项选择题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("选词填空-句子") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("选词填空-短文")) {
            // Multiple-choice and word-choice fill-in labels use the same four-or-five option
            // layout as single choice; only type differs.
            type = 2;
            if (QuestionAlllist.get(number).getQuestions().getOption_e().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.GONE);
                webview.loadData(QuestionAlllist.get(number).getQuestions().getTitle(), "text/html; charset=UTF-8", null);

                webview1.loadData(QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
                webview2.loadData(QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
                webview3.loadData(QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html; charset=UTF-8", null);
                webview4.loadData(QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html; charset=UTF-8", null);
            } else {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                webview.loadData(QuestionAlllist.get(number).getQuestions().getTitle(), "text/html; charset=UTF-8", null);

                webview1.loadData(QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
                webview2.loadData(QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
                webview3.loadData(QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html; charset=UTF-8", null);
                webview4.loadData(QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html; charset=UTF-8", null);
                webview5.loadData(QuestionAlllist.get(number).getQuestions().getOption_e(), "text/html; charset=UTF-8", null);
            }

        } else if (QuestionAlllist.get(number).getQuestions().getQtype().equals("判断题")) {
            // True/false questions show only rows A and B. A qtype matching none of the labels
            // changes no rows or option views, so they keep what the previous question put there.
            type = 3;
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);
            webview.loadData(QuestionAlllist.get(number).getQuestions().getTitle(), "text/html; charset=UTF-8", null);

            webview1.loadData(QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
            webview2.loadData(QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
        }
        // Reached for every qtype, unmatched ones included, so the correct answer and the parse
        // always follow the selected slot.
        tvZhengque.setVisibility(View.VISIBLE);
        tvZhengque.setText("正确答案" + QuestionAlllist.get(number).getQuestions().getAnswer1());
        tvJiexi.setVisibility(View.VISIBLE);
        webview6.setVisibility(View.VISIBLE);
        webview6.loadData(QuestionAlllist.get(number).getQuestions().getParse(), "text/html; charset=UTF-8", null);
    }

    /**
     * Gives all seven web views the same settings: a wide viewport with overview mode, so each
     * HTML page is scaled to fit the view width, and a text zoom of 300, which draws text at 300
     * percent of normal size.
     */
    protected void setWebView() {

        WebSettings webSettings = webview.getSettings();
        //设置webView的基本信息，及布局信息
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(300);
        WebSettings webSettings1 = webview1.getSettings();
        webSettings1.setUseWideViewPort(true);
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setTextZoom(300);
        WebSettings webSettings2 = webview2.getSettings();
        webSettings2.setUseWideViewPort(true);
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setTextZoom(300);
        WebSettings webSettings3 = webview3.getSettings();
        webSettings3.setUseWideViewPort(true);
        webSettings3.setLoadWithOverviewMode(true);
        webSettings3.setTextZoom(300);
        WebSettings webSettings4 = webview4.getSettings();
        webSettings4.setUseWideViewPort(true);
        webSettings4.setLoadWithOverviewMode(true);
        webSettings4.setTextZoom(300);
        WebSettings webSettings5 = webview5.getSettings();
        webSettings5.setUseWideViewPort(true);
        webSettings5.setLoadWithOverviewMode(true);
        webSettings5.setTextZoom(300);
        WebSettings webSettings6 = webview6.getSettings();
        webSettings6.setUseWideViewPort(true);
        webSettings6.setLoadWithOverviewMode(true);
        webSettings6.setTextZoom(300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles taps on back, the comment button, the five slot rows and the video link.
     */
    @OnClick({R.id.back, R.id.conmmet, R.id.ll_diyi, R.id.ll_dier, R.id.ll_disan, R.id.ll_disi, R.id.ll_diwu, R.id.tv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Forwards the seven saved extras to SelectPkInforActivity. qGroupId is not passed on,
            // and this screen is not finished, so back returns here.
            case R.id.conmmet:
                Intent intent = new Intent(this, SelectPkInforActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("subject_id", subject_id);
                intent.putExtra("edition_id", edition_id);
                intent.putExtra("bookVerName", bookVerName);
                intent.putExtra("infor", infor);
                intent.putExtra("dan", myDan);
                intent.putExtra("allGradeId", allGradeId);
                startActivity(intent);
                break;
            case R.id.tv_video:
                // Needs a loaded list and at least one knowledge id on the current question, else
                // the tap does nothing. Only the first knowledge id is used.
                if (number >= QuestionAlllist.size() || QuestionAlllist.get(number).getQuestions().getQuestion_knowledge_basic_id().isEmpty()) {
                    break;
                }
                Log.e("19999", "Knowledge_basic_id: " + QuestionAlllist.get(number).getQuestions().getQuestion_knowledge_basic_id().get(0).getKnowledge_basic_id());

                // The knowledge id is joined with an empty string to make the String argument
                // get_video_id takes.
                RetrofitFactory.getInstance().create(VipAPI.class)
                        .get_video_id(QuestionAlllist.get(number).getQuestions().getQuestion_knowledge_basic_id().get(0).getKnowledge_basic_id() + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<GetVideoIdBean>() {
                            @Override
                            public void onNext(GetVideoIdBean getKnowledgeVideoBean) {
                                super.onNext(getKnowledgeVideoBean);

                                // Only the first video id of a successful, non-empty response is
                                // opened, passed to the player as the string extra "id".
                                if (getKnowledgeVideoBean.getCode() == 1 && !getKnowledgeVideoBean.getData().isEmpty()) {
                                    Log.e("19999", "Video_id: " + getKnowledgeVideoBean.getData().get(0).getVideo_id());
                                    Intent intent = new Intent(CheckTheParsingActivity.this, KnowledgeVideoActivity.class);
                                    intent.putExtra("id", getKnowledgeVideoBean.getData().get(0).getVideo_id() + "");
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                            }
                        });

                break;
            // Each slot case sets number and calls getQuestion, then colors its own caption and
            // result white and the other four white_alpha_128. If the list is shorter than the
            // slot, getQuestion returns early, so the highlight moves while the previous question
            // stays on screen.
            case R.id.ll_diyi:
                number = 0;
                getQuestion();
                tv1.setTextColor(getResources().getColor(R.color.white));
                tvDaan1.setTextColor(getResources().getColor(R.color.white));
                tv2.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan2.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv3.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan3.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv4.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan4.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv5.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan5.setTextColor(getResources().getColor(R.color.white_alpha_128));
                break;
            case R.id.ll_dier:
                number = 1;
                getQuestion();
                tv1.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan1.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv2.setTextColor(getResources().getColor(R.color.white));
                tvDaan2.setTextColor(getResources().getColor(R.color.white));
                tv3.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan3.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv4.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan4.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv5.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan5.setTextColor(getResources().getColor(R.color.white_alpha_128));
                break;
            case R.id.ll_disan:
                number = 2;
                getQuestion();
                tv1.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan1.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv2.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan2.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv3.setTextColor(getResources().getColor(R.color.white));
                tvDaan3.setTextColor(getResources().getColor(R.color.white));
                tv4.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan4.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv5.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan5.setTextColor(getResources().getColor(R.color.white_alpha_128));
                break;
            case R.id.ll_disi:
                // Here the colors are set before number and getQuestion; the order makes no
                // difference because getQuestion never touches these labels.
                tv1.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan1.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv2.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan2.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv3.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan3.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv4.setTextColor(getResources().getColor(R.color.white));
                tvDaan4.setTextColor(getResources().getColor(R.color.white));
                tv5.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan5.setTextColor(getResources().getColor(R.color.white_alpha_128));

                number = 3;
                getQuestion();
                break;
            case R.id.ll_diwu:
                // Same pattern for the fifth slot, index 4: only tv5 and tvDaan5 are drawn white.
                tv1.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan1.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv2.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan2.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv3.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan3.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv4.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tvDaan4.setTextColor(getResources().getColor(R.color.white_alpha_128));
                tv5.setTextColor(getResources().getColor(R.color.white));
                tvDaan5.setTextColor(getResources().getColor(R.color.white));

                number = 4;
                getQuestion();
                break;
        }
    }
}
