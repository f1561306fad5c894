/*
 * Shows a course video's detail tab. It loads an introduction web page for the "id" argument and
 * fetches the video details. From those details it fills the teacher header and posts the playback
 * state as a PlayEvent on the default EventBus. It also stores the VIP flag and category through
 * ShareUtils. Fields set in onNext are shared with onClick, getGZData and toTeacher, so following
 * and opening the teacher page rely on a finished details response. While resumed, a local update
 * broadcast repeats the fetch. The stored "isvip" flag is reset to false when each fetch starts
 * and on destroy.
 */
package com.example.aiinformation.fragments.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.bean.CareBean;
import com.example.aiinformation.aliyunplayer.bean.VideoInforBean;
import com.example.aiinformation.aliyunplayer.event.PlayEvent;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.ui.family_education.TeacherHomeActivity;
import com.example.aiinformation.utils.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoInforFragment extends BaseFragment implements View.OnClickListener {


    String id;
    /**
     * Teacher id as text, used in follow requests. It is set only in onNext.
     */
    String mTeacherId;
    WebView webView;

    String mName;
    String mPortraitUrl;
    CircleImageView mTeacherPortrait;
    TextView mTezcherName;
    TextView tv_gz;
    TextView mFollowNumber;
    RelativeLayout mFollow;
    /**
     * Follower count as text from the server. It seeds followerCount, which then follows local
     * follow and unfollow results.
     */
    String number;


    boolean isVip = false;
    int followerCount;
    /**
     * true means not followed, so a click sends type "1". It stays true until a response says
     * otherwise.
     */
    boolean isGZ= true;

    /**
     * -1 until a details response supplies the collect value, which is then passed on in the
     * PlayEvent.
     */
    int isShouCang =-1;
    int cid;
    int userBuy;
    int userVip;
    String course_name;
    String course_id;
    int lessonId;
    String mVideoId;
    int type;
    String price,cover;

    String mDurationNow,lessonName,duration_all;




    int chapter_id;
    int look;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_video_infor;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Only the follow area uses this fragment as its click listener. The portrait's click is
        // wired in the view binding.
        mFollow.setOnClickListener(this);
        id = getArguments().getString("id");
        // A failure while loading the page is caught and logged, so the details request below
        // still runs.
        try {
            loadWebView(id);

        }catch (Exception e){
            Log.e("1655","initWidget: "+e.toString());
        }

        Log.e("165556","initWidget: "+id);
        getNetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the receiver is registered only while the fragment is resumed.
        registerLoginBroadcast();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterLoginBroadcast();
    }

    /**
     * Repeats the details fetch whenever the update action arrives. This re-posts the PlayEvent
     * and resets the follow views.
     */
    private class UpDataBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("77991133","onReceive: ");
            getNetData();
        }
    }

    private void registerLoginBroadcast(){
        IntentFilter loginBroadcast = new IntentFilter("com.jilingxiang.action.UPDATA");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver,loginBroadcast);
    }

    /**
     * A single instance is shared so that unregisterReceiver gets the exact object that was
     * registered.
     */
    private UpDataBroadcastReceiver mReceiver = new UpDataBroadcastReceiver();

    //解绑广播
    private void unRegisterLoginBroadcast(){
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
    }


    // 加载webView
    public void loadWebView(String id) {
        // The id is appended unencoded; for example, id 42 ends the URL with "?id=42".
        String url = "http://api.videocourse.example/v1/video_introduce?id="+id;
        Log.e("165556", "onNext_url: " + url);
        WebSettings webSettings = webView.getSettings();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode
                    (WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // webview初始化，且webView内容自适应屏幕
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }

    //获取网络数据
    public void getNetData() {


        Log.d("77991133", "onResponse: "+888888);
        // The VIP flag is reset before every request. Readers therefore see false until mIsVip
        // stores the new response's value.
        ShareUtils.putBoolean(getActivity(),"isvip",false);


        // The request runs on IO and is delivered on the main thread, so onNext may update views
        // directly.
        RetrofitFactory.getInstance().create(MyAPI.class).getVideoInforData(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<VideoInforBean>() {
            @Override
            public void onNext(VideoInforBean videoInforBean) {
                super.onNext(videoInforBean);



                //设置判断是否是VIP
                mIsVip(videoInforBean);


                // These fields are copied from the video, history, teacher and user sections so
                // the PlayEvent and later clicks can use them.
                cover = videoInforBean.getData().getVideo().getCover();
                //浏览量
                look= videoInforBean.getData().getVideo().getLook();


                Log.e("9977","onNext: "+videoInforBean.getData().getVideo().getLook());



                //课时名
                lessonName= videoInforBean.getData().getHistory().getLesson_name();
                //是否购买
                userBuy = videoInforBean.getData().getVideo().getUser_buy();
                type = videoInforBean.getData().getVideo().getType();
                price = videoInforBean.getData().getVideo().getPrice();
                //课程分类
                cid = videoInforBean.getData().getVideo().getCategory();
                //课程名
                course_name = videoInforBean.getData().getVideo().getCourse_name();
                //课程ID
                course_id = videoInforBean.getData().getVideo().getCourse_id();
                //lessonid
                lessonId = videoInforBean.getData().getHistory().getLesson_id();

                //videoid
                mVideoId = videoInforBean.getData().getHistory().getVideo_id();

                //第几节课
                chapter_id = videoInforBean.getData().getVideo().getChapter_id();

                //总时长
                duration_all = videoInforBean.getData().getVideo().getDuration_all();


                // Kept for toTeacher. It is 0 until the first response.
                teacher_id = videoInforBean.getData().getTeacher().getTeacher_id();
                //是否收藏
                isShouCang = videoInforBean.getData().getTeacher().getCollect();
                // 1 means already followed and 0 means not followed, as the branch at the end of
                // onNext reads it.
                isGuanZhu = videoInforBean.getData().getTeacher().getCare();
                //老师头像
                mPortraitUrl = videoInforBean.getData().getTeacher().getTeacher_cover();
                //老师名字
                mName = videoInforBean.getData().getTeacher().getTeacher_name();
                // 老师关注人数
                number = videoInforBean.getData().getTeacher().getNum();
                Log.e("165599","onNext:num "+number);
                userVip = videoInforBean.getData().getUser().getUser_vip();


                mDurationNow = videoInforBean.getData().getHistory().getDuration_now();
                Log.e("7777777","onNext: "+mDurationNow);

                //加载头像
                Glide.with(getActivity()).load(mPortraitUrl).into(mTeacherPortrait);
                mTezcherName.setText(mName);
                // Shows the raw server count text. Later follow changes rewrite this label from
                // followerCount instead.
                mFollowNumber.setText("已被" + number + "人关注");



                Log.e("77991133","onFirstFrameStart:ppp "+videoInforBean.getData().getUser().getUser_vip());

                // Bundles the playback position, video and lesson ids, purchase, price and VIP
                // state into one event. Numeric lesson and chapter ids are converted to strings.
                PlayEvent playEvent = new PlayEvent();
                playEvent.setmDurationNow(mDurationNow);
                playEvent.setmVideoId(mVideoId);
                playEvent.setLook(look);
                playEvent.setIsShouCang(isShouCang);
                playEvent.setLesson_id(lessonId+"");
                playEvent.setLessonName(lessonName);
                playEvent.setUserBuy(userBuy);
                playEvent.setType(type);
                playEvent.setPrice(price);
                playEvent.setCover(cover);
                playEvent.setUserVip(userVip);
                Log.e("1779","mIsVip11: "+userVip);
                playEvent.setCourse_name(course_name);
                playEvent.setCourse_id(course_id);
                playEvent.setDuration_all(duration_all);
                playEvent.setChapter_id(chapter_id+"");
                // Any subscriber registered on the default EventBus receives this event, on every
                // successful fetch including broadcast refreshes.
                EventBus.getDefault().post(playEvent);

                String s =String.valueOf(cid);
                // The category is saved as text under "cid"; for example, 7 is stored as "7".
                ShareUtils.putString(getActivity(),"cid",s);

                // The count must be a plain integer string; for example, "12" becomes 12, the base
                // for the +1 and -1 steps in getGZData.
                followerCount = Integer.parseInt(number);
                mTeacherId =  String.valueOf(videoInforBean.getData().getTeacher().getTeacher_id());
                // Values other than 1 or 0 leave isGZ and the follow views as they were.
                if(isGuanZhu==1){
                    isGZ = false;
                    tv_gz.setText("已关注");
                    add_care.setVisibility(View.GONE);
                }else if(isGuanZhu==0){
                    isGZ = true;
                    tv_gz.setText("关注");
                    add_care.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("1655",ShareUtils.getString(App.getContext(),"token","-1")+"::onError213888: "+e.toString());
               // The missing-course case is found by searching the exception's string form for
               // that message text. When it matches, a toast is shown and the host activity
               // closes.
               if(e.toString().contains("课程不存在")){
                   Toast.makeText(getActivity(),"课程不存在",Toast.LENGTH_LONG).show();
                   getActivity().finish();
               }
            }
        });
    }
    //设置是否VIP


    public void mIsVip(VideoInforBean videoInforBean) {
        //设置是否是vip
        int user_vip = videoInforBean.getData().getUser().getUser_vip();

        Log.e("1779","mIsVip: "+videoInforBean.getData().getUser().getUser_vip());
        // Only user_vip 1 counts as VIP. Any other value, 0 included, is non-VIP.
        if(user_vip==1){
            //vip
            isVip = true;

        }else {
            //非VIP
            isVip = false;
        }
        // Saved under "isvip". getNetData and onDestroy reset it to false.
        ShareUtils.putBoolean(getActivity(),"isvip",isVip);
    }

    //获取关注或取关数据
    public void getGZData(final String type){
        // Type "1" follows and "2" unfollows the teacher in mTeacherId. The label, icon and
        // counter change only after the server replies.
        Log.e("19955","getGZData:1155 "+mTeacherId+"type"+type);
        RetrofitFactory.getInstance().create(MyAPI.class).getGZ(mTeacherId,type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CareBean>() {
            @Override
            public void onNext(CareBean careBean) {
                super.onNext(careBean);
                // Turns the follow area back on once any reply arrives.
                mFollow.setEnabled(true);
                Log.e("19955","onError: "+careBean.getMsg());

                // After a follow, the counter rises by one; for example, 12 becomes 13 and the
                // plus icon is hidden.
                if(type.equals("1")){
                    //未关注
                    Log.e("1655","getGZData:11 "+mTeacherId);
                    isGZ  = false;
                    tv_gz.setText("已关注");
                    add_care.setVisibility(View.GONE);
                    followerCount++;
                    mFollowNumber.setText("已被" + followerCount + "人关注");

                }else if(type.equals("2")){
                    Log.e("1655","getGZData:22 "+mTeacherId);
                    isGZ  = true;
                    followerCount--;
                    tv_gz.setText("关注");
                    add_care.setVisibility(View.VISIBLE);
                    // Clamping keeps the shown count at zero or above; for example, unfollowing at
                    // 0 shows 0 rather than -1.
                    if (followerCount < 0){
                        followerCount = 0;
                    }
                    mFollowNumber.setText("已被" + followerCount + "人关注");
                }
                // The toast shows the server's message for either type.
                Toast.makeText(getActivity(),careBean.getMsg(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("19955","onError: "+e.toString());
                // Only ResultException messages are shown to the user. Other failures are just
                // logged.
                if(e instanceof ResultException){
                    Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Plus icon, visible only while the teacher is not followed.
     */
    ImageView add_care;
    /**
     * -1 until a response arrives. onNext reacts only to 1 or 0.
     */
    int isGuanZhu=-1;
    int teacher_id;

    @Override
    public void onClick(View view){
        // isGZ picks the request type. It flips only when a reply arrives, not on the click
        // itself.
        if (view.getId() == R.id.follow) {

            if(isGZ){
                getGZData("1");

            }else {
                getGZData("2");
            }
        }
    }


    //跳转老师页面
    public void toTeacher() {
        // teacher_id comes from the last details response; before one arrives it is 0, giving "0".
        String teacherId =String.valueOf(teacher_id);
        Intent intent = new Intent(getActivity(), TeacherHomeActivity.class);
        intent.putExtra("id", teacherId);
        getActivity().startActivity(intent);
        // The host activity finishes after starting the teacher page, so going back from there
        // does not return to this video.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored VIP flag when the fragment is destroyed.
        ShareUtils.putBoolean(getActivity(),"isvip",false);
    }
}
