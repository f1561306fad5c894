/*
 * Shows a fixed wait layout in a dialog with a transparent background that neither the back key
 * nor an outside touch can close, so only the caller's dismiss ends it.
 */
package com.example.aiinformation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.example.aiinformation.R;

/**
 * 上传人脸照片时的等待框。上传结束由调用方关闭，用户不能自己关掉。
 */
public class FaceBindDialog extends Dialog {

    public FaceBindDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_face_bind);
        setCanceledOnTouchOutside(false);
        // Without this, the back key would close the dialog while the upload is still running.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
