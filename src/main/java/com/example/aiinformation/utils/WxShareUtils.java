/*
 * Sends a web page link with a title, a description and an optional thumbnail to a WeChat chat
 * through the WeChat open SDK.
 */
package com.example.aiinformation.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享
 */
public class WxShareUtils {

    /**
     * 分享网页给微信好友。缩略图缩成 120x120，微信限制缩略图大小。
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String description, Bitmap thumb) {
        // The third argument asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // Scales a copy to 120 by 120 whatever the source aspect ratio, so non-square images
            // are stretched; filtering is on for smoother scaling.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix makes each request's transaction distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession targets a single chat rather than the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
