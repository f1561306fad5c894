/*
 * Builds the binding that fills SearchActivity's views from source and returns it as the Unbinder
 * that clears them later.
 */
package com.example.aiinformation.ui.family_education;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
    @Override
    public Unbinder bind(Finder finder, SearchActivity target, Object source) {
        return new SearchActivity_ViewBinding<>(target, finder, source);
    }
}
