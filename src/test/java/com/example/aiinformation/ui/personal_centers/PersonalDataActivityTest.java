package com.example.aiinformation.ui.personal_centers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.fragments.main.MyFragment;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalDataActivityTest extends ServerTest {
    private Object result;

    @Test
    public void logoutClearsTheSessionAndReturnsToRegister() {
        signIn("13800138000");
        String token = ShareUtils.getString(App.getContext(), "token", "");
        MainActivity main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_shorthand);
        waitUntil("the My tab", () -> myFragment(main) != null);
        myFragment(main).getView().findViewById(R.id.personal_center).performClick();
        Intent next = nextStarted(main);
        assertEquals(PersonalDataActivity.class.getName(), next.getComponent().getClassName());

        PersonalDataActivity personal = launch(PersonalDataActivity.class, next);
        click(personal, R.id.logOut);
        waitForToast("退出成功");
        assertEquals("", ShareUtils.getString(App.getContext(), "token", null));
        assertEquals(-1, ShareUtils.getSInt(App.getContext(), "user_id", 0));
        assertEquals(RegisterActivity.class.getName(), nextStarted(personal).getComponent().getClassName());
        assertTrue(personal.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(server.state.byToken(token));
    }

    /** 登录发的 token 可用；退出后这个旧 token 被服务器拒绝。 */
    @Test
    public void staleTokenIsRefused() {
        signIn("13800138000");
        String token = ShareUtils.getString(App.getContext(), "token", "");
        assertTrue(userData() instanceof MyUserDataBean);

        PersonalDataActivity personal = launch(PersonalDataActivity.class);
        click(personal, R.id.logOut);
        waitForToast("退出成功");
        App.saveToken(token);
        Object answer = userData();
        assertTrue(answer instanceof ResultException);
        assertEquals("登录已失效，请重新登录", ((ResultException) answer).getMessage());
    }

    private Object userData() {
        result = null;
        RetrofitFactory.getInstance().create(MyAPI.class).myUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyUserDataBean>() {
                    @Override
                    public void onNext(MyUserDataBean bean) {
                        result = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        result = e;
                    }
                });
        waitUntil("an answer", () -> result != null);
        return result;
    }

    private static MyFragment myFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment && f.isVisible()) return (MyFragment) f;
        }
        return null;
    }
}
