/*
 * Binds the log-off layout's root together with its list, title and tip views. The inflate
 * overloads build the tree and pass its root to bind, which checks rv_list, title_layout and
 * tv_tip in turn and throws on the first one absent.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAccountLogOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from rv_list, not recycler_view. The field name and the id differ, so renaming either
   * side must keep bind's lookup in step.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final TextView tipText;

  private ModulePersonalFragmentAccountLogOffBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull CommonTitleView titleLayout,
      @NonNull TextView tipText) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalFragmentAccountLogOffBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentAccountLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated layout itself. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_personal_fragment_account_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAccountLogOffBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps past the return to the error path, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.rv_list;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = (CommonTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The root cast still throws if the top view
      // is not a ConstraintLayout.
      return new ModulePersonalFragmentAccountLogOffBinding((ConstraintLayout) rootView, recyclerView,
          titleLayout, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
