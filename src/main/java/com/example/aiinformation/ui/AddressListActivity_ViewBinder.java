/*
 * Returns an AddressListActivity_ViewBinding, whose constructor looks up back, mMultiStateView and
 * llAddress and throws if any is missing.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressListActivity_ViewBinder implements ViewBinder<AddressListActivity> {
  @Override public Unbinder bind(Finder finder, AddressListActivity target, Object source) {
    return new AddressListActivity_ViewBinding<>(target, finder, source);
  }
}
