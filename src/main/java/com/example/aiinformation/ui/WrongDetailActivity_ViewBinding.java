/*
 * Connects WrongDetailActivity's view fields to views found in the source by resource id, and
 * later releases them. The constructor looks up each id through the Finder, casts the view to the
 * declared widget type and stores it in the target's field. Only back also gets a click listener,
 * which forwards to target.onViewClicked. unbind reverses all of this by nulling every field,
 * removing that listener and dropping the target, so a binding can be released only once.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.example.aiinformation.widget.CirclePercentView;

/**
 * Binds the wrong-question detail views; a click on back goes to onViewClicked. tvVideo gets its
 * listener in code. Every id must exist in the layout with these types, or the constructor throws.
 */
public class WrongDetailActivity_ViewBinding<T extends WrongDetailActivity> implements Unbinder {
  /**
   * The activity being filled in. It is non-null from construction until unbind, and unbind's null
   * check relies on that.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view object the constructor
   * set it on.
   */
  private View backView;

  /**
   * Views are looked up in field order. The first missing id or wrong type throws, and the fields
   * bound before it stay set on the target.
   */
  public WrongDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string only feeds the error message for a missing view. It names both the
    // field and the method so that message covers both uses.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout, so a layout that declares back as
    // another widget fails here rather than later in the activity.
    target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The debouncing wrapper ignores a click that follows another too quickly, so a fast double
    // tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for every view
    // that needs no listener.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.mCirclePercentView = finder.findRequiredViewAsType(source, R.id.mCirclePercentView, "field 'mCirclePercentView'", CirclePercentView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvBaifenbi = finder.findRequiredViewAsType(source, R.id.tv_baifenbi, "field 'tvBaifenbi'", TextView.class);
    target.tvZhishidian = finder.findRequiredViewAsType(source, R.id.tv_zhishidian, "field 'tvZhishidian'", TextView.class);
    target.tvStly = finder.findRequiredViewAsType(source, R.id.tv_stly, "field 'tvStly'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.ll1 = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvA = finder.findRequiredViewAsType(source, R.id.tv_A, "field 'tvA'", TextView.class);
    target.webview1 = finder.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
    target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvB = finder.findRequiredViewAsType(source, R.id.tv_B, "field 'tvB'", TextView.class);
    target.webview2 = finder.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
    target.ll3 = finder.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.tvC = finder.findRequiredViewAsType(source, R.id.tv_C, "field 'tvC'", TextView.class);
    target.webview3 = finder.findRequiredViewAsType(source, R.id.webview3, "field 'webview3'", WebView.class);
    target.ll4 = finder.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.tvD = finder.findRequiredViewAsType(source, R.id.tv_D, "field 'tvD'", TextView.class);
    target.webview4 = finder.findRequiredViewAsType(source, R.id.webview4, "field 'webview4'", WebView.class);
    target.ll5 = finder.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.tvE = finder.findRequiredViewAsType(source, R.id.tv_E, "field 'tvE'", TextView.class);
    target.webview5 = finder.findRequiredViewAsType(source, R.id.webview5, "field 'webview5'", WebView.class);
    target.sss = finder.findRequiredViewAsType(source, R.id.sss, "field 'sss'", LinearLayout.class);
    target.tvZhengque = finder.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", TextView.class);
    target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
    target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    target.tvVideo = finder.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.toolBar = null;
    target.mCirclePercentView = null;
    target.tvNumber = null;
    target.tvBaifenbi = null;
    target.tvZhishidian = null;
    target.tvStly = null;
    target.webview = null;
    target.ll1 = null;
    target.tvA = null;
    target.webview1 = null;
    target.ll2 = null;
    target.tvB = null;
    target.webview2 = null;
    target.ll3 = null;
    target.tvC = null;
    target.webview3 = null;
    target.ll4 = null;
    target.tvD = null;
    target.webview4 = null;
    target.ll5 = null;
    target.tvE = null;
    target.webview5 = null;
    target.sss = null;
    target.tvZhengque = null;
    target.webview6 = null;
    target.tvJiexi = null;
    target.tvVideo = null;

    // Removing the listener ends the reference from the back view to the target through the
    // anonymous listener, so the view no longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last makes the null check above reject any later unbind call.
    this.target = null;
  }
}
