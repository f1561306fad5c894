/*
 * Lists textbook editions in a RecyclerView and reports one pick. The adapter exists from
 * construction, so setTeachingMaterialBeas works before or after show, and initView attaches the
 * adapter and a row-click listener. A click records the id in selectId, redraws the rows so the
 * chosen one is highlighted, passes the id and name to the listener and closes. selectId is kept
 * across shows, so reopening the dialog highlights the last pick.
 */
package com.example.aiinformation.widget;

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
import com.example.aiinformation.bean.TeachingMaterialBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材版本选择框：点一项标为选中，把版本 id 和名称交给监听，然后关闭。
 * 没有数据或没有监听时也可以打开（只显示空列表）。
 */
public class SubjectDialog extends Dialog implements View.OnClickListener {

    Context context;

    /**
     * Holds the last list given. Rows are drawn from the adapter's own list, not from this field.
     */
    List<TeachingMaterialBean.DataBean> teachingMaterialBeas = new ArrayList<>();

    /**
     * Created together with the dialog, so data can be added before onCreate; the RecyclerView
     * receives it only in initView.
     */
    SubjectAdapter adapter = new SubjectAdapter();

    //当前选中的版本 id，-1 表示还没选
    int selectId = -1;

    //监听
    OnItemClickListener onItemClickListener;

    RelativeLayout close;

    RecyclerView mSubjectDialogRc;

    public SubjectDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 换成新的版本列表；先清空，重复调用不会累加
     */
    public void setTeachingMaterialBeas(List<TeachingMaterialBean.DataBean> teachingMaterialBeas) {
        this.teachingMaterialBeas = teachingMaterialBeas;
        // clear sends a full refresh, then add reports the new rows as inserted. A null list
        // leaves the adapter empty.
        adapter.clear();
        adapter.add(teachingMaterialBeas);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subject);
        //点击外部不关闭
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();

        //高度设置
        params.height = (int) (display.getHeight() * 0.45);
        // The window has a fixed size: 75% of the display width and 45% of its height. A 1080 by
        // 1920 screen gives 810 by 864.
        params.width = (int) (display.getWidth() * 0.75);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        initView();
    }

    public void initView() {
        mSubjectDialogRc = findViewById(R.id.subject_dialog_rc);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        mSubjectDialogRc.setLayoutManager(new LinearLayoutManager(context));
        mSubjectDialogRc.setAdapter(adapter);

        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<TeachingMaterialBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, TeachingMaterialBean.DataBean data) {
                super.onItemClick(holder, data);
                // Selection is compared by id rather than by object, so it still matches after
                // setTeachingMaterialBeas loads new objects with the same id.
                selectId = data.getId();
                // A full refresh is needed because both the old and the new selected row change
                // their look; each rebind calls onBind, which reads selectId.
                adapter.notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(data.getId(), data.getName());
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

        void onItemClick(int editionId, String name);

    }

    /**
     * 版本行：选中蓝色 17sp，其余灰色 15sp
     */
    class SubjectAdapter extends RecyclerAdapter<TeachingMaterialBean.DataBean> {

        @Override
        protected int getItemViewType(int position, TeachingMaterialBean.DataBean data) {
            // One layout for every row, so all rows share a single view type.
            return R.layout.subject_dialog_item;
        }

        @Override
        protected ViewHolder<TeachingMaterialBean.DataBean> onCreateViewHolder(View root, int viewType) {
            return new MyViewHolder(root);
        }

        /**
         * An inner class of the adapter, which is itself an inner class of the dialog, so onBind
         * reads the dialog's current selectId.
         */
        class MyViewHolder extends ViewHolder<TeachingMaterialBean.DataBean> {
            TextView title;

            public MyViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
            }

            @Override
            protected void onBind(TeachingMaterialBean.DataBean data) {
                title.setText(data.getName());
                if (data.getId() == selectId) {
                    title.setTextColor(Color.parseColor("#4a93ee"));
                    // setTextSize with one argument uses sp units.
                    title.setTextSize(17);
                } else {
                    title.setTextColor(Color.parseColor("#999999"));
                    title.setTextSize(15);
                }
            }
        }
    }
}
