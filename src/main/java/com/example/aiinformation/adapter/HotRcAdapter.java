/*
 * Binds hot-topic rows on hot_rc_item, each showing the bean's content text beside its image.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.HotBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class HotRcAdapter extends RecyclerAdapter<HotBean> {


    @Override
    protected ViewHolder<HotBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected int getItemViewType(int position, HotBean hotBean) {
        return R.layout.hot_rc_item;
    }

    class MyViewHolder extends ViewHolder<HotBean> {

        TextView hotText;
        ImageView hotImge;

        public MyViewHolder(View view) {
            super(view);
            hotImge = view.findViewById(R.id.hot_img);
            hotText = view.findViewById(R.id.hot_text);
        }

        @Override
        protected void onBind(HotBean hotBean) {
            hotText.setText(hotBean.getContent());
            // Glide is tied to the ImageView's context, so the load follows that context's
            // lifecycle. Calling into() on a reused view cancels the load still pending for its
            // earlier row.
            Glide.with(hotImge.getContext()).load(hotBean.getImage()).into(hotImge);
        }
    }

}
