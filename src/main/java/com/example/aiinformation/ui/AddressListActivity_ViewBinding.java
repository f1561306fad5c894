package com.example.aiinformation.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds the back control, the state view and the address list; rows are added in code. Every id must exist in the layout with these types, or the constructor throws.
 */
public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  public AddressListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.llAddress = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mMultiStateView = null;
    target.llAddress = null;

    this.target = null;
  }
}
