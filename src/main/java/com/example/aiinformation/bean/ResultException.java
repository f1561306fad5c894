package com.example.aiinformation.bean;

/**
 * 服务器返回的错误: getCode() 为服务器的 code, getMessage() 为服务器的 msg
 */
public class ResultException extends RuntimeException {
    private int code;

    public ResultException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
