/*
 * Binds a PracticeActivity's views to its fields and sends nine of them to one click handler. The
 * constructor looks up every field's view by id through the Finder, failing if any is absent. For
 * the back bar, the five option views A–E, the comment view and two bottom bars, it also keeps the
 * view in a private field and installs a debouncing listener that calls `target.onViewClicked`.
 * `unbind` nulls all the target's view fields, then detaches those nine listeners through the kept
 * views, then drops the target. A second `unbind` call throws IllegalStateException.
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

/**
 * Generic over T so a subclass of PracticeActivity can be bound with the same code; every write
 * goes to fields T inherits.
 */
public class PracticeActivity_ViewBinding<T extends PracticeActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; unbind reads it to reject a repeated call.
     */
    protected T target;

    /**
     * The nine `...ClickView` fields below exist only so unbind can still reach the clickable
     * views after the target's fields have been nulled.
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

    public PracticeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup stops the constructor at the first missing or wrongly typed view,
        // so the later fields stay unset in that case.
        target.rv_number = finder.findRequiredViewAsType(source, R.id.rv_number, "field 'rv_number'", RecyclerView.class);
        target.tv_size = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);

        // Looked up as a plain View and then cast, so one instance serves both the `back` field
        // and listener removal.
        View btnBackView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(btnBackView, R.id.back, "field 'back'", LinearLayout.class);
        backClickView = btnBackView;
        // A tap that follows another too closely is dropped by the debouncing listener, so
        // repeated taps on the back bar trigger one `onViewClicked`.
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // `target` is the final constructor parameter captured by this anonymous class; it
                // stays referenced until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        // From here to `conmmet`, the views are only stored, with no listener attached, so unbind
        // just nulls these fields.
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvLjzc = finder.findRequiredViewAsType(source, R.id.tv_ljzc, "field 'tvLjzc'", Chronometer.class);
        target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // The seven WebView fields are bound like any other view: the lookup finds the view and
        // casts it, with no further setup here.
        target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.webview1 = finder.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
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

        // The five option views A–E are bound the same way and share the target's single handler,
        // which must switch on the view id.
        View btnTvAView = finder.findRequiredView(source, R.id.tv_A, "field 'tvA' and method 'onViewClicked'");
        target.tvA = finder.castView(btnTvAView, R.id.tv_A, "field 'tvA'", TextView.class);
        tvAClickView = btnTvAView;
        btnTvAView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View btnTvBView = finder.findRequiredView(source, R.id.tv_B, "field 'tvB' and method 'onViewClicked'");
        target.tvB = finder.castView(btnTvBView, R.id.tv_B, "field 'tvB'", TextView.class);
        tvBClickView = btnTvBView;
        btnTvBView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View btnTvCView = finder.findRequiredView(source, R.id.tv_C, "field 'tvC' and method 'onViewClicked'");
        target.tvC = finder.castView(btnTvCView, R.id.tv_C, "field 'tvC'", TextView.class);
        tvCClickView = btnTvCView;
        btnTvCView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View btnTvDView = finder.findRequiredView(source, R.id.tv_D, "field 'tvD' and method 'onViewClicked'");
        target.tvD = finder.castView(btnTvDView, R.id.tv_D, "field 'tvD'", TextView.class);
        tvDClickView = btnTvDView;
        btnTvDView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View btnTvEView = finder.findRequiredView(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
        target.tvE = finder.castView(btnTvEView, R.id.tv_E, "field 'tvE'", TextView.class);
        tvEClickView = btnTvEView;
        btnTvEView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both views are plain lookups placed between the option views and `tvCommmet`; the order
        // only affects which failure is reported first.
        target.tvZhengque = finder.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", TextView.class);
        target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);

        // Same pattern as the options: looked up once, cast into the field, kept for unbind, and
        // routed to `onViewClicked`.
        View btnTvCommmetView = finder.findRequiredView(source, R.id.tv_commmet, "field 'tvCommmet' and method 'onViewClicked'");
        target.tvCommmet = finder.castView(btnTvCommmetView, R.id.tv_commmet, "field 'tvCommmet'", TextView.class);
        tvCommmetClickView = btnTvCommmetView;
        btnTvCommmetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);

        // The field is `ll_biji` while the saved view is `llBijiClickView`; the quoted name in the
        // message matches the target field, not the private one.
        View btnLlBijiView = finder.findRequiredView(source, R.id.ll_biji, "field 'll_biji' and method 'onViewClicked'");
        target.ll_biji = finder.castView(btnLlBijiView, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
        llBijiClickView = btnLlBijiView;
        btnLlBijiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View btnLlShoucnagView = finder.findRequiredView(source, R.id.ll_shoucnag, "field 'll_shoucnag' and method 'onViewClicked'");
        target.ll_shoucnag = finder.castView(btnLlShoucnagView, R.id.ll_shoucnag, "field 'll_shoucnag'", LinearLayout.class);
        llShoucnagClickView = btnLlShoucnagView;
        btnLlShoucnagView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last lookup, and it has no listener; it is still nulled in unbind with the
        // other fields.
        target.iv_shoucang = finder.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    }

    /**
     * Unbinding follows a fixed order: check the guard, null every target field, detach the
     * listeners through the saved views, and finally clear target.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields lets the views be released while the activity object itself may
        // still be referenced elsewhere.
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

        // Each `setOnClickListener(null)` releases the listener that captured target; the saved
        // field is then nulled too, so this binding holds no views.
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

        // Clearing target last makes a later unbind call fail at the guard instead of nulling
        // already-null fields.
        this.target = null;
    }
}
