/*
 * Lists subjects as tabs that show selection and purchase state. A selected subject gets blue text
 * and a visible tag, and an unselected one gets grey text and a hidden tag. An item whose is_buy
 * is not 1 shows iv_suo and always hides the tag.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class SubjectRcAdapter extends RecyclerAdapter<MySubjectBean.DataBean.ChildBean.SubjectBean>{
  @Override
  protected ViewHolder<MySubjectBean.DataBean.ChildBean.SubjectBean> onCreateViewHolder(View root,int viewType) {
      return new MyViewHolder(root);
  }
    @Override
    protected int getItemViewType(int position, MySubjectBean.DataBean.ChildBean.SubjectBean bean) {
        // Every subject uses the same layout, so there is only one view type.
        return R.layout.subject_adapter_item;
    }
    class MyViewHolder extends ViewHolder<MySubjectBean.DataBean.ChildBean.SubjectBean> {
        TextView tv_subject;
        RelativeLayout tag;
        ImageView iv_suo;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_subject=itemView.findViewById(R.id.tv_subject);
            tag=itemView.findViewById(R.id.tag);
            iv_suo=itemView.findViewById(R.id.iv_suo);
        }
        @Override
        protected void onBind(MySubjectBean.DataBean.ChildBean.SubjectBean data) {
            Log.e("15556", "onBindzzzz: "+data.getIs_buy()+"::"+data.getSubjectName());
               tv_subject.setText(data.getSubjectName());
               // Selection sets the text colour and the tag's visibility.
               if (data.isSelect()){
                   tv_subject.setTextColor(Color.parseColor("#4a93ee"));
                   tag.setVisibility(View.VISIBLE);
               }else {
                   tv_subject.setTextColor(Color.parseColor("#999999"));
                   tag.setVisibility(View.GONE);
               }
               // This check runs after the selection check, so its GONE on the tag overrides a
               // selected item's VISIBLE. An unbought subject therefore never shows the tag,
               // though its text stays blue.
               if (data.getIs_buy()==1){
                   iv_suo.setVisibility(View.GONE);
               }else {
                   iv_suo.setVisibility(View.VISIBLE);
                   tag.setVisibility(View.GONE);
               }
        }
    }




}
