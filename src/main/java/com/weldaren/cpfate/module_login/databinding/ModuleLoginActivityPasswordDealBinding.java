/*
 * Holds the password-agreement layout, module_login_activity_password_deal, whose only required
 * child is a CommonTitleView. The inflate overloads pass the root to bind, and bind fails unless
 * that view is present.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginActivityPasswordDealBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.title_layout, not from an id matching the field name.
   */
  @NonNull
  public final CommonTitleView titleView;

  private ModuleLoginActivityPasswordDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginActivityPasswordDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginActivityPasswordDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that the inflater returns this layout's own root for bind; a true
    // attachToParent below needs a non-null parent.
    View root = inflater.inflate(R.layout.module_login_activity_password_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginActivityPasswordDealBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the code after the block can name it if the lookup
    // fails.
    int id;
    missingId: {
      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast here, so it must be a ConstraintLayout.
      return new ModuleLoginActivityPasswordDealBinding((ConstraintLayout) rootView, titleView);
    }
    // Only R.id.title_layout can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
