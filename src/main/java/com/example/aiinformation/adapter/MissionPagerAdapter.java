/*
 * Supplies the two tabs of the mission screen, daily tasks and growth tasks, to a ViewPager. Each
 * tab gets a new fragment that carries an "id" argument. The titles list fixes both the page count
 * and the tab labels. So getItem has to handle every index below the size of that list.
 */
package com.example.aiinformation.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.aiinformation.fragments.others.MissionFragment;
import com.example.aiinformation.fragments.others.MissionFragment2;

import java.util.ArrayList;
import java.util.List;

/**   每日任务 与 成长任务 的ViewPager适配器
 */
public class MissionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled in the constructor with two titles, which makes getCount 2. Page labels are read from
     * this list by position.
     */
    List<String> taitles = new ArrayList<>();

    public MissionPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        taitles=taitles;
        taitles.add("每日任务");
        taitles.add("成长任务");
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // 根据pagerposition 去初始化 对用的页签的正文内容
        Fragment fragment = null;
        // Position 0 creates MissionFragment with id 1, and position 1 creates MissionFragment2
        // with id 2. FragmentPagerAdapter asks only for positions below getCount, so a new title
        // here would also need a new case.
        switch (position){
            case 0:
                fragment=new MissionFragment();
                Bundle bundle=new Bundle();
                bundle.putInt("id",1);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment=new MissionFragment2();
                bundle=new Bundle();
                bundle.putInt("id",2);
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // 保持和taitles 的个数一样
        return taitles.size();
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // 动态获取
        return taitles.get(position);
    }
}
