/*
 * Fills teacher course cards in the my_cnxh layout with a rounded image, course name, description,
 * interest count and a price line.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.new_bean.XueNeangBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

public class MyNewTeacherRcAdapter extends RecyclerAdapter<XueNeangBean.DataBean.TeacherBean> {
    @Override
    protected ViewHolder<XueNeangBean.DataBean.TeacherBean> onCreateViewHolder(View root, int viewType) {
        return new MyNewTeacherRcAdapter.MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, XueNeangBean.DataBean.TeacherBean xueNeangBean) {
        return R.layout.my_cnxh;
    }

    class MyViewHolder extends ViewHolder<XueNeangBean.DataBean.TeacherBean> {
        ImageView icon; // 图标
        TextView title; // 标题
        TextView infor; // 第二行
        TextView tv_pv; // 感兴趣人数
        TextView price; // 价格

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.icon); // 图标
            title=itemView.findViewById(R.id.title); // 标题
            infor=itemView.findViewById(R.id.infor); // 第二行
            tv_pv=itemView.findViewById(R.id.tv_pv); // 感兴趣人数
            price=itemView.findViewById(R.id.price); // 价格
        }

        @Override
        protected void onBind(XueNeangBean.DataBean.TeacherBean data) {
            ImageUtil.loadRadiusImage(data.getImage_url(), 12, icon);
            title.setText(data.getCourse_name());
            infor.setText(data.getDescribe());
            // The count is joined to a fixed suffix, so a pv of 25 shows as 25 followed by the
            // interest label.
            tv_pv.setText(data.getPv()+"人感兴趣");

            // ---- 判断显示VIP免费还是显示价格 ----
            if(data.getVip_free().equals("1")){
                price.setText("VIP免费");
            }else{
                // The price is concatenated as the bean returns it, without formatting.
                price.setText("￥ "+data.getPrice());
            }
        }
    }
}
