/*
 * Lets ButterKnife bind a PersonalDataActivity: bind builds a PersonalDataActivity_ViewBinding,
 * which does the lookups and is returned for later unbinding.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalDataActivity_ViewBinder implements ViewBinder<PersonalDataActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalDataActivity target, Object source) {
    return new PersonalDataActivity_ViewBinding<>(target, finder, source);
  }
}
