/*
 * Binds layout module_personal_fragment_privacy_setting into typed references. inflate builds the
 * tree, and bind looks up twenty-six ids in a fixed order: two ConstraintLayout containers, eight
 * switches, one title view and fifteen text views. Unlike the other bindings here, it holds no
 * nested bindings; every field is a direct view. The private constructor runs only after every
 * lookup succeeds, so each public field of a returned instance is non-null.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The assignment in bind casts at runtime, so the elements under cl_black_list and cl_hide_me
   * must be ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout blackListLayout;

  @NonNull
  public final ConstraintLayout hideMeLayout;

  /**
   * Eight SwitchMaterial fields follow. Seven start with switch, while showSocialServiceSwitch
   * puts it last, so a search by prefix misses that one.
   */
  @NonNull
  public final SwitchMaterial switchBlockContact;

  @NonNull
  public final SwitchMaterial switchHideLocation;

  @NonNull
  public final SwitchMaterial switchHideNear;

  @NonNull
  public final SwitchMaterial switchHideOnlineTime;

  @NonNull
  public final SwitchMaterial switchSameSexEnableChat;

  @NonNull
  public final SwitchMaterial switchSameSexEnableProfile;

  @NonNull
  public final SwitchMaterial switchShowSocialAccount;

  /**
   * The only switch whose field name matches its constructor parameter; bind fills it from
   * switch_show_social_service.
   */
  @NonNull
  public final SwitchMaterial showSocialServiceSwitch;

  /**
   * Uses the same title_layout id as the password layout's title, typed CommonTitleView here too.
   */
  @NonNull
  public final CommonTitleView titleView;

  /**
   * Fifteen TextView fields follow. By name, two go with the containers and eight with the
   * switches, and five are tip texts for blockContact, hideLocation, hideNear, hideOnlineTime and
   * showSocialAccount. The two same-sex entries and showSocialService have no tip.
   */
  @NonNull
  public final TextView blackListText;

  @NonNull
  public final TextView blockContactText;

  @NonNull
  public final TextView blockContactTipText;

  @NonNull
  public final TextView hideLocationText;

  @NonNull
  public final TextView hideLocationTipText;

  @NonNull
  public final TextView hideMeText;

  @NonNull
  public final TextView hideNearText;

  @NonNull
  public final TextView hideNearTipText;

  @NonNull
  public final TextView hideOnlineTimeText;

  @NonNull
  public final TextView hideOnlineTimeTipText;

  @NonNull
  public final TextView sameSexChatText;

  @NonNull
  public final TextView sameSexProfileText;

  @NonNull
  public final TextView showSocialAccountText;

  @NonNull
  public final TextView showSocialAccountTipText;

  @NonNull
  public final TextView showSocialServiceText;

  /**
   * Twenty-seven parameters, all passed by position from bind. The switches and the text views
   * share types, so a reordered argument still compiles but binds the wrong view. Several
   * parameter names also differ from their fields, such as blockContactSwitch going to
   * switchBlockContact.
   */
  private ModulePersonalFragmentPrivacySettingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout blackListLayout, @NonNull ConstraintLayout hideMeLayout,
      @NonNull SwitchMaterial blockContactSwitch, @NonNull SwitchMaterial hideLocationSwitch,
      @NonNull SwitchMaterial hideNearSwitch, @NonNull SwitchMaterial hideOnlineTimeSwitch,
      @NonNull SwitchMaterial sameSexChatSwitch, @NonNull SwitchMaterial sameSexProfileSwitch,
      @NonNull SwitchMaterial showSocialAccountSwitch,
      @NonNull SwitchMaterial showSocialServiceSwitch, @NonNull CommonTitleView titleView,
      @NonNull TextView blackListText, @NonNull TextView blockContactText,
      @NonNull TextView blockContactTipText, @NonNull TextView hideLocationText,
      @NonNull TextView hideLocationTipText, @NonNull TextView hideMeText,
      @NonNull TextView hideNearText, @NonNull TextView hideNearTipText,
      @NonNull TextView hideOnlineTimeText, @NonNull TextView hideOnlineTimeTipText,
      @NonNull TextView sameSexChatText, @NonNull TextView sameSexProfileText,
      @NonNull TextView showSocialAccountText, @NonNull TextView showSocialAccountTipText,
      @NonNull TextView showSocialServiceText) {
    // No null checks here; the non-null guarantee rests entirely on bind having checked each view.
    this.rootLayout = rootLayout;
    this.blackListLayout = blackListLayout;
    this.hideMeLayout = hideMeLayout;
    this.switchBlockContact = blockContactSwitch;
    this.switchHideLocation = hideLocationSwitch;
    this.switchHideNear = hideNearSwitch;
    this.switchHideOnlineTime = hideOnlineTimeSwitch;
    this.switchSameSexEnableChat = sameSexChatSwitch;
    this.switchSameSexEnableProfile = sameSexProfileSwitch;
    this.switchShowSocialAccount = showSocialAccountSwitch;
    this.showSocialServiceSwitch = showSocialServiceSwitch;
    this.titleView = titleView;
    this.blackListText = blackListText;
    this.blockContactText = blockContactText;
    this.blockContactTipText = blockContactTipText;
    this.hideLocationText = hideLocationText;
    this.hideLocationTipText = hideLocationTipText;
    this.hideMeText = hideMeText;
    this.hideNearText = hideNearText;
    this.hideNearTipText = hideNearTipText;
    this.hideOnlineTimeText = hideOnlineTimeText;
    this.hideOnlineTimeTipText = hideOnlineTimeTipText;
    this.sameSexChatText = sameSexChatText;
    this.sameSexProfileText = sameSexProfileText;
    this.showSocialAccountText = showSocialAccountText;
    this.showSocialAccountTipText = showSocialAccountTipText;
    this.showSocialServiceText = showSocialServiceText;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed to the layout's root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalFragmentPrivacySettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentPrivacySettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view itself is returned and can be cast in bind,
    // while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.module_personal_fragment_privacy_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentPrivacySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks to the throw with id left at that view's id. For example, if only
    // tv_hide_near_tip is absent, the eighteen lookups before it succeed, the seven after it are
    // skipped, and the message names tv_hide_near_tip.
    missingId: {
      id = R.id.cl_black_list;
      ConstraintLayout blackListLayout = rootView.findViewById(id);
      if (blackListLayout == null) {
        break missingId;
      }

      id = R.id.cl_hide_me;
      ConstraintLayout hideMeLayout = rootView.findViewById(id);
      if (hideMeLayout == null) {
        break missingId;
      }

      id = R.id.switch_block_contact;
      SwitchMaterial blockContactSwitch = rootView.findViewById(id);
      if (blockContactSwitch == null) {
        break missingId;
      }

      id = R.id.switch_hide_location;
      SwitchMaterial hideLocationSwitch = rootView.findViewById(id);
      if (hideLocationSwitch == null) {
        break missingId;
      }

      id = R.id.switch_hide_near;
      SwitchMaterial hideNearSwitch = rootView.findViewById(id);
      if (hideNearSwitch == null) {
        break missingId;
      }

      id = R.id.switch_hide_online_time;
      SwitchMaterial hideOnlineTimeSwitch = rootView.findViewById(id);
      if (hideOnlineTimeSwitch == null) {
        break missingId;
      }

      id = R.id.switch_same_sex_enable_chat;
      SwitchMaterial sameSexChatSwitch = rootView.findViewById(id);
      if (sameSexChatSwitch == null) {
        break missingId;
      }

      id = R.id.switch_same_sex_enable_profile;
      SwitchMaterial sameSexProfileSwitch = rootView.findViewById(id);
      if (sameSexProfileSwitch == null) {
        break missingId;
      }

      id = R.id.switch_show_social_account;
      SwitchMaterial showSocialAccountSwitch = rootView.findViewById(id);
      if (showSocialAccountSwitch == null) {
        break missingId;
      }

      id = R.id.switch_show_social_service;
      SwitchMaterial showSocialServiceSwitch = rootView.findViewById(id);
      if (showSocialServiceSwitch == null) {
        break missingId;
      }

      // title_layout must resolve to a CommonTitleView. A different view class under that id fails
      // with ClassCastException at this assignment, not with the NullPointerException below.
      id = R.id.title_layout;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView blackListText = rootView.findViewById(id);
      if (blackListText == null) {
        break missingId;
      }

      id = R.id.tv_block_contact;
      TextView blockContactText = rootView.findViewById(id);
      if (blockContactText == null) {
        break missingId;
      }

      id = R.id.tv_block_contact_tip;
      TextView blockContactTipText = rootView.findViewById(id);
      if (blockContactTipText == null) {
        break missingId;
      }

      id = R.id.tv_hide_location;
      TextView hideLocationText = rootView.findViewById(id);
      if (hideLocationText == null) {
        break missingId;
      }

      id = R.id.tv_hide_location_tip;
      TextView hideLocationTipText = rootView.findViewById(id);
      if (hideLocationTipText == null) {
        break missingId;
      }

      id = R.id.tv_hide_me;
      TextView hideMeText = rootView.findViewById(id);
      if (hideMeText == null) {
        break missingId;
      }

      id = R.id.tv_hide_near;
      TextView hideNearText = rootView.findViewById(id);
      if (hideNearText == null) {
        break missingId;
      }

      id = R.id.tv_hide_near_tip;
      TextView hideNearTipText = rootView.findViewById(id);
      if (hideNearTipText == null) {
        break missingId;
      }

      id = R.id.tv_hide_online_time;
      TextView hideOnlineTimeText = rootView.findViewById(id);
      if (hideOnlineTimeText == null) {
        break missingId;
      }

      id = R.id.tv_hide_online_time_tip;
      TextView hideOnlineTimeTipText = rootView.findViewById(id);
      if (hideOnlineTimeTipText == null) {
        break missingId;
      }

      id = R.id.tv_same_sex_enable_chat;
      TextView sameSexChatText = rootView.findViewById(id);
      if (sameSexChatText == null) {
        break missingId;
      }

      id = R.id.tv_same_sex_enable_profile;
      TextView sameSexProfileText = rootView.findViewById(id);
      if (sameSexProfileText == null) {
        break missingId;
      }

      id = R.id.tv_show_social_account;
      TextView showSocialAccountText = rootView.findViewById(id);
      if (showSocialAccountText == null) {
        break missingId;
      }

      id = R.id.tv_show_social_account_tip;
      TextView showSocialAccountTipText = rootView.findViewById(id);
      if (showSocialAccountTipText == null) {
        break missingId;
      }

      id = R.id.tv_show_social_service;
      TextView showSocialServiceText = rootView.findViewById(id);
      if (showSocialServiceText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, matching getRoot. Arguments follow the
      // constructor's positional order.
      return new ModulePersonalFragmentPrivacySettingBinding((ConstraintLayout) rootView,
          blackListLayout, hideMeLayout, blockContactSwitch, hideLocationSwitch, hideNearSwitch,
          hideOnlineTimeSwitch, sameSexChatSwitch, sameSexProfileSwitch, showSocialAccountSwitch,
          showSocialServiceSwitch, titleView, blackListText, blockContactText, blockContactTipText,
          hideLocationText, hideLocationTipText, hideMeText, hideNearText, hideNearTipText,
          hideOnlineTimeText, hideOnlineTimeTipText, sameSexChatText, sameSexProfileText,
          showSocialAccountText, showSocialAccountTipText, showSocialServiceText);
    }
    // Builds the message from the full resource name of the failed id, so the exception points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
