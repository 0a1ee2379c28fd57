/*
 * Binds the sex input layout, which also carries an invite code area, to six typed fields. inflate
 * creates the layout detached from parent, adds it when attachToParent is true, and then relies on
 * bind for the lookups. bind searches the root's tree for each id in turn, from
 * cl_invite_code_layout to tv_title, and either returns a fully populated binding or throws a
 * NullPointerException naming the missing id.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginFragmentUserInfoInputSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout inviteCodeLayout;

  @NonNull
  public final EditText inviteCodeEdit;

  @NonNull
  public final ImageView sexChooseIcon;

  @NonNull
  public final TextView tvInviteCodeTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this constructor, and only once every lookup succeeded, so none of the six
   * public fields is null.
   */
  private ModuleLoginFragmentUserInfoInputSexBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout inviteCodeLayout, @NonNull EditText inviteCodeEdit,
      @NonNull ImageView sexChooseIcon, @NonNull TextView tvInviteCodeTitle,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.inviteCodeLayout = inviteCodeLayout;
    this.inviteCodeEdit = inviteCodeEdit;
    this.sexChooseIcon = sexChooseIcon;
    this.tvInviteCodeTitle = tvInviteCodeTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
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
  public static ModuleLoginFragmentUserInfoInputSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_login_fragment_user_info_input_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputSexBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // The labelled block turns each failed lookup into a jump to the error path while id still
    // holds the failing id; if both et_invite_code and tv_tip were absent, only et_invite_code
    // would be reported because it is checked first.
    missingId: {
      id = R.id.cl_invite_code_layout;
      ConstraintLayout inviteCodeLayout = rootView.findViewById(id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      // findViewById returns a result typed by the assignment, so a view with this id that is not
      // an EditText fails here with ClassCastException instead of being skipped.
      EditText inviteCodeEdit = rootView.findViewById(id);
      if (inviteCodeEdit == null) {
        break missingId;
      }

      id = R.id.iv_sex_choose;
      ImageView sexChooseIcon = rootView.findViewById(id);
      if (sexChooseIcon == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_title;
      TextView tvInviteCodeTitle = rootView.findViewById(id);
      if (tvInviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleLoginFragmentUserInfoInputSexBinding((ConstraintLayout) rootView,
          inviteCodeLayout, inviteCodeEdit, sexChooseIcon, tvInviteCodeTitle, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
