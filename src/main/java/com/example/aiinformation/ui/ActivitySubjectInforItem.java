/*
 * Shows one group of knowledge points: the header text and icon come from the launching Intent,
 * the list comes from a SubjectChildEvent, and a tap builds a query URL and opens H5Activity.
 * initWidget creates the adapter before it registers with EventBus, because the event handler
 * writes straight into subjectItemAdapter. onDestroy unregisters, so the bus no longer calls into
 * this finished activity.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.SubjectItemAdapter;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.event.SubjectChildEvent;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 知识点分组：SubjectInforActivity 带 "title"、"icon"、"infor" 打开本页，约 500 ms 后在后台线程
 * postSticky 一个 SubjectChildEvent（组内知识点）。本页注册得晚也能收到，收到后即移除，在主线程显示。
 * 点知识点打开 H5 知识点页（同 SubjectInforActivity 的地址格式）。
 */
public class ActivitySubjectInforItem extends BaseActivity implements View.OnClickListener {

    ImageView back;
    TextView title;
    ImageView icon;
    TextView infor;
    RecyclerView subjectRcInfor;
    /**
     * Created in initWidget before the register call, since onSubjectChildEvent may run during
     * registration and uses it right away.
     */
    SubjectItemAdapter subjectItemAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_infor_item;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        icon = findViewById(R.id.icon);
        infor = findViewById(R.id.infor);
        subjectRcInfor = findViewById(R.id.subject_rc_infor);
        back.setOnClickListener(this);

        Intent intent = getIntent();
        title.setText(intent.getStringExtra("title"));
        infor.setText(intent.getStringExtra("infor"));
        // Glide loads the URL from the "icon" extra asynchronously, tied to this activity's
        // lifecycle.
        Glide.with(this).load(intent.getStringExtra("icon")).into(icon);

        subjectRcInfor.setLayoutManager(new LinearLayoutManager(this));
        subjectItemAdapter = new SubjectItemAdapter();
        subjectRcInfor.setAdapter(subjectItemAdapter);
        subjectItemAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean bean) {
                super.onItemClick(holder, bean);
                // Each key is joined to its value with "$" instead of "=", and pairs are joined
                // with "&". With token "t1", id 7, name "Ratio", grade 3 and subject 2, the suffix
                // reads "?accessUserToken$t1&knowledgeid$7&title$Ratio&gradeId_p$3&subject_id$2".
                // A missing token gives an empty value.
                String url = bean.getKnowledge_url() + "?accessUserToken$" + ShareUtils.getString(ActivitySubjectInforItem.this, "token", "") +
                        "&knowledgeid$" + bean.getKnowledgeId() +
                        "&title$" + bean.getKnowledgeName() +
                        "&gradeId_p$" + bean.getGradeId_p() +
                        "&subject_id$" + bean.getSubjectId();
                Intent h5 = new Intent(ActivitySubjectInforItem.this, H5Activity.class);
                h5.putExtra("h5_url", url);
                startActivity(h5);
            }
        });
        // 粘性事件在注册时就会送来，所以等列表建好再注册
        EventBus.getDefault().register(this);
    }

    /**
     * 组内知识点（事件来自后台线程）
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSubjectChildEvent(SubjectChildEvent event) {
        // Removing the sticky event first means a subscriber that registers later won't receive
        // this same group again.
        EventBus.getDefault().removeStickyEvent(event);
        // Clearing before adding replaces the list instead of appending, so a second delivery
        // shows only the newest group.
        subjectItemAdapter.clear();
        subjectItemAdapter.add(event.getChildData());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding this activity and delivering events to its
        // released views.
        EventBus.getDefault().unregister(this);
    }
}
