/*
 * A RelativeLayout whose content comes entirely from the my_point layout. Each of the three
 * constructors inflates that layout into the view itself, so the result is the same whether Point
 * is built in code or from XML.
 */
package com.example.aiinformation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.example.aiinformation.R;

public class Point extends RelativeLayout {
    public Point(Context context) {
        super(context);
        // Passing this as the root attaches the layout's views as children of this RelativeLayout.
        inflate(context, R.layout.my_point, this);
        //如果不放这句，什么都没有
    }
    public Point(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.my_point, this);
        //如果不放这句，什么都没有
    }

    public Point(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context,R.layout.my_point,this);
        //如果不放这句，什么都没有
    }
}
