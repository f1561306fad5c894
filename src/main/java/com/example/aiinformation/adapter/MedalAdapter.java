/*
 * Fills the medal wall grid, where each cell has a medal icon, its name, and a marker layout. The
 * bean's receive value chooses which icon URL Glide loads and whether the marker is shown. The
 * grid reuses the school subject item layout and its view ids.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.MyMedalBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 勋章墙的适配器
 */
public class MedalAdapter extends RecyclerAdapter<MyMedalBean.DataBean> {
    @Override
    protected ViewHolder<MyMedalBean.DataBean> onCreateViewHolder(View view, int viewType) {
        return new MedalAdapter.MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, MyMedalBean.DataBean dataBean) {
        // Uses the school subject item layout, so the view ids below must exist in that file.
        return R.layout.school_subject_item;
    }

    private class MyViewHolder extends ViewHolder<MyMedalBean.DataBean> {
        ImageView iv_subject;
        TextView tv_subject;
        RelativeLayout ling;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_subject = itemView.findViewById(R.id.iv_subject);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            ling=itemView.findViewById(R.id.ling);
        }

        @Override
        protected void onBind(MyMedalBean.DataBean dataBean) {
            // receive 0 gives the grey icon with no marker. receive 1 gives the grey icon with the
            // marker shown. receive 2 gives the colour icon with no marker. Any other value
            // changes neither the icon nor the marker, so a recycled cell keeps what it showed
            // before.
            int receive = dataBean.getReceive();
            if (receive==0){
                ling.setVisibility(View.GONE);
                Glide.with(iv_subject.getContext()).load(dataBean.getIcon_nc()).into(iv_subject);
            }
            if (receive==1){
                ling.setVisibility(View.VISIBLE);
                Glide.with(iv_subject.getContext()).load(dataBean.getIcon_nc()).into(iv_subject);
            }
            if (receive==2){
                ling.setVisibility(View.GONE);
                Glide.with(iv_subject.getContext()).load(dataBean.getIcon_color()).into(iv_subject);
            }

            // The name is set for every value of receive.
            tv_subject.setText(dataBean.getName());
        }
    }
}
