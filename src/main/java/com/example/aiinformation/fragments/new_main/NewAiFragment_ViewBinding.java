/*
 * Fills NewAiFragment's view fields from the layout on construction and clears them on unbind. The
 * target reference is dropped at the end of unbind, so the binding can be released only once and a
 * repeat call throws. Each lookup needs its id to exist and to match the given class. The first
 * failure aborts construction, and the fields assigned before it stay set.
 */
package com.example.aiinformation.fragments.new_main;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.youth.banner.Banner;

/**
 * Binds the AI tab's lists, banner, grade label and section headers; ids equal the field names.
 * Listeners are set in initWidget. Every id must exist in the layout with these types, or the constructor throws.
 */
public class NewAiFragment_ViewBinding<T extends NewAiFragment> implements Unbinder {
  /**
   * Non-null exactly while the bindings are live.
   */
  protected T target;

  public NewAiFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Six of the fields are RecyclerViews. This class sets no layout manager or adapter on them;
    // it only assigns the views.
    target.subject_rc = finder.findRequiredViewAsType(source, R.id.subject_rc, "field 'subject_rc'", RecyclerView.class);
    target.mStuGrade = finder.findRequiredViewAsType(source, R.id.mStuGrade, "field 'mStuGrade'", TextView.class);
    // Banner is the view class from com.youth.banner, so the layout must declare that class for
    // the typed lookup to pass.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.knowledgeLearningRc = finder.findRequiredViewAsType(source, R.id.knowledgeLearningRc, "field 'knowledgeLearningRc'", RecyclerView.class);
    target.knowledgeAnalysisRc = finder.findRequiredViewAsType(source, R.id.knowledgeAnalysisRc, "field 'knowledgeAnalysisRc'", RecyclerView.class);
    target.wrongTopicRc = finder.findRequiredViewAsType(source, R.id.wrongTopicRc, "field 'wrongTopicRc'", RecyclerView.class);
    target.pastPapersRc = finder.findRequiredViewAsType(source, R.id.pastPapersRc, "field 'pastPapersRc'", RecyclerView.class);
    target.learning_reportRc = finder.findRequiredViewAsType(source, R.id.learning_reportRc, "field 'learning_reportRc'", RecyclerView.class);
    target.pastPapers = finder.findRequiredViewAsType(source, R.id.pastPapers, "field 'pastPapers'", RelativeLayout.class);
    target.knowledgeAnalysis = finder.findRequiredViewAsType(source, R.id.knowledgeAnalysis, "field 'knowledgeAnalysis'", RelativeLayout.class);
    target.knowledgeLearning = finder.findRequiredViewAsType(source, R.id.knowledgeLearning, "field 'knowledgeLearning'", RelativeLayout.class);
    target.test = finder.findRequiredViewAsType(source, R.id.test, "field 'test'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subject_rc = null;
    target.mStuGrade = null;
    target.mBanner = null;
    target.knowledgeLearningRc = null;
    target.knowledgeAnalysisRc = null;
    target.wrongTopicRc = null;
    target.pastPapersRc = null;
    target.learning_reportRc = null;
    target.pastPapers = null;
    target.knowledgeAnalysis = null;
    target.knowledgeLearning = null;
    target.test = null;

    // Dropped last, which is what makes the check above fire on a repeat call.
    this.target = null;
  }
}
