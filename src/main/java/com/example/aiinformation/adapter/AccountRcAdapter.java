/*
 * Binds course categories on the family education home page, one cell per category with its name
 * and an icon loaded by URL. All items use one layout; the holder caches the image and text views
 * once, and onBind refills them when a cell is reused.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * 家庭教育首页的课程分类：图标 + 分类名（调用方用 5 列网格）。
 */
public class AccountRcAdapter extends RecyclerAdapter<FamilyEducationBean.DataBean.CategoryBean> {

    @Override
    protected ViewHolder<FamilyEducationBean.DataBean.CategoryBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, FamilyEducationBean.DataBean.CategoryBean bean) {
        return R.layout.account_rc_item;
    }

    class MyViewHolder extends ViewHolder<FamilyEducationBean.DataBean.CategoryBean> {
        ImageView iv;
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            name = view.findViewById(R.id.name);
        }

        @Override
        protected void onBind(FamilyEducationBean.DataBean.CategoryBean bean) {
            name.setText(bean.getCategory_name());
            // Glide is tied to the image view's context, so the request follows that screen's
            // lifecycle, and loading into a reused view replaces the previous cell's pending
            // image.
            Glide.with(iv.getContext()).load(bean.getImage_url()).into(iv);
        }
    }
}
