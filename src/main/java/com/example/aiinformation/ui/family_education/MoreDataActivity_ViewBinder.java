/*
 * Builds the binding that fills MoreDataActivity's views from source and returns it as the
 * Unbinder that clears them later.
 */
package com.example.aiinformation.ui.family_education;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreDataActivity_ViewBinder implements ViewBinder<MoreDataActivity> {
    @Override
    public Unbinder bind(Finder finder, MoreDataActivity target, Object source) {
        return new MoreDataActivity_ViewBinding<>(target, finder, source);
    }
}
