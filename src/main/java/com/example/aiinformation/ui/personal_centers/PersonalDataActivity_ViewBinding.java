/*
 * Connects the twenty-two views of the personal data screen to PersonalDataActivity's fields. The
 * constructor resolves each view by resource id and required type and writes it into the target.
 * unbind reverses this by nulling every field and then the stored target, so the fields hold views
 * only between construction and unbind.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class PersonalDataActivity_ViewBinding<T extends PersonalDataActivity> implements Unbinder {
  /**
   * Held only until unbind, where a null value marks a binding that has already been cleared.
   */
  protected T target;

  public PersonalDataActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails, with a message naming the field, if the layout lacks the id or the view
    // has another type. A layout change that drops or retypes a view therefore shows up at bind
    // time, not later as a null.
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gender = finder.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.birthday = finder.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.grade = finder.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.area = finder.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.school = finder.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.weixin = finder.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    target.face = finder.findRequiredViewAsType(source, R.id.face, "field 'face'", TextView.class);
    // The clickable rows are bound as RelativeLayout, so their layout elements must be
    // RelativeLayouts or subclasses of it.
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", RelativeLayout.class);
    target.safe = finder.findRequiredViewAsType(source, R.id.safe, "field 'safe'", RelativeLayout.class);
    target.logOut = finder.findRequiredViewAsType(source, R.id.logOut, "field 'logOut'", RelativeLayout.class);
    target.toChangeName = finder.findRequiredViewAsType(source, R.id.toChangeName, "field 'toChangeName'", RelativeLayout.class);
    target.toChangeGender = finder.findRequiredViewAsType(source, R.id.toChangeGender, "field 'toChangeGender'", RelativeLayout.class);
    target.toChangeBirthday = finder.findRequiredViewAsType(source, R.id.toChangeBirthday, "field 'toChangeBirthday'", RelativeLayout.class);
    target.toChangeGrade = finder.findRequiredViewAsType(source, R.id.toChangeGrade, "field 'toChangeGrade'", RelativeLayout.class);
    target.toChangeArea = finder.findRequiredViewAsType(source, R.id.toChangeArea, "field 'toChangeArea'", RelativeLayout.class);
    target.toChangeSchool = finder.findRequiredViewAsType(source, R.id.toChangeSchool, "field 'toChangeSchool'", RelativeLayout.class);
    target.toBindPhone = finder.findRequiredViewAsType(source, R.id.toBindPhone, "field 'toBindPhone'", RelativeLayout.class);
    target.to_weixin = finder.findRequiredViewAsType(source, R.id.to_weixin, "field 'to_weixin'", RelativeLayout.class);
    target.to_Face = finder.findRequiredViewAsType(source, R.id.to_Face, "field 'to_Face'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views while the activity object lives on; code that touches
    // them afterwards sees null.
    target.back = null;
    target.name = null;
    target.gender = null;
    target.birthday = null;
    target.grade = null;
    target.area = null;
    target.school = null;
    target.phone = null;
    target.weixin = null;
    target.face = null;
    target.password = null;
    target.safe = null;
    target.logOut = null;
    target.toChangeName = null;
    target.toChangeGender = null;
    target.toChangeBirthday = null;
    target.toChangeGrade = null;
    target.toChangeArea = null;
    target.toChangeSchool = null;
    target.toBindPhone = null;
    target.to_weixin = null;
    target.to_Face = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
