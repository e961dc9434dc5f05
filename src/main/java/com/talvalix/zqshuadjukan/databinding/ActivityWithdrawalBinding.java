/*
 * Binds activity_withdrawal to public final fields. Its LinearLayout root holds an ImageView, four
 * BLLinearLayouts and fifteen TextViews. The inflate overloads inflate the layout and pass its
 * root to bind, which looks up the twenty ids in a fixed order. It leaves the labeled block at the
 * first id not found and reports that id by resource name. Only a complete lookup reaches the
 * private constructor, so code holding an ActivityWithdrawalBinding can use each field without
 * null checks.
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

import com.noober.background.view.BLLinearLayout;
import com.talvalix.zqshuadjukan.R;

/**
 * Binding for activity_withdrawal. Each amount tile (line01 to line04) holds its option text as
 * child 0 and its gold text as child 1.
 */
public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Field names drop the underscores of their ids: line01 is found by R.id.line_01, tvGold01 by
   * R.id.tv_gold_01, and so on. Search for the snake_case id when tracing a field into the layout.
   */
  @NonNull
  public final BLLinearLayout line01;

  @NonNull
  public final BLLinearLayout line02;

  @NonNull
  public final BLLinearLayout line03;

  @NonNull
  public final BLLinearLayout line04;

  /**
   * tv100, tv200, tv30 and tv50 follow their ids' alphabetical order, not numeric value. The
   * constructor and bind use that same order.
   */
  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv200;

  @NonNull
  public final TextView tv30;

  @NonNull
  public final TextView tv50;

  @NonNull
  public final TextView tvBut;

  @NonNull
  public final TextView tvCash;

  /**
   * tvGold is found by R.id.tv_gold, a constant other layouts in this package also use. The lookup
   * is confined to this root, so those screens cannot interfere.
   */
  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGold01;

  @NonNull
  public final TextView tvGold02;

  @NonNull
  public final TextView tvGold03;

  @NonNull
  public final TextView tvGold04;

  @NonNull
  public final TextView tvTx;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvYhk;

  @NonNull
  public final TextView tvZfb;

  /**
   * There are twenty-one parameters, fifteen of them TextViews. Swapping two TextView arguments
   * compiles fine and silently binds the wrong views, so callers must keep the order.
   */
  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull BLLinearLayout line01, @NonNull BLLinearLayout line02,
      @NonNull BLLinearLayout line03, @NonNull BLLinearLayout line04, @NonNull TextView tv100,
      @NonNull TextView tv200, @NonNull TextView tv30, @NonNull TextView tv50,
      @NonNull TextView tvBut, @NonNull TextView tvCash, @NonNull TextView tvGold,
      @NonNull TextView tvGold01, @NonNull TextView tvGold02, @NonNull TextView tvGold03,
      @NonNull TextView tvGold04, @NonNull TextView tvTx, @NonNull TextView tvWx,
      @NonNull TextView tvYhk, @NonNull TextView tvZfb) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.line01 = line01;
    this.line02 = line02;
    this.line03 = line03;
    this.line04 = line04;
    this.tv100 = tv100;
    this.tv200 = tv200;
    this.tv30 = tv30;
    this.tv50 = tv50;
    this.tvBut = tvBut;
    this.tvCash = tvCash;
    this.tvGold = tvGold;
    this.tvGold01 = tvGold01;
    this.tvGold02 = tvGold02;
    this.tvGold03 = tvGold03;
    this.tvGold04 = tvGold04;
    this.tvTx = tvTx;
    this.tvWx = tvWx;
    this.tvYhk = tvYhk;
    this.tvZfb = tvZfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // Lookups run top to bottom, and the first failure skips all later ones. For example, with
    // iv_back and line_01 present but line_02 absent, id is R.id.line_02 at the break. The message
    // then names line_02 even if tv_zfb is missing too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_01;
      // The BLLinearLayout type is enforced by the typed assignment, so a tile declared as a plain
      // LinearLayout in the layout fails here with a ClassCastException.
      BLLinearLayout line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line_02;
      BLLinearLayout line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.line_03;
      BLLinearLayout line03 = ViewBindings.findChildViewById(rootView, id);
      if (line03 == null) {
        break missingId;
      }

      id = R.id.line_04;
      BLLinearLayout line04 = ViewBindings.findChildViewById(rootView, id);
      if (line04 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_200;
      TextView tv200 = ViewBindings.findChildViewById(rootView, id);
      if (tv200 == null) {
        break missingId;
      }

      id = R.id.tv_30;
      TextView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv_50;
      TextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = R.id.tv_but;
      TextView tvBut = ViewBindings.findChildViewById(rootView, id);
      if (tvBut == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_01;
      TextView tvGold01 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold01 == null) {
        break missingId;
      }

      id = R.id.tv_gold_02;
      TextView tvGold02 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold02 == null) {
        break missingId;
      }

      id = R.id.tv_gold_03;
      TextView tvGold03 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold03 == null) {
        break missingId;
      }

      id = R.id.tv_gold_04;
      TextView tvGold04 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold04 == null) {
        break missingId;
      }

      id = R.id.tv_tx;
      TextView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_yhk;
      TextView tvYhk = ViewBindings.findChildViewById(rootView, id);
      if (tvYhk == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvZfb == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. It is reached only after all twenty
      // lookups succeed.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, ivBack, line01, line02, line03,
          line04, tv100, tv200, tv30, tv50, tvBut, tvCash, tvGold, tvGold01, tvGold02, tvGold03,
          tvGold04, tvTx, tvWx, tvYhk, tvZfb);
    }
    // This is reached only through a break, never after the return above, so id is always the id
    // whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
