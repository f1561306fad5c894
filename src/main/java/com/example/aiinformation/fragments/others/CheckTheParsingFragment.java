/*
 * Fragment that only supplies the fragment_check_the_parsing layout to BaseFragment and adds no
 * logic of its own.
 */
package com.example.aiinformation.fragments.others;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseFragment;

public class CheckTheParsingFragment extends BaseFragment {

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_check_the_parsing;
  }
}
