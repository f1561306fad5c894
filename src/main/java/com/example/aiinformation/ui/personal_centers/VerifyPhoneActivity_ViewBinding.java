/*
 * Fills VerifyPhoneActivity's five view fields from the source by id and type, and unbind nulls
 * them again. It sets no listeners, so it keeps no view references of its own.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

/**
 * Binds the phone re-binding views; their listeners are set in initWidget. Every id must exist in the layout with these types, or the constructor throws.
 */
public class VerifyPhoneActivity_ViewBinding<T extends VerifyPhoneActivity> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which makes a second unbind throw.
   */
  protected T target;

  public VerifyPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.my_phone = finder.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.verification_code = finder.findRequiredViewAsType(source, R.id.verification_code, "field 'verification_code'", TextView.class);
    target.mnPasswordEditText = finder.findRequiredViewAsType(source, R.id.mnPasswordEditText, "field 'mnPasswordEditText'", MNPasswordEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of nulling fields on an activity that may be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.my_phone = null;
    target.phone = null;
    target.verification_code = null;
    target.mnPasswordEditText = null;

    // Cleared last so the null check above rejects any later unbind.
    this.target = null;
  }
}
