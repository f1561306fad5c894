/*
 * Shows knowledge-point items in one of two row forms, picked per item by isHaveData. An item with
 * isHaveData true gets a summary row. That row counts the item's children with proficiency above
 * zero, shows that share as a percent ring and label, stores "n/total" on the item, and lists the
 * children's names separated by commas. Any other item gets a detail row with a proficiency ring,
 * a banded mastery label and zero to five stars, and noTi is shown in place of the stars when
 * there are none.
 */
package com.example.aiinformation.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.widget.CirclePercentView;
import com.example.aiinformation.widget.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubjectRcInforAdapter extends RecyclerAdapter<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX>{


    @Override
    protected int getItemViewType(int position, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX bean) {
        // The layout resource id is used as the view type, so onCreateViewHolder can compare
        // against the same ids.
        if (bean.isHaveData()){
            return R.layout.subject_item_have_data;
        }else {
            return R.layout.subject_item_no_data;
        }
    }


  @Override
  protected ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX> onCreateViewHolder(View root,int viewType) {
      // Each of the two layout ids maps to its own holder class. Any other viewType returns null.
      if (viewType == R.layout.subject_item_have_data){
          return new MyMoreViewHolder(root);
      }else if (viewType == R.layout.subject_item_no_data){
          return new MyViewHolder(root);
      }
      return null;
  }

    /**
     * Holder for items whose isHaveData is false. It caches the ring, the label, the title, the
     * five stars and noTi.
     */
    class MyViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX> {
        TextView subjectTitle,zhangwo,noTi;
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
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX data) {
            // The item's own proficiency goes straight to the ring as its percentage, and the same
            // value picks the label below.
            mCirclePercentView.setPercentage(data.getProficiency());
            subjectTitle.setText(data.getKnowledgeName());
            Log.e("999111", "onBind:星星 "+data.getStart());
            start(data.getStart());
            int a=data.getProficiency();
            // The bands are up to 20, 21 to 40, 41 to 60, 61 to 80, and above 80. So 80 gives "良好"
            // and 81 gives "已掌握". Negative values fall into the first band. Every int hits one
            // branch, so a recycled row always gets a new label.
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
        }

        /**
         * Every icon is hidden first. For 1 to 5 stars, noTi is hidden and that many icons are
         * shown. For 0, noTi is shown instead. Values outside 0–5 show no icon and leave noTi.
         */
        public void start(int start){
            // Hiding every star first stops a recycled row from keeping icons from its previous
            // item. noTi changes only for 0 to 5, so any other value keeps its earlier visibility.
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


    /**
     * Holder for items whose isHaveData is true. childTitle persists across binds and is cleared
     * at the start of each onBind.
     */
    class MyMoreViewHolder extends ViewHolder<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX>{
        CirclePercentView mCircle;
        TextView zhangwo;
        TextView title;
        TextView subject_infor;
        ImageView my_subject_iv;
        String needInfor;
        List<String> childTitle=new ArrayList<>();
        public MyMoreViewHolder(View itemView) {
            super(itemView);
            my_subject_iv=itemView.findViewById(R.id.my_subject_iv);
            subject_infor=itemView.findViewById(R.id.subject_infor);
            title=itemView.findViewById(R.id.title);
            mCircle=itemView.findViewById(R.id.mCircle);
            zhangwo=itemView.findViewById(R.id.zhangwo);
        }

        @Override
        protected void onBind(SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX data) {
            Log.e("1999", "onBind: "+data.getChildren().size());
            // The child count is held as a Double so that the share below uses floating-point
            // division instead of integer division.
            Double aDouble = Double.valueOf(data.getChildren().size());

            List<Integer> mToal=new ArrayList<>();
            childTitle.clear();
            for (int i=0;i<data.getChildren().size();i++){
                // Concatenating "" makes a null knowledge name appear as "null".
                childTitle.add(data.getChildren().get(i).getKnowledgeName()+"");
                // Only a proficiency strictly above 0 counts. Only the size of mToal is used
                // afterwards.
                if (data.getChildren().get(i).getProficiency()>0){
                    mToal.add(data.getChildren().get(i).getProficiency());
                }
            }
            // With 1 of 4 children counted, 1 / 4.0 * 100 gives 25. With 2 of 3, 66.67 truncates
            // to 66. With no children, 0 / 0.0 is NaN and the cast gives 0.
            int needData=(int)((mToal.size()/aDouble)*100);

            mCircle.setPercentage(needData);
            zhangwo.setText(needData+"%");
              // For example "1/4". setInfor writes this onto the data item, so binding also
              // changes the bean.
              needInfor=mToal.size()+"/"+data.getChildren().size();
              data.setInfor(needInfor);

            // Every name gets a trailing comma, and the step below removes the last one.
            String s="";
            for (int i=0;i<childTitle.size();i++){
                s+=childTitle.get(i)+",";
            }
            // The empty check keeps substring from being called with -1 when there are no
            // children.
            String s2=s.isEmpty()?s:s.substring(0,s.length()-1);

            subject_infor.setText(s2);
            // The title comes from getName, while the joined list uses the children's knowledge
            // names.
            title.setText(data.getName());


        }



    }

}
