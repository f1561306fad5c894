/*
 * Looks up MissionFragment's MultiStateView and mission RecyclerView by id and assigns them to its
 * fields; construction fails if either view is missing or has another type. unbind() clears both
 * fields and the target, in that order.
 */
package com.example.aiinformation.fragments.others;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class MissionFragment_ViewBinding<T extends MissionFragment> implements Unbinder {
  protected T target;

  public MissionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.missionRc = finder.findRequiredViewAsType(source, R.id.missionRc, "field 'missionRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null target means unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMultiStateView = null;
    target.missionRc = null;

    this.target = null;
  }
}
