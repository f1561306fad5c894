/*
 * Shows knowledge categories, each with a title and up to three child-topic rows, where every row
 * has an icon and a name. The adapter creates one holder per row. On each bind the holder first
 * resets all three child rows and then fills as many as the children list allows. Because of this
 * reset, a recycled holder never shows topics left over from an earlier category. The chapter
 * count and the viewer count are fixed strings and do not come from the bean.
 */
package com.example.aiinformation.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class KnowledgeLearningAdapter extends RecyclerAdapter<MainDataBean.DataBean.KnowledgeBean> {


    @Override
    protected ViewHolder<MainDataBean.DataBean.KnowledgeBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, MainDataBean.DataBean.KnowledgeBean knowledgeBean) {
        // A single layout serves every position, so there is just one holder type.
        return R.layout.knowledge_learning_item;
    }

    class MyViewHolder extends ViewHolder<MainDataBean.DataBean.KnowledgeBean> {

        /**
         * The three tvN/ivN pairs are fixed slots for the first three children. number and number2
         * hold the summary line under the title.
         */
        TextView title,tv1,tv2,tv3,number,number2;
        ImageView iv1,iv2,iv3;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            tv1=itemView.findViewById(R.id.tv1);
            tv2=itemView.findViewById(R.id.tv2);
            tv3=itemView.findViewById(R.id.tv3);
            number=itemView.findViewById(R.id.number);
            number2=itemView.findViewById(R.id.number2);
            iv1=itemView.findViewById(R.id.iv1);
            iv2=itemView.findViewById(R.id.iv2);
            iv3=itemView.findViewById(R.id.iv3);
        }

        @Override
        protected void onBind(MainDataBean.DataBean.KnowledgeBean knowledgeBean) {

            title.setText(knowledgeBean.getName());
            // This text is always the same: 14 is a constant joined into the string, not a value
            // read from knowledgeBean.
            number.setText("共"+14+"章");
            // This is a literal that does not change between items.
            number2.setText("1756人刷过");

            // Reads getChildren() before any check, so the children list has to be present here
            // and in the branches below.
            Log.e("88000", "onBind: "+knowledgeBean.getChildren().size() );
            // Over three children shows only the first three, and one to three fills that many
            // rows. All three rows are emptied first, so with fewer or zero children the unused
            // rows stay hidden and blank on a recycled holder.
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            tv1.setText("");
            tv2.setText("");
            tv3.setText("");
            // With five children, for example, this branch runs and shows indexes 0, 1 and 2, and
            // the other two are not shown.
            if (knowledgeBean.getChildren().size()>3) {
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
                tv1.setText(knowledgeBean.getChildren().get(0).getName());
                tv2.setText(knowledgeBean.getChildren().get(1).getName());
                tv3.setText(knowledgeBean.getChildren().get(2).getName());
            }else if (knowledgeBean.getChildren().size()==1){
                iv1.setVisibility(View.VISIBLE);
                tv1.setText(knowledgeBean.getChildren().get(0).getName());
            }else if (knowledgeBean.getChildren().size()==2){
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                tv1.setText(knowledgeBean.getChildren().get(0).getName());
                tv2.setText(knowledgeBean.getChildren().get(1).getName());
            }else if (knowledgeBean.getChildren().size()==3){
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
                tv1.setText(knowledgeBean.getChildren().get(0).getName());
                tv2.setText(knowledgeBean.getChildren().get(1).getName());
                tv3.setText(knowledgeBean.getChildren().get(2).getName());
            }


        }
    }
}
