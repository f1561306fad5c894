/*
 * Renders first-level knowledge points as a horizontal tab strip with one layout for all items.
 * Each bind reads the item's select flag and sets both the text colour and the underline, so a
 * recycled view never keeps another item's highlighting.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 一级知识点的横向页签。选中项（isSelect）文字变蓝并显示下划线；
 * 选中状态由调用方改 mDataList 后 notifyDataSetChanged。
 */
public class SubjectInforAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean> {

    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean bean) {
        return R.layout.subject_infor_tab_item;
    }

    @Override
    protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean> onCreateViewHolder(View root, int viewType) {
        return new SubjectInforAdapter.MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean> {
        TextView tv_name;
        View line;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            line = itemView.findViewById(R.id.line);
        }

        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean bean) {
            tv_name.setText(bean.getName());
            if (bean.isSelect()) {
                // Blue for selected and grey for unselected are the only two colours; any text
                // colour from the layout is overwritten on every bind.
                tv_name.setTextColor(Color.parseColor("#3A8EF6"));
                line.setVisibility(View.VISIBLE);
            } else {
                tv_name.setTextColor(Color.parseColor("#666666"));
                // INVISIBLE rather than GONE keeps the underline's space reserved, so selecting a
                // tab does not shift the text.
                line.setVisibility(View.INVISIBLE);
            }
        }
    }
}
