/*
 * Application subclass whose onCreate runs when the process starts. It stores the application
 * context in a static field used by getContext and saveToken. It creates and registers the WeChat
 * API handle in mWxApi, logs only whether a saved token exists, then initialises CardUtils.
 */
package com.example.aiinformation.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.example.aiinformation.utils.CardUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {
    /**
     * Set in onCreate, so getContext returns null and saveToken has no context if either is called
     * before that runs.
     */
    private static Context context;
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        //初始化微信
        mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // 只记录是否存在token，不输出token本身
        Log.e("777111", "onCreate: " + !ShareUtils.getString(this, "token", "").isEmpty());

        CardUtils.init();
    }

    public static Context getContext() {
        return context;
    }


    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimension exists, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 存储token
     *
     * @param token
     */
    public static void saveToken(String token) {
        ShareUtils.putString(context, "token", token);
    }
}
