/*
 * Returns a MyAITestActivity_ViewBinding, whose constructor looks up back, mViewPager,
 * mPagetContainer and begin, throwing on any missing id.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAITestActivity_ViewBinder implements ViewBinder<MyAITestActivity> {
  @Override public Unbinder bind(Finder finder, MyAITestActivity target, Object source) {
    return new MyAITestActivity_ViewBinding<>(target, finder, source);
  }
}
