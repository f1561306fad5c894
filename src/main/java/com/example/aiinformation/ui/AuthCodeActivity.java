/*
 * Runs the SMS-code sign-in screen for one phone number. Once data is loaded it requests a code,
 * shows the number in spaced form, and starts a 60-second countdown that disables the resend view
 * until it ends. When the code field's change listener passes true, the typed code and the phone
 * go to the register endpoint. The response decides whether profile input, the main screen or
 * grade selection opens next, after the token, user id and a payment flag are saved through
 * ShareUtils. Network calls run on the RxJava io scheduler and deliver on the main thread, so
 * their callbacks may touch views directly.
 */
package com.example.aiinformation.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SmsCodeBean;
import com.example.aiinformation.ui.personal_centers.PassWordLoginActivity;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles its own clicks: onClick dispatches by view id among back, resend and password login.
 */
public class AuthCodeActivity extends BaseActivity implements View.OnClickListener{

    TextView back,verification_code,my_phone;
    String phone;
    CountDownTimer countDownTimer;
    /**
     * Seconds shown in the countdown label. Each tick decrements it before display, so the first
     * tick shows 59, and onFinish restores 60 for the next run.
     */
    int verificationNum = 60;
    RelativeLayout pass_word_login;
    MNPasswordEditText mnPasswordEditText;
    /**
     * Set from the server's vip_level string in register; it keeps its previous value when that
     * string matches neither handled level.
     */
    boolean isVip;
    int type;
    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // -1 is the default when the launcher supplied no type extra.
        type = getIntent().getIntExtra("type",-1);
        back.setOnClickListener(this);
        pass_word_login.setOnClickListener(this);
        verification_code.setOnClickListener(this);
        mnPasswordEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s, boolean b) {
                // Only a true flag from the listener submits the entered text as the code; every
                // other change is ignored.
                if(b) register(s);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Must be read before the calls below, which all use phone; toAuthCodeUi stores it under
        // the same key.
        phone = getIntent().getStringExtra("phone");
        // The +86 prefix is added for display only; the requests send the bare number.
        my_phone.setText(getStandardFormatPhone("+86" + phone));
        // Requesting the code and starting the countdown together keeps the resend view disabled
        // while the first countdown runs.
        getSmsCode(phone);
        beginTimeKeeping();
    }

    /**
     * Inserts a space after the characters at indices 2, 5 and 9, so "+8613812345678" becomes "+86
     * 138 1234 5678". Shorter input gets fewer spaces, and longer input gets no more.
     */
    public String getStandardFormatPhone(String phone){
        StringBuffer stringBuffer= new StringBuffer();
        for (int i = 0; i < phone.length(); i++) {
            String str = String.valueOf(phone.charAt(i));
            if (i == 2)
                stringBuffer.append(str+ " ");
            else if (i == 5)
                stringBuffer.append(str+ " ");
            else if (i == 9)
                stringBuffer.append(str+ " ");
            else
                stringBuffer.append(str);
        }
        return stringBuffer.toString();
    }

    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        // setStatusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, hence the two flag changes first; older releases
        // keep only what the StatusBarUtil calls applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    /**
     * Launch helper; the extra keys "phone" and "type" must match those read in initData and
     * initWidget.
     */
    public static void toAuthCodeUi(Context context, String phone,int type){
        Intent intent = new Intent(context,AuthCodeActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_code;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            // Reachable only after a countdown has finished, since onTick disables this view and
            // onFinish re-enables it.
            case R.id.verification_code:
                getSmsCode(phone);
                beginTimeKeeping();
                break;
            case R.id.pass_word_login:
                startActivity(new Intent(this, PassWordLoginActivity.class));
                break;
        }
    }

    public void beginTimeKeeping(){
        // 60 seconds with 1-second ticks; the label is driven by verificationNum rather than by
        // millisUntilFinished.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verification_code.setEnabled(false);
                verificationNum--;
                SpannableStringBuilder s = new SpannableStringBuilder("倒计时 "+verificationNum+" 秒 ");
                // The span ranges assume a two-digit number. For "倒计时 59 秒 ", 0-4 covers the
                // prefix and its space, 4-6 the digits in red, and 6-8 the space and 秒. With one
                // digit, such as 9, the red range covers "9 " and the last grey range covers "秒 ".
                s.setSpan(new ForegroundColorSpan(Color.RED), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                verification_code.setText(s);
            }

            @Override
            public void onFinish() {
                verification_code.setEnabled(true);
                // Reset so that the next beginTimeKeeping counts down from 60 again.
                verificationNum = 60;
                SpannableStringBuilder s = new SpannableStringBuilder("重新发送验证码");
                verification_code.setText(s);
            }
        };
        countDownTimer.start();
    }


    public void getSmsCode(String phone){
        // The request runs on the io scheduler and results come back on the main thread; the
        // response body is only passed to BaseSubscriber and errors are logged.
        RetrofitFactory.getInstance().create(MyAPI.class).getSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SmsCodeBean>(){
                    @Override
                    public void onNext(SmsCodeBean simCodeBean) {
                        super.onNext(simCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608",e.toString());
                    }
                });
    }
    /**
     * Sends the entered code with the stored phone. The response's data type picks the branch: 0
     * leads to InputInformationActivity, and any other value leads to the membership branch.
     */
    public void register(String code){
        LogUtils.e("1608","phone:"+phone+"::"+code);
        RetrofitFactory.getInstance().create(MyAPI.class).toRegister(code,phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RegisterBean>(){
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        super.onNext(registerBean);
                        Log.e("allatrr", "onNext: "+registerBean.getData().getType() );
                        if (registerBean.getData().getType() == 0){
                            // Token and user id are saved before leaving. user_id arrives as a
                            // string, and Integer.parseInt throws NumberFormatException if it is
                            // not numeric.
                            ShareUtils.putString(AuthCodeActivity.this,"token",registerBean.getData().getUser_token());
                            ShareUtils.putInt(AuthCodeActivity.this,"user_id", Integer.parseInt(registerBean.getData().getUser_id()));
                            Intent intent =new Intent(AuthCodeActivity.this, InputInformationActivity.class);
                            // The phone is forwarded so the next screen works with the same
                            // number.
                            intent.putExtra("phone",phone);
                            startActivity(intent);
                            finish();
                        } else{
                            String vip_level = registerBean.getData().getVip_level();
                            Log.e("1123", "onNext: "+ registerBean.getData().getVip_level());
                            // Only these two exact strings are handled. The first sets isPay to an
                            // empty string and isVip to false, the second stores "ok" and sets
                            // isVip to true, and any other value changes neither.
                            if (vip_level.equals("免费用户")){
                                Log.e("1123", "onNext: 免费用户");
                                isVip = false;
                                ShareUtils.putString(AuthCodeActivity.this,"isPay","");
                            }else  if (vip_level.equals("年费会员")){
                                Log.e("1123", "onNext: 年费用户");
                                ShareUtils.putString(AuthCodeActivity.this,"isPay","ok");
                                isVip = true;
                            }

                            Toast.makeText(AuthCodeActivity.this,""+registerBean.getMsg(),Toast.LENGTH_LONG).show();

                            ShareUtils.putString(AuthCodeActivity.this,"token",registerBean.getData().getUser_token());
                            ShareUtils.putInt(AuthCodeActivity.this,"user_id", Integer.parseInt(registerBean.getData().getUser_id()));

                            LogUtils.e("1608",ShareUtils.getString(AuthCodeActivity.this,"token","-1"));
                            // isVip selects the next screen: MainActivity for the second level,
                            // SelectGradeAndSubjectActivity otherwise. This screen closes either
                            // way.
                            if (isVip) {
                                Intent intent = new Intent(AuthCodeActivity.this,MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent =new Intent(AuthCodeActivity.this, SelectGradeAndSubjectActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            finish();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608",e.toString());
                        // Only ResultException shows a toast. Code 405 keeps the screen open;
                        // every other error closes it.
                        if(e instanceof ResultException){
                            ResultException exception = (ResultException) e;
                            if(exception.getCode()!=405){
                                finish();
                                Toast.makeText(AuthCodeActivity.this,""+e.getMessage(),Toast.LENGTH_LONG).show();
                            }else {
                                Toast.makeText(AuthCodeActivity.this,""+e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating verification_code after the activity
        // is gone; the null check covers destruction before any countdown was created.
        if(countDownTimer!=null)countDownTimer.cancel();
    }
}
