/*
 * Renders grade choices for a dialog list, styling each row from the selected flag carried by its
 * bean.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MyGradeDialogBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class MyGradeDialogAdapter extends RecyclerAdapter<MyGradeDialogBean> {

    @Override
    protected int getItemViewType(int position, MyGradeDialogBean data) {
        return R.layout.subject_dialog_item;
    }

    @Override
    protected ViewHolder<MyGradeDialogBean> onCreateViewHolder(View root, int viewType) {
        return new MyGradeDialogAdapter.MyViewHolder(root);
    }
    class MyViewHolder extends ViewHolder<MyGradeDialogBean> {
        TextView title;
        RelativeLayout myBg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            myBg=itemView.findViewById(R.id.myBg);
        }

        @Override
        protected void onBind(MyGradeDialogBean data) {
            title.setText(data.getGrade());
            // Both branches set color and size because holders are recycled: without the else, a
            // row reused after showing the selected grade would keep the larger blue text. The
            // adapter never changes isSelected itself, so the caller updates the beans and
            // refreshes to move the highlight.
            if(data.isSelected()){
                title.setTextColor(Color.parseColor("#4a93ee"));
                title.setTextSize(17);
            }else{
                title.setTextColor(Color.parseColor("#999999"));
                title.setTextSize(15);
            }
        }
    }

}
