/*
 * Keeps one inflated root per fragment instance across view recreation. ButterKnife binding and
 * initWidget setup therefore happen once, while initData reruns with every new view.
 */
package com.example.aiinformation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment 基类。根布局只创建一次：第一次 onCreateView 时 inflate 并 initWidget(root)（先绑定控件）；
 * 之后（如 NavHelper 重新 attach）复用同一个根布局，initWidget 不再执行。
 * 每次 onViewCreated 都调用 initData()。
 */
public abstract class BaseFragment extends Fragment {
    private View mRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation uses attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        if (mRoot == null) {
            View root = inflater.inflate(getContentLayoutId(), container, false);
            initWidget(root);
            mRoot = root;
        } else if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
        // A reused root has already been detached from its old parent above, since a view that
        // still has a parent cannot be added to a new container.
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs on each view creation against the same bound views, so it must be safe to
        // repeat.
        initData();
    }

    /**
     * 布局资源 id
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化控件：绑定 ButterKnife 生成的 X_ViewBinder
     */
    protected void initWidget(View root) {
        ButterKnife.bind(this, root);
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }
}
