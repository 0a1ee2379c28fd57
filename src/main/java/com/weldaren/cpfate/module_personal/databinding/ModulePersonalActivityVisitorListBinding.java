/*
 * Binds the visitor-list screen: a title bar, a check button, a divider line, a tab indicator over
 * a ViewPager2, and a container found under root_view. inflate builds the tree and calls bind,
 * which finds the six children in a fixed order and passes them to the constructor. The first ID
 * not found is named in a NullPointerException.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModulePersonalActivityVisitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkButton;

  /**
   * Typed as a plain View because only its presence and generic properties are needed; it is found
   * under the ID line.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * findViewById also checks the view it is called on. If the layout's top element itself carries
   * root_view, this field and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  private ModulePersonalActivityVisitorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkButton, @NonNull View lineView,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout rootContainer,
      @NonNull CommonTitleView titleView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.lineView = lineView;
    this.magicIndicator = magicIndicator;
    this.rootContainer = rootContainer;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the returned view is the layout's root for bind;
    // attachment, if requested, follows through addView.
    View root = inflater.inflate(R.layout.module_personal_activity_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalActivityVisitorListBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search, so an early break reports it. btn_check is checked
    // first, and view_pager last.
    missingId: {
      id = R.id.btn_check;
      ImageView checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all six children are found. The top element must cast to ConstraintLayout.
      return new ModulePersonalActivityVisitorListBinding((ConstraintLayout) rootView, checkButton,
          lineView, magicIndicator, rootContainer, titleView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
