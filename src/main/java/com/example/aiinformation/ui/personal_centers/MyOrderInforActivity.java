/*
 * Shows one order's details. The title, description, price and icon URL come from the launching
 * intent and are shown at once, and the payment fields are fetched by order id. The request runs
 * on an IO thread, and its reply fills the order number, payment method and times on the main
 * thread. The subscription is kept in a CompositeSubscription and cancelled in onDestroy. The copy
 * button puts the shown order number on the clipboard.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MyOrderInforsBean;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyOrderInforActivity extends BaseActivity implements View.OnClickListener {
    ImageView icon;
    TextView vip;
    TextView infor1;
    TextView money;
    TextView money2;
    TextView orderNum;
    TextView payWay;
    TextView time1;
    TextView time2;
    TextView time3;
    TextView time4;
    TextView copy;
    int id;
    ImageView back;
    String url;
    String title;
    String infor;
    String pice;
    /**
     * Holds the order request so onDestroy can cancel it.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_order_infor;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // -1 when the intent has no "id"; getData sends it unchanged.
        id = getIntent().getIntExtra("id", -1);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        infor = getIntent().getStringExtra("infor");
        pice = getIntent().getStringExtra("pice");
        copy.setOnClickListener(this);
        back.setOnClickListener(this);
        Log.e("00771", "initWidget: " + id);
        // The reply is delivered later on the main thread, so the intent values set below are
        // shown before the payment fields are filled.
        getData();
        vip.setText(title);
        infor1.setText(infor);
        money.setText(pice);
        money2.setText(pice);
        Glide.with(this).load(url).into(icon);
    }

    public void getData() {
        mSubscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class).getOrderInFor(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyOrderInforsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, and the payment fields keep their layout text.
                        Log.e("00771", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(MyOrderInforsBean bean) {
                        orderNum.setText(bean.getData().getPay_transaction_id());
                        payWay.setText(bean.getData().getPay_method());
                        // The one pay time from the reply fills all four time fields.
                        String pay_time = bean.getData().getPay_time();
                        time1.setText(pay_time);
                        time2.setText(pay_time);
                        time3.setText(pay_time);
                        time4.setText(pay_time);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late reply from writing into the views of a
        // destroyed activity.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy:
                // Copies whatever orderNum shows, which is still the layout text if the reply has
                // not arrived or failed.
                String orderNumber = orderNum.getText().toString();
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                myClip = ClipData.newPlainText("Label", orderNumber + "");
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(this, "复制完成", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
