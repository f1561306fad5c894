/*
 * Binds recommended-course rows on family_recommend_item: a rounded cover image, the category,
 * course name and description, a price or member-free label, and the learner count.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.RecommendBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

public class FamilyRecommendAdapter extends RecyclerAdapter<RecommendBean.DataBean> {


    @Override
    protected ViewHolder<RecommendBean.DataBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, RecommendBean.DataBean bean) {
        return R.layout.family_recommend_item;
    }

    class MyViewHolder extends ViewHolder<RecommendBean.DataBean> {

        TextView name, infor, tvVipFree, pvNumber, category_name;
        ImageView iv;

        public MyViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            name = view.findViewById(R.id.name);
            infor = view.findViewById(R.id.infor);
            tvVipFree = view.findViewById(R.id.tvVipFree);
            pvNumber = view.findViewById(R.id.pvNumber);
            category_name = view.findViewById(R.id.category_name);


        }

        @Override
        protected void onBind(RecommendBean.DataBean dataBean) {
            // 10 is the corner radius passed to ImageUtil for the cover.
            ImageUtil.loadRadiusImage(dataBean.getCover(), 10, iv);
            category_name.setText(dataBean.getCategory_name());
            name.setText(dataBean.getCourse_name());
            infor.setText(dataBean.getDescribe());

            if (dataBean.getVip_free() == 1) {
                tvVipFree.setText("会员免费");
            } else if (dataBean.getVip_free() == 0) {
                tvVipFree.setText(dataBean.getLesson_num() + "讲" + "/\uffe5" + dataBean.getPrice() + "元");
            }
            // The pv count followed by a suffix saying how many people joined the course.
            pvNumber.setText(dataBean.getPv() + "人加入学习");


        }
    }

}
