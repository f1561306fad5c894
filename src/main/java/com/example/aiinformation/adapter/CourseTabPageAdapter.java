/*
 * Supplies one CourseTabFragment page for each category in the given list. The category name is
 * the tab title, and the page count equals the list size.
 */
package com.example.aiinformation.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.aiinformation.bean.CourseTabBean;
import com.example.aiinformation.fragments.family_education.CourseTabFragment;

import java.util.List;

public class CourseTabPageAdapter extends FragmentPagerAdapter {

    /**
     * Stored by reference, not copied. The page count, the titles and each fragment's id all read
     * this list.
     */
    List<CourseTabBean.DataBean> taitles;

    public CourseTabPageAdapter(FragmentManager fm, List<CourseTabBean.DataBean> taitles) {
        super(fm);
        this.taitles = taitles;
    }



    @Override
    public Fragment getItem(int position) {
        // Each fragment gets its page index as "pos" and the category's category_id as "id" in its
        // arguments. For example, position 2 gets the id of the third list entry.
        Fragment fragment = new CourseTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putInt("id", taitles.get(position).getCategory_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return taitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return taitles.get(position).getCategory_name();
    }

}
