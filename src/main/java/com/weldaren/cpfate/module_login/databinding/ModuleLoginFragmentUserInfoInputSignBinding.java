/*
 * Binds the sign input layout's eleven views, including a social account area, to typed fields.
 * inflate creates the layout with parent used only for layout parameters, attaches it if asked,
 * and passes the root to bind. bind checks each id in turn from group_social_account to
 * tv_social_platform; the first one it cannot find ends the search with a NullPointerException
 * that names it, and only when all are found is the binding built.
 */
package com.weldaren.cpfate.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_login.R;

public final class ModuleLoginFragmentUserInfoInputSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group is itself a View, which is why it is found with the same findViewById
   * call as the visible children.
   */
  @NonNull
  public final Group socialAccountGroup;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout socialAccountLayout;

  @NonNull
  public final AppCompatEditText signEdit;

  @NonNull
  public final EditText socialAccountEdit;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSocialPlatform;

  /**
   * Private and called only from bind after every lookup has returned a view; the fields are
   * final, so one binding always points at the views of one inflated layout.
   */
  private ModuleLoginFragmentUserInfoInputSignBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Group socialAccountGroup, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout socialAccountLayout, @NonNull AppCompatEditText signEdit,
      @NonNull EditText socialAccountEdit, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView titleText, @NonNull TextView tvCount,
      @NonNull TextView tvSocialPlatform) {
    this.rootLayout = rootLayout;
    this.socialAccountGroup = socialAccountGroup;
    this.arrowIcon = arrowIcon;
    this.socialAccountLayout = socialAccountLayout;
    this.signEdit = signEdit;
    this.socialAccountEdit = socialAccountEdit;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.titleText = titleText;
    this.tvCount = tvCount;
    this.tvSocialPlatform = tvSocialPlatform;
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
  public static ModuleLoginFragmentUserInfoInputSignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind must receive
    // because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.module_login_fragment_user_info_input_sign, parent, false);
    // Attaching is done separately so the choice to add the view does not change which view bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginFragmentUserInfoInputSignBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // id is reassigned before every lookup, so after a break it identifies the failed view;
    // getResourceName then turns it into package:id/name form, so a missing tv_count yields a
    // message ending in id/tv_count.
    missingId: {
      id = R.id.group_social_account;
      Group socialAccountGroup = rootView.findViewById(id);
      if (socialAccountGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_social_account;
      LinearLayout socialAccountLayout = rootView.findViewById(id);
      if (socialAccountLayout == null) {
        break missingId;
      }

      id = R.id.sign_edit;
      // The declared type must match the layout: a sign_edit view that is not an AppCompatEditText
      // fails this assignment with ClassCastException.
      AppCompatEditText signEdit = rootView.findViewById(id);
      if (signEdit == null) {
        break missingId;
      }

      id = R.id.social_account_edit;
      EditText socialAccountEdit = rootView.findViewById(id);
      if (socialAccountEdit == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_social_platform;
      TextView tvSocialPlatform = rootView.findViewById(id);
      if (tvSocialPlatform == null) {
        break missingId;
      }

      return new ModuleLoginFragmentUserInfoInputSignBinding((ConstraintLayout) rootView,
          socialAccountGroup, arrowIcon, socialAccountLayout, signEdit, socialAccountEdit, text1,
          text2, text3, titleText, tvCount, tvSocialPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
