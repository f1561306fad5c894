/*
 * Retrofit response converter that checks the server's outer code before parsing.
 * responseBodyConverter builds one converter per declared return type, holding a Gson adapter for
 * that type. convert reads the body once as text and parses it first into Envelope to get code and
 * msg. Only for code 1 does it parse the same text again into the declared type.
 */
package com.example.aiinformation.utils;

import com.example.aiinformation.bean.ResultException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 读取服务器的统一返回 {code, msg, data, ...}：
 * code 为 1 时把整个返回解析成接口声明的 bean；
 * 其他 code 抛出 ResultException(code, msg)，由订阅者的 onError 收到（msg 即服务器的提示文字）。
 */
public class GsonDConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Uses a default Gson, so bean fields must match JSON keys by name unless annotated.
     */
    public static GsonDConverterFactory create() {
        return new GsonDConverterFactory(new Gson());
    }

    private GsonDConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonDResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    /**
     * 只取外层的 code 和 msg
     */
    static class Envelope {
        int code;
        String msg;
    }

    static final class GsonDResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonDResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // The body stream can be read only once, so it is kept as a string to feed both
                // parses.
                String body = value.string();
                Envelope envelope = gson.fromJson(body, Envelope.class);
                // Any code other than 1 becomes a ResultException, including a missing code, which
                // Gson leaves as 0.
                if (envelope.code != 1) {
                    throw new ResultException(envelope.code, envelope.msg);
                }
                return adapter.fromJson(body);
            } finally {
                // Closes the body whether parsing succeeds or throws.
                value.close();
            }
        }
    }
}
