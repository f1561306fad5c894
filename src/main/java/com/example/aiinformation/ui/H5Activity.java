/*
 * Sets up a WebView and decides in initData whether to show the intent's address in it or to pass
 * the address to a native practice screen. initWidget finds and configures the views, so it must
 * run before initData uses webview. The title bar text follows the loaded document. The on-screen
 * back button and the back key both go through goBack.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 网页页面：加载 intent 的 "h5_url"（题目页、协议、报告等）。返回键先退网页历史，没有历史再关闭。
 * 知识点、试卷的题目页由 SubjectPracticeActivity、CombindPracticeActivity 来做：
 * 地址 ? 后以 & 连接的 key$value 逐个作 String 额外参数交给它，本页随即关闭。
 */
public class H5Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Found by id in initWidget rather than through a binding class.
     */
    View back;
    TextView title;
    WebView webview;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        webview = findViewById(R.id.webview);
        back.setOnClickListener(this);

        WebSettings settings = webview.getSettings();
        // Script and DOM storage let pages that build their content in script work; wide viewport
        // with overview mode scales wide pages down to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 页面内的跳转留在本页
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView this method handled the load, and the explicit
                // loadUrl then performs it here, for every link the page follows.
                view.loadUrl(url);
                return true;
            }
        });
        // 标题跟随网页
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                title.setText(t);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // 有的入口可能传 null
        String url = getIntent().getStringExtra("h5_url");
        if (url != null) {
            // The knowledge marker is checked first. For example,
            // ".../h5_question_page/paper?id$12&type$3" goes to CombindPracticeActivity with the
            // extras id="12" and type="3".
            Class<?> practice = url.contains("/h5_question_page/knowledge?") ? SubjectPracticeActivity.class
                    : url.contains("/h5_question_page/paper?") ? CombindPracticeActivity.class : null;
            if (practice != null) {
                Intent intent = new Intent(this, practice);
                for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
                    // With a limit of 2, the split cuts at the first $ only, so a value may
                    // contain further $ characters.
                    String[] keyValue = pair.split("\\$", 2);
                    intent.putExtra(keyValue[0], keyValue[1]);
                }
                startActivity(intent);
                // Finishing and returning means the page is never loaded for these addresses, and
                // this screen leaves the back stack.
                finish();
                return;
            }
            // Any other address loads in place; a null address leaves the WebView empty.
            webview.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity goes; the view must not be used after this.
        webview.destroy();
        super.onDestroy();
    }
}
