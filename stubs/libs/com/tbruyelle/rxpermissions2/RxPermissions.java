// Stand-in for RxPermissions on RxJava2 (com.tbruyelle.rxpermissions2.RxPermissions), written from the app's callers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 权限申请。requestEach 对每项权限发出一个 Permission，granted 取自系统当前的授权状态；
 * 未授权的权限随后交给系统去向用户申请（用户的答复不再发出）。
 */
public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> results = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(mActivity, name) == PackageManager.PERMISSION_GRANTED;
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name);
            results.add(new Permission(name, granted, rationale));
            if (!granted) {
                denied.add(name);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]), 0);
        }
        // Unlike RxPermissions, which emits after the user answers, these results predate the
        // dialog, so a permission granted now reads false.
        return Observable.fromIterable(results);
    }
}
