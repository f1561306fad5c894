/*
 * Connects MyVipActivity's view fields to the views of its layout and routes clicks on eleven of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by
 * resource id through the Finder, casts it, writes it into the matching field on target and, for
 * clickable views, attaches a debouncing listener and keeps the view in a field of its own. unbind
 * reverses that work: it clears the activity's fields, detaches each stored listener and drops the
 * target, so it can run only once per binding.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * The type parameter lets the binding fill fields declared on MyVipActivity or a subclass; those
 * fields are assigned directly from here, so they must be visible within this package.
 */
public class MyVipActivity_ViewBinding<T extends MyVipActivity> implements Unbinder {

    /**
     * Kept until unbind and also serves as the already-unbound flag, since unbind sets it to null
     * and refuses to run once it is null.
     */
    protected T target;
    /**
     * Each of these holds a view that received a click listener, so unbind can still clear that
     * listener after it has set the activity's own field for that view to null.
     */
    private View llGradeView;
    private View cv11View;
    private View cv12View;
    private View cv13View;
    private View cv21View;
    private View cv22View;
    private View cv23View;
    private View cv24View;
    private View cv25View;
    private View cv26View;
    private View llPayView;

    public MyVipActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
        // source or the view has the wrong type, so a layout change fails at bind time rather than
        // as a later null dereference.
        target.tvStu = finder.findRequiredViewAsType(source, R.id.tv_stu, "field 'tvStu'", TextView.class);
        target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.Linear = finder.findRequiredViewAsType(source, R.id.Linear, "field 'Linear'", LinearLayout.class);
        // Clickable views are looked up untyped first because the same view is used twice, for the
        // field below and for the listener; the description names both so a lookup failure points
        // at the field and the handler.
        View llGradeView = finder.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
        target.llGrade = finder.castView(llGradeView, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
        // Stored here rather than read back from target in unbind, because unbind nulls target's
        // fields before it detaches listeners.
        this.llGradeView = llGradeView;
        // DebouncingOnClickListener drops a further click that arrives before it resets, so a
        // quick double tap calls onViewClicked once; the handler gets the clicked view and must
        // tell the eleven sources apart by its id.
        llGradeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The nine check boxes are bound as fields only and get no listener, so the activity reads
        // their state rather than being notified of changes.
        target.ckbYuwen = finder.findRequiredViewAsType(source, R.id.ckb_yuwen, "field 'ckbYuwen'", CheckBox.class);
        target.ckbShuxue = finder.findRequiredViewAsType(source, R.id.ckb_shuxue, "field 'ckbShuxue'", CheckBox.class);
        target.ckbYingyu = finder.findRequiredViewAsType(source, R.id.ckb_yingyu, "field 'ckbYingyu'", CheckBox.class);
        target.ckbLishi = finder.findRequiredViewAsType(source, R.id.ckb_lishi, "field 'ckbLishi'", CheckBox.class);
        target.ckbDili = finder.findRequiredViewAsType(source, R.id.ckb_dili, "field 'ckbDili'", CheckBox.class);
        target.ckbZhengzhi = finder.findRequiredViewAsType(source, R.id.ckb_zhengzhi, "field 'ckbZhengzhi'", CheckBox.class);
        target.ckbShengwu = finder.findRequiredViewAsType(source, R.id.ckb_shengwu, "field 'ckbShengwu'", CheckBox.class);
        target.ckbWuli = finder.findRequiredViewAsType(source, R.id.ckb_wuli, "field 'ckbWuli'", CheckBox.class);
        target.ckbHuaxue = finder.findRequiredViewAsType(source, R.id.ckb_huaxue, "field 'ckbHuaxue'", CheckBox.class);
        // The nine cards follow the same pattern as llGrade; each gets its own listener instance,
        // but every one calls the same onViewClicked.
        View cv11View = finder.findRequiredView(source, R.id.cv_1_1, "field 'cv11' and method 'onViewClicked'");
        target.cv11 = finder.castView(cv11View, R.id.cv_1_1, "field 'cv11'", CardView.class);
        this.cv11View = cv11View;
        cv11View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View cv12View = finder.findRequiredView(source, R.id.cv_1_2, "field 'cv12' and method 'onViewClicked'");
        target.cv12 = finder.castView(cv12View, R.id.cv_1_2, "field 'cv12'", CardView.class);
        this.cv12View = cv12View;
        cv12View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View cv13View = finder.findRequiredView(source, R.id.cv_1_3, "field 'cv13' and method 'onViewClicked'");
        target.cv13 = finder.castView(cv13View, R.id.cv_1_3, "field 'cv13'", CardView.class);
        this.cv13View = cv13View;
        cv13View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View cv21View = finder.findRequiredView(source, R.id.cv_2_1, "field 'cv21' and method 'onViewClicked'");
        target.cv21 = finder.castView(cv21View, R.id.cv_2_1, "field 'cv21'", CardView.class);
        this.cv21View = cv21View;
        cv21View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View cv22View = finder.findRequiredView(source, R.id.cv_2_2, "field 'cv22' and method 'onViewClicked'");
        target.cv22 = finder.castView(cv22View, R.id.cv_2_2, "field 'cv22'", CardView.class);
        this.cv22View = cv22View;
        cv22View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View cv23View = finder.findRequiredView(source, R.id.cv_2_3, "field 'cv23' and method 'onViewClicked'");
        target.cv23 = finder.castView(cv23View, R.id.cv_2_3, "field 'cv23'", CardView.class);
        this.cv23View = cv23View;
        cv23View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View cv24View = finder.findRequiredView(source, R.id.cv_2_4, "field 'cv24' and method 'onViewClicked'");
        target.cv24 = finder.castView(cv24View, R.id.cv_2_4, "field 'cv24'", CardView.class);
        this.cv24View = cv24View;
        cv24View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View cv25View = finder.findRequiredView(source, R.id.cv_2_5, "field 'cv25' and method 'onViewClicked'");
        target.cv25 = finder.castView(cv25View, R.id.cv_2_5, "field 'cv25'", CardView.class);
        this.cv25View = cv25View;
        cv25View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View cv26View = finder.findRequiredView(source, R.id.cv_2_6, "field 'cv26' and method 'onViewClicked'");
        target.cv26 = finder.castView(cv26View, R.id.cv_2_6, "field 'cv26'", CardView.class);
        this.cv26View = cv26View;
        cv26View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llPay is the last clickable view; as with the others, the LinearLayout cast is only for
        // the field, while the listener goes on the untyped view.
        View llPayView = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = finder.castView(llPayView, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        this.llPayView = llPayView;
        llPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs at most once per binding; afterwards all of the activity's bound view fields are null,
     * and any activity code that touches them will see null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here because the last step below clears this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Fields are cleared first so the activity no longer holds references into the view tree
        // once it is torn down.
        target.tvStu = null;
        target.tvGrade = null;
        target.Linear = null;
        target.llGrade = null;
        target.ckbYuwen = null;
        target.ckbShuxue = null;
        target.ckbYingyu = null;
        target.ckbLishi = null;
        target.ckbDili = null;
        target.ckbZhengzhi = null;
        target.ckbShengwu = null;
        target.ckbWuli = null;
        target.ckbHuaxue = null;
        target.cv11 = null;
        target.cv12 = null;
        target.cv13 = null;
        target.cv21 = null;
        target.cv22 = null;
        target.cv23 = null;
        target.cv24 = null;
        target.cv25 = null;
        target.cv26 = null;
        target.llPay = null;

        // Removing the anonymous listener, which captures target, leaves the views with no
        // reference back to the activity.
        llGradeView.setOnClickListener(null);
        llGradeView = null;
        cv11View.setOnClickListener(null);
        cv11View = null;
        cv12View.setOnClickListener(null);
        cv12View = null;
        cv13View.setOnClickListener(null);
        cv13View = null;
        cv21View.setOnClickListener(null);
        cv21View = null;
        cv22View.setOnClickListener(null);
        cv22View = null;
        cv23View.setOnClickListener(null);
        cv23View = null;
        cv24View.setOnClickListener(null);
        cv24View = null;
        cv25View.setOnClickListener(null);
        cv25View = null;
        cv26View.setOnClickListener(null);
        cv26View = null;
        llPayView.setOnClickListener(null);
        llPayView = null;

        // Cleared last; this is what makes a repeated unbind throw above.
        this.target = null;
    }
}
