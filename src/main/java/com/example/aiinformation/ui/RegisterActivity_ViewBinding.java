package com.example.aiinformation.ui;

import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Binds the phone field and the three login rows; their listeners are set in initWidget.
 * Every id must exist in the layout with these types, or the constructor throws.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  public RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.mPassWord = finder.findRequiredViewAsType(source, R.id.passwordLogin, "field 'mPassWord'", RelativeLayout.class);
    target.mWecht = finder.findRequiredViewAsType(source, R.id.wechatLogin, "field 'mWecht'", RelativeLayout.class);
    target.mFace = finder.findRequiredViewAsType(source, R.id.faceLogin, "field 'mFace'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.mPassWord = null;
    target.mWecht = null;
    target.mFace = null;

    this.target = null;
  }
}
