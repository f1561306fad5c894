/*
 * Binds a ranked list of PK records into rows of one layout. RecyclerAdapter gets the layout id
 * from getItemViewType and a holder from onCreateViewHolder, and MyViewHolder then fills each row
 * from a PkDataBean.DataBean. A row shows a medal image or a rank number taken from its adapter
 * position, then the date, a score line, a result label, and a user name from either the
 * challenged or the initiator side.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.PkDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class PkDataAdapter extends RecyclerAdapter<PkDataBean.DataBean> {
    @Override
    protected int getItemViewType(int position, PkDataBean.DataBean dataBean) {
        // Every record uses the same layout, so the position and the bean are not read here.
        return R.layout.my_pk_data_item;

    }
    @Override
    protected ViewHolder<PkDataBean.DataBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }
    /**
     * Looks up the row's views once in the constructor, so each onBind only sets content on the
     * cached views.
     */
    class MyViewHolder extends ViewHolder<PkDataBean.DataBean> {
        ImageView iv_top;
        TextView number;
        TextView time,name,result,isWin;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_top=itemView.findViewById(R.id.iv_top);
            number=itemView.findViewById(R.id.number);
            time=itemView.findViewById(R.id.time);
            name=itemView.findViewById(R.id.name);
            result=itemView.findViewById(R.id.result);
            isWin=itemView.findViewById(R.id.isWin);
        }

        @Override
        protected void onBind(PkDataBean.DataBean data) {
            // The rank comes from the adapter position, so the list order decides the ranking.
            // A recycled row first gets its medal back.
            iv_top.setVisibility(View.VISIBLE);
            number.setVisibility(View.GONE);
            // Positions 0, 1 and 2 load the three medal images through Glide. From position 3 on,
            // the medal is hidden and the number shows the position plus one, so position 3 shows
            // "4".
            if (getAdapterPosition() == 0){
                Glide.with(iv_top.getContext()).load(R.mipmap.icon_one).into(iv_top);
            }else if (getAdapterPosition() == 1){
                Glide.with(iv_top.getContext()).load(R.mipmap.icon_two).into(iv_top);
            }else if (getAdapterPosition() == 2){
                Glide.with(iv_top.getContext()).load(R.mipmap.icon_three).into(iv_top);
            }else {
                iv_top.setVisibility(View.GONE);
                number.setVisibility(View.VISIBLE);
                number.setText(String.valueOf(getAdapterPosition() + 1));
            }

            time.setText(data.getCreate_date());
            // Joins right answers, question count and time, so 8 right out of 10 in 45 gives "8/10
            // 45s".
            result.setText(data.getRight_question()+"/"+data.getQuestion_num()+" "+data.getTime()+"s");
            // An is_success of 1 gives the first label in green, and 0 gives the second label in
            // red.
            if (data.getIs_success() == 1){
                isWin.setText("成功");
                isWin.setTextColor(Color.parseColor("#79dba3"));
            }else if (data.getIs_success() == 0){
                isWin.setText("失败");
                isWin.setTextColor(Color.parseColor("#d00000"));

            }
                                    // A group leader value of 1 shows the challenged user's name.
                                    // Any other value shows the initiator's name.
                                    if (data.getIs_group_leader() == 1) {
                                        name.setText(data.getChallenged().getUser_name());
                                    } else {
                                        name.setText(data.getInitiator().getUser_name());
                                    }
        }
    }

}
