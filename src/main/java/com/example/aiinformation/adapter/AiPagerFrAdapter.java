package com.example.aiinformation.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.aiinformation.bean.AIPagerDataBean;
import com.example.aiinformation.fragments.others.PagerItemFragment;

import java.util.List;

/**
 * Feeds a ViewPager with one page per list element, each a new PagerItemFragment. The page's
 * arguments carry only the gradeId under the key "gradeid".
 */
public class AiPagerFrAdapter extends FragmentPagerAdapter {
    List<AIPagerDataBean.DataBean> list;
    String gradeId ;

    public AiPagerFrAdapter(FragmentManager fm,List<AIPagerDataBean.DataBean> list,String gradeId) {
        super(fm);
        this.list=list;
        this.gradeId=gradeId;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is not passed into the arguments, so each page gets identical arguments.
        PagerItemFragment pagerItemFragment = new PagerItemFragment();
        Bundle bundle=new Bundle();
        bundle.putString("gradeid",gradeId);
        pagerItemFragment.setArguments(bundle);
        return pagerItemFragment;
    }

    @Override
    public int getCount() {
        // The page count follows the list's size at the time it is asked.
        return list.size();
    }
}
