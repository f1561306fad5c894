/*
 * Binds ranked player rows on pk_main_surge_and_grade_item: user name, a tier label from the
 * numeric dan score, win rate as a percentage and win count. onBind reads the user's gender first
 * and passes it to showDan, which uses it only for the top tier.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.PkMainBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class GradeOrSurgeAdapter extends RecyclerAdapter<PkMainBean.DataBean.DdsInfoBean> {


    @Override
    protected ViewHolder<PkMainBean.DataBean.DdsInfoBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, PkMainBean.DataBean.DdsInfoBean bean) {
        return R.layout.pk_main_surge_and_grade_item;
    }

    class MyViewHolder extends ViewHolder<PkMainBean.DataBean.DdsInfoBean> {
        TextView name, tvDan, winRate, winNumber;
        String gender;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            tvDan = view.findViewById(R.id.tv_dan);
            winRate = view.findViewById(R.id.winRate);
            winNumber = view.findViewById(R.id.winNumber);
        }

        @Override
        protected void onBind(PkMainBean.DataBean.DdsInfoBean ddsInfoBean) {
            // The bean must have a user with a gender. dan must be a numeric string, since
            // Integer.parseInt throws NumberFormatException for anything else.
            gender = ddsInfoBean.getUser().getGender().getText();
            name.setText(ddsInfoBean.getUser().getUser_name());
            showDan(tvDan, Integer.parseInt(ddsInfoBean.getDan()),gender);
            winRate.setText(ddsInfoBean.getOdds() + "%");
            winNumber.setText(ddsInfoBean.getWin_number() + "场");
        }

        /**
         * Tiers step every 100 points, and each upper bound is exclusive. A score of 100 gives
         * 破碎勋章, 101 gives 英勇黄铜, 650 gives 超凡学霸, and 700 or more picks 天才少年 or 天才少女 by gender.
         * Negative scores fall into the lowest tier.
         */
        public void showDan(TextView textView, int i,String gender) {
            // 段位:
            //< 101, 破碎勋章
            //<201, 英勇黄铜
            //<301, 不屈白银
            //<401, 荣耀黄金
            //<501, 华贵铂金
            //<601, 璀璨钻石
            //<701, 超凡学霸
            //>700 或 =700
            //          天才少年 / 天才少女
            if (i < 101) textView.setText("破碎勋章");
            else if (i < 201) textView.setText("英勇黄铜");
            else if (i < 301) textView.setText("不屈白银");
            else if (i < 401) textView.setText("荣耀黄金");
            else if (i < 501) textView.setText("华贵铂金");
            else if (i < 601) textView.setText("璀璨钻石");
            else if (i < 701) textView.setText("超凡学霸");
            else if (i > 700 || i == 700) {
                // Only the exact string 女 gives 天才少女. 男 and every other value give 天才少年.
                if (gender.equals("男")) textView.setText("天才少年");
                else if (gender.equals("女")) textView.setText("天才少女");
                else textView.setText("天才少年");
            }
        }
    }

}
