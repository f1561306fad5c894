/*
 * Assigns NewEducationFragment's twelve view fields from the layout in the constructor and nulls
 * them in unbind. After unbind the binding refuses a second call. Several field names differ from
 * their ids, so searching the layout for a field name will not always find its view.
 */
package com.example.aiinformation.fragments.new_main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Binds the same views, with the same ids, as FamilyEducationMainActivity_ViewBinding; listeners are
 * set in code. Every id must exist in the layout with these types, or the constructor throws.
 */
public class NewEducationFragment_ViewBinding<T extends NewEducationFragment> implements Unbinder {
  protected T target;

  public NewEducationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field is spelled mPagetContainer while the id is mPagerContainer. Renaming either side
    // must keep this mapping.
    target.mPagetContainer = finder.findRequiredViewAsType(source, R.id.mPagerContainer, "field 'mPagetContainer'", PagerContainer.class);
    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mAccountRc = finder.findRequiredViewAsType(source, R.id.mAccountRc, "field 'mAccountRc'", RecyclerView.class);
    // This line and the next three map the ids free_trial_rc, new_lesson_rc, recommendRc and
    // lessonMainRc to differently named fields.
    target.mFreeTrialRc = finder.findRequiredViewAsType(source, R.id.free_trial_rc, "field 'mFreeTrialRc'", RecyclerView.class);
    target.mNewLessonRc = finder.findRequiredViewAsType(source, R.id.new_lesson_rc, "field 'mNewLessonRc'", RecyclerView.class);
    target.mRecommendRc = finder.findRequiredViewAsType(source, R.id.recommendRc, "field 'mRecommendRc'", RecyclerView.class);
    target.mLessonRc = finder.findRequiredViewAsType(source, R.id.lessonMainRc, "field 'mLessonRc'", RecyclerView.class);
    target.ad1 = finder.findRequiredViewAsType(source, R.id.ad1, "field 'ad1'", ImageView.class);
    target.to_more_free = finder.findRequiredViewAsType(source, R.id.to_more_free, "field 'to_more_free'", LinearLayout.class);
    // initRefresh in the fragment dereferences this field as soon as initWidget runs, so the
    // layout must contain this SmartRefreshLayout.
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPagetContainer = null;
    target.edtSearch = null;
    target.container = null;
    target.mViewPager = null;
    target.mAccountRc = null;
    target.mFreeTrialRc = null;
    target.mNewLessonRc = null;
    target.mRecommendRc = null;
    target.mLessonRc = null;
    target.ad1 = null;
    target.to_more_free = null;
    target.mRefresh = null;

    // Set to null last, so the guard above detects a second call.
    this.target = null;
  }
}
