package com.example.aiinformation.wxapi;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Binds the phone field used to bind a new WeChat account; its listener is set in initWidget. The id must exist in the layout with this type, or the constructor throws.
 */
public class WXEntryActivity_ViewBinding<T extends WXEntryActivity> implements Unbinder {
  protected T target;

  public WXEntryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;

    this.target = null;
  }
}
