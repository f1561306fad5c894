/*
 * WeChat delivers the payment result to onResp via App.mWxApi.handleIntent, which is called from
 * onCreate for the launch intent and from onNewIntent for later ones. onResp reads the extData
 * string carried back from the pay request to choose the follow-up, then finishes the activity on
 * every path.
 */
package com.example.aiinformation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.aiinformation.aliyunplayer.event.OrderPayOkEvent;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.AbilityTestActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果（无界面，处理完即关闭）。支付成功时按 PayReq 的 extData 做支付宝分支同样的事：
 * "pay"（VerfyPayActivity 买课程）→ OrderPayOkEvent；
 * "pay_vip"（VipActivity / NewVipPayActivity 开通会员）→ isPay=ok，AbilityTestActivity（"ordersn" 取自 ShareUtils）；
 * "pay_vip2"（MyVipActivity 续费）→ isPay=ok，提示“续费成功”，本地广播 "payokok"。
 * 取消或失败时什么也不做。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        App.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response that is not a successful pay, and any extData other than the three checked
        // below, skips straight to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String extData = ((PayResp) resp).extData;
            if ("pay".equals(extData)) {
                EventBus.getDefault().post(new OrderPayOkEvent());
            } else if ("pay_vip".equals(extData)) {
                ShareUtils.putString(this, "isPay", "ok");
                Intent intent = new Intent(this, AbilityTestActivity.class);
                // The order number comes from ShareUtils key ordersn, defaulting to an empty
                // string when none was stored.
                intent.putExtra("ordersn", ShareUtils.getString(this, "ordersn", ""));
                startActivity(intent);
            } else if ("pay_vip2".equals(extData)) {
                ShareUtils.putString(this, "isPay", "ok");
                Toast.makeText(this, "续费成功", Toast.LENGTH_SHORT).show();
                // Sent through LocalBroadcastManager, so only receivers registered in this process
                // for action payokok get it.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("payokok"));
            }
        }
        // Reached on every path, including right after startActivity, so this screen is closed
        // once the result is handled.
        finish();
    }
}
