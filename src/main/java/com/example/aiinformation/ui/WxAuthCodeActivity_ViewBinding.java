/*
 * Binds four view fields of the activity from a source object through ButterKnife's Finder. It
 * also puts debounced click listeners on the back and verification-code views, and both listeners
 * forward to target.onViewClicked. Those two views are kept in fields so that unbind can detach
 * their listeners after it clears the target's view fields. unbind can run only once, because a
 * second call finds target null and throws.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class WxAuthCodeActivity_ViewBinding<T extends WxAuthCodeActivity> implements Unbinder {
  protected T target;

  private View view2131296380;

  private View view2131297304;

  /**
   * findRequiredView fails if the id is missing from the layout. castView checks the found view
   * against TextView, so a missing or mistyped view surfaces here instead of later as a null
   * field.
   */
  public WxAuthCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131296380 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
    // dispatched, so a double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myPhone = finder.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.mMNPasswordEditText = finder.findRequiredViewAsType(source, R.id.mMNPasswordEditText, "field 'mMNPasswordEditText'", MNPasswordEditText.class);
    view = finder.findRequiredView(source, R.id.verification_code, "field 'verificationCode' and method 'onViewClicked'");
    target.verificationCode = finder.castView(view, R.id.verification_code, "field 'verificationCode'", TextView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.myPhone = null;
    target.mMNPasswordEditText = null;
    target.verificationCode = null;

    // The listener is removed before the reference is dropped. The view may outlive this binding,
    // and its listener still captures target.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;

    this.target = null;
  }
}
