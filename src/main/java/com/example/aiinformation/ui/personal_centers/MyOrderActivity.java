/*
 * Shows the user's orders in a ViewPager linked to a TabLayout, with a single page titled "VIP".
 * The adapter receives the fragment manager and the title list. Any click the activity handles
 * closes it.
 */
package com.example.aiinformation.ui.personal_centers;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.OrderPagerAdapter;
import com.example.aiinformation.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {
    TabLayout orderTab;
    ViewPager orderViewPage;
    ImageView back;
    OrderPagerAdapter orderPagerAdapter;
    List<String> titles = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        initViewPager();
        back.setOnClickListener(this);
    }

    private void initViewPager() {
        // titles is a field and gets one entry per call, so initViewPager is expected to run once.
        titles.add("VIP");
        orderTab.setSelectedTabIndicator(0);
        orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), titles);
        orderViewPage.setAdapter(orderPagerAdapter);
        orderTab.setupWithViewPager(orderViewPage);
    }


    @Override
    public void onClick(View view) {
        // Only the back view has this listener, so the view is not checked before finishing.
        finish();
    }
}
