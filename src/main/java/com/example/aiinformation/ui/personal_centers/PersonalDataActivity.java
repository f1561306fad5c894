/*
 * Shows the signed-in user's account profile and sends each row to its edit screen. initWidget
 * registers the activity with EventBus, points every row at the single onClick and calls getData.
 * getData fetches account data off the main thread and, back on it, fills the TextViews and the
 * cached strings that onClick hands to the edit screens. An UpDataUserInfor event runs getData
 * again, so edits made elsewhere refresh this page. logOut asks the server to end the session and,
 * on success, wipes the stored login state; onDestroy unregisters from EventBus to match
 * initWidget.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.LogOurBean;
import com.example.aiinformation.bean.MyAccountBean;
import com.example.aiinformation.bean.UpDataUserInfor;
import com.example.aiinformation.event.LogoutEvent;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.ui.RlsbActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    ImageView back;
    TextView name;
    TextView gender;
    TextView birthday;
    TextView grade;
    TextView area;
    /**
     * userArea and userSchool start as empty strings, so their editors get "" rather than null if
     * opened before getData fills them.
     */
    String userArea = "";
    TextView school;
    String userSchool = "";
    TextView phone;
    TextView weixin;
    TextView face;
    RelativeLayout password;
    RelativeLayout safe;
    RelativeLayout logOut;
    RelativeLayout toChangeName;
    RelativeLayout toChangeGender;
    RelativeLayout toChangeBirthday;
    RelativeLayout toChangeGrade;
    RelativeLayout toChangeArea;
    RelativeLayout toChangeSchool;
    RelativeLayout toBindPhone;
    RelativeLayout to_weixin;
    RelativeLayout to_Face;
    /**
     * These are cached copies of the displayed values, set in getData and passed to the edit
     * screens; they stay null until the first successful response.
     */
    String userName;
    String userGender;
    String userBirthday;
    String userGrade;
    String userPhone;
    /**
     * Holds the privacy page address from the account response, which the safe row opens in
     * H5Activity.
     */
    String url;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Registering lets updata receive UpDataUserInfor events; without the matching unregister
        // in onDestroy the bus would keep a reference to the finished activity.
        EventBus.getDefault().register(PersonalDataActivity.this);
        password.setOnClickListener(this);
        safe.setOnClickListener(this);
        logOut.setOnClickListener(this);
        toChangeName.setOnClickListener(this);
        toChangeGender.setOnClickListener(this);
        toChangeBirthday.setOnClickListener(this);
        toChangeGrade.setOnClickListener(this);
        toChangeArea.setOnClickListener(this);
        toChangeSchool.setOnClickListener(this);
        toBindPhone.setOnClickListener(this);
        to_Face.setOnClickListener(this);
        to_weixin.setOnClickListener(this);
        back.setOnClickListener(this);
        // Runs after the listeners are set, so rows can be tapped before data arrives while the
        // cached strings still hold their initial values.
        getData();
    }

    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class).myAccountData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyAccountBean>() {
                    @Override
                    public void onNext(MyAccountBean myAccountBean) {
                        super.onNext(myAccountBean);
                        Log.e("12321", "onNext: 1");
                        url = myAccountBean.getData().getPrivacy();
                        // Appending "" turns a null name into the text "null" instead of passing
                        // null on; birthday, school, phone, WeChat name and face id use the same
                        // idiom.
                        userName = myAccountBean.getData().getUser_name() + "";
                        Log.e("12321", "onNext: 2");
                        name.setText(myAccountBean.getData().getUser_name() + "");
                        Log.e("12321", "onNext: 3");
                        userGender = myAccountBean.getData().getGender().getText();
                        Log.e("12321", "onNext: 4");
                        gender.setText(myAccountBean.getData().getGender().getText());
                        Log.e("12321", "onNext: 5");
                        userBirthday = myAccountBean.getData().getBirthday() + "";
                        Log.e("12321", "onNext: 6");
                        birthday.setText(myAccountBean.getData().getBirthday() + "");
                        Log.e("12321", "onNext: 7" + myAccountBean.getData().getGrade());
                        // A null grade is skipped, so userGrade and the grade TextView keep their
                        // previous values across refreshes.
                        if (myAccountBean.getData().getGrade() != null) {
                            userGrade = myAccountBean.getData().getGrade();
                            grade.setText(myAccountBean.getData().getGrade());
                        }
                        // Joins the three region names with single spaces: province "A", city "B"
                        // and county "C" give "A B C", and this joined string is what the area
                        // editor receives.
                        userArea = myAccountBean.getData().getProvince().getText() + " " + myAccountBean.getData().getCity().getText() + " " + myAccountBean.getData().getCounty().getText();
                        area.setText(userArea);
                        // Unlike the TextView text, userSchool keeps a null school as null, so the
                        // school editor can receive null.
                        userSchool = myAccountBean.getData().getSchool();
                        Log.e("12321", "onNext: " + userSchool);
                        school.setText(myAccountBean.getData().getSchool() + "");
                        userPhone = myAccountBean.getData().getTelephone() + "";
                        phone.setText(myAccountBean.getData().getTelephone() + "");
                        weixin.setText(myAccountBean.getData().getBind_wx_name() + "");
                        face.setText(myAccountBean.getData().getUser_face_id() + "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Past the base handling, a failure is only logged, and the page keeps the
                        // values it already shows.
                        super.onError(e);
                        Log.e("000789", "onError: " + e.toString());
                    }
                });
    }

    /**
     * Called on the main thread for each posted UpDataUserInfor; it refetches the whole account,
     * so one field edit refreshes every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(UpDataUserInfor upDataUserInfor) {
        getData();
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. The edit rows pass a type code from 1 to 6 (name, gender,
        // birthday, grade, area, school) plus the cached current value to
        // ChangeDataTemplateActivity.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.safe:
                Intent intent = new Intent(PersonalDataActivity.this, H5Activity.class);
                // url is still null here if getData has not yet succeeded.
                intent.putExtra("h5_url", url);
                startActivity(intent);
                break;
            case R.id.password:
                Intent intent1 = new Intent(PersonalDataActivity.this, SetNewPasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.logOut:
                logOut();
                break;
            case R.id.toChangeName:
                ChangeDataTemplateActivity.toChangeUserData(PersonalDataActivity.this, 1, userName);
                break;
            case R.id.toChangeGender:
                ChangeDataTemplateActivity.toChangeUserData(PersonalDataActivity.this, 2, userGender);
                break;
            case R.id.toChangeBirthday:
                ChangeDataTemplateActivity.toChangeUserData(PersonalDataActivity.this, 3, userBirthday);
                break;
            case R.id.toChangeGrade:
                ChangeDataTemplateActivity.toChangeUserData(PersonalDataActivity.this, 4, userGrade);
                break;
            case R.id.toChangeArea:
                ChangeDataTemplateActivity.toChangeUserData(PersonalDataActivity.this, 5, userArea);
                break;
            case R.id.toChangeSchool:
                ChangeDataTemplateActivity.toChangeUserData(PersonalDataActivity.this, 6, userSchool);
                break;
            case R.id.toBindPhone:
                Intent intent5 = new Intent(PersonalDataActivity.this, VerifyPhoneActivity.class);
                // Passes the cached phone, which is the text "null" if the server sent none, or
                // null before the first response.
                intent5.putExtra("phone", userPhone);
                startActivity(intent5);
                break;
            case R.id.to_weixin:
                // Starts WeChat authorization with user-info scope through the shared App.mWxApi;
                // this activity handles no reply to it.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_fth";
                App.mWxApi.sendReq(req);
                break;
            case R.id.to_Face:
                startActivity(new Intent(PersonalDataActivity.this, RlsbActivity.class));
                break;
        }
    }

    /**
     * Unlike getData, this uses a plain Subscriber, so no base handling applies; errors are only
     * logged and the user stays on this page.
     */
    public void logOut() {
        RetrofitFactory.getInstance().create(MyAPI.class).toLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LogOurBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("777999", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(LogOurBean logOurBean) {
                        // Only code 1 counts as success, and any other code is ignored. The stored
                        // session is reset first (empty token, user_id -1, isLogout set, isOpenPk
                        // and isEnterTask cleared), so listeners of LogoutEvent see the cleared
                        // state. Then RegisterActivity opens and this page finishes.
                        if (logOurBean.getCode() == 1) {
                            ShareUtils.putBoolean(PersonalDataActivity.this, "isLogout", true);
                            ShareUtils.putString(PersonalDataActivity.this, "token", "");
                            ShareUtils.putInt(PersonalDataActivity.this, "user_id", -1);
                            ShareUtils.putBoolean(PersonalDataActivity.this, "isOpenPk", false);
                            ShareUtils.putBoolean(PersonalDataActivity.this, "isEnterTask", false);
                            Toast.makeText(PersonalDataActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new LogoutEvent());
                            Intent intent = new Intent(PersonalDataActivity.this, RegisterActivity.class);
                            startActivity(intent);
                            finish();
                        }


                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(PersonalDataActivity.this);
    }
}
