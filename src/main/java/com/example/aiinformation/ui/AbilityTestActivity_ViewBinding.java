package com.example.aiinformation.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds the back control, the state view and the subject list; rows and listeners are added in code. Every id must exist in the layout with these types, or the constructor throws.
 */
public class AbilityTestActivity_ViewBinding<T extends AbilityTestActivity> implements Unbinder {
  protected T target;

  public AbilityTestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.llSubject = finder.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mMultiStateView = null;
    target.llSubject = null;

    this.target = null;
  }
}
