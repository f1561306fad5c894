/*
 * Binds knowledge video entries to a simple list, using one layout for every item and one TextView
 * per row. Each row shows only the entry's knowledge name.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MyVideoMoreBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class MoreVideoBeanAdapter extends RecyclerAdapter<MyVideoMoreBean.DataBean.KnowledgeVideoBeanX> {

    @Override
    protected ViewHolder<MyVideoMoreBean.DataBean.KnowledgeVideoBeanX> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, MyVideoMoreBean.DataBean.KnowledgeVideoBeanX knowledgeVideoBeanX) {
        // This layout is shared by every position and must contain the title view id.
        return R.layout.wodeceshi;
    }

    class MyViewHolder extends ViewHolder<MyVideoMoreBean.DataBean.KnowledgeVideoBeanX> {
        TextView title;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
        }

        @Override
        protected void onBind(MyVideoMoreBean.DataBean.KnowledgeVideoBeanX knowledgeVideoBeanX) {
            // Only the knowledge name is shown, and the bean's other fields are not used here.
            title.setText(knowledgeVideoBeanX.getKnowledgeName());
        }
    }
}
