/*
 * Gives typed, non-null access to the twenty-one views of the
 * module_dynamic_activity_topic_detail2 layout and to its CoordinatorLayout root. inflate builds
 * the view tree from that layout and passes its root to bind, and bind can also be called on a
 * tree that already exists. bind resolves each id beneath the root in a fixed order, stops at the
 * first one not found and throws with that id's resource name, so a binding is only returned with
 * every field filled. All fields are final, so one binding stays tied to the tree it was built
 * from.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.weldaren.cpfate.lib_common.widget.BlurBackgroundView;
import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.module_dynamic.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModuleDynamicActivityTopicDetail2Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the very view passed to bind, cast
   * rather than looked up.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonImageBtn dynamicReleaseButton;

  @NonNull
  public final ConstraintLayout searchTitleLayout;

  @NonNull
  public final ConstraintLayout topicLayout;

  @NonNull
  public final ConstraintLayout topicContentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final EditText searchTextInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageFilterView logoImage;

  @NonNull
  public final BlurBackgroundView topicBackground;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView topicChar1Text;

  @NonNull
  public final TextView topicChar2Text;

  @NonNull
  public final TextView topicNameText;

  @NonNull
  public final TextView topicTipText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * no further checks happen here.
   */
  private ModuleDynamicActivityTopicDetail2Binding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull CommonImageBtn dynamicReleaseButton,
      @NonNull ConstraintLayout searchTitleLayout, @NonNull ConstraintLayout topicLayout,
      @NonNull ConstraintLayout topicContentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull EditText searchTextInput,
      @NonNull ImageView imageView, @NonNull ImageView backButton, @NonNull ImageView deleteButton,
      @NonNull ImageFilterView logoImage, @NonNull BlurBackgroundView topicBackground,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView statusView,
      @NonNull Toolbar toolbar, @NonNull TextView confirmButton, @NonNull TextView topicChar1Text,
      @NonNull TextView topicChar2Text, @NonNull TextView topicNameText,
      @NonNull TextView topicTipText, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.dynamicReleaseButton = dynamicReleaseButton;
    this.searchTitleLayout = searchTitleLayout;
    this.topicLayout = topicLayout;
    this.topicContentLayout = topicContentLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.searchTextInput = searchTextInput;
    this.imageView = imageView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.logoImage = logoImage;
    this.topicBackground = topicBackground;
    this.magicIndicator = magicIndicator;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.topicChar1Text = topicChar1Text;
    this.topicChar2Text = topicChar2Text;
    this.topicNameText = topicNameText;
    this.topicTipText = topicTipText;
    this.viewPager = viewPager;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, so
   * the layout_ attributes on the layout's root element are not turned into layout parameters.
   */
  @NonNull
  public static ModuleDynamicActivityTopicDetail2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDynamicActivityTopicDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the layout root; a non-null parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.module_dynamic_activity_topic_detail2, parent, false);
    // Requires a non-null parent when attachToParent is true; with null, the addView call throws
    // NullPointerException and no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDynamicActivityTopicDetail2Binding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup leaves this labeled block through break with id still set to the id just
    // tried, so the code after the block reports exactly that view; only a full pass reaches the
    // return inside.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the root and all its descendants; the target type is inferred from
      // the variable, so a view with this id but of an unrelated class raises ClassCastException
      // here instead of the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cib_dynamic_release;
      CommonImageBtn dynamicReleaseButton = rootView.findViewById(id);
      if (dynamicReleaseButton == null) {
        break missingId;
      }

      id = R.id.cl_search_title;
      ConstraintLayout searchTitleLayout = rootView.findViewById(id);
      if (searchTitleLayout == null) {
        break missingId;
      }

      id = R.id.cl_topic;
      ConstraintLayout topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.cl_topic_layout;
      ConstraintLayout topicContentLayout = rootView.findViewById(id);
      if (topicContentLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      EditText searchTextInput = rootView.findViewById(id);
      if (searchTextInput == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_delete_btn;
      ImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_topic_bg;
      BlurBackgroundView topicBackground = rootView.findViewById(id);
      if (topicBackground == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_topic_char1;
      TextView topicChar1Text = rootView.findViewById(id);
      if (topicChar1Text == null) {
        break missingId;
      }

      id = R.id.tv_topic_char2;
      TextView topicChar2Text = rootView.findViewById(id);
      if (topicChar2Text == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView topicNameText = rootView.findViewById(id);
      if (topicNameText == null) {
        break missingId;
      }

      id = R.id.tv_topic_tip;
      TextView topicTipText = rootView.findViewById(id);
      if (topicTipText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a CoordinatorLayout; calling bind on any
      // other kind of root throws ClassCastException even though all lookups passed.
      return new ModuleDynamicActivityTopicDetail2Binding((CoordinatorLayout) rootView,
          appBarLayout, dynamicReleaseButton, searchTitleLayout, topicLayout, topicContentLayout,
          collapsingToolbarLayout, searchTextInput, imageView, backButton, deleteButton, logoImage,
          topicBackground, magicIndicator, statusView, toolbar, confirmButton, topicChar1Text,
          topicChar2Text, topicNameText, topicTipText, viewPager);
    }
    // getResourceName renders the numeric id as package:type/entry; for example, if no view
    // carried cl_topic, the message would end with id/cl_topic, since the breaks before it had not
    // fired and id was last set to R.id.cl_topic.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never has to check bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
