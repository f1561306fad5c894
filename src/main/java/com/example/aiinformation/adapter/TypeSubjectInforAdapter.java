/*
 * Lists the papers of the comprehensive training screen. One adapter-wide name, set through
 * setName, is shared by every row, so rows show a question-type label only while a filter name is
 * set. setName does not refresh the list; rows already on screen keep the old label until they are
 * bound again.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectTypeInforBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 综合训练的试卷列表。每行显示试卷名，并标上当前筛选的题型名（setName；"" 表示全部，不显示标签）。
 */
public class TypeSubjectInforAdapter extends RecyclerAdapter<SubjectTypeInforBean.DataBean.PaperDataBean> {

    /**
     * Starts empty, so rows hide the label until a filter is chosen.
     */
    String name = "";

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected int getItemViewType(int position, SubjectTypeInforBean.DataBean.PaperDataBean bean) {
        return R.layout.type_subject_infor_item;
    }

    @Override
    protected ViewHolder<SubjectTypeInforBean.DataBean.PaperDataBean> onCreateViewHolder(View root, int viewType) {
        return new TypeSubjectInforAdapter.MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<SubjectTypeInforBean.DataBean.PaperDataBean> {
        TextView title, tv_type;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tv_type = itemView.findViewById(R.id.tv_type);
        }

        @Override
        protected void onBind(SubjectTypeInforBean.DataBean.PaperDataBean bean) {
            title.setText(bean.getPaperName());
            // Null is treated like the empty string, so setName(null) also hides the label.
            if (name == null || name.equals("")) {
                tv_type.setVisibility(View.GONE);
            } else {
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText(name);
            }
        }
    }
}
