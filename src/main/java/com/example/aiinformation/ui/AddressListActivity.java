/*
 * Fetches the user's saved addresses on an IO thread, then on the main thread rebuilds llAddress
 * with one TextView per address, built in code. The views are bound by
 * AddressListActivity_ViewBinding, and mMultiStateView is handed to BaseSubscriber. This class
 * switches the view to the empty state itself when the loop adds no row.
 */
package com.example.aiinformation.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AddressListBean;
import com.example.aiinformation.utils.LogUtils;
import com.kennyc.view.MultiStateView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收货地址列表（我的页 address 打开），VipAPI.addresslist()：每行收货人、电话、地址；没有地址时显示空状态。
 */
public class AddressListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 由 AddressListActivity_ViewBinding 赋值
     */
    TextView back;
    MultiStateView mMultiStateView;
    LinearLayout llAddress;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        RetrofitFactory.getInstance().create(VipAPI.class)
                .addresslist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AddressListBean>(mMultiStateView) {
                    @Override
                    public void onNext(AddressListBean bean) {
                        super.onNext(bean);
                        // Removing old rows first means a repeated onNext replaces the list
                        // instead of duplicating it.
                        llAddress.removeAllViews();
                        for (AddressListBean.DataBean address : bean.getData()) {
                            llAddress.addView(newItem(address));
                        }
                        // Counting children after the loop covers an empty data list: zero rows
                        // switches the state view to EMPTY.
                        if (llAddress.getChildCount() == 0) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Beyond the base handling, the error is only logged, and the rows stay as
                        // they were.
                        LogUtils.e("1608", e.toString());
                    }
                });
    }

    /**
     * One row per address: name and telephone separated by two spaces on the first line, the
     * address on the second.
     */
    private TextView newItem(AddressListBean.DataBean address) {
        TextView item = new TextView(this);
        item.setText(address.getName() + "  " + address.getTelephone() + "\n" + address.getAddress());
        item.setTextSize(14);
        item.setTextColor(Color.parseColor("#333333"));
        // Converts dp to px: 16 dp at density 2.0 gives 32 px on every side; the cast truncates,
        // so 16 × 1.3 = 20.8 gives 20.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setBackgroundColor(Color.parseColor("#F5F5F5"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the bottom margin is set, 8 dp, which spaces the rows apart vertically.
        params.setMargins(0, 0, 0, (int) (8 * getResources().getDisplayMetrics().density));
        item.setLayoutParams(params);
        return item;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
