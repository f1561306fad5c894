/*
 * Shows one knowledge-point group for PK. initWidget reads the group's title, icon and ids from
 * the intent, builds the list, and only then registers with EventBus, which delivers the sticky
 * SubjectChildEvent that fills the list. A tap on an item copies that item and the page's ids into
 * the single shared SelectPkInforDialog. After a FenXiangEvent sets isFenxiang and groupname, the
 * next onResume builds the H5 PK address from these fields, opens H5Activity and clears the flag.
 */
package com.example.aiinformation.ui.pk;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.SubjectPkItemAdapter;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.event.FenXiangEvent;
import com.example.aiinformation.event.SubjectChildEvent;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SelectPkInforDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PK 的知识点分组：SelectPkInforActivity 带 "title"、"icon"、"dan"、"allGradeId"、"subject_id"、"edition_id"、
 * "infor"、"gradeId_p" 打开本页，约 500 ms 后在后台线程 postSticky 一个 SubjectChildEvent（组内知识点），
 * 本页注册得晚也能收到，收到后即移除，在主线程显示。点知识点弹出 SelectPkInforDialog（匹配对手 / 邀请好友），
 * 邀请好友分享后回到本页时打开 H5 PK 页（同 SelectPkInforActivity，这里是有子级的知识点）。
 */
public class ActivitySubjectPkInforItem extends BaseActivity implements View.OnClickListener {

    ImageView back;
    TextView title;
    ImageView icon;
    TextView infor;
    RecyclerView subjectRcInfor;
    SubjectPkItemAdapter subjectPkItemAdapter;
    /**
     * Created once in initWidget and reused. Each item click overwrites all of its fields before
     * show.
     */
    SelectPkInforDialog dialog;

    String myDan;
    String allGradeId;
    String subject_id;
    String edition_id;
    String gradeId_p;
    String mIcon;
    /**
     * The knowledge id of the last tapped item. onResume reads it for the H5 address, so it is 0
     * if no item was tapped.
     */
    int mKnowledgeId;

    /**
     * Set by fenxiang and consumed by the next onResume. Together with groupname it carries the
     * share result from the event to the resume.
     */
    boolean isFenxiang = false;
    String groupname = "";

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
        dialog = new SelectPkInforDialog(this);

        Intent intent = getIntent();
        title.setText(intent.getStringExtra("title"));
        infor.setText(intent.getStringExtra("infor"));
        mIcon = intent.getStringExtra("icon");
        // The icon string is passed to Glide unchanged as the image source.
        Glide.with(this).load(mIcon).into(icon);
        myDan = intent.getStringExtra("dan");
        allGradeId = intent.getStringExtra("allGradeId");
        subject_id = intent.getStringExtra("subject_id");
        edition_id = intent.getStringExtra("edition_id");
        gradeId_p = intent.getStringExtra("gradeId_p");

        subjectRcInfor.setLayoutManager(new LinearLayoutManager(this));
        subjectPkItemAdapter = new SubjectPkItemAdapter();
        subjectRcInfor.setAdapter(subjectPkItemAdapter);
        subjectPkItemAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean data) {
                super.onItemClick(holder, data);
                // Stored here as well as passed to the dialog, because onResume needs it after a
                // share.
                mKnowledgeId = data.getKnowledgeId();
                // 组内知识点不带册次年级，用分组的年级 gradeId_p
                dialog.setmKnowledgeId(data.getKnowledgeId());
                dialog.setGrade_id(gradeId_p);
                dialog.setTitle(data.getKnowledgeName());
                dialog.setInfor(title.getText().toString());
                dialog.setGradeId_p(data.getGradeId_p());
                dialog.setIcon(mIcon);
                dialog.setSubject_id(subject_id);
                dialog.setEdition_id(edition_id);
                dialog.setTag("child");
                dialog.setScore(myDan);
                dialog.show();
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
        // Removing the sticky event means a later registration, such as this page opened again for
        // another group, does not receive this group's items.
        EventBus.getDefault().removeStickyEvent(event);
        // Clearing before adding replaces the list, so a second delivery does not append
        // duplicates.
        subjectPkItemAdapter.clear();
        subjectPkItemAdapter.add(event.getChildData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fenxiang(FenXiangEvent event) {
        isFenxiang = true;
        // groupname is read from ShareUtils under "groupname" with an empty default. An empty
        // value stops onResume from opening the H5 page.
        groupname = ShareUtils.getString(this, "groupname", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three must hold: a share event arrived, a group name is stored, and the stored
        // "isNoChild" flag is false.
        if (isFenxiang && !groupname.equals("") && !ShareUtils.getBoolean(this, "isNoChild", false)) {
            // Keys and values are joined with "$" instead of "=", for example
            // knowledge_id$12&grade_id$3. user_id falls back to -1 and the token to an empty
            // string when either is missing.
            String s = "https://api.quizapp.example/web/h5_question_page/pk?knowledge_id$" + mKnowledgeId + "&grade_id$" + gradeId_p + "&groupname$" + groupname + "&subject_id$" + subject_id + "&edition_id$" + edition_id + "&user_id$" + ShareUtils.getSInt(this, "user_id", -1) + "&accessUserToken$" + ShareUtils.getString(this, "token", "") + "&title$" + groupname + "&gradeId_p$" + gradeId_p;
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("h5_url", s);
            startActivity(intent);
        }
        // The flag is reset on every resume, so the H5 page opens at most once per FenXiangEvent.
        isFenxiang = false;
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
        // Pairs with the register call at the end of initWidget. Without it, EventBus would keep
        // delivering events to a destroyed page.
        EventBus.getDefault().unregister(this);
    }
}
