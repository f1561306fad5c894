/*
 * Shows the detail of one wrongly answered question. The question id arrives as the "wrongid"
 * intent extra, the WebViews are configured, and a single wrongdetail request then fills the
 * accuracy ring, the answer count, the knowledge point, the question and option HTML, the correct
 * answer and the explanation. The question type string decides which option rows are visible, and
 * for choice types an empty option E decides between four and five rows. The video link is wired
 * only after a successful load, because its request needs the knowledge id from that response;
 * tapping it asks for a video id and opens the video screen.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.GetVideoIdBean;
import com.example.aiinformation.bean.WrongDetailBean;
import com.example.aiinformation.widget.CirclePercentView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WrongDetailActivity extends BaseActivity {

    LinearLayout back;
    TextView title;
    RelativeLayout toolBar;
    CirclePercentView mCirclePercentView;
    TextView tvNumber;
    TextView tvBaifenbi;
    TextView tvZhishidian;
    TextView tvStly;
    /**
     * webview holds the question stem HTML, webview1 to webview5 hold options A to E, and webview6
     * below holds the explanation.
     */
    WebView webview;
    /**
     * ll1 to ll5 are the rows for options A to E. Each row pairs with the WebView of the same
     * number, and getData shows or hides the rows per question type.
     */
    LinearLayout ll1;
    TextView tvA;
    WebView webview1;
    LinearLayout ll2;
    TextView tvB;
    WebView webview2;
    LinearLayout ll3;
    TextView tvC;
    WebView webview3;
    LinearLayout ll4;
    TextView tvD;
    WebView webview4;
    LinearLayout ll5;
    TextView tvE;
    WebView webview5;
    LinearLayout sss;
    TextView tvZhengque;
    WebView webview6;
    TextView tvJiexi;
    TextView tvVideo;

    /**
     * Question id taken from the launching intent. It is -1 when the extra is absent, and that
     * value is still sent to the server.
     */
    private int wrongid;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wrong_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        wrongid = getIntent().getIntExtra("wrongid", -1);
        Log.e("wrongid", "wrongid: "+wrongid );
        // Settings are applied here, so they are in place before any loadData call in getData.
        setWebView();
        getData();
    }

    /**
     * Fetches the question detail on the IO scheduler and delivers it on the main thread, since
     * every step in onNext touches views.
     */
    private void getData() {
        RetrofitFactory
                .getInstance()
                .create(VipAPI.class)
                .wrongdetail(wrongid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WrongDetailBean>() {
                    @Override
                    public void onNext(WrongDetailBean initTestBean) {
                        super.onNext(initTestBean);
                        // Only code 1 updates the screen. Any other code leaves the layout in its
                        // initial state.
                        if (initTestBean.getCode() == 1) {
                            // The same rate_right value drives both the ring and the label; for
                            // example, 75 sets the ring to 75 and the text to "75%".
                            mCirclePercentView.setPercentage(initTestBean.getData().getRate_right());
                            tvBaifenbi.setText(initTestBean.getData().getRate_right() + "%");
                            // Appending an empty string turns the total into text. An int passed
                            // straight to setText would be read as a string resource id.
                            tvNumber.setText(initTestBean.getData().getAnswer_total() + "");
                            // Reads only the first knowledge entry of the first knowledge id. An
                            // empty list throws at this line, so nothing below it runs.
                            tvZhishidian.setText(initTestBean.getData().getQuestions().getQuestion_knowledge_basic_id().get(0).getKnowledge_basic().get(0).getKnowledgeName());
                            // Single-choice type strings. This branch and the multi-choice branch
                            // below render identically and differ only in the qtype values they
                            // accept.
                            if (initTestBean.getData().getQuestions().getQtype().equals("单选题") || initTestBean.getData().getQuestions().getQtype().equals("单项选择") || initTestBean.getData().getQuestions().getQtype().equals("单项选择题") || initTestBean.getData().getQuestions().getQtype().equals("选择题")) {
                                // An option_e equal to the empty string means a four-option
                                // question, so row E is hidden and webview5 is left untouched.
                                if (initTestBean.getData().getQuestions().getOption_e().equals("")) {
                                    ll1.setVisibility(View.VISIBLE);
                                    ll2.setVisibility(View.VISIBLE);
                                    ll3.setVisibility(View.VISIBLE);
                                    ll4.setVisibility(View.VISIBLE);
                                    ll5.setVisibility(View.GONE);
                                    // The charset is given inside the MIME type and the encoding
                                    // is null, so the string is not treated as base64.
                                    webview.loadData(initTestBean.getData().getQuestions().getTitle(), "text/html; charset=UTF-8", null);
                                    webview1.loadData(initTestBean.getData().getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
                                    webview2.loadData(initTestBean.getData().getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
                                    webview3.loadData(initTestBean.getData().getQuestions().getOption_c(), "text/html; charset=UTF-8", null);
                                    webview4.loadData(initTestBean.getData().getQuestions().getOption_d(), "text/html; charset=UTF-8", null);
                                } else {
                                    ll1.setVisibility(View.VISIBLE);
                                    ll2.setVisibility(View.VISIBLE);
                                    ll3.setVisibility(View.VISIBLE);
                                    ll4.setVisibility(View.VISIBLE);
                                    // Five-option case: row E becomes visible and webview5
                                    // receives option_e.
                                    ll5.setVisibility(View.VISIBLE);
                                    webview.loadData(initTestBean.getData().getQuestions().getTitle(), "text/html; charset=UTF-8", null);
                                    webview1.loadData(initTestBean.getData().getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
                                    webview2.loadData(initTestBean.getData().getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
                                    webview3.loadData(initTestBean.getData().getQuestions().getOption_c(), "text/html; charset=UTF-8", null);
                                    webview4.loadData(initTestBean.getData().getQuestions().getOption_d(), "text/html; charset=UTF-8", null);
                                    webview5.loadData(initTestBean.getData().getQuestions().getOption_e(), "text/html; charset=UTF-8", null);
                                }
                            } else if (initTestBean.getData().getQuestions().getQtype().equals("双选题")||initTestBean.getData().getQuestions().getQtype().equals("多选题")||initTestBean.getData().getQuestions().getQtype().equals("多项选择题")||initTestBean.getData().getQuestions().getQtype().equals("选词填空-句子")||initTestBean.getData().getQuestions().getQtype().equals("选词填空-短文")){
                                if (initTestBean.getData().getQuestions().getOption_e().equals("")) {
                                    ll1.setVisibility(View.VISIBLE);
                                    ll2.setVisibility(View.VISIBLE);
                                    ll3.setVisibility(View.VISIBLE);
                                    ll4.setVisibility(View.VISIBLE);
                                    ll5.setVisibility(View.GONE);
                                    webview.loadData(initTestBean.getData().getQuestions().getTitle(), "text/html; charset=UTF-8", null);
                                    webview1.loadData(initTestBean.getData().getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
                                    webview2.loadData(initTestBean.getData().getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
                                    webview3.loadData(initTestBean.getData().getQuestions().getOption_c(), "text/html; charset=UTF-8", null);
                                    webview4.loadData(initTestBean.getData().getQuestions().getOption_d(), "text/html; charset=UTF-8", null);
                                } else {
                                    ll1.setVisibility(View.VISIBLE);
                                    ll2.setVisibility(View.VISIBLE);
                                    ll3.setVisibility(View.VISIBLE);
                                    ll4.setVisibility(View.VISIBLE);
                                    ll5.setVisibility(View.VISIBLE);
                                    webview.loadData(initTestBean.getData().getQuestions().getTitle(), "text/html; charset=UTF-8", null);
                                    webview1.loadData(initTestBean.getData().getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
                                    webview2.loadData(initTestBean.getData().getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
                                    webview3.loadData(initTestBean.getData().getQuestions().getOption_c(), "text/html; charset=UTF-8", null);
                                    webview4.loadData(initTestBean.getData().getQuestions().getOption_d(), "text/html; charset=UTF-8", null);
                                    webview5.loadData(initTestBean.getData().getQuestions().getOption_e(), "text/html; charset=UTF-8", null);
                                }
                            } else if (initTestBean.getData().getQuestions().getQtype().equals("判断题")){
                                ll1.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                ll3.setVisibility(View.GONE);
                                ll4.setVisibility(View.GONE);
                                ll5.setVisibility(View.GONE);
                                webview.loadData(initTestBean.getData().getQuestions().getTitle(), "text/html; charset=UTF-8", null);
                                webview1.loadData(initTestBean.getData().getQuestions().getOption_a(), "text/html; charset=UTF-8", null);
                                webview2.loadData(initTestBean.getData().getQuestions().getOption_b(), "text/html; charset=UTF-8", null);
                            }
                            // The correct answer and the explanation are filled for every question
                            // type, after the branches.
                            tvZhengque.setVisibility(View.VISIBLE);
                            tvZhengque.setText("正确答案"+initTestBean.getData().getQuestions().getAnswer1());
                            webview6.loadData(initTestBean.getData().getQuestions().getParse(), "text/html; charset=UTF-8", null);

                            // The click listener is set only inside a successful response, because
                            // it needs this response's knowledge id. Before that, this class gives
                            // taps on tvVideo no handler.
                            tvVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    RetrofitFactory
                                            .getInstance()
                                            .create(VipAPI.class)
                                            .get_video_id(initTestBean.getData().getQuestions().getQuestion_knowledge_basic_id().get(0).getKnowledge_basic_id()+"")
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new BaseSubscriber<GetVideoIdBean>() {
                                                @Override
                                                public void onNext(GetVideoIdBean bean) {
                                                    super.onNext(bean);
                                                    // Only the first returned video is opened. Any code
                                                    // other than 1 leaves the user on this screen.
                                                    if (bean.getCode()==1){
                                                        Log.e("19999", "Video_id: "+bean.getData().get(0).getVideo_id() );
                                                        Intent intent = new Intent(WrongDetailActivity.this, KnowledgeVideoActivity.class);
                                                        // The video id is passed as a string under the key
                                                        // "id".
                                                        intent.putExtra("id",bean.getData().get(0).getVideo_id()+"");
                                                        startActivity(intent);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    Log.e("1608", "err: "+e.toString() );
                                                }
                                            });
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("18181", "err: "+e.toString() );
                    }
                });
    }

    /**
     * Applies the same settings to all seven WebViews. Wide viewport with overview mode scales the
     * content to the view width, and the text zoom enlarges the text.
     */
    private void setWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(300);//字体是正常的三倍大

        WebSettings webSettings1 = webview1.getSettings();
        webSettings1.setUseWideViewPort(true);
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setTextZoom(300);//字体是正常的三倍大

        WebSettings webSettings2 = webview2.getSettings();
        webSettings2.setUseWideViewPort(true);
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setTextZoom(300);//字体是正常的三倍大

        WebSettings webSettings3 = webview3.getSettings();
        webSettings3.setUseWideViewPort(true);
        webSettings3.setLoadWithOverviewMode(true);
        webSettings3.setTextZoom(300);//字体是正常的三倍大

        WebSettings webSettings4 = webview4.getSettings();
        webSettings4.setUseWideViewPort(true);
        webSettings4.setLoadWithOverviewMode(true);
        webSettings4.setTextZoom(300);//字体是正常的三倍大

        WebSettings webSettings5 = webview5.getSettings();
        webSettings5.setUseWideViewPort(true);
        webSettings5.setLoadWithOverviewMode(true);
        webSettings5.setTextZoom(300);//字体是正常的三倍大

        WebSettings webSettings6 = webview6.getSettings();
        webSettings6.setUseWideViewPort(true);
        webSettings6.setLoadWithOverviewMode(true);
        webSettings6.setTextZoom(300);//字体是正常的三倍大
    }


    /**
     * Only the back view is handled, and it finishes the activity. Any other id passes through the
     * switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
