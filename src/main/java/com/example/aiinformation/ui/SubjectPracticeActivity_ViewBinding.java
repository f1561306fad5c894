/*
 * Binds the views of the practice screen into the fields of a SubjectPracticeActivity and sends
 * clicks on nine of them to its onViewClicked method. The constructor looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the target. Views
 * that take clicks are also kept in private fields here, so that unbind can detach their
 * listeners. unbind must come after the constructor and may run only once: it clears every bound
 * field, removes the nine listeners and drops the target, and a second call throws.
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
 * The type parameter lets one binding serve SubjectPracticeActivity or a subclass, because every
 * field and handler is reached through T.
 */
public class SubjectPracticeActivity_ViewBinding<T extends SubjectPracticeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each private View field holds one view that has a click listener, kept only so unbind can call
   * setOnClickListener(null) on it. Plain bound fields need no such entry.
   */
  private View view2131296380;

  private View view2131297144;

  private View view2131297145;

  private View view2131297146;

  private View view2131297147;

  private View view2131297148;

  private View view2131297164;

  private View view2131296712;

  private View view2131296741;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or the
   * view has another class. The layout must therefore contain every id listed here with the
   * matching widget type. The quoted description strings only feed those error messages.
   */
  public SubjectPracticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in source order, so when several ids are missing the first one reached is the
    // one reported.
    target.rv_number = finder.findRequiredViewAsType(source, R.id.rv_number, "field 'rv_number'", RecyclerView.class);
    target.tv_size = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    View view;
    // A clicked view is fetched once as a plain View and then cast for the field. The field and
    // the click source are therefore the same object.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296380 = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // fast double tap calls onViewClicked once. The handler receives the clicked view and has to
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvLjzc = finder.findRequiredViewAsType(source, R.id.tv_ljzc, "field 'tvLjzc'", Chronometer.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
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
    // The option views tvA to tvE, and later tvCommmet, ll_biji and ll_shoucnag, all share the
    // single onViewClicked handler with back.
    view = finder.findRequiredView(source, R.id.tv_A, "field 'tvA' and method 'onViewClicked'");
    target.tvA = finder.castView(view, R.id.tv_A, "field 'tvA'", TextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_B, "field 'tvB' and method 'onViewClicked'");
    target.tvB = finder.castView(view, R.id.tv_B, "field 'tvB'", TextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_C, "field 'tvC' and method 'onViewClicked'");
    target.tvC = finder.castView(view, R.id.tv_C, "field 'tvC'", TextView.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_D, "field 'tvD' and method 'onViewClicked'");
    target.tvD = finder.castView(view, R.id.tv_D, "field 'tvD'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
    target.tvE = finder.castView(view, R.id.tv_E, "field 'tvE'", TextView.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhengque = finder.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", TextView.class);
    target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_commmet, "field 'tvCommmet' and method 'onViewClicked'");
    target.tvCommmet = finder.castView(view, R.id.tv_commmet, "field 'tvCommmet'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    // ll_biji and ll_shoucnag are LinearLayout containers that take clicks themselves, while
    // iv_shoucang below is bound with no listener.
    view = finder.findRequiredView(source, R.id.ll_biji, "field 'll_biji' and method 'onViewClicked'");
    target.ll_biji = finder.castView(view, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shoucnag, "field 'll_shoucnag' and method 'onViewClicked'");
    target.ll_shoucnag = finder.castView(view, R.id.ll_shoucnag, "field 'll_shoucnag'", LinearLayout.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_shoucang = finder.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the field clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected even if the activity object outlives its
    // layout. Activity code that reads these fields after unbind sees null.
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

    // Removing the listeners cuts the link from each view to its anonymous listener, which holds
    // target. Without this step the views would keep the activity reachable.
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
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;

    // Marks the binding as spent, so any later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
