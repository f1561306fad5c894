/*
 * Wraps the fragment in a new SubjectFragment_ViewBinding, which binds its seven views at once and
 * is returned as the Unbinder that releases them.
 */
package com.example.aiinformation.fragments.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubjectFragment_ViewBinder implements ViewBinder<SubjectFragment> {
    @Override
    public Unbinder bind(Finder finder, SubjectFragment target, Object source) {
        return new SubjectFragment_ViewBinding<>(target, finder, source);
    }
}
