/*
 * Binds fragment_mine, whose root is a NestedScrollView, to five LinearLayouts, a Switch and five
 * TextViews. Either inflate overload inflates the layout and passes the root to bind. bind looks
 * up the eleven ids in order and builds the binding through the private constructor only when all
 * are found. Since getRoot returns the NestedScrollView, a fragment can hand it straight back as
 * its view.
 */
package com.talvalix.zqshuadjukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.zqshuadjukan.R;

/**
 * Binding for fragment_mine, the mine tab.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root is typed as NestedScrollView, not LinearLayout like most bindings here, so getRoot
   * narrows to that class and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lineTxtk;

  @NonNull
  public final LinearLayout lineYjfk;

  @NonNull
  public final LinearLayout lineYsgl;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * This is the framework's android.widget.Switch. The layout must declare that class or a
   * subclass at R.id.switcher, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch switcher;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Five LinearLayout and five TextView parameters sit side by side, so callers must keep this
   * exact order. A swap within a type compiles and binds the wrong view.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout lineTxtk,
      @NonNull LinearLayout lineYjfk, @NonNull LinearLayout lineYsgl,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llHistory, @NonNull Switch switcher,
      @NonNull TextView tvGold, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvVersion, @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.lineTxtk = lineTxtk;
    this.lineYjfk = lineYjfk;
    this.lineYsgl = lineYsgl;
    this.llCollect = llCollect;
    this.llHistory = llHistory;
    this.switcher = switcher;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvVersion = tvVersion;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped at inflation. The three-argument
    // form with a container keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container only supplies layout params. Adding the root is a separate step, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // For example, a layout missing both ll_history and tv_version breaks at ll_history, the fifth
    // lookup. tv_version is then never checked, and only ll_history is reported.
    missingId: {
      id = R.id.line_txtk;
      LinearLayout lineTxtk = ViewBindings.findChildViewById(rootView, id);
      if (lineTxtk == null) {
        break missingId;
      }

      id = R.id.line_yjfk;
      LinearLayout lineYjfk = ViewBindings.findChildViewById(rootView, id);
      if (lineYjfk == null) {
        break missingId;
      }

      id = R.id.line_ysgl;
      LinearLayout lineYsgl = ViewBindings.findChildViewById(rootView, id);
      if (lineYsgl == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.switcher;
      Switch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // R.id.tv_gold is the same constant the gold and withdrawal bindings use. It resolves here
      // only because the search is limited to this root.
      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root. A layout whose root is another type passes all
      // eleven lookups and then fails here with a ClassCastException.
      return new FragmentMineBinding((NestedScrollView) rootView, lineTxtk, lineYjfk, lineYsgl,
          llCollect, llHistory, switcher, tvGold, tvName, tvPrice, tvVersion, tvWithdrawal);
    }
    // The resources come from the root's context, so the name is resolved against the same
    // resources the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
