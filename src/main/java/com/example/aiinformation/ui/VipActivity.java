/*
 * Lets a user pick a school grade and one or more courses, then pay for them by WeChat, Alipay or
 * an activation code, or take them free, and on success opens AbilityTestActivity with an order
 * number. A grade picker sets gradeId and shows only the course checkboxes for that grade. The pay
 * button turns checked boxes into a comma-joined list of course numbers and opens a bottom payment
 * popup. Picking WeChat or Alipay there asks the server for an order and stores its number in
 * ordersn. Confirming then sends ordersn to a payment request, so that order call must finish
 * before confirming.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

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

/**
 * Payment screen for grade-and-course purchases; its layout comes from getContentLayoutId, and
 * BaseActivity is expected to call initData, which applies the status bar style and registers the
 * WeChat API that goWeixinPay later uses.
 */
public class VipActivity extends BaseActivity {
    @Override
    public void statusBar() {
        // Makes the status bar transparent with dark icons; on API 21 and up the steps below then
        // paint it with R.color.bar.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        // setStatusBarColor exists only from API 21, so older devices keep just the transparent
        // bar set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // 设置状态栏透明
            Window window = getWindow();
            // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    /**
     * Parent whose children are read as CheckBoxes on the pay click; each child's position plus
     * one becomes the course number sent to the server.
     */
    LinearLayout Linear;
    @BindView(R.id.tv_stu)
    TextView tvStu;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ckb_yuwen)
    CheckBox ckbYuwen;
    @BindView(R.id.ckb_shuxue)
    CheckBox ckbShuxue;
    @BindView(R.id.ckb_yingyu)
    CheckBox ckbYingyu;
    @BindView(R.id.ckb_lishi)
    CheckBox ckbLishi;
    @BindView(R.id.ckb_dili)
    CheckBox ckbDili;
    @BindView(R.id.ckb_zhengzhi)
    CheckBox ckbZhengzhi;
    @BindView(R.id.ckb_shengwu)
    CheckBox ckbShengwu;
    @BindView(R.id.ckb_wuli)
    CheckBox ckbWuli;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ckb_huaxue)
    CheckBox ckbHuaxue;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.cv_1_1)
    CardView cv11;
    @BindView(R.id.cv_1_2)
    CardView cv12;
    @BindView(R.id.cv_1_3)
    CardView cv13;
    @BindView(R.id.cv_2_1)
    CardView cv21;
    @BindView(R.id.cv_2_2)
    CardView cv22;
    @BindView(R.id.cv_2_3)
    CardView cv23;
    @BindView(R.id.cv_2_4)
    CardView cv24;
    @BindView(R.id.cv_2_5)
    CardView cv25;
    @BindView(R.id.cv_2_6)
    CardView cv26;

    /**
     * Twelve grade labels; a picker index from 0 to 11 maps to the case of the same number in the
     * picker's switch.
     */
    private List<String> gradeList = new ArrayList<>(Arrays.asList("一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级"
            , "高一", "高二", "高三"));

    /**
     * Server grade code sent with every order and payment call; it starts at 110, the code the
     * picker assigns to the first label, so paying without opening the picker uses the first
     * grade.
     */
    private int gradeId = 110;

    /**
     * WeChat API handle, created in initData; goWeixinPay sends its PayReq through it.
     */
    IWXAPI api;
    /**
     * Payment-method popup; popubDismiss attaches its dismiss listener, so it must be built before
     * that call.
     */
    private PopupWindow window;
    private PopupWindow window2;
    private RadioButton btn_weixin;
    private RadioButton btn_zhifubao;
    private RadioButton btn_jihuoma;
    private RadioButton btn_mfsy;
    private TextView iv_qrzf;
    private TextView iv_qrzf2;
    private TextView tv_price;
    private EditText tv_number;
    private EditText tv_password;
    private ImageView iv_close;
    /**
     * Order number from the order call, code purchase or free purchase; the Alipay and WeChat
     * calls and the intent to AbilityTestActivity all read it. It stays null until one of those
     * responses sets it.
     */
    private String ordersn;
    /**
     * Price from the latest order response, shown in tv_price with a currency sign.
     */
    private String price;
    /**
     * Comma-joined course numbers from the last pay click, such as "1,3"; goJihuoma and goMfsy
     * read it, so it must be filled before the payment popup confirms.
     */
    private String str = "";

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void initData() {
        super.initData();
        // Applies the status bar style, then creates and registers the WeChat API; a WeChat
        // payment needs this registration to have run first.
        statusBar();

        // 注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registering the app id with WeChat lets later sendReq calls launch WeChat for payment.
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Shows a one-column wheel of gradeList; the chosen index sets gradeId and the grade label and
     * decides which course checkboxes stay visible.
     */
    private void showPickerViewSex() {//条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (options1) {
                    // Indexes 0 to 5 map to grade codes 110 through 160 in steps of 10. Indexes 0
                    // and 1 show two course boxes, and indexes 2 to 5 show three.
                    case 0://一年级
                        gradeId = 110;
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
                    case 1://二年级
                        gradeId = 120;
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
                    // From this index on the English box is visible too, so three course boxes
                    // show up to index 5.
                    case 2://三年级
                        gradeId = 130;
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
                    case 3://四年级
                        gradeId = 140;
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
                    case 4://五年级
                        gradeId = 150;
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
                    case 5://六年级
                        gradeId = 160;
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
                    // Indexes 6 to 11 map to codes 200, 300 up to 700 in steps of 100 and show all
                    // nine course boxes. Hiding a box does not uncheck it, so a box checked under
                    // a higher grade is still counted after switching to a lower one.
                    case 6://七年级
                        gradeId = 200;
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
                    case 7://八年级
                        gradeId = 300;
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
                    case 8://九年级
                        gradeId = 400;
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
                    case 9://高一
                        gradeId = 500;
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
                    case 10://高二
                        gradeId = 600;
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
                    case 11://高三
                        gradeId = 700;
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
        }).setTitleText("年级选择")
//标题文字
                .setDividerColor(Color.BLACK)
//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)
//设置选中项的颜色
                .setContentTextSize(20)
//设置滚轮文字大小
                .build();
        // Loads the twelve labels into the single column; the wheel's index is what
        // onOptionsSelect receives as options1.
        pvOptions.setPicker(gradeList);
        //加载数据
        pvOptions.show();
        //显示pvOptions
    }

    /**
     * The grade row opens the picker; the pay row validates the course choice and opens the
     * payment popup.
     */
    @OnClick({R.id.ll_pay, R.id.ll_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_grade://选择年级
                showPickerViewSex();
                break;
            case R.id.ll_pay:
                //先判断是否选中，没有提示
                StringBuffer no = new StringBuffer();
                // Each checked child adds its position plus one and a comma; with the first and
                // third boxes checked, no becomes "1,3,".
                int vlCount = Linear.getChildCount();
                //取得子控件，每选中一个添加一个逗号
                for (int i = 0; i < vlCount; i++) {
                    // Every child of Linear is cast to CheckBox, so any other view type placed
                    // there would throw ClassCastException.
                    CheckBox ivChild = (CheckBox) Linear.getChildAt(i);
                    if (ivChild.isChecked()) {
                        // The number is the child's position, not a visible index, so hidden boxes
                        // keep their own numbers.
                        no.append("" + (i + 1));
                        no.append(",");
                    }
                }
                // Both grade branches run the same validation and open the same popup.
                if (gradeId == 110 || gradeId == 120) {
                    // One checked box already gives a length of 2, as in "1,", so a length under 2
                    // means nothing was checked.
                    if (no.length() < 2) {
                        Toast.makeText(VipActivity.this, "请至少选择一个课程", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //删除最后一个逗号
                    str = no.deleteCharAt(no.length() - 1).toString();
                    // deleteCharAt changes no itself, so the string passed here is the same as
                    // str, e.g. "1,3" with the trailing comma gone.
                    showPopup(no.toString());
                } else {

                    if (no.length() < 2) {
                        Toast.makeText(VipActivity.this, "请至少选择一个课程", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //删除最后一个逗号
                    str = no.deleteCharAt(no.length() - 1).toString();
                    showPopup(no.toString());
                }
                break;
        }
    }

    /**
     * Builds the payment-method popup from popup_pay, wires its buttons through initPoPupView with
     * the course list, dims the activity and shows the popup at the bottom of the screen.
     */
    public void showPopup(String course) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popup_pay, null, false);
        // The last argument makes the popup focusable, so it takes key and touch events while
        // open.
        window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        initPoPupView(window, course);

        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置窗口高度为 屏幕的3/4
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Height is three quarters of the display height in integer pixels; on a 1920-pixel-tall
        // display that is 1920 * 3 / 4 = 1440.
        window.setHeight(screenHeight * 3 / 4);

        // 设置PopupWindow弹出窗体可点击
        window.setBackgroundDrawable(new ColorDrawable(0));
        // A background drawable plus outside-touchable lets a tap outside the popup dismiss it,
        // which fires the listener that restores the dimming.
        window.setOutsideTouchable(true);
        window.setTouchable(true);
// 添加弹出、弹入的动画
        window.setAnimationStyle(R.style.animTranslate);
        //设置背景透明度
        backgroundAlpha(0.5f);
        // 弹窗消失时恢复背景透明度
        popubDismiss();
        // 在屏幕底部居中显示弹窗
        window.showAtLocation(tvStu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Builds the activation-code popup the same way as showPopup but from popup_vip_jihuo, stored
     * in window2, with its own dismiss listener from popubDismiss2.
     */
    public void showJihuoPopup(String course) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popup_vip_jihuo, null, false);

        // window2 is assigned before initPoPup2View because that method's click handlers dismiss
        // window2 by field rather than through their parameter.
        window2 = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        initPoPup2View(window2, course);

        window2.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置窗口高度为 屏幕的3/4
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        window2.setHeight(screenHeight * 3 / 4);

        // 设置PopupWindow弹出窗体可点击
        window2.setBackgroundDrawable(new ColorDrawable(0));
        window2.setOutsideTouchable(true);
        window2.setTouchable(true);
// 添加弹出、弹入的动画
        window2.setAnimationStyle(R.style.animTranslate);
        //设置背景透明度
        backgroundAlpha(0.5f);
        // 弹窗消失时恢复背景透明度
        popubDismiss2();
        // 在屏幕底部居中显示弹窗
        window2.showAtLocation(tvStu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Finds the popup's method buttons and wires them. WeChat and Alipay request an order for
     * gradeId and the course list and show its price, while the code and free options hide the
     * price. The confirm button then runs the flow for whichever button is checked.
     */
    private void initPoPupView(PopupWindow pw, String course) {
        btn_weixin = pw.getContentView().findViewById(R.id.btn_weixin);
        btn_zhifubao = pw.getContentView().findViewById(R.id.btn_zhifubao);
        btn_jihuoma = pw.getContentView().findViewById(R.id.btn_jihuoma);
        btn_mfsy = pw.getContentView().findViewById(R.id.btn_mfsy);
        iv_qrzf = pw.getContentView().findViewById(R.id.iv_qrzf);
        tv_price = pw.getContentView().findViewById(R.id.tv_price);

        // Tapping WeChat creates an order at once; the later confirm step pays with the ordersn
        // this response stores.
        btn_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.VISIBLE);
                // The order request runs on an IO thread, and its callbacks run on the main thread
                // so they can update tv_price and show toasts.
                RetrofitFactory.getInstance().create(VipAPI.class)
                        .order(gradeId + "", course)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<OrderBean>() {
                            @Override
                            public void onNext(OrderBean orderBean) {
                                super.onNext(orderBean);
                                // Only code 1 updates the price and order number; other codes
                                // leave ordersn as it was, possibly null or from an earlier order.
                                if (orderBean.getCode() == 1) {
                                    price = orderBean.getData().getPrice();
                                    tv_price.setText("￥" + price);
                                    ordersn = orderBean.getData().getOrdersn();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.getMessage());
                                Toast.makeText(VipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });
        btn_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.VISIBLE);
                RetrofitFactory.getInstance().create(VipAPI.class)
                        .order(gradeId + "", course)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<OrderBean>() {
                            @Override
                            public void onNext(OrderBean orderBean) {
                                super.onNext(orderBean);
                                if (orderBean.getCode() == 1) {
                                    price = orderBean.getData().getPrice();
                                    tv_price.setText("￥" + price);
                                    ordersn = orderBean.getData().getOrdersn();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.getMessage());
                                Toast.makeText(VipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        // Activation code and free use need no server price, so these buttons only hide the price
        // line.
        btn_jihuoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.GONE);
            }
        });
        btn_mfsy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.GONE);
            }
        });

        // Confirm closes this popup first, which restores the dimming through its dismiss
        // listener, then starts the flow for the checked method.
        iv_qrzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the method is checked, so a missing selection or a
                // rejected activation code shows a toast with the popup already gone.
                pw.dismiss();
                if (btn_weixin.isChecked()) {
                    //微信支付
                    goWeixinPay();

                } else if (btn_zhifubao.isChecked()) {
                    //支付宝支付
                    goZhiFuBao();

                } else if (btn_jihuoma.isChecked()) {
                    // The length check counts characters of the comma-joined list, so "3" passes
                    // and "1,3" is rejected. Activation only proceeds for a single course.
                    if (course.length() > 1) {
                        Toast.makeText(VipActivity.this, "激活码只能激活一个课程", Toast.LENGTH_SHORT).show();

                    } else {
                        //激活码支付
                        goJihuoma();
                    }

                } else if (btn_mfsy.isChecked()) {
                    //免费使用
                    goMfsy();
                } else {
                    Toast.makeText(VipActivity.this, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Wires the activation-code popup. Confirm sends the trimmed code number, password, gradeId
     * and course list to code_buy, and the close icon only dismisses window2.
     */
    private void initPoPup2View(PopupWindow pw, String course) {
        tv_number = pw.getContentView().findViewById(R.id.tv_number);
        tv_password = pw.getContentView().findViewById(R.id.tv_password);
        iv_close = pw.getContentView().findViewById(R.id.iv_closs);
        iv_qrzf2 = pw.getContentView().findViewById(R.id.iv_qrzf);

        iv_qrzf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup closes before the request is sent, so the typed values are read here
                // before they are lost.
                window2.dismiss();
                // Both fields are trimmed, so surrounding spaces never reach the server; empty
                // fields are still sent as empty strings.
                RetrofitFactory.getInstance().create(VipAPI.class)
                        .code_buy(tv_number.getText().toString().trim(), tv_password.getText().toString().trim(), gradeId + "", course)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<PayBean>() {
                            @Override
                            public void onNext(PayBean vipBean) {
                                super.onNext(vipBean);
                                // On code 1 the purchase is recorded under the "isPay" key, the
                                // returned data becomes ordersn, and the test screen opens with it
                                // while this activity finishes. Any other code leaves the screen
                                // as it is.
                                if (vipBean.getCode() == 1) {
                                    ShareUtils.putString(VipActivity.this, "isPay", "ok");
                                    ordersn = vipBean.getData();
                                    Toast.makeText(VipActivity.this, vipBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(VipActivity.this, AbilityTestActivity.class);
                                    intent.putExtra("ordersn", ordersn);
                                    startActivity(intent);
                                    finish();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                                Toast.makeText(VipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        // The close icon dismisses only window2; its dismiss listener restores full opacity.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window2.dismiss();
            }
        });
    }


    /**
     * Opens the activation-code popup for the course list saved in str on the last pay click.
     */
    private void goJihuoma() {
        showJihuoPopup(str);

    }

    /**
     * Asks the server to grant gradeId and the courses in str for free, with the same
     * IO-then-main-thread scheduling as the order call.
     */
    private void goMfsy() {
        //免费使用回调
        RetrofitFactory.getInstance().create(VipAPI.class)
                .free_buy(gradeId + "", str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayBean>() {
                    @Override
                    public void onNext(PayBean vipBean) {
                        super.onNext(vipBean);
                        // Code 1 follows the same success path as an activation-code purchase: it
                        // marks "isPay", stores ordersn and opens AbilityTestActivity.
                        if (vipBean.getCode() == 1) {
                            ShareUtils.putString(VipActivity.this, "isPay", "ok");
                            ordersn = vipBean.getData();
                            Toast.makeText(VipActivity.this, vipBean.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(VipActivity.this, AbilityTestActivity.class);
                            intent.putExtra("ordersn", ordersn);
                            startActivity(intent);
                            finish();
                        }

                    }

                    // Errors here are only logged, with no toast, so a failed free request leaves
                    // the user on this screen without a message.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.toString());
                    }
                });
    }

    /**
     * Builds its own Retrofit client with the custom Gson converter and RxJava adapter, requests
     * Alipay order info for ordersn, then runs the Alipay SDK payment and hands its result to
     * mHandler.
     */
    private void goZhiFuBao() {
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.learning-app.example/")
                    //创建json转换工厂
                    .addConverterFactory(GsonDConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call is queued with enqueue rather than through RxJava, so onResponse runs through
        // Retrofit's callback executor, which on Android is the main thread.
        retrofit.create(VipAPI.class)
                .pay_vip_zfb(ordersn, "alipay")
                .enqueue(new Callback<ZfbBean>() {
                    @Override
                    public void onResponse(Call<ZfbBean> call, final Response<ZfbBean> response) {
                        Log.e("997711", response.body() + "555");
                        // A null body, such as one from a non-2xx response, does nothing and shows
                        // no message.
                        if (response.body() != null) {
                            final String orderInfo = response.body().getData();
                            // payV2 runs on a new thread because the Alipay SDK must not be called
                            // on the main thread. Passing true asks the SDK to show its loading
                            // indicator.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(VipActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 在子线程中调用支付
                            Thread payThread = new Thread(payRunnable);
                            // The result map travels back through mHandler, so any UI work after
                            // payment happens on the main thread.
                            payThread.start();
                        }
                    }

                    @Override
                    public void onFailure(Call<ZfbBean> call, Throwable t) {
                        Log.e("997711", t.toString());
                    }
                });

    }

    /**
     * Receives the Alipay result map on the main thread, since the Handler binds to the looper of
     * the thread that creates the activity. A result status of "9000" marks the purchase paid and
     * opens AbilityTestActivity with ordersn, and any other status is ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // PayResult wraps the SDK's map; only its resultStatus is checked, as a string.
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                ShareUtils.putString(VipActivity.this, "isPay", "ok");
                Intent intent = new Intent(VipActivity.this, AbilityTestActivity.class);
                intent.putExtra("ordersn", ordersn);
                startActivity(intent);
                finish();

            }
        }
    };

    /**
     * Requests WeChat prepay parameters for ordersn from a Retrofit client with the plain Gson
     * converter, then fills a PayReq and sends it through api to open WeChat.
     */
    private void goWeixinPay() {
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.learning-app.example/")
                    //创建json转换工厂
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the Alipay path, this client has no RxJava adapter, so the interface method must
        // return a plain Call.
        Call<WeixinBean> weixinBeanCall = retrofit.create(VipAPI.class)
                .pay_vip_wx(ordersn, "wechat");
        Log.i("ordersn", ordersn + "");
        weixinBeanCall.enqueue(new Callback<WeixinBean>() {
            @Override
            public void onResponse(Call<WeixinBean> call, Response<WeixinBean> response) {
                if (response.body() != null) {
                    Toast.makeText(VipActivity.this, "正在打开微信", Toast.LENGTH_SHORT).show();
                    ShareUtils.putString(VipActivity.this, "ordersn", ordersn);
                    //调起微信
                    PayReq request = new PayReq();

                    // Each PayReq field is copied from the server response; the timestamp is
                    // turned into a string because PayReq holds it as text.
                    request.prepayId = response.body().getPrepayid();
                    request.appId = response.body().getAppid();
                    request.partnerId = response.body().getPartnerid();
                    // The package value is the fixed text "Sign=WXPay" rather than a value from
                    // the response.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = response.body().getNoncestr();
                    request.timeStamp = response.body().getTimestamp() + "";
                    request.sign = response.body().getSign();
                    // extData tags this request as "pay_vip" so it can be recognised when WeChat
                    // returns the result, which is not handled in this activity.
                    request.extData = "pay_vip";
                    // sendReq returns whether the request was handed to WeChat; the result is only
                    // logged, so a false return shows nothing to the user.
                    Log.i("111111111", api.sendReq(request) + "");
                }
            }

            @Override
            public void onFailure(Call<WeixinBean> call, Throwable t) {
                Toast.makeText(VipActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window behind a popup; alpha runs from 0.0, fully
        // transparent, to 1.0, opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity when the payment popup closes, whether by confirm, outside tap or back
     * key.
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
     * Does the same for the activation-code popup, so each popup undoes the 0.5 dimming it
     * applied.
     */
    private void popubDismiss2() {
        window2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vip;
    }

}
