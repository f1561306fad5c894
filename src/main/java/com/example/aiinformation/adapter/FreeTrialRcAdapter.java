/*
 * Binds free-trial course rows on free_trial_item: the course name, the course image loaded
 * through ImageUtil with radius 8, and the play count.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

public class FreeTrialRcAdapter extends RecyclerAdapter<FamilyEducationBean.DataBean.FreeBean> {


    @Override
    protected ViewHolder<FamilyEducationBean.DataBean.FreeBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, FamilyEducationBean.DataBean.FreeBean bean) {
        return R.layout.free_trial_item;
    }

    class MyViewHolder extends ViewHolder<FamilyEducationBean.DataBean.FreeBean> {
        TextView name, playNumber;
        ImageView iv;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            iv = view.findViewById(R.id.iv_free);
            playNumber = view.findViewById(R.id.playNumber);
        }

        @Override
        protected void onBind(FamilyEducationBean.DataBean.FreeBean freeBean) {
            name.setText(freeBean.getCourse_name());
            ImageUtil.loadRadiusImage(freeBean.getImage_url(),8,iv);

            // pv is concatenated with an empty string because setText with an int would be read as
            // a string resource id, not as text.
            playNumber.setText(freeBean.getPv() + "");

        }
    }

}
