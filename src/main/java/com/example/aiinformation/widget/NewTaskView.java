/*
 * Builds a one-line notice from a briefing entry. The constructor stores the bean and then calls
 * init. init inflates new_task_view, writes the user name and score into its text view, and adds
 * the inflated view as this layout's child.
 */
package com.example.aiinformation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.NewTaskBean;

public class NewTaskView extends LinearLayout {

    public NewTaskView(Context context,NewTaskBean.DataBean.BriefingListBean bean)  {
        super(context);

        // Must be assigned before init runs, because init reads it to build the text.
        this.data=bean;

        init(context);
    }

    NewTaskBean.DataBean.BriefingListBean data;

    TextView win_name;

    public void init(Context context){
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.new_task_view, null);


        // Example: a user named A with score 5 gives "A 刚刚 获得了5个精粹".
        String text = data.getUser().getUser_name() + " 刚刚 获得了" +  data.getScore() + "个精粹";

        win_name=viewRoot.findViewById(R.id.infor);

        win_name.setText(text);

        this.addView(viewRoot);

    }

}
