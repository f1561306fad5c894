/*
 * ButterKnife-style binder for CombindPracticeActivity. The constructor looks up each required
 * view in source through the Finder and stores it in the matching field of target. For nine
 * clickable views it also installs a debouncing listener that forwards to target.onViewClicked.
 * unbind reverses this: it nulls every bound field, removes each listener and drops target, so the
 * activity must not use these fields afterwards. A second unbind throws IllegalStateException.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class CombindPracticeActivity_ViewBinding<T extends CombindPracticeActivity> implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    protected T target;

    /**
     * Each ClickView field keeps the raw view that received a listener, so unbind can detach it
     * after the target's typed fields are nulled.
     */
    private View backClickView;
    private View tvAClickView;
    private View tvBClickView;
    private View tvCClickView;
    private View tvDClickView;
    private View tvEClickView;
    private View tvCommmetClickView;
    private View llBijiClickView;
    private View llShoucnagClickView;

    public CombindPracticeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or
        // the view is not of the given class, so layout and field types must stay in step.
        target.rv_number = finder.findRequiredViewAsType(source, R.id.rv_number, "field 'rv_number'", RecyclerView.class);
        target.tv_size = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        View view;
        // Clickable views are found untyped first and then cast, because the same View is needed
        // for both the field and the listener.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // back is bound as a LinearLayout, so the layout's back element must be one.
        target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backClickView = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until its
        // posted re-enable runs, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine click targets call this same method, which must tell them apart by the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // tvLjzc is typed as Chronometer, not TextView, so the layout element must be a
        // Chronometer.
        target.tvLjzc = finder.findRequiredViewAsType(source, R.id.tv_ljzc, "field 'tvLjzc'", Chronometer.class);
        target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.webview1 = finder.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
        // The ids are used as they stand: ll_1 for ll1, but ll2 through ll5 without an underscore.
        // Renaming any of them in the layout breaks its lookup here.
        target.ll1 = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.webview2 = finder.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
        target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.webview3 = finder.findRequiredViewAsType(source, R.id.webview3, "field 'webview3'", WebView.class);
        target.ll3 = finder.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.webview4 = finder.findRequiredViewAsType(source, R.id.webview4, "field 'webview4'", WebView.class);
        target.ll4 = finder.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
        target.webview5 = finder.findRequiredViewAsType(source, R.id.webview5, "field 'webview5'", WebView.class);
        target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
        target.ll5 = finder.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
        target.conmmet = finder.findRequiredViewAsType(source, R.id.conmmet, "field 'conmmet'", RelativeLayout.class);
        // The five option views tvA to tvE each get their own listener, all forwarding to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_A, "field 'tvA' and method 'onViewClicked'");
        target.tvA = finder.castView(view, R.id.tv_A, "field 'tvA'", TextView.class);
        tvAClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_B, "field 'tvB' and method 'onViewClicked'");
        target.tvB = finder.castView(view, R.id.tv_B, "field 'tvB'", TextView.class);
        tvBClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_C, "field 'tvC' and method 'onViewClicked'");
        target.tvC = finder.castView(view, R.id.tv_C, "field 'tvC'", TextView.class);
        tvCClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_D, "field 'tvD' and method 'onViewClicked'");
        target.tvD = finder.castView(view, R.id.tv_D, "field 'tvD'", TextView.class);
        tvDClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
        target.tvE = finder.castView(view, R.id.tv_E, "field 'tvE'", TextView.class);
        tvEClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvZhengque and tvJiexi are bound without listeners, so unbind only nulls them.
        target.tvZhengque = finder.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", TextView.class);
        target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_commmet, "field 'tvCommmet' and method 'onViewClicked'");
        target.tvCommmet = finder.castView(view, R.id.tv_commmet, "field 'tvCommmet'", TextView.class);
        tvCommmetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
        // ll_biji and ll_shoucnag keep their underscore field names, and their ids must match the
        // layout spellings as written.
        view = finder.findRequiredView(source, R.id.ll_biji, "field 'll_biji' and method 'onViewClicked'");
        target.ll_biji = finder.castView(view, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
        llBijiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shoucnag, "field 'll_shoucnag' and method 'onViewClicked'");
        target.ll_shoucnag = finder.castView(view, R.id.ll_shoucnag, "field 'll_shoucnag'", LinearLayout.class);
        llShoucnagClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last and without a listener; the clickable view is the ll_shoucnag container
        // above.
        target.iv_shoucang = finder.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of touching views that are already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field releases the activity's hold on its views; any later access from the
        // activity yields a NullPointerException.
        target.rv_number = null;
        target.tv_size = null;
        target.back = null;
        target.title = null;
        target.tvLjzc = null;
        target.toolBar = null;
        target.tvType = null;
        target.webview = null;
        target.webview1 = null;
        target.ll1 = null;
        target.webview2 = null;
        target.ll2 = null;
        target.webview3 = null;
        target.ll3 = null;
        target.webview4 = null;
        target.ll4 = null;
        target.webview5 = null;
        target.webview6 = null;
        target.ll5 = null;
        target.conmmet = null;
        target.tvA = null;
        target.tvB = null;
        target.tvC = null;
        target.tvD = null;
        target.tvE = null;
        target.tvZhengque = null;
        target.tvJiexi = null;
        target.tvCommmet = null;
        target.llBot = null;
        target.ll_biji = null;
        target.ll_shoucnag = null;
        target.iv_shoucang = null;

        // Listeners are removed before the saved views are dropped, because each listener holds
        // target and would otherwise keep it reachable through the views.
        backClickView.setOnClickListener(null);
        backClickView = null;
        tvAClickView.setOnClickListener(null);
        tvAClickView = null;
        tvBClickView.setOnClickListener(null);
        tvBClickView = null;
        tvCClickView.setOnClickListener(null);
        tvCClickView = null;
        tvDClickView.setOnClickListener(null);
        tvDClickView = null;
        tvEClickView.setOnClickListener(null);
        tvEClickView = null;
        tvCommmetClickView.setOnClickListener(null);
        tvCommmetClickView = null;
        llBijiClickView.setOnClickListener(null);
        llBijiClickView = null;
        llShoucnagClickView.setOnClickListener(null);
        llShoucnagClickView = null;

        // Cleared last so the guard above rejects any later call.
        this.target = null;
    }
}
