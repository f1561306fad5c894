/*
 * Butter Knife binding for NewPkFragment. The constructor looks up each required view in the
 * source by its resource id, casts it to the declared widget type and stores it in the matching
 * fragment field. unbind() sets all those fields back to null. Construction must come first, and
 * unbind() may run only once, because it clears the target reference and throws on a second call.
 * Binding fails at construction if any id is absent from the inflated layout or if its view has
 * another type.
 */
package com.example.aiinformation.fragments.new_main;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T so a subclass of NewPkFragment can reuse this binding. Fields are assigned
 * directly, so the fragment's fields must be accessible from this package.
 */
public class NewPkFragment_ViewBinding<T extends NewPkFragment> implements Unbinder {
  /**
   * Held between construction and unbind(); null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * findRequiredViewAsType raises an error naming the field, such as field 'bar', when a view is
   * missing. A layout change that drops one of these ids therefore shows up here, at bind time.
   */
  public NewPkFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.start1 = finder.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = finder.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = finder.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = finder.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.view_flipper = finder.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    target.gradeNumber = finder.findRequiredViewAsType(source, R.id.gradeNumber, "field 'gradeNumber'", RelativeLayout.class);
    target.surgeNumber = finder.findRequiredViewAsType(source, R.id.surgeNumber, "field 'surgeNumber'", RelativeLayout.class);
    target.tvGradeNumber = finder.findRequiredViewAsType(source, R.id.tvGradeNumber, "field 'tvGradeNumber'", TextView.class);
    target.tvSurgeNumber = finder.findRequiredViewAsType(source, R.id.tvSurgeNumber, "field 'tvSurgeNumber'", TextView.class);
    target.moreData = finder.findRequiredViewAsType(source, R.id.moreData, "field 'moreData'", TextView.class);
    target.gradeOrSurgeRc = finder.findRequiredViewAsType(source, R.id.gradeOrSurgeRc, "field 'gradeOrSurgeRc'", RecyclerView.class);
    target.morePkData = finder.findRequiredViewAsType(source, R.id.morePkData, "field 'morePkData'", TextView.class);
    target.pkInforRc = finder.findRequiredViewAsType(source, R.id.pkInforRc, "field 'pkInforRc'", RecyclerView.class);
    target.beginPk = finder.findRequiredViewAsType(source, R.id.beginPk, "field 'beginPk'", RelativeLayout.class);
    target.pkStore = finder.findRequiredViewAsType(source, R.id.pkStore, "field 'pkStore'", ImageView.class);
    target.challenge = finder.findRequiredViewAsType(source, R.id.challenge, "field 'challenge'", ImageView.class);
    // Here the layout ids are in snake case (tv_dan, user_icon, tv_level, win_rate, win_number)
    // while the fields are in camel case, so renaming one side needs the matching edit on the
    // other.
    target.tvDan = finder.findRequiredViewAsType(source, R.id.tv_dan, "field 'tvDan'", TextView.class);
    target.userIcon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.winRate = finder.findRequiredViewAsType(source, R.id.win_rate, "field 'winRate'", TextView.class);
    target.winNumber = finder.findRequiredViewAsType(source, R.id.win_number, "field 'winNumber'", TextView.class);
    target.isBang = finder.findRequiredViewAsType(source, R.id.isBang, "field 'isBang'", TextView.class);
    target.bangInfor = finder.findRequiredViewAsType(source, R.id.bangInfor, "field 'bangInfor'", TextView.class);
    target.upBang = finder.findRequiredViewAsType(source, R.id.upBang, "field 'upBang'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: a second call finds target null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field stops the fragment from keeping references to the old view
    // hierarchy.
    target.bar = null;
    target.back = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.view_flipper = null;
    target.gradeNumber = null;
    target.surgeNumber = null;
    target.tvGradeNumber = null;
    target.tvSurgeNumber = null;
    target.moreData = null;
    target.gradeOrSurgeRc = null;
    target.morePkData = null;
    target.pkInforRc = null;
    target.beginPk = null;
    target.pkStore = null;
    target.challenge = null;
    target.tvDan = null;
    target.userIcon = null;
    target.tvLevel = null;
    target.winRate = null;
    target.winNumber = null;
    target.isBang = null;
    target.bangInfor = null;
    target.upBang = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
