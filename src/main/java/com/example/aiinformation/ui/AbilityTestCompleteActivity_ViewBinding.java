/*
 * Looks up every view AbilityTestCompleteActivity needs from the source and writes it into the
 * activity's fields. It fails fast if a view is absent or of another type. Four views also get
 * debouncing click listeners that forward to onViewClicked, so that method must tell them apart by
 * id. unbind reverses this: it nulls the fields, detaches the listeners through the views kept
 * here, and may run only once.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.example.aiinformation.widget.CirclePercentView;
import com.kennyc.view.MultiStateView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the @BindView fields of AbilityTestCompleteActivity with their annotation ids; clicks on
 * iv_back, ll_ctjx, ll_tslx and ll_qbjx go to onViewClicked. Every id must exist in the layout with these types, or the constructor throws.
 */
public class AbilityTestCompleteActivity_ViewBinding<T extends AbilityTestCompleteActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then detects a second call.
   */
  protected T target;

  /**
   * Kept because unbind nulls the activity's ivBack before it detaches this listener; the other
   * three view fields serve the same purpose.
   */
  private View ivBackView;

  private View llCtjxView;

  private View llTslxView;

  private View llQbjxView;

  public AbilityTestCompleteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is found untyped first, so the same object can be cast for the field and also given
    // a listener. The description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing base drops a click that arrives while a previous one is still being handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subject_rc_infor, "field 'subjectRcInfor'", RecyclerView.class);
    target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    target.completeTest = finder.findRequiredViewAsType(source, R.id.complete_test, "field 'completeTest'", RelativeLayout.class);
    // The field name differs from its id. The id, not the field name, decides which view is bound.
    target.sss = finder.findRequiredViewAsType(source, R.id.iv, "field 'sss'", ImageView.class);
    target.tvZhengqueNumber = finder.findRequiredViewAsType(source, R.id.tv_zhengque_number, "field 'tvZhengqueNumber'", TextView.class);
    target.tvQuanbuNumber = finder.findRequiredViewAsType(source, R.id.tv_quanbu_number, "field 'tvQuanbuNumber'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cvHead = finder.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
    target.mCirclePercentView = finder.findRequiredViewAsType(source, R.id.m_circlePercentView, "field 'mCirclePercentView'", CirclePercentView.class);
    target.tvBaifenbi = finder.findRequiredViewAsType(source, R.id.tv_baifenbi, "field 'tvBaifenbi'", TextView.class);
    target.tvLv = finder.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvExperience = finder.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvBriefing = finder.findRequiredViewAsType(source, R.id.tv_briefing, "field 'tvBriefing'", TextView.class);
    // Same pattern as the back control, with one anonymous listener per view, all calling the same
    // method.
    view = finder.findRequiredView(source, R.id.ll_ctjx, "field 'llCtjx' and method 'onViewClicked'");
    target.llCtjx = finder.castView(view, R.id.ll_ctjx, "field 'llCtjx'", LinearLayout.class);
    llCtjxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tslx, "field 'llTslx' and method 'onViewClicked'");
    target.llTslx = finder.castView(view, R.id.ll_tslx, "field 'llTslx'", LinearLayout.class);
    llTslxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qbjx, "field 'llQbjx' and method 'onViewClicked'");
    target.llQbjx = finder.castView(view, R.id.ll_qbjx, "field 'llQbjx'", LinearLayout.class);
    llQbjxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id multiStateView differs from the field name; as elsewhere, the id decides the view.
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.tv_btn = finder.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    // Bound from webview_report, again an id that does not match the field name.
    target.webView = finder.findRequiredViewAsType(source, R.id.webview_report, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any access from the activity to these fields finds null rather than a view from
    // the released layout.
    target.ivBack = null;
    target.subjectRcInfor = null;
    target.llBot = null;
    target.completeTest = null;
    target.sss = null;
    target.tvZhengqueNumber = null;
    target.tvQuanbuNumber = null;
    target.tvContent = null;
    target.tv_title = null;
    target.cvHead = null;
    target.mCirclePercentView = null;
    target.tvBaifenbi = null;
    target.tvLv = null;
    target.tvExperience = null;
    target.tvBriefing = null;
    target.llCtjx = null;
    target.llTslx = null;
    target.llQbjx = null;
    target.mMultiStateView = null;
    target.tv_btn = null;
    target.webView = null;

    // Each listener holds the activity through target. Removing the listeners drops that link from
    // the views, and the stored view references are then released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCtjxView.setOnClickListener(null);
    llCtjxView = null;
    llTslxView.setOnClickListener(null);
    llTslxView = null;
    llQbjxView.setOnClickListener(null);
    llQbjxView = null;

    // Clearing target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
