/*
 * Holds typed references to the NestedScrollView root and the twenty-one child views of the
 * fragment_welfares layout, so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree from R.layout.fragment_welfares and hand it to bind, and bind can
 * also be called on a tree that already exists. bind resolves every id in a fixed order. It either
 * returns a binding whose fields are all non-null or throws, naming the first id it could not
 * find. The fields are final, so a binding always points at the same views once it is built.
 */
package com.talvalix.zqshuadjukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.talvalix.zqshuadjukan.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class FragmentWelfaresBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * NestedScrollView, so the layout's top element must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once from a lookup that bind has already null-checked, so
   * callers can use these views without null checks.
   */
  @NonNull
  public final BLImageView ivOk01;

  @NonNull
  public final ImageView ivOk02;

  @NonNull
  public final ImageView ivOk03;

  @NonNull
  public final BLLinearLayout line01;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BLTextView tvDay01;

  @NonNull
  public final BLTextView tvDay02;

  @NonNull
  public final BLTextView tvDay03;

  /**
   * Unlike tvDay01 to tvDay03, this field is a RelativeLayout, so it offers no text methods of its
   * own.
   */
  @NonNull
  public final RelativeLayout tvDay04;

  @NonNull
  public final TextView tvDayText01;

  @NonNull
  public final TextView tvDayText02;

  @NonNull
  public final TextView tvDayText03;

  @NonNull
  public final TextView tvDayText04;

  @NonNull
  public final BLTextView tvGo;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGolds;

  @NonNull
  public final BLTextView tvSignBtn;

  @NonNull
  public final BLTextView tvTaskComplete;

  @NonNull
  public final BLTextView tvWithdrawal;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   * Each argument maps one to one onto the field of the same name.
   */
  private FragmentWelfaresBinding(@NonNull NestedScrollView rootView, @NonNull BLImageView ivOk01,
      @NonNull ImageView ivOk02, @NonNull ImageView ivOk03, @NonNull BLLinearLayout line01,
      @NonNull TextView tvAttendance, @NonNull TextView tvCash, @NonNull TextView tvDate,
      @NonNull BLTextView tvDay01, @NonNull BLTextView tvDay02, @NonNull BLTextView tvDay03,
      @NonNull RelativeLayout tvDay04, @NonNull TextView tvDayText01, @NonNull TextView tvDayText02,
      @NonNull TextView tvDayText03, @NonNull TextView tvDayText04, @NonNull BLTextView tvGo,
      @NonNull TextView tvGold, @NonNull TextView tvGolds, @NonNull BLTextView tvSignBtn,
      @NonNull BLTextView tvTaskComplete, @NonNull BLTextView tvWithdrawal) {
    this.rootView = rootView;
    this.ivOk01 = ivOk01;
    this.ivOk02 = ivOk02;
    this.ivOk03 = ivOk03;
    this.line01 = line01;
    this.tvAttendance = tvAttendance;
    this.tvCash = tvCash;
    this.tvDate = tvDate;
    this.tvDay01 = tvDay01;
    this.tvDay02 = tvDay02;
    this.tvDay03 = tvDay03;
    this.tvDay04 = tvDay04;
    this.tvDayText01 = tvDayText01;
    this.tvDayText02 = tvDayText02;
    this.tvDayText03 = tvDayText03;
    this.tvDayText04 = tvDayText04;
    this.tvGo = tvGo;
    this.tvGold = tvGold;
    this.tvGolds = tvGolds;
    this.tvSignBtn = tvSignBtn;
    this.tvTaskComplete = tvTaskComplete;
    this.tvWithdrawal = tvWithdrawal;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfaresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when the view will go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false. The parent is still passed so LayoutInflater
    // can build layout params for the root. Attaching happens separately below, so bind receives
    // the layout's own root rather than the parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_welfares, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfaresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. When a lookup returns null, the break
    // leaves id naming that view. The lookup order decides which id is reported when several are
    // absent: with tvCash and tvGo both missing, the error names tvCash.
    missingId: {
      id = R.id.ivOk01;
      // findChildViewById searches below rootView and returns null when nothing matches. A view
      // with this id but another class fails the typed assignment with a ClassCastException
      // instead.
      BLImageView ivOk01 = ViewBindings.findChildViewById(rootView, id);
      if (ivOk01 == null) {
        break missingId;
      }

      id = R.id.ivOk02;
      ImageView ivOk02 = ViewBindings.findChildViewById(rootView, id);
      if (ivOk02 == null) {
        break missingId;
      }

      id = R.id.ivOk03;
      ImageView ivOk03 = ViewBindings.findChildViewById(rootView, id);
      if (ivOk03 == null) {
        break missingId;
      }

      id = R.id.line01;
      BLLinearLayout line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.tvAttendance;
      TextView tvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay01;
      BLTextView tvDay01 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay01 == null) {
        break missingId;
      }

      id = R.id.tvDay02;
      BLTextView tvDay02 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay02 == null) {
        break missingId;
      }

      id = R.id.tvDay03;
      BLTextView tvDay03 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay03 == null) {
        break missingId;
      }

      id = R.id.tvDay04;
      RelativeLayout tvDay04 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay04 == null) {
        break missingId;
      }

      id = R.id.tvDayText01;
      TextView tvDayText01 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText01 == null) {
        break missingId;
      }

      id = R.id.tvDayText02;
      TextView tvDayText02 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText02 == null) {
        break missingId;
      }

      id = R.id.tvDayText03;
      TextView tvDayText03 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText03 == null) {
        break missingId;
      }

      id = R.id.tvDayText04;
      TextView tvDayText04 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText04 == null) {
        break missingId;
      }

      id = R.id.tvGo;
      BLTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGolds;
      TextView tvGolds = ViewBindings.findChildViewById(rootView, id);
      if (tvGolds == null) {
        break missingId;
      }

      id = R.id.tvSignBtn;
      BLTextView tvSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignBtn == null) {
        break missingId;
      }

      id = R.id.tvTaskComplete;
      BLTextView tvTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskComplete == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      BLTextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws a ClassCastException
      // if the root passed to bind is not a NestedScrollView.
      return new FragmentWelfaresBinding((NestedScrollView) rootView, ivOk01, ivOk02, ivOk03,
          line01, tvAttendance, tvCash, tvDate, tvDay01, tvDay02, tvDay03, tvDay04, tvDayText01,
          tvDayText02, tvDayText03, tvDayText04, tvGo, tvGold, tvGolds, tvSignBtn, tvTaskComplete,
          tvWithdrawal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the view, for example one ending in
    // id/tvCash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
