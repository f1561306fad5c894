/*
 * Lists a subject's knowledge points for one grade and textbook edition as two linked lists: a
 * horizontal row of top-level units and a vertical list of the selected unit's children.
 * initWidget reads intent extras and stored preferences, then starts requests for the edition
 * list, the knowledge tree and the total count; each response arrives on the main thread and
 * updates shared fields such as data, childData, edition_id and bookVerName. Tapping a child
 * either opens a detail screen, handing over its grandchildren through a delayed sticky EventBus
 * event, or shows a dialog for that knowledge point. Picking an edition stores it and reloads, and
 * a FenXiangEvent arms a flag that the next onResume uses to open a web page.
 */
package com.example.aiinformation.ui.pk;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.PkSubjectRcInforAdapter;
import com.example.aiinformation.adapter.SubjectInforAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AllCountBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.event.FenXiangEvent;
import com.example.aiinformation.event.SubjectChildEvent;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SelectPkInforDialog;
import com.example.aiinformation.widget.SubjectDialog;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener for the back and edition buttons, and as the SubjectDialog
 * listener that receives edition picks.
 */
public class SelectPkInforActivity extends BaseActivity implements View.OnClickListener, SubjectDialog.OnItemClickListener {
    RecyclerView subjectRc;
    RecyclerView subjectRcInfor;
    TextView tvAllKnowledgeCount;
    TextView tvStudyKnowledgeCount;
    String subject_id;
    String gradeId;
    String allGradeId;
    String gradeId_p;
    String infor;
    String myDan;
    /**
     * The initial "1" is always replaced in initWidget, and "1" is also the value for which the
     * fixed default edition label is shown.
     */
    String edition_id = "1";
    TextView tv_bookVerName;

    RelativeLayout back;
    RelativeLayout bookVer;
    RelativeLayout subject_lay;
    PkSubjectRcInforAdapter selectPkInforSubjectListAdapter;
    SubjectInforAdapter selectPkInforSubjectAdapter;
    SelectPkInforDialog dialog;
    TextView tv_subject;
    /**
     * Set only when a child without grandchildren opens the dialog; onResume puts it into the
     * generated page address.
     */
    int mKnowledgeId;

    SubjectInforAdapter subjectInforAdapter;
    PkSubjectRcInforAdapter subjectRcInforAdapter;
    /**
     * Stays -1 until the first non-empty knowledge response arrives.
     */
    int allKnowledgeCount = -1;
    int studyKnowledgeCount = 0;
    MultiStateView mMultiStateView;
    List<SubjectInforBean.DataBean.ResKnowageBean> data = new ArrayList<>();
    /**
     * After a load or a unit tap this field refers to the selected unit's own children list rather
     * than a separate copy.
     */
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX> childData = new ArrayList<>();
    SubjectDialog subjectDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_pk_infor;
    }


    @Override
    protected void initWidget() {
        super.initWidget();

        dialog = new SelectPkInforDialog(this);
        back.setOnClickListener(this);
        bookVer.setOnClickListener(this);
        subjectDialog = new SubjectDialog(SelectPkInforActivity.this);
        subjectDialog.setOnItemClickListener(this);

        statusBar();
        // Paired with the unregister in onDestroy; it must run before any FenXiangEvent can reach
        // fenxiang.
        EventBus.getDefault().register(this);
        gradeId = getIntent().getStringExtra("gradeId");
        subject_id = getIntent().getStringExtra("subject_id");

        // A stored edition wins over the intent extra, which is only the fallback: with extra "3"
        // and stored "5", edition_id becomes "5".
        edition_id = getIntent().getStringExtra("edition_id");
        edition_id = ShareUtils.getString(this, "mission_edition_id", edition_id);
        bookVerName = ShareUtils.getString(this, "mission_bookVerName", getIntent().getStringExtra("bookVerName"));
        Log.e("999222", "initWidget: " + edition_id);
        // Null when neither the preference nor the extra holds a value; the default keeps the
        // later equals calls and requests working.
        if (edition_id == null) {
            edition_id = "1";
        }
        // Falls back to the fixed default label when no name is known or the edition is "1".
        if (bookVerName == null || bookVerName.equals("") || edition_id.equals("1")) {
            tv_bookVerName.setText("人教版");
        } else {
            tv_bookVerName.setText(bookVerName);
        }

        infor = getIntent().getStringExtra("infor");
        myDan = getIntent().getStringExtra("dan");
        allGradeId = getIntent().getStringExtra("allGradeId");
        tv_subject.setText(infor);
        Log.e("999222", "initWidget: " + allGradeId);
        // The adapters are created on the next lines before any response can be handled, because
        // responses are delivered later on the main thread.
        getTeachingMaterial();
        initSubjectRc();
        initSubjectInforRc();
        getData();

    }

    private void initSubjectRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        subjectRc.setLayoutManager(manager);
        subjectInforAdapter = new SubjectInforAdapter();
        subjectRc.setAdapter(subjectInforAdapter);
        // Keeps a single selection among the units: every item is cleared, the tapped one is
        // marked, and its children replace the contents of the lower list.
        subjectInforAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean resKnowageBean) {
                super.onItemClick(holder, resKnowageBean);
                for (int i = 0; i < subjectInforAdapter.mDataList.size(); i++) {
                    subjectInforAdapter.mDataList.get(i).setSelect(false);
                }
                subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).setSelect(true);
                Log.e("1999", "onItemClickaaa: " + subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().size());
                // Flags each child by whether it has grandchildren; the lower list's click handler
                // uses this flag to choose between opening a screen and showing the dialog.
                for (int i = 0; i < subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().size(); i++) {
                    if (subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).getChildren().size() > 0) {
                        subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).setHaveData(true);
                    } else {
                        subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).setHaveData(false);

                    }
                }
                childData = subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren();
                subjectRcInforAdapter.clear();
                subjectRcInforAdapter.add(childData);
                subjectInforAdapter.notifyDataSetChanged();

            }
        });

    }

    private void initSubjectInforRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        subjectRcInfor.setLayoutManager(manager);
        subjectRcInforAdapter = new PkSubjectRcInforAdapter();
        subjectRcInfor.setAdapter(subjectRcInforAdapter);
        // Handles taps in the lower list, branching on the haveData flag set when the unit was
        // loaded or tapped.
        subjectRcInforAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX data) {
                super.onItemClick(holder, data);
                if (data.isHaveData()) {
                    // This local shadows the field and holds the tapped child's grandchildren,
                    // which are sent to the new screen below.
                    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> childData = data.getChildren();
                    Intent intent = new Intent(SelectPkInforActivity.this, ActivitySubjectPkInforItem.class);

                    intent.putExtra("title", data.getName());
                    intent.putExtra("icon", data.getIcon());
                    intent.putExtra("dan", myDan);
                    intent.putExtra("allGradeId", allGradeId);
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("edition_id", edition_id);
                    intent.putExtra("infor", data.getInfor());
                    intent.putExtra("gradeId_p", data.getGradeId_p());
                    startActivity(intent);
                    // The post waits half a second on a background thread; being sticky, the event
                    // stays available so the started screen receives it even if it subscribes
                    // after the post.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // 休眠 0.5 秒
                                Thread.sleep(500);
                                EventBus.getDefault().postSticky(new SubjectChildEvent(childData));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    // A child without grandchildren gets the dialog instead; mKnowledgeId and
                    // gradeId_p are kept because onResume needs them to build the page address.
                    Log.e("99997777", "onItemClick: " + data.getKnowledgeId());
                    mKnowledgeId = data.getKnowledgeId();
                    gradeId_p = data.getGradeId_p() + "";
                    dialog.setmKnowledgeId(data.getKnowledgeId());
                    dialog.setGrade_id(data.getGradeId() + "");
                    dialog.setH5(data.getH5_url());
                    dialog.setTitle(data.getKnowledgeName());
                    dialog.setInfor(data.getName());
                    dialog.setGradeId_p(data.getGradeId_p() + "");
                    dialog.setIcon(data.getIcon());
                    dialog.setSubject_id(subject_id);
                    dialog.setEdition_id(edition_id);
                    dialog.setTag("nochild");
                    dialog.setScore(myDan);
                    dialog.show();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bookVer:
                subjectDialog.show();
                break;
        }
    }

    /**
     * String concatenation turns a null id into the text "null" rather than failing before the
     * request.
     */
    public void getData() {
        Log.e("pkkk", "getData: " + subject_id + "::" + gradeId + "::" + edition_id);
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getSubjectInfor("" + subject_id, "" + gradeId, "" + edition_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubjectInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("1899", "ssssss::" + e.toString());
                        subject_lay.setVisibility(View.GONE);
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        if (e.toString().contains("数据为空")) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                        if (e instanceof ResultException) {
                            int code = (((ResultException) e).getCode());
                            LogUtils.e("1899", "ssssss::" + e.toString() + code);

                        }


                    }

                    @Override
                    public void onNext(SubjectInforBean subjectInforBean) {
                        subject_lay.setVisibility(View.VISIBLE);
                        data.clear();
                        childData.clear();
                        if (subjectInforBean.getData().getResKnowage().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        LogUtils.e("1899", "ssssss::" + subjectInforBean.getData().getResKnowage().size());
                        // With no units the method stops here, so counts and lists keep what they
                        // showed before.
                        if (subjectInforBean.getData().getResKnowage().size() == 0) {
                            Toast.makeText(SelectPkInforActivity.this, "无数据", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // These counts fill the labels first; getAllCount then replaces the total
                        // label with the separately requested count when it responds.
                        allKnowledgeCount = subjectInforBean.getData().getAllKnowledgeCount();
                        studyKnowledgeCount = subjectInforBean.getData().getStudyKnowledgeCount();
                        tvStudyKnowledgeCount.setText("" + studyKnowledgeCount);
                        tvAllKnowledgeCount.setText("/" + allKnowledgeCount);
                        getAllCount();
                        // The first unit starts selected, and its children below get the same
                        // haveData flags that the unit tap handler sets.
                        subjectInforBean.getData().getResKnowage().get(0).setSelect(true);
                        for (int i = 0; i < subjectInforBean.getData().getResKnowage().size(); i++) {
                            data.add(subjectInforBean.getData().getResKnowage().get(i));
                        }
                        for (int i = 0; i < subjectInforBean.getData().getResKnowage().get(0).getChildren().size(); i++) {
                            if (subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).getChildren().size() > 0) {
                                subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).setHaveData(true);
                            } else {
                                subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).setHaveData(false);

                            }
                        }
                        childData = subjectInforBean.getData().getResKnowage().get(0).getChildren();
                        // Both adapters are cleared and refilled together so the lower list always
                        // shows the children of the selected unit.
                        subjectInforAdapter.clear();
                        subjectRcInforAdapter.clear();
                        subjectInforAdapter.add(data);
                        subjectRcInforAdapter.add(childData);


                    }
                });
    }

    /**
     * Requests the total count and writes it as "/n" into the total label, overwriting the value
     * set in getData; it is also started from onResume and after an edition pick, so several
     * responses may arrive.
     */
    public void getAllCount() {
        Log.e("77711188", "onError: ");
        RetrofitFactory.getInstance()
                .create(MyAPI.class).getAllCounts(gradeId, subject_id, edition_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AllCountBean>() {
                    @Override
                    public void onNext(AllCountBean allCountBean) {
                        super.onNext(allCountBean);
                        Log.e("77711188", "onError: " + allCountBean.getTime());
                        tvAllKnowledgeCount.setText("/" + allCountBean.getData().getConnt());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("77711188", "onError: " + e.toString());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAllCount();
        if (isFenxiang) {
            if (!groupname.equals("")) {
                if (ShareUtils.getBoolean(SelectPkInforActivity.this, "isNoChild", false)) {
                    // Keys and values are joined with "$" instead of "=", and the user id and
                    // token come from preferences, with -1 and an empty string when absent.
                    String s = "https://api.quizapp.example/web/h5_question_page/pk?knowledge_id$" + mKnowledgeId + "&grade_id$" + gradeId + "&groupname$" + groupname + "&subject_id$" + subject_id + "&edition_id$" + edition_id + "&user_id$" + ShareUtils.getSInt(SelectPkInforActivity.this, "user_id", -1) + "&accessUserToken$" + ShareUtils.getString(SelectPkInforActivity.this, "token", "") + "&title$" + groupname + "&gradeId_p$" + gradeId_p;
                    Intent intent = new Intent();
                    intent.putExtra("h5_url", s);
                    intent.setClass(SelectPkInforActivity.this, H5Activity.class);
                    startActivity(intent);
                }
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag on stop and pause means the sharing page opens on at most one resume
        // after each FenXiangEvent.
        isFenxiang = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        isFenxiang = false;
    }

    /**
     * Set by fenxiang and read in onResume; groupname starts empty, so the page is not opened
     * before an event.
     */
    boolean isFenxiang = false;
    String groupname = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fenxiang(FenXiangEvent event) {
        isFenxiang = true;
        groupname = ShareUtils.getString(SelectPkInforActivity.this, "groupname", "");

        Toast.makeText(this, "" + ShareUtils.getString(SelectPkInforActivity.this, "groupname", ""), Toast.LENGTH_SHORT).show();

    }

    /**
     * The same list instance is handed to subjectDialog, and each response clears it and refills
     * it.
     */
    List<TeachingMaterialBean.DataBean> teachingMaterialBeas = new ArrayList<>();

    public void getTeachingMaterial() {
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getTeachingMaterial(gradeId, subject_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeachingMaterialBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("19900", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(TeachingMaterialBean teachingMaterialBean) {
                        teachingMaterialBeas.clear();
                        teachingMaterialBeas.addAll(teachingMaterialBean.getData());
                        // 没有版本时保留已选的版本
                        if (teachingMaterialBeas.isEmpty()) {
                            return;
                        }
                        // 默认第一个版本；已选的版本（ShareUtils / 启动参数）在列表里就用它
                        String selected = edition_id;
                        edition_id = String.valueOf(teachingMaterialBean.getData().get(0).getId());
                        Log.e("1999", "onNext: " + teachingMaterialBeas.size());
                        subjectDialog.setTeachingMaterialBeas(teachingMaterialBeas);
                        int editionId = Integer.parseInt(edition_id);
                        for (int i = 0; i < teachingMaterialBean.getData().size(); i++) {
                            if (String.valueOf(teachingMaterialBean.getData().get(i).getId()).equals(selected)) {
                                editionId = teachingMaterialBean.getData().get(i).getId();
                                edition_id = selected;
                            }
                            // Compared on each pass, so the label ends on the matched edition once
                            // the selected id has updated editionId.
                            if (teachingMaterialBean.getData().get(i).getId() == editionId) {
                                tv_bookVerName.setText(teachingMaterialBean.getData().get(i).getName());
                                bookVerName = teachingMaterialBean.getData().get(i).getName();
                            }
                        }
                    }
                });
    }

    String bookVerName;

    @Override
    public void onItemClick(int id, String name) {
        edition_id = String.valueOf(id);
        bookVerName = name;
        tv_bookVerName.setText(name);
        ShareUtils.putString(SelectPkInforActivity.this, "mission_edition_id", "" + edition_id);
        ShareUtils.putString(SelectPkInforActivity.this, "mission_bookVerName", "" + bookVerName);
        getData();
        getAllCount();
    }

    @Override
    protected void onDestroy() {
        // Clears the stored group name so a later screen does not reuse it in onResume.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ShareUtils.putString(SelectPkInforActivity.this, "groupname", "");
    }
}
