/*
 * Shows interest categories as a list of cards, each with a name and an icon loaded by Glide. The
 * activity or fragment that creates the adapter passes in an OnImageClickListener, and every view
 * holder keeps that listener. When a card is tapped, the holder hands the listener three things:
 * the bean it last bound, the position it recorded at bind time, and the card's background layout.
 * The caller can then restyle that background to show it is selected.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.Interestbean;
import com.example.aiinformation.widget.RecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class InterestAdapter extends RecyclerAdapter<Interestbean.DataBean> {

    /**
     * Set only in the constructor, and passed to every holder when the holder is created.
     */
    OnImageClickListener onImageClickListener;
    public InterestAdapter(OnImageClickListener imageClickListener){
        this.onImageClickListener=imageClickListener;
    }
    @Override
    protected ViewHolder<Interestbean.DataBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view,onImageClickListener);
    }

    @Override
    protected int getItemViewType(int position, Interestbean.DataBean dataBean) {
        // Every item returns the same layout resource as its view type, so all rows share one
        // holder kind.
        return R.layout.interest_item;
    }


    public interface OnImageClickListener {
        void onImageClick(Interestbean.DataBean dataBean, int pos, RelativeLayout bg);
    }
     /**
      * Keeps the bound bean and position in fields, because onClick runs later and has no other
      * way to know which item was tapped.
      */
     class MyViewHolder extends  ViewHolder<Interestbean.DataBean> implements View.OnClickListener {
        CircleImageView iv;
        TextView tv;
        RelativeLayout interest_bg;
         int pos;
        OnImageClickListener onImageClickListener;

         Interestbean.DataBean data;
        public MyViewHolder(@NonNull View itemView,OnImageClickListener imageClickListener) {
            super(itemView);
            this.onImageClickListener=imageClickListener;
            interest_bg=itemView.findViewById(R.id.interest_bg);
            iv=itemView.findViewById(R.id.iv);
            // Only the background layout takes the click, so the card's area, not the icon alone,
            // starts the callback.
            interest_bg.setOnClickListener(this);
            tv=itemView.findViewById(R.id.tv);
        }

        @Override
        protected void onBind(Interestbean.DataBean dataBean) {
            this.data=dataBean;
            tv.setText(dataBean.getCategory_name());
            Glide.with(iv.getContext()).load(dataBean.getIcon()).into(iv);
            // The position is read when the row is bound, not when it is clicked, so the listener
            // gets the index the row had at its last bind.
            pos=getAdapterPosition();
        }

         @Override
         public void onClick(View v) {
             // Passes interest_bg so the listener can change the tapped card's own background
             // directly.
             onImageClickListener.onImageClick(data,pos,interest_bg);
         }
     }
}
