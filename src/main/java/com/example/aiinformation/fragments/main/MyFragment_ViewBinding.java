/*
 * Connects MyFragment's view fields to the inflated layout and later disconnects them. The
 * constructor looks up each view through the Finder and writes it straight into the target's
 * fields, so it must run before the fragment touches any of those fields. unbind reverses this by
 * nulling the same fields and then its own target reference, so each binding can be released only
 * once. The lookup list and the clearing list mirror each other field for field. A field that is
 * looked up but never nulled would keep its view reachable after unbind.
 */
package com.example.aiinformation.fragments.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds every view of the personal-centre tab; ids equal the field names. Listeners are set in
 * initWidget. Every id must exist in the layout with these types, or the constructor throws.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Held only so unbind can reach the fragment. Null means the bindings have already been cleared,
   * and unbind checks for that state first.
   */
  protected T target;

  /**
   * source is the object the Finder searches for each id. The quoted string in each lookup names
   * the field in the exception message when an id is missing or its view has another class.
   */
  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mismatched id. Any fields
    // assigned before that point stay set on the target.
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", LinearLayout.class);
    target.order = finder.findRequiredViewAsType(source, R.id.order, "field 'order'", LinearLayout.class);
    target.course = finder.findRequiredViewAsType(source, R.id.course, "field 'course'", LinearLayout.class);
    target.medal = finder.findRequiredViewAsType(source, R.id.medal, "field 'medal'", LinearLayout.class);
    // The container classes differ from row to row: these are RelativeLayout while the four above
    // are LinearLayout. Changing a container's class in the layout therefore means changing the
    // class named here as well, or the lookup throws.
    target.system_setup = finder.findRequiredViewAsType(source, R.id.system_setup, "field 'system_setup'", RelativeLayout.class);
    target.personal_center = finder.findRequiredViewAsType(source, R.id.personal_center, "field 'personal_center'", RelativeLayout.class);
    target.help = finder.findRequiredViewAsType(source, R.id.help, "field 'help'", RelativeLayout.class);
    target.recommend = finder.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", RelativeLayout.class);
    target.toUsers = finder.findRequiredViewAsType(source, R.id.toUsers, "field 'toUsers'", RelativeLayout.class);
    target.havePet = finder.findRequiredViewAsType(source, R.id.havePet, "field 'havePet'", RelativeLayout.class);
    target.noPet = finder.findRequiredViewAsType(source, R.id.noPet, "field 'noPet'", LinearLayout.class);
    target.toCat = finder.findRequiredViewAsType(source, R.id.toCat, "field 'toCat'", LinearLayout.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name2 = finder.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.level = finder.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.vipLv = finder.findRequiredViewAsType(source, R.id.vipLv, "field 'vipLv'", TextView.class);
    target.my_vip_lv = finder.findRequiredViewAsType(source, R.id.my_vip_lv, "field 'my_vip_lv'", TextView.class);
    target.integral = finder.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.integral2 = finder.findRequiredViewAsType(source, R.id.integral2, "field 'integral2'", TextView.class);
    target.note = finder.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.collect = finder.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
    target.error = finder.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.essence = finder.findRequiredViewAsType(source, R.id.essence, "field 'essence'", TextView.class);
    target.load = finder.findRequiredViewAsType(source, R.id.load, "field 'load'", RelativeLayout.class);
    target.loading = finder.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.load2 = finder.findRequiredViewAsType(source, R.id.load2, "field 'load2'", RelativeLayout.class);
    target.loading2 = finder.findRequiredViewAsType(source, R.id.loading2, "field 'loading2'", RelativeLayout.class);
    target.ivPet = finder.findRequiredViewAsType(source, R.id.ivPet, "field 'ivPet'", ImageView.class);
    target.iv_vip_xufei = finder.findRequiredViewAsType(source, R.id.iv_vip_xufei, "field 'iv_vip_xufei'", ImageView.class);
    // CardView is the androidx class, so the layout must declare that class for the typed lookup
    // to pass.
    target.userInfor = finder.findRequiredViewAsType(source, R.id.userInfor, "field 'userInfor'", CardView.class);
    target.userInfor5 = finder.findRequiredViewAsType(source, R.id.userInfor5, "field 'userInfor5'", CardView.class);
    // icon is typed as the external CircleImageView, so the layout must declare that view class or
    // a subclass of it.
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.ll_collect = finder.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.ll_note = finder.findRequiredViewAsType(source, R.id.ll_note, "field 'll_note'", LinearLayout.class);
    target.ll_wrong = finder.findRequiredViewAsType(source, R.id.ll_wrong, "field 'll_wrong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading the field into a local lets the null check and all the clearing work on one
    // reference. A repeated call throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the views, so the old view hierarchy
    // can be collected while the fragment object lives on.
    target.address = null;
    target.order = null;
    target.course = null;
    target.medal = null;
    target.system_setup = null;
    target.personal_center = null;
    target.help = null;
    target.recommend = null;
    target.toUsers = null;
    target.havePet = null;
    target.noPet = null;
    target.toCat = null;
    target.name = null;
    target.name2 = null;
    target.level = null;
    target.vipLv = null;
    target.my_vip_lv = null;
    target.integral = null;
    target.integral2 = null;
    target.note = null;
    target.collect = null;
    target.error = null;
    target.essence = null;
    target.load = null;
    target.loading = null;
    target.load2 = null;
    target.loading2 = null;
    target.ivPet = null;
    target.iv_vip_xufei = null;
    target.userInfor = null;
    target.userInfor5 = null;
    target.icon = null;
    target.ll_collect = null;
    target.ll_note = null;
    target.ll_wrong = null;

    // Cleared last, so a second unbind call reaches the null check above and throws.
    this.target = null;
  }
}
