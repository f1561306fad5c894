/*
 * Lets the user buy a VIP entitlement for the grade and subject passed in the launching Intent,
 * choosing among four payment buttons. Startup fetches the subject's name and icon. Selecting
 * either of the first two buttons requests an order from VipAPI, which shows the price and stores
 * the order number in ordersn. The pay row then acts on whichever button is checked: the two
 * app-payment paths send ordersn to their own endpoints and hand the reply to PayTask or IWXAPI,
 * the code path opens a popup and the free path calls the server directly. Each success path
 * handled here records isPay as ok through ShareUtils, opens MainActivity and finishes this
 * activity.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.GetGradePicBean;
import com.example.aiinformation.bean.OrderBean;
import com.example.aiinformation.bean.PayBean;
import com.example.aiinformation.bean.PayResult;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.ZfbBean;
import com.example.aiinformation.utils.GsonDConverterFactory;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewVipPayActivity extends BaseActivity {

    /**
     * These initial values only last until initWidget overwrites both from the Intent extras,
     * using -1 when an extra is absent; both are sent to the server as decimal strings.
     */
    private int gradeId = 110;
    private int subjectId = 1;

    /**
     * Created and registered in initData; goWeixinPay uses it to send the payment request to the
     * installed client.
     */
    IWXAPI api;
    LinearLayout llPay;
    RadioGroup sfRadioGroup;
    RadioButton btnWeixin;
    RadioButton btnZhifubao;
    RadioButton btnJihuoma;
    RadioButton btnMfsy;
    TextView tvHyxy;

//subject
    TextView tvSubject;
    ImageView ivSubject;
    TextView tvPrice;

    /**
     * Set only from a successful order reply and read only to fill tvPrice.
     */
    private String price;

    /**
     * The popup built by showJihuoPopup; each call replaces it, and the popup's button handlers
     * and dismiss listener act on whatever this field holds when they run.
     */
    private PopupWindow window2;



    /**
     * Views inside window2's content, looked up again each time the popup is built.
     */
    private EditText tv_number;
    private EditText tv_password;
    private ImageView iv_close;
    private TextView iv_qrzf2;

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        Intent i = getIntent();
        gradeId = i.getIntExtra("gradeId",-1);
        subjectId = i.getIntExtra("subjectId",-1);
    }

    @Override
    protected void initData() {
        super.initData();
        statusBar();
        api = WXAPIFactory.createWXAPI(NewVipPayActivity.this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        getDate();
    }
    /**
     * Fetches display data for subjectId on an IO thread and delivers it on the main thread so the
     * views can be touched; a reply whose code is not 1 leaves tvSubject and ivSubject unchanged,
     * and a failure is logged and shown as a toast.
     */
    private void getDate() {
        RetrofitFactory.getInstance().create(VipAPI.class)
                .get_grade_pic(subjectId +"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GetGradePicBean>() {
                    @Override
                    public void onNext(GetGradePicBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 1){
                            tvSubject.setText(baseBean.getData().getName());
                            // Glide ties the load to this activity's lifecycle and fills ivSubject
                            // from the icon URL in the reply.
                            Glide.with(NewVipPayActivity.this).load(baseBean.getData().getIcon()).into(ivSubject);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.getMessage());
                        Toast.makeText(NewVipPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }


                });
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_new_vip_pay;
    }




    /**
     * Handles the payment buttons, the pay row and the agreement link, dispatched by view id.
     * Selecting a payment button is the step that fetches ordersn, so for the two app-payment
     * paths to send an order number the pay row must be pressed after an order reply has arrived.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_weixin:
                    tvPrice.setVisibility(View.VISIBLE);
                    // Each click on either of the first two buttons requests a fresh order for the
                    // current grade and subject, so switching between them replaces price and
                    // ordersn with the newest reply.
                    RetrofitFactory.getInstance().create(VipAPI.class)
                            .order(gradeId +"",subjectId +"")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<OrderBean>() {
                                @Override
                                public void onNext(OrderBean baseBean) {
                                    super.onNext(baseBean);
                                    if (baseBean.getCode() == 1){
                                        price = baseBean.getData().getPrice();
                                        tvPrice.setText("￥"+price);
                                        // This is the value goWeixinPay and goZhiFuBao send later;
                                        // a reply whose code is not 1 leaves the previous ordersn
                                        // in place.
                                        ordersn = baseBean.getData().getOrdersn();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Log.e("1608", "err: " + e.getMessage());
                                    Toast.makeText(NewVipPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                                }


                            });
                    break;
                case R.id.btn_zhifubao:
                    tvPrice.setVisibility(View.VISIBLE);
                RetrofitFactory.getInstance().create(VipAPI.class)
                        .order(gradeId +"",subjectId +"")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<OrderBean>() {
                            @Override
                            public void onNext(OrderBean baseBean) {
                                super.onNext(baseBean);
                                if (baseBean.getCode() == 1){
                                    price = baseBean.getData().getPrice();
                                    tvPrice.setText("￥"+price);
                                    ordersn = baseBean.getData().getOrdersn();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.getMessage());
                                Toast.makeText(NewVipPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                            }


                        });
                    break;
                case R.id.btn_jihuoma:
                    // The code and free paths hide the price and request no order; their own
                    // requests send gradeId and subjectId instead of ordersn.
                    tvPrice.setVisibility(View.GONE);

                    break;
                case R.id.btn_mfsy:
                    tvPrice.setVisibility(View.GONE);

                    break;
                case R.id.ll_pay:
                    // Only the first checked button in this order is acted on; with none checked,
                    // a toast asks the user to choose a method.
                    if(btnWeixin.isChecked()){
                        goWeixinPay();
                    }else if(btnZhifubao.isChecked()){
                        goZhiFuBao();
                    }else if(btnJihuoma.isChecked()){
                        goJihuoma();
                    }else if(btnMfsy.isChecked()){
                        goMfsy();
                    }else{
                        Toast.makeText(NewVipPayActivity.this, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.tv_hyxy:
                    // H5Activity receives the page to load under the h5_url extra.
                    Intent intent = new Intent();
                    intent.putExtra("h5_url","http://api.app.example/web/agreement/vip");
                    intent.setClass(this,H5Activity.class);
                    startActivity(intent);

                    break;
            default:
        }
    }


    private void goJihuoma() {
        showJihuoPopup();
    }


    /***
     * 显示兑换券
     */
    public void showJihuoPopup() {
        // Builds a fresh popup on each call; passing true makes it focusable so the two EditText
        // fields can take keyboard input.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_vip_jihuo, null, false);

        this.window2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Handlers are attached before the popup is shown so the confirm and close buttons work
        // from the first frame.
        initPoPup2View(window2);


        window2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is three quarters of the default display height in integer arithmetic: a
        // 1920-pixel display gives 5760/4 = 1440, and a 1001-pixel one gives 3003/4 = 750 after
        // truncation.
        int i = getWindowManager().getDefaultDisplay().getHeight();
        window2.setHeight(i*3/4);
        // A transparent background drawable is set so outside touches can dismiss the popup on
        // platform versions that need a background for that.
        window2.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window2.setOutsideTouchable(true);
        window2.setTouchable(true);
        window2.setAnimationStyle(R.style.animTranslate);
        // The activity window is dimmed to half opacity while the popup is up; popubDismiss2
        // installs the listener that restores it on every dismissal, including outside taps and
        // back presses.
        backgroundAlpha((float) 0.5);
        popubDismiss2();

        // tvPrice only supplies the window token; the popup goes to the bottom center of the
        // screen wherever tvPrice sits.
        window2.showAtLocation(tvPrice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }




    /**
     * Looks up the popup's inputs and buttons and attaches handlers that read window2 and the two
     * text fields at click time.
     */
    private void initPoPup2View(PopupWindow window) {
        tv_number = (EditText) window.getContentView().findViewById(R.id.tv_number);
        tv_password = (EditText) window.getContentView().findViewById(R.id.tv_password);
        iv_close = (ImageView) window.getContentView().findViewById(R.id.iv_closs);
        iv_qrzf2 = (TextView) window.getContentView().findViewById(R.id.iv_qrzf);
        iv_qrzf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the request, so the dim lifts at once; the EditText
                // fields are still referenced here and their text is read after dismissal.
                window2.dismiss();


                // Number and password are trimmed before sending; an empty field is sent as an
                // empty string.
                RetrofitFactory.getInstance().create(VipAPI.class)
                        .code_buy(tv_number.getText().toString().trim(),tv_password.getText().toString().trim(),gradeId +"",subjectId +"")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<PayBean>() {
                            @Override
                            public void onNext(PayBean baseBean) {
                                super.onNext(baseBean);
                                if (baseBean.getCode() == 1){
                                    // isPay is stored before MainActivity starts, so the new
                                    // activity can already read it; finish removes this screen
                                    // from the back stack.
                                    ShareUtils.putString(NewVipPayActivity.this,"isPay","ok");
                                    ordersn = baseBean.getData();
                                    Toast.makeText(NewVipPayActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(NewVipPayActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                                Toast.makeText(NewVipPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                            }


                        });



            }
        });
        // Closing only dismisses; the dismiss listener restores the background alpha.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window2.dismiss();
            }
        });
    }

    /**
     * Requests the free option for the current grade and subject without any order number; success
     * follows the same steps as the code purchase, while a failure is only logged and the user
     * sees no message.
     */
    private void goMfsy() {
        RetrofitFactory.getInstance().create(VipAPI.class)
                .free_buy(gradeId +"",subjectId +"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayBean>() {
                    @Override
                    public void onNext(PayBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 1){
                            ShareUtils.putString(NewVipPayActivity.this,"isPay","ok");
                            ordersn = baseBean.getData();
                            Toast.makeText(NewVipPayActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NewVipPayActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.toString());
                    }


                });

    }

    /**
     * Holds the order number from the latest order reply, or the data of a successful code or free
     * purchase; it stays null until one of those replies arrives.
     */
    private String ordersn;

    /**
     * Builds its own Retrofit with GsonDConverterFactory instead of using RetrofitFactory's
     * instance, then runs pay_vip_zfb as a plain Call with enqueue, whose callbacks arrive on the
     * main thread on Android.
     */
    private void goZhiFuBao() {
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.app.example/")
                    .addConverterFactory(GsonDConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<ZfbBean> call = null;
        call = retrofit.create(VipAPI.class)
                .pay_vip_zfb(ordersn,"alipay");

        call.enqueue(new Callback<ZfbBean>() {
            @Override
            public void onResponse(Call<ZfbBean> call, Response<ZfbBean> response) {

                Log.e("997711", response.body()+"555");

                // A reply without a body, such as an HTTP error status, is only logged above.
                if (response.body() != null) {
                    final String orderInfo = response.body().getData();   // 订单信息

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(NewVipPayActivity.this);
                            // payV2 blocks until the payment flow ends and returns its result as a
                            // map, so the Runnable hands the map to mHandler instead of touching
                            // views from this thread.
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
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
     * Created during field initialization on the main thread, so it is bound to the main looper
     * and handleMessage runs there, where starting an activity is allowed. It expects msg.obj to
     * be the map from payV2; any other status leaves the user on this screen with no message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                    ShareUtils.putString(NewVipPayActivity.this,"isPay","ok");
                    Intent intent = new Intent(NewVipPayActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
            }
        }
    };


    //微信支付
    private void goWeixinPay() {
        // Requests signed payment parameters for ordersn using its own Retrofit with the plain
        // Gson converter and no Rx adapter, then hands them to the installed client through
        // api.sendReq; this method never sees the outcome of the payment.
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.app.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<WeixinBean> call = retrofit.create(VipAPI.class)
                .pay_vip_wx(ordersn,"wechat");
        Log.i("ordersn",""+ordersn);
        call.enqueue(new Callback<WeixinBean>() {
            @Override
            public void onResponse(Call<WeixinBean> call, Response<WeixinBean> response) {
                PayReq req = new PayReq();
                if (response.body() != null) {
                    Toast.makeText(NewVipPayActivity.this, "正在打开微信", Toast.LENGTH_SHORT).show();
                    // ordersn is saved through ShareUtils before the client opens, so code that
                    // runs once control has left this activity can still read the order number.
                    ShareUtils.putString(NewVipPayActivity.this,"ordersn", ordersn);
                    req.prepayId = response.body().getPrepayid();
                    req.appId = response.body().getAppid();
                    req.partnerId = response.body().getPartnerid();
                    // packageValue is a fixed literal and extData a fixed tag, while every other
                    // field comes from the server reply; timeStamp becomes a string by
                    // concatenation.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = response.body().getNoncestr();
                    req.timeStamp = response.body().getTimestamp()+"";
                    req.sign = response.body().getSign();
                    req.extData = "pay_vip";
                    Log.i("111111111", "" + api.sendReq(req));

                }
            }

            @Override
            public void onFailure(Call<WeixinBean> call, Throwable t) {
                // Only transport failures reach here; a response without a body shows no message
                // at all.
                Toast.makeText(NewVipPayActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */

    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 dims it under the popup and 1 makes it
        // opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void popubDismiss2() {
        // Replaces any earlier listener on window2, so it must run after window2 is created, as
        // showJihuoPopup does.
        window2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }

}
