/*
 * Builds the MyNotesListActivity_ViewBinding for the activity, passing target before finder and
 * source as the binding's constructor expects.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyNotesListActivity_ViewBinder implements ViewBinder<MyNotesListActivity> {
  @Override public Unbinder bind(Finder finder, MyNotesListActivity target, Object source) {
    return new MyNotesListActivity_ViewBinding<>(target, finder, source);
  }
}
