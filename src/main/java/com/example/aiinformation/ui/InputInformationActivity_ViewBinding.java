/*
 * Connects InputInformationActivity's view fields to layout views by id and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a view of another class fails at
 * bind time rather than at first use.
 */
package com.example.aiinformation.ui;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class InputInformationActivity_ViewBinding<T extends InputInformationActivity> implements Unbinder {
    protected T target;

    public InputInformationActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // Field and id names differ here: tv_sex, tv_birthday, tv_grade and tv_address come from
        // et_ ids, and commmet from conmmet.
        target.tv_sex = finder.findRequiredViewAsType(source, R.id.et_sex, "field 'tv_sex'", TextView.class);
        target.tv_birthday = finder.findRequiredViewAsType(source, R.id.et_birthday, "field 'tv_birthday'", TextView.class);
        target.et_school = finder.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", EditText.class);
        target.tv_grade = finder.findRequiredViewAsType(source, R.id.et_grade, "field 'tv_grade'", TextView.class);
        target.tv_address = finder.findRequiredViewAsType(source, R.id.et_address, "field 'tv_address'", TextView.class);
        target.commmet = finder.findRequiredViewAsType(source, R.id.conmmet, "field 'commmet'", RelativeLayout.class);
        target.et_phone =finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once; after it this.target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_password = null;
        target.et_name = null;
        target.tv_sex = null;
        target.tv_birthday = null;
        target.et_school = null;
        target.tv_grade = null;
        target.tv_address = null;
        target.commmet = null;
        target.et_phone =null;

        this.target = null;
    }
}
