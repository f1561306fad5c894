/*
 * Payment screen for a video course, paid with WeChat Pay or Alipay. onCreate binds the views,
 * registers the WeChat API and fills in the buyer's phone, course cover, name and price from
 * pay_show. Tapping tv_pay picks a path from the radio buttons. Both paths first call
 * v_order_confirm, pass its data to a payment endpoint on a separate Retrofit instance and hand
 * the returned signed fields to the matching SDK. The Alipay result comes back through mHandler,
 * which posts OrderPayOkEvent on success and closes the screen. The WeChat path closes the screen
 * right after sending its request.
 */
package com.example.aiinformation.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.bean.OrderConfirmBean;
import com.example.aiinformation.aliyunplayer.event.OrderPayOkEvent;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.PayResult;
import com.example.aiinformation.bean.PayShowBean;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.ZfbBean;
import com.example.aiinformation.utils.HttpHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerfyPayActivity  extends AppCompatActivity {

    /**
     * WeChat SDK handle, created and registered in onCreate. goWeixinPay sends its request through
     * it, so onCreate must have run first.
     */
    IWXAPI api;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.xptj_iv)
    ImageView xptjIv;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.btn_weixin)
    RadioButton btnWeixin;
    @BindView(R.id.btn_zhifubao)
    RadioButton btnZhifubao;
    @BindView(R.id.sf_radioGroup)
    RadioGroup sfRadioGroup;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;


    /**
     * This Handler is created on the main thread while the activity is constructed, so it is bound
     * to the main looper. The Alipay worker thread sends its result here, and handleMessage then
     * runs on the UI thread, where finish() may be called.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by PayTask.payV2 in goZhiFuBao, which is the only sender
            // in this class.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                Log.e("77991133", "handleMessage: ");

                // The event is posted on the default EventBus for any registered subscribers. This
                // class does not subscribe to it.
                OrderPayOkEvent eventBusCarts = new OrderPayOkEvent();
                EventBus.getDefault().post(eventBusCarts);

                finish();

            } else {
                // Any other status also closes the screen, with no message and no event.
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verfy_pay);
        ButterKnife.bind(this);
        // The same id string goes to createWXAPI and registerApp. Registration must happen before
        // goWeixinPay calls sendReq.
        api = WXAPIFactory.createWXAPI(this.getApplication(), "YOUR_WECHAT_APP_ID");

        api.registerApp("YOUR_WECHAT_APP_ID");
       // pay_show runs on an io thread and its result is delivered on the main thread, because
       // onNext writes to views.
       RetrofitFactory.getInstance().create(MyAPI.class)
               .pay_show()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseSubscriber<PayShowBean>() {
                   @Override
                   public void onNext(PayShowBean payShowBean) {
                       super.onNext(payShowBean);
                       // Views are filled only when code is 1. Any other code leaves the layout's
                       // default text in place.
                       if(payShowBean.getCode()==1){
                           tvUser.setText(payShowBean.getData().getUser().getTelephone());
                           Glide.with(VerfyPayActivity.this)
                                   .load(payShowBean.getData().getVideo().getCover())
                                   .into(xptjIv);
                           tvCourseName.setText(payShowBean.getData().getVideo().getCourse_name());
                           // One price fills the total, payable and unit price views, each with a
                           // ￥ prefix. For example, a price of 99 shows as ￥99 in all three.
                           tvAllPrice.setText("￥"+payShowBean.getData().getVideo().getPrice());
                           tvPayPrice.setText("￥"+payShowBean.getData().getVideo().getPrice());
                           tvPrice.setText("￥"+payShowBean.getData().getVideo().getPrice());

                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                       // Request or parsing errors appear only as a toast with the exception text,
                       // and the screen stays open without details.
                       Toast.makeText(VerfyPayActivity.this,""+e.toString(),Toast.LENGTH_SHORT).show();
                   }
               });

    }


    /**
     * Both ids share one handler, which dispatches on the view id.
     */
    @OnClick({R.id.back, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            finish();
                break;
            case R.id.tv_pay:
                // Any state where btnWeixin is not checked takes the Alipay path, whether
                // btnZhifubao is checked or neither is.
                if(btnWeixin.isChecked()){
                    goWeixinPay();
                }else {
                    goZhiFuBao();
                }
                break;
        }
    }

    /**
     * Alipay path: confirm the order, request the signed order string, then run PayTask off the
     * main thread and report the result through mHandler.
     */
    private void goZhiFuBao() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .v_order_confirm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderConfirmBean>() {
                    @Override
                    public void onNext(OrderConfirmBean orderConfirmBean) {
                        super.onNext(orderConfirmBean);
                        // The flow continues only when code is 1. Other codes end it with no
                        // feedback.
                        if(orderConfirmBean.getCode()==1) {
                            Retrofit retrofit = null;
                              try{
                                  // This call uses its own Retrofit built with
                                  // HttpHelper.genericClient and a fixed base URL, not the
                                  // RetrofitFactory instance used for the confirmation.
                                  retrofit = new Retrofit.Builder()
                                          .baseUrl("https://api.payserver.example/")
                                          .addConverterFactory(GsonConverterFactory.create())
                                          .client(HttpHelper.genericClient())
                                          .build();
                              }catch (Exception e){
                                  e.printStackTrace();
                              }


                            
                            // The confirmation data is passed with "alipay" as the channel string.
                            // On Android, enqueue delivers onResponse on the main thread.
                            retrofit.create(MyAPI.class).pay_course_zfb(orderConfirmBean.getData(), "alipay").enqueue(new Callback<ZfbBean>() {
                                @Override
                                public void onResponse(Call<ZfbBean> call, Response<ZfbBean> response) {
                                    // A null body, as Retrofit returns for a non-2xx response,
                                    // ends the flow with no feedback.
                                    if (response.body() != null) {
                                        final String orderInfo = response.body().getData();
                                        Log.i("orderInfo", "orderInfo+++++" + orderInfo);

                                        Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                                PayTask aliPay = new PayTask(VerfyPayActivity.this);
                                                // payV2 blocks until the Alipay flow ends and
                                                // returns a result map. The map is posted to
                                                // mHandler so that it is handled on the main thread.
                                                Map<String, String> result = aliPay.payV2(orderInfo, true);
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

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(VerfyPayActivity.this,""+e.toString(),Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * WeChat path: confirm the order, fetch the signed prepay fields, then hand a PayReq to the
     * WeChat SDK.
     */
    public void goWeixinPay() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .v_order_confirm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderConfirmBean>() {
                    @Override
                    public void onNext(OrderConfirmBean orderConfirmBean) {
                        super.onNext(orderConfirmBean);
                        if(orderConfirmBean.getCode()==1) {
                            Retrofit
                                    retrofit = null;
                            try {
                                retrofit = new Retrofit.Builder()
                                        .baseUrl("https://api.payserver.example/")
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .client(HttpHelper.genericClient())
                                        .build();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Uses the same confirmation data as the Alipay path, with "wechat" as
                            // the channel string.
                            retrofit.create(MyAPI.class).pay_course_wx(orderConfirmBean.getData(), "wechat").enqueue(new Callback<WeixinBean>() {
                                @Override
                                public void onResponse(Call<WeixinBean> call, Response<WeixinBean> response) {
                                    if (response.body() != null) {
                                        // Every field except packageValue and extData is copied
                                        // from the response, and packageValue is the fixed value
                                        // Sign=WXPay.
                                        PayReq req = new PayReq();
                                        req.prepayId = response.body().getPrepayid();
                                        req.appId = response.body().getAppid();
                                        req.partnerId = response.body().getPartnerid();
                                        req.packageValue = "Sign=WXPay";
                                        req.nonceStr = response.body().getNoncestr();
                                        // Appending an empty string turns the timestamp into the
                                        // String that PayReq expects, so 12345 becomes "12345".
                                        req.timeStamp = response.body().getTimestamp() + "";
                                        req.sign = response.body().getSign();
                                        req.extData = "pay";
                                        // sendReq reports whether the request was handed to
                                        // WeChat, but that result is only logged. The screen
                                        // finishes either way, so the payment outcome is not
                                        // handled in this activity.
                                        Log.i("111111111", "" + api.sendReq(req));
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(Call<WeixinBean> call, Throwable t) {
                                }
                            });
                        }else{
                            int c=orderConfirmBean.getCode();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other two requests, an error here shows no toast.
                        super.onError(e);
                    }
                });



    }

}
