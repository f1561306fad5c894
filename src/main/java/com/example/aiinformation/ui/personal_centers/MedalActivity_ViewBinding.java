/*
 * Finds the medal RecyclerView and the back ImageView in the given source and stores them on the
 * target activity's fields. unbind later sets those fields to null, and it can succeed only once.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class MedalActivity_ViewBinding<T extends MedalActivity>
    implements Unbinder {
  protected T target;

  public MedalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.medalRc = finder.findRequiredViewAsType(source, R.id.medalRc, "field 'medalRc'", RecyclerView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medalRc = null;
    target.back = null;

    this.target = null;
  }
}
