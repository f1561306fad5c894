/*
 * Presents one knowledge point and starts either random matching or a friend invite. The setters
 * store the point's ids and texts and update the views once they exist; onStart re-applies them on
 * every show. Matching is a chain: fetch the user's profile, build PkNeedData, bind MyPkService,
 * give it the data and this dialog as the rival callback, then on a match post to the main thread,
 * store ids in ShareUtils and start PkPraticeActivity. isMatching gates each step so results that
 * arrive after a close are dropped, and onStop unbinds through stopMatch.
 */
package com.example.aiinformation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.PkNeedData;
import com.example.aiinformation.bean.PkRivalDataBean;
import com.example.aiinformation.event.FenXiangEvent;
import com.example.aiinformation.myservice.MyPkService;
import com.example.aiinformation.ui.pk.PkPraticeActivity;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.WxShareUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 知识点 PK 卡片（图标、名称、简介），两种玩法：
 * 匹配对手：绑定 MyPkService 排队，匹配成功后打开 PkPraticeActivity（mKnowledgeId、groupname）；
 * 邀请好友：新建房间名存入 groupname，微信分享 H5 PK 页，再发 FenXiangEvent
 * （SelectPkInforActivity 回到前台时据此打开 H5 PK 页）。
 */
public class SelectPkInforDialog extends Dialog implements View.OnClickListener, ServiceConnection, MyPkService.OnFindPkRival {

    Activity context;

    /**
     * The knowledge point id. It goes to PkPraticeActivity as a String extra and into the invite
     * link.
     */
    int mKnowledgeId;
    String grade_id;
    String h5;
    String title;
    String infor;
    String gradeId_p;
    String icon;
    String subject_id;
    String edition_id;
    String tag;
    //用户段位
    String score;

    RelativeLayout close;
    ImageView iv_icon;
    TextView tv_title, tv_infor, invite_friend, match_pk;

    /**
     * Set only while the service is connected; stopMatch and onServiceDisconnected clear it.
     */
    MyPkService pkService;
    /**
     * Holds the result of bindService and guards unbindService so it runs at most once per
     * binding.
     */
    boolean isBind = false;
    //正在匹配（避免重复点击）
    boolean isMatching = false;
    /**
     * Built after the profile request succeeds and handed to the service in onServiceConnected, so
     * it exists before binding starts.
     */
    PkNeedData needData;

    /**
     * Main-thread handler used to move the rival callback onto the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public SelectPkInforDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public void setmKnowledgeId(int mKnowledgeId) {
        this.mKnowledgeId = mKnowledgeId;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    /**
     * Before onCreate the views are still null, so only the field is stored and onStart applies it
     * later. setInfor and setIcon follow the same rule.
     */
    public void setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setInfor(String infor) {
        this.infor = infor;
        if (tv_infor != null) {
            tv_infor.setText(infor);
        }
    }

    public void setGradeId_p(String gradeId_p) {
        this.gradeId_p = gradeId_p;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        if (iv_icon != null) {
            ImageUtil.loadRadiusImage(icon, 6, iv_icon);
        }
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setEdition_id(String edition_id) {
        this.edition_id = edition_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pk_infor);
        //点击外部不关闭
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is 85% of the display width, so a 1080px screen gives 918px.
        params.width = (int) (display.getWidth() * 0.85);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        initView();
    }

    public void initView() {
        close = findViewById(R.id.close);
        iv_icon = findViewById(R.id.iv_icon);
        tv_title = findViewById(R.id.tv_title);
        tv_infor = findViewById(R.id.tv_infor);
        invite_friend = findViewById(R.id.invite_friend);
        match_pk = findViewById(R.id.match_pk);
        close.setOnClickListener(this);
        invite_friend.setOnClickListener(this);
        match_pk.setOnClickListener(this);
    }

    /**
     * 同一个对话框会换知识点再次打开，所以每次显示都按当前数据刷新
     */
    @Override
    protected void onStart() {
        super.onStart();
        tv_title.setText(title);
        tv_infor.setText(infor);
        ImageUtil.loadRadiusImage(icon, 6, iv_icon);
        // Resets the match state so a dialog reopened after a cancel or a match starts idle.
        isMatching = false;
        match_pk.setText("匹配对手");
    }

    /**
     * 关闭时（含匹配成功后）停止匹配
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopMatch();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.match_pk:
                startMatch();
                break;
            case R.id.invite_friend:
                inviteFriend();
                break;
        }
    }

    /**
     * 先取自己的昵称和头像，再绑定 MyPkService 排队
     */
    private void startMatch() {
        // Repeat taps while a match is pending are ignored.
        if (isMatching) {
            return;
        }
        isMatching = true;
        match_pk.setText("匹配中...");
        RetrofitFactory.getInstance().create(MyAPI.class).myUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyUserDataBean>() {
                    @Override
                    public void onNext(MyUserDataBean myUserDataBean) {
                        super.onNext(myUserDataBean);
                        // The dialog may have closed while the profile request was running. In
                        // that case stopMatch has already cleared isMatching, so nothing is bound.
                        if (!isMatching) {
                            return;
                        }
                        needData = new PkNeedData();
                        needData.setGrade_id(grade_id);
                        needData.setScore(score);
                        needData.setNickname(myUserDataBean.getData().getUser_name());
                        needData.setProfile_picture(myUserDataBean.getData().getProfile_picture());
                        // BIND_AUTO_CREATE creates the service if needed. The returned flag tells
                        // stopMatch whether there is a binding to undo. onServiceConnected arrives
                        // later on the main thread.
                        isBind = context.bindService(new Intent(context, MyPkService.class), SelectPkInforDialog.this, Context.BIND_AUTO_CREATE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Restores the button so the user can try again.
                        isMatching = false;
                        match_pk.setText("匹配对手");
                        Toast.makeText(context, "匹配失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void stopMatch() {
        isMatching = false;
        // 不清空 MyPkService 的回调（它回调时不判空）；解绑后迟到的结果因 isMatching 为 false 被忽略
        pkService = null;
        if (isBind) {
            isBind = false;
            // Unbinds only if bindService reported success, because unbinding a connection that
            // was never bound throws an exception.
            context.unbindService(this);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // needData is the object built in startMatch. Both calls run once for each new connection.
        pkService = ((MyPkService.MyBinder) binder).getService();
        pkService.setOnFindPkRival(this);
        pkService.setData(needData);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // This is called when the service's process is lost. The binding stays registered, so
        // isBind is left unchanged and stopMatch still unbinds later.
        pkService = null;
    }

    /**
     * MyPkService 在 WebSocket 线程回调，切回主线程再开页面
     */
    @Override
    public void findPkRival(final PkRivalDataBean pkRivalDataBean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread after posting, because the dialog may have closed
                // between the service callback and this run.
                if (!isMatching) {
                    return;
                }
                Log.e("1608", "findPkRival: " + pkRivalDataBean.getGroupname());
                // PkPraticeActivity 上报成绩时从这里读年级、学科、版本
                ShareUtils.putString(context, "gradeId", grade_id);
                ShareUtils.putString(context, "subject_id", subject_id);
                ShareUtils.putString(context, "edition_id", edition_id);
                Intent intent = new Intent(context, PkPraticeActivity.class);
                // The id is sent as a String, so 12 becomes "12".
                intent.putExtra("mKnowledgeId", mKnowledgeId + "");
                intent.putExtra("groupname", pkRivalDataBean.getGroupname());
                context.startActivity(intent);
                // dismiss leads to onStop, which unbinds through stopMatch once the match has been
                // handed over.
                dismiss();
            }
        });
    }

    /**
     * 新建房间并分享给微信好友；房间名由用户 id 和时间组成
     */
    private void inviteFriend() {
        int userId = ShareUtils.getSInt(context, "user_id", -1);
        // Example: user 7 at millis 123 gives the room name pk7_123. The same value is also used
        // as the link's title parameter.
        String groupname = "pk" + userId + "_" + System.currentTimeMillis();
        ShareUtils.putString(context, "groupname", groupname);
        // This is true only when tag equals nochild exactly; a null tag gives false without
        // throwing.
        ShareUtils.putBoolean(context, "isNoChild", "nochild".equals(tag));
        String url = "http://api.quizapp.example/web/h5_question_page/pk?knowledge_id$" + mKnowledgeId + "&grade_id$" + grade_id + "&groupname$" + groupname + "&subject_id$" + subject_id + "&edition_id$" + edition_id + "&title$" + groupname + "&gradeId_p$" + gradeId_p;
        WxShareUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", url, "知识点PK：" + title, "来和我比一比，看谁答得又快又准！", null);
        EventBus.getDefault().post(new FenXiangEvent());
        dismiss();
    }
}
