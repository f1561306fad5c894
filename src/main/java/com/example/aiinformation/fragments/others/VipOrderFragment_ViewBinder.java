/*
 * Builds a VipOrderFragment_ViewBinding for the fragment and source, which binds its list and
 * state view at once; the returned Unbinder releases them.
 */
package com.example.aiinformation.fragments.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipOrderFragment_ViewBinder implements ViewBinder<VipOrderFragment> {
    @Override
    public Unbinder bind(Finder finder, VipOrderFragment target, Object source) {
        return new VipOrderFragment_ViewBinding<>(target, finder, source);
    }
}
