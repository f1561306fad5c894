/*
 * A centered dialog that lists MyGradeDialogBean rows in a vertical RecyclerView and reports the
 * grade of the tapped row to an OnGradeItemClickListener. The adapter is created along with the
 * dialog, so setTeachingMaterialBeas can fill it before the dialog is shown. When shown, onCreate
 * inflates the layout, sets the window size from the display size and calls initView, which binds
 * the list and the close button. Tapping a row selects only that row, passes its grade to the
 * listener and dismisses the dialog. The close button dismisses without a callback.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MyGradeDialogAdapter;
import com.example.aiinformation.bean.MyGradeDialogBean;

import java.util.ArrayList;
import java.util.List;

public class MyGradeDialog extends Dialog implements View.OnClickListener {

    Context context;

    /**
     * Starts empty, so getTeachingMaterialBeas returns an empty list rather than null until a list
     * is set.
     */
    List<MyGradeDialogBean> teachingMaterialBeas=new ArrayList<>();

    /**
     * initView attaches this same instance to the RecyclerView, so items added before onCreate
     * appear once the list exists.
     */
    MyGradeDialogAdapter adapter =new MyGradeDialogAdapter() ;

    //监听
    OnGradeItemClickListener onItemClickListener;

    /**
     * onCreate and initView read context; every constructor sets it.
     */
    public MyGradeDialog(Context context) {
        super(context);
        this.context=context;


    }

    public MyGradeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    protected MyGradeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }



    /**
     * The row click handler calls this listener with no null check, so it must be set before a row
     * can be tapped.
     */
    public void setOnItemClickListener(OnGradeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    RelativeLayout close;

    RecyclerView mSubjectDialogRc;


    public List<MyGradeDialogBean> getTeachingMaterialBeas() {
        return teachingMaterialBeas;
    }

    /**
     * Stores the given list by reference and clears the adapter before adding, so repeated calls
     * replace the earlier items instead of appending to them.
     */
    public void setTeachingMaterialBeas(List<MyGradeDialogBean> teachingMaterialBeas) {
        this.teachingMaterialBeas = teachingMaterialBeas;
        adapter.clear();

        adapter.add(teachingMaterialBeas);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_grade_dialog_item);
        //点击外部不关闭
        setCanceledOnTouchOutside(false);
        // Touches outside the dialog are ignored, but the back key still cancels it.
        setCancelable(true);
        //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();

        //高度设置
        params.height = (int) (display.getHeight() * 0.45);
        params.width = (int) (display.getWidth() * 0.75);
        params.gravity = Gravity.CENTER;

        // Must follow setContentView, because initView looks up its views in that layout. initData
        // has no body.
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Logs the adapter's item count next to the stored list's count each time the dialog
        // starts.
        Log.e("19977", "onStart: "+adapter.mDataList.size()+"::"+teachingMaterialBeas.size() );


    }

    public void initView()  {

        mSubjectDialogRc=findViewById(R.id.subject_dialog_rc);
        close= findViewById(R.id.close);
        close.setOnClickListener(this);

        LinearLayoutManager  manager=new LinearLayoutManager(context);

        mSubjectDialogRc.setLayoutManager(manager);

        mSubjectDialogRc.setAdapter(adapter);

        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MyGradeDialogBean>(){

            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MyGradeDialogBean data) {
                super.onItemClick(holder, data);

                // Clears every flag first, so only the tapped row stays selected once
                // notifyDataSetChanged redraws all rows.
                for (int i = 0; i <  MyGradeDialog.this.adapter.mDataList.size(); i++) {
                    MyGradeDialog.this.adapter.mDataList.get(i).setSelected(false);
                }

                MyGradeDialog.this.adapter.mDataList.get(holder.getAdapterPosition()).setSelected(true);

                MyGradeDialog.this.adapter.notifyDataSetChanged();

                // Hands the tapped item's grade to the caller before dismissing, so choosing a row
                // also closes the dialog.
                MyGradeDialog.this.onItemClickListener.onItemClick( data.getGrade());

                MyGradeDialog.this.dismiss();

            }
        });

    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {

        int id=v.getId();
        if (id==R.id.close)
        dismiss();


    }

    /**
     * Receives the grade string of the chosen row.
     */
    public interface OnGradeItemClickListener {

        public void onItemClick(String grade);

    }


}
