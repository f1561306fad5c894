/*
 * Shows a camera preview on a SurfaceView. The constructor registers this view as its holder's
 * callback. When the surface is created, it points the given camera at that surface, rotates the
 * output 90 degrees and starts the preview. Size changes and surface destruction are left to the
 * caller.
 */
package com.example.aiinformation.utils;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览的 SurfaceView。相机由调用方打开和释放，这里只在 Surface 建好后开始竖屏预览。
 */
public class CameraHelper extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;

    public CameraHelper(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The preview display must be set before startPreview; an IOException here skips the
            // orientation and start calls.
            mCamera.setPreviewDisplay(holder);
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
