/*
 * Shows the wrong-question list: each row's stem is parsed from HTML into styled text, and the
 * creation time is shown as given. One layout serves every row, and the holder caches its two text
 * views once, so onBind only sets text.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.WrongListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 错题列表：每行显示题干（HTML）和记错时间；点击由调用方打开错题详情。
 */
public class WorongAdapter extends RecyclerAdapter<WrongListBean.DataBean> {
    Context context;

    public WorongAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getItemViewType(int position, WrongListBean.DataBean data) {
        return R.layout.worong_item;
    }

    @Override
    protected ViewHolder<WrongListBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new WorongAdapter.MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<WrongListBean.DataBean> {
        TextView tv_title, tv_time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        @Override
        protected void onBind(WrongListBean.DataBean data) {
            // 题干是 HTML，按 HTML 显示成文字
            tv_title.setText(Html.fromHtml(data.getTitle() + ""));
            // Appending "" turns any value, including null, into text, so a missing date shows as
            // "null" instead of throwing.
            tv_time.setText(data.getCreate_date() + "");
        }
    }
}
