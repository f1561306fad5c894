/*
 * Binds course videos into list rows. Each row shows the course name, a cover with corner radius
 * 10, the play count, the teacher's avatar, and a line joining the teacher name with the creation
 * date.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.MyCourseTabBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

public class MyCourseRcAdapter extends RecyclerAdapter<MyCourseTabBean.DataBean.ReturnVideoBean> {
    @Override
    protected int getItemViewType(int position, MyCourseTabBean.DataBean.ReturnVideoBean data) {
        return R.layout.my_course_rc_item;
    }

    @Override
    protected ViewHolder<MyCourseTabBean.DataBean.ReturnVideoBean> onCreateViewHolder(View root, int viewType) {
        return new MyCourseRcAdapter.MyViewHolder(root);
    }

    class MyViewHolder extends ViewHolder<MyCourseTabBean.DataBean.ReturnVideoBean> {
        TextView name, playNumber, infor, teacher_infor;
        ImageView iv, teacher_iv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            iv = itemView.findViewById(R.id.iv);
            infor = itemView.findViewById(R.id.infor);
            playNumber = itemView.findViewById(R.id.playNumber);
            teacher_iv = itemView.findViewById(R.id.teacher_iv);
            teacher_infor = itemView.findViewById(R.id.teacher_infor);
        }

        @Override
        protected void onBind(MyCourseTabBean.DataBean.ReturnVideoBean data) {
            // ---- 设置数据 ----
            name.setText(data.getCourse_name());
            ImageUtil.loadRadiusImage(data.getCover(),10,iv);
            playNumber.setText("播放量: " + data.getPv_num());
            // The avatar is loaded through Glide directly, without the rounding ImageUtil applies
            // to the cover.
            Glide.with(teacher_iv.getContext()).load(data.getTeacher_cover()).into(teacher_iv);
            // Keeps only the first ten characters, so a value shaped like yyyy-MM-dd hh:mm shows
            // as yyyy-MM-dd. A value shorter than ten characters makes substring throw
            // StringIndexOutOfBoundsException, and a null date throws before that.
            String date = data.getCreate_date().substring(0, 10);
            teacher_infor.setText(data.getTeacher_name() + "·" + date);

            infor.setText(data.getDescribe());
        }
    }
}
