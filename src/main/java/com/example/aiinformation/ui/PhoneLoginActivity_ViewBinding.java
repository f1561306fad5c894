package com.example.aiinformation.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Binds the back control and the phone field; listeners are set in initWidget. Every id must exist in the layout with these types, or the constructor throws.
 */
public class PhoneLoginActivity_ViewBinding<T extends PhoneLoginActivity> implements Unbinder {
  protected T target;

  public PhoneLoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.phone = null;

    this.target = null;
  }
}
