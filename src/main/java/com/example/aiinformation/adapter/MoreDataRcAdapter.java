/*
 * Shows free video courses, each with a rounded cover, a name, a play count, a description, and a
 * teacher line. The teacher line combines the teacher's avatar, name and upload date. The upload
 * date comes from create_date, a string of seconds, which is parsed, turned into milliseconds,
 * formatted, and cut down to the day.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.MoreDataFreeBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

import java.text.SimpleDateFormat;

public class MoreDataRcAdapter extends RecyclerAdapter<MoreDataFreeBean.DataBean.ReturnVideoBean> {

    @Override
    protected ViewHolder<MoreDataFreeBean.DataBean.ReturnVideoBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, MoreDataFreeBean.DataBean.ReturnVideoBean returnVideoBean) {
        return R.layout.my_more_data_free_item;
    }



     class MyViewHolder extends ViewHolder<MoreDataFreeBean.DataBean.ReturnVideoBean> {
        TextView name;
        ImageView iv;
        TextView infor;
        TextView playNumber;
         ImageView teacher_iv;
         TextView teacher_infor;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            iv=itemView.findViewById(R.id.iv);
            infor=itemView.findViewById(R.id.infor);
            playNumber=itemView.findViewById(R.id.playNumber);
            teacher_iv=itemView.findViewById(R.id.teacher_iv);
            teacher_infor=itemView.findViewById(R.id.teacher_infor);

        }

        /**
         * Integer.parseInt throws on a null or non-numeric create_date, and the exception is not
         * caught here. Multiplying by 1000L makes the millisecond value a long, so large second
         * counts do not overflow int.
         */
        @Override
        protected void onBind(MoreDataFreeBean.DataBean.ReturnVideoBean returnVideoBean) {
            // 课程名称
            name.setText(returnVideoBean.getCourse_name());
            // 课本封面
            ImageUtil.loadRadiusImage(returnVideoBean.getCover(),10,iv);
            // 播放量
            playNumber.setText("播放量: "+returnVideoBean.getPv_num());
            // 老师头像
            Glide.with(teacher_iv.getContext()).load(returnVideoBean.getTeacher_cover()).into(teacher_iv);
            // 老师的信息（create_date 为秒级时间戳）
            String createTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Integer.parseInt(returnVideoBean.getCreate_date())*1000L);
            // The pattern puts "yyyy-MM-dd" in the first 10 characters, so the substring keeps the
            // date and drops the time. The pattern uses the device's default time zone and locale.
            String date=createTime.substring(0,10);
            // The name and date are joined with a middle dot, for example "Name·" followed by the
            // date.
            teacher_infor.setText(returnVideoBean.getTeacher_name()+"·"+date);

            //课本简介
            infor.setText(returnVideoBean.getDescribe());

        }
    }
}
