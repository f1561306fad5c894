/*
 * Shows the subjects for the grade passed in the Intent as a cover-flow ViewPager and starts an AI
 * test for the selected subject in H5Activity. getData fetches the subject list, and initPagerData
 * builds the pager. Whenever the selected subject changes, getTeachingMaterial re-requests the
 * textbook editions for that subject and grade and hands them to the SubjectDialog. subjectId and
 * subjectName are shared across the page listener, onPageSelected and onClick, so the begin button
 * always uses the page last selected. Tapping a pager item opens the dialog, and the chosen
 * edition's text is written back into the pager's subjectVer label.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.AiPagerFrAdapter;
import com.example.aiinformation.adapter.MyAIPagerAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AIPagerDataBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.SubjectDialog;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAITestActivity extends BaseActivity implements MyAIPagerAdapter.OnAIPagerItemClickListener, View.OnClickListener, SubjectDialog.OnItemClickListener {
    public static final String BASE_URL = "http://api.aitest.example/";
    LinearLayout back;
    ViewPager mViewPager;
    MyAIPagerAdapter adapter;
    PagerContainer mPagetContainer;
    RelativeLayout begin;
    SubjectDialog dialog;
    String bookVerName;
    String bookVerId;
    AiPagerFrAdapter aiPagerFrAdapter;
    String gradeId = "";//年级
    String mingradeId = "";//年级id
    String subjectId = "";//学科
    String subjectName;//学科
    int pos=0;
    /**
     * The same list instance is cleared and refilled on every editions response, then passed to
     * the dialog again.
     */
    List<TeachingMaterialBean.DataBean> teachingMaterialBeas=new ArrayList<>();
    /**
     * Holding the subscription lets a new request cancel the previous one, so a slow response for
     * a subject left earlier cannot overwrite the editions of the current subject.
     */
    private Subscription mMaterialSubscription;//只留当前学科的教材版本请求
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_aitest;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //沉浸式状态栏
        statusBar();
        back.setOnClickListener(this);
        dialog = new SubjectDialog(this);
        dialog.setOnItemClickListener(this);
        // The extras must be read before getData, because both requests send these ids.
        // getStringExtra returns null when an extra is absent, which replaces the empty-string
        // default.
        gradeId = getIntent().getStringExtra("gradeId");
        mingradeId = getIntent().getStringExtra("mingradeId");
        begin.setOnClickListener(this);
      Log.e("00099", "initWidget87: " +gradeId );
        getData();

    }

    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .aiPagerData(gradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AIPagerDataBean>() {
                    @Override
                    public void onNext(AIPagerDataBean bean) {
                        super.onNext(bean);
                    // With an empty list the pager is never set up. initPagerData reads index 0,
                    // so it needs at least one subject.
                    if (bean.getData().size() > 0){
                        Log.e("00099", "initWidget: "+bean.getData().size() );
                        initPagerData(bean.getData());
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("00088", "onError333: " +e.toString());
                    }
                });
    }

    private void initPagerData(List<AIPagerDataBean.DataBean> list) {
        // The page listener is only added after setCurrentItem(0), so the first subject is seeded
        // here and its editions are fetched at once.
        subjectId = list.get(0).getSubject_id()+"";
        subjectName = list.get(0).getName()+"";
        getTeachingMaterial();
        adapter = new MyAIPagerAdapter(list, this,this);
        adapter.setGradeId(mingradeId);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // A limit equal to the page count keeps every subject page alive, e.g. 5 subjects keeps up
        // to 5 pages on each side of the current one.
        mViewPager.setOffscreenPageLimit(list.size() );
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                        MyAITestActivity.this.pos=pos;
                        // The id is turned into a String with +"", so a numeric id of 0 becomes
                        // "0", which the begin check rejects.
                        subjectId = adapter.getList().get(pos).getSubject_id()+"";
                         subjectName = adapter.getList().get(pos).getName()+"";
                MyAITestActivity.this.getTeachingMaterial();
                Log.e("999777", "onPageSelected: "+subjectName+":::"+subjectId );
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The negative margin pulls neighbouring pages over the current one, which gives the
        // cover-flow look.
        new CoverFlow.Builder()
                .with(mViewPager)
                .scale(0.2f)
                .pagerMargin(-30f)
                .spaceSize(0f)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.begin:
                // A subject id of "0" or "" blocks the test and only shows the prompt toast.
                if (subjectId.equals("0") || subjectId.equals("")|| subjectId==null){
                    Toast.makeText(this, "请选择科目版本", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The parameters are joined as name$value pairs separated by &, using the stored
                // token or "" when none is saved. The whole string is handed to H5Activity as the
                // "h5_url" extra.
                String url ="https://api.aitest.example/web/h5_question_page/inittest?grade_id$"+gradeId+"&accessUserToken$"+
                        ShareUtils.getString(this,"token","")+"&subject_id$"+subjectId+"&title$"+subjectName+"&ai$1";
                Intent intent=new Intent(this, H5Activity.class);
                Log.e("999123", "onClick: "+subjectName+":::"+subjectId );
                intent.putExtra("h5_url",url);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void pagerItemClick(String gradeId, String subjectId, List<String> subjects) {
        dialog.show();
    }

    @Override
    public void onItemClick(int pos, String content) {
        bookVerName = content;
        bookVerId = pos + "";
        View v = adapter.getView();
        TextView subjectVer = v.findViewById(R.id.subjectVer);
        subjectVer.setText(content);
        Log.e("999777", "onItemClick: "+content+"::"+pos+"::"+subjectId);
    }
    public void getTeachingMaterial() {
        // Any request still in flight is cancelled before the new one starts, so only the latest
        // subject's response reaches onNext.
        if (mMaterialSubscription != null) mMaterialSubscription.unsubscribe();
        mMaterialSubscription = RetrofitFactory.getInstance().create(MyAPI.class)
                .getTeachingMaterial(mingradeId+"", subjectId+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeachingMaterialBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("19900", "onError: "+e.toString() );
                    }

                    @Override
                    public void onNext(TeachingMaterialBean bean) {
                        teachingMaterialBeas.clear();
                        teachingMaterialBeas.addAll(bean.getData());
                        dialog.setTeachingMaterialBeas(teachingMaterialBeas);
                        Log.e("1999", "onNext: "+teachingMaterialBeas.size() );

                    }
                });
    }
}
