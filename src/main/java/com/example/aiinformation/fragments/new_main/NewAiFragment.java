/*
 * Builds an Android home screen that shows the user's purchased subjects, a banner and five
 * content lists, and keeps one current grade, subject and textbook edition selected. On widget
 * setup it registers a payment receiver, creates the subject row, the AiDialog and the content
 * lists, then calls getData for the subject catalogue. Whenever a selection is applied, the code
 * writes the grade, subject and edition into fields, the dialog and the "mission_*" preference
 * entries. It then starts getTeachingMaterial and getInforData, whose responses refill the edition
 * and the lists. Taps on list items, the banner and the header views open other activities with
 * the current ids.
 */
package com.example.aiinformation.fragments.new_main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.KnowledgeLearningAdapter;
import com.example.aiinformation.adapter.LearningReportAdapter;
import com.example.aiinformation.adapter.PastPaperAdapter;
import com.example.aiinformation.adapter.SubjectRcAdapter;
import com.example.aiinformation.adapter.WrongTopicAdapter;
import com.example.aiinformation.adapter.knowledgeAnalysisAdapter;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.IntoPkBean;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.event.AiSubjectInforEvent;
import com.example.aiinformation.interfaces.OnSubjectItemClickListener;
import com.example.aiinformation.ui.CombinedTrainingActivity;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.MyAITestActivity;
import com.example.aiinformation.ui.MyVideoMoreActivity;
import com.example.aiinformation.ui.SubjectInforActivity;
import com.example.aiinformation.ui.WrongActivity;
import com.example.aiinformation.utils.GlideImageLoader;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.AiDialog;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the listener for the dialog's grade and subject callbacks and for its own header views,
 * so one instance handles clicks from the dialog and from the layout.
 */
public class NewAiFragment extends BaseFragment implements AiDialog.OnGradeSelectListener, OnSubjectItemClickListener, View.OnClickListener {
    /**
     * Action string the payment receiver listens for; registerBroadcast builds its IntentFilter
     * from it.
     */
    public static final String PAY_0K = "payokok";
    /**
     * Created with the fragment, registered in initWidget and unregistered only in onDestroy, so
     * it keeps receiving while the fragment is stopped, unlike mReceiver.
     */
    UpDataBroadcastReceiver mReceiverPay = new UpDataBroadcastReceiver();
    /**
     * 监听订阅成功
     * 更新学科年级Dialog数据
     */
    private class UpDataBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("1578","onReceive: hahahahah ");

            // Resetting the flag lets the next getData response apply the first purchased entry
            // again; without it getData would only store the token.
            isFistLoad = true;
            getData();


        }
    }
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter(PAY_0K);
        // LocalBroadcastManager delivers only intents sent through the same manager inside this
        // process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiverPay, filter);
    }

    private void unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiverPay);
    }
    RecyclerView subject_rc;
    SubjectRcAdapter adapter;
    KnowledgeLearningAdapter knowledgeLearningAdapter;
    knowledgeAnalysisAdapter knowledgeAnalysisAdapter;
    WrongTopicAdapter wrongTopicAdapter;
    PastPaperAdapter pastPaperAdapter;
    LearningReportAdapter learningReportAdapter;
    TextView mStuGrade;
    Banner mBanner;
    AiDialog dialog;
    //教材版本ID
    int edition_id = 1;
    String bookVerName;
    //收集到的全部数据
    List<MySubjectBean.DataBean> subjects = new ArrayList<MySubjectBean.DataBean>();
    /**
     * subject_id and gradeId come from the first child grade of the chosen entry, while
     * allGrade_id below is the outer entry's grade id; requests use one or the other, so they must
     * not be swapped.
     */
    int subject_id;
    int gradeId;
    String subjectName;
    String gradeName;
    //学科与年级信息
    String infor;
    int isBuy;
    RecyclerView knowledgeLearningRc;
    RecyclerView knowledgeAnalysisRc;
    RecyclerView wrongTopicRc;
    RecyclerView pastPapersRc;
    RecyclerView learning_reportRc;
    RelativeLayout pastPapers;
    RelativeLayout knowledgeAnalysis;
    RelativeLayout knowledgeLearning;
    ImageView test;
    /**
     * Stays 0 until getData or a dialog event sets it, so an enterPk call before then sends "0".
     */
    int allGrade_id;
    String allGradeName;

    /**
     * Layout inflated by BaseFragment for this screen.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_ai;
    }


    /**
     * onNext callbacks are delivered on the main thread, so the getData response cannot run until
     * this method returns; by then the dialog, the subject adapter and every list adapter that the
     * response uses already exist.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        registerBroadcast();
        pastPapers.setOnClickListener(this);
        dialog = new AiDialog(getActivity());
        test.setOnClickListener(this);
        dialog.setGradeSelectListener(this);
        dialog.setSubjectItemClickListener(this);
        mStuGrade.setOnClickListener(this);
        knowledgeLearning.setOnClickListener(this);
        knowledgeAnalysis.setOnClickListener(this);
        // The subject adapter must exist before getData's response, which clears and fills it.
        initSubjectRc();
        //网络请求
        getData();
        //试卷训练
        initPastPapersRc();
        //知识点分析
        initknowledgeAnalysisRc();
        //知识点学习
        initknowledgeLearningRc();
        //错题榜
        initwrongTopicRc();
        //学情报告
        initlearning_reportRc();
    }

    /**
     * Horizontal list; getInforData calls this again on every response, so the adapter and
     * listener are replaced each time.
     */
    public void initknowledgeLearningRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        knowledgeLearningRc.setLayoutManager(linearLayoutManager);
        knowledgeLearningAdapter = new KnowledgeLearningAdapter();
        knowledgeLearningRc.setAdapter(knowledgeLearningAdapter);
        knowledgeLearningAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.KnowledgeBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.KnowledgeBean data) {
                super.onItemClick(holder, data);
                // Stores the tapped item's edition first, so any screen reading
                // "mission_edition_id" sees this item's edition rather than the current selection.
                ShareUtils.putString(getContext(), "mission_edition_id", "" + data.getEditionId());
                Intent intent1 = new Intent(getContext(), SubjectInforActivity.class);
                // Grade and subject ids arrive as strings; a non-numeric value throws
                // NumberFormatException here and the activity is not opened.
                int gradeid = Integer.parseInt(data.getGradeId());
                int subjectId = Integer.parseInt(data.getSubjectId());
                Log.e("00088", "onItemClick:GradeId: " + data.getGradeId() + "SubjectId::" + data.getSubjectId() + data.getEditionId());
                intent1.putExtra("gradeid", gradeid);
                intent1.putExtra("subjectid", subjectId);
                intent1.putExtra("edition_id", data.getEditionId());
                // The subject name and grade name are joined with no suffix, unlike the infor
                // value built in getData.
                intent1.putExtra("infor", data.getSubjectName() + data.getGradeName());
                getActivity().startActivity(intent1);
            }
        });
    }

    public void initwrongTopicRc() {
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        wrongTopicRc.setLayoutManager(gridLayoutManager);
        wrongTopicAdapter = new WrongTopicAdapter();
        wrongTopicRc.setAdapter(wrongTopicAdapter);
        wrongTopicAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.ResSubjectInfoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.ResSubjectInfoBean data) {
                super.onItemClick(holder, data);
                Intent intent = new Intent(getContext(), WrongActivity.class);
                // Both ids go as String extras; the grade id travels under the key "id".
                intent.putExtra("id", data.getGradeId() + "");
                intent.putExtra("subjectid", data.getSubjectId() + "");
                getContext().startActivity(intent);
            }
        });
    }

    public void initknowledgeAnalysisRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        knowledgeAnalysisRc.setLayoutManager(linearLayoutManager);
        knowledgeAnalysisAdapter = new knowledgeAnalysisAdapter();
        knowledgeAnalysisRc.setAdapter(knowledgeAnalysisAdapter);
        knowledgeAnalysisAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.KnowledgeVideoBeanX>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.KnowledgeVideoBeanX data) {
                super.onItemClick(holder, data);
                Log.e("Video", "onItemClick: " + data.getKnowledge_video().getVideo_id());
                //跳视频列表
                Intent intent = new Intent(getContext(), KnowledgeVideoActivity.class);
                // The video id is read from the item's nested knowledge_video object and passed
                // under "id".
                intent.putExtra("id", data.getKnowledge_video().getVideo_id());
                getActivity().startActivity(intent);
            }
        });
    }


    public void initPastPapersRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        pastPapersRc.setLayoutManager(linearLayoutManager);
        pastPaperAdapter = new PastPaperAdapter();
        pastPapersRc.setAdapter(pastPaperAdapter);
        pastPaperAdapter.setMyClickListener(new PastPaperAdapter.OnMyClickListener() {
            @Override
            public void onMyClick(MainDataBean.DataBean.PaperBean paperBean) {
                String paperId = paperBean.getId() + "";
                // Each query name is followed by "$" and its value instead of "="; for paper id 12
                // the query starts "?paper_id$12&accessUserToken$" followed by the stored token.
                // The token comes from the "token" entry written by getData, or is empty if it has
                // not been stored yet. The paper name is appended as it stands.
                String url = "https://api.quiz.example/web/h5_question_page/paper" + "?paper_id" + "$" + paperId + "&accessUserToken" + "$" + ShareUtils.getString(getActivity(), "token", "")
                        + "&title" + "$" + paperBean.getPaperName();
                Intent intent = new Intent();
                intent.putExtra("h5_url", url);
                intent.setClass(getActivity(), H5Activity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    public void initlearning_reportRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        learning_reportRc.setLayoutManager(linearLayoutManager);
        learningReportAdapter = new LearningReportAdapter();
        learning_reportRc.setAdapter(learningReportAdapter);
        learningReportAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.ReportBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.ReportBean data) {
                super.onItemClick(holder, data);
                Intent intent = new Intent(getContext(), H5Activity.class);
                // The report item supplies its own URL, which is passed unchanged.
                intent.putExtra("h5_url", data.getUrl());
                getActivity().startActivity(intent);
            }
        });
    }


    //更新界面数据
    public void getInforData() {
        Log.e("165432", "getInforData: " + gradeId + "::" + gradeName + "::" + subject_id + "::" + subjectName + "::" + allGrade_id + "::" + allGradeName);
        // Sends child grade, subject and outer grade as id and name pairs; the int ids are turned
        // into strings by concatenation, for example gradeId 7 becomes "7".
        RetrofitFactory.getInstance().create(MyAPI.class).getMainDatd(gradeId + "", gradeName, subject_id + "", subjectName, allGrade_id + "", allGradeName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<MainDataBean>() {
            @Override
            public void onNext(MainDataBean mainDataBean) {
                super.onNext(mainDataBean);
                Log.e("999888777", "onNext: " + mainDataBean.getData().getPaper().size());
                // Every response rebuilds all five lists, so the clear and add calls below act on
                // the newly created adapters, not on those from initWidget.
                initPastPapersRc();
                initknowledgeAnalysisRc();
                initknowledgeLearningRc();
                initwrongTopicRc();
                initlearning_reportRc();
                //banner
                banners.clear();
                banners.addAll(mainDataBean.getData().getBanner());
                initBanner();
                //知识点学习
                knowledgeLearningAdapter.clear();
                knowledgeLearningAdapter.add(mainDataBean.getData().getKnowledge());

                //历史试卷
                pastPaperAdapter.clear();
                pastPaperAdapter.add(mainDataBean.getData().getPaper());
                //知识点分析
                if (mainDataBean.getData().getKnowledgeVideo().size() > 0) {
                    knowledgeAnalysisAdapter.clear();
                    knowledgeAnalysisAdapter.add(mainDataBean.getData().getKnowledgeVideo());
                }
                //错题榜
                wrongTopicAdapter.clear();
                wrongTopicAdapter.add(mainDataBean.getData().getResSubjectInfo());

                //学情报告
                learningReportAdapter.clear();
                learningReportAdapter.add(mainDataBean.getData().getReport());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Runs on every resume: enterPk uses whatever allGrade_id holds at that moment, and the book
     * version receiver is registered here and unregistered in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        enterPk();
        boolean isLogout = ShareUtils.getBoolean(getContext(), "isLogout", false);
        Log.e("isLogout", "onResume: " + isLogout);
        // Clears the stored logout flag after reading it, so it is seen at most once.
        if (isLogout) {
            ShareUtils.putBoolean(getContext(), "isLogout", false);
        }
        registerLoginBroadcast();
        // Only the first resume builds the banner; banners is empty then, so no images are set
        // until getInforData fills it.
        if (isBannerFist) {
            initBanner();
            isBannerFist = false;
        }

    }

    /**
     * Reloads the edition id and book name from preferences when "onBookvarChange" arrives. The id
     * defaults to the current edition_id, so a missing entry keeps the value. A stored "3" becomes
     * 3, and a non-numeric value throws NumberFormatException.
     */
    private class BookVerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("task11", "onReceive: " + edition_id + "::" + bookVerName);
            edition_id = Integer.parseInt(ShareUtils.getString(getContext(), "mission_edition_id", "" + edition_id));
            bookVerName = ShareUtils.getString(getContext(), "mission_bookVerName", "");
        }
    }

    /**
     * True until the first onResume builds the banner.
     */
    boolean isBannerFist = true;
    List<MainDataBean.DataBean.BannerBean> banners = new ArrayList<MainDataBean.DataBean.BannerBean>();
    List<String> images = new ArrayList<String>();

    /**
     * Rebuilds the URL list from banners on each call, rounds the corners with a 10 px outline
     * radius and clipping, and restarts the banner. Images are set only when at least one exists.
     */
    public void initBanner() {
        Log.e("998877", "initBanner: " + banners.size());
        images.clear();
        for (int i = 0; i < banners.size(); i++) {
            images.add(banners.get(i).getImg_url());
        }
        mBanner.setBannerStyle(0);
        mBanner.setImageLoader(new GlideImageLoader());
        if (images.size() > 0) {
            Log.e("999888777", "initBanner: " + images.get(0));
            mBanner.setImages(images);
        }
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10.0F);
            }
        });
        mBanner.setClipToOutline(true);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击banner跳转网页
                try {
                    Intent intent = new Intent(getContext(), H5Activity.class);
                    intent.putExtra("h5_url", banners.get(position).getJump_url());
                    intent.putExtra("tag", 1);
                    getActivity().startActivity(intent);
                    Log.e("0099", "OnBannerClick: " + position);
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 教材版本改变监听
     */
    private BookVerBroadcastReceiver mReceiver = new BookVerBroadcastReceiver();

    /**
     * 注册教材版本改变广播
     */
    private void registerLoginBroadcast() {
        // Registered on each onResume and removed on each onStop, so edition changes sent while
        // the fragment is stopped are not received.
        IntentFilter filter = new IntentFilter("onBookvarChange");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    private void unRegisterLoginBroadcast() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }


    /**
     * True until getData applies a purchased entry; the payment receiver sets it back to true.
     */
    boolean isFistLoad = true;
    boolean isNoName = false;

    //获取教材版本
    public void getTeachingMaterial() {
        RetrofitFactory.getInstance().create(MyAPI.class).getTeachingMaterial(gradeId + "", subject_id + "").
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeachingMaterialBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs; edition_id, bookVerName and their preference entries keep
                        // their previous values.
                        Log.e("19900", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(TeachingMaterialBean bean) {
                        // The first edition in the response becomes the current one, and an empty
                        // data list throws inside onNext. Its id and name are both written to
                        // preferences here.
                        edition_id = bean.getData().get(0).getId();
                        bookVerName = bean.getData().get(0).getName();
                        ShareUtils.putString(getContext(), "mission_edition_id", "" + edition_id);
                        ShareUtils.putString(getContext(), "mission_bookVerName", bookVerName);
                        for (int i = 0; i < bean.getData().size(); i++) {
                            Log.e("000ppp", "onNext: " + bean.getData().get(i).getName());
                        }
                    }
                });
    }

    /**
     * Loads the grade and subject catalogue; only while isFistLoad is true does the response
     * change the selection.
     */
    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class).getSubject().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MySubjectBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("1608", e.toString());
                    }

                    @Override
                    public void onNext(MySubjectBean mySubjectBean) {
                        Log.e("9987", "onNext:111 ");
                        //判断有无已购买的课程
                        for (int i = 0; i < mySubjectBean.getData().size(); i++) {
                            // The flag is checked inside the loop and cleared once an entry is
                            // applied, so only the first entry with is_buy 1 is used. For data
                            // [A(0), B(1), C(1)], B is applied at i = 1 and C is skipped.
                            if (isFistLoad) {
                                Log.e("9987", "onNext: 222" + mySubjectBean.getData().get(i).getIs_buy());
                                if (mySubjectBean.getData().get(i).getIs_buy() == 1) {
                                    subjects.clear();
                                    // Takes the first child grade and its first subject; an empty
                                    // child or subject list throws here, so nothing below runs,
                                    // including the token write.
                                    infor = mySubjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectName() + mySubjectBean.getData().get(i).getChild().get(0).getGradeName() + "册";
                                    subjectName = mySubjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectName();
                                    Log.e("9876", "onNext: " + subjectName);
                                    allGrade_id = mySubjectBean.getData().get(i).getGradeId();
                                    allGradeName = mySubjectBean.getData().get(i).getGradeName();
                                    subject_id = mySubjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectId();
                                    gradeName = mySubjectBean.getData().get(i).getChild().get(0).getGradeName();
                                    gradeId = mySubjectBean.getData().get(i).getChild().get(0).getGradeId();
                                    mStuGrade.setText(mySubjectBean.getData().get(i).getGradeName());
                                    Log.e("9986", "onNext: " + mySubjectBean.getData().get(i).getChild().get(0).getSubject_count() + mySubjectBean.getData().get(i).getChild().get(0).getQuestion_count());
                                    // Copies every entry in response order, so subjects.get(i)
                                    // below is the same entry as the one being applied.
                                    for (int j = 0; j < mySubjectBean.getData().size(); j++) {
                                        subjects.add(mySubjectBean.getData().get(j));
                                    }
                                    adapter.clear();
                                    adapter.add(subjects.get(i).getChild().get(0).getSubject());
                                    // Marks the first subject, which matches the subject_id taken
                                    // from subject(0) above.
                                    adapter.mDataList.get(0).setSelect(true);
                                    dialog.setSubjects(subjects);
                                    dialog.setAllGrageId(mySubjectBean.getData().get(i).getGradeId());
                                    dialog.setmSubjectId(subject_id);
                                    dialog.setBookVerName(bookVerName);
                                    // getTeachingMaterial is called after this and answers later,
                                    // so the dialog and the "mission_edition_id" and
                                    // "mission_bookVerName" entries below get the values held
                                    // before that response, which then writes both entries.
                                    dialog.setEdition_id(edition_id);
                                    isFistLoad = false;
                                    // Called again here because allGrade_id has just changed since
                                    // onResume's call.
                                    enterPk();
                                    getTeachingMaterial();
                                    // The two requests are independent, and their responses may
                                    // arrive in either order.
                                    getInforData();
                                     /*
                        用于服务页面信息
                         */
                                    ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                                    ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                                    ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                                    ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                                    ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                                    ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                                    // When bookVerName is still null, the concatenation stores the
                                    // text "null".
                                    ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
                                    ShareUtils.putString(getActivity(), "mission_infor", infor + "");

                                }
                            }
                        }
                        // Runs for every response, even when no purchased entry is applied; the
                        // paper URL reads this entry.
                        ShareUtils.putString(getActivity(), "token", mySubjectBean.getAccessUserToken());
                    }
                });
    }


    /**
     * Horizontal row of subjects for the current grade; the subjects come from getData or the
     * dialog.
     */
    public void initSubjectRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        subject_rc.setLayoutManager(linearLayoutManager);
        adapter = new SubjectRcAdapter();
        subject_rc.setAdapter(adapter);

        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MySubjectBean.DataBean.ChildBean.SubjectBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MySubjectBean.DataBean.ChildBean.SubjectBean data) {
                super.onItemClick(holder, data);
                // An unpurchased subject only shows a toast; the selection and all fields stay as
                // they were.
                if (data.getIs_buy() == 0) {
                    Toast.makeText(getActivity(), "未购买的课程", Toast.LENGTH_SHORT).show();
                } else {
                    subjectName = data.getSubjectName();
                    // Every flag is cleared before the tapped item is set, so exactly one subject
                    // is marked before the redraw.
                    for (int i = 0; i < adapter.mDataList.size(); i++) {
                        adapter.mDataList.get(i).setSelect(false);
                    }
                    subject_id = data.getSubjectId();
                    Log.e("1677", "::: " + allGrade_id + "::" + subject_id);
                    if (dialog != null) {
                        dialog.setmSubjectId(subject_id);
                    }
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is
                    // no longer bound, and get(-1) throws.
                    adapter.mDataList.get(holder.getAdapterPosition()).setSelect(true);
                    adapter.notifyDataSetChanged();
                    // Replaces exactly two leading characters, whatever the length of either name.
                    // For example, infor "ABgrade" with the new name "CDE" gives "CDEgrade".
                    infor = data.getSubjectName() + infor.substring(2, infor.length());
                    //获取教材版本
                    getTeachingMaterial();
                    //更新界面数据
                    getInforData();
                    ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                    ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                    ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                    ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                    ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                    // Written before getTeachingMaterial answers, so this entry holds the previous
                    // subject's edition until that response overwrites it.
                    ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                    ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
                    ShareUtils.putString(getActivity(), "mission_infor", infor + "");
                }

            }
        });
    }

    /**
     * Does nothing; grade changes from the dialog are handled in onSubjectItemClick.
     */
    @Override
    public void onGradeSelect(int grade_id, String grade_name) {
    }

    //二级列表监听-------------------------------------------------------
    @Override
    public void onSubjectItemClick(final AiSubjectInforEvent event) {
        // Cleared first, because both branches below add the event's subject list.
        adapter.clear();
        // The loops below clear every flag, so the final selection is the item whose name matches
        // subjectName, not necessarily this first one.
        event.getListSubjects().get(0).setSelect(true);
        subject_id = event.getSubjectId();
        gradeName = event.getGradeInFor();
        Log.e("task11", "onSubjectItemClick: " + event.getGradeInFor() + event.getGradeId());
        allGrade_id = event.getAllGradeId();
        allGradeName = event.getAllGradeName();
        if (dialog != null) {
            dialog.setmSubjectId(subject_id);
            dialog.setAllGrageId(allGrade_id);
        }
        Intent intent = new Intent(getActivity(), SubjectInforActivity.class);
        mStuGrade.setText(event.getGadeName());
        Log.e("1677", "onReceiveEvent1: " + event.getGadeName());
        Log.e("999333", "onReceiveEvent1: " + event.getGradeId() + "::" + event.getSubjectId());
        intent.putExtra("subjectid", event.getSubjectId());
        isBuy = event.getIsBuy();
        gradeId = event.getGradeId();
        edition_id = event.getEdition_id();
        bookVerName = event.getBookVerName();
        infor = event.getInfor();
        Log.e("17799", "onSubjectItemClick: " + infor);
        intent.putExtra("gradeid", event.getGradeId());
        intent.putExtra("edition_id", event.getEdition_id());
        intent.putExtra("infor", event.getInfor());
        intent.putExtra("bookVerName", event.getBookVerName());
        //选中的年级无当前学科
        if (event.isNoName()) {
            subjectName=event.getListSubjects().get(0).getSubjectName();
            Toast.makeText(getActivity(), "选中年级无相关学科", Toast.LENGTH_LONG).show();
            isNoName = true;
            dialog.dismiss();
            for (int i = 0; i < event.getListSubjects().size(); i++) {
                event.getListSubjects().get(i).setSelect(false);
                // Every item with a matching name is marked, and the dialog keeps the subject id
                // of the last match.
                if (subjectName.equals(event.getListSubjects().get(i).getSubjectName())) {
                    event.getListSubjects().get(i).setSelect(true);
                    dialog.setmSubjectId(event.getListSubjects().get(i).getSubjectId());
                }
            }
            adapter.add(event.getListSubjects());
            return;
        }
        subjectName = event.getSubjectName();
        isNoName = false;
        for (int i = 0; i < event.getListSubjects().size(); i++) {
            event.getListSubjects().get(i).setSelect(false);
            if (subjectName.equals(event.getListSubjects().get(i).getSubjectName())) {
                event.getListSubjects().get(i).setSelect(true);
                dialog.setmSubjectId(event.getListSubjects().get(i).getSubjectId());
            }
        }
        adapter.add(event.getListSubjects());
        // Runs after gradeId and subject_id have been taken from the event, so editions match the
        // new selection.
        getTeachingMaterial();
        ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
        ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
        ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
        ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
        ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
        ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
        ShareUtils.putString(getActivity(), "mission_bookVerName", bookVerName + "");
        ShareUtils.putString(getActivity(), "mission_infor", infor + "");
        // Called after the preferences are written; it reads only the fields, not those entries.
        getInforData();
        for (int i = 0; i < event.getListSubjects().size(); i++) {
            Log.e("88000", "onSubjectItemClick: " + event.getListSubjects().get(i).getSubjectName());
        }
        // The dialog closes only after every update and request has been started.
        dialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with registerLoginBroadcast in onResume, so each visible period registers the
        // book version receiver once.
        unRegisterLoginBroadcast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The payment receiver is removed only here, at the end of the fragment's life.
        unRegisterBroadcast();
    }

    /**
     * Registers for the PK feature with the outer grade id. A response stores its token through
     * App.saveToken and sets "isOpenPk" to true; a failure is only logged after BaseSubscriber's
     * handling.
     */
    public void enterPk() {
        RetrofitFactory.getInstance().create(MyAPI.class).intoPk(allGrade_id + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<IntoPkBean>() {
            @Override
            public void onNext(IntoPkBean intoPkBean) {
                super.onNext(intoPkBean);
                App.saveToken(intoPkBean.getAccessUserToken());
                ShareUtils.putBoolean(getActivity(), "isOpenPk", true);
                Log.e("16005", "onError: 00");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("16005", "onError: " + e.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids without a case are ignored.
        switch (v.getId()) {

            case R.id.mStuGrade:
                // The dialog opens only after getData has filled subjects, and it receives the
                // current edition and book name before showing.
                if (subjects.size() > 0) {
                    Log.e("777111", "onClick: " + edition_id);
                    dialog.setEdition_id(edition_id);
                    dialog.setBookVerName(bookVerName);
                    dialog.show();
                }
                break;
            case R.id.pastPapers:
                Intent intent_grady = new Intent(getActivity(), CombinedTrainingActivity.class);
                // This screen gets the outer grade id under "gradeId", whereas MyVideoMoreActivity
                // below gets the child gradeId under the same key.
                intent_grady.putExtra("gradeId", allGrade_id);
                intent_grady.putExtra("subjectId", subject_id);
                intent_grady.putExtra("subjectName", subjectName);
                intent_grady.putExtra("allGradeName", allGradeName);
                getContext().startActivity(intent_grady);
                break;
            case R.id.knowledgeLearning:
                Intent intent = new Intent(getContext(), SubjectInforActivity.class);
                // Passes the current selection as int extras, the same keys the knowledge learning
                // list uses.
                intent.putExtra("gradeid", gradeId);
                intent.putExtra("subjectid", subject_id);
                intent.putExtra("edition_id", edition_id);
                intent.putExtra("infor", infor);

                getActivity().startActivity(intent);
                break;
            case R.id.knowledgeAnalysis:
                Intent intent2 = new Intent(getContext(), MyVideoMoreActivity.class);
                intent2.putExtra("gradeId", gradeId);
                intent2.putExtra("subjectId", subject_id);
                getContext().startActivity(intent2);
                break;
            case R.id.test:
                Intent intent3 = new Intent(getActivity(), MyAITestActivity.class);
                // Both grade ids are sent as strings: "gradeId" carries the outer allGrade_id and
                // "mingradeId" the child gradeId.
                intent3.putExtra("gradeId", allGrade_id + "");
                intent3.putExtra("mingradeId", gradeId + "");
                getActivity().startActivity(intent3);
                break;

        }
    }
}
