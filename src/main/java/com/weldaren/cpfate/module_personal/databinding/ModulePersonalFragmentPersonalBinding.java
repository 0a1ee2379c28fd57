/*
 * Binds layout module_personal_fragment_personal, whose root is a CoordinatorLayout, into typed
 * references. bind looks up eleven ids in a fixed order. Six of them (func_album, func_note,
 * func_setting, simple_user, user_communicative and user_property) are wrapped in their own
 * binding classes, each built right after its view is found. The private constructor runs only
 * after all lookups succeed, and the first absent id ends bind with a NullPointerException naming
 * it.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.BlurBackgroundView;
import com.weldaren.cpfate.module_personal.R;
import com.weldaren.cpfate.module_personal.widget.UserVipView;

public final class ModulePersonalFragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final BlurBackgroundView blurBackground;

  /**
   * funcAlbum, funcNote and funcSetting share one binding type; each wraps the view found under a
   * different id.
   */
  @NonNull
  public final ModulePersonalLayoutUserFuncItemBinding funcAlbum;

  @NonNull
  public final ModulePersonalLayoutUserFuncItemBinding funcNote;

  @NonNull
  public final ModulePersonalLayoutUserFuncItemBinding funcSetting;

  @NonNull
  public final AppCompatImageView masterImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ModulePersonalLayoutUserSimpleItemBinding simpleUser;

  /**
   * This is the androidx.appcompat Toolbar, not the platform class, so the element under tool_bar
   * must be of that type or a subclass.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ModulePersonalLayoutUserCommunicativeItemBinding userCommunicative;

  @NonNull
  public final ModulePersonalLayoutUserPropertyItemBinding userProperty;

  /**
   * UserVipView comes from this module's widget package. The element under user_vip must be of
   * that type or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final UserVipView userVip;

  /**
   * Parameter names differ from field names (albumFunc goes to funcAlbum, vipView to userVip, and
   * so on). bind passes arguments by position, and the three same-typed func bindings would still
   * compile if swapped.
   */
  private ModulePersonalFragmentPersonalBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull BlurBackgroundView blurBackground,
      @NonNull ModulePersonalLayoutUserFuncItemBinding albumFunc,
      @NonNull ModulePersonalLayoutUserFuncItemBinding noteFunc,
      @NonNull ModulePersonalLayoutUserFuncItemBinding settingFunc,
      @NonNull AppCompatImageView masterImage, @NonNull NestedScrollView scrollView,
      @NonNull ModulePersonalLayoutUserSimpleItemBinding simpleUser, @NonNull Toolbar toolBar,
      @NonNull ModulePersonalLayoutUserCommunicativeItemBinding communicativeUser,
      @NonNull ModulePersonalLayoutUserPropertyItemBinding propertyUser,
      @NonNull UserVipView vipView) {
    this.rootLayout = rootLayout;
    this.blurBackground = blurBackground;
    this.funcAlbum = albumFunc;
    this.funcNote = noteFunc;
    this.funcSetting = settingFunc;
    this.masterImage = masterImage;
    this.scrollView = scrollView;
    this.simpleUser = simpleUser;
    this.toolBar = toolBar;
    this.userCommunicative = communicativeUser;
    this.userProperty = propertyUser;
    this.userVip = vipView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.module_personal_fragment_personal, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentPersonalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a failed lookup, break leaves id at that lookup. For example, with func_note absent, bind
    // stops there, builds neither the func_note binding nor any later one, and reports func_note.
    missingId: {
      id = R.id.blur_background;
      BlurBackgroundView blurBackground = rootView.findViewById(id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.func_album;
      // Checked as a plain View first, so the nested bind below is never handed null.
      View funcAlbum = rootView.findViewById(id);
      if (funcAlbum == null) {
        break missingId;
      }
      // The binding_ prefix keeps the nested binding apart from the raw view local with the same
      // base name.
      ModulePersonalLayoutUserFuncItemBinding binding_funcAlbum = ModulePersonalLayoutUserFuncItemBinding.bind(funcAlbum);

      id = R.id.func_note;
      View funcNote = rootView.findViewById(id);
      if (funcNote == null) {
        break missingId;
      }
      ModulePersonalLayoutUserFuncItemBinding binding_funcNote = ModulePersonalLayoutUserFuncItemBinding.bind(funcNote);

      id = R.id.func_setting;
      View funcSetting = rootView.findViewById(id);
      if (funcSetting == null) {
        break missingId;
      }
      ModulePersonalLayoutUserFuncItemBinding binding_funcSetting = ModulePersonalLayoutUserFuncItemBinding.bind(funcSetting);

      id = R.id.img_master;
      AppCompatImageView masterImage = rootView.findViewById(id);
      if (masterImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simple_user;
      View simpleUser = rootView.findViewById(id);
      if (simpleUser == null) {
        break missingId;
      }
      ModulePersonalLayoutUserSimpleItemBinding binding_simpleUser = ModulePersonalLayoutUserSimpleItemBinding.bind(simpleUser);

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.user_communicative;
      View userCommunicative = rootView.findViewById(id);
      if (userCommunicative == null) {
        break missingId;
      }
      ModulePersonalLayoutUserCommunicativeItemBinding binding_userCommunicative = ModulePersonalLayoutUserCommunicativeItemBinding.bind(userCommunicative);

      id = R.id.user_property;
      View userProperty = rootView.findViewById(id);
      if (userProperty == null) {
        break missingId;
      }
      ModulePersonalLayoutUserPropertyItemBinding binding_userProperty = ModulePersonalLayoutUserPropertyItemBinding.bind(userProperty);

      id = R.id.user_vip;
      UserVipView vipView = rootView.findViewById(id);
      if (vipView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, matching getRoot's return
      // type.
      return new ModulePersonalFragmentPersonalBinding((CoordinatorLayout) rootView,
          blurBackground, binding_funcAlbum, binding_funcNote, binding_funcSetting, masterImage,
          scrollView, binding_simpleUser, toolBar, binding_userCommunicative, binding_userProperty,
          vipView);
    }
    // Converts the last attempted id into its resource name, so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
