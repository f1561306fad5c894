package com.example.aiinformation;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds mNavigation and lay_container (the NavHelper fragment container). Both ids must exist in the
 * layout with these types, or the constructor throws.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNavigation = finder.findRequiredViewAsType(source, R.id.mNavigation, "field 'mNavigation'", BottomNavigationView.class);
    target.lay_container = finder.findRequiredViewAsType(source, R.id.lay_container, "field 'lay_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigation = null;
    target.lay_container = null;

    this.target = null;
  }
}
