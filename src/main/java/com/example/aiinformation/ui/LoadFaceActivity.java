/*
 * Shows a front-camera view and, when the commit area is tapped, takes a photo, Base64-encodes its
 * bytes and sends them to the face-login API. The response decides where to go: type 0 stores the
 * token and user id and opens InputInformationActivity. Any other type also sets the stored
 * "isPay" flag from the VIP level and opens MainActivity or SelectGradeAndSubjectActivity. The one
 * Camera instance is shared by CameraHelper, the picture callback and onDestroy, which releases
 * it. FaceBindDialog stays open from the tap until the response or error arrives.
 */
package com.example.aiinformation.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.utils.CameraHelper;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.FaceBindDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadFaceActivity extends BaseActivity implements View.OnClickListener {


    RelativeLayout container;
    RelativeLayout commit;
    FaceBindDialog dialog;
    /**
     * Opened when the activity object is constructed, before initWidget runs, so CameraHelper
     * receives an already open camera.
     */
    Camera mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
    /**
     * Set only for the two known VIP labels; any other label leaves it at its previous value,
     * false by default, which routes to SelectGradeAndSubjectActivity.
     */
    boolean isVip;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_load_face;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        commit.setOnClickListener(this);
        // Runs asynchronously and its results are only logged, so the camera setup below continues
        // whether or not permissions are granted.
        requestPermissions();
        //属性设置类
        Camera.Parameters parameters = mCamera.getParameters();
        //自定义CameraHelper
        CameraHelper helper = new CameraHelper(this, mCamera);
        // CameraHelper wraps the shared camera and is shown inside container.
        container.addView(helper);

        //参数设置
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    /**
     * Starts this screen from any Context without extras.
     */
    public static void toFaceLoginUi(Context context) {
        Intent intent = new Intent(context, LoadFaceActivity.class);
        context.startActivity(intent);
    }


    /**
     * takePicture stops the preview, so it is restarted after handing the bytes to putFace to let
     * the user try again.
     */
    Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            String s = Base64.encodeToString(data, Base64.DEFAULT);
            Log.e("1608", "onPictureTaken: " + s.length());
            putFace(s);
            mCamera.startPreview();
        }
    };

    /**
     * Sends the encoded photo; success and error both dismiss the dialog, so onClick must have
     * created it first.
     */
    public void putFace(String faceStr) {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .faceLogin(faceStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        super.onNext(registerBean);
                        dialog.dismiss();
                        // Type 0 goes to the profile form; any other type stores the VIP state and
                        // goes to one of the two main screens.
                        if (registerBean.getData().getType() == 0) {
                            ShareUtils.putString(LoadFaceActivity.this, "token", registerBean.getData().getUser_token());
                            // user_id must be a decimal string; anything else makes parseInt throw
                            // inside onNext.
                            ShareUtils.putInt(LoadFaceActivity.this, "user_id", Integer.parseInt(registerBean.getData().getUser_id()));
                            Intent intent = new Intent(LoadFaceActivity.this, InputInformationActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            String vip_level = registerBean.getData().getVip_level();
                            Log.e("1123", "onNext: " + registerBean.getData().getVip_level());
                            // vip_level must be non-null here; the free-user label clears "isPay",
                            // and the annual-member label sets it to "ok".
                            if (vip_level.equals("免费用户")) {
                                Log.e("1123", "onNext: 免费用户");
                                isVip=false;
                                ShareUtils.putString(LoadFaceActivity.this,"isPay","");
                            } else if (vip_level.equals("年费会员")) {
                                Log.e("1123", "onNext: 年费用户");
                                ShareUtils.putString(LoadFaceActivity.this,"isPay","ok");
                                isVip=true;
                            }
                            Toast.makeText(LoadFaceActivity.this, registerBean.getMsg() + "", Toast.LENGTH_LONG).show();
                            ShareUtils.putString(LoadFaceActivity.this, "token", registerBean.getData().getUser_token());
                            ShareUtils.putInt(LoadFaceActivity.this, "user_id", Integer.parseInt(registerBean.getData().getUser_id()));

                            // Annual members go to MainActivity; every other label goes to
                            // SelectGradeAndSubjectActivity.
                            if (isVip){
                                Intent intent = new Intent(LoadFaceActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();

                            }else {
                                Intent intent = new Intent(LoadFaceActivity.this,SelectGradeAndSubjectActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("1608", "err: " + t.toString());
                        Toast.makeText(LoadFaceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                });
    }


    /**
     * Each of the three permissions is reported separately; a grant does nothing, and a denial is
     * only logged, split by whether a rationale should be shown.
     */
    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.d("1608", permission.name + " is denied. More info should be provided.");
                        } else {
                            Log.d("1608", permission.name + " is denied.");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each tap and the field keeps the latest one, which putFace
        // later dismisses; the photo bytes arrive in mPictureCallback.
        if (v.getId() == R.id.commit) {
            dialog = new FaceBindDialog(this);
            dialog.show();
            //拍照
            mCamera.takePicture(null, null, mPictureCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the field is nulled, and this check keeps a repeated call from touching a
        // released camera.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }
}
