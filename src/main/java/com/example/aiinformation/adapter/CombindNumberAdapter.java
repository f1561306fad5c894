/*
 * Shows a numbered strip of question markers: each item_question_number row shows its one-based
 * position and ignores the bean's contents.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.PquestionBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class CombindNumberAdapter extends RecyclerAdapter<PquestionBean.DataBean.QuestionAllBean> {


    @Override
    protected ViewHolder<PquestionBean.DataBean.QuestionAllBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, PquestionBean.DataBean.QuestionAllBean questionAllBean) {
        return R.layout.item_question_number;
    }

    class MyViewHolder extends ViewHolder<PquestionBean.DataBean.QuestionAllBean> {
        TextView tv_number;

        public MyViewHolder(View view) {
            super(view);
            tv_number = view.findViewById(R.id.tv_number);
        }

        @Override
        protected void onBind(PquestionBean.DataBean.QuestionAllBean questionAllBean) {

            // The number comes from the adapter position, not the bean. For example, position 0
            // shows "1" and position 9 shows "10".
            tv_number.setText((getAdapterPosition()+1) + "");
        }
    }

}
