/*
 * Lists notes, each row showing the note text, its creation time and the question title rendered
 * as HTML in an embedded WebView.
 */
package com.example.aiinformation.adapter;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.NotesListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

public class NotesAdapter extends RecyclerAdapter<NotesListBean.DataBean> {
    Context context;
    public NotesAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewHolder<NotesListBean.DataBean> onCreateViewHolder(View root, int viewType) {
        return new NotesAdapter.MyViewHolder(root, context);
    }

    @Override
    protected int getItemViewType(int position, NotesListBean.DataBean data) {
        return R.layout.item_my_notes;
    }

    class MyViewHolder extends ViewHolder<NotesListBean.DataBean> {
        TextView tv_content, tv_time;
        Context context;
        WebView webView;
        public MyViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            webView=itemView.findViewById(R.id.webview);
        }

        @Override
        protected void onBind(NotesListBean.DataBean data) {
            // String concatenation turns a null content or date into the word null rather than
            // failing.
            tv_content.setText(data.getContent() + "");
            tv_time.setText(data.getCreate_date() + "");

            // Settings are reapplied on every bind because WebViews come with recycled holders.
            // Wide viewport with overview mode scales the page to fit the row width, and text zoom
            // 300 triples the text size.
            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort( true ) ;
            settings.setLoadWithOverviewMode( true ) ;
            settings.setTextZoom(300);
            webView.setHorizontalScrollBarEnabled(false); //水平不显示
            webView.setVerticalScrollBarEnabled(false); //垂直不显示
            // The title is loaded as an HTML fragment with its charset given in the MIME type. A
            // null questions object throws before anything loads.
            webView.loadData(data.getQuestions().getTitle(), "text/html; charset=UTF-8" , null);
        }
    }
}
