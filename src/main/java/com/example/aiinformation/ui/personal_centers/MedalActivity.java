/*
 * Shows the user's medals in a four-column grid and opens a MedalDialog for a tapped medal.
 * initWidget sets up the grid with the still-empty list, wires the back button and starts getData.
 * getData fetches the medals on an io thread and refills both list and adapter on the main thread.
 * Closing a medal dialog calls getData again, so the grid is reloaded after each dialog.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MedalAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MyMedalBean;
import com.example.aiinformation.widget.MedalDialog;
import com.example.aiinformation.widget.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MedalActivity extends BaseActivity implements RecyclerAdapter.AdapterListener<MyMedalBean.DataBean>, View.OnClickListener {

    ImageView back;
    RecyclerView medalRc;

    /**
     * Holds the items handed to the adapter; it is cleared and refilled together with the adapter
     * on each non-empty response.
     */
    List<MyMedalBean.DataBean> list = new ArrayList<>();
    MedalAdapter adapter = new MedalAdapter();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_medal;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        initMedalRc();
        back.setOnClickListener(this);
        getData();
    }


    /**
     * list is still empty when this runs, so the grid has no items until getData's response
     * arrives.
     */
    public void initMedalRc() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        medalRc.setLayoutManager(manager);
        medalRc.setAdapter(adapter);
        adapter.add(list);
        adapter.setListener(this);
    }

    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getMedal()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyMedalBean>() {
                    @Override
                    public void onNext(MyMedalBean myMedalBean) {
                        super.onNext(myMedalBean);
                        Log.e("777111", "onError: " + myMedalBean.getData().size());
                        // An empty response leaves the grid as it was instead of clearing it.
                        if (myMedalBean.getData().size() > 0) {
                            // Both the list and the adapter are cleared before the new data goes
                            // in, so a reload after a dialog shows only the fresh set.
                            list.clear();
                            adapter.clear();
                            list.addAll(myMedalBean.getData());
                            adapter.add(list);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are only logged, and the grid keeps what it showed.
                        Log.e("777111", "onError: " + e.toString());

                    }
                });
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, MyMedalBean.DataBean bean) {
        // A new dialog is made for each tap and holds the tapped medal.
        MedalDialog dialog = new MedalDialog(this);
        dialog.setData(bean);
        dialog.show();
        // Setting the listener after show still works because dismissal only happens later, when
        // the user closes the dialog. Each close starts a reload.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //开启刷新  获取我的勋章信息
                getData();
            }
        });

    }

    /**
     * Long presses on a medal do nothing.
     */
    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, MyMedalBean.DataBean bean) {

    }

    @Override
    public void onClick(View view) {
        // Only the back view registers this listener, so any click that reaches here closes the
        // screen.
        finish();
    }
}
