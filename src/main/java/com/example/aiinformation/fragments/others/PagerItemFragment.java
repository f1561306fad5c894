/*
 * A placeholder page that only inflates fragment_pager_item without attaching it to the container,
 * leaving the pager to add it. The public no-argument constructor lets the fragment framework
 * recreate it.
 */
package com.example.aiinformation.fragments.others;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.aiinformation.R;

/**
 * 占位符viewpager Fragment
 */
public class PagerItemFragment extends Fragment {

    public PagerItemFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pager_item, container, false);
    }
}
