/*
 * Reuses the whole paging, refresh and click flow of CourseTabFragment and replaces only the
 * request, so any change to that flow applies here too.
 */
package com.example.aiinformation.fragments.family_education;

import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.MyCourseTabBean;

import rx.Observable;

/**
 * 老师主页「课程」页（TeacherHomePageAdapter 创建，参数 "teacher_id"）：与课程分类页一样分页、下拉刷新、上拉加载，
 * 点击进入课程播放页，只是按老师 id 查课程（MyAPI.getCourseList 的 teacher_id）。
 */
public class TeacherCourseFragment extends CourseTabFragment {

    @Override
    protected Observable<MyCourseTabBean> getCourseList(int page) {
        // The category is sent empty, and teacher_id is read from the arguments again on every
        // page request.
        return RetrofitFactory.getInstance().create(MyAPI.class).getCourseList("", "", "" + page, getArguments().getString("teacher_id"));
    }
}
