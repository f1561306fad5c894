// Stand-in for LoadingDialog (com.wega.library.loadingDialog.LoadingDialog), written from the app's callers.
package com.wega.library.loadingDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 转圈的加载对话框：loading() 显示，cancel() 关闭。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }

    public void loading() {
        show();
    }
}
