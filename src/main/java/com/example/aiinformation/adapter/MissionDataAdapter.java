/*
 * Shows daily or growth tasks. Each row has an icon, a name, a reward area and a state button. The
 * adapter passes its context, its type and its skip listener into each holder when the holder is
 * created. The bean's g value decides the button's text and what a tap does. A tap on a claimable
 * task opens MissionEveryDataDialog, which reports success back through onGetOk. onGetOk then
 * marks the task as claimed and redraws the row. A tap on an unfinished task calls the skip
 * listener so the caller can send the user to do it.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.MissionDataBean;
import com.example.aiinformation.widget.MissionEveryDataDialog;
import com.example.aiinformation.widget.RecyclerAdapter;

/**   每日成长任务的RecycleView适配器
 */
public class MissionDataAdapter extends RecyclerAdapter<MissionDataBean.DataBean> {

    Context context;
    /**
     * Not read by the adapter itself. It is passed to each holder and then to the dialog through
     * setType.
     */
    int type;
      OnSkipClickeListener skipClickeListener;
    public   MissionDataAdapter(Context context,int type){
        this.context=context;
        this.type=type;
    }

    public OnSkipClickeListener getSkipClickeListener() {
        return skipClickeListener;
    }

    /**
     * Holders copy the listener when they are created, so it must be set before the list first
     * builds rows. A listener set later does not reach holders that already exist.
     */
    public void setSkipClickeListener(OnSkipClickeListener skipClickeListener) {
        this.skipClickeListener = skipClickeListener;
    }

    @Override
    protected ViewHolder<MissionDataBean.DataBean> onCreateViewHolder(View view, int viewType) {
        // Each holder gets the listener, context and type values as they are at creation time.
        return new MyViewHolder(view,skipClickeListener,context,type);
    }

    @Override
    protected int getItemViewType(int position, MissionDataBean.DataBean dataBean) {
        return R.layout.mission_rc_item;
    }

    public interface  OnSkipClickeListener{
        void onSkip(MissionDataBean.DataBean dataBean);
    }

     /**
      * As the dialog's OnGetOkListener, each holder updates its own row when a claim succeeds.
      */
     class MyViewHolder extends ViewHolder<MissionDataBean.DataBean> implements View.OnClickListener, MissionEveryDataDialog.OnGetOkListener {
         RelativeLayout taskState;
         TextView tv_taskState;
        ImageView main_icon,iv_isBaoxiang,iv_jingyan,isNoBaoxiang;
        TextView title,tv_jingyan,tv_jingcui;
        Context context;
        int type1;
        boolean isBaoxiang;
         OnSkipClickeListener skipClickeListener;
         public MyViewHolder(@NonNull View itemView,OnSkipClickeListener skipClickeListener,Context context,int type1) {
             super(itemView);
             this.skipClickeListener=skipClickeListener;
             this.context=context;
             this.type1=type1;
             main_icon=itemView.findViewById(R.id.main_icon);
             title=itemView.findViewById(R.id.title);
             iv_isBaoxiang=itemView.findViewById(R.id.isBaoxiang);
             iv_jingyan=itemView.findViewById(R.id.iv_jingyan);
             tv_jingyan=itemView.findViewById(R.id.tv_jingyan);
             tv_jingcui=itemView.findViewById(R.id.tv_jingcui);
             taskState=itemView.findViewById(R.id.taskState);
             tv_taskState=itemView.findViewById(R.id.tv_taskState);
             isNoBaoxiang=itemView.findViewById(R.id.isNoBaoxiang);

             taskState.setOnClickListener(this);
         }
         MissionDataBean.DataBean data;
         @Override
         protected void onBind(MissionDataBean.DataBean dataBean) {
             this.data=dataBean;
             Glide.with(main_icon.getContext()).load(dataBean.getIcon()).into(main_icon);
             title.setText(dataBean.getName());
             // window_type 1 shows only the chest image. window_type 2 hides the chest and shows
             // the experience and briefing rewards. Any other value leaves the visibilities from
             // the previous bind.
             if (dataBean.getWindow_type()==1){
                 iv_jingyan.setVisibility(View.GONE);
                 tv_jingyan.setVisibility(View.GONE);
                 isNoBaoxiang.setVisibility(View.GONE);
                 iv_isBaoxiang.setVisibility(View.VISIBLE);
                 isBaoxiang=true;
             }else if (dataBean.getWindow_type()==2){
                 isBaoxiang=false;
                 iv_jingyan.setVisibility(View.VISIBLE);
                 tv_jingyan.setVisibility(View.VISIBLE);
                 isNoBaoxiang.setVisibility(View.VISIBLE);
                 iv_isBaoxiang.setVisibility(View.GONE);
                 // For example, briefing 5 and reward 20 show "+5" and "+20".
                 tv_jingcui.setText("+"+dataBean.getBriefing());
                 tv_jingyan.setText("+"+dataBean.getReward());
             }

             Log.e("8881122", "onBind: "+dataBean.getG() );
             // g 1 means "claim reward" on the auth_bg16 background, g 2 means "go do task", and g
             // 3 means "already claimed". Both g 2 and g 3 use auth_bg. Any other g leaves the
             // button as it was.
             if (dataBean.getG()==1){
                 taskState.setBackgroundResource(R.drawable.auth_bg16);
                 tv_taskState.setText("领取奖励");
             }else if ( dataBean.getG()==2){
                 taskState.setBackgroundResource(R.drawable.auth_bg);
                 tv_taskState.setText("去做任务");
             }else if ( dataBean.getG()==3){
                 taskState.setBackgroundResource(R.drawable.auth_bg);
                 tv_taskState.setText("已经领取");
             }
         }



         @Override
         public void onClick(View v) {
             // 点击事件
             int g = data.getG();
             // Only g 1 opens the claim dialog, with the bound bean, the adapter's type, and this
             // holder as the success callback. g 2 sends the bean to the skip listener. g 3 does
             // nothing on a tap.
             if (g==1){
                 MissionEveryDataDialog dialog = new MissionEveryDataDialog(context);
                  dialog.setDataBean(data);
                  dialog.setType(type1);
                  dialog.setOnGetOkListener(this);
                 dialog.show();
             }else if (g==2){
                 skipClickeListener.onSkip(data);
             }
         }

         // 对话框里点击按钮成功后的回调
         @Override
         public void onGetOk(MissionDataBean.DataBean bean) {
             // The bean argument is ignored. The row is found by the holder's current adapter
             // position in mDataList, set to g 3, and redrawn, so the button reads "已经领取" and
             // further taps do nothing.
             mDataList.get(getAdapterPosition()).setG(3);
             notifyItemChanged(getAdapterPosition());
         }
     }
}
