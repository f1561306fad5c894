/*
 * Writes the found views into the activity's package-visible fields in the constructor and clears
 * them again in unbind. Each lookup goes through Finder with the field name as its description.
 * The target reference marks whether the binding is live: unbind nulls every field it set and then
 * the reference, so a second unbind throws.
 */
package com.example.aiinformation.ui.pk;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds the subject lists, counts and header views; back and bookVer listeners are set in initWidget.
 * Every id must exist in the layout with these types, or the constructor throws.
 */
public class SelectPkInforActivity_ViewBinding<T extends SelectPkInforActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  public SelectPkInforActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.subjectRc = finder.findRequiredViewAsType(source, R.id.subjectRc, "field 'subjectRc'", RecyclerView.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    target.tvAllKnowledgeCount = finder.findRequiredViewAsType(source, R.id.tvAllKnowledgeCount, "field 'tvAllKnowledgeCount'", TextView.class);
    target.tvStudyKnowledgeCount = finder.findRequiredViewAsType(source, R.id.tvStudyKnowledgeCount, "field 'tvStudyKnowledgeCount'", TextView.class);
    target.tv_bookVerName = finder.findRequiredViewAsType(source, R.id.tv_bookVerName, "field 'tv_bookVerName'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.bookVer = finder.findRequiredViewAsType(source, R.id.bookVer, "field 'bookVer'", RelativeLayout.class);
    target.subject_lay = finder.findRequiredViewAsType(source, R.id.subject_lay, "field 'subject_lay'", RelativeLayout.class);
    target.tv_subject = finder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subjectRc = null;
    target.subjectRcInfor = null;
    target.tvAllKnowledgeCount = null;
    target.tvStudyKnowledgeCount = null;
    target.tv_bookVerName = null;
    target.back = null;
    target.bookVer = null;
    target.subject_lay = null;
    target.tv_subject = null;
    target.mMultiStateView = null;

    // Cleared last, after the fields, so the binding no longer holds the activity once unbind
    // returns.
    this.target = null;
  }
}
