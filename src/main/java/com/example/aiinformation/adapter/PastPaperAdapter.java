/*
 * Lists past papers with icon, paper name, paper type and subject name, and passes the bound bean
 * to OnMyClickListener when the row's toZT area is tapped. The listener is copied into each holder
 * when the holder is created. onBind stores the current bean, so the click reports whichever paper
 * the holder shows now.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class PastPaperAdapter extends RecyclerAdapter<MainDataBean.DataBean.PaperBean> {
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are first created. Holders
     * built earlier keep the listener they were given, possibly null.
     */
    OnMyClickListener myClickListener;

    public OnMyClickListener getMyClickListener() {
        return myClickListener;
    }

    public void setMyClickListener(OnMyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    Context context;
    //  ---- 配置点击事件 ----
    public interface OnMyClickListener {
        void onMyClick(MainDataBean.DataBean.PaperBean bean);
    }

    @Override
    protected ViewHolder<MainDataBean.DataBean.PaperBean> onCreateViewHolder(View root, int viewType) {

        return new PastPaperAdapter.MyViewHolder(root, context, myClickListener);
    }

    @Override
    protected int getItemViewType(int position, MainDataBean.DataBean.PaperBean bean) {
        return R.layout.past_papers_item;
    }

    class MyViewHolder extends ViewHolder<MainDataBean.DataBean.PaperBean> implements View.OnClickListener {
        ImageView iv;
        TextView title, infor;
        OnMyClickListener myClickListener;
        Context context;
        /**
         * Replaced on every bind, so a recycled holder reports its latest paper rather than the
         * one it first showed.
         */
        MainDataBean.DataBean.PaperBean data;
        TextView subjectName;
        RelativeLayout toZT;

        public MyViewHolder(@NonNull View itemView, Context context, OnMyClickListener myClickListener) {
            super(itemView);
            this.context = context;
            this.myClickListener = myClickListener;
            title = itemView.findViewById(R.id.title);
            infor = itemView.findViewById(R.id.infor);
            toZT = itemView.findViewById(R.id.toZT);
            iv = itemView.findViewById(R.id.iv);
            subjectName = itemView.findViewById(R.id.subjectName);
            //  ---- 点击事件 ----
            toZT.setOnClickListener(this);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.PaperBean bean) {
            data = bean;
            Log.e("999777", "onBind: " + bean.getIcon());
            Glide.with(iv.getContext()).load(bean.getIcon()).into(iv);
            title.setText(bean.getPaperName());
            infor.setText(bean.getPaperType());
            subjectName.setText(bean.getSubject_name());
        }

        @Override
        public void onClick(View v) {
            myClickListener.onMyClick(data);
        }
    }
}
