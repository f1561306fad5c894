/*
 * Shows one saved question with its options, correct answer and analysis. initWidget looks up the
 * views, gives the question view, the five option views and the analysis view the same WebView
 * settings, reads the id and calls getData. getData fetches the detail off the main thread and
 * fills the views on the main thread. optionViews and optionRows are parallel arrays, with indexes
 * 0 to 4 standing for options A to E, so the two arrays must keep the same order.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.QuestionDetailBean;
import com.example.aiinformation.utils.LogUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收藏题详情：CollectionAdapter 以 int 额外参数 "id" 打开，questiondetail 取题目、选项、正确答案和解析。
 */
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {

    View back;
    TextView title;
    TextView tvType;
    WebView webview;
    /**
     * Index i here must match index i in optionRows and in the options array built in getData.
     */
    WebView[] optionViews;
    LinearLayout[] optionRows;
    TextView tvZhengque;
    TextView tvJiexi;
    WebView webview6;
    private int id;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        tvType = findViewById(R.id.tv_type);
        webview = findViewById(R.id.webview);
        optionViews = new WebView[]{findViewById(R.id.webview1), findViewById(R.id.webview2), findViewById(R.id.webview3),
                findViewById(R.id.webview4), findViewById(R.id.webview5)};
        optionRows = new LinearLayout[]{findViewById(R.id.ll_1), findViewById(R.id.ll2), findViewById(R.id.ll3),
                findViewById(R.id.ll4), findViewById(R.id.ll5)};
        tvZhengque = findViewById(R.id.tv_zhengque);
        tvJiexi = findViewById(R.id.tv_jiexi);
        webview6 = findViewById(R.id.webview6);
        back.setOnClickListener(this);
        setWebView(webview);
        setWebView(webview6);
        for (WebView w : optionViews) {
            setWebView(w);
        }
        // Without an "id" extra, -1 is sent to questiondetail.
        id = getIntent().getIntExtra("id", -1);
        getData();
    }

    private void getData() {
        RetrofitFactory.getInstance().create(VipAPI.class).questiondetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QuestionDetailBean>() {
                    @Override
                    public void onNext(QuestionDetailBean bean) {
                        super.onNext(bean);
                        // Any other code leaves the views as the layout defined them and shows the
                        // user no message.
                        if (bean.getCode() == 1) {
                            QuestionDetailBean.DataBean q = bean.getData();
                            tvType.setText(q.getQtype());
                            // The question text is HTML, so it is rendered in a WebView rather
                            // than set as plain text.
                            webview.loadData(q.getTitle(), "text/html; charset=UTF-8", null);
                            // 判断题只有 A、B 两行；其他题型空选项不显示
                            String[] options = {q.getOption_a(), q.getOption_b(), q.getOption_c(), q.getOption_d(), q.getOption_e()};
                            for (int i = 0; i < options.length; i++) {
                                // For a 判断题 with option_c "X", i is 2, so show is false and row C
                                // is hidden. For other types, a null or "" option hides its row.
                                boolean show = options[i] != null && !options[i].equals("") && (i < 2 || !q.getQtype().equals("判断题"));
                                optionRows[i].setVisibility(show ? View.VISIBLE : View.GONE);
                                if (show) {
                                    optionViews[i].loadData(options[i], "text/html; charset=UTF-8", null);
                                }
                            }
                            // The answer is appended straight after the label with no separator.
                            tvZhengque.setText("正确答案" + q.getAnswer1());
                            webview6.loadData(q.getParse(), "text/html; charset=UTF-8", null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling the error is only logged, and the screen stays
                        // empty.
                        LogUtils.e("18181", "questiondetail: " + e.toString());
                    }
                });
    }

    private void setWebView(WebView w) {
        WebSettings webSettings = w.getSettings();
        // A wide viewport with overview mode fits the page to the view's width; the text zoom
        // below then enlarges the text within that width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(300);//字体是正常的三倍大
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
