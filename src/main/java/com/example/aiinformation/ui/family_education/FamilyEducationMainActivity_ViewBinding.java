/*
 * Fills FamilyEducationMainActivity's view fields from a layout and clears them again. The
 * constructor looks up each view by resource id in source through the Finder and casts it to the
 * field's type. A layout that lacks one of these ids, or holds a view of another type there,
 * therefore fails at bind time rather than at first use. unbind later sets the same twelve fields
 * back to null.
 */
package com.example.aiinformation.ui.family_education;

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

public class FamilyEducationMainActivity_ViewBinding<T extends FamilyEducationMainActivity> implements Unbinder {
  protected T target;

  /**
   * target is kept so that unbind can reach the same activity. The string argument only names the
   * field in the error raised when a lookup fails.
   */
  public FamilyEducationMainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextView.class);
    target.mPagetContainer = finder.findRequiredViewAsType(source, R.id.mPagerContainer, "field 'mPagetContainer'", PagerContainer.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mAccountRc = finder.findRequiredViewAsType(source, R.id.mAccountRc, "field 'mAccountRc'", RecyclerView.class);
    target.mFreeTrialRc = finder.findRequiredViewAsType(source, R.id.free_trial_rc, "field 'mFreeTrialRc'", RecyclerView.class);
    target.mNewLessonRc = finder.findRequiredViewAsType(source, R.id.new_lesson_rc, "field 'mNewLessonRc'", RecyclerView.class);
    target.mLessonRc = finder.findRequiredViewAsType(source, R.id.lessonMainRc, "field 'mLessonRc'", RecyclerView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.to_more_free = finder.findRequiredViewAsType(source, R.id.to_more_free, "field 'to_more_free'", LinearLayout.class);
    target.mRecommendRc = finder.findRequiredViewAsType(source, R.id.recommendRc, "field 'mRecommendRc'", RecyclerView.class);
    target.ad1 = finder.findRequiredViewAsType(source, R.id.ad1, "field 'ad1'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.edtSearch = null;
    target.mPagetContainer = null;
    target.mViewPager = null;
    target.mAccountRc = null;
    target.mFreeTrialRc = null;
    target.mNewLessonRc = null;
    target.mLessonRc = null;
    target.mRefresh = null;
    target.to_more_free = null;
    target.mRecommendRc = null;
    target.ad1 = null;

    // Dropping the reference marks this binding as spent and ends its hold on the activity.
    this.target = null;
  }
}
