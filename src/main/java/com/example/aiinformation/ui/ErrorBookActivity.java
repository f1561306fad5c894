/*
 * Shows a scrollable list of wrong-answer entries for one subject and one grade, fetched through
 * VipAPI.wronglist, and opens WrongDetailActivity for a tapped entry. The current filter lives in
 * subjectId and gradeId. The nine subject tabs in onViewClicked and the grade picker in
 * showPickerViewSex each change one of them, empty the adapter and call getData again. getData
 * keeps at most one list request live in mListSubscription and cancels the previous one, so a slow
 * answer for an old filter cannot land in the new list. Every request also sits in mSubscriptions,
 * which onDestroy unsubscribes.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.WorongAdapter;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.WrongListBean;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ErrorBookActivity extends BaseActivity{

    /**
     * None of the view fields is assigned in this class; they have to be in place before
     * initWidget runs, because initSubjectInforRc and getData's callbacks use subjectRcInfor,
     * mMultiStateView and tvNumber.
     */
    RelativeLayout back;
    RecyclerView subjectRcInfor;
    LinearLayout llGrade;
    TextView tvNumber;
    MultiStateView mMultiStateView;
    /**
     * The nine subject tabs, in the same order as subjectId 1 to 9 in onViewClicked: tvYuwen is 1,
     * tvShuxue 2, and so on to tvHuaxue at 9.
     */
    TextView tvYuwen;
    TextView tvShuxue;
    TextView tvYingyu;
    TextView tvLishi;
    TextView tvDili;
    TextView tvZhengzhi;
    TextView tvShengwu;
    TextView tvWuli;
    TextView tvHuaxue;
    RelativeLayout bar;
    /**
     * Created in initSubjectInforRc; getData's onNext only appends to it, so every filter change
     * clears it first.
     */
    WorongAdapter notesAdapter;
    TextView tvGrade;
    /**
     * Holds each list request so that onDestroy can cancel whatever is still pending.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * The list request still waiting for its answer; a new subject or grade cancels it.
     */
    private Subscription mListSubscription;

    /**
     * Starts at 1, the value the tv_yuwen case sets, and is sent to the server as a decimal
     * string.
     */
    private int subjectId=1;
    /**
     * Grade code sent with each request, starting at 110, the code for picker row 0. The codes are
     * not the row index: rows 0 to 5 map to 110 through 160 in steps of 10, and rows 6 to 11 map
     * to 200 through 700 in steps of 100, so row 7 gives 300.
     */
    private int gradeId=110;
    /**
     * Rows of the grade picker; a row's index here is the options1 value the picker returns, so
     * the order must stay in step with the switch in showPickerViewSex and the labels it writes to
     * tvGrade.
     */
    private List<String> gradeList = new ArrayList<String>(Arrays.asList(
            "一年级",
            "二年级",
            "三年级",
            "四年级",
            "五年级",
            "六年级",
            "七年级",
            "八年级",
            "九年级",
            "高一",
            "高二",
            "高三"));


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_error_book;
    }


    /**
     * The adapter has to be attached before getData, since the request's onNext writes into
     * notesAdapter and may run as soon as the main thread is free.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        initSubjectInforRc();
        getData();
    }

    /**
     * Sets up a vertical list backed by WorongAdapter; tapping a row starts WrongDetailActivity
     * for that row's wrong id.
     */
    private void initSubjectInforRc() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        subjectRcInfor.setLayoutManager(layoutManager);

        notesAdapter = new WorongAdapter(this);
        subjectRcInfor.setAdapter(notesAdapter);
        // The listener receives the bound row's data, so the id comes from the tapped entry
        // itself, not from its position.
        notesAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<WrongListBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, WrongListBean.DataBean data) {
                super.onItemClick(holder, data);
                Intent intent = new Intent(ErrorBookActivity.this, WrongDetailActivity.class);
                // The id travels under the key "wrongid"; changing the key here changes what the
                // started screen receives.
                intent.putExtra("wrongid",data.getWrong_id());
                startActivity(intent);
            }
        });


    }

    /**
     * Builds one request from the current subjectId and gradeId, runs it on the io scheduler and
     * delivers the result on the main thread so the callbacks may touch views.
     */
    private void getData(){
        // remove also unsubscribes, so a pending answer for the previous filter is never added to
        // the new list.
        mSubscriptions.remove(mListSubscription);
        // Both ids are turned into decimal strings, so subject 2 and grade 300 are sent as "2" and
        // "300".
        mListSubscription = RetrofitFactory.getInstance().create(VipAPI.class).wronglist(subjectId+"",gradeId+"").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WrongListBean>() {
                    // Nothing happens on completion; the views were already updated in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error state is shown; the adapter stays as the caller
                        // left it, which after a filter change is empty.
                        LogUtils.e("1899","ssssss::"+e.toString());
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

                        // A ResultException also carries a code, which is logged with the message.
                        if (e instanceof ResultException){
                            LogUtils.e("1899","ssssss::"+e.toString()+((ResultException) e).getCode());
                        }
                    }

                    @Override
                    public void onNext(WrongListBean main) {
                        // Fewer than one entry means the empty state; any entry switches to the
                        // content state.
                        if (main.getData().size()<1){
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }

                        // The count is the number of returned entries, so three entries show
                        // "3个知识点".
                        tvNumber.setText(main.getData().size()+"个知识点");
                        // add appends rather than replaces, which is why each reload clears the
                        // adapter first.
                        notesAdapter.add(main.getData());
                    }
                });
        // Registered so onDestroy cancels it; the remove at the top of the next getData takes it
        // out again.
        mSubscriptions.add(mListSubscription);
    }

    //年级筛选器
    private void showPickerViewSex(){
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ErrorBookActivity.this, new OnOptionsSelectListener() {
            // options1 is the row index in gradeList; option2 and options3 are not read, since
            // setPicker is given only one list.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (options1) {
                    // Each case sets the grade code and label for its row, clears the list and
                    // refetches; row 0 sets 110 and "一年级".
                    case 0:
                        gradeId=110;
                        tvGrade.setText("一年级");
                        notesAdapter.clear();
                        getData();
                        // getData only starts the request, so this notify redraws the emptied list
                        // at once; the new rows arrive later through onNext.
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        gradeId=120;
                        tvGrade.setText("二年级");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        gradeId=130;
                        tvGrade.setText("三年级");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        gradeId=140;
                        tvGrade.setText("四年级");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        gradeId=150;
                        tvGrade.setText("五年级");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        gradeId=160;
                        tvGrade.setText("六年级");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    // From this row on the codes step by 100 instead of 10: row 6 is 200, not 170.
                    case 6:
                        gradeId=200;
                        tvGrade.setText("七年级");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        gradeId=300;
                        tvGrade.setText("八年级");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 8:
                        gradeId=400;
                        tvGrade.setText("九年级");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 9:
                        gradeId=500;
                        tvGrade.setText("高一");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 10:
                        gradeId=600;
                        tvGrade.setText("高二");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;
                    case 11:
                        // The last row, 11, sets 700; an index outside 0 to 11 matches no case and
                        // leaves filter and list unchanged.
                        gradeId=700;
                        tvGrade.setText("高三");
                        notesAdapter.clear();
                        getData();
                        notesAdapter.notifyDataSetChanged();
                        break;

                }

            }
        })
                .setTitleText("年级选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();

        // Given a single list, the picker shows one column whose rows are the gradeList labels.
        pvOptions.setPicker(gradeList);//一级选择器
        pvOptions.show();
    }

    /**
     * Dispatches on the clicked view's id: back closes the screen, the grade row opens the picker,
     * and each subject tab sets subjectId, marks itself with subject_text while the other eight
     * get subject_text2, then clears and reloads. The grade chosen earlier stays in force when the
     * subject changes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ll_grade:
                showPickerViewSex();
                break;
            // All nine tab colours are set in every case, so exactly one tab shows subject_text
            // afterwards, whatever was selected before.
            case R.id.tv_yuwen:
                subjectId=1;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));

                // Cleared before getData so rows from the previous subject are not kept when
                // onNext appends the new ones.
                notesAdapter.clear();
                getData();
                notesAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_shuxue:
                subjectId=2;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                notesAdapter.clear();
                getData();
                notesAdapter.notifyDataSetChanged();
                break;
            // tv_yingyu is subject 3; the remaining tabs follow in the order of the fields, up to
            // tv_huaxue at 9.
            case R.id.tv_yingyu:
                subjectId=3;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                notesAdapter.clear();
                getData();
                notesAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_lishi:
                subjectId=4;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                notesAdapter.clear();
                getData();
                notesAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_dili:
                subjectId=5;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                notesAdapter.clear();
                getData();
                notesAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_zhengzhi:
                subjectId=6;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                notesAdapter.clear();
                getData();
                notesAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_shengwu:
                subjectId=7;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                notesAdapter.clear();
                getData();
                notesAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_wuli:
                subjectId=8;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                notesAdapter.clear();
                getData();
                notesAdapter.notifyDataSetChanged();
                break;
            // Last subject tab, 9; a view id matching no case does nothing.
            case R.id.tv_huaxue:
                subjectId=9;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text));
                notesAdapter.clear();
                getData();
                notesAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Unsubscribing before super.onDestroy cancels any pending list request, so none of its
     * callbacks reaches the views of a destroyed activity; a request added after this point is
     * unsubscribed at once by the composite.
     */
    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
