/*
 * Binds learning-report entries to a one-layout list, showing each report's title and time. Both
 * values are copied straight from the bean as strings, with no formatting.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class LearningReportAdapter extends RecyclerAdapter<MainDataBean.DataBean.ReportBean> {

    @Override
    protected ViewHolder<MainDataBean.DataBean.ReportBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, MainDataBean.DataBean.ReportBean reportBean) {
        return R.layout.learning_report_item;
    }

    class MyViewHolder extends ViewHolder<MainDataBean.DataBean.ReportBean> {

        TextView title,time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            time=itemView.findViewById(R.id.time);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.ReportBean reportBean) {
            title.setText(reportBean.getTitle());
            // The time is shown exactly as the bean returns it, and no date parsing is done.
            time.setText(reportBean.getTime());
        }
    }
}
