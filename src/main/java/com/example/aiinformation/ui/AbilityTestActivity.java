/*
 * Screen that fetches the subject catalogue on an IO thread, then fills a vertical container on
 * the main thread. It adds one tappable row per purchased subject of each purchased grade.
 * BaseSubscriber gets the state view, and showSubjects itself switches it to empty when no row was
 * added. Rows are built in code, each carrying the grade and subject needed to start the practice
 * screen.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.utils.LogUtils;
import com.kennyc.view.MultiStateView;

import java.util.HashSet;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 能力测试：开通会员（或任务 "vip"）后打开，额外参数 "ordersn"（订单号，这里不读）。
 * 列出已购买年级（MyAPI.getSubject 里 is_buy 为 1）下已购买的学科，点一项进入 PracticeActivity：
 * int "gradeId"（年级码，即 getSubject 顶层 gradeId）、int "subjectId"、String "subjectName"。
 */
public class AbilityTestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 由 AbilityTestActivity_ViewBinding 赋值
     */
    TextView back;
    /**
     * Handed to BaseSubscriber for request states, and set to empty by showSubjects.
     */
    MultiStateView mMultiStateView;
    /**
     * Container for the generated rows; it is cleared before each fill.
     */
    LinearLayout llSubject;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ability_test;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Only the back control gets a listener here; each row gets its own listener when it is
        // built.
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The request runs on Schedulers.io and results arrive on the main thread. showSubjects
        // needs the main thread because it changes views.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MySubjectBean>(mMultiStateView) {
                    @Override
                    public void onNext(MySubjectBean bean) {
                        super.onNext(bean);
                        showSubjects(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure no rows are drawn; the error is only logged after the base
                        // handling.
                        LogUtils.e("1608", e.toString());
                    }
                });
    }

    private void showSubjects(MySubjectBean bean) {
        // Clearing first keeps a repeated load from doubling the rows.
        llSubject.removeAllViews();
        for (MySubjectBean.DataBean grade : bean.getData()) {
            // A grade that is not bought is skipped whole, even if a subject inside it has is_buy
            // 1.
            if (grade.getIs_buy() != 1) {
                continue;
            }
            // 上下册的学科相同，同一学科只列一次
            Set<Integer> added = new HashSet<>();
            for (MySubjectBean.DataBean.ChildBean child : grade.getChild()) {
                for (MySubjectBean.DataBean.ChildBean.SubjectBean subject : child.getSubject()) {
                    // The && order means only bought subjects enter the set. add returns false for
                    // an id already present, which suppresses the duplicate row.
                    if (subject.getIs_buy() == 1 && added.add(subject.getSubjectId())) {
                        llSubject.addView(newItem(grade.getGradeId(), grade.getGradeName(), subject));
                    }
                }
            }
        }
        // Checked after all grades, so a single row anywhere keeps the list shown.
        if (llSubject.getChildCount() == 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    /**
     * The parameters are final because the click listener captures them.
     */
    private TextView newItem(final int gradeId, String gradeName, final MySubjectBean.DataBean.ChildBean.SubjectBean subject) {
        TextView item = new TextView(this);
        item.setText(gradeName + " " + subject.getSubjectName());
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#FFFFFF"));
        item.setBackgroundColor(Color.parseColor("#3A8EF6"));
        // Sizes are dp values multiplied by density and truncated. At density 2.75, a height of 48
        // gives 132 px and a margin of 12 gives 33 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density));
        params.setMargins(0, 0, 0, (int) (12 * getResources().getDisplayMetrics().density));
        item.setLayoutParams(params);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AbilityTestActivity.this, PracticeActivity.class);
                // This is the grade's own id, not a child's, so rows reached through either volume
                // send the same value.
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("subjectId", subject.getSubjectId());
                intent.putExtra("subjectName", subject.getSubjectName());
                startActivity(intent);
            }
        });
        return item;
    }

    @Override
    public void onClick(View v) {
        // Only the back control is routed here; any other id does nothing.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
