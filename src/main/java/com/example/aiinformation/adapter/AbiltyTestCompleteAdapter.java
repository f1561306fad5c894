/*
 * Shows each knowledge point of an ability test report as one row with its name and mastery
 * percentage. The base RecyclerAdapter takes a layout from getItemViewType, onCreateViewHolder
 * wraps the row view in a MyViewHolder that looks up both text views once, and onBind fills them
 * for each item.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.BindGradeBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 测评报告里每个知识点一行：知识点名称和掌握度。
 */
public class AbiltyTestCompleteAdapter extends RecyclerAdapter<BindGradeBean.DataBean.KnowledgeAllBean> {
    Context context;

    public AbiltyTestCompleteAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getItemViewType(int position, BindGradeBean.DataBean.KnowledgeAllBean bean) {
        // Every position gets the same layout id, so all rows share one view type.
        return R.layout.abilty_test_complete_item;
    }

    @Override
    protected ViewHolder<BindGradeBean.DataBean.KnowledgeAllBean> onCreateViewHolder(View root, int viewType) {
        return new AbiltyTestCompleteAdapter.MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<BindGradeBean.DataBean.KnowledgeAllBean> {
        TextView tv_name, tv_proficiency;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_proficiency = itemView.findViewById(R.id.tv_proficiency);
        }

        @Override
        protected void onBind(BindGradeBean.DataBean.KnowledgeAllBean bean) {
            tv_name.setText(bean.getKnowledgeName());
            // The proficiency is concatenated as is, so 85 shows as "掌握度 85%"; the value is
            // neither rounded nor range-checked here.
            tv_proficiency.setText("掌握度 " + bean.getProficiency() + "%");
        }
    }
}
