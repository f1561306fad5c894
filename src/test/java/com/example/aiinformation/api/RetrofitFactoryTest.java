/*
 * Checks how BaseSubscriber splits replies from the Retrofit-built MyAPI. A reply with code one
 * reaches onNext. Any other code reaches onError as a ResultException that carries the server's
 * message. Each test subscribes on the io scheduler, observes on the main thread, stores what
 * arrives in result and waits until it is non-null.
 */
package com.example.aiinformation.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.aiinformation.ServerTest;
import com.example.aiinformation.bean.MyAccountLoginBean;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.ResultException;

import org.junit.Test;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitFactoryTest extends ServerTest {
    /**
     * Holds whatever the overridden callback received and stays null until then, so each wait ends
     * on the first delivery.
     */
    private Object result;

    @Test
    public void storedTokenReachesTheServerAndCodeOneReachesOnNext() {
        // Signing in first stores the token that the user-data request must carry.
        signIn("13900000001");
        RetrofitFactory.getInstance().create(MyAPI.class).myUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyUserDataBean>() {
                    @Override
                    public void onNext(MyUserDataBean bean) {
                        result = bean;
                    }
                });
        waitUntil("user data", () -> result != null);
        assertTrue(result instanceof MyUserDataBean);
    }

    @Test
    public void anotherCodeReachesOnErrorWithTheServersMessage() {
        // No signIn here, because the login call itself is what fails with the wrong password.
        RetrofitFactory.getInstance().create(MyAPI.class).accountLogin("13800138000", "wrong")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyAccountLoginBean>() {
                    @Override
                    public void onError(Throwable e) {
                        result = e;
                    }
                });
        waitUntil("an error", () -> result != null);
        assertTrue(result instanceof ResultException);
        assertTrue(((ResultException) result).getCode() != 1);
        assertEquals("账号或密码错误", ((ResultException) result).getMessage());
    }
}
