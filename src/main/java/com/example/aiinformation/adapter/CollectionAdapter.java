/*
 * Binds saved-question rows. Each row shows the question id, type and answer, renders the title
 * and options as HTML in WebViews, and offers two actions. onCreateViewHolder gives every holder
 * the Context passed to the constructor, which the detail action uses to start
 * QuestionDetailActivity with the question id. The uncollect action goes to the
 * OnSkipClickeListener registered through setSkipClickeListener, so that listener has to be set
 * before a row is tapped.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectCollectBean;
import com.example.aiinformation.ui.QuestionDetailActivity;
import com.example.aiinformation.widget.RecyclerAdapter;

public class CollectionAdapter extends RecyclerAdapter<SubjectCollectBean.DataBean> {
    /**
     * Read when a row is clicked, not when it is bound, so a listener set after rows are bound
     * still gets their clicks.
     */
    OnSkipClickeListener skipClickeListener;

    public void setSkipClickeListener(OnSkipClickeListener skipClickeListener) {
        this.skipClickeListener = skipClickeListener;
    }

    public OnSkipClickeListener getSkipClickeListener() {
        return skipClickeListener;
    }

    /**
     * Kept for the whole adapter and handed to every holder. The detail click calls startActivity
     * on it, so it must be able to start an Activity.
     */
    public CollectionAdapter(Context context) {
        this.context = context;
    }

    Context context;

    @Override
    protected ViewHolder<SubjectCollectBean.DataBean> onCreateViewHolder(View view, int viewType) {
        return new MyViewHolder(view, context);
    }

    @Override
    protected int getItemViewType(int position, SubjectCollectBean.DataBean bean) {
        // Every item uses this one layout, so all holders find the same view ids whatever the
        // position or bean.
        return R.layout.item_collection;
    }

    /**
     * Holds the title WebView, five option WebViews and the five LinearLayouts ll1 to ll5, whose
     * visibility onBind sets alongside the option WebViews.
     */
    class MyViewHolder extends ViewHolder<SubjectCollectBean.DataBean> {
        TextView tvId, tvType, tvZhengque, tvQuxiaoshoucang, tvCkjx;
        WebView webview,webview1,webview2,webview3,webview4,webview5;
        Context context;
        int pos;
        LinearLayout ll1,ll2,ll3,ll4,ll5;

        public MyViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            tvId = view.findViewById(R.id.tv_id);
            tvType = view.findViewById(R.id.tv_type);
            webview = view.findViewById(R.id.webview);
            webview1 = view.findViewById(R.id.webview1);
            webview2 = view.findViewById(R.id.webview2);
            webview3 = view.findViewById(R.id.webview3);
            webview4 = view.findViewById(R.id.webview4);
            webview5 = view.findViewById(R.id.webview5);
            ll1 = view.findViewById(R.id.ll_1);
            ll2 = view.findViewById(R.id.ll2);
            ll3 = view.findViewById(R.id.ll3);
            ll4 = view.findViewById(R.id.ll4);
            ll5 = view.findViewById(R.id.ll5);
            tvZhengque = view.findViewById(R.id.tv_zhengque);
            tvQuxiaoshoucang = view.findViewById(R.id.tv_quxiaoshoucang);
            tvCkjx = view.findViewById(R.id.tv_ckjx);
        }

        @Override
        protected void onBind(SubjectCollectBean.DataBean bean) {
            tvId.setText("ID :" + bean.getId());
            tvType.setText(bean.getQtype());
            tvZhengque.setText("正确答案" + bean.getAnswer1());
            // The question type string decides how many option rows show. It is matched exactly:
            // four single-choice labels here, five multiple-choice and word-choice labels in the
            // next branch, then the true/false label. Any other qtype leaves visibility and
            // WebView content as the holder's previous bind left them. qtype must not be null,
            // since equals is called on it.
            if (bean.getQtype().equals("单选题") || bean.getQtype().equals("单项选择") || bean.getQtype().equals("单项选择题")||bean.getQtype().equals("选择题")) {
                // Both choice branches behave the same way, and option_e picks four or five
                // options. An empty option_e hides ll5 and loads only options a to d. Any
                // non-empty option_e shows ll5 and loads it into webview5. getOption_e must not be
                // null.
                if (bean.getOption_e().equals("")) {
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.VISIBLE);
                    ll3.setVisibility(View.VISIBLE);
                    ll4.setVisibility(View.VISIBLE);
                    ll5.setVisibility(View.GONE);
                    // The title and each option are HTML strings, each rendered in its own WebView
                    // with a UTF-8 text/html MIME type.
                    webview.loadData(bean.getTitle(), "text/html; charset=UTF-8", null);
                    webview1.loadData(bean.getOption_a(), "text/html; charset=UTF-8", null);
                    webview2.loadData(bean.getOption_b(), "text/html; charset=UTF-8", null);
                    webview3.loadData(bean.getOption_c(), "text/html; charset=UTF-8", null);
                    webview4.loadData(bean.getOption_d(), "text/html; charset=UTF-8", null);

                } else {
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.VISIBLE);
                    ll3.setVisibility(View.VISIBLE);
                    ll4.setVisibility(View.VISIBLE);
                    ll5.setVisibility(View.VISIBLE);
                    webview.loadData(bean.getTitle(), "text/html; charset=UTF-8", null);
                    webview1.loadData(bean.getOption_a(), "text/html; charset=UTF-8", null);
                    webview2.loadData(bean.getOption_b(), "text/html; charset=UTF-8", null);
                    webview3.loadData(bean.getOption_c(), "text/html; charset=UTF-8", null);
                    webview4.loadData(bean.getOption_d(), "text/html; charset=UTF-8", null);
                    webview5.loadData(bean.getOption_e(), "text/html; charset=UTF-8", null);
                }

            } else if (bean.getQtype().equals("双选题") || bean.getQtype().equals("多选题") || bean.getQtype().equals("多项选择题")
                    ||bean.getQtype().equals("选词填空-句子") ||bean.getQtype().equals("选词填空-短文")) {
                if (bean.getOption_e().equals("")) {
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.VISIBLE);
                    ll3.setVisibility(View.VISIBLE);
                    ll4.setVisibility(View.VISIBLE);
                    ll5.setVisibility(View.GONE);
                    webview.loadData(bean.getTitle(), "text/html; charset=UTF-8", null);
                    webview1.loadData(bean.getOption_a(), "text/html; charset=UTF-8", null);
                    webview2.loadData(bean.getOption_b(), "text/html; charset=UTF-8", null);
                    webview3.loadData(bean.getOption_c(), "text/html; charset=UTF-8", null);
                    webview4.loadData(bean.getOption_d(), "text/html; charset=UTF-8", null);

                } else {
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.VISIBLE);
                    ll3.setVisibility(View.VISIBLE);
                    ll4.setVisibility(View.VISIBLE);
                    ll5.setVisibility(View.VISIBLE);
                    webview.loadData(bean.getTitle(), "text/html; charset=UTF-8", null);
                    webview1.loadData(bean.getOption_a(), "text/html; charset=UTF-8", null);
                    webview2.loadData(bean.getOption_b(), "text/html; charset=UTF-8", null);
                    webview3.loadData(bean.getOption_c(), "text/html; charset=UTF-8", null);
                    webview4.loadData(bean.getOption_d(), "text/html; charset=UTF-8", null);
                    webview5.loadData(bean.getOption_e(), "text/html; charset=UTF-8", null);
                }

            } else if (bean.getQtype().equals("判断题")) {
                // True/false questions use only options a and b. Rows 3 to 5 are hidden so that a
                // holder reused from a choice question shows no leftover options.
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);
                webview.loadData(bean.getTitle(), "text/html; charset=UTF-8", null);
                webview1.loadData(bean.getOption_a(), "text/html; charset=UTF-8", null);
                webview2.loadData(bean.getOption_b(), "text/html; charset=UTF-8", null);
            }
            // Each bind replaces the previous listener, so a click always reports the bean bound
            // now. getAdapterPosition is read at click time, which gives the row's current
            // position even after items above it were inserted or removed.
            tvQuxiaoshoucang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipClickeListener.onSkip(bean, getAdapterPosition());
                }
            });
            tvCkjx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Explicit intent to QuestionDetailActivity that carries the question id under
                    // the key "id".
                    Intent intent = new Intent();
                    intent.putExtra("id", bean.getId());
                    intent.setClass(context, QuestionDetailActivity.class);
                    context.startActivity(intent);
                }
            });
            //WebView
            WebSettings settings = webview.getSettings();
            //自适应
            settings.setUseWideViewPort(true);
            // A wide viewport plus overview mode lay the page out at its own width, then zoom out
            // so it fits the WebView's width.
            settings.setLoadWithOverviewMode(true);
            //缩放
            settings.setTextZoom(300);
            //去除滚动条
            webview.setHorizontalScrollBarEnabled(false);//水平的滚动条
            webview.setVerticalScrollBarEnabled(false);//竖直的滚动条
            // Each option WebView gets the same setup as the title: wide viewport, overview mode,
            // text zoom of 300 percent of the default text size, and no scroll bars.
            WebSettings settings1 = webview1.getSettings();
            //自适应
            settings1.setUseWideViewPort(true);
            settings1.setLoadWithOverviewMode(true);
            //缩放
            settings1.setTextZoom(300);
            //去除滚动条
            webview1.setHorizontalScrollBarEnabled(false);//水平的滚动条
            webview1.setVerticalScrollBarEnabled(false);//竖直的滚动条

            WebSettings settings2 = webview2.getSettings();
            settings2.setUseWideViewPort(true);
            settings2.setLoadWithOverviewMode(true);

            settings2.setTextZoom(300);
            webview2.setHorizontalScrollBarEnabled(false);
            webview2.setVerticalScrollBarEnabled(false);

            WebSettings settings3 = webview3.getSettings();

            settings3.setUseWideViewPort(true);
            settings3.setLoadWithOverviewMode(true);
            settings3.setTextZoom(300);
            webview3.setHorizontalScrollBarEnabled(false);
            webview3.setVerticalScrollBarEnabled(false);


            WebSettings settings4 = webview4.getSettings();
            settings4.setUseWideViewPort(true);
            settings4.setLoadWithOverviewMode(true);
            settings4.setTextZoom(300);
            webview4.setHorizontalScrollBarEnabled(false);
            webview4.setVerticalScrollBarEnabled(false);
            // webview5 is set up even when ll5 is hidden, so it is ready when a later bind shows a
            // fifth option.
            WebSettings settings5 = webview5.getSettings();
            settings5.setUseWideViewPort(true);
            settings5.setLoadWithOverviewMode(true);
            settings5.setTextZoom(300);
            webview5.setHorizontalScrollBarEnabled(false);
            webview5.setVerticalScrollBarEnabled(false);
        }
    }


    //接口 回调 点击事件
    public interface OnSkipClickeListener {
        /**
         * Receives the bound bean and the holder's adapter position.
         */
        void onSkip(SubjectCollectBean.DataBean bean, int position);
    }
}
