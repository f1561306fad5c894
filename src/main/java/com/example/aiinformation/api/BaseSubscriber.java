/*
 * RxJava 1 subscriber that logs errors and, when a MultiStateView is passed in, switches that view
 * between its content and error states.
 */
package com.example.aiinformation.api;

import com.example.aiinformation.utils.LogUtils;
import com.kennyc.view.MultiStateView;

import rx.Subscriber;

/**
 * 公共订阅者：错误只记日志，不弹提示。
 * 传入 MultiStateView 时，收到数据切到内容页，出错切到错误页。
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    private MultiStateView mMultiStateView;

    /**
     * With this constructor mMultiStateView stays null, so onNext and onError change no view.
     */
    public BaseSubscriber() {
    }

    public BaseSubscriber(MultiStateView multiStateView) {
        this.mMultiStateView = multiStateView;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("BaseSubscriber", "onError: " + e.toString());
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onNext(T t) {
        // Runs on every emission, so the view is set to content again for each item; the item
        // itself is not used here.
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }
}
