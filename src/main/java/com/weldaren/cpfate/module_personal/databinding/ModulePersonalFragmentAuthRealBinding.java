/*
 * Binds the views of the module_personal_fragment_auth_real layout to typed fields, so callers
 * reach them without repeated lookups. inflate builds the view tree and hands it to bind. bind
 * looks up seventeen child ids under the root, then either builds the holder or throws, naming the
 * first id it did not find. Every field is final and set once in the private constructor, so a
 * holder always refers to one complete tree.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

/**
 * Implements ViewBinding, whose single method getRoot returns the root view of the bound tree.
 */
public final class ModulePersonalFragmentAuthRealBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id cl_avatar, not to an id that matches the field name.
   */
  @NonNull
  public final ConstraintLayout avatarLayout;

  /**
   * The five image fields map in order to ids image1 through image5.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * Typed as ImageFilterView rather than ImageView, so the view at iv_avatar must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivExampleClear;

  @NonNull
  public final ImageView ivUploadAvatar;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final TextView tvClickUpload;

  /**
   * Typed as CommonImageBtn although it is bound to id tv_commit; the layout element at that id
   * must be compatible with this type.
   */
  @NonNull
  public final CommonImageBtn tvCommit;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * stays non-null for the holder's lifetime.
   */
  private ModulePersonalFragmentAuthRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivExampleClear,
      @NonNull ImageView ivUploadAvatar, @NonNull LinearLayout llExample, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull CommonTitleView titleLayout,
      @NonNull TextView tvClickUpload, @NonNull CommonImageBtn tvCommit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.ivAvatar = ivAvatar;
    this.ivExampleClear = ivExampleClear;
    this.ivUploadAvatar = ivUploadAvatar;
    this.llExample = llExample;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.titleLayout = titleLayout;
    this.tvClickUpload = tvClickUpload;
    this.tvCommit = tvCommit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand. The parent still supplies
   * layout params, and inflate returns the new root rather than the parent, which is what bind
   * needs. When attachToParent is true, parent is dereferenced, so it must be non-null then.
   */
  @NonNull
  public static ModulePersonalFragmentAuthRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_personal_fragment_auth_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is already inflated and searches it and its descendants by id.
   */
  @NonNull
  public static ModulePersonalFragmentAuthRealBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order, cl_avatar first and tv_tip last, so when several views are
    // missing only the first of them in this order is reported.
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView fifthImage = rootView.findViewById(id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_example_clear;
      ImageView ivExampleClear = rootView.findViewById(id);
      if (ivExampleClear == null) {
        break missingId;
      }

      id = R.id.iv_upload_avatar;
      ImageView ivUploadAvatar = rootView.findViewById(id);
      if (ivUploadAvatar == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = rootView.findViewById(id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_click_upload;
      TextView tvClickUpload = rootView.findViewById(id);
      if (tvClickUpload == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      CommonImageBtn tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every lookup succeeded.
      return new ModulePersonalFragmentAuthRealBinding((ConstraintLayout) rootView, avatarLayout,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, ivAvatar, ivExampleClear,
          ivUploadAvatar, llExample, text3, text4, text5, titleLayout, tvClickUpload, tvCommit,
          tvTip);
    }
    // getResourceName gives the full package:type/entry form, so the message shows a name ending
    // in, for example, id/tv_tip instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
