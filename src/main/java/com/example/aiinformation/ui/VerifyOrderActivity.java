/*
 * Shows an order confirmation screen for a course. On data initialisation it requests the pay
 * summary through the Retrofit API, then on the main thread fills in the avatar, user name, VIP
 * badge, course cover, course name, teacher name and price. The request's subscription is held in
 * a CompositeSubscription that onDestroy unsubscribes. VerifyOrderActivity_ViewBinding assigns the
 * view fields and routes clicks to onViewClicked, where back closes the screen and pay opens
 * VerfyPayActivity and closes this one.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.PayShowBean;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VerifyOrderActivity extends BaseActivity {


    /**
     * These view fields are assigned by VerifyOrderActivity_ViewBinding and set back to null by
     * its unbind.
     */
    LinearLayout back;
    TextView title;
    RelativeLayout toolBar;
    CircleImageView civIcon;
    TextView tvName;
    ImageView ivVip;
    ImageView xptjIv;
    TextView tvCourseName;
    TextView tvTeacherName;
    TextView tvPrice;
    TextView tvPay;
    LinearLayout llVip;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.activity_verify_order;
    }

    @Override
    protected void initData()
    {
        super.initData();
        getData();
    }

    public void getData()
    {
        // pay_show runs on an IO thread and its result is observed on the main thread, which lets
        // onNext touch views directly; the Subscription is added so onDestroy can cancel it.
        mSubscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class)
                .pay_show()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayShowBean>()
                {
                    @Override
                    public void onNext(PayShowBean payShowBean)
                    {
                        super.onNext(payShowBean);
                        // Only a response with code 1 updates the screen; any other code leaves
                        // the layout's default contents in place.
                        if(payShowBean.getCode() == 1)
                        {
                            Glide.with(VerifyOrderActivity.this).load(payShowBean.getData().getUser().getProfile_picture()).into(civIcon);
                            tvName.setText(payShowBean.getData().getUser().getUser_name());
                            // A VIP level of 1 shows the badge and 0 hides it; any other value
                            // leaves its visibility as it was.
                            if(payShowBean.getData().getUser().getVip_level().getValue() == 1)
                            {
                                ivVip.setVisibility(View.VISIBLE);
                            }
                            else if(payShowBean.getData().getUser().getVip_level().getValue() == 0)
                            {
                                ivVip.setVisibility(View.GONE);
                            }
                            Glide.with(VerifyOrderActivity.this).load(payShowBean.getData().getVideo().getCover()).into(xptjIv);
                            tvCourseName.setText(payShowBean.getData().getVideo().getCourse_name());
                            tvTeacherName.setText(payShowBean.getData().getVideo().getTeacher_name());
                            // Prefixes the currency sign, so a price of 99 is shown as ￥99.
                            tvPrice.setText("￥"+payShowBean.getData().getVideo().getPrice());
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        // The error text is shown in a toast and logged, and the views keep
                        // whatever they showed before.
                        Toast.makeText(VerifyOrderActivity.this, "999999008765"+e.toString(), Toast.LENGTH_SHORT).show();
                        Log.e("9876", "onError: "+e.toString() );
                    }
                }));


    }

    @Override
    protected void onDestroy()
    {
        // Unsubscribing before super.onDestroy stops a pending pay_show response from reaching the
        // views of a destroyed activity.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;

            // Starts the payment screen and then finishes this one, so going back from payment
            // does not return to the order screen.
            case R.id.tv_pay: //支付
                Intent intent1 = new Intent();
                intent1.setClass(this,VerfyPayActivity.class);
                startActivity(intent1);
                finish();
                break;
        }
    }

}
