/*
 * Shows a teacher's home page: a header with portrait, name, introduction and a follow toggle,
 * above tabbed pages from TeacherHomePageAdapter. initData reads the teacher id from the launching
 * Intent and sets up the pager with it. It then calls getNetData, which fetches the profile on an
 * IO thread and fills the header on the main thread. Taps on the follow button go through onClick
 * to getGZData, and isGZ records which request the next tap sends. The view fields are assigned
 * from outside by TeacherHomeActivity_ViewBinding.
 */
package com.example.aiinformation.ui.family_education;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.TeacherHomePageAdapter;
import com.example.aiinformation.aliyunplayer.bean.CareBean;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.TeacherHomeBean;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TeacherHomeActivity extends BaseActivity implements View.OnClickListener {
    TabLayout mTabLayout;
    ViewPager mViewPage;
    /**
     * Teacher id from the "id" extra, passed to the pager adapter and to both requests; it is null
     * if the extra is absent.
     */
    String id;

    TeacherHomePageAdapter adapter;

    RelativeLayout bar;
    //教师
    CircleImageView teacher_portrait;
    TextView teacher_name;
    TextView teacher_infor;
    //关注
    RelativeLayout mFollow;
    TextView tv_gz;

    /**
     * true means not followed, so the next tap sends type "1" to follow; false means followed, so
     * it sends "2" to unfollow. It starts true until getNetData reports care.
     */
    boolean isGZ = true;

    LinearLayout saber;

    RelativeLayout infor;

    /**
     * Holds the profile request from getNetData; onDestroy unsubscribes it so a late response does
     * not reach this activity's views.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public TabLayout getmTabLayout() {
        return mTabLayout;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_teacher_home;
    }

    public RelativeLayout getInfor() {
        return infor;
    }

    public RelativeLayout getBar() {
        return bar;
    }

    public LinearLayout getSaber() {
        return saber;
    }

    @Override
    protected void initData() {
        super.initData();
        //常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // id must be read before initViewPager and getNetData, since both pass it on.
        id = getIntent().getStringExtra("id");

        Log.e("168877", "initData: " + id);

        initViewPager();

        getNetData();
    }

    public void back() {

        finish();
    }

    private void initViewPager() {

        adapter = new TeacherHomePageAdapter(getSupportFragmentManager(), id);
        mViewPage.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPage);
        mTabLayout.setSelectedTabIndicator(0);

        mFollow.setOnClickListener(this);

    }

    public void getNetData() {
        mSubscriptions.add(RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getTeacherHomeData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TeacherHomeBean>() {
                    @Override
                    public void onNext(TeacherHomeBean bean) {
                        super.onNext(bean);
                        // A response with null data leaves the header and isGZ unchanged.
                        if (bean.getData() != null) {
                            Log.e("1234", "onNext: " + bean.getData().getProfile_picture());
                            Glide.with(TeacherHomeActivity.this).load(bean.getData().getProfile_picture()).into(teacher_portrait);
                            teacher_name.setText(bean.getData().getUser_name());
                            teacher_infor.setText(bean.getData().getIntroduce());

                            int care = bean.getData().getCare();

                            Log.e("168877", "onNext: " + care);

                            // care == 1 shows "已关注" (followed) and sets isGZ false so the next tap
                            // unfollows. Any other value, such as 0, shows "关注" (follow) and sets
                            // isGZ true.
                            if (care == 1) {
                                isGZ = false;
                                tv_gz.setText("已关注");
                            } else {
                                isGZ = true;
                                tv_gz.setText("关注");

                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("160799", "onError: " + e.toString());
                    }
                }));

    }

    /**
     * Sends type "1" to follow or "2" to unfollow. onClick disables mFollow before calling, and
     * both callbacks re-enable it, so taps cannot stack up requests.
     */
    public void getGZData(String type) {
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getGZ(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CareBean>() {
                    @Override
                    public void onNext(CareBean bean) {
                        super.onNext(bean);

                        mFollow.setEnabled(true);

                        // The label follows the type that was sent, not a field of the response; a
                        // type other than "1" or "2" changes nothing and only shows the message.
                        if (type.equals("1")) {
                            isGZ = false;
                            tv_gz.setText("已关注");

                        } else if (type.equals("2")) {
                            isGZ = true;
                            tv_gz.setText("关注");

                        }

                        Toast.makeText(TeacherHomeActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        Log.e("1655", "onError: " + e.toString());

                        mFollow.setEnabled(true);

                        // Only ResultException messages reach the user as a toast; other errors,
                        // such as network failures, are only logged.
                        if (e instanceof ResultException) {
                            Toast.makeText(TeacherHomeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to UMShareAPI as well as to the superclass.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before super.onDestroy so the profile callback cannot update views after
        // teardown.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.follow:
                Log.e("1655", "onError: " );

                // Stays disabled until a getGZData callback runs, so a second tap cannot send a
                // duplicate request.
                mFollow.setEnabled(false);


                if (isGZ) {
                    getGZData("1");
                } else {
                    getGZData("2");
                }
                break;
        }
    }
}
