/*
 * Captures a photo from the front camera and sends it to face_bind. initWidget puts a CameraHelper
 * preview built on the already open camera into container. A commit click shows a dialog and takes
 * a picture, and the picture callback encodes the bytes and calls bindFace. The dialog field is
 * shared: onClick creates it and bindFace's callbacks dismiss it, so bindFace depends on a commit
 * click having come first. onDestroy stops and releases the camera.
 */
package com.example.aiinformation.ui;

import android.Manifest;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.ErrorResponse;
import com.example.aiinformation.bean.UpDataUserInfor;
import com.example.aiinformation.utils.CameraHelper;
import com.example.aiinformation.widget.FaceBindDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 人脸识别绑定（个人资料页 to_Face 打开）。同 LoadFaceActivity：前置摄像头预览，commit 拍照，
 * JPEG 转 Base64 交给 VipAPI.face_bind；成功后通知个人资料页刷新并关闭。
 */
public class RlsbActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 由 RlsbActivity_ViewBinding 赋值
     */
    TextView back;
    /**
     * Holds the preview view that initWidget adds.
     */
    RelativeLayout container;
    RelativeLayout commit;
    /**
     * A new dialog is created on each commit click, and bindFace's callbacks dismiss whichever
     * instance is current.
     */
    FaceBindDialog dialog;
    /**
     * 前置摄像头在创建对象时打开，onDestroy 释放
     */
    Camera mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_rlsb;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
        commit.setOnClickListener(this);
        // The permission request runs asynchronously and its result only logs a denial; the camera
        // setup below does not wait for it.
        requestPermissions();
        Camera.Parameters parameters = mCamera.getParameters();
        // CameraHelper gets the camera that is already open and is added to container as the
        // visible preview.
        CameraHelper helper = new CameraHelper(this, mCamera);
        container.addView(helper);
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    /**
     * takePicture 之后预览会停，这里重新开始
     */
    Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Base64.DEFAULT inserts line breaks into the output, and the string is sent with
            // them.
            String s = Base64.encodeToString(data, Base64.DEFAULT);
            bindFace(s);
            // bindFace only starts the request, so the preview restarts before the server has
            // answered.
            mCamera.startPreview();
        }
    };

    public void bindFace(String faceStr) {
        RetrofitFactory.getInstance().create(VipAPI.class)
                .face_bind(faceStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ErrorResponse>() {
                    @Override
                    public void onNext(ErrorResponse response) {
                        super.onNext(response);
                        // The dialog is dismissed on every response, before the code is checked. A
                        // code other than 1 therefore just closes the dialog, shows no message and
                        // keeps the screen open.
                        dialog.dismiss();
                        if (response.getCode() == 1) {
                            Toast.makeText(RlsbActivity.this, "人脸绑定成功", Toast.LENGTH_SHORT).show();
                            // 个人资料页收到后重新加载（显示人脸 id）
                            EventBus.getDefault().post(new UpDataUserInfor());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("1608", "err: " + t.toString());
                        Toast.makeText(RlsbActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        // Dismissing after the toast leaves the screen ready for another commit.
                        dialog.dismiss();
                    }
                });
    }

    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Log.d("1608", permission.name + " is denied.");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                dialog = new FaceBindDialog(this);
                dialog.show();
                // takePicture returns at once; the image arrives later in mPictureCallback.
                mCamera.takePicture(null, null, mPictureCallback);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set to null after release, so a later pass through this check skips
        // releasing again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }
}
