/*
 * Shows the course catalog with one row per chapter, adding lesson titles as plain TextViews under
 * the chapter name. The holder caches the chapter label and the lesson container, and onBind
 * rebuilds the container's children from the chapter's lesson list each time. The constructor's
 * context is used only to create these lesson views.
 */
package com.example.aiinformation.aliyunplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.bean.VideoRcInForBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 课程目录：每章一行，章名下面列出本章各课时名。
 */
public class VideoRcInForAdapter extends RecyclerAdapter<VideoRcInForBean.DataBean> {
    Context context;

    public VideoRcInForAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getItemViewType(int position, VideoRcInForBean.DataBean data) {
        return R.layout.video_rc_infor_item;
    }

    @Override
    protected ViewHolder<VideoRcInForBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new VideoRcInForAdapter.MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<VideoRcInForBean.DataBean> {
        TextView chapter_name;
        LinearLayout ll_lesson;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            ll_lesson = itemView.findViewById(R.id.ll_lesson);
        }

        @Override
        protected void onBind(VideoRcInForBean.DataBean data) {
            chapter_name.setText(data.getChapter_name());
            // 课时行随数据重建，复用的 holder 不会留下上一章的课时
            ll_lesson.removeAllViews();
            // An empty lesson list leaves the chapter with no lesson rows.
            for (VideoRcInForBean.DataBean.LessonBean lesson : data.getLesson()) {
                TextView tv = new TextView(context);
                tv.setText(lesson.getLesson_name());
                tv.setTextColor(Color.parseColor("#666666"));
                // setTextSize(14) is in sp, while setPadding takes raw pixels, so the text follows
                // the font scale but the vertical spacing varies with screen density.
                tv.setTextSize(14);
                tv.setPadding(0, 12, 0, 12);
                ll_lesson.addView(tv);
            }
        }
    }
}
