/*
 * Robolectric tests of the personal data screens, run against the test server. They cover editing
 * each profile field through the shared editor screen, setting a password, binding a phone, WeChat
 * and a face, logging out, and the server refusing a stale token. Most tests sign in, reach the
 * profile through the main screen's bottom navigation and its "my" tab, then open an editor by
 * clicking a profile row and launching the intent that row starts. Many edits are checked both on
 * the profile label and on the server's account state. Two tests replace the IO scheduler with a
 * manual one, so the After method resets the RxJava hooks. Private helpers find views by class or
 * text, tap list items or clickable ancestors, and drive the area picker.
 */
package com.example.aiinformation.ui.personal_centers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.ShadowWXAPIFactory;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.fragments.main.MyFragment;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.ui.RlsbActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.wxapi.WXEntryActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import server.State;

public class PersonalDataActivityTest extends ServerTest {
    /**
     * The main activity opened by openProfile, kept so the logout test can check that it finishes
     * as well.
     */
    private MainActivity main;
    /**
     * Holds the latest answer from userData, either the bean or the error. It is reset to null
     * before each call so the wait can tell when an answer has arrived.
     */
    private Object result;

    @Test
    public void typedFieldsAreSavedAndShown() {
        State.Account me = signIn("13800138000");
        PersonalDataActivity profile = openProfile();

        ChangeDataTemplateActivity edit = editor(profile, R.id.toChangeName);
        // Each profile row opens the same editor screen, but with its own title and current value.
        assertEquals("修改姓名", text(edit, R.id.mTitle));
        assertEquals("小明", text(edit, R.id.et_infor));
        ((EditText) edit.findViewById(R.id.et_infor)).setText("小刚");
        click(edit, R.id.commit);
        waitForToast("修改成功");
        // The profile reloads after the editor commits, so its label is awaited rather than read
        // at once.
        waitUntil("the new name", () -> text(profile, R.id.name).equals("小刚"));

        edit = editor(profile, R.id.toChangeSchool);
        assertEquals("修改学校", text(edit, R.id.mTitle));
        ((EditText) edit.findViewById(R.id.et_infor)).setText("第一中学");
        click(edit, R.id.commit);
        waitUntil("the new school", () -> text(profile, R.id.school).equals("第一中学"));
        // The commit also updated the server's account object, not just the label.
        assertEquals("第一中学", me.school);
    }

    @Test
    public void pickedFieldsAreSavedAndShown() {
        signIn("13800138000");
        PersonalDataActivity profile = openProfile();

        ChangeDataTemplateActivity edit = editor(profile, R.id.toChangeGender);
        assertEquals("修改性别", text(edit, R.id.mTitle));
        click(edit, R.id.changeData);
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the second choice in the list. The positive button then applies it to the editor.
        genders.getListView().performItemClick(null, 1, 1);
        genders.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the button's handler has updated the editor before the commit.
        shadowOf(Looper.getMainLooper()).idle();
        click(edit, R.id.commit);
        waitUntil("the new gender", () -> text(profile, R.id.gender).equals("女"));

        edit = editor(profile, R.id.toChangeBirthday);
        click(edit, R.id.changeData);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), DatePicker.class)).updateDate(2011, 2, 5);
        tap(picker.getWindow().getDecorView(), "确定");
        click(edit, R.id.commit);
        waitUntil("the new birthday", () -> text(profile, R.id.birthday).equals("2011-03-05"));

        edit = editor(profile, R.id.toChangeGrade);
        click(edit, R.id.changeData);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二年级");
        click(edit, R.id.commit);
        waitUntil("the new grade", () -> text(profile, R.id.grade).equals("二年级"));

        edit = editor(profile, R.id.toChangeArea);
        // Until a new area is picked, the editor shows the current area followed by a hint suffix.
        assertEquals("北京市 北京市 东城区 (点击设置地区)", text(edit, R.id.tv_infor));
        pickArea(edit, "广东省", "深圳市", "南山区");
        click(edit, R.id.commit);
        waitUntil("the new area", () -> text(profile, R.id.area).equals("广东省 深圳市 南山区"));
    }

    @Test
    public void emptyFieldsAreRefusedWithTheirMessages() {
        // 刚注册的账号：没有生日、年级
        signIn("13900000031");
        PersonalDataActivity profile = openProfile();

        ChangeDataTemplateActivity edit = editor(profile, R.id.toChangeName);
        ((EditText) edit.findViewById(R.id.et_infor)).setText("");
        click(edit, R.id.commit);
        waitForToast("请输入名字");

        edit = editor(profile, R.id.toChangeSchool);
        // This new account has no school, so committing the unchanged empty value is refused.
        click(edit, R.id.commit);
        waitForToast("请输入学校名字");

        // Birthday and grade are unset for this account, so committing without a pick is refused.
        click(editor(profile, R.id.toChangeBirthday), R.id.commit);
        waitForToast("请选择生日");

        click(editor(profile, R.id.toChangeGrade), R.id.commit);
        waitForToast("请选择年级");

        // 没选，或者选了没有区县的城市
        edit = editor(profile, R.id.toChangeArea);
        click(edit, R.id.commit);
        waitForToast("请先选择所在地区");
        pickArea(edit, "广东省", "东莞市", "");
        // Clears the earlier toasts so the second wait cannot match the first refusal.
        org.robolectric.shadows.ShadowToast.reset();
        click(edit, R.id.commit);
        waitForToast("请先选择所在地区");
        // Neither attempt reached the server: the province stays at its unset value of -1.
        assertEquals(-1, server.state.byPhone("13900000031").province_id);
    }

    @After
    public void resetRx() {
        // Removes the IO scheduler hook so the manual scheduler does not carry over into later
        // tests.
        RxJavaHooks.reset();
    }

    /** 选了“女”确定，再打开性别框直接确定：框里勾的是“男”，用的也是“男”。 */
    @Test
    public void reopenedGenderDialogAppliesTheChoiceItShows() {
        // Opens the editor straight from an intent, as the profile screen would, with no sign-in
        // and an unknown current value.
        ChangeDataTemplateActivity edit = editor(2, "未知");
        click(edit, R.id.changeData);
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        genders.getListView().performItemClick(null, 1, 1);
        genders.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女", text(edit, R.id.tv_infor));

        click(edit, R.id.changeData);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reopened dialog checks the first item, so confirming it must apply that item and not
        // the earlier pick.
        assertEquals(0, again.getListView().getCheckedItemPosition());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("男", text(edit, R.id.tv_infor));
    }

    /** 地区表还没回来就按了选择器的确定：什么也没选上，提交时提示先选地区。 */
    @Test
    public void areaPickerConfirmedBeforeTheAreasArrivePicksNothing() {
        TestScheduler io = new TestScheduler();
        // The manual IO scheduler is never triggered, so the area table request never completes
        // during this test.
        RxJavaHooks.setOnIOScheduler(s -> io);
        ChangeDataTemplateActivity edit = editor(5, "北京市 北京市 东城区");
        click(edit, R.id.changeData);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the picker while it is still empty must leave the label at its original value
        // with the hint.
        assertEquals("北京市 北京市 东城区 (点击设置地区)", text(edit, R.id.tv_infor));
        click(edit, R.id.commit);
        waitForToast("请先选择所在地区");
    }

    @Test
    public void newPasswordIsSet() {
        State.Account me = signIn("13800138000");
        PersonalDataActivity profile = openProfile();
        click(profile, R.id.password);
        SetNewPasswordActivity set = launch(SetNewPasswordActivity.class, nextStarted(profile));
        click(set, R.id.commit);
        // An empty password is refused before any request is sent.
        waitForToast("密码不能为空");
        ((EditText) set.findViewById(R.id.editText)).setText("654321");
        click(set, R.id.commit);
        waitForToast("密码修改成功");
        // The server's account now holds the new password.
        assertEquals("654321", me.password);
    }

    @Test
    public void aNewPhoneIsBoundWithItsSmsCode() {
        signIn("13800138000");
        PersonalDataActivity profile = openProfile();
        click(profile, R.id.toBindPhone);
        VerifyPhoneActivity verify = launch(VerifyPhoneActivity.class, nextStarted(profile));
        assertEquals("当前手机号：13800138000", text(verify, R.id.my_phone));
        ((EditText) verify.findViewById(R.id.phone)).setText("13900000032");
        click(verify, R.id.verification_code);
        // A one-element array lets the lambda store the code it polls for.
        String[] code = new String[1];
        // Polls the server for the code sent to the new number.
        waitUntil("the SMS", () -> (code[0] = server.lastSmsCode("13900000032")) != null);
        ((EditText) verify.findViewById(R.id.mnPasswordEditText)).setText(code[0]);
        waitForToast("绑定成功");
        waitUntil("the new phone", () -> text(profile, R.id.phone).equals("13900000032"));
    }

    @Test
    @Config(shadows = ShadowWXAPIFactory.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi")
    public void weChatIsBoundThroughItsAuthorization() {
        State.Account me = signIn("13800138000");
        PersonalDataActivity profile = openProfile();
        click(profile, R.id.to_weixin);
        // The last request sent through the shadowed WeChat API must ask for the user-info scope.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) ShadowWXAPIFactory.sent.get(ShadowWXAPIFactory.sent.size() - 1)).scope);
        // 用户在微信里同意，微信把授权码交回应用
        launch(WXEntryActivity.class, ShadowWXAPIFactory.authorized(profile, "wx-openid-1"));
        waitForToast("绑定成功");
        waitUntil("the WeChat name", () -> text(profile, R.id.weixin).equals("微信用户"));
        // The server stored the openid that came back with the authorization.
        assertEquals("wx-openid-1", me.openid);
    }

    @Test
    @Config(shadows = ShadowFaceCamera.class)
    public void aFaceIsBoundFromTheCamera() {
        State.Account me = signIn("13800138000");
        PersonalDataActivity profile = openProfile();
        click(profile, R.id.to_Face);
        RlsbActivity camera = launch(RlsbActivity.class, nextStarted(profile));
        click(camera, R.id.commit);
        waitForToast("人脸绑定成功");
        // Once the face is bound, the face label shows the account id.
        waitUntil("the face id", () -> text(profile, R.id.face).equals(String.valueOf(me.id)));
    }

    @Test
    public void aPictureWithoutAFaceIsRefused() {
        State.Account me = signIn("13800138000");
        PersonalDataActivity profile = openProfile();
        click(profile, R.id.to_Face);
        RlsbActivity camera = launch(RlsbActivity.class, nextStarted(profile));
        // Robolectric 的相机拍出空的照片
        click(camera, R.id.commit);
        waitForToast("未识别到人脸");
        // After a refusal the camera screen stays open and the account keeps an empty face id.
        assertFalse(camera.isFinishing());
        assertEquals("", me.user_face_id);
    }

    /** 前置摄像头对着一张脸：拍出的照片就是它。 */
    @Implements(Camera.class)
    public static class ShadowFaceCamera extends ShadowCamera {
        /**
         * The real camera behind this shadow, passed to the callback in the way the platform would
         * pass it.
         */
        @RealObject
        Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Hands a fixed small byte array to the jpeg callback at once, without calling the
            // shutter or raw callbacks.
            jpeg.onPictureTaken(new byte[]{(byte) 0xFF, (byte) 0xD8, 'f', 'a', 'c', 'e'}, camera);
        }
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToRegister() {
        signIn("13800138000");
        // Kept so the test can check afterwards that the server dropped this session.
        String token = ShareUtils.getString(App.getContext(), "token", "");
        PersonalDataActivity personal = openProfile();
        click(personal, R.id.logOut);
        waitForToast("退出成功");
        // After logout the stored token is empty and the user id is -1. Both screens finish, the
        // register screen starts, and the server no longer knows the token.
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
        // A request made with the fresh token returns user data.
        assertTrue(userData() instanceof MyUserDataBean);

        PersonalDataActivity personal = launch(PersonalDataActivity.class);
        click(personal, R.id.logOut);
        waitForToast("退出成功");
        // Puts the old token back in local storage so the next request carries it.
        App.saveToken(token);
        Object answer = userData();
        assertTrue(answer instanceof ResultException);
        assertEquals("登录已失效，请重新登录", ((ResultException) answer).getMessage());
    }

    /**
     * Makes one user-data request through the app's own Retrofit client and its BaseSubscriber,
     * subscribed on IO and observed on the main thread. It then waits until either callback has
     * stored a result and returns that result.
     */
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

    /** 从“我的”页点个人资料，等资料加载好。 */
    private PersonalDataActivity openProfile() {
        // The main screen is stored in the field so the logout test can check it later.
        main = launch(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.mNavigation)).setSelectedItemId(R.id.action_shorthand);
        View[] tab = new View[1];
        waitUntil("the my tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFragment && f.isVisible()) tab[0] = f.getView();
            }
            return tab[0] != null;
        });
        // The personal center entry starts the profile screen, which is then launched from the
        // started intent.
        tab[0].findViewById(R.id.personal_center).performClick();
        PersonalDataActivity profile = launch(PersonalDataActivity.class, nextStarted(main));
        // The phone label fills in only after the profile data has loaded.
        waitUntil("the profile", () -> !text(profile, R.id.phone).isEmpty());
        return profile;
    }

    /**
     * Clicks a profile row and launches the editor from the intent that the row starts.
     */
    private ChangeDataTemplateActivity editor(PersonalDataActivity profile, int row) {
        click(profile, row);
        return launch(ChangeDataTemplateActivity.class, nextStarted(profile));
    }

    /** 个人资料页打开某一项的样子（ChangeDataTemplateActivity.toChangeUserData）。 */
    private ChangeDataTemplateActivity editor(int type, String infor) {
        Intent intent = new Intent(App.getContext(), ChangeDataTemplateActivity.class)
                .putExtra("type", type).putExtra("infor", infor);
        return launch(ChangeDataTemplateActivity.class, intent);
    }

    /** 地区选择器：等地区表加载好，逐级点选，按确定。 */
    private void pickArea(ChangeDataTemplateActivity edit, String province, String city, String county) {
        // Holds the current picker dialog from one poll to the next.
        Dialog[] picker = new Dialog[1];
        // If the open picker does not yet show the province, it is dismissed and reopened from the
        // editor, so each try sees the latest area data.
        waitUntil("the areas", () -> {
            if (picker[0] != null && find(picker[0].getWindow().getDecorView(), province) != null) return true;
            if (picker[0] != null) picker[0].dismiss();
            click(edit, R.id.changeData);
            picker[0] = ShadowDialog.getLatestDialog();
            return false;
        });
        View root = picker[0].getWindow().getDecorView();
        tap(root, province);
        tap(root, city);
        // 没有区县的城市只有一个空的占位项，已选中
        if (!county.isEmpty()) tap(root, county);
        // Confirms the picker, handing the chosen province, city and county back to the editor.
        tap(root, "确定");
    }

    /** 点文字为 text 的那一项（列表项或可点的视图）。 */
    private static void tap(View root, String text) {
        // Drains pending main-looper work first so the dialog shows its latest items.
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs up from the matched view. If its parent is an AdapterView, the view is clicked as
        // a list item at its position. Otherwise the view is clicked if it has a click listener,
        // and if not the loop moves on to the parent.
        while (true) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
            view = parent;
        }
    }

    /**
     * Searches depth-first and returns the first view that is an instance of the given Class or,
     * for any other value, a TextView whose text equals it. Returns null when nothing matches.
     */
    private static View find(View view, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof TextView && what.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), what);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
