/*
 * Fragment that shows the fragment_order layout and, during widget setup, reads an integer type
 * from its arguments.
 */
package com.example.aiinformation.fragments.others;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseFragment;

public class CourseOrderFragment extends BaseFragment {

  public CourseOrderFragment() {

  }
  RecyclerView courseRc;
  /**
   * Stays -1 until initWidget runs.
   */
  int type = -1;

  @Override protected void initWidget(View view) {
    super.initWidget(view);
    // Arguments must have been set; if the type key is absent, Bundle.getInt returns 0.
    type = this.getArguments().getInt("type");
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_order;
  }
}
