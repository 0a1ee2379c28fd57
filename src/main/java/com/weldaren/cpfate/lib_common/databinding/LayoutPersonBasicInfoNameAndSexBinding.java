/*
 * Binds the name-and-sex layout, rooted at a ConstraintLayout, to seven typed children: five
 * ImageViews, one LinearLayout and one TextView. The inflate overloads create the view tree and
 * route it through bind. Bind can also wrap a tree inflated elsewhere, such as a view already in a
 * parent. All seven children are required: bind returns a binding only when every lookup succeeds,
 * and otherwise it throws, naming the first ID that is absent.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.R;

/**
 * <p>
 * 类描述：基础名字和性别
 * </p>
 */
public final class LayoutPersonBasicInfoNameAndSexBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, so callers get it as a ConstraintLayout
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoddess;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivReal;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvName;

  private LayoutPersonBasicInfoNameAndSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoddess, @NonNull ImageView ivOfficial, @NonNull ImageView ivReal,
      @NonNull ImageView ivSex, @NonNull ImageView ivVip, @NonNull LinearLayout llStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGoddess = ivGoddess;
    this.ivOfficial = ivOfficial;
    this.ivReal = ivReal;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.llStatus = llStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonBasicInfoNameAndSexBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument overload with no parent and no attachment; the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonBasicInfoNameAndSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_person_basic_info_name_and_sex, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonBasicInfoNameAndSexBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one jumps out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_goddess;
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere in
      // the tree is accepted; if there are several, the first match is used.
      ImageView ivGoddess = rootView.findViewById(id);
      if (ivGoddess == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = rootView.findViewById(id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_real;
      ImageView ivReal = rootView.findViewById(id);
      if (ivReal == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutPersonBasicInfoNameAndSexBinding((ConstraintLayout) rootView, ivGoddess,
          ivOfficial, ivReal, ivSex, ivVip, llStatus, tvName);
    }
    // Example: if iv_vip and tv_name were both absent, the lookups stop at iv_vip, so the message
    // names iv_vip and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
