/*
 * Binds course cards from the course list response: name, description and a cover loaded through
 * ImageUtil. All cards share one layout; the holder finds its three views once, and onBind
 * refreshes them for each reused card.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.CourseListBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 学能教育课程卡片：封面、课程名、简介。
 */
public class XnjyAdapter extends RecyclerAdapter<CourseListBean.DataBean.ReturnVideoBean> {

    @Override
    protected int getItemViewType(int position, CourseListBean.DataBean.ReturnVideoBean data) {
        return R.layout.xnjy_item;
    }

    @Override
    protected ViewHolder<CourseListBean.DataBean.ReturnVideoBean> onCreateViewHolder(View root, int viewType) {
        return new XnjyAdapter.MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<CourseListBean.DataBean.ReturnVideoBean> {
        ImageView iv;
        TextView name, infor;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            name = itemView.findViewById(R.id.name);
            infor = itemView.findViewById(R.id.infor);
        }

        @Override
        protected void onBind(CourseListBean.DataBean.ReturnVideoBean data) {
            // Text and image are set on every bind, so a reused card never shows the previous
            // course.
            name.setText(data.getCourse_name());
            // The value 10 is passed to ImageUtil.loadRadiusImage together with the cover and the
            // view; every card uses the same value.
            ImageUtil.loadRadiusImage(data.getCover(), 10, iv);
            infor.setText(data.getDescribe());
        }
    }
}
