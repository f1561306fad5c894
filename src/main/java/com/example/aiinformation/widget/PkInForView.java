/*
 * Shows the winner name of a PkInForBean. The constructor stores the bean and then calls init.
 * init inflates view_flipper_item, puts getWinName into its win_name text view, and adds the
 * inflated view as this layout's child.
 */
package com.example.aiinformation.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.PkInForBean;

public class PkInForView extends LinearLayout {

    public PkInForView(Context context, PkInForBean bean)  {
        super(context);

        // Set before init, which reads it.
        this.data=bean;

        init(context);
    }

    PkInForBean data;

    TextView win_name;

    public void init(Context context){
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.view_flipper_item, null);

        win_name=viewRoot.findViewById(R.id.win_name);

        win_name.setText(data.getWinName());

        this.addView(viewRoot);

    }

}
