/*
 * Looks up the six views the activity uses by id in source and stores them in the activity's
 * fields. findRequiredViewAsType throws if a view is missing or has another type, so the layout
 * must contain all six. unbind clears those fields and the target so the activity no longer holds
 * the views.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class ChangeDataTemplateActivity_ViewBinding<T extends ChangeDataTemplateActivity> implements Unbinder {
  protected T target;

  public ChangeDataTemplateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", RelativeLayout.class);
    target.changeData = finder.findRequiredViewAsType(source, R.id.changeData, "field 'changeData'", RelativeLayout.class);
    target.et_infor = finder.findRequiredViewAsType(source, R.id.et_infor, "field 'et_infor'", EditText.class);
    target.tv_infor = finder.findRequiredViewAsType(source, R.id.tv_infor, "field 'tv_infor'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.commit = null;
    target.changeData = null;
    target.et_infor = null;
    target.tv_infor = null;
    target.back = null;
    target.mTitle = null;

    this.target = null;
  }
}
