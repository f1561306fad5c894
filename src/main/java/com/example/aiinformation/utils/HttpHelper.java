/*
 * Builds OkHttp clients whose requests can be redirected to another server by a system property.
 * genericClient adds the rewrite interceptor to a fresh builder; addServerRewrite can also be
 * applied to other builders.
 */
package com.example.aiinformation.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通用的 OkHttp 客户端（课程支付用），不带 token。
 */
public class HttpHelper {

    /**
     * 系统属性：本机替代服务器的根地址。设置后每个请求的协议、主机、端口都改到它，路径和参数不变。
     */
    public static final String SERVER_PROPERTY = "aiinformation.server";

    public static OkHttpClient genericClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        addServerRewrite(builder);
        return builder.build();
    }

    /**
     * 加一个拦截器：每次请求时读取系统属性 aiinformation.server，有值就把请求改发到那台服务器。
     * 每次都读，所以已缓存的客户端也跟着属性走。
     */
    public static void addServerRewrite(OkHttpClient.Builder builder) {
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String server = System.getProperty(SERVER_PROPERTY);
                if (server == null || server.isEmpty()) {
                    // With the property unset or empty, the request passes through untouched.
                    return chain.proceed(request);
                }
                // Takes only scheme, host and port from the property and ignores its path, so a
                // request for /a?b=1 still goes to /a?b=1 on the new server. port() returns the
                // scheme's default when none is written, e.g. 80 for http.
                HttpUrl base = HttpUrl.get(server);
                HttpUrl url = request.url().newBuilder()
                        .scheme(base.scheme())
                        .host(base.host())
                        .port(base.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
    }
}
