/*
 * Assigns ten views of a SubjectInforActivity to its fields when constructed and clears the same
 * ten in unbind. The target reference is the only state kept, and its null value marks that unbind
 * has already run.
 */
package com.example.aiinformation.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds the @BindView fields of SubjectInforActivity with their annotation ids; listeners are set in
 * code. Every id must exist in the layout with these types, or the constructor throws.
 */
public class SubjectInforActivity_ViewBinding<T extends SubjectInforActivity> implements Unbinder {
  /**
   * Holds the target from construction until unbind, which sets it to null.
   */
  protected T target;

  public SubjectInforActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The third argument is the description used in the exception message when the view is missing
    // or has another type.
    target.subjectRc = finder.findRequiredViewAsType(source, R.id.subject_rc, "field 'subjectRc'", RecyclerView.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subject_rc_infor, "field 'subjectRcInfor'", RecyclerView.class);
    target.bookVerName = finder.findRequiredViewAsType(source, R.id.bookVerName, "field 'bookVerName'", TextView.class);
    target.bookVer = finder.findRequiredViewAsType(source, R.id.bookVer, "field 'bookVer'", RelativeLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_suvject = finder.findRequiredViewAsType(source, R.id.tv_suvject, "field 'tv_suvject'", TextView.class);
    target.tv_allKnowledgeCount = finder.findRequiredViewAsType(source, R.id.tv_allKnowledgeCount, "field 'tv_allKnowledgeCount'", TextView.class);
    target.tv_studyKnowledgeCount = finder.findRequiredViewAsType(source, R.id.tv_studyKnowledgeCount, "field 'tv_studyKnowledgeCount'", TextView.class);
    target.subject_lay = finder.findRequiredViewAsType(source, R.id.subject_lay, "field 'subject_lay'", RelativeLayout.class);
    // MultiStateView is a library widget, looked up and cast the same way as the platform views.
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the method clear the target's fields and still set
    // this.target to null at the end.
    T target = this.target;
    // A second unbind throws instead of doing nothing, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list must stay in step with the constructor; a field bound there but not cleared here
    // would keep its view referenced after unbind.
    target.subjectRc = null;
    target.subjectRcInfor = null;
    target.bookVerName = null;
    target.bookVer = null;
    target.back = null;
    target.tv_suvject = null;
    target.tv_allKnowledgeCount = null;
    target.tv_studyKnowledgeCount = null;
    target.subject_lay = null;
    target.mMultiStateView = null;

    this.target = null;
  }
}
