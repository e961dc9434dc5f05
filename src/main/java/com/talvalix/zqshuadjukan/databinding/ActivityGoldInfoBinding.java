/*
 * Binds activity_gold_info, a LinearLayout screen, to fifteen typed child views: three
 * BLFrameLayouts, three ImageViews, five LinearLayouts, three TextViews and a plain View. Callers
 * inflate through either overload, which passes the new root to bind. bind looks up all fifteen
 * ids one after another and constructs the binding only when every one is present. Because the
 * constructor is private, an ActivityGoldInfoBinding always carries non-null views. A layout
 * change that drops or renames an id shows up on first inflation as a NullPointerException naming
 * the first missing id.
 */
package com.talvalix.zqshuadjukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.talvalix.zqshuadjukan.R;

/**
 * Binding for activity_gold_info: gold, price tiles, payment rows and submit.
 */
public final class ActivityGoldInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields are typed to BLFrameLayout. The layout must declare these ids on that class
   * or a subclass, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BLFrameLayout flAli;

  @NonNull
  public final BLFrameLayout flCard;

  @NonNull
  public final BLFrameLayout flWechat;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivWechat;

  /**
   * The five price tiles are separate fields, not a list, so code that handles them as a group has
   * to name each one.
   */
  @NonNull
  public final LinearLayout llPrice1;

  @NonNull
  public final LinearLayout llPrice2;

  @NonNull
  public final LinearLayout llPrice3;

  @NonNull
  public final LinearLayout llPrice4;

  @NonNull
  public final LinearLayout llPrice5;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View view;

  private ActivityGoldInfoBinding(@NonNull LinearLayout rootView, @NonNull BLFrameLayout flAli,
      @NonNull BLFrameLayout flCard, @NonNull BLFrameLayout flWechat, @NonNull ImageView ivAli,
      @NonNull ImageView ivCard, @NonNull ImageView ivWechat, @NonNull LinearLayout llPrice1,
      @NonNull LinearLayout llPrice2, @NonNull LinearLayout llPrice3,
      @NonNull LinearLayout llPrice4, @NonNull LinearLayout llPrice5, @NonNull TextView tvSubmit,
      @NonNull TextView tvGold, @NonNull TextView tvPrice, @NonNull View view) {
    this.rootView = rootView;
    this.flAli = flAli;
    this.flCard = flCard;
    this.flWechat = flWechat;
    this.ivAli = ivAli;
    this.ivCard = ivCard;
    this.ivWechat = ivWechat;
    this.llPrice1 = llPrice1;
    this.llPrice2 = llPrice2;
    this.llPrice3 = llPrice3;
    this.llPrice4 = llPrice4;
    this.llPrice5 = llPrice5;
    this.tvSubmit = tvSubmit;
    this.tvGold = tvGold;
    this.tvPrice = tvPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. The root is added separately below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_gold_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldInfoBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the id that
    // failed.
    missingId: {
      id = R.id.fl_ali;
      BLFrameLayout flAli = ViewBindings.findChildViewById(rootView, id);
      if (flAli == null) {
        break missingId;
      }

      id = R.id.fl_card;
      BLFrameLayout flCard = ViewBindings.findChildViewById(rootView, id);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.fl_wechat;
      BLFrameLayout flWechat = ViewBindings.findChildViewById(rootView, id);
      if (flWechat == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_price1;
      LinearLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice1 == null) {
        break missingId;
      }

      id = R.id.ll_price2;
      LinearLayout llPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice2 == null) {
        break missingId;
      }

      id = R.id.ll_price3;
      LinearLayout llPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice3 == null) {
        break missingId;
      }

      id = R.id.ll_price4;
      LinearLayout llPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice4 == null) {
        break missingId;
      }

      id = R.id.ll_price5;
      LinearLayout llPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice5 == null) {
        break missingId;
      }

      // This id is spelled tvSubmit in the layout, unlike the snake_case ids around it. Renaming
      // it in the XML means changing R.id.tvSubmit here as well.
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The plain View is looked up last. A layout missing only this id still runs all fourteen
      // earlier lookups before failing.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Neighbours share types
      // (five LinearLayouts, three BLFrameLayouts, three ImageViews, three TextViews), so a swap
      // would compile and silently bind the wrong view.
      return new ActivityGoldInfoBinding((LinearLayout) rootView, flAli, flCard, flWechat, ivAli,
          ivCard, ivWechat, llPrice1, llPrice2, llPrice3, llPrice4, llPrice5, tvSubmit, tvGold,
          tvPrice, view);
    }
    // getResourceName turns the failing id into its full package, type and entry name. If the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
