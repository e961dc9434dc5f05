/*
 * Gives typed references to the views of activity_drama_detail so callers skip repeated lookups.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up each
 * required child by id in a fixed order, then builds the binding through the private constructor.
 * Because only bind calls that constructor, every binding holds four non-null views besides its
 * root.
 */
package com.talvalix.zqshuadjukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.zqshuadjukan.R;
import com.talvalix.zqshuadjukan.base.widget.TitleView;

/**
 * Binding for activity_drama_detail. The list and its refresh layout come from an include and
 * are found by id.
 */
public final class ActivityDramaDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose return type narrows the
   * interface's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final View view;

  private ActivityDramaDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPlay,
      @NonNull TitleView titleView, @NonNull TextView tvPlay, @NonNull View view) {
    this.rootView = rootView;
    this.flPlay = flPlay;
    this.titleView = titleView;
    this.tvPlay = tvPlay;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so LayoutInflater drops the root's own layout_ attributes,
    // and the view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout params from parent without being
    // attached. The next step does the attaching instead, so attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaDetailBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    missingId: {
      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException.
      return new ActivityDramaDetailBinding((LinearLayout) rootView, flPlay, titleView, tvPlay,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
