/*
 * Binds the welfare layout, whose root is a NestedScrollView, to eight required children: a
 * RecyclerView, four BLTextView instances and three plain TextViews. Both inflate overloads
 * inflate detached and then call bind, which fetches the children in declaration order and
 * constructs the binding only when all are present. The first missing child stops the lookup and
 * is reported by resource name in a NullPointerException, so a renamed or removed id surfaces as
 * soon as the layout is bound.
 */
package com.talvalix.zqshuadjukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.talvalix.zqshuadjukan.R;

public final class FragmentWelfareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BLTextView tvCollectGo;

  /**
   * Typed BLTextView here while FragmentVideoBinding's tvGold is a plain TextView; both use the
   * same R.id.tv_gold value, resolved within each binding's own root, and each field takes the
   * type of its own layout.
   */
  @NonNull
  public final BLTextView tvGold;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final BLTextView tvRewardGo;

  @NonNull
  public final TextView tvSingNumber;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private FragmentWelfareBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recycler, @NonNull BLTextView tvCollectGo, @NonNull BLTextView tvGold,
      @NonNull TextView tvReward, @NonNull BLTextView tvRewardGo, @NonNull TextView tvSingNumber,
      @NonNull BLTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCollectGo = tvCollectGo;
    this.tvGold = tvGold;
    this.tvReward = tvReward;
    this.tvRewardGo = tvRewardGo;
    this.tvSingNumber = tvSingNumber;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycler;
      // Each lookup walks the root's children in order and returns the first match found, so if
      // the layout repeats an id, the view that appears first is the one bound.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_collect_go;
      BLTextView tvCollectGo = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectGo == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      BLTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_go;
      BLTextView tvRewardGo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGo == null) {
        break missingId;
      }

      id = R.id.tv_sing_number;
      TextView tvSingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSingNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // The cast to BLTextView happens at this assignment, so a layout element of another class
      // with id tv_submit fails with ClassCastException rather than the missing-view exception.
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentWelfareBinding((NestedScrollView) rootView, recycler, tvCollectGo, tvGold,
          tvReward, tvRewardGo, tvSingNumber, tvSubmit, tvTitle);
    }
    // Only the break path lands here, so id is always the first lookup that returned null, and the
    // exception type stays NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
