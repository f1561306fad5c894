/*
 * Shows the lesson list for one course, identified by the "id" fragment argument. onViewCreated
 * sets up a vertical list and starts the first fetch. Each response is loaded into a fresh adapter
 * state on the main thread. While the fragment is resumed, a local update broadcast triggers the
 * same fetch again, so the list reloads without recreating the fragment.
 */
package com.example.aiinformation.fragments.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.adapter.VideoRcInForAdapter;
import com.example.aiinformation.aliyunplayer.bean.VideoRcInForBean;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoCurriculumFragment extends BaseFragment {



    /**
     * The lesson list view. initRc and onNext both dereference it, so it must be assigned before
     * onViewCreated runs.
     */
    RecyclerView mClassInfoRc;
    VideoRcInForAdapter adapter;
    /**
     * Course id read once from the arguments and sent with every list request, including refreshes
     * triggered by broadcasts.
     */
    String id;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_video_curriculum;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化布局
        id = getArguments().getString("id");
        initRc();
    }



    //初始化布局
    private void initRc() {

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mClassInfoRc.setLayoutManager(gridLayoutManager);
        // The adapter starts empty and is attached to the list only in onNext, so nothing is shown
        // until the first response arrives.
        adapter = new VideoRcInForAdapter(getActivity());
        getNetData();
    }
    //获取网络数据
    public void getNetData(){
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // which lets onNext touch the adapter and views directly.
        RetrofitFactory.getInstance().create(MyAPI.class).getVideoRcInFor(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<VideoRcInForBean>() {
            @Override
            public void onNext(VideoRcInForBean videoRcInForBean) {
                super.onNext(videoRcInForBean);
                // Clearing before adding makes a refresh replace the earlier rows rather than
                // stack onto them.
                adapter.mDataList.clear();
                adapter.clear();
                adapter.add(videoRcInForBean.getData());
                // This call repeats on every response. The first response is what actually
                // attaches the adapter.
                mClassInfoRc.setAdapter(adapter);
                Log.e("1699","onNext: "+videoRcInForBean.getData().size());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is only logged after BaseSubscriber's handling, and the
                // list keeps what it showed before.
                super.onError(e);
                Log.e("999777","onError: "+e.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with the unregistration in onPause, so broadcast refreshes
        // arrive only while the fragment is resumed.
        registerLoginBroadcast();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterLoginBroadcast();
    }

    /**
     * Reloads the lesson list whenever the update action is received. The intent's contents are
     * not read.
     */
    private class UpDataBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("1578","onReceive: hahahahah ");
            getNetData();
        }
    }

    private void registerLoginBroadcast(){
        IntentFilter loginBroadcast = new IntentFilter("com.jilingxiang.action.UPDATA");
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver,loginBroadcast);
    }

    /**
     * One shared instance is needed because unregisterReceiver must receive the same object that
     * was registered.
     */
    UpDataBroadcastReceiver mReceiver = new UpDataBroadcastReceiver();

    //解绑广播
    private void unRegisterLoginBroadcast(){
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
    }
}
