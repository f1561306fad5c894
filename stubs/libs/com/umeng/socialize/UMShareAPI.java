// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), written from the app's callers.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * 友盟分享入口。App 没有发起任何分享，所以没有需要接收的结果：onActivityResult 什么也不做。
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
