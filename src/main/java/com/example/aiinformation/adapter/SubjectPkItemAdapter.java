/*
 * Binds leaf knowledge points into rows that show only the knowledge name and zero to five star
 * icons, with no ring, no mastery label and no noTi view.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SubjectPkItemAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean>{


    @Override
    protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> onCreateViewHolder(View root,int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean bean) {
       // One layout for every item. The holder reads subjectTitle and start1 to start5 from it.
       return R.layout.pk_subject_infor_item;
    }

    /**
     * Finds the title and the five star views once per holder, so onBind only sets text and
     * visibility.
     */
    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> {
        TextView subjectTitle;
        ImageView start1,start2,start3,start4,start5;
        public MyViewHolder(View itemView) {
            super(itemView);
            subjectTitle=itemView.findViewById(R.id.subjectTitle);
            start1=itemView.findViewById(R.id.start1);
            start2=itemView.findViewById(R.id.start2);
            start3=itemView.findViewById(R.id.start3);
            start4=itemView.findViewById(R.id.start4);
            start5=itemView.findViewById(R.id.start5);
        }
        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean data) {
            subjectTitle.setText(data.getKnowledgeName());
            // getStart decides how many of the five icons are visible.
            start(data.getStart());
        }

        /**
         * Hides all five star icons, then shows the first N for N from 1 to 5. A value of 0, or
         * anything outside 0–5, shows none.
         */
        public void start(int start){
            // All five are hidden first because a reused holder may still show stars from an
            // earlier item. Without this, a drop from 4 stars to 1 would leave icons 2 to 4
            // visible.
            start1.setVisibility(View.GONE);
            start2.setVisibility(View.GONE);
            start3.setVisibility(View.GONE);
            start4.setVisibility(View.GONE);
            start5.setVisibility(View.GONE);
            switch (start){
                case 5:
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    start5.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    start1.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    break;
            }

        }
    }


}
