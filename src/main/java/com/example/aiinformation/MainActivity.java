/*
 * Runs the main screen, where a bottom navigation bar drives NavHelper to swap five tab fragments
 * into the lay_container view. initWidget sets the status bar and the tabs, then registers for
 * EventBus events. These events can switch tabs or close the activity. It also checks the server
 * for a newer version code and requests task setup, storing the "isEnterTask" preference once that
 * request succeeds. Opening the grow-up tab repeats the task request while that preference is
 * still false. The back key uses a two-press exit that ends the app's tasks, and the registration
 * made in initWidget is undone in onDestroy.
 */
package com.example.aiinformation;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.InitTaskBean;
import com.example.aiinformation.bean.UpDataBean;
import com.example.aiinformation.event.EducationEvent;
import com.example.aiinformation.event.LogoutEvent;
import com.example.aiinformation.event.ToUserInforEvent;
import com.example.aiinformation.fragments.main.MyFragment;
import com.example.aiinformation.fragments.new_main.NewAiFragment;
import com.example.aiinformation.fragments.new_main.NewEducationFragment;
import com.example.aiinformation.fragments.new_main.NewPkFragment;
import com.example.aiinformation.fragments.others.MyTaskFragment;
import com.example.aiinformation.utils.NavHelper;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.VIPDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ycbjie.ycupdatelib.UpdateFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements
        BottomNavigationView.OnNavigationItemSelectedListener, NavHelper.OnTabChangedListener<Integer> {

    BottomNavigationView mNavigation;
    RelativeLayout lay_container;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast.
     */
    private long exitTime = 0;//退出程序时间

    /**
     * Captured in initNav and reused by the event handlers to trigger tab actions.
     */
    Menu menu;

    /**
     * Taken from the launching intent's extra, which defaults to false when the extra is missing.
     */
    boolean isAbilityTestCompleteActivity = false;

    private String apkName;

    /**
     * Installed version code, filled in before upData runs so that the update response compares
     * against it.
     */
    int code;

    /**
     * Looks up this app's own package and returns its versionCode. A failed lookup returns 0, so
     * any positive server version would then count as newer.
     */
    private int getVersionCode() {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void initWidget() {
        // The nav tabs and the menu field are set before EventBus registration, so event handlers
        // that touch them do not run before they exist.
        super.initWidget();
        statusBar();
        initNav();
        EventBus.getDefault().register(this);

        //获取版本更新
        code = getVersionCode();
        Log.e("777111", "initWidget: " + code);
        upData();
        // 判断是否为能力测试完成页面过来的
        Intent intent = getIntent();
        isAbilityTestCompleteActivity = intent.getBooleanExtra("isAbilityTestCompleteActivity", false);
        // A null tint list makes the bar draw each icon with its own colors instead of one shared
        // tint.
        mNavigation.setItemIconTintList(null);
        if (isAbilityTestCompleteActivity) {
            VIPDialog vipDialog = new VIPDialog(this);
            vipDialog.show();
        }

        // Task setup is requested on every start, with the network call on the io scheduler and
        // the result delivered on the main thread. Success sets "isEnterTask", which stops
        // onTabChanged from sending the same request again.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .toTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<InitTaskBean>() {
                    @Override
                    public void onNext(InitTaskBean initTaskBean) {
                        super.onNext(initTaskBean);
                        ShareUtils.putBoolean(MainActivity.this, "isEnterTask", true);
                    }
                });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 已开着的主界面：能力测试完成页面过来的同样弹出开通会员
        if (intent.getBooleanExtra("isAbilityTestCompleteActivity", false)) {
            VIPDialog vipDialog = new VIPDialog(this);
            vipDialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("777111", "onStop: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("777111", "onRestart: ");

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("777111", "initWidget:onResume ");
    }

    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设置为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    /**
     * Maps menu item ids to tabs. It is built in initNav and must exist before any navigation
     * selection arrives.
     */
    private NavHelper<Integer> mNavHelper;

    public void initNav() {
        mNavHelper = new NavHelper<>(this, R.id.lay_container, getSupportFragmentManager(), this);
        // Each tab pairs a fragment class with a string resource held as its extra. onTabChanged
        // recognises the grow-up tab by that extra, not by the menu id.
        mNavHelper.add(R.id.action_home, new NavHelper.Tab<>(NewAiFragment.class, R.string.action_ai))
                .add(R.id.action_knowledge, new NavHelper.Tab<>(NewEducationFragment.class, R.string.action_education))
                .add(R.id.action_task, new NavHelper.Tab(MyTaskFragment.class, R.string.action_grow_up))
                .add(R.id.action_explore, new NavHelper.Tab<>(NewPkFragment.class, R.string.action_explore))
                .add(R.id.action_shorthand, new NavHelper.Tab(MyFragment.class, R.string.action_my));
        mNavigation.setOnNavigationItemSelectedListener(this);

        menu = mNavigation.getMenu();
        menu.performIdentifierAction(R.id.action_home, 0);
        // Manually display home.
        MenuItem item = mNavigation.getMenu().getItem(0);
        item.setChecked(true);
        menu.performIdentifierAction(R.id.action_home, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toEducation(EducationEvent event) {
        MenuItem item = mNavigation.getMenu().getItem(1);
        item.setChecked(true);
        menu.performIdentifierAction(R.id.action_knowledge, 0);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return mNavHelper.performClickMenu(item.getItemId());
    }

    @Override
    public void onTabChanged(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        // Only the grow-up tab is handled, and only while "isEnterTask" is false; the preference
        // is set once a request succeeds.
        if (newTab.extra == R.string.action_grow_up) {
            if (!ShareUtils.getBoolean(this, "isEnterTask", false)) {
                // 此处应该还要加一个条件：用户没有进入过任务中心的时候生成任务连
                RetrofitFactory.getInstance().create(MyAPI.class)
                        .toTask()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<InitTaskBean>() {
                            @Override
                            public void onNext(InitTaskBean initTaskBean) {
                                super.onNext(initTaskBean);
                                ShareUtils.putBoolean(MainActivity.this, "isEnterTask", true);
                            }
                        });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUserInfor(ToUserInforEvent event) {
        //获取个人中心的event，根据数字改变不同的界面      这样判断是否需要跳转以后再进行进行一个延迟的跳转
        Log.e("999111", "toUserInfor: 个人中心");
        // Passed as the flags argument of performIdentifierAction below.
        final int personalCenter = 2;
        // Checks menu item at index 2 immediately, while the explore action itself runs from a new
        // thread after a 500 ms pause. An interrupt during the sleep skips that action.
        MenuItem item = mNavigation.getMenu().getItem(2);
        item.setChecked(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    menu.performIdentifierAction(R.id.action_explore, personalCenter);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 退出登录的时候回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLogout(LogoutEvent event) {
        // Closes only this activity when a logout event arrives.
        finish();
    }


    /**
     * 版本的更新
     */
    public void upData() {
        // Asks the server for version data with argument 1. ver_code is parsed to an int and
        // compared with the installed code. For example, a server value of "12" with an installed
        // 10 shows the update fragment; "10" or lower does nothing. Errors are only logged.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .updata(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("777111", "onNext: " + e.toString());
                    }

                    @Override
                    public void onNext(UpDataBean upDataBean) {
                        Log.e("777999", "onNext012: " + upDataBean.getData().getVer_code());
                        int verCode = Integer.parseInt(upDataBean.getData().getVer_code());
                        if (verCode > code) {
                            String content = upDataBean.getData().getContent();
                            String url = upDataBean.getData().getDownload_url();
                            boolean isAutoInstall = false;
                            // Math.random() is below 1, so multiplying by 101 and truncating gives
                            // an integer from 0 to 100 inclusive.
                            int randomSuffix = (int) (Math.random() * 101);
                            upDataBean.getData().getForced_update();

                            Log.e("888111", "onNextsssaaa:: " + 0);

                            // The file name joins ver_no, ver_id and the random suffix. For
                            // example, ver_no "1.2", ver_id 5 and suffix 37 give "apk1.2537".
                            apkName = "apk" + upDataBean.getData().getVer_no() + upDataBean.getData().getVer_id() + randomSuffix;
                            Log.e("888111", "onNextsssaaa:: " + apkName);
                            // Auto-install is off, so the update fragment receives false along
                            // with the download url, the name and the release notes.
                            UpdateFragment.showFragment(MainActivity.this,
                                    isAutoInstall, url, apkName, content, "com.example.aiinformation");

                        }
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent to exit() and super is skipped, so the default back handling in this method
        // never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // With exitTime 0, the first press always shows the toast and records the time. A second
        // press 1500 ms later is not over 2000, so the app exits. A press 2500 ms later shows the
        // toast again and resets the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {

            exitAPP();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initWidget so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        Log.e("777111", "initWidget:onDestroy ");
    }

    private void exitAPP() {
        // Finishes and removes every task that getAppTasks reports for this app, closing all its
        // activities rather than only this one.
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
        for (ActivityManager.AppTask appTask : appTaskList) {
            appTask.finishAndRemoveTask();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }
}
