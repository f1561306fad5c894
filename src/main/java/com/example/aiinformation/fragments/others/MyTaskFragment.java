/*
 * Builds the task screen. Once the base class hands over the inflated view, initWidget restyles
 * the status bar, attaches a pager of child fragments to its tab strip and requests the task
 * summary from the server. The request runs on an IO thread and its result arrives on the main
 * thread. There the briefing count is written into the number text, and each briefing entry
 * becomes a NewTaskView added to a flipper that cycles every two seconds. initWidget reads
 * mission_vp and mission_tab, and the callback reads number, so these fields must already be bound
 * when initWidget runs.
 */
package com.example.aiinformation.fragments.others;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MissionPagerAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.NewTaskBean;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.NewTaskView;
import com.google.android.material.tabs.TabLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 任务页
 */
public class MyTaskFragment extends BaseFragment implements View.OnClickListener {

    TabLayout mission_tab;
    ViewPager mission_vp;
    RelativeLayout container;
    MissionPagerAdapter missionPagerAdapter;
    View rootView;
    TextView number;
    ViewFlipper view_flipper;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Kept so the network callback, which runs later, can look up the flipper inside this
        // view.
        rootView = view;
        statusBar();
        initView();
        initViewPager();
        // Returns at once; the text and flipper are filled only when onNext runs on the main
        // thread.
        getData();
    }

    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getNewTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NewTaskBean>() {
                    @Override
                    public void onNext(NewTaskBean newTaskBean) {
                        super.onNext(newTaskBean);
                        // Prefixing an empty string turns the briefing value into a string, so
                        // setText never takes a number as a resource id.
                        number.setText("" + newTaskBean.getData().getBriefing());
                        initViewFlipper(rootView, newTaskBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are only logged under the tag task11, and the text and flipper
                        // stay as they were.
                        Log.e("task11", "onError: " + e.toString());
                    }
                });
    }

    /**
     * Adds one NewTaskView per briefing entry, in list order; with an empty list no child is added
     * and the flipper has nothing to show.
     */
    private void initViewFlipper(View view, NewTaskBean newTaskBean) {
        view_flipper = view.findViewById(R.id.view_flipper);
        for (int i = 0; i < newTaskBean.getData().getBriefingList().size(); i++) {
            NewTaskView newTaskView = new NewTaskView(getActivity(), newTaskBean.getData().getBriefingList().get(i));
            //添加到ViewFlipper
            view_flipper.addView(newTaskView);
        }
        //设置View切换时间
        view_flipper.setFlipInterval(2000);
        // With the 2000 ms interval the next child shows every two seconds, and after the last
        // child the flipper returns to the first.
        view_flipper.startFlipping();
    }


    public void statusBar() {
        StatusBarUtil.transparencyBar(getActivity());
        StatusBarUtil.statusBarLightMode(getActivity());
        // setStatusBarColor exists only from Lollipop on, so older devices keep whatever the two
        // StatusBarUtil calls set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
            // required for the colour set on the next line to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    private void initView() {
    }

    private void initViewPager() {
        missionPagerAdapter = new MissionPagerAdapter(getChildFragmentManager());
        mission_vp.setAdapter(missionPagerAdapter);
        // setupWithViewPager builds one tab per adapter page from the adapter's page titles, so
        // the adapter must be set before this call.
        mission_tab.setupWithViewPager(mission_vp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
