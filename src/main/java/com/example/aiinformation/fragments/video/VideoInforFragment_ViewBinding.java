/*
 * Connects a VideoInforFragment to its layout. The constructor finds each required view by id,
 * casts it into the matching fragment field, and makes portrait clicks call toTeacher. unbind
 * reverses this by nulling those fields and removing the portrait listener.
 */
package com.example.aiinformation.fragments.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoInforFragment_ViewBinding<T extends VideoInforFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the portrait's click listener.
   */
  private View viewTeacherPortrait;

  public VideoInforFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    // findRequiredView throws when the id is not in the layout. The description text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.teacher_portrait, "field 'mTeacherPortrait' and method 'toTeacher'");
    target.mTeacherPortrait = finder.castView(view, R.id.teacher_portrait, "field 'mTeacherPortrait'", CircleImageView.class);
    viewTeacherPortrait = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // calls toTeacher once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toTeacher();
      }
    });
    target.mTezcherName = finder.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTezcherName'", TextView.class);
    target.tv_gz = finder.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    target.mFollowNumber = finder.findRequiredViewAsType(source, R.id.follow_number, "field 'mFollowNumber'", TextView.class);
    target.mFollow = finder.findRequiredViewAsType(source, R.id.follow, "field 'mFollow'", RelativeLayout.class);
    target.add_care = finder.findRequiredViewAsType(source, R.id.add_care, "field 'add_care'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mTeacherPortrait = null;
    target.mTezcherName = null;
    target.tv_gz = null;
    target.mFollowNumber = null;
    target.mFollow = null;
    target.add_care = null;

    // The listener is removed before the view reference is dropped, which keeps the view from
    // holding this binding after unbind.
    viewTeacherPortrait.setOnClickListener(null);
    viewTeacherPortrait = null;

    this.target = null;
  }
}
