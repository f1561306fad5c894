// Stand-in for YCUpdateLib (com.ycbjie.ycupdatelib.UpdateFragment), written from the app's callers.
package com.ycbjie.ycupdatelib;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新弹窗：显示更新说明，“立即更新”从 apkUrl 下载到应用外部存储的 Download 目录
 * （文件名 apkName + ".apk"），下载中显示进度，结束后显示完成或失败。
 * 强制更新时弹窗不能取消，也没有“以后再说”。替身不安装下载的文件，所以 packageName 不用。
 */
public class UpdateFragment extends DialogFragment {

    private static final String KEY_FORCE = "isForceUpdate";
    private static final String KEY_URL = "apkUrl";
    private static final String KEY_NAME = "apkName";
    private static final String KEY_DESC = "desc";

    public static void showFragment(FragmentActivity activity, boolean isForceUpdate, String apkUrl,
                                    String apkName, String desc, String packageName) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_FORCE, isForceUpdate);
        args.putString(KEY_URL, apkUrl);
        args.putString(KEY_NAME, apkName);
        args.putString(KEY_DESC, desc);
        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "UpdateFragment");
    }

    private TextView mProgress;
    private Button mUpdate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        boolean isForceUpdate = args.getBoolean(KEY_FORCE);
        setCancelable(!isForceUpdate);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getContext());
        title.setText("发现新版本");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        root.addView(title);

        TextView content = new TextView(getContext());
        content.setText(args.getString(KEY_DESC));
        content.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(content);

        mProgress = new TextView(getContext());
        mProgress.setVisibility(View.GONE);
        root.addView(mProgress);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (!isForceUpdate) {
            Button later = new Button(getContext());
            later.setText("以后再说");
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            buttons.addView(later, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mUpdate = new Button(getContext());
        mUpdate.setText("立即更新");
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File dir = v.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                download(args.getString(KEY_URL), new File(dir, args.getString(KEY_NAME) + ".apk"));
            }
        });
        buttons.addView(mUpdate, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    private void download(final String apkUrl, final File file) {
        mUpdate.setEnabled(false);
        mProgress.setVisibility(View.VISIBLE);
        mProgress.setText("正在下载");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                    long total = connection.getContentLength();
                    long done = 0;
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            showProgress("正在下载 " + (done * 100 / total) + "%", false);
                        }
                    }
                    out.close();
                    in.close();
                    connection.disconnect();
                    showProgress("下载完成：" + file.getAbsolutePath(), false);
                } catch (Exception e) {
                    showProgress("下载失败，请重试", true);
                }
            }
        }).start();
    }

    private void showProgress(final String text, final boolean canRetry) {
        mProgress.post(new Runnable() {
            @Override
            public void run() {
                mProgress.setText(text);
                mUpdate.setEnabled(canRetry);
            }
        });
    }
}
