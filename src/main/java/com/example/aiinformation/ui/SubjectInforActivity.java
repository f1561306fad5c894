/*
 * Shows one subject's knowledge tree for a grade and textbook edition: a horizontal list of
 * top-level topics, a vertical list of the selected topic's children, and learned/total counters.
 * initData reads grade, subject and edition from the intent and shared preferences. It then starts
 * Retrofit requests whose results arrive on the main thread and fill the adapters, the edition
 * dialog and the counters. A child's haveData flag decides whether clicking it opens a detail
 * screen or a web page. Picking an edition saves it, reloads the data and sends a local broadcast.
 * All requests share one CompositeSubscription, which is released in onDestroy.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.SubjectInforAdapter;
import com.example.aiinformation.adapter.SubjectRcInforAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AllCountBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SubjectInforBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.event.BookVerEvent;
import com.example.aiinformation.event.SubjectChildEvent;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SubjectDialog;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SubjectInforActivity extends  BaseActivity implements View.OnClickListener, SubjectDialog.OnItemClickListener {
    @BindView(R.id.subject_rc)
    RecyclerView subjectRc;
    @BindView(R.id.subject_rc_infor)
    RecyclerView subjectRcInfor;
    @BindView(R.id.bookVerName)
    TextView bookVerName;
    @BindView(R.id.bookVer)
    RelativeLayout bookVer;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_suvject)
    TextView tv_suvject;
    @BindView(R.id.tv_allKnowledgeCount)
    TextView tv_allKnowledgeCount;
    @BindView(R.id.tv_studyKnowledgeCount)
    TextView tv_studyKnowledgeCount;
    @BindView(R.id.subject_lay)
    RelativeLayout subject_lay;
    @BindView(R.id.mMultiStateView)
    MultiStateView mMultiStateView;

    /**
     * Adapter of the horizontal topic list; its mDataList holds the top-level topics and their
     * select flags.
     */
    SubjectInforAdapter subjectInforAdapter;
    /**
     * Adapter of the vertical list, which shows the children of the currently selected topic.
     */
    SubjectRcInforAdapter subjectRcInforAdapter;


    boolean haveData=true;



    /**
     * Request parameters, read from the intent with -1 when an extra is absent; edition_id is then
     * replaced by the stored edition, and later by one chosen in the dialog.
     */
    int  gradeId,subjectId,edition_id;
    /**
     * Stays -1 until the first non-empty subject response sets it.
     */
    int allKnowledgeCount = -1;//所有知识点数量
    int studyKnowledgeCount = -1;//已学习知识点数量

    /**
     * Edition name shown in bookVerName; it comes from preferences, and may later be replaced by
     * the teaching-material response or by the dialog.
     */
    String mBookVerName;


    String infor;
    SubjectDialog subjectDialog;
    /**
     * Action of the local broadcast sent after an edition is picked in the dialog.
     */
    public static final String LOGIN_ACTION = "onBookvarChange";

    /**
     * Top-level topics of the latest subject response, handed to subjectInforAdapter.
     */
    List<SubjectInforBean.DataBean.ResKnowageBean> data=new ArrayList<>();
    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX> childData=new ArrayList<>();
    /**
     * Editions returned by getTeachingMaterial; they are passed to SubjectDialog and searched for
     * the name of the current edition_id.
     */
    List<TeachingMaterialBean.DataBean> teachingMaterialBeas=new ArrayList<>();
    /**
     * Collects every request subscription so that onDestroy can cancel them all at once.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public SubjectInforActivity() {
    }

    /**
     * Sets up the topic list; it must run before getData, because getData's response adds to
     * subjectInforAdapter.
     */
    public void initSubjectRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        subjectRc.setLayoutManager(manager);
        subjectInforAdapter = new SubjectInforAdapter();
        subjectRc.setAdapter(subjectInforAdapter);

        // holder.getAdapterPosition() identifies the clicked topic in mDataList throughout this
        // handler.
        subjectInforAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean resKnowageBean) {
                super.onItemClick(holder, resKnowageBean);


                // Clears every select flag and then sets the clicked one, so exactly one topic is
                // marked; notifyDataSetChanged below redraws the highlight.
                for(int i=0;i<subjectInforAdapter.mDataList.size();i++){
                    subjectInforAdapter.mDataList.get(i).setSelect(false);
                }
                subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).setSelect(true);

                Log.e("1999", "onItemClickaaa: "+subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().size());

                // Marks each child of the clicked topic with haveData when it has sub-items of its
                // own, and the child list's click handler uses this flag to choose the screen.
                // Example: a child with 3 sub-items gets true, and one with 0 gets false.
                for(int i=0;i<subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().size();i++){
                    if(subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).getChildren().size()>0){
                        subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).setHaveData(true);
                    }else {
                        subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren().get(i).setHaveData(false);
                    }
                }

                childData=subjectInforAdapter.mDataList.get(holder.getAdapterPosition()).getChildren();

                // Replaces the whole vertical list with the clicked topic's children.
                subjectRcInforAdapter.clear();
                subjectRcInforAdapter.add(childData);

                subjectInforAdapter.notifyDataSetChanged();

            }


        });
    }

    /**
     * Sets up the child list; it must also run before getData, which fills it.
     */
    public void initSubjectInforRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        subjectRcInfor.setLayoutManager(manager);
        subjectRcInforAdapter = new SubjectRcInforAdapter();
        subjectRcInfor.setAdapter(subjectRcInforAdapter);
        subjectRcInforAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX resKnowageBean) {
                super.onItemClick(holder, resKnowageBean);


                // Children with sub-items open ActivitySubjectInforItem with title, icon and
                // description; their sub-items follow in the sticky event posted below.
                if(resKnowageBean.isHaveData()){
                    List<SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanX.ChildrenBean> childrenBeanXX = resKnowageBean.getChildren();

                    Intent intent=new Intent(SubjectInforActivity.this, ActivitySubjectInforItem.class);
                    intent.putExtra("title",resKnowageBean.getName());
                    intent.putExtra("icon",resKnowageBean.getIcon());
                    intent.putExtra("infor",resKnowageBean.getInfor());
                    startActivity(intent);
                    // The event is posted 500 ms after startActivity, on a background thread. It
                    // is sticky, so a receiver that registers only after the post still gets it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                EventBus.getDefault().postSticky(new SubjectChildEvent(childrenBeanXX));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();



                }else {
                    // Leaf children open an H5 page. Each parameter puts $ between its name and
                    // value, pairs are joined by & after ?, for example knowledge_url "u", token
                    // "t" and id 5 give "u?accessUserToken$t&knowledgeid$5&title$...".
                    String url=resKnowageBean.getKnowledge_url()+"?accessUserToken$"+ ShareUtils.getString(SubjectInforActivity.this,"token","")+
                            "&knowledgeid$"+resKnowageBean.getKnowledgeId()+
                            "&title$"+resKnowageBean.getKnowledgeName()+
                            "&gradeId_p$"+resKnowageBean.getGradeId_p()+
                            "&subject_id$"+resKnowageBean.getSubjectId();

                    Intent intent=new Intent(SubjectInforActivity.this, H5Activity.class);
                    intent.putExtra("h5_url",url);
                    startActivity(intent);

                }

            }


        });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_infor;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        bookVer.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    /**
     * The adapters are created first because the responses of the requests started here write into
     * them.
     */
    @Override
    protected void initData() {
        super.initData();
        initSubjectRc();
        initSubjectInforRc();
        gradeId = getIntent().getIntExtra("gradeid", -1);
        subjectId = getIntent().getIntExtra("subjectid", -1);
        edition_id = getIntent().getIntExtra("edition_id", -1);
        infor = getIntent().getStringExtra("infor");

        Log.e("00088", "initData: "+gradeId+"::"+subjectId+"::"+edition_id);

        mBookVerName =getIntent().getStringExtra("bookVerName");

        // A stored edition overrides the one from the intent, whose value, as text, is only the
        // default. Example: extra 3 with nothing stored parses "3" to 3, while a stored "7" gives
        // 7.
        edition_id=Integer.parseInt(ShareUtils.getString(SubjectInforActivity.this,"mission_edition_id",""+edition_id));
        // The stored name replaces the intent's bookVerName outright, falling back to a fixed
        // default name.
        mBookVerName=ShareUtils.getString(SubjectInforActivity.this,"mission_bookVerName","人教版");

        Log.e("task11", "initData: "+edition_id+mBookVerName );
        tv_suvject.setText(infor);
        // Edition 1 always shows the same fixed name, whatever was stored.
        if(edition_id==1){

            mBookVerName="人教版";
        }
        bookVerName.setText(mBookVerName);

        // Runs asynchronously, and its response can later replace the name shown here with the
        // server's name for the matching edition.
        getTeachingMaterial();//获取教材

        // The dialog is created after the request starts, but the response reaches the main thread
        // through its queue after initData returns, so subjectDialog is set by the time onNext
        // uses it.
        subjectDialog = new SubjectDialog(SubjectInforActivity.this);
        subjectDialog.setOnItemClickListener(this);
        getData();

        Log.e("99933333", "onSubjectItemClick: "+infor+"  gradeId:"+gradeId+"  subjectId:"+subjectId+"  editionId:"+edition_id+mBookVerName);
    }

    /**
     * Loads the topic tree for the current subjectId, gradeId and edition_id; it runs at start and
     * after each edition change.
     */
    public void getData() {
        Log.e("00088", "onSubjectItemClick: "+infor+"  gradeId:"+gradeId+"  subjectId:"+subjectId+"  editionId:"+edition_id+mBookVerName);
        mSubscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class)
                .getSubjectInfor(subjectId + "", gradeId + "", edition_id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubjectInforBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Hides the content area and shows the error state, which becomes the empty
                    // state when the error text contains the empty-data marker string.
                    @Override
                    public void onError(Throwable e) {
                           LogUtils.e("1899","ssssss::"+e.toString());
                           subject_lay.setVisibility(View.GONE);
                        mMultiStateView.setViewState( MultiStateView.VIEW_STATE_ERROR);
                        if(e.toString().contains("数据为空")){
                            mMultiStateView.setViewState( MultiStateView.VIEW_STATE_EMPTY);
                        }
                        // A ResultException also carries a server code, which is logged with the
                        // message.
                        if(e instanceof ResultException){
                            LogUtils.e("1899","ssssss::"+e.toString()+((ResultException) e).getCode());
                        }

                    }

                    @Override
                    public void onNext(SubjectInforBean subjectInforBean) {
                        // On a non-empty response this selects the first topic, shows its children
                        // and refreshes the counters.
                        subject_lay.setVisibility(View.VISIBLE);
                        data.clear();
                        childData.clear();


                        if(subjectInforBean.getData().getResKnowage().size()<1){
                            mMultiStateView.setViewState( MultiStateView.VIEW_STATE_EMPTY);
                        }else{
                            mMultiStateView.setViewState( MultiStateView.VIEW_STATE_CONTENT);
                        }

                        LogUtils.e("1899","ssssss::"+subjectInforBean.getData().getResKnowage().size());

                        // An empty topic list shows a toast and returns before the adapters are
                        // touched, so they keep whatever they showed before.
                        if(subjectInforBean.getData().getResKnowage().size()==0){
                            Toast.makeText(SubjectInforActivity.this, "无数据", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            // The counters come from this response first; getAllCount then
                            // replaces the total with its own figure when its reply arrives.
                            allKnowledgeCount=subjectInforBean.getData().getAllKnowledgeCount();
                            studyKnowledgeCount=subjectInforBean.getData().getStudyKnowledgeCount();

                            tv_studyKnowledgeCount.setText(studyKnowledgeCount+"");

                            Log.e("999111", "onNext: "+allKnowledgeCount);

                            tv_allKnowledgeCount.setText("/"+allKnowledgeCount);

                            getAllCount();



                            // The first topic starts selected, matching the children shown in the
                            // second list.
                            subjectInforBean.getData().getResKnowage().get(0).setSelect(true);
                            for(int i=0;i<subjectInforBean.getData().getResKnowage().size();i++){
                                data.add(subjectInforBean.getData().getResKnowage().get(i));
                            }

                            // Applies the same haveData marking as the topic click handler, here
                            // to the first topic's children.
                            for(int i=0;i<subjectInforBean.getData().getResKnowage().get(0).getChildren().size();i++){
                                if(subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).getChildren().size()>0){
                                    subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).setHaveData(true);
                                }else {
                                    subjectInforBean.getData().getResKnowage().get(0).getChildren().get(i).setHaveData(false);
                                }
                            }

                            childData = subjectInforBean.getData().getResKnowage().get(0).getChildren();
                        }



                        // Both adapters are cleared before adding, so a reload after an edition
                        // change replaces the lists rather than appending to them.
                        subjectInforAdapter.clear();
                        subjectRcInforAdapter.clear();
                        subjectInforAdapter.add(data);
                        subjectRcInforAdapter.add(childData);


                        Log.e("998877", "onNext: "+data.size());
                    }
                }));


    }

    /**
     * Makes the status bar transparent with dark icons. On API 21 and up, the translucent flag
     * must be cleared and system-bar drawing enabled for setStatusBarColor to take effect.
     */
    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        //android21版本以上设置沉浸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));

        }
    }

    /**
     * Refreshes the total each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAllCount();
    }

    /**
     * Fetches the total count for the current grade, subject and edition; this request takes grade
     * before subject, unlike getData's.
     */
    public void getAllCount() {
        Log.e("77711188", "onError: ");
        mSubscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class)
        .getAllCounts(gradeId + "", subjectId + "", edition_id + "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<AllCountBean>() {

            @Override
            public void onNext(AllCountBean bean) {
                super.onNext(bean);
                Log.e("999111", "onError:111 "+bean.getData().getConnt());
                // Overwrites the total set by getData with the server's count, prefixed by a
                // slash, so 42 shows as "/42".
                tv_allKnowledgeCount.setText("/" + bean.getData().getConnt());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                Log.e("77711188", "onError: "+e.toString() );


            }
        }));
    }


    /**
     * Loads the editions available for this grade and subject, which fill the edition dialog.
     */
    public void getTeachingMaterial(){
        mSubscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class)

                .getTeachingMaterial(gradeId+"",subjectId+"")


                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeachingMaterialBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("19900", "onError: "+e.toString());
                    }

                    @Override
                    public void onNext(TeachingMaterialBean teachingMaterialBean) {
                        teachingMaterialBeas.clear();
                        teachingMaterialBeas.addAll(teachingMaterialBean.getData());
                        Log.e("1999", "onNext: "+teachingMaterialBeas.size());
                        subjectDialog.setTeachingMaterialBeas(teachingMaterialBeas);

                        // Looks up the current edition_id among the returned editions and shows
                        // its name. If several match the last one wins, and if none match the
                        // earlier name stays.
                        for(int i=0;i<teachingMaterialBeas.size();i++){
                            if(teachingMaterialBeas.get(i).getId()==edition_id){
                                 mBookVerName=teachingMaterialBean.getData().get(i).getName();
                                bookVerName.setText(mBookVerName);
                                Log.e("00088", "onNext:GGGGGGGGG "+edition_id);
                            }
                        }
                    }
                }));
    }


    /**
     * The edition row opens the dialog, and back closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bookVer:
                subjectDialog.show();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Called by SubjectDialog when an edition is picked.
     */
    @Override
    public void onItemClick(int edition_id,String bookVerName) {
        this.edition_id = edition_id;
        this.mBookVerName = bookVerName;
        this.bookVerName.setText(bookVerName);

        BookVerEvent bookVerEvent=new BookVerEvent();

        bookVerEvent.setId(edition_id);
        bookVerEvent.setName(bookVerName);
        // Saves the choice under the keys initData reads, so the next launch of this screen starts
        // with this edition.
        ShareUtils.putString(SubjectInforActivity.this,"mission_edition_id",edition_id+"");
        ShareUtils.putString(SubjectInforActivity.this,"mission_bookVerName",mBookVerName+"");
        Log.e("task11", "onItemClick: "+ShareUtils.getString(SubjectInforActivity.this,"mission_edition_id","")+ShareUtils.getString(SubjectInforActivity.this,"mission_bookVerName",""));

        // Both requests read the updated edition_id field, so they fetch data for the new edition.
        getData();
        getAllCount();

        sendBroadcast();


    }


    /**
     * Sent through LocalBroadcastManager, so it stays inside this app's process.
     */
    private void sendBroadcast() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(LOGIN_ACTION));
    }

    /**
     * Cancels pending requests so their callbacks no longer run on the destroyed screen.
     */
    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }


}
