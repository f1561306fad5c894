/*
 * Lets the user pick a grade and then one of that grade's subjects from the list grade() returns,
 * and passes both ids on. initData fills the grade column. A grade click records gradeId, resets
 * subjectId and rebuilds the subject column from that grade's subjects. A subject click records
 * subjectId. Each row is built by newItem and highlighted through select.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.GradeBean;
import com.example.aiinformation.utils.LogUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 免费用户登录后选择年级和学科（VipAPI.grade()），确认后进入 NewVipPayActivity，
 * int 额外参数 "gradeId"（年级码）、"subjectId"。
 */
public class SelectGradeAndSubjectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 由 SelectGradeAndSubjectActivity_ViewBinding 赋值
     */
    LinearLayout llGrade;
    LinearLayout llSubject;
    RelativeLayout commit;

    /**
     * -1 marks "not chosen"; onClick refuses to continue while either field holds it.
     */
    private int gradeId = -1;
    private int subjectId = -1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_grade_and_subject;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Only commit is registered here; grade and subject rows get their own listeners when they
        // are built.
        commit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        RetrofitFactory.getInstance().create(VipAPI.class)
                .grade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GradeBean>() {
                    @Override
                    public void onNext(GradeBean bean) {
                        super.onNext(bean);
                        // Any other code leaves both columns empty and shows no message.
                        if (bean.getCode() == 1) {
                            showGrades(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608", e.toString());
                        Toast.makeText(SelectGradeAndSubjectActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showGrades(List<GradeBean.DataBean> grades) {
        // Clearing first makes a repeated load replace the rows instead of adding to them.
        llGrade.removeAllViews();
        for (final GradeBean.DataBean grade : grades) {
            final TextView item = newItem(grade.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The anonymous listener captures this grade object, so each row sets its own
                    // id and its own subject list.
                    gradeId = grade.getId();
                    // 换年级后学科重新选
                    subjectId = -1;
                    // The clicked row is found by reference, so two rows with the same name still
                    // highlight only the one clicked.
                    select(llGrade, item);
                    // Rebuilding the subject column drops the old rows and their highlight, which
                    // matches the reset subjectId.
                    showSubjects(grade.getSubject());
                }
            });
            llGrade.addView(item);
        }
    }

    private void showSubjects(List<GradeBean.DataBean.SubjectBean> subjects) {
        // Removing the previous grade's rows means a subject from the wrong grade can no longer be
        // clicked.
        llSubject.removeAllViews();
        for (final GradeBean.DataBean.SubjectBean subject : subjects) {
            final TextView item = newItem(subject.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subjectId = subject.getId();
                    select(llSubject, item);
                }
            });
            llSubject.addView(item);
        }
    }

    private TextView newItem(String text) {
        TextView item = new TextView(this);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Sizes are given in dp and multiplied by the display density: on a density 3.0 screen a
        // row is 132 px tall with a 24 px gap below it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density));
        params.setMargins(0, 0, 0, (int) (8 * getResources().getDisplayMetrics().density));
        item.setLayoutParams(params);
        return item;
    }

    /**
     * 同一列里只有被点的一项高亮
     */
    private void select(LinearLayout list, TextView selected) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast holds because showGrades and showSubjects only add TextViews made by
            // newItem.
            TextView item = (TextView) list.getChildAt(i);
            boolean on = item == selected;
            item.setTextColor(Color.parseColor(on ? "#FFFFFF" : "#333333"));
            item.setBackgroundColor(Color.parseColor(on ? "#3A8EF6" : "#F5F5F5"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commit) {
            // Grade is checked first, so with neither chosen the user sees only the grade prompt.
            if (gradeId == -1) {
                Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
                return;
            }
            if (subjectId == -1) {
                Toast.makeText(this, "请选择学科", Toast.LENGTH_SHORT).show();
                return;
            }
            // This screen is not finished, so it stays on the back stack behind the next one.
            Intent intent = new Intent(this, NewVipPayActivity.class);
            intent.putExtra("gradeId", gradeId);
            intent.putExtra("subjectId", subjectId);
            startActivity(intent);
        }
    }
}
