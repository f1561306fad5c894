/*
 * Shows lesson lists. Each card carries a name, a summary line, a foreword, and its own horizontal
 * list of courses. Every holder builds a nested RecyclerView with a LessonRcChildAdapter once,
 * when the holder is created. On each bind the holder replaces that child adapter's data with the
 * current list's courses. Tapping the card's button starts H5Activity with a web address. The
 * address is built from the saved "token" preference and the bound list id.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.LessonBean;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;

public class LessonRcAdapter extends RecyclerAdapter<LessonBean.DataBean> {
    /**
     * This Context is used for two things: building the horizontal layout manager and starting the
     * web activity. It needs to be one that can start activities.
     */
    Context context;

    public LessonRcAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewHolder<LessonBean.DataBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view, context);
    }

    @Override
    protected int getItemViewType(int position, LessonBean.DataBean dataBean) {
        return R.layout.lesson_item_main;
    }

    class MyViewHolder extends ViewHolder<LessonBean.DataBean> implements View.OnClickListener {
        Context context;
        TextView name, infor, foreword;
        RecyclerView mLessonRc;
        LessonRcChildAdapter childAdapter;
        RelativeLayout lesson_btn;
        public MyViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            name = itemView.findViewById(R.id.name);
            infor = itemView.findViewById(R.id.infor);
            foreword = itemView.findViewById(R.id.foreword);
            lesson_btn=itemView.findViewById(R.id.lesson_btn);

            lesson_btn.setOnClickListener(this);

            // The nested list and its adapter are created once per holder, not per bind, and
            // recycled rows reuse them.
            initlessonRc(itemView);

        }

        LessonBean.DataBean data;
        @Override
        protected void onBind(LessonBean.DataBean dataBean) {
            // Kept so onClick can read the list id of the row that was tapped.
            this.data=dataBean;
            name.setText(dataBean.getList_name());
            // For example, course_count 5 and pv 300 give "共5本|300人看过".
            infor.setText("共" + dataBean.getCourse_count() + "本" + "|" + dataBean.getPv() + "人看过");
            foreword.setText(dataBean.getForeword());

            // Swapping the child adapter's data on every bind keeps a recycled row from showing
            // the courses of its previous list.
            childAdapter.replace(dataBean.getCourse_list_course());

        }

        private void initlessonRc(View itemView) {

            mLessonRc = itemView.findViewById(R.id.lesson_rc);
            // A horizontal manager with reverseLayout false, so courses scroll left to right in
            // list order.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mLessonRc.setLayoutManager(manager);
            childAdapter = new LessonRcChildAdapter();
            mLessonRc.setAdapter(childAdapter);
        }

        @Override
        public void onClick(View v) {
            Intent intent=new Intent();
            // The token is read from ShareUtils under the key "token" at click time, falling back
            // to "" when none is stored. The list id is appended after "&&".
            intent.putExtra("h5_url","https://api.app.example/app_web/v1/lesson?accessusertoken="+ShareUtils.getString(context,"token","")+"&&id="+data.getList_id());
            // The logged address leaves out the token query part, so it does not match the one
            // actually sent.
            Log.e("777111", "onClick:::   "+"https://api.app.example/app_web/v1/lesson"+"&&id="+data.getList_id());

            intent.setClass(context,H5Activity.class);

            context.startActivity(intent);
        }
    }
}
