/*
 * Binds leaf knowledge points into a single row layout. Each row shows a proficiency ring, the
 * knowledge name, a mastery label chosen from proficiency bands, and zero to five stars. For zero
 * stars the noTi view is shown in their place.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.widget.CirclePercentView;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SubjectItemAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean>{


    @Override
    protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> onCreateViewHolder(View root,int viewType) {
        return new MyViewHolder(root);
    }

    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean bean) {
       // Every item uses the same layout, so there is only one view type.
       return R.layout.my_subject_item_view;
    }

    /**
     * Looks up the ring, the label, the five stars and noTi once, so each bind only updates them.
     */
    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> {
        TextView subjectTitle,zhangwo, noTi;
        ImageView start1,start2,start3,start4,start5;
        CirclePercentView mCirclePercentView;
        public MyViewHolder(View itemView) {
            super(itemView);
            subjectTitle=itemView.findViewById(R.id.subjectTitle);
            mCirclePercentView=itemView.findViewById(R.id.mCircle);
            zhangwo=itemView.findViewById(R.id.zhangwo);
            start1=itemView.findViewById(R.id.start1);
            start2=itemView.findViewById(R.id.start2);
            start3=itemView.findViewById(R.id.start3);
            start4=itemView.findViewById(R.id.start4);
            start5=itemView.findViewById(R.id.start5);
            noTi=itemView.findViewById(R.id.noTi);
        }
        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean data) {
            // The raw proficiency goes straight to the ring as its percentage, and the same value
            // picks the label below.
            mCirclePercentView.setPercentage(data.getProficiency());
            subjectTitle.setText(data.getKnowledgeName());
            int a=data.getProficiency();
            // The bands are up to 20, 21 to 40, 41 to 60, 61 to 80, and above 80. So 40 gives "较差"
            // and 41 gives "一般". Negative values fall into the first band. Every int matches one
            // branch, so the label is always rewritten on a rebind.
            if (a<=20){
                zhangwo.setText("未掌握");
            }else if (a>20&&a<=40){
                zhangwo.setText("较差");
            }else if (a>40&&a<=60){
                zhangwo.setText("一般");
            }else if (a>60&&a<=80){
                zhangwo.setText("良好");
            }else if (a>80){
                zhangwo.setText("已掌握");
            }
            // Stars are set after the label. start only touches the star icons and noTi.
            start(data.getStart());
        }

        /**
         * Every icon is hidden first. For 1 to 5 stars, noTi is hidden and that many icons are
         * shown. For 0, noTi is shown instead. Values outside 0–5 show no icon and leave noTi.
         */
        public void start(int start){
            // Stars are reset here because holders are recycled. noTi, by contrast, changes only
            // inside cases 0 to 5, so another value keeps whatever it had from the previous bind.
            start1.setVisibility(View.GONE);
            start2.setVisibility(View.GONE);
            start3.setVisibility(View.GONE);
            start4.setVisibility(View.GONE);
            start5.setVisibility(View.GONE);
            switch (start){
                case 5:
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    start5.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    noTi.setVisibility(View.GONE);
                    start1.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    noTi.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }


}
