/*
 * Dialog that lists grades with their volumes for the current subject. The adapter is built in the
 * constructor, before any view exists, and is rebuilt whenever the grade list or subject changes.
 * initAdapter reapplies the stored edition and book version and, once initView has created the
 * list, swaps the adapter in and scrolls to the current grade. A click on a volume reaches the
 * adapter's callback, which reports the grade first and then passes the event on, each only if its
 * listener is set.
 */
package com.example.aiinformation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.AiDialogGradeInForAdapter;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.event.AiSubjectInforEvent;
import com.example.aiinformation.interfaces.OnSubjectItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 年级教材选择框：每行一个年级的上下册（AiDialogGradeInForAdapter）。
 * 点已购买的一册时先报告年级，再把 AiSubjectInforEvent 交给学科监听（调用方负责关闭）。
 */
public class AiDialog extends Dialog implements View.OnClickListener {

    /**
     * The owning activity; also used for the window service and the layout manager.
     */
    Context context;

    //年级列表（每项带上下册）
    List<MySubjectBean.DataBean> subjects = new ArrayList<>();

    /**
     * Passed into the adapter's constructor, so changing it requires a new adapter.
     */
    int mSubjectId;
    int allGrageId;
    /**
     * Defaults to 1 until setEdition_id is called; every rebuilt adapter receives the current
     * value.
     */
    int edition_id = 1;
    String bookVerName;

    //监听
    OnGradeSelectListener gradeSelectListener;
    OnSubjectItemClickListener subjectItemClickListener;

    /**
     * subjectId 是适配器构造参数，所以学科变化时重建适配器（见 initAdapter）。
     */
    AiDialogGradeInForAdapter adapter;

    RelativeLayout close;

    /**
     * Null until initView runs from onCreate; initAdapter and scrollToGrade check for null before
     * touching it.
     */
    RecyclerView mAiDialogRc;

    public AiDialog(Activity context) {
        super(context);
        this.context = context;
        // Building the adapter here means adapter is never null afterwards, so setBookVerName and
        // setEdition_id can call it directly.
        initAdapter();
    }

    public void setGradeSelectListener(OnGradeSelectListener gradeSelectListener) {
        this.gradeSelectListener = gradeSelectListener;
    }

    public void setSubjectItemClickListener(OnSubjectItemClickListener subjectItemClickListener) {
        this.subjectItemClickListener = subjectItemClickListener;
    }

    /**
     * 换成新的年级列表并重新填充
     */
    public void setSubjects(List<MySubjectBean.DataBean> subjects) {
        // The list is kept by reference and handed to the new adapter.
        this.subjects = subjects;
        initAdapter();
    }

    /**
     * 当前年级：显示时滚动到这一行
     */
    public void setAllGrageId(int allGrageId) {
        this.allGrageId = allGrageId;
        // Before the dialog is shown this only stores the value; initView scrolls later.
        scrollToGrade();
    }

    public void setmSubjectId(int mSubjectId) {
        this.mSubjectId = mSubjectId;
        initAdapter();
    }

    /**
     * 适配器在点击时读取，所以之后的点击立刻使用新值
     */
    public void setBookVerName(String bookVerName) {
        this.bookVerName = bookVerName;
        adapter.setBookVerName(bookVerName);
    }

    public void setEdition_id(int edition_id) {
        this.edition_id = edition_id;
        adapter.setEdition_id(edition_id);
    }

    /**
     * 按当前学科新建适配器并填入年级列表；视图已创建时直接换上
     */
    private void initAdapter() {
        adapter = new AiDialogGradeInForAdapter(mSubjectId, new OnSubjectItemClickListener() {
            @Override
            public void onSubjectItemClick(AiSubjectInforEvent event) {
                if (gradeSelectListener != null) {
                    gradeSelectListener.onGradeSelect(event.getAllGradeId(), event.getAllGradeName());
                }
                if (subjectItemClickListener != null) {
                    subjectItemClickListener.onSubjectItemClick(event);
                }
            }
        });
        adapter.setEdition_id(edition_id);
        adapter.setBookVerName(bookVerName);
        adapter.add(subjects);
        if (mAiDialogRc != null) {
            mAiDialogRc.setAdapter(adapter);
            scrollToGrade();
        }
    }

    private void scrollToGrade() {
        if (mAiDialogRc == null) {
            return;
        }
        // Linear search for the first row whose grade id matches. With no match, or an empty list,
        // the list stays where it is.
        for (int i = 0; i < adapter.mDataList.size(); i++) {
            if (adapter.mDataList.get(i).getGradeId() == allGrageId) {
                mAiDialogRc.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai);
        //点击外部不关闭
        setCanceledOnTouchOutside(false);
        // The back key still cancels the dialog even though outside touches do not.
        setCancelable(true);
        //透明背景，去掉默认背景的 Padding
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();

        //高度设置
        params.height = (int) (display.getHeight() * 0.6);
        // Sized from the raw display: on a 1080 by 1920 display the window is 918 wide and 1152
        // tall, centered.
        params.width = (int) (display.getWidth() * 0.85);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

        initView();
    }

    public void initView() {
        mAiDialogRc = findViewById(R.id.ai_dialog_rc);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        mAiDialogRc.setLayoutManager(new LinearLayoutManager(context));
        // Uses the adapter built earlier, since the setters may have run before the dialog was
        // shown.
        mAiDialogRc.setAdapter(adapter);
        scrollToGrade();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close)
            dismiss();
    }

    public interface OnGradeSelectListener {

        /**
         * Receives the grade id and name from the clicked volume's event, before the subject
         * listener sees the same event.
         */
        void onGradeSelect(int gradeId, String gradeName);

    }
}
