/*
 * Creates a MyTaskFragment_ViewBinding for the given fragment and source, which looks up the
 * fragment's views at once and is returned as the Unbinder that clears them.
 */
package com.example.aiinformation.fragments.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTaskFragment_ViewBinder implements ViewBinder<MyTaskFragment> {
    @Override
    public Unbinder bind(Finder finder, MyTaskFragment target, Object source) {
        return new MyTaskFragment_ViewBinding<>(target, finder, source);
    }
}
