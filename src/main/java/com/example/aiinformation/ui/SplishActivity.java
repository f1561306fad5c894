/*
 * Routes the user on from the launch screen when begin is tapped, using two values saved through
 * ShareUtils, and then closes itself.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.utils.ShareUtils;

/**
 * 启动页。片头视频暂无（video_view 不播放任何内容），点 begin 进入：
 * 已保存 token（登录后写入，退出登录时置为 ""）时按登录页的规则走：isPay 为 "ok"（会员、付费或领过免费版）→ MainActivity，
 * 否则 → SelectGradeAndSubjectActivity；没有 token → RegisterActivity。
 */
public class SplishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 由 SplishActivity_ViewBinding 赋值
     */
    ImageView begin;
    VideoView videoView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splish;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Only begin gets a listener; videoView is bound but not otherwise used here.
        begin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.begin) {
            Intent intent;
            // A missing token reads as "" through the default, so a token that is absent and one
            // that was cleared both lead to RegisterActivity.
            if (ShareUtils.getString(this, "token", "").isEmpty()) {
                intent = new Intent(this, RegisterActivity.class);
            } else if ("ok".equals(ShareUtils.getString(this, "isPay", ""))) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, SelectGradeAndSubjectActivity.class);
            }
            startActivity(intent);
            // Finishing removes this screen, so Back from the next screen does not return to it.
            finish();
        }
    }
}
