/*
 * Binds the auth-center layout and exposes twenty-three child views. They are a blur background, a
 * state layout, a title view and two parallel groups, popularity and real, each with a
 * ConstraintLayout container, a CommonImageBtn, four ImageViews and four TextViews. The only
 * inflate overload takes a parent and an attach flag, so a caller wanting a detached view passes
 * null and false. bind looks up all twenty-three ids in field order and builds the instance only
 * when every one is found; otherwise it throws, naming the first absent id.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.BlurBackgroundView;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.lib_core.statelayout.StateLayout;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAuthCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as the library's BlurBackgroundView, so bind's cast requires that class or a subclass at
   * blur_background.
   */
  @NonNull
  public final BlurBackgroundView blurBackground;

  /**
   * Bound from cl_popularity_view. popularityLayout and realLayout are separate containers, found
   * anywhere in the root's tree.
   */
  @NonNull
  public final ConstraintLayout popularityLayout;

  @NonNull
  public final ConstraintLayout realLayout;

  @NonNull
  public final CommonImageBtn popularityBtn;

  /**
   * The four popularity images share one type, as do the four texts, so they map to
   * popularity_img1..4 and popularity_text1..4 purely by position. Swapping two constructor
   * arguments would cross-wire them with no error.
   */
  @NonNull
  public final ImageView popularityImg1;

  @NonNull
  public final ImageView popularityImg2;

  @NonNull
  public final ImageView popularityImg3;

  @NonNull
  public final ImageView popularityImg4;

  @NonNull
  public final TextView popularityText1;

  @NonNull
  public final TextView popularityText2;

  @NonNull
  public final TextView popularityText3;

  @NonNull
  public final TextView popularityText4;

  @NonNull
  public final CommonImageBtn realBtn;

  /**
   * The real group mirrors the popularity group: real_img1..4 and real_text1..4 map to these
   * fields by the number in their names, and the type checker cannot catch a mismatch.
   */
  @NonNull
  public final ImageView realImg1;

  @NonNull
  public final ImageView realImg2;

  @NonNull
  public final ImageView realImg3;

  @NonNull
  public final ImageView realImg4;

  @NonNull
  public final TextView realText1;

  @NonNull
  public final TextView realText2;

  @NonNull
  public final TextView realText3;

  @NonNull
  public final TextView realText4;

  /**
   * Looked up under state_layout, the same id name the complaint-reason binding uses. Lookups are
   * scoped to this root, so the two layouts do not collide.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleView titleLayout;

  /**
   * Twenty-four positional parameters: the root first, then the children in bind's lookup order.
   * The assignments below must keep each argument with its own field.
   */
  private ModulePersonalFragmentAuthCenterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BlurBackgroundView blurBackground, @NonNull ConstraintLayout popularityLayout,
      @NonNull ConstraintLayout realLayout, @NonNull CommonImageBtn popularityBtn,
      @NonNull ImageView popularityImg1, @NonNull ImageView popularityImg2,
      @NonNull ImageView popularityImg3, @NonNull ImageView popularityImg4,
      @NonNull TextView popularityText1, @NonNull TextView popularityText2,
      @NonNull TextView popularityText3, @NonNull TextView popularityText4,
      @NonNull CommonImageBtn realBtn, @NonNull ImageView realImg1, @NonNull ImageView realImg2,
      @NonNull ImageView realImg3, @NonNull ImageView realImg4, @NonNull TextView realText1,
      @NonNull TextView realText2, @NonNull TextView realText3, @NonNull TextView realText4,
      @NonNull StateLayout stateLayout, @NonNull CommonTitleView titleLayout) {
    this.rootLayout = rootLayout;
    this.blurBackground = blurBackground;
    this.popularityLayout = popularityLayout;
    this.realLayout = realLayout;
    this.popularityBtn = popularityBtn;
    this.popularityImg1 = popularityImg1;
    this.popularityImg2 = popularityImg2;
    this.popularityImg3 = popularityImg3;
    this.popularityImg4 = popularityImg4;
    this.popularityText1 = popularityText1;
    this.popularityText2 = popularityText2;
    this.popularityText3 = popularityText3;
    this.popularityText4 = popularityText4;
    this.realBtn = realBtn;
    this.realImg1 = realImg1;
    this.realImg2 = realImg2;
    this.realImg3 = realImg3;
    this.realImg4 = realImg4;
    this.realText1 = realText1;
    this.realText2 = realText2;
    this.realText3 = realText3;
    this.realText4 = realText4;
    this.stateLayout = stateLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root as getRootLayout, widened to View for the ViewBinding interface.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalFragmentAuthCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent, which
    // bind needs. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.module_personal_fragment_auth_center, parent, false);
    // Requires a non-null parent: with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAuthCenterBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-three lookups, each recording its id before searching. For example, a layout lacking
    // popularity_img3 and real_text2 reports only popularity_img3, since the break skips every
    // later check.
    missingId: {
      id = R.id.blur_background;
      // A view of another class under blur_background fails this cast with ClassCastException, not
      // the missing-id error.
      BlurBackgroundView blurBackground = (BlurBackgroundView) rootView.findViewById(id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.cl_popularity_view;
      ConstraintLayout popularityLayout = (ConstraintLayout) rootView.findViewById(id);
      if (popularityLayout == null) {
        break missingId;
      }

      id = R.id.cl_real_view;
      ConstraintLayout realLayout = (ConstraintLayout) rootView.findViewById(id);
      if (realLayout == null) {
        break missingId;
      }

      id = R.id.popularity_btn;
      CommonImageBtn popularityBtn = (CommonImageBtn) rootView.findViewById(id);
      if (popularityBtn == null) {
        break missingId;
      }

      id = R.id.popularity_img1;
      ImageView popularityImg1 = (ImageView) rootView.findViewById(id);
      if (popularityImg1 == null) {
        break missingId;
      }

      id = R.id.popularity_img2;
      ImageView popularityImg2 = (ImageView) rootView.findViewById(id);
      if (popularityImg2 == null) {
        break missingId;
      }

      id = R.id.popularity_img3;
      ImageView popularityImg3 = (ImageView) rootView.findViewById(id);
      if (popularityImg3 == null) {
        break missingId;
      }

      id = R.id.popularity_img4;
      ImageView popularityImg4 = (ImageView) rootView.findViewById(id);
      if (popularityImg4 == null) {
        break missingId;
      }

      id = R.id.popularity_text1;
      TextView popularityText1 = (TextView) rootView.findViewById(id);
      if (popularityText1 == null) {
        break missingId;
      }

      id = R.id.popularity_text2;
      TextView popularityText2 = (TextView) rootView.findViewById(id);
      if (popularityText2 == null) {
        break missingId;
      }

      id = R.id.popularity_text3;
      TextView popularityText3 = (TextView) rootView.findViewById(id);
      if (popularityText3 == null) {
        break missingId;
      }

      id = R.id.popularity_text4;
      TextView popularityText4 = (TextView) rootView.findViewById(id);
      if (popularityText4 == null) {
        break missingId;
      }

      id = R.id.real_btn;
      CommonImageBtn realBtn = (CommonImageBtn) rootView.findViewById(id);
      if (realBtn == null) {
        break missingId;
      }

      id = R.id.real_img1;
      ImageView realImg1 = (ImageView) rootView.findViewById(id);
      if (realImg1 == null) {
        break missingId;
      }

      id = R.id.real_img2;
      ImageView realImg2 = (ImageView) rootView.findViewById(id);
      if (realImg2 == null) {
        break missingId;
      }

      id = R.id.real_img3;
      ImageView realImg3 = (ImageView) rootView.findViewById(id);
      if (realImg3 == null) {
        break missingId;
      }

      id = R.id.real_img4;
      ImageView realImg4 = (ImageView) rootView.findViewById(id);
      if (realImg4 == null) {
        break missingId;
      }

      id = R.id.real_text1;
      TextView realText1 = (TextView) rootView.findViewById(id);
      if (realText1 == null) {
        break missingId;
      }

      id = R.id.real_text2;
      TextView realText2 = (TextView) rootView.findViewById(id);
      if (realText2 == null) {
        break missingId;
      }

      id = R.id.real_text3;
      TextView realText3 = (TextView) rootView.findViewById(id);
      if (realText3 == null) {
        break missingId;
      }

      id = R.id.real_text4;
      TextView realText4 = (TextView) rootView.findViewById(id);
      if (realText4 == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = (CommonTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The root cast then requires a ConstraintLayout at
      // the top of the layout.
      return new ModulePersonalFragmentAuthCenterBinding((ConstraintLayout) rootView, blurBackground,
          popularityLayout, realLayout, popularityBtn, popularityImg1, popularityImg2, popularityImg3,
          popularityImg4, popularityText1, popularityText2, popularityText3, popularityText4, realBtn,
          realImg1, realImg2, realImg3, realImg4, realText1, realText2, realText3, realText4,
          stateLayout, titleLayout);
    }
    // getResourceName yields the package:type/name text for the failing id, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
