/*
 * Holds typed references into the module_personal_fragment_edit_profile layout: a RecyclerView, a
 * CommonTitleView, a TextView and a CommonImageBtn under a ConstraintLayout root. Either inflate
 * overload builds the tree and calls bind, which resolves rv_edit_profile_list, title_layout,
 * tv_available_count and tv_save in turn. If any of them is absent, bind throws with that id's
 * resource name. Otherwise the private constructor stores all four once.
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

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id rv_edit_profile_list. Field and id names also differ for availableCountText
   * (tv_available_count) and saveButton (tv_save).
   */
  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final TextView availableCountText;

  /**
   * Typed as CommonImageBtn, so the element at tv_save must be that class or extend it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonImageBtn saveButton;

  private ModulePersonalFragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView profileList, @NonNull CommonTitleView titleLayout,
      @NonNull TextView availableCountText, @NonNull CommonImageBtn saveButton) {
    this.rootView = rootView;
    this.profileList = profileList;
    this.titleLayout = titleLayout;
    this.availableCountText = availableCountText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false, so no parent is needed and none is
   * changed.
   */
  @NonNull
  public static ModulePersonalFragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result the new root. Attaching happens afterwards only when
    // asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_personal_fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.rv_edit_profile_list;
      RecyclerView profileList = rootView.findViewById(id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_available_count;
      TextView availableCountText = rootView.findViewById(id);
      if (availableCountText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      CommonImageBtn saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new ModulePersonalFragmentEditProfileBinding((ConstraintLayout) rootView, profileList,
          titleLayout, availableCountText, saveButton);
    }
    // Only reached through a break, so id holds the last id assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
