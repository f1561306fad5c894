/*
 * Android activity base that drives the layout-then-bind-then-load startup hook and offers two
 * helpers. One recolours the status bar and the other resets a view's margins. Subclasses supply a
 * layout id and override the hooks. Views are bound before initData runs, so bound fields are
 * usable when data loading starts.
 */
package com.example.aiinformation.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiinformation.R;
import com.example.aiinformation.utils.StatusBarUtil;

import butterknife.ButterKnife;

/**
 * Activity 基类。onCreate 中依次：setContentView(getContentLayoutId()) → initWidget()（先绑定控件）→ initData()。
 * 子类重写 initWidget/initData 时先调用 super。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWidget, because ButterKnife.bind looks views up in the
        // current content; in the reverse order it would not find them.
        setContentView(getContentLayoutId());
        initWidget();
        initData();
    }

    /**
     * 布局资源 id
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化控件：绑定 ButterKnife 生成的 X_ViewBinder
     */
    protected void initWidget() {
        ButterKnife.bind(this);
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 透明状态栏 + 深色图标，再把状态栏涂成 R.color.bar
     */
    public void statusBar() {
        // The two StatusBarUtil calls run first; on API 21 and later the flag changes below then
        // drop the translucency and paint a solid colour instead.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        // setStatusBarColor exists only from Lollipop, so older devices keep just the
        // StatusBarUtil effects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设置为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    /**
     * 设置控件外边距（布局参数是 MarginLayoutParams 时）
     */
    public void margin(View view, int left, int top, int right, int bottom) {
        // For any other params type the call does nothing. Values are raw pixels, so margin(v, 16,
        // 0, 16, 0) gives 16px on the left and right.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            // Changing the params object in place does not trigger a layout pass by itself, so
            // requestLayout applies the new margins.
            view.requestLayout();
        }
    }
}
