/*
 * Two pieces of state are shared across callbacks: the course id, read once in initWidget and
 * handed to both tab fragments, and the payOk flag, set by an event and consumed on resume.
 * EventBus registration in initWidget is paired with unregistration in onDestroy, so the two
 * @Subscribe methods fire only while the activity exists. onPlayEvent alone drives playback; until
 * that event arrives, nothing is loaded into the VideoView.
 */
package com.example.aiinformation.aliyunplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.event.OrderPayOkEvent;
import com.example.aiinformation.aliyunplayer.event.PlayEvent;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.fragments.video.VideoCurriculumFragment;
import com.example.aiinformation.fragments.video.VideoInforFragment;
import com.example.aiinformation.ui.VerifyOrderActivity;
import com.example.aiinformation.utils.HttpHelper;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程播放页。extra "id"（课程 id，有的入口放 String，有的放 getter 的原类型，所以按对象取再转字符串）。
 * 上面是播放器（平台的 VideoView），下面两个标签：简介 VideoInforFragment、目录 VideoCurriculumFragment（参数 "id"）。
 * VideoInforFragment 取到课程详情后发 PlayEvent：已购（user_buy 为 1）就从上次看到的位置播放上次的课时，
 * 否则显示价格和购买条，点它进入 VerifyOrderActivity 买这门课。
 * 付款成功（OrderPayOkEvent）后回到本页时发本地广播 com.jilingxiang.action.UPDATA，两个标签重新取数据。
 */
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Receivers must filter on exactly this string; it is public, so other classes can refer to
     * the constant instead of copying the text.
     */
    public static final String ACTION_UPDATA = "com.jilingxiang.action.UPDATA";

    ImageView back;
    VideoView videoView;
    ImageView ivCover;
    TextView tvTitle;
    RelativeLayout buy;
    TextView tvBuy;
    TabLayout tab;
    ViewPager vp;

    String id;
    PlayEvent playEvent;
    /**
     * Set to true by onOrderPayOk and cleared in onPostResume, so each payment triggers one
     * refresh broadcast.
     */
    boolean payOk = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Registration happens before initViewPager creates any fragment, so a PlayEvent posted by
        // the info tab finds this subscriber.
        EventBus.getDefault().register(this);
        back = findViewById(R.id.back);
        videoView = findViewById(R.id.video_view);
        ivCover = findViewById(R.id.iv_cover);
        tvTitle = findViewById(R.id.tv_title);
        buy = findViewById(R.id.buy);
        tvBuy = findViewById(R.id.tv_buy);
        tab = findViewById(R.id.tab);
        vp = findViewById(R.id.vp);
        back.setOnClickListener(this);
        buy.setOnClickListener(this);
        videoView.setMediaController(new MediaController(this));

        // Read before initViewPager, because getItem copies id into each fragment's arguments.
        id = String.valueOf(getIntent().getExtras().get("id"));
        initViewPager();
    }

    private void initViewPager() {
        final String[] titles = {"简介", "目录"};
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the info tab and every other position is the catalog; both receive
                // the same course id under "id".
                Fragment fragment = position == 0 ? new VideoInforFragment() : new VideoCurriculumFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tab.setupWithViewPager(vp);
    }

    /**
     * 课程详情（VideoInforFragment 发出）：决定播放还是购买
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent event) {
        playEvent = event;
        // For course "A" and lesson "B" the title is "A B"; an empty or null lesson name leaves
        // just "A".
        tvTitle.setText(event.getCourse_name() + (TextUtils.isEmpty(event.getLessonName()) ? "" : " " + event.getLessonName()));
        Glide.with(this).load(event.getCover()).into(ivCover);
        // Only the value 1 counts as bought; any other value shows the purchase bar.
        if (event.getUserBuy() == 1) {
            buy.setVisibility(View.GONE);
            play(event.getmVideoId(), event.getmDurationNow());
        } else {
            // Stopping first means an earlier lesson does not keep playing behind the cover when a
            // later event says the course is not bought.
            videoView.stopPlayback();
            ivCover.setVisibility(View.VISIBLE);
            buy.setVisibility(View.VISIBLE);
            tvBuy.setText("￥" + event.getPrice() + " 购买课程");
        }
    }

    /**
     * 从 durationNow 秒处播放 vid
     */
    private void play(String vid, String durationNow) {
        // Without a video id nothing is loaded, and the cover stays visible.
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        ivCover.setVisibility(View.GONE);
        videoView.setVideoURI(videoUri(vid));
        if (!TextUtils.isEmpty(durationNow)) {
            // durationNow is in seconds and may be fractional, so "12.5" becomes seekTo(12500); a
            // non-numeric value makes parseDouble throw.
            videoView.seekTo((int) (Double.parseDouble(durationNow) * 1000));
        }
        videoView.start();
    }

    /**
     * 视频 id 对应的播放地址（接口主机的 video/<vid>.mp4；设置了 aiinformation.server 时用那台服务器）
     */
    public static Uri videoUri(String vid) {
        String base = System.getProperty(HttpHelper.SERVER_PROPERTY, RetrofitFactory.BASE_URL);
        // A slash is added only when missing, so a base with or without a trailing slash and vid
        // "42" both give base/video/42.mp4.
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return Uri.parse(base + "video/" + vid + ".mp4");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayOk(OrderPayOkEvent event) {
        payOk = true;
    }

    /**
     * 两个标签在各自 onResume 里注册广播，所以等它们恢复之后再发
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (payOk) {
            // Cleared before sending, so a later resume without a new payment does not broadcast
            // again.
            payOk = false;
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_UPDATA));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy:
                startActivity(new Intent(this, VerifyOrderActivity.class));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        // Matches the registration in initWidget, so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
