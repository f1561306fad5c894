/*
 * Shows course categories as tabs over a ViewPager and opens on the category named in the
 * launching intent. initWidget sets up the status bar and back button and starts the course-data
 * request. When the response arrives on the main thread, initViewPager builds the pages from the
 * returned categories, links the TabLayout, and selects the matching tab. From then on the title
 * follows whichever tab the user selects. The request is held in a CompositeSubscription, which
 * onDestroy unsubscribes, so no response callback runs after the activity is destroyed.
 */
package com.example.aiinformation.ui.family_education;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.CourseTabPageAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.CourseTabBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FamilyCourseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced wholesale by the response list, not appended to, so each response defines the full
     * set of pages.
     */
    List<CourseTabBean.DataBean> tabs = new ArrayList<>();


    CourseTabPageAdapter courseTabPageAdapter;
    @BindView(R.id.bar)
    CardView bar;
    @BindView(R.id.course_tab)
    TabLayout course_tab;
    @BindView(R.id.course_vp)
    ViewPager course_vp;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Index of the tab to preselect. It is only written in initViewPager and defaults to 0.
     */
    int selectPos;
    /**
     * Empty until initData reads the intent extra. If the extra is absent, getStringExtra returns
     * null, String.equals(null) is false, and no tab matches.
     */
    String courseName = "";
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_family_course;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
        // Pushes the top bar down by the status bar height so it is not drawn under the
        // translucent status bar.
        margin(bar, 0, App.getStatusBarHeight(this), 0, 0);
        getCourseData();
    }

    @Override
    protected void initData() {
        super.initData();
        courseName = getIntent().getStringExtra("name");
        title.setText(courseName);
    }

    public void getCourseData() {
        // The call runs on an IO thread and is observed on the main thread, so onNext can touch
        // views directly.
        mSubscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class)
                .getCourseData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CourseTabBean>() {
                    @Override
                    public void onNext(CourseTabBean body) {
                        super.onNext(body);
                        Log.e("1777", "ok ");
                        tabs = body.getData();
                        // Pages are built only after the data arrives. On error, the ViewPager
                        // keeps no adapter and the tabs stay empty.
                        initViewPager();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1777", "onError: " + e.toString());
                    }
                }));
    }

    private void initViewPager() {
        courseTabPageAdapter = new CourseTabPageAdapter(getSupportFragmentManager(), tabs);
        course_vp.setAdapter(courseTabPageAdapter);
        // setupWithViewPager creates one tab per adapter page, so the tab count equals the number
        // of categories returned.
        course_tab.setupWithViewPager(course_vp);

        // If several tabs match courseName, the last one wins. If none match, selectPos stays at
        // its default of 0. With no categories there is no tab to select.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getCategory_name().equals(courseName)) {
                selectPos = i;
            }
        }
        // The guard skips selection when there are no tabs, where getTabAt would give null.
        // Selection happens before the listener below is added, so this first selection leaves the
        // title as courseName instead of the tab text.
        if (selectPos < course_tab.getTabCount()) course_tab.getTabAt(selectPos).select();
        course_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Once the user changes tab, the title shows that category's tab text.
                title.setText(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back view registers this listener, so every click here closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late response from touching views that are
        // being torn down.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
