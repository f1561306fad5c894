/*
 * Lets the user pick course categories of interest from a three-column grid and sends the choice
 * to the server. initWidget wires the back and confirm buttons and starts getCourseData, whose
 * response fills the grid through initRc. Each tile tap reaches onImageClick, which updates
 * selectedIdSet and rebuilds the comma-joined selectedIds string. The confirm button checks that
 * string and, when it is not empty, toFamilyEducation posts it, saves the returned token and a
 * flag, then closes the screen.
 */
package com.example.aiinformation.ui.family_education;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.InterestAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.InterestToFamilyBean;
import com.example.aiinformation.bean.Interestbean;
import com.example.aiinformation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 感兴趣的课程
 */
public class InterestActivity extends BaseActivity implements View.OnClickListener, InterestAdapter.OnImageClickListener {
    List<Interestbean.DataBean> unSelectList = new ArrayList<>();
    RelativeLayout bar;
    RecyclerView interestRc;
    InterestAdapter adapter;
    /**
     * Category ids currently marked as chosen. Because this is a set, adding or removing the same
     * id twice changes nothing.
     */
    Set<Integer> selectedIdSet = new HashSet<>();
    RelativeLayout back;
    RelativeLayout ok_btn;
    /**
     * Comma-joined form of selectedIdSet that is sent to the server; an empty string means nothing
     * is selected.
     */
    String selectedIds = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_interest;
    }



    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        margin(bar, 0, App.getStatusBarHeight(this), 0, 0);
        getCourseData();
    }

    public void getCourseData() {
        RetrofitFactory.getInstance().create(MyAPI.class).getInterestData()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Interestbean>() {
            @Override
            public void onNext(Interestbean interestbean) {
                super.onNext(interestbean);
                Log.e("1777", "ok ");
                // The response replaces unSelectList as a whole, and initRc builds a new adapter
                // each time this runs.
                unSelectList = interestbean.getData();
                initRc();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("1777", "onError: "+e.toString());
            }
        });

    }

    public void initRc() {
        GridLayoutManager g = new GridLayoutManager(this, 3);
        interestRc.setLayoutManager(g);
        adapter = new InterestAdapter(this);
        interestRc.setAdapter(adapter);
        adapter.add(unSelectList);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok_btn:
                // An empty selectedIds blocks the request and shows a prompt asking for at least
                // one item.
                if (selectedIds.equals("")){
                    Toast.makeText(this, "请选择至少一个感兴趣的知识", Toast.LENGTH_SHORT).show();
                }else {
                    toFamilyEducation();
                }
                break;
        }
    }

    public void toFamilyEducation(){
        RetrofitFactory.getInstance().create(MyAPI.class).interestToFamily(selectedIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<InterestToFamilyBean>() {
            @Override
            public void onNext(InterestToFamilyBean interestToFamilyBean) {
                super.onNext(interestToFamilyBean);
                // Only code 1 counts as success. Any other code leaves the screen open and saves
                // nothing.
                if (interestToFamilyBean.getCode()==1){
                    App.saveToken(interestToFamilyBean.getAccessUserToken());
                    // Records under "interestselectok" that the selection went through; this is
                    // written only on code 1, after the token.
                    ShareUtils.putString(InterestActivity.this,"interestselectok","ok");
                    finish();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("1777", "onErroryyyy: "+e.toString());
            }
        });
    }

    @Override
    public void onImageClick(Interestbean.DataBean Bean, int position, RelativeLayout rl) {
        Log.e("1778", "onImageClick: " + position);
        // Each tap bumps the item's count, and the count's parity decides the state: even adds the
        // category and shows the selected background, odd removes it and shows the unselected one.
        // For example, a tap that takes the count from 1 to 2 selects the item, and the next tap,
        // to 3, unselects it.
        Bean.setCount(Bean.getCount() + 1);
        if (Bean.getCount() % 2 == 0) {
            rl.setBackgroundResource(R.drawable.interest_select_bg);
            selectedIdSet.add(Bean.getCategory_id());
        } else {
            rl.setBackgroundResource(R.drawable.interest_unselect_bg);
            selectedIdSet.remove(Bean.getCategory_id());
        }
        String fristID = "";

        // A HashSet has no fixed order, so the ids may appear in any order in the joined string.
        for (Integer s : selectedIdSet) {
            fristID += s + ",";
            System.out.println(fristID);

        }

        // drop the trailing comma
        if (fristID.length() > 1 | fristID.length() == 1) {
            // Every id was appended with a trailing comma, so cutting one character gives, for
            // example, "3,7," becoming "3,7". The condition is just length of at least 1; an empty
            // set leaves "" and resets selectedIds.
            fristID = fristID.substring(0, fristID.length() - 1);
            selectedIds = fristID;
        } else {
            selectedIds = "";
        }

        Log.e("1779", "onImageClick: "+selectedIds );
    }
}
