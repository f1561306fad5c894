/*
 * Plays one knowledge point video full page in the platform VideoView, with a back button.
 * initWidget reads the id, builds the address through VideoPlayerActivity.videoUri and starts
 * playback; onPause pauses it, and onDestroy stops it and releases the player.
 */
package com.example.aiinformation.aliyunplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 知识点讲解视频：extra "id" 为视频 id（有的入口放 String，有的放 getter 的原类型，所以按对象取再转字符串），
 * 打开即在平台的 VideoView 里播放（地址同 VideoPlayerActivity.videoUri）。
 */
public class KnowledgeVideoActivity extends BaseActivity implements View.OnClickListener {

    ImageView back;
    VideoView videoView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_knowledge_video;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        videoView = findViewById(R.id.video_view);
        back.setOnClickListener(this);
        videoView.setMediaController(new MediaController(this));

        // getExtras() is used directly, so the Intent must carry extras; a missing "id" becomes
        // the text "null".
        String vid = String.valueOf(getIntent().getExtras().get("id"));
        videoView.setVideoURI(VideoPlayerActivity.videoUri(vid));
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here keeps the video from playing on while the screen is hidden.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }
}
