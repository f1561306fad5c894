/*
 * Creates a MyCollectionActivity_ViewBinding from the activity, finder and source and returns it,
 * typed as the Unbinder, to ButterKnife.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionActivity_ViewBinder implements ViewBinder<MyCollectionActivity> {
  @Override public Unbinder bind(Finder finder, MyCollectionActivity target, Object source) {
    return new MyCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
