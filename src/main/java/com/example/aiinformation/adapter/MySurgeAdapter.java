/*
 * Shows ranking rows with player name, rank title, win rate as a percentage and win count. onBind
 * stores the user's gender text on the holder before calling showDan, which needs it for the top
 * tier.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class MySurgeAdapter extends RecyclerAdapter<BangBean.DataBean> {
    @Override
    protected ViewHolder<BangBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new MySurgeAdapter.MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, BangBean.DataBean dataBean) {
        return R.layout.pk_main_surge_and_grade_item;
    }

    class MyViewHolder extends ViewHolder<BangBean.DataBean> {
        TextView name;
        TextView tvDan;
        TextView winRate;
        TextView winNumber;
        String gender;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tvDan = itemView.findViewById(R.id.tv_dan);
            winRate = itemView.findViewById(R.id.winRate);
            winNumber = itemView.findViewById(R.id.winNumber);
        }

        @Override
        protected void onBind(BangBean.DataBean data) {
            gender = data.getUser().getGender().getText();
            name.setText(data.getUser().getUser_name());
            // The dan value arrives as text and is parsed here, so a non-numeric value makes
            // parseInt throw NumberFormatException.
            showDan(tvDan, Integer.parseInt(data.getDan()));
            winRate.setText(data.getOdds() +"%");
            winNumber.setText(data.getWin_number() +"场");
        }

        //  按分数显示段位，最高段位按性别区分
        public void showDan(TextView view, int dan) {
            if (dan < 101) {
                view.setText("破碎勋章");
            } else if (dan < 201) {
                view.setText("英勇黄铜");
            } else if (dan < 301) {
                view.setText("不屈白银");
            } else if (dan < 401) {
                view.setText("荣耀黄金");
            } else if (dan < 501) {
                view.setText("华贵铂金");
            } else if (dan < 601) {
                view.setText("璀璨钻石");
            } else if (dan < 701) {
                view.setText("超凡学霸");
            } else if (dan > 700 || dan == 700) {
                if (gender.equals("男")) {
                    view.setText("天才少年");
                } else if (gender.equals("女")) {
                    view.setText("天才少女");
                } else {
                    view.setText("天才少年");
                }
            }
        }
    }
}
