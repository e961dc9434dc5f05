/*
 * Binds fragment_main_rank_list, a LinearLayout holding an ImageView and three RecyclerViews, to
 * typed fields. Either inflate overload passes the inflated root to bind. bind checks iv_ss, rv,
 * rv_01 and rv_02 in turn and throws, naming the first one absent. No adapter or layout manager is
 * set here, so whoever uses this binding must configure each RecyclerView before it shows any
 * items.
 */
package com.talvalix.zqshuadjukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.zqshuadjukan.R;

/**
 * Binding for fragment_main_rank_list: search, the three filter rows; the list comes from an
 * include and is found by id.
 */
public final class FragmentMainRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSs;

  /**
   * rv, rv01 and rv02 all share the RecyclerView type and differ only by id, so picking the wrong
   * field compiles fine.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv01;

  @NonNull
  public final RecyclerView rv02;

  private FragmentMainRankListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSs,
      @NonNull RecyclerView rv, @NonNull RecyclerView rv01, @NonNull RecyclerView rv02) {
    this.rootView = rootView;
    this.ivSs = ivSs;
    this.rv = rv;
    this.rv01 = rv01;
    this.rv02 = rv02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_main_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRankListBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    missingId: {
      id = R.id.iv_ss;
      ImageView ivSs = ViewBindings.findChildViewById(rootView, id);
      if (ivSs == null) {
        break missingId;
      }

      // The search covers every descendant, not just direct children, so rv can sit at any depth
      // under the root.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_01;
      RecyclerView rv01 = ViewBindings.findChildViewById(rootView, id);
      if (rv01 == null) {
        break missingId;
      }

      id = R.id.rv_02;
      RecyclerView rv02 = ViewBindings.findChildViewById(rootView, id);
      if (rv02 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The three RecyclerViews must stay in the
      // constructor's order of rv, rv01 and rv02, since a swap would still compile.
      return new FragmentMainRankListBinding((LinearLayout) rootView, ivSs, rv, rv01, rv02);
    }
    // For example, if iv_ss is found but rv is not, id is R.id.rv here, and rv_01 and rv_02 were
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
