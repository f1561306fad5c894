/*
 * Lists knowledge point videos for knowledge analysis, binding only each video's knowledge name
 * into a single title view. getItemViewType returns one layout for every item, and
 * onCreateViewHolder wraps the resulting row in a MyViewHolder that caches the title view.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 知识点分析：每行一个知识点视频的知识点名（与 MoreVideoBeanAdapter 同用 wodeceshi 布局）；
 * 点击由调用方打开视频。
 */
public class knowledgeAnalysisAdapter extends RecyclerAdapter<MainDataBean.DataBean.KnowledgeVideoBeanX> {

    @Override
    protected ViewHolder<MainDataBean.DataBean.KnowledgeVideoBeanX> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, MainDataBean.DataBean.KnowledgeVideoBeanX bean) {
        // The layout must contain a TextView with id title; otherwise findViewById returns null
        // and onBind throws.
        return R.layout.wodeceshi;
    }

    class MyViewHolder extends ViewHolder<MainDataBean.DataBean.KnowledgeVideoBeanX> {
        TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.KnowledgeVideoBeanX bean) {
            title.setText(bean.getKnowledgeName());
        }
    }
}
