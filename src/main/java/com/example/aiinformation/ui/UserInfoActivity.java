/*
 * Supplies only the activity_user_info layout id to BaseActivity through getContentLayoutId and
 * adds no behaviour of its own.
 */
package com.example.aiinformation.ui;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

public class UserInfoActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_info;
    }
}
