/*
 * Binds a face on the profile screen, then uses face login from the sign-in screen. The FaceCamera
 * shadow replaces Camera.takePicture and hands back whatever bytes the test has put in its static
 * field. This lets the test choose which face each capture shows. An unknown face must be refused
 * without a token, and the bound face must sign in as its own account.
 */
package com.example.aiinformation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.nio.charset.StandardCharsets;

/**
 * Installs FaceCamera so every Camera in these tests uses its takePicture.
 */
@Config(shadows = LoadFaceActivityTest.FaceCamera.class)
public class LoadFaceActivityTest extends ServerTest {

    /** 前置摄像头前的那张脸：拍照时交出它的 JPEG。 */
    @Implements(Camera.class)
    public static class FaceCamera extends ShadowCamera {
        /**
         * Static so the test can set it before each capture; every camera instance returns the
         * same bytes.
         */
        static byte[] face;
        @RealObject
        Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Skips the shutter and raw callbacks and calls the JPEG callback synchronously with
            // the chosen face.
            jpeg.onPictureTaken(face, camera);
        }
    }

    @Test
    public void boundFaceSignsItsAccountInAndAnUnknownFaceIsRefused() {
        // Granting these permissions up front means no permission prompt interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 先在个人资料页绑定人脸（face_bind）
        signIn("13800138000");
        FaceCamera.face = "小明的脸".getBytes(StandardCharsets.UTF_8);
        RlsbActivity bind = launch(RlsbActivity.class);
        click(bind, R.id.commit);
        waitForToast("人脸绑定成功");
        // Clearing the saved token makes the app treat the user as signed out before the login
        // screen opens.
        ShareUtils.putString(App.getContext(), "token", "");

        // 登录页：相机已授权，直接进人脸登录
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.faceLogin);
        Intent next = nextStarted(register);
        assertEquals(LoadFaceActivity.class.getName(), next.getComponent().getClassName());

        FaceCamera.face = "陌生人的脸".getBytes(StandardCharsets.UTF_8);
        // The same intent is launched twice, once per face, so both attempts start from the same
        // login request.
        LoadFaceActivity stranger = launch(LoadFaceActivity.class, next);
        click(stranger, R.id.commit);
        waitForToast("人脸未绑定账号，请先用其他方式登录");
        // A refused face starts nothing and leaves the token empty.
        assertNull(shadowOf(stranger).getNextStartedActivity());
        assertEquals("", ShareUtils.getString(App.getContext(), "token", ""));

        FaceCamera.face = "小明的脸".getBytes(StandardCharsets.UTF_8);
        LoadFaceActivity owner = launch(LoadFaceActivity.class, next);
        click(owner, R.id.commit);
        assertEquals(SelectGradeAndSubjectActivity.class.getName(), nextStarted(owner).getComponent().getClassName());
        // The saved token resolves on the server to the account that bound the face.
        assertEquals("13800138000", server.state.byToken(ShareUtils.getString(App.getContext(), "token", "")).phone);
    }
}
