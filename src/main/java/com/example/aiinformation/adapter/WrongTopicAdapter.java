/*
 * Shows one cell per subject on the wrong-question board, with its name and wrong count. Every
 * item gets the same layout; a MyViewHolder looks up both text views once, and onBind writes the
 * subject's values into them.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 错题榜：每个学科一格（调用方用 3 列网格），显示学科名和错题数。
 */
public class WrongTopicAdapter extends RecyclerAdapter<MainDataBean.DataBean.ResSubjectInfoBean> {

    @Override
    protected int getItemViewType(int position, MainDataBean.DataBean.ResSubjectInfoBean bean) {
        return R.layout.wrong_topic_item;
    }

    @Override
    protected ViewHolder<MainDataBean.DataBean.ResSubjectInfoBean> onCreateViewHolder(View root, int viewType) {
        return new WrongTopicAdapter.MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<MainDataBean.DataBean.ResSubjectInfoBean> {
        TextView tv_subject, tv_number;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_number = itemView.findViewById(R.id.tv_number);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.ResSubjectInfoBean bean) {
            tv_subject.setText(bean.getSubjectName());
            // The count is concatenated without formatting, so 12 shows as "12道错题", and a count of
            // 0 still gets a cell.
            tv_number.setText(bean.getWrongCount() + "道错题");
        }
    }
}
