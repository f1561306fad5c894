/*
 * Builds the binding that fills InterestActivity's views from source and returns it as the
 * Unbinder that clears them later.
 */
package com.example.aiinformation.ui.family_education;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InterestActivity_ViewBinder implements ViewBinder<InterestActivity> {
    @Override
    public Unbinder bind(Finder finder, InterestActivity target, Object source) {
        return new InterestActivity_ViewBinding<>(target, finder, source);
    }
}
