/*
 * Binds SearchActivity's views into its fields and sends taps on the back container, the search
 * field and the search icon to onViewClicked. Then unbind undoes all of it. The constructor finds
 * each required view in source through the Finder and casts it to the field's type. For each
 * clickable view it also keeps the view in a private field, so unbind can detach its listener
 * later. unbind works once: it nulls the target's fields and listeners and then clears target, so
 * a second call throws IllegalStateException.
 */
package com.example.aiinformation.ui.family_education;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back view's click listener; view2131296519 and view2131296658 do
   * the same for the search field and the search icon.
   */
  private View view2131296380;

  private View view2131296519;

  private View view2131296658;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296380 = view;
    // All three listeners call the same onViewClicked with the tapped view as p0, so that one
    // method receives taps from back, edtSearch and ivSeach alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_seach, "field 'ivSeach' and method 'onViewClicked'");
    target.ivSeach = finder.castView(view, R.id.iv_seach, "field 'ivSeach'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which clears it as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.toolBar = null;
    target.edtSearch = null;
    target.ivSeach = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;

    this.target = null;
  }
}
