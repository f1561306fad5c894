/*
 * Wires the login screen's two EditTexts and two RelativeLayouts into a PassWordLoginActivity: the
 * constructor finds each view by id and stores it in the matching field, and unbind nulls those
 * fields and then the target.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class PassWordLoginActivity_ViewBinding<T extends PassWordLoginActivity> implements Unbinder {
  protected T target;

  public PassWordLoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from the layout
    // or the view has another type.
    target.et_acount = finder.findRequiredViewAsType(source, R.id.acount, "field 'et_acount'", EditText.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.password, "field 'et_password'", EditText.class);
    target.login = finder.findRequiredViewAsType(source, R.id.login, "field 'login'", RelativeLayout.class);
    target.PhoneLogin = finder.findRequiredViewAsType(source, R.id.PhoneLogin, "field 'PhoneLogin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_acount = null;
    target.et_password = null;
    target.login = null;
    target.PhoneLogin = null;

    this.target = null;
  }
}
