package com.example.aiinformation.ui.personal_centers;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Binds back, editText and commit. Their listeners are set in initWidget, so no method is bound here.
 * Every id must exist in the layout with these types, or the constructor throws.
 */
public class SetNewPasswordActivity_ViewBinding<T extends SetNewPasswordActivity> implements Unbinder {
  protected T target;

  public SetNewPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.editText = null;
    target.commit = null;

    this.target = null;
  }
}
