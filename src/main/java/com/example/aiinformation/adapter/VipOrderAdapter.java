/*
 * Binds VIP order rows: an image loaded with Glide from the order's photo URL, plus name, subject
 * and price text. All items use one layout; onCreateViewHolder wraps the row and onBind fills its
 * four views in place.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.VipOrderBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * VIP 订单列表：图片、名称、学科和 "￥"+金额（与点击后传给订单详情的内容一致）。
 */
public class VipOrderAdapter extends RecyclerAdapter<VipOrderBean.DataBean> {

    @Override
    protected int getItemViewType(int position, VipOrderBean.DataBean bean) {
        return R.layout.vip_order_item;
    }

    @Override
    protected ViewHolder<VipOrderBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new VipOrderAdapter.MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<VipOrderBean.DataBean> {
        ImageView iv;
        TextView name, infor, price;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            name = itemView.findViewById(R.id.name);
            infor = itemView.findViewById(R.id.infor);
            price = itemView.findViewById(R.id.price);
        }

        @Override
        protected void onBind(VipOrderBean.DataBean bean) {
            // Loading into the recycled ImageView replaces the previous row's pending request.
            Glide.with(iv.getContext()).load(bean.getPhoto()).into(iv);
            name.setText(bean.getName());
            infor.setText(bean.getSubject_name());
            // The amount is appended unformatted, so 99.5 shows as "￥99.5" and a null amount as
            // "￥null".
            price.setText("￥" + bean.getAmount());
        }
    }
}
