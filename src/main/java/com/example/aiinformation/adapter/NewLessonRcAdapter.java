/*
 * Binds each week entry into a row showing its course name and its image rounded with radius 8.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

public class NewLessonRcAdapter extends RecyclerAdapter<FamilyEducationBean.DataBean.WeekBean> {
    @Override
    protected ViewHolder<FamilyEducationBean.DataBean.WeekBean> onCreateViewHolder(View root, int viewType) {
        return new NewLessonRcAdapter.MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, FamilyEducationBean.DataBean.WeekBean weekBean) {
        return R.layout.new_lesson_item;
    }

    /**
     * Holds the name and image views looked up once per inflated row, so each rebind only swaps
     * text and image.
     */
    class MyViewHolder extends ViewHolder<FamilyEducationBean.DataBean.WeekBean> {
        TextView name;
        ImageView iv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            iv = itemView.findViewById(R.id.new_lesson_iv);
        }

        @Override
        protected void onBind(FamilyEducationBean.DataBean.WeekBean data) {
            name.setText(data.getCourse_name());
            // Radius 8 here differs from the 6 and 12 used by the other adapters, so the corner
            // look is set per call rather than shared.
            ImageUtil.loadRadiusImage(data.getImage_url(),8,iv);
        }
    }
}
