package com.example.aiinformation.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Binds the back control, the preview container and the commit button by id. A missing view or a wrong type throws at bind time.
 */
public class RlsbActivity_ViewBinding<T extends RlsbActivity> implements Unbinder {
  protected T target;

  public RlsbActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.container = null;
    target.commit = null;

    this.target = null;
  }
}
