/*
 * Reads a whole asset file as UTF-8 text and returns it as one string.
 */
package com.example.aiinformation.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 目录下的文件（如 province.json）为字符串
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader and the asset stream on both success and failure.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, which leaves valid JSON unchanged because raw newlines
                // can only appear between tokens. On an IOException the text read so far is
                // returned, or an empty string if the file could not be opened.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
