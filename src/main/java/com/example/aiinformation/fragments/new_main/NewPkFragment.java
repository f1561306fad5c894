/*
 * Drives the PK tab from a single main-data response. onResume re-reads the settings, runs the
 * first-entry call if needed, then fetches the main data. That response's onNext fills the header,
 * the ticker, the leaderboard and the record list, in that order. One leaderboard RecyclerView is
 * shared by three adapters and switched between them with setAdapter, while bangType remembers
 * which tab was last chosen. The two "more" requests each replace a preview with a full list and
 * hide their own button; the next main-data response shows both buttons again.
 */
package com.example.aiinformation.fragments.new_main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.BangAdapter;
import com.example.aiinformation.adapter.GradeOrSurgeAdapter;
import com.example.aiinformation.adapter.MySurgeAdapter;
import com.example.aiinformation.adapter.PkDataAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.bean.IntoPkBean;
import com.example.aiinformation.bean.PkDataBean;
import com.example.aiinformation.bean.PkMainBean;
import com.example.aiinformation.ui.pk.SelectPkInforActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.PkInForView;

import de.hdodenhof.circleimageview.CircleImageView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * PK（天梯）首页：我的头像、段位、段位分、星、胜率、胜场，播报，段位榜 / 飙升榜（前几名，"更多" 看全部），
 * 我的名次，PK 记录（最近几场，"更多" 看全部）；开始 PK、挑战打开 SelectPkInforActivity 选知识点。
 * 作为主页 PK 标签时年级、学科等取 ShareUtils 的 mission_*；PkMainActivity 托管时由参数带入（同名 extras），
 * 参数 "showBack" 为 true 时显示返回键，点它关闭所在页面。
 * 还没进入过 PK（isOpenPk 为 false）时先 MyAPI.intoPk，再取首页数据。每次回到本页都重新取。
 */
public class NewPkFragment extends BaseFragment implements View.OnClickListener {

    RelativeLayout bar, back;
    ImageView start1, start2, start3, start4;
    ViewFlipper view_flipper;
    RelativeLayout gradeNumber, surgeNumber;
    TextView tvGradeNumber, tvSurgeNumber, moreData, morePkData;
    RecyclerView gradeOrSurgeRc, pkInforRc;
    RelativeLayout beginPk;
    ImageView pkStore, challenge;
    TextView tvDan;
    CircleImageView userIcon;
    TextView tvLevel, winRate, winNumber, isBang, bangInfor;
    RelativeLayout upBang;

    /**
     * Three adapters share the one leaderboard list. gradeAdapter and surgeAdapter hold the
     * previews from main data, and bangAdapter holds the full board from getBangData. Each is
     * created once and cleared before every refill.
     */
    GradeOrSurgeAdapter gradeAdapter;
    MySurgeAdapter surgeAdapter;
    BangAdapter bangAdapter;
    PkDataAdapter pkDataAdapter;

    String allGradeId, gradeId, subject_id, edition_id, bookVerName, infor;
    // 我的段位分
    String myDan = "0";
    // 1 段位榜，2 飙升榜
    int bangType = 1;
    /**
     * Null until the first main-data response arrives. showBang returns early while it is null,
     * and the other display methods run only from that response.
     */
    PkMainBean.DataBean mainData;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_pk;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        Bundle args = getArguments();
        // Missing arguments and a missing "showBack" key both hide the back button, because
        // getBoolean defaults to false.
        back.setVisibility(args != null && args.getBoolean("showBack") ? View.VISIBLE : View.GONE);
        back.setOnClickListener(this);
        gradeNumber.setOnClickListener(this);
        surgeNumber.setOnClickListener(this);
        moreData.setOnClickListener(this);
        morePkData.setOnClickListener(this);
        beginPk.setOnClickListener(this);
        challenge.setOnClickListener(this);

        gradeOrSurgeRc.setLayoutManager(new LinearLayoutManager(getContext()));
        gradeOrSurgeRc.setNestedScrollingEnabled(false);
        gradeAdapter = new GradeOrSurgeAdapter();
        surgeAdapter = new MySurgeAdapter();
        bangAdapter = new BangAdapter();
        // The grade-board preview adapter is attached first, matching bangType's starting value of
        // 1.
        gradeOrSurgeRc.setAdapter(gradeAdapter);

        pkInforRc.setLayoutManager(new LinearLayoutManager(getContext()));
        pkInforRc.setNestedScrollingEnabled(false);
        pkDataAdapter = new PkDataAdapter();
        pkInforRc.setAdapter(pkDataAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments and preferences are re-read on every resume, so preference changes are picked
        // up wherever no argument overrides them.
        readArgs();
        // isOpenPk is set only after intoPk succeeds, so a failed first entry is tried again on
        // the next resume.
        if (ShareUtils.getBoolean(getActivity(), "isOpenPk", false)) {
            getMainData();
        } else {
            enterPk();
        }
    }

    /**
     * 年级、学科、版本等：参数里有就用参数，否则用 ShareUtils 的 mission_*
     */
    private void readArgs() {
        Bundle args = getArguments();
        allGradeId = arg(args, "allGrade_id", "mission_allGrade_id");
        gradeId = arg(args, "gradeId", "mission_gradeId");
        subject_id = arg(args, "subject_id", "mission_subject_id");
        edition_id = arg(args, "edition_id", "mission_edition_id");
        bookVerName = arg(args, "bookVerName", "mission_bookVerName");
        infor = arg(args, "infor", "mission_infor");
    }

    private String arg(Bundle args, String key, String prefKey) {
        // An argument wins whenever it is present as a non-null string, even an empty one. With
        // neither an argument nor a stored preference the value is "".
        if (args != null && args.getString(key) != null) {
            return args.getString(key);
        }
        return ShareUtils.getString(getActivity(), prefKey, "");
    }

    public void enterPk() {
        // On success the returned token is saved first, then the entered flag is set, then main
        // data is requested.
        RetrofitFactory.getInstance().create(MyAPI.class).intoPk(allGradeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IntoPkBean>() {
                    @Override
                    public void onNext(IntoPkBean intoPkBean) {
                        super.onNext(intoPkBean);
                        App.saveToken(intoPkBean.getAccessUserToken());
                        ShareUtils.putBoolean(getActivity(), "isOpenPk", true);
                        getMainData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("pk", "onError: " + e.toString());
                    }
                });
    }

    public void getMainData() {
        RetrofitFactory.getInstance().create(MyAPI.class).pkMain(allGradeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkMainBean>() {
                    @Override
                    public void onNext(PkMainBean pkMainBean) {
                        super.onNext(pkMainBean);
                        mainData = pkMainBean.getData();
                        showMyData();
                        initViewFlipper();
                        showBang();
                        // Clearing before adding makes a repeated load replace the records. It
                        // also turns a full list fetched by getPkData back into the preview.
                        pkDataAdapter.clear();
                        pkDataAdapter.add(mainData.getPk_record());
                        morePkData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("pk", "onError: " + e.toString());
                    }
                });
    }

    private void showMyData() {
        // Kept as a string because it is passed on as the "dan" extra. It is parsed with
        // Integer.parseInt just below, so it must be a decimal integer.
        myDan = mainData.getDan();
        // A null gender becomes "", which falls through to the last title in showDan.
        String gender = mainData.getUser().getGender() == null ? "" : mainData.getUser().getGender().getText();
        Glide.with(this).load(mainData.getUser().getProfile_picture()).into(userIcon);
        showDan(tvDan, Integer.parseInt(myDan), gender);
        tvLevel.setText(" " + myDan + "分");
        winRate.setText(mainData.getOdds() + "%");
        winNumber.setText(mainData.getWin_number() + "场");
        // Each of the four stars is visible when its index is below getStar(). For example, 2
        // shows the first two stars and leaves the other two INVISIBLE, which still keeps their
        // space in the row.
        ImageView[] starts = {start1, start2, start3, start4};
        for (int i = 0; i < starts.length; i++) {
            starts[i].setImageResource(R.drawable.ic_star);
            starts[i].setVisibility(i < mainData.getStar() ? View.VISIBLE : View.INVISIBLE);
        }
        // 名次在段位榜前几名之内才算上榜
        if (mainData.getRank() > 0 && mainData.getRank() <= mainData.getDds_info().size()) {
            isBang.setText("已上榜");
        } else {
            isBang.setText("未上榜");
        }
        // A rank of 0 or below clears the text instead of showing a position.
        bangInfor.setText(mainData.getRank() > 0 ? "我的排名：第" + mainData.getRank() + "名" : "");
    }

    private void initViewFlipper() {
        // Stopped and emptied first because this runs on every main-data response, and views would
        // otherwise pile up.
        view_flipper.stopFlipping();
        view_flipper.removeAllViews();
        for (int i = 0; i < mainData.getPk_info().size(); i++) {
            view_flipper.addView(new PkInForView(getActivity(), mainData.getPk_info().get(i)));
        }
        // Each item shows for 2000 ms. Flipping starts only with two or more items, since a single
        // item has nothing to flip to.
        view_flipper.setFlipInterval(2000);
        if (mainData.getPk_info().size() > 1) {
            view_flipper.startFlipping();
        }
    }

    /**
     * 当前榜的前几名（首页数据里带）
     */
    private void showBang() {
        // Tab colours change before the null check, so a tab tap before the first response still
        // shows the selection.
        tvGradeNumber.setTextColor(Color.parseColor(bangType == 1 ? "#3A8EF6" : "#999999"));
        tvSurgeNumber.setTextColor(Color.parseColor(bangType == 2 ? "#3A8EF6" : "#999999"));
        // Brings the "more" button back after getBangData hid it, because a tab tap returns to a
        // preview.
        moreData.setVisibility(View.VISIBLE);
        if (mainData == null) {
            return;
        }
        if (bangType == 1) {
            gradeAdapter.clear();
            gradeAdapter.add(mainData.getDds_info());
            // setAdapter runs each time because the list may currently be showing either of the
            // other two adapters.
            gradeOrSurgeRc.setAdapter(gradeAdapter);
        } else {
            surgeAdapter.clear();
            surgeAdapter.add(mainData.getSurge_info());
            gradeOrSurgeRc.setAdapter(surgeAdapter);
        }
    }

    /**
     * 当前榜的全部名次
     */
    public void getBangData() {
        // bangType is sent as the string "1" or "2", the tab selected when the request starts.
        RetrofitFactory.getInstance().create(MyAPI.class).pkBang(allGradeId, "" + bangType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BangBean>() {
                    @Override
                    public void onNext(BangBean bangBean) {
                        super.onNext(bangBean);
                        // Hiding the button stops a second tap from reloading the full board. A
                        // tab tap or the next main-data response shows it again.
                        moreData.setVisibility(View.GONE);
                        bangAdapter.clear();
                        bangAdapter.add(bangBean.getData());
                        gradeOrSurgeRc.setAdapter(bangAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("pk", "onError: " + e.toString());
                    }
                });
    }

    /**
     * 全部 PK 记录
     */
    public void getPkData() {
        // Unlike the other PK requests, this one passes no grade.
        RetrofitFactory.getInstance().create(MyAPI.class).pkRecord()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkDataBean>() {
                    @Override
                    public void onNext(PkDataBean pkDataBean) {
                        super.onNext(pkDataBean);
                        // The full record list replaces the preview in the same adapter. The next
                        // main-data response turns it back into the preview.
                        morePkData.setVisibility(View.GONE);
                        pkDataAdapter.clear();
                        pkDataAdapter.add(pkDataBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("pk", "onError: " + e.toString());
                    }
                });
    }

    /**
     * 选知识点开始 PK
     */
    public void toSelectPk() {
        Intent intent = new Intent(getActivity(), SelectPkInforActivity.class);
        // Passes the values resolved by readArgs plus the current score as "dan", so the selection
        // screen uses the same settings as this page.
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("subject_id", subject_id);
        intent.putExtra("edition_id", edition_id);
        intent.putExtra("bookVerName", bookVerName);
        intent.putExtra("infor", infor);
        intent.putExtra("dan", myDan);
        intent.putExtra("allGradeId", allGradeId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Finishes the whole host activity, not just this fragment. The button is visible
                // only when showBack was true.
                getActivity().finish();
                break;
            case R.id.gradeNumber:
                // Switching tabs only swaps between previews already held in mainData. No request
                // is made.
                bangType = 1;
                showBang();
                break;
            case R.id.surgeNumber:
                bangType = 2;
                showBang();
                break;
            case R.id.moreData:
                getBangData();
                break;
            case R.id.morePkData:
                getPkData();
                break;
            case R.id.beginPk:
            // Both start buttons open the same selection screen.
            case R.id.challenge:
                toSelectPk();
                break;
        }
    }

    //  按段位分显示段位，最高段位按性别区分（同 GradeOrSurgeAdapter）
    public void showDan(TextView textView, int i, String gender) {
        // Each title covers a 100-point block with an inclusive upper bound: up to 100, 101 to
        // 200, and so on through 601 to 700. For example, 250 gives the third title, and negative
        // scores fall into the first block. Scores above 700 get one of the last two titles,
        // chosen by gender. Any gender other than exactly 女, including "", gets the last title.
        if (i < 101) textView.setText("破碎勋章");
        else if (i < 201) textView.setText("英勇黄铜");
        else if (i < 301) textView.setText("不屈白银");
        else if (i < 401) textView.setText("荣耀黄金");
        else if (i < 501) textView.setText("华贵铂金");
        else if (i < 601) textView.setText("璀璨钻石");
        else if (i < 701) textView.setText("超凡学霸");
        else if (gender.equals("女")) textView.setText("天才少女");
        else textView.setText("天才少年");
    }
}
