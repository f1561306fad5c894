/*
 * Shows the user's VIP orders in a list wrapped in a MultiStateView that switches between content,
 * empty and error. initWidget reads the type argument, sets up the list and its click handler,
 * then loads the order list. The result is added to the adapter on the main thread, and the
 * adapter is cleared first when loadType is 1. Tapping a row opens MyOrderInforActivity with that
 * order's id, photo, name, subject and formatted amount.
 */
package com.example.aiinformation.fragments.others;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.VipOrderAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.VipOrderBean;
import com.example.aiinformation.ui.personal_centers.MyOrderInforActivity;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * vip订单
 */
public class VipOrderFragment extends BaseFragment {

    RecyclerView vipInforRc;
    MultiStateView mMultiStateView;
    VipOrderAdapter adapter;
    /**
     * Holds -1 until initWidget replaces it with the "type" argument.
     */
    int type = -1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_vip_order;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // getArguments() must not be null, so the fragment has to be created with an arguments
        // bundle; if the key is absent, getInt returns 0.
        type = getArguments().getInt("type");
        Log.e("vip", "initWidget: " + type);
        initRc();
        // Passing 0 appends without clearing; only loadType 1 clears the adapter first.
        getData(0);
    }

    public void initRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        vipInforRc.setLayoutManager(linearLayoutManager);
        adapter = new VipOrderAdapter();
        vipInforRc.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<VipOrderBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, VipOrderBean.DataBean dataBean) {
                super.onItemClick(holder, dataBean);
                // The extra keys are used exactly as written, including "infor" and "pice", so the
                // receiving activity must read these same keys.
                Intent intent = new Intent(getActivity(), MyOrderInforActivity.class);
                intent.putExtra("id", dataBean.getOrder_id());
                intent.putExtra("url", dataBean.getPhoto());
                intent.putExtra("title", dataBean.getName());
                intent.putExtra("infor", dataBean.getSubject_name());
                // The amount is prefixed with a full-width yen sign, so an amount of 99 becomes
                // "￥99".
                intent.putExtra("pice", "￥" + dataBean.getAmount());
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * A loadType of 1 clears the list before adding, and any other value appends. It is final
     * because the anonymous subscriber reads it.
     */
    public void getData(final int loadType) {
        RetrofitFactory.getInstance().create(MyAPI.class).
                getOrderlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VipOrderBean>() {
                    @Override
                    public void onNext(VipOrderBean bean) {
                        super.onNext(bean);
                        // The state is set from the size before the list changes. An empty
                        // response still reaches adapter.add, so after a refresh the list is empty
                        // and the empty state shows.
                        if (bean.getData().size() > 0) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                        if (loadType == 1) {//刷新
                            adapter.clear();
                        }
                        adapter.add(bean.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure switches to the error state and keeps the rows already in the adapter.
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }


}
