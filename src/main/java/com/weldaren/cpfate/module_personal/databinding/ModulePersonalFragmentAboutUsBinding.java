/*
 * Connects the module_personal_fragment_about_us layout to typed fields: inflate builds the view
 * tree, optionally adds it to a parent and passes the root to bind, which looks up a
 * ShapeableImageView, a RecyclerView, a CommonTitleView and a TextView by ID. A binding is
 * returned only when all four lookups succeed; otherwise bind throws, naming the first ID it could
 * not find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAboutUsBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot or getRootLayout, which both return this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final TextView tvVersion;

  private ModulePersonalFragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivLogo, @NonNull RecyclerView rvList,
      @NonNull CommonTitleView titleLayout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than the parent, and bind needs the
    // root; the parent is still passed so its layout params apply, and attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.module_personal_fragment_about_us, parent, false);
    // With a true flag the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID to report.
    int id;
    // Example: if rv_list is absent, iv_logo is found, id becomes R.id.rv_list, that lookup gives
    // null and the break skips the return, so the throw reports a name of the form
    // package:id/rv_list.
    missingId: {
      id = R.id.iv_logo;
      ShapeableImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ModulePersonalFragmentAboutUsBinding((ConstraintLayout) rootView, ivLogo, rvList,
          titleLayout, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
