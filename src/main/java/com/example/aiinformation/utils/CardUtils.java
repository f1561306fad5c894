package com.example.aiinformation.utils;

/**
 * App 启动时调用 init()。现有代码里没有别的地方用到它，所以这里什么也不需要准备。
 */
public class CardUtils {
    public static void init() {
    }
}
