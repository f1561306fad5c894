// Stand-in for RxPermissions on RxJava2 (com.tbruyelle.rxpermissions2.Permission), written from the app's callers.
package com.tbruyelle.rxpermissions2;

/**
 * 一项权限的结果。
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
