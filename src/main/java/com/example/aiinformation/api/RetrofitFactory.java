/*
 * Builds and caches one Retrofit instance for the API interfaces, combining the base URL, a
 * Gson-based converter, the RxJava 1 call adapter and the OkHttp client from initClient. The
 * instance is created lazily on the first getInstance call and returned unchanged afterwards. Any
 * change to initClient or the converter therefore only applies to the instance built first.
 */
package com.example.aiinformation.api;

import com.example.aiinformation.app.App;
import com.example.aiinformation.utils.GsonDConverterFactory;
import com.example.aiinformation.utils.HttpHelper;
import com.example.aiinformation.utils.ShareUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 全局唯一的 Retrofit：应用接口地址 + 统一返回解析 + RxJava 1 + 带 token 的客户端。
 */
public class RetrofitFactory {
    public static final String BASE_URL = "http://api.app.example/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        // The check runs under the class lock because getInstance is synchronized; without that,
        // two threads could each build a Retrofit and one would be lost.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonDConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(initClient())
                    .build();
        }
        return retrofit;
    }

    /**
     * 每次请求都带上当前保存的 token（请求头 accessusertoken）。
     * 设置了系统属性 aiinformation.server 时，请求改发到本机的替代服务器（见 HttpHelper）。
     */
    public static OkHttpClient initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read on every request rather than once, so a login or logout that
                // changes the stored value affects the very next call; with nothing stored, the
                // empty default is sent.
                String token = ShareUtils.getString(App.getContext(), "token", "");
                // header() replaces any accessusertoken value the request already had instead of
                // adding a second one.
                Request request = chain.request().newBuilder()
                        .header("accessusertoken", token)
                        .build();
                return chain.proceed(request);
            }
        });
        // Called before build(), so whatever HttpHelper adds to the builder becomes part of the
        // client.
        HttpHelper.addServerRewrite(builder);
        return builder.build();
    }
}
