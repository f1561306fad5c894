/*
 * Lets the user pick a grade and subjects, then buy access with WeChat Pay, Alipay or an
 * activation code. The grade picker sets gradeId and decides which subject checkboxes show.
 * Tapping ll_pay joins the checked, visible subjects into str and opens the payment popup. In that
 * popup, choosing WeChat or Alipay requests an order that fills price and ordersn, and the confirm
 * button needs ordersn before it calls goWeixinPay or goZhiFuBao; the activation-code option opens
 * a second popup instead. Alipay results come back through mHandler, and a successful Alipay or
 * code purchase stores isPay as ok and closes the screen.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.OrderBean;
import com.example.aiinformation.bean.PayBean;
import com.example.aiinformation.bean.PayResult;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.ZfbBean;
import com.example.aiinformation.utils.GsonDConverterFactory;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyVipActivity extends BaseActivity {

    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_stu)
    TextView tvStu;
    @BindView(R.id.cv11)
    CardView cv11;
    @BindView(R.id.cv12)
    CardView cv12;
    @BindView(R.id.cv13)
    CardView cv13;
    @BindView(R.id.cv21)
    CardView cv21;
    @BindView(R.id.cv22)
    CardView cv22;
    @BindView(R.id.cv23)
    CardView cv23;
    @BindView(R.id.cv24)
    CardView cv24;
    @BindView(R.id.cv25)
    CardView cv25;
    @BindView(R.id.cv26)
    CardView cv26;

    /**
     * WeChat API handle, created and registered in initData; goWeixinPay sends its PayReq through
     * it, so WeChat payment depends on initData having run first.
     */
    IWXAPI api;
    /**
     * Container whose children are read by index in onViewClicked; each child must be a CheckBox,
     * and a child's position plus one becomes its subject number in str.
     */
    @BindView(R.id.Linear)
    LinearLayout Linear;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    /**
     * One of the nine subject boxes; the grade picker only toggles their visibility, never their
     * checked state, so a box checked under an earlier grade stays checked but is skipped while
     * hidden.
     */
    @BindView(R.id.ckb_Yuwen)
    CheckBox ckbYuwen;
    @BindView(R.id.ckb_Shuxue)
    CheckBox ckbShuxue;
    @BindView(R.id.ckb_Yingyu)
    CheckBox ckbYingyu;
    @BindView(R.id.ckb_Lishi)
    CheckBox ckbLishi;
    @BindView(R.id.ckb_Dili)
    CheckBox ckbDili;
    @BindView(R.id.ckb_Zhengzhi)
    CheckBox ckbZhengzhi;
    @BindView(R.id.ckb_Shengwu)
    CheckBox ckbShengwu;
    @BindView(R.id.ckb_Wuli)
    CheckBox ckbWuli;
    @BindView(R.id.ckb_Huaxue)
    CheckBox ckbHuaxue;

    private RadioButton btn_weixin;//微信
    private RadioButton btn_zhifubao;//支付宝
    private RadioButton btn_jihuoma;//激活码

    private TextView iv_qrzf; //确认支付
    private TextView iv_qrzf2; //确认支付
    private ImageView iv_close;//关闭
    /**
     * Reassigned every time showPopup runs; the confirm listener dismisses whichever instance was
     * built last.
     */
    private PopupWindow window;//弹窗
    private PopupWindow window2;//弹窗
    private TextView tv_price;//支付价钱
    private EditText tv_number;//激活码卡号
    private EditText tv_password;//激活码密码


    /**
     * Order number from the latest order request, or null while a new one is pending; goWeixinPay
     * and goZhiFuBao send it, and a successful activation-code purchase overwrites it with the
     * returned data.
     */
    private String ordersn;
    /**
     * Price string from the latest successful order, shown in tv_price with a ￥ prefix.
     */
    private String price;
    /**
     * Picker labels; a label's index is the options1 value that the selection listener switches
     * on, so their order must match the cases there.
     */
    private List<String> gradeList=new ArrayList(Arrays.asList("一年级","二年级","三年级", "四年级", "五年级","六年级","七年级","八年级","九年级","高一","高二","高三" ));
    /**
     * Grade code sent with order and code_buy requests; it starts at 110 to match the first picker
     * entry, steps by 10 up to 160 for indexes 0 to 5, then by 100 from 200 to 700 for indexes 6
     * to 11.
     */
    private int gradeId=110;
    /**
     * Comma-joined subject numbers such as "1,3"; empty until the first ll_pay tap with at least
     * one subject chosen.
     */
    private String str="";

    /**
     * Called from initData; makes the status bar transparent with dark icons, then on API 21 and
     * later paints it with R.color.bar.
     */
    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor has no effect while the translucent-status flag is set, so it is
            // cleared before the color is applied.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS表示导航栏和状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }
    @Override
    protected void initWidget() {
        super.initWidget();
    }

    /**
     * Sets up the status bar and registers the app id with the WeChat SDK; the registration must
     * happen before api.sendReq in goWeixinPay.
     */
    @Override
    protected void initData() {
        super.initData();
        statusBar();
        api=WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_vip;
    }

    /**
     * Builds a one-column picker over gradeList and shows it; the listener maps the chosen index
     * to gradeId, the tvGrade label and the set of visible subject boxes.
     */
    private void showPickerViewSex() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Indexes 0 and 1 show only ckbYuwen and ckbShuxue, 2 to 5 add ckbYingyu, and 6 to
                // 11 show all nine; an index outside 0 to 11 matches no case and changes nothing.
                switch (options1){
                    case 0:
                        gradeId=110;
                        tvGrade.setText("一年级");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.GONE);
                        ckbLishi.setVisibility(View.GONE);
                        ckbDili.setVisibility(View.GONE);
                        ckbZhengzhi.setVisibility(View.GONE);
                        ckbShengwu.setVisibility(View.GONE);
                        ckbWuli.setVisibility(View.GONE);
                        ckbHuaxue.setVisibility(View.GONE);
                        break;
                    case 1:
                        gradeId=120;
                        tvGrade.setText("二年级");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.GONE);
                        ckbLishi.setVisibility(View.GONE);
                        ckbDili.setVisibility(View.GONE);
                        ckbZhengzhi.setVisibility(View.GONE);
                        ckbShengwu.setVisibility(View.GONE);
                        ckbWuli.setVisibility(View.GONE);
                        ckbHuaxue.setVisibility(View.GONE);
                        break;
                    case 2:
                        gradeId=130;
                        tvGrade.setText("三年级");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.GONE);
                        ckbDili.setVisibility(View.GONE);
                        ckbZhengzhi.setVisibility(View.GONE);
                        ckbShengwu.setVisibility(View.GONE);
                        ckbWuli.setVisibility(View.GONE);
                        ckbHuaxue.setVisibility(View.GONE);
                        break;
                    case 3:
                        gradeId=140;
                        tvGrade.setText("四年级");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.GONE);
                        ckbDili.setVisibility(View.GONE);
                        ckbZhengzhi.setVisibility(View.GONE);
                        ckbShengwu.setVisibility(View.GONE);
                        ckbWuli.setVisibility(View.GONE);
                        ckbHuaxue.setVisibility(View.GONE);
                        break;
                    case 4:
                        gradeId=150;
                        tvGrade.setText("五年级");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.GONE);
                        ckbDili.setVisibility(View.GONE);
                        ckbZhengzhi.setVisibility(View.GONE);
                        ckbShengwu.setVisibility(View.GONE);
                        ckbWuli.setVisibility(View.GONE);
                        ckbHuaxue.setVisibility(View.GONE);
                        break;
                    case 5:
                        gradeId=160;
                        tvGrade.setText("六年级");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.GONE);
                        ckbDili.setVisibility(View.GONE);
                        ckbZhengzhi.setVisibility(View.GONE);
                        ckbShengwu.setVisibility(View.GONE);
                        ckbWuli.setVisibility(View.GONE);
                        ckbHuaxue.setVisibility(View.GONE);
                        break;
                    // From here gradeId grows by 100 instead of 10; picking index 6 gives 200 and
                    // the label 七年级, index 11 gives 700.
                    case 6:
                        gradeId=200;
                        tvGrade.setText("七年级");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.VISIBLE);
                        ckbDili.setVisibility(View.VISIBLE);
                        ckbZhengzhi.setVisibility(View.VISIBLE);
                        ckbShengwu.setVisibility(View.VISIBLE);
                        ckbWuli.setVisibility(View.VISIBLE);
                        ckbHuaxue.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        gradeId=300;
                        tvGrade.setText("八年级");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.VISIBLE);
                        ckbDili.setVisibility(View.VISIBLE);
                        ckbZhengzhi.setVisibility(View.VISIBLE);
                        ckbShengwu.setVisibility(View.VISIBLE);
                        ckbWuli.setVisibility(View.VISIBLE);
                        ckbHuaxue.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        gradeId=400;
                        tvGrade.setText("九年级");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.VISIBLE);
                        ckbDili.setVisibility(View.VISIBLE);
                        ckbZhengzhi.setVisibility(View.VISIBLE);
                        ckbShengwu.setVisibility(View.VISIBLE);
                        ckbWuli.setVisibility(View.VISIBLE);
                        ckbHuaxue.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        gradeId=500;
                        tvGrade.setText("高一");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.VISIBLE);
                        ckbDili.setVisibility(View.VISIBLE);
                        ckbZhengzhi.setVisibility(View.VISIBLE);
                        ckbShengwu.setVisibility(View.VISIBLE);
                        ckbWuli.setVisibility(View.VISIBLE);
                        ckbHuaxue.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        gradeId=600;
                        tvGrade.setText("高二");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.VISIBLE);
                        ckbDili.setVisibility(View.VISIBLE);
                        ckbZhengzhi.setVisibility(View.VISIBLE);
                        ckbShengwu.setVisibility(View.VISIBLE);
                        ckbWuli.setVisibility(View.VISIBLE);
                        ckbHuaxue.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        gradeId=700;
                        tvGrade.setText("高三");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.VISIBLE);
                        ckbDili.setVisibility(View.VISIBLE);
                        ckbZhengzhi.setVisibility(View.VISIBLE);
                        ckbShengwu.setVisibility(View.VISIBLE);
                        ckbWuli.setVisibility(View.VISIBLE);
                        ckbHuaxue.setVisibility(View.VISIBLE);
                        break;

                }
            }
        })
                .setTitleText("年级选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // A single list gives one column, so only options1 carries meaning in the listener.
        pvOptions.setPicker(gradeList);//一级选择器

        pvOptions.show();
    }

    /**
     * 支付弹窗
     */
    public void showPopup(String s) {

        // A fresh popup and view are built on every call, so the radio state and price from an
        // earlier opening are not kept.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_pay2, null, false);
        window = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
        initPoPupView(window,s);
        window.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        int height = getWindowManager().getDefaultDisplay().getHeight();
        // Three quarters of the screen height, e.g. a 1920 px display gives a 1440 px popup.
        window.setHeight(height * 3 / 4);
        // A transparent background drawable lets outside touches dismiss the popup on older
        // Android versions, where a PopupWindow without a background ignores them.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setAnimationStyle(R.style.animTranslate);
        //设置背景颜色为半透明
        backgroundAlpha(0.5f);
        // Installs the listener that restores full opacity; it reads the window field, so it must
        // come after that field is assigned above.
        popubDismiss();
        window.showAtLocation(tvStu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
    public void showJihuoPopup(String s) {
        // Same sizing, dimming and bottom anchoring as showPopup, but for the activation-code form
        // held in window2.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_vip_jihuo, null, false);
        window2 = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
        initPoPup2View(window2,s);
        window2.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        int height = getWindowManager().getDefaultDisplay().getHeight();
        window2.setHeight(height * 3 / 4);
        window2.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window2.setOutsideTouchable(true);
        window2.setTouchable(true);
        window2.setAnimationStyle(R.style.animTranslate);
        //设置背景颜色为半透明
        backgroundAlpha(0.5f);
        // Must follow the assignment of window2, because popubDismiss2 reads that field.
        popubDismiss2();
        window2.showAtLocation(tvStu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Looks up the popup controls and installs their listeners. The str parameter shadows the
     * field, so the listeners use the value passed in, which matches the field at both call sites.
     */
    private void initPoPupView(PopupWindow window,String str){
        btn_weixin = window.getContentView().findViewById(R.id.btn_weixin);
        btn_zhifubao = window.getContentView().findViewById(R.id.btn_zhifubao);
        btn_jihuoma = window.getContentView().findViewById(R.id.btn_jihuoma);
        iv_qrzf = window.getContentView().findViewById(R.id.iv_qrzf);
        tv_price = window.getContentView().findViewById(R.id.tv_price);
        // Choosing WeChat requests a new order for the current gradeId and subjects; gradeId is
        // read at tap time, so it reflects the latest picker choice.
        btn_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.VISIBLE);
                ordersn=null;//新订单返回前不沿用旧单号
                RetrofitFactory.getInstance().create(VipAPI.class)
                        .order(gradeId+"",str)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<OrderBean>() {
                            @Override
                            public void onNext(OrderBean vipBean) {
                                super.onNext(vipBean);
                                // Only code 1 fills price and ordersn; any other code leaves
                                // ordersn null, so the confirm button keeps refusing WeChat and
                                // Alipay.
                                if (vipBean.getCode() == 1) {
                                    price = vipBean.getData().getPrice();
                                    tv_price.setText("￥"+price);
                                    ordersn=vipBean.getData().getOrdersn();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                                Toast.makeText(MyVipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });
        // Same order request as the WeChat button; whichever of the two is tapped last starts a
        // new order and clears ordersn until that order returns.
        btn_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.VISIBLE);
                ordersn=null;//新订单返回前不沿用旧单号
                RetrofitFactory.getInstance().create(VipAPI.class)
                        .order(gradeId+"",str)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<OrderBean>() {
                            @Override
                            public void onNext(OrderBean vipBean) {
                                super.onNext(vipBean);
                                if (vipBean.getCode() == 1) {
                                    price = vipBean.getData().getPrice();
                                    tv_price.setText("￥"+price);
                                    ordersn=vipBean.getData().getOrdersn();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                                Toast.makeText(MyVipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });
        // An activation code needs no order, so the price is hidden and no request is sent.
        btn_jihuoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.GONE);

            }
        });

        iv_qrzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat and Alipay both need the order number, so confirm is refused and the
                // popup stays open while it is null; the activation-code path skips this check.
                if((btn_weixin.isChecked()||btn_zhifubao.isChecked()) && ordersn==null){
                    Toast.makeText(MyVipActivity.this, "订单未生成，请稍候", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dismissing here also restores opacity through the listener set in popubDismiss,
                // before any payment step starts.
                window.dismiss();
                if(btn_weixin.isChecked()){
                    goWeixinPay();
                }else  if(btn_zhifubao.isChecked()){
                    goZhiFuBao();
                }else if(btn_jihuoma.isChecked()){
                    // A code covers one subject: a single selection such as "3" has length 1 and
                    // continues, while "1,3" has length 3 and is refused.
                    if(str.length()>1){
                        Toast.makeText(MyVipActivity.this, "激活码只能激活一个课程", Toast.LENGTH_SHORT).show();
                    }else {
                        goJihuoma();
                    }
                }else {
                    // Reached when no radio button is checked; the popup is already dismissed at
                    // this point, so the user must open it again from ll_pay.
                    Toast.makeText(MyVipActivity.this, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Wires the activation-code form. Confirm sends the trimmed card number and password, gradeId
     * and the subject string to code_buy; close only dismisses.
     */
    private void initPoPup2View(PopupWindow window2,String str){
        tv_number = window2.getContentView().findViewById(R.id.tv_number);
        tv_password = window2.getContentView().findViewById(R.id.tv_password);
        iv_close = window2.getContentView().findViewById(R.id.iv_closs);
        iv_qrzf2 = window2.getContentView().findViewById(R.id.iv_qrzf);
        iv_qrzf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The form closes before the request is sent, so a failed request shows only a
                // toast and the user must reopen the form.
                window2.dismiss();
                RetrofitFactory.getInstance().create(VipAPI.class).code_buy(tv_number.getText().toString().trim(),tv_password.getText().toString().trim(),gradeId+"",str)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<PayBean>(){

                            @Override
                            public void onNext(PayBean payBean) {
                                super.onNext(payBean);
                                // On code 1 the purchase is recorded under isPay, ordersn takes
                                // the returned data and the screen closes; any other code leaves
                                // the screen open with no message.
                                if(payBean.getCode()==1){
                                    ShareUtils.putString(MyVipActivity.this,"isPay","ok");
                                    ordersn=payBean.getData();
                                    Toast.makeText(MyVipActivity.this, payBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                                Toast.makeText(MyVipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window2.dismiss();
            }
        });
    }

     //激活码支付
    private void goJihuoma() {
        // Passes the field str, which the confirm handler has already limited to a single subject.
        showJihuoPopup(str);
    }

    //支付宝支付
    private void goZhiFuBao() {
        // Builds a dedicated Retrofit instance with GsonDConverterFactory and asks the server for
        // an Alipay order string for ordersn. Retrofit delivers the callback on the main thread,
        // so the blocking PayTask.payV2 call is moved to a new thread and its result is posted
        // back through mHandler.
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.vip-service.example/")
                    .addConverterFactory(GsonDConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<ZfbBean> call=retrofit.create(VipAPI.class).pay_vip_zfb(ordersn,"alipay");
        call.enqueue(new Callback<ZfbBean>() {
            @Override
            public void onResponse(Call<ZfbBean> call, Response<ZfbBean> response) {
                // Appending "555" makes the log line non-empty even when the body is null.
                Log.e("997711",response.body()+"555");
                // A null body, for example from a non-2xx response, ends the flow with only the
                // log line above.
                if(response.body()!=null){

                    final String orderInfo =response.body().getData();   // 订单信息
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(MyVipActivity.this);                 //支付宝
                            // payV2 blocks until the Alipay flow ends, which is why it runs on
                            // this separate thread and not on the main thread.
                            Map<String, String> result = alipay.payV2(orderInfo, true);  //调用支付接口，获取支付结果
                            Message msg = new Message();
                            msg.obj = result;
                            // mHandler belongs to the main thread, so its handleMessage can update
                            // views and finish the activity.
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onFailure(Call<ZfbBean> call, Throwable t) {
                // Network failures are only logged; the user sees no message.
                Log.e("997711",t.toString());

            }
        });

    }

    //微信支付
    private void goWeixinPay() {
        // Requests WeChat prepay parameters for ordersn from its own Retrofit instance, copies
        // them into a PayReq and hands it to the WeChat app through api. This class sees only
        // whether sendReq was accepted.
        Retrofit retrofit=null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.vip-service.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // ordersn was checked for null by the confirm handler before this method is reached.
        Call<WeixinBean> call = retrofit.create(VipAPI.class).pay_vip_wx(ordersn,"wechat");
        Log.i("ordersn",""+ordersn);
        call.enqueue(new Callback<WeixinBean>() {
            @Override
            public void onResponse(Call<WeixinBean> call, Response<WeixinBean> response) {
                if(response.body()!=null){
                    Toast.makeText(MyVipActivity.this, "正在打开微信", Toast.LENGTH_SHORT).show();
                    // Saved under the key ordersn before WeChat opens, so the value stays readable
                    // after this activity is left.
                    ShareUtils.putString(MyVipActivity.this,"ordersn",ordersn);
                    PayReq request = new PayReq(); //调用微信支付需要封装成请求对象PayReq
                    request.prepayId =response.body().getPrepayid();//预支付id
                    request.appId = response.body().getAppid();//应用id
                    request.partnerId = response.body().getPartnerid();//商户id
                    // WeChat app payments use this fixed package value instead of one taken from
                    // the server response.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = response.body().getNoncestr(); //随机字符串
                    // PayReq.timeStamp is a String, so the server value is turned into text by
                    // concatenation.
                    request.timeStamp = ""+response.body().getTimestamp();//时间戳
                    request.sign =response.body().getSign();//数字签名
                    // WeChat returns extData unchanged in its payment response, so the receiver of
                    // that response can tell this payment apart from others.
                    request.extData="pay_vip2";
                    // sendReq reports only whether the request reached WeChat, not whether the
                    // payment succeeded, and only that boolean is logged.
                    Log.i("111111111",""+api.sendReq(request)); //发起请求
                }
            }

            @Override
            public void onFailure(Call<WeixinBean> call, Throwable t) {
                // Covers network failures only; a response with a null body shows nothing.
                Toast.makeText(MyVipActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ll_grade opens the grade picker; ll_pay builds the subject string and opens the payment
     * popup.
     */
    @OnClick({R.id.ll_grade, R.id.ll_pay})
    public void onViewClicked(View v) {
        switch (v.getId()) {

            case R.id.ll_grade:
                showPickerViewSex();
                break;
            case R.id.ll_pay:
                // Collects the 1-based positions of checked, visible boxes; e.g. boxes at index 0
                // and 2 give "1,3," before the trailing comma is removed.
                StringBuffer s = new StringBuffer();
                int childViewNum = Linear.getChildCount();
                for (int i = 0; i < childViewNum; i++) {
                    // The cast assumes every child of Linear is a CheckBox; any other child type
                    // throws ClassCastException here.
                    CheckBox chs =(CheckBox) Linear.getChildAt(i);
                    if(chs.isChecked() && chs.getVisibility()==View.VISIBLE){//本年级隐藏的科目不计入订单
                        s.append(""+(i+1));
                        s.append(",");
                    }
                }

                if(gradeId==110||gradeId==120){
                    // Any selection leaves at least "n," in s, so a length under 2 means no
                    // subject was chosen.
                    if(s.length()<2){
                        Toast.makeText(MyVipActivity.this, "请至少选择一个课程", Toast.LENGTH_SHORT).show();
                    }else {
                        // deleteCharAt edits s in place, so the s.toString() passed next equals
                        // str, e.g. "1,3".
                        String string = s.deleteCharAt(s.length() - 1).toString();
                        str=string;
                        showPopup(s.toString());
                    }
                }else {
                    if(s.length()<2){

                        Toast.makeText(MyVipActivity.this, "请至少选择一个课程", Toast.LENGTH_SHORT).show();
                    }else {
                        String string = s.deleteCharAt(s.length() - 1).toString();
                        str=string;

                        showPopup(s.toString());
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Changes the alpha of the whole activity window: 0.5 while a popup shows and 1 after it
     * closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Restores full opacity however window closes, whether by an outside touch, back press or
     * dismiss call.
     */
    private void popubDismiss() {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * Restores full opacity however window2 closes, as popubDismiss does for window.
     */
    private void popubDismiss2() {
        window2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Created during field initialization, so it is bound to the thread that constructs the
     * activity, the main thread; it receives the Alipay result maps posted from the pay thread.
     */
    private Handler mHandler =new Handler(){
        public void handleMessage(android.os.Message msg) {
            // msg.obj must be the Map returned by payV2; the cast is unchecked.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                //将isPay设置为ok
                ShareUtils.putString(MyVipActivity.this,"isPay","ok");
                Toast.makeText(MyVipActivity.this, "续费成功", Toast.LENGTH_SHORT).show();

                // This success path is the only place in the class that sends the local broadcast
                // action payokok.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("payokok"));

                // Any other result status leaves the screen open and shows no message.
                finish();
            }
        };
    };

}
