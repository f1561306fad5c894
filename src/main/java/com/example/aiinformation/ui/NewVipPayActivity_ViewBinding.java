/*
 * Binds a NewVipPayActivity's views to its fields and routes their clicks. The constructor looks
 * up each required view by id from `source` through the Finder and stores it on the target. For
 * six of those views it also installs a debouncing listener that forwards the click to
 * `target.onViewClicked`. `unbind` undoes this by nulling the target's view fields, detaching the
 * six listeners and dropping the target. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * The type parameter lets one binding serve NewVipPayActivity or any subclass, with every lookup
 * writing into fields that T inherits.
 */
public class NewVipPayActivity_ViewBinding<T extends NewVipPayActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects
     * that it already ran.
     */
    protected T target;

    /**
     * Kept apart from `target.tvHyxy` because unbind nulls the target's fields first and still
     * needs this reference afterwards to remove the listener.
     */
    private View tvHyxyClickView;

    private View btnMfsyClickView;

    private View btnJihuomaClickView;

    private View btnWeixinClickView;

    private View btnZhifubaoClickView;

    private View llPayClickView;

    public NewVipPayActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The required lookup fails instead of returning null when the id is missing or the view
        // is of another type; the quoted text only names the field in that failure.
        target.ivSubject = finder.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
        target.tvSubject = finder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);

        // Fetched as a plain View first so the same instance can be cast into the target field and
        // also kept in `tvHyxyClickView` for unbind.
        View btnHyxyView = finder.findRequiredView(source, R.id.tv_hyxy, "field 'tvHyxy' and method 'onViewClicked'");
        target.tvHyxy = finder.castView(btnHyxyView, R.id.tv_hyxy, "field 'tvHyxy'", TextView.class);
        tvHyxyClickView = btnHyxyView;
        // The debouncing listener ignores a second tap that comes too soon after the first, so a
        // double tap calls `onViewClicked` only once.
        btnHyxyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six click listeners call this one handler, so the activity must tell the
                // views apart by `v`'s id.
                target.onViewClicked(v);
            }
        });

        View btnBtnMfsyView = finder.findRequiredView(source, R.id.btn_mfsy, "field 'btnMfsy' and method 'onViewClicked'");
        target.btnMfsy = finder.castView(btnBtnMfsyView, R.id.btn_mfsy, "field 'btnMfsy'", RadioButton.class);
        btnMfsyClickView = btnBtnMfsyView;
        btnBtnMfsyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View btnBtnJihuomaView = finder.findRequiredView(source, R.id.btn_jihuoma, "field 'btnJihuoma' and method 'onViewClicked'");
        target.btnJihuoma = finder.castView(btnBtnJihuomaView, R.id.btn_jihuoma, "field 'btnJihuoma'", RadioButton.class);
        btnJihuomaClickView = btnBtnJihuomaView;
        btnBtnJihuomaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View btnBtnWeixinView = finder.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
        target.btnWeixin = finder.castView(btnBtnWeixinView, R.id.btn_weixin, "field 'btnWeixin'", RadioButton.class);
        btnWeixinClickView = btnBtnWeixinView;
        btnBtnWeixinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View btnBtnZhifubaoView = finder.findRequiredView(source, R.id.btn_zhifubao, "field 'btnZhifubao' and method 'onViewClicked'");
        target.btnZhifubao = finder.castView(btnBtnZhifubaoView, R.id.btn_zhifubao, "field 'btnZhifubao'", RadioButton.class);
        btnZhifubaoClickView = btnBtnZhifubaoView;
        btnBtnZhifubaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The radio group gets no listener here, so unbind only nulls its field and has no click
        // view to detach.
        target.sfRadioGroup = finder.findRequiredViewAsType(source, R.id.sf_radioGroup, "field 'sfRadioGroup'", RadioGroup.class);

        View btnLlPayView = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = finder.castView(btnLlPayView, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        llPayClickView = btnLlPayView;
        btnLlPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSubject = null;
        target.tvSubject = null;
        target.tvPrice = null;
        target.tvHyxy = null;
        target.btnMfsy = null;
        target.btnJihuoma = null;
        target.btnWeixin = null;
        target.btnZhifubao = null;
        target.sfRadioGroup = null;
        target.llPay = null;

        // Removing the listener drops the anonymous class's captured reference to target, so this
        // view no longer keeps the activity reachable.
        tvHyxyClickView.setOnClickListener(null);
        tvHyxyClickView = null;

        btnMfsyClickView.setOnClickListener(null);
        btnMfsyClickView = null;

        btnJihuomaClickView.setOnClickListener(null);
        btnJihuomaClickView = null;

        btnWeixinClickView.setOnClickListener(null);
        btnWeixinClickView = null;

        btnZhifubaoClickView.setOnClickListener(null);
        btnZhifubaoClickView = null;

        llPayClickView.setOnClickListener(null);
        llPayClickView = null;

        this.target = null;
    }
}
