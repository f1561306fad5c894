/*
 * Builds the teacher home page tabs from a fixed title array, so the page count is the array
 * length. Every page receives the same teacher id as its argument, whatever its position.
 */
package com.example.aiinformation.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.aiinformation.fragments.family_education.TeacherCourseFragment;

/**
 * 老师主页的页签。目前只有一页「课程」：该老师的课程列表，参数 "teacher_id" 为老师 id。
 */
public class TeacherHomePageAdapter extends FragmentPagerAdapter {

    String teacherId;
    /**
     * Adding a title adds a page, but getItem ignores position and would return another
     * TeacherCourseFragment for it.
     */
    String[] titles = {"课程"};

    public TeacherHomePageAdapter(@NonNull FragmentManager fm, String teacherId) {
        super(fm);
        this.teacherId = teacherId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new TeacherCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teacher_id", teacherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
