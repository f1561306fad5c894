/*
 * Drives a ViewPager from a list of title strings: getCount and getPageTitle read the list, and
 * getItem builds a fragment whose only argument is the page position. The adapter reads the
 * caller's list directly rather than a copy.
 */
package com.example.aiinformation.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.aiinformation.fragments.others.VipOrderFragment;

import java.util.List;

/**
 * 我的订单的页签：页数和标题来自 titles，每页是一个 VipOrderFragment，参数 "type" 为页签下标。
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    List<String> titles;

    public OrderPagerAdapter(@NonNull FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // VipOrderFragment 在 initWidget 里读 getArguments().getInt("type")，参数不能为空
        Fragment fragment = new VipOrderFragment();
        Bundle bundle = new Bundle();
        // The position is the type value, so tab 0 gives type 0 and tab 2 gives type 2; reordering
        // titles changes which orders each tab shows.
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
