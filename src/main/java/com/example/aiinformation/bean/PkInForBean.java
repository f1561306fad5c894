/*
 * Holds one broadcast line for the match page: just a winner's name, settable and readable.
 */
package com.example.aiinformation.bean;

/**
 * PK 播报 (ViewFlipper 中显示)
 */
public class PkInForBean {
    private String winName;

    public String getWinName() {
        return winName;
    }

    public void setWinName(String winName) {
        this.winName = winName;
    }
}
