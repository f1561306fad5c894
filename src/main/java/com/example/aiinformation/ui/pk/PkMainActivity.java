/*
 * Hosts NewPkFragment in R.id.pk_container. The fragment's arguments are a copy of the launch
 * extras with showBack set to true.
 */
package com.example.aiinformation.ui.pk;

import android.os.Bundle;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.fragments.new_main.NewPkFragment;

/**
 * PK 首页作为单独页面：托管 NewPkFragment。extras（allGrade_id、gradeId、subject_id、edition_id、
 * bookVerName、infor，均为 String）原样作为它的参数，另加 showBack 让它显示返回键。
 */
public class PkMainActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pk_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // On recreation the fragment manager restores the existing fragment, so one is added only
        // on a fresh start and no second copy stacks up.
        if (getSupportFragmentManager().findFragmentById(R.id.pk_container) == null) {
            // Copying keeps showBack out of the intent's own extras. With no extras, the fragment
            // still gets a bundle.
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            args.putBoolean("showBack", true);
            NewPkFragment fragment = new NewPkFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.pk_container, fragment).commit();
        }
    }
}
