/*
 * Uses ButterKnife to wire the views of a PkPraticeActivity layout to the activity's fields, and
 * routes clicks on seven of them to the activity's onViewClicked method. The constructor looks up
 * each view by id in source through the Finder, checks its type and stores it on target. Views
 * that also get a click listener are kept in this object's own fields as well. unbind reverses
 * this: it nulls the target fields, detaches the seven listeners through the kept references and
 * then drops target. Because target is gone afterwards, a second unbind call fails.
 */
package com.example.aiinformation.ui.pk;

import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkPraticeActivity_ViewBinding<T extends PkPraticeActivity> implements Unbinder {
    /**
     * The activity that receives the views. The constructor sets it and unbind clears it, so null
     * here marks a binding that is already unbound.
     */
    protected T target;

    /**
     * Clickable views are held here apart from the target's fields, so unbind can still detach
     * their listeners after it has nulled those fields.
     */
    private View view2131296380;

    private View view2131297144;

    private View view2131297145;

    private View view2131297146;

    private View view2131297147;

    private View view2131297148;

    private View view2131297164;

    /**
     * Each lookup throws with its description string if the id is absent from source or the view
     * has another type. A layout missing any of these views therefore stops binding partway, and
     * fields assigned before the failure stay set.
     */
    public PkPraticeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // For clickable views the plain View is fetched first and cast separately. The uncast View
        // is what the listener is attached to and what gets saved for unbind.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view2131296380 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All seven
        // listeners pass the clicked view to the same onViewClicked, so the activity must tell
        // them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are not clickable are looked up and type-checked in one call, and only stored
        // on target.
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvLjzc = finder.findRequiredViewAsType(source, R.id.tv_ljzc, "field 'tvLjzc'", Chronometer.class);
        target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.cvHead = finder.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.progressbar1 = finder.findRequiredViewAsType(source, R.id.progressbar_1, "field 'progressbar1'", ProgressBar.class);
        target.tvName2 = finder.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.progressbar2 = finder.findRequiredViewAsType(source, R.id.progressbar_2, "field 'progressbar2'", ProgressBar.class);
        target.cvHead2 = finder.findRequiredViewAsType(source, R.id.cv_head2, "field 'cvHead2'", CircleImageView.class);
        target.progressbar3 = finder.findRequiredViewAsType(source, R.id.progressbar_3, "field 'progressbar3'", ProgressBar.class);
        target.tvXinxi = finder.findRequiredViewAsType(source, R.id.tv_xinxi, "field 'tvXinxi'", TextView.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // tvA to tvE follow the same pattern as back. Each is followed by its own WebView and
        // LinearLayout: webview1 and ll1 for tvA, through webview5 and ll5 for tvE.
        view = finder.findRequiredView(source, R.id.tv_A, "field 'tvA' and method 'onViewClicked'");
        target.tvA = finder.castView(view, R.id.tv_A, "field 'tvA'", TextView.class);
        view2131297144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webview1 = finder.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
        target.ll1 = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.tv_B, "field 'tvB' and method 'onViewClicked'");
        target.tvB = finder.castView(view, R.id.tv_B, "field 'tvB'", TextView.class);
        view2131297145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webview2 = finder.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
        target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.tv_C, "field 'tvC' and method 'onViewClicked'");
        target.tvC = finder.castView(view, R.id.tv_C, "field 'tvC'", TextView.class);
        view2131297146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webview3 = finder.findRequiredViewAsType(source, R.id.webview3, "field 'webview3'", WebView.class);
        target.ll3 = finder.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.tv_D, "field 'tvD' and method 'onViewClicked'");
        target.tvD = finder.castView(view, R.id.tv_D, "field 'tvD'", TextView.class);
        view2131297147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webview4 = finder.findRequiredViewAsType(source, R.id.webview4, "field 'webview4'", WebView.class);
        target.ll4 = finder.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
        target.tvE = finder.castView(view, R.id.tv_E, "field 'tvE'", TextView.class);
        view2131297148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webview5 = finder.findRequiredViewAsType(source, R.id.webview5, "field 'webview5'", WebView.class);
        target.ll5 = finder.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
        target.tvZhengque = finder.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", TextView.class);
        target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
        target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
        // tvCommmet is the seventh and last clickable view; conmmet and llBot after it are only
        // stored.
        view = finder.findRequiredView(source, R.id.tv_commmet, "field 'tvCommmet' and method 'onViewClicked'");
        target.tvCommmet = finder.castView(view, R.id.tv_commmet, "field 'tvCommmet'", TextView.class);
        view2131297164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.conmmet = finder.findRequiredViewAsType(source, R.id.conmmet, "field 'conmmet'", RelativeLayout.class);
        target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    }

    /**
     * Call this once, after the constructor. A second call finds target null and throws
     * IllegalStateException before touching any view.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All 35 fields set by the constructor are nulled, so the activity's code that uses them
        // after unbind would get NullPointerException.
        target.back = null;
        target.title = null;
        target.tvLjzc = null;
        target.toolBar = null;
        target.cvHead = null;
        target.tvName = null;
        target.progressbar1 = null;
        target.tvName2 = null;
        target.progressbar2 = null;
        target.cvHead2 = null;
        target.progressbar3 = null;
        target.tvXinxi = null;
        target.tvType = null;
        target.webview = null;
        target.tvA = null;
        target.webview1 = null;
        target.ll1 = null;
        target.tvB = null;
        target.webview2 = null;
        target.ll2 = null;
        target.tvC = null;
        target.webview3 = null;
        target.ll3 = null;
        target.tvD = null;
        target.webview4 = null;
        target.ll4 = null;
        target.tvE = null;
        target.webview5 = null;
        target.ll5 = null;
        target.tvZhengque = null;
        target.tvJiexi = null;
        target.webview6 = null;
        target.tvCommmet = null;
        target.conmmet = null;
        target.llBot = null;

        // Listeners are removed through the saved references because the target fields are already
        // null. Each anonymous listener holds target, so leaving it attached would keep the
        // activity reachable from its views.
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131297144.setOnClickListener(null);
        view2131297144 = null;
        view2131297145.setOnClickListener(null);
        view2131297145 = null;
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131297147.setOnClickListener(null);
        view2131297147 = null;
        view2131297148.setOnClickListener(null);
        view2131297148 = null;
        view2131297164.setOnClickListener(null);
        view2131297164 = null;

        // Clearing target last makes it the flag checked at the start of any later unbind call.
        this.target = null;
    }
}
