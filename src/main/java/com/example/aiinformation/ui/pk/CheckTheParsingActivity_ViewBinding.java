/*
 * Connects CheckTheParsingActivity's view fields to views found by id, in field order, and later
 * releases them. Eight views (back, conmmet, the five ll_di* rows and tv_video) are found, cast
 * and kept in a private field, and each gets a debouncing listener. All other views are found and
 * cast in a single call. unbind nulls every target field, removes the eight listeners through the
 * kept references and then drops the target, so a binding can be released once.
 */
package com.example.aiinformation.ui.pk;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Binds the @BindView fields of CheckTheParsingActivity with their annotation ids; clicks on back,
 * conmmet, the five result rows and tv_video go to onViewClicked. Every id must exist in the layout
 * with these types, or the constructor throws.
 */
public class CheckTheParsingActivity_ViewBinding<T extends CheckTheParsingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind's null check depends on it.
   */
  protected T target;

  /**
   * The eight *View fields hold the clickable views only so unbind can detach the listeners from
   * exactly the objects the constructor set them on.
   */
  private View backView;

  private View conmmetView;

  private View llDiyiView;

  private View llDierView;

  private View llDisanView;

  private View llDisiView;

  private View llDiwuView;

  private View tvVideoView;

  /**
   * The first id that is missing or has the wrong type throws, and the fields bound before it stay
   * set on the target.
   */
  public CheckTheParsingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each clickable view. It is copied into that view's own field before
    // the next lookup overwrites it.
    View view;
    // The description names both the field and onViewClicked, so the error message for a missing
    // back view covers both uses.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // All eight listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // conmmet follows the same steps as back: it is found, cast to RelativeLayout, kept in
    // conmmetView and given the forwarding listener.
    view = finder.findRequiredView(source, R.id.conmmet, "field 'conmmet' and method 'onViewClicked'");
    target.conmmet = finder.castView(view, R.id.conmmet, "field 'conmmet'", RelativeLayout.class);
    conmmetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_daan text views only display content, so each is bound in one call with no listener.
    target.tvDaan1 = finder.findRequiredViewAsType(source, R.id.tv_daan1, "field 'tvDaan1'", TextView.class);
    target.tvDaan2 = finder.findRequiredViewAsType(source, R.id.tv_daan2, "field 'tvDaan2'", TextView.class);
    // Each of the five ll_di* rows gets its own stored reference and listener. The tv_daan views
    // placed between them in this sequence get neither.
    view = finder.findRequiredView(source, R.id.ll_diyi, "field 'llDiyi' and method 'onViewClicked'");
    target.llDiyi = finder.castView(view, R.id.ll_diyi, "field 'llDiyi'", LinearLayout.class);
    llDiyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dier, "field 'llDier' and method 'onViewClicked'");
    target.llDier = finder.castView(view, R.id.ll_dier, "field 'llDier'", LinearLayout.class);
    llDierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaan3 = finder.findRequiredViewAsType(source, R.id.tv_daan3, "field 'tvDaan3'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_disan, "field 'llDisan' and method 'onViewClicked'");
    target.llDisan = finder.castView(view, R.id.ll_disan, "field 'llDisan'", LinearLayout.class);
    llDisanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaan4 = finder.findRequiredViewAsType(source, R.id.tv_daan4, "field 'tvDaan4'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_disi, "field 'llDisi' and method 'onViewClicked'");
    target.llDisi = finder.castView(view, R.id.ll_disi, "field 'llDisi'", LinearLayout.class);
    llDisiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaan5 = finder.findRequiredViewAsType(source, R.id.tv_daan5, "field 'tvDaan5'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_diwu, "field 'llDiwu' and method 'onViewClicked'");
    target.llDiwu = finder.castView(view, R.id.ll_diwu, "field 'llDiwu'", LinearLayout.class);
    // llDiwuView is the last row reference. unbind releases the five row listeners in the same
    // order, diyi to diwu.
    llDiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the option labels, WebViews and text labels are plain typed lookups with no
    // stored reference.
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.tvA = finder.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvB = finder.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.tvC = finder.findRequiredViewAsType(source, R.id.tv_c, "field 'tvC'", TextView.class);
    target.tvD = finder.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvE = finder.findRequiredViewAsType(source, R.id.tv_e, "field 'tvE'", TextView.class);
    // webview through webview6 are all required, so the layout must contain all seven WebViews or
    // binding stops at the first one missing.
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.webview1 = finder.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
    target.webview2 = finder.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
    target.webview3 = finder.findRequiredViewAsType(source, R.id.webview3, "field 'webview3'", WebView.class);
    target.webview4 = finder.findRequiredViewAsType(source, R.id.webview4, "field 'webview4'", WebView.class);
    target.webview5 = finder.findRequiredViewAsType(source, R.id.webview5, "field 'webview5'", WebView.class);
    target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
    target.tvZhengque = finder.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", TextView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = finder.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tvCommmet = finder.findRequiredViewAsType(source, R.id.tv_commmet, "field 'tvCommmet'", TextView.class);
    // tv_video is the only clickable view bound after the plain lookups. Its listener also goes to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll1 = finder.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = finder.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = finder.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.ll5 = finder.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    // llBot is the last field bound, so a missing ll_bot fails only after every other field has
    // been set.
    target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
  }

  /**
   * The order is: null the fields, then remove the listeners, then drop the target. The clickable
   * fields are nulled first, but the stored *View references still reach those views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws IllegalStateException rather than running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.conmmet = null;
    target.tvDaan1 = null;
    target.tvDaan2 = null;
    target.llDiyi = null;
    target.llDier = null;
    target.tvDaan3 = null;
    target.llDisan = null;
    target.tvDaan4 = null;
    target.llDisi = null;
    target.tvDaan5 = null;
    target.llDiwu = null;
    target.bar = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.tvE = null;
    target.webview = null;
    target.webview1 = null;
    target.webview2 = null;
    target.webview3 = null;
    target.webview4 = null;
    target.webview5 = null;
    target.tvJiexi = null;
    target.webview6 = null;
    target.tvZhengque = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tvCommmet = null;
    target.tvVideo = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.llBot = null;

    // Removing each listener ends the reference from that view back to the target through its
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    conmmetView.setOnClickListener(null);
    conmmetView = null;
    llDiyiView.setOnClickListener(null);
    llDiyiView = null;
    llDierView.setOnClickListener(null);
    llDierView = null;
    llDisanView.setOnClickListener(null);
    llDisanView = null;
    llDisiView.setOnClickListener(null);
    llDisiView = null;
    llDiwuView.setOnClickListener(null);
    llDiwuView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;

    // Setting target to null last turns any later unbind into the exception above.
    this.target = null;
  }
}
