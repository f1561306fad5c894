/*
 * Returns a new MyeducationsFragment_ViewBinding for the fragment and source; that object is the
 * Unbinder used to release the bound views.
 */
package com.example.aiinformation.fragments.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyeducationsFragment_ViewBinder implements ViewBinder<MyeducationsFragment> {
    @Override
    public Unbinder bind(Finder finder, MyeducationsFragment target, Object source) {
        return new MyeducationsFragment_ViewBinding<>(target, finder, source);
    }
}
