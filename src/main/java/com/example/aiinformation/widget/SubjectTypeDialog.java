/*
 * Lists question types in a RecyclerView and reports a single pick. setTypeBean clears the
 * selection and replaces the adapter's rows. On a row click, the listener in initView stores the
 * clicked object in selectBean, sets the select flag so only that row is true, redraws, passes the
 * position and name to the listener and closes. The adapter holds the caller's own bean objects,
 * so setSelect changes the caller's beans too.
 */
package com.example.aiinformation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.TypeDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 题型筛选框（第 0 项是调用方加的“全部”）：单选，把位置和题型名交给监听，然后关闭。
 */
public class SubjectTypeDialog extends Dialog implements View.OnClickListener {

    Context context;

    /**
     * Holds the last list given; the adapter keeps its own list of the same bean objects.
     */
    List<TypeDataBean.DataBean> typeBean = new ArrayList<>();

    /**
     * Created together with the dialog, so setTypeBean can fill it before the RecyclerView exists.
     */
    TypeAdapter adapter = new TypeAdapter();

    //当前选中的题型，null 表示还没选
    TypeDataBean.DataBean selectBean;

    //监听
    OnItemClickListener onItemClickListener;

    RelativeLayout close;

    RecyclerView mSubjectTypeRc;

    public SubjectTypeDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 换成新的题型列表；先清空，重复调用不会累加
     */
    public void setTypeBean(List<TypeDataBean.DataBean> typeBean) {
        this.typeBean = typeBean;
        // Reset because selectBean is compared by identity and would never match the objects of a
        // new list.
        selectBean = null;
        adapter.clear();
        adapter.add(typeBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject_type);
        //点击外部不关闭
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();

        //高度设置
        params.height = (int) (display.getHeight() * 0.45);
        // The window is 75% of the display width and 45% of its height, so a 1080 by 1920 screen
        // gives 810 by 864.
        params.width = (int) (display.getWidth() * 0.75);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        initView();
    }

    public void initView() {
        mSubjectTypeRc = findViewById(R.id.subject_type_rc);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        mSubjectTypeRc.setLayoutManager(new LinearLayoutManager(context));
        mSubjectTypeRc.setAdapter(adapter);

        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<TypeDataBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, TypeDataBean.DataBean data) {
                super.onItemClick(holder, data);
                // 只保留一项选中
                int position = holder.getAdapterPosition();
                // The clicked object itself is stored, so onBind can highlight it by identity.
                selectBean = data;
                for (int i = 0; i < adapter.mDataList.size(); i++) {
                    // Only the clicked index ends with select true. Every other row, including a
                    // previously selected one, is set to false.
                    adapter.mDataList.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // The position is the row's index in mDataList. Clicking the first row passes
                    // 0, which is the caller's All entry.
                    onItemClickListener.onItemClick(position, data.getName());
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close)
            dismiss();
    }

    public interface OnItemClickListener {

        void onItemClick(int position, String typeName);

    }

    /**
     * 题型行：选中蓝色 17sp，其余灰色 15sp
     */
    class TypeAdapter extends RecyclerAdapter<TypeDataBean.DataBean> {

        @Override
        protected int getItemViewType(int position, TypeDataBean.DataBean data) {
            // Uses the same row layout as SubjectDialog, so all rows share one view type.
            return R.layout.subject_dialog_item;
        }

        @Override
        protected ViewHolder<TypeDataBean.DataBean> onCreateViewHolder(View root, int viewType) {
            return new MyViewHolder(root);
        }

        /**
         * An inner class, so onBind reads the dialog's current selectBean.
         */
        class MyViewHolder extends ViewHolder<TypeDataBean.DataBean> {
            TextView title;

            public MyViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
            }

            @Override
            protected void onBind(TypeDataBean.DataBean data) {
                title.setText(data.getName());
                // This is an identity comparison: only the exact object stored on click is
                // highlighted, never an equal copy.
                if (data == selectBean) {
                    title.setTextColor(Color.parseColor("#4a93ee"));
                    title.setTextSize(17);
                } else {
                    title.setTextColor(Color.parseColor("#999999"));
                    title.setTextSize(15);
                }
            }
        }
    }
}
