/*
 * Lists courses with cover, course name, lesson name and progress, and reports a tap on a row's
 * remove control to the OnRemoveListener given to the constructor. Every holder receives that
 * listener when it is created. Each bind stores the row's bean and adapter position in the holder
 * so the click can pass both back.
 */
package com.example.aiinformation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.MyCoursesBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class MyCoursesAdapter extends RecyclerAdapter<MyCoursesBean.DataBean.TableListBean> {
    OnRemoveListener onRemoveListener;
    //  ---- 传入点击移除时的回调 ----
    public MyCoursesAdapter(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    protected int getItemViewType(int position, MyCoursesBean.DataBean.TableListBean data) {
        return R.layout.my_courses_adapter_item;
    }

    @Override
    protected ViewHolder<MyCoursesBean.DataBean.TableListBean> onCreateViewHolder(View root, int viewType) {
        return new MyCoursesAdapter.MyViewHolder(root,onRemoveListener);
    }
    class MyViewHolder extends ViewHolder<MyCoursesBean.DataBean.TableListBean> implements View.OnClickListener {
        ImageView icon; // 图标
        TextView title; // 标题
        TextView infor1; // 第二行
        TextView allTime; // 总时间
        TextView grasp; // 进度
        RelativeLayout remove; // 移除
        OnRemoveListener onRemoveListener;
        MyCoursesBean.DataBean.TableListBean data;
        /**
         * Position captured at bind time. If rows shift without this holder being rebound, the
         * click still reports this older value.
         */
        int pos;

        public MyViewHolder(@NonNull View itemView,OnRemoveListener onRemoveListener) {
            super(itemView);
            this.onRemoveListener=onRemoveListener;
            icon=itemView.findViewById(R.id.icon); // 图标
            title=itemView.findViewById(R.id.title); // 标题
            infor1=itemView.findViewById(R.id.infor1); // 第二行
            remove=itemView.findViewById(R.id.remove); // 移除
            //  ---- 点击事件 ----
            remove.setOnClickListener(this);
            allTime=itemView.findViewById(R.id.allTime); // 总时间
            grasp=itemView.findViewById(R.id.grasp); // 进度
        }

        @Override
        protected void onBind(MyCoursesBean.DataBean.TableListBean data) {
            this.data=data;
            pos = getAdapterPosition();
            Glide.with(icon.getContext()).load(data.getCover()).into(icon);
            title.setText(data.getCourse_name());
            infor1.setText(data.getLesson_name());
            // Progress is shown as the raw duration value after a prefix, with no formatting or
            // unit conversion here.
            grasp.setText("进度: "+data.getDuration_now());
        }

        // ---- 点击实现 ----
        @Override
        public void onClick(View v) {
            // Only the remove control has this holder as its click listener, so the switch has a
            // single case and any other id does nothing.
            switch (v.getId()){
                case R.id.remove:
                    onRemoveListener.onRemove(data,pos);
                    break;
            }
        }
    }
    //  ---- 定义接口 ----
    public interface OnRemoveListener {
        /**
         * Receives the bean and position stored by the most recent onBind of the tapped row.
         */
        void onRemove(MyCoursesBean.DataBean.TableListBean data, int pos);
    }
}
