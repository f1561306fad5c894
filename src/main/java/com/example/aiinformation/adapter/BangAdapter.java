package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.widget.RecyclerAdapter;

/**
 * Ranking list adapter. Every row uses R.layout.bang_item, so the view type is the layout id.
 */
public class BangAdapter extends RecyclerAdapter<BangBean.DataBean> {



    @Override
    protected ViewHolder<BangBean.DataBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, BangBean.DataBean bean) {
        return R.layout.bang_item;
    }

    class MyViewHolder extends ViewHolder<BangBean.DataBean> {

        ImageView iv_top;
        TextView number, name, dan, winRate, win_number;
        String gender;

        public MyViewHolder(View view) {
            super(view);
            iv_top = view.findViewById(R.id.iv_top);
            number = view.findViewById(R.id.number);
            name = view.findViewById(R.id.name);
            dan = view.findViewById(R.id.dan);
            winRate = view.findViewById(R.id.winRate);
            win_number = view.findViewById(R.id.win_number);

        }

        @Override
        protected void onBind(BangBean.DataBean dataBean) {
            // Numbers 0, 1 and 2 get the top-three icons. Any other number hides the icon and
            // shows the rank getNumber + 1 as text. A recycled row first gets its icon back.
            iv_top.setVisibility(View.VISIBLE);
            number.setVisibility(View.GONE);
            if (dataBean.getNumber() == 0) {
                Glide.with(iv_top.getContext()).load(R.mipmap.icon_one).into(iv_top);
            } else if (dataBean.getNumber() == 1) {
                Glide.with(iv_top.getContext()).load(R.mipmap.icon_two).into(iv_top);
            }else if (dataBean.getNumber() == 2) {
                Glide.with(iv_top.getContext()).load(R.mipmap.icon_three).into(iv_top);
            }else {
                iv_top.setVisibility(View.GONE);
                number.setVisibility(View.VISIBLE);
                number.setText(""+(dataBean.getNumber() + 1));
            }
                // gender must be set before showDan runs, because showDan reads it for scores of
                // 700 and up. Any exception, such as a non-numeric dan, is swallowed and the
                // remaining fields stay empty, not a recycled row's values.
                name.setText("");
                dan.setText("");
                winRate.setText("");
                win_number.setText("");
                try {
                gender = dataBean.getUser().getGender().getText();
                name.setText(dataBean.getUser().getUser_name());
                showDan(dan, Integer.parseInt(dataBean.getDan()));
                winRate.setText(dataBean.getOdds()+"%");
                win_number.setText(dataBean.getWin_number()+"场");
            } catch (Exception e) {

            }
        }

        /**
         * Each bound is exclusive. For example, 100 gives "破碎勋章", 150 gives "英勇黄铜" and 699 gives
         * "超凡学霸". From 700 up the text depends on gender: "女" gives 天才少女 and anything else gives
         * 天才少年.
         */
        public void showDan(TextView textView, int i) {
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
                if (gender.equals("男")) textView.setText("天才少年");
                else if (gender.equals("女")) textView.setText("天才少女");
                else textView.setText("天才少年");
            }
        }
    }

}
