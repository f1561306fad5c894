package com.example.aiinformation.utils;

/**
 * App 启动时调用 init()，这里没有需要准备的内容。
 */
public class CardUtils {
    public static void init() {
    }
}
