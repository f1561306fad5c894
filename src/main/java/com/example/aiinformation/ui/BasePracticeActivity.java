/*
 * Runs a quiz one question at a time over a list supplied by the subclass's loadQuestions. The
 * subclass's view binding fills the package-level fields. initData stores the list, starts the
 * running timer and shows question 0. After that, tvCommmet's label acts as the state: "提交" grades
 * the selection in seTparse and records a QuesBean, "下一题" advances number, and "完成" serializes
 * every recorded QuesBean and passes it to the subclass's judge. Notes and favourites act on
 * whichever question current() returns.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.CombindNumberAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.InitQuesJudgeBean;
import com.example.aiinformation.bean.PquestionBean;
import com.example.aiinformation.bean.QuesBean;
import com.example.aiinformation.bean.UpdateBean;
import com.example.aiinformation.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 做题页的共同部分（PracticeActivity 能力测试、SubjectPracticeActivity 知识点练习、CombindPracticeActivity
 * 试卷练习，三者的 ViewBinding 完全相同）。题号条 + 题目 + 选项，"提交" 判对错并显示正确答案和解析，
 * "下一题"，最后 "完成" 把全部作答交给子类的判题接口，成功后打开 AbilityTestCompleteActivity。
 * 笔记走 CreateUserPopWin + question_notes，收藏走 question_collect（"1" 收藏，"2" 取消）。
 */
public abstract class BasePracticeActivity extends BaseActivity {

    /**
     * 由各子类的 X_ViewBinding 赋值
     */
    RecyclerView rv_number;
    TextView tv_size;
    LinearLayout back;
    TextView title;
    Chronometer tvLjzc;
    RelativeLayout toolBar;
    TextView tvType;
    WebView webview;
    WebView webview1;
    LinearLayout ll1;
    WebView webview2;
    LinearLayout ll2;
    WebView webview3;
    LinearLayout ll3;
    WebView webview4;
    LinearLayout ll4;
    WebView webview5;
    WebView webview6;
    LinearLayout ll5;
    RelativeLayout conmmet;
    TextView tvA;
    TextView tvB;
    TextView tvC;
    TextView tvD;
    TextView tvE;
    TextView tvZhengque;
    TextView tvJiexi;
    TextView tvCommmet;
    LinearLayout llBot;
    LinearLayout ll_biji;
    LinearLayout ll_shoucnag;
    ImageView iv_shoucang;

    /**
     * Given the same question list on load; drives the horizontal number strip.
     */
    CombindNumberAdapter numberAdapter;
    CreateUserPopWin createUserPopWin;

    /**
     * Replaced by the loaded list rather than copied. It stays empty until a load succeeds, and
     * the click handlers test that before acting.
     */
    private List<PquestionBean.DataBean.QuestionAllBean> questionAllList = new ArrayList<>();
    /**
     * 每道已判的题一条，"完成" 时一起提交
     */
    private List<QuesBean> quesBeans = new ArrayList<>();
    /**
     * 当前题下标
     */
    private int number = 0;
    /**
     * 1 单选，2 多选，3 判断
     */
    private int type = 1;
    /**
     * 选中的 A..E（单选、判断只有一个）
     */
    private boolean[] selected = new boolean[5];
    /**
     * Set from the load response and passed to judge and putReportExtras; stays "" if no load
     * succeeds.
     */
    private String qGroupId = "";
    /**
     * 当前题出现的时刻，用于计算每题用时
     */
    private long questionStart;
    /**
     * 本次已收藏的题目 id
     */
    private Set<String> collected = new HashSet<>();

    /**
     * Base URL for every loadDataWithBaseURL call, so relative references in the question HTML
     * resolve inside the app's assets.
     */
    String baseUrl = "file:///android_asset/MathJax.js";

    /**
     * 取题接口
     */
    protected abstract Observable<? extends PquestionBean> loadQuestions(VipAPI api);

    /**
     * 判题接口
     */
    protected abstract Observable<InitQuesJudgeBean> judge(VipAPI api, String qGroupId, String questionAll);

    /**
     * 报告页的 "type" 与 "value1".."value5"（见 AbilityTestCompleteActivity）
     */
    protected abstract void putReportExtras(Intent intent, String qGroupId);

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // A horizontal strip that getQuestion scrolls to the current index.
        rv_number.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        numberAdapter = new CombindNumberAdapter();
        rv_number.setAdapter(numberAdapter);
        // All seven views (title, five options, parse) get the same settings: wide viewport with
        // overview mode fits the page to the view width, text zoom 300 triples the font size, and
        // JavaScript is enabled.
        for (WebView w : new WebView[]{webview, webview1, webview2, webview3, webview4, webview5, webview6}) {
            WebSettings webSettings = w.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setTextZoom(300);
            webSettings.setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadQuestions(RetrofitFactory.getInstance().create(VipAPI.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PquestionBean>() {
                    @Override
                    public void onNext(PquestionBean bean) {
                        super.onNext(bean);
                        // A code other than 1, or an empty list, leaves the page blank and the
                        // timer stopped; every click branch then does nothing except back, because
                        // questionAllList stays empty.
                        if (bean.getCode() == 1 && bean.getData().getQuestionAll().size() > 0) {
                            qGroupId = bean.getData().getQGroupId();
                            questionAllList = bean.getData().getQuestionAll();
                            numberAdapter.replace(questionAllList);
                            // 累计用时
                            tvLjzc.setBase(SystemClock.elapsedRealtime());
                            tvLjzc.start();
                            // number is still 0 here, so the first question is shown.
                            getQuestion();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608", "question: " + e.toString());
                    }
                });
    }

    /**
     * Indexes by number with no range check; callers reach it only with a non-empty list, and
     * "下一题" appears only before the last question.
     */
    private PquestionBean.DataBean.QuestionAllBean.QuestionsBean current() {
        return questionAllList.get(number).getQuestions();
    }

    /**
     * 显示第 number 题
     */
    private void getQuestion() {
        PquestionBean.DataBean.QuestionAllBean.QuestionsBean q = current();
        // Each question starts with no selection and the answer area hidden; resetting the label
        // to "提交" lets choose accept taps again.
        selected = new boolean[5];
        showSelected();
        tvZhengque.setVisibility(View.GONE);
        tvJiexi.setVisibility(View.GONE);
        webview6.setVisibility(View.GONE);
        tvCommmet.setText("提交");
        tvType.setText(q.getQtype());
        tv_size.setText((number + 1) + "/" + questionAllList.size());
        rv_number.scrollToPosition(number);
        // The star reflects only questions starred in this session through collected, so one
        // starred earlier shows as unstarred.
        iv_shoucang.setSelected(collected.contains(q.getId()));
        // Start time for the per-question duration written in seTparse.
        questionStart = SystemClock.elapsedRealtime();

        String qtype = q.getQtype();
        int rows;
        // The type comes from the Chinese label: "判断题" gives 3 with two rows (√, x), the five
        // listed labels give 2 (multi), and anything else gives 1.
        if (qtype.equals("判断题")) {
            type = 3;
            rows = 2;
        } else {
            if (qtype.equals("双选题") || qtype.equals("多选题") || qtype.equals("多项选择题") || qtype.equals("选词填空-句子") || qtype.equals("选词填空-短文")) {
                type = 2;
            } else {
                type = 1;
            }
            // 第一个为空的选项（C、D、E）决定显示几行
            if (q.getOption_c().equals("")) {
                // Example: with A–D filled and E empty, the checks fall through to rows = 4, which
                // hides ll5. An option that follows an empty one is never shown.
                rows = 2;
            } else if (q.getOption_d().equals("")) {
                rows = 3;
            } else if (q.getOption_e().equals("")) {
                rows = 4;
            } else {
                rows = 5;
            }
        }
        webview.loadDataWithBaseURL(baseUrl, q.getTitle(), "text/html", "utf-8", null);
        LinearLayout[] lls = {ll1, ll2, ll3, ll4, ll5};
        WebView[] webs = {webview1, webview2, webview3, webview4, webview5};
        String[] options = {q.getOption_a(), q.getOption_b(), q.getOption_c(), q.getOption_d(), q.getOption_e()};
        for (int i = 0; i < 5; i++) {
            // Only visible rows are reloaded; hidden WebViews keep the previous question's
            // content.
            lls[i].setVisibility(i < rows ? View.VISIBLE : View.GONE);
            if (i < rows) {
                webs[i].loadDataWithBaseURL(baseUrl, options[i], "text/html", "utf-8", null);
            }
        }
    }

    /**
     * 点选项：单选、判断只留一个，多选可多选（再点取消）
     */
    private void choose(int index) {
        // 已判题（显示答案）时不再改选
        if (!tvCommmet.getText().toString().equals("提交")) {
            return;
        }
        if (type == 2) {
            // Multi-choice toggles the tapped option; single choice and true/false replace the
            // whole array, so exactly one entry is set.
            selected[index] = !selected[index];
        } else {
            selected = new boolean[5];
            selected[index] = true;
        }
        showSelected();
    }

    private void showSelected() {
        TextView[] tvs = {tvA, tvB, tvC, tvD, tvE};
        for (int i = 0; i < 5; i++) {
            // All five boxes are redrawn, including hidden ones, so stale highlights are cleared.
            tvs[i].setBackground(getResources().getDrawable(selected[i] ? R.mipmap.bg_correct : R.mipmap.bg_notdone));
        }
    }

    /**
     * 当前所选答案："A".."E"（多选按顺序连写，如 "AC"），判断题为 "√"/"x"，没选为 ""
     */
    private String answer() {
        if (type == 3) {
            // tvA stands for √ and tvB for x; any other index is ignored.
            return selected[0] ? "√" : selected[1] ? "x" : "";
        }
        StringBuilder sb = new StringBuilder();
        String letters = "ABCDE";
        for (int i = 0; i < 5; i++) {
            if (selected[i]) {
                // Letters come out in A–E order whatever the tap order, so tapping C then A gives
                // "AC".
                sb.append(letters.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * 判当前题：弹出对/错，显示正确答案和解析，记下作答和用时
     */
    private void seTparse(String daAn) {
        PquestionBean.DataBean.QuestionAllBean.QuestionsBean q = current();
        // An exact string compare with getAnswer1: "AC" matches only "AC", not "CA" or "A,C".
        showResult(daAn.equals(q.getAnswer1()) ? R.layout.popu_dui : R.layout.popu_cuo);
        tvZhengque.setVisibility(View.VISIBLE);
        tvZhengque.setText("正确答案" + q.getAnswer1());
        tvJiexi.setVisibility(View.VISIBLE);
        webview6.setVisibility(View.VISIBLE);
        webview6.loadDataWithBaseURL(baseUrl, q.getParse(), "text/html", "utf-8", null);
        QuesBean quesBean = new QuesBean();
        quesBean.setId(q.getId());
        quesBean.setUser_question(daAn);
        // Whole seconds, truncated: 12 500 ms elapsed is stored as "12".
        quesBean.setTime((SystemClock.elapsedRealtime() - questionStart) / 1000 + "");
        // One entry per graded question; the label leaves "提交" right after, so the same question
        // can't be added twice.
        quesBeans.add(quesBean);
        // On the last question (number + 1 == size, e.g. 10 of 10) the label becomes "完成";
        // otherwise it becomes "下一题".
        tvCommmet.setText(number + 1 == questionAllList.size() ? "完成" : "下一题");
    }

    private void showResult(int layout) {
        View contentView = getLayoutInflater().inflate(layout, null);
        PopupWindow window = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity window to 40% while the popup is shown; the dismiss listener restores
        // full opacity.
        backgroundAlpha(0.4f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        window.showAtLocation(title, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, not of one view.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 交卷，成功后打开报告页
     */
    private void commit() {
        // "已完成" matches no branch in onViewClicked, so further taps are ignored while the request
        // runs.
        tvCommmet.setText("已完成");
        tvLjzc.stop();
        // Only graded questions are in quesBeans, so skipped ones never reach judge.
        String jsonStr = new Gson().toJson(quesBeans);
        judge(RetrofitFactory.getInstance().create(VipAPI.class), qGroupId, jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<InitQuesJudgeBean>() {
                    @Override
                    public void onNext(InitQuesJudgeBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 1) {
                            Intent intent = new Intent(BasePracticeActivity.this, AbilityTestCompleteActivity.class);
                            intent.putExtra("report_id", bean.getData().getReport_id());
                            // report_id is set here; the subclass adds "type" and its values.
                            putReportExtras(intent, qGroupId);
                            startActivity(intent);
                            // Finishing means back from the report doesn't return to the finished
                            // quiz.
                            finish();
                        } else {
                            // Restoring "完成" on failure lets the user submit again.
                            tvCommmet.setText("完成");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("18181", "judge: " + e.toString());
                        tvCommmet.setText("完成");
                    }
                });
    }

    /**
     * 笔记：保存走 question_notes
     */
    private void showNote() {
        // Captured now, so the note is saved against the question that was shown when the popup
        // opened.
        final String questionId = current().getId();
        createUserPopWin = new CreateUserPopWin("", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_save_pop) {
                    // Only the save button sends text_info's content; any click that reaches this
                    // listener closes the popup.
                    saveNote(questionId, createUserPopWin.text_info.getText().toString());
                }
                createUserPopWin.dismiss();
            }
        });
        createUserPopWin.showAtLocation(title, Gravity.CENTER, 0, 0);
    }

    private void saveNote(String questionId, String content) {
        RetrofitFactory.getInstance().create(VipAPI.class).question_notes(questionId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean bean) {
                        super.onNext(bean);
                        Toast.makeText(BasePracticeActivity.this, bean.getCode() == 1 ? "笔记已保存" : bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(BasePracticeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 收藏 / 取消收藏当前题
     */
    private void collect() {
        final String questionId = current().getId();
        // The action comes from the local set: "2" cancels if already starred, otherwise "1"
        // stars. The set changes only on code 1, so a failed call leaves the star as it was.
        final boolean isCollected = collected.contains(questionId);
        RetrofitFactory.getInstance().create(VipAPI.class).question_collect(isCollected ? "2" : "1", questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 1) {
                            if (isCollected) {
                                collected.remove(questionId);
                            } else {
                                collected.add(questionId);
                            }
                            iv_shoucang.setSelected(!isCollected);
                            Toast.makeText(BasePracticeActivity.this, isCollected ? "已取消收藏" : "收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BasePracticeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(BasePracticeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Routes taps by view id; for tvCommmet, the current label chooses the step.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_A:
                choose(0);
                break;
            case R.id.tv_B:
                choose(1);
                break;
            case R.id.tv_C:
                choose(2);
                break;
            case R.id.tv_D:
                choose(3);
                break;
            case R.id.tv_E:
                choose(4);
                break;
            case R.id.tv_commmet:
                // 没有题目时什么也不做
                if (questionAllList.isEmpty()) {
                    break;
                }
                String label = tvCommmet.getText().toString();
                if (label.equals("提交")) {
                    String daAn = answer();
                    // No selection gives "", which is refused with a toast, so no empty answer is
                    // graded or recorded.
                    if (daAn.equals("")) {
                        Toast.makeText(this, "请选择答案后再提交", Toast.LENGTH_SHORT).show();
                    } else {
                        seTparse(daAn);
                    }
                } else if (label.equals("下一题")) {
                    // Reached only while a question remains, because the last graded question sets
                    // the label to "完成" instead.
                    number = number + 1;
                    getQuestion();
                } else if (label.equals("完成")) {
                    commit();
                }
                break;
            case R.id.ll_biji:
                if (!questionAllList.isEmpty()) {
                    showNote();
                }
                break;
            case R.id.ll_shoucnag:
                if (!questionAllList.isEmpty()) {
                    collect();
                }
                break;
        }
    }
}
