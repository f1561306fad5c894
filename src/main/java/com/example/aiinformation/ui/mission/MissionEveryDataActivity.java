/*
 * Shows a tabbed pager from MissionPagerAdapter under a transparent status bar, with the bar view
 * acting as a back button. initWidget runs initView first, then initViewPager. initViewPager links
 * mission_tab to mission_vp so the tabs follow the adapter's pages.
 */
package com.example.aiinformation.ui.mission;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MissionPagerAdapter;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;

public class MissionEveryDataActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout bar;
    TabLayout mission_tab;
    ViewPager mission_vp;
    MissionPagerAdapter missionPagerAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mission_every_data;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initView();
        initViewPager();

    }

    private void initViewPager() {
        //初始化viewPager
        missionPagerAdapter = new MissionPagerAdapter(getSupportFragmentManager());

        mission_vp.setAdapter(missionPagerAdapter);

        mission_tab.setupWithViewPager(mission_vp);
    }

    private void initView() {
        StatusBarUtil.transparencyBar(this);

        // Offsets bar from the top by App.getStatusBarHeight(this) + 8, so it sits below the now
        // transparent status bar; with a height of 24 that offset is 32.
        margin(bar, 0, App.getStatusBarHeight(this) + 8, 0, 0);

        bar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only bar is registered with this listener, so a tap on it finishes the activity.
        switch (v.getId()) {
            case R.id.bar:
                finish();
                break;
        }
    }
}
