/*
 * Binds a controller layout over a video: the nested content binding, a thumbnail, a video-player
 * image, an AppCompatSeekBar and a UserActionFuncView. It follows the player binding's structure,
 * with one extra seekBar lookup between the player image and the action view. bind resolves ids in
 * that order and throws on the first one that is absent.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_dynamic.R;
import com.weldaren.cpfate.module_dynamic.widget.UserActionFuncView;

public final class ModuleDynamicLayoutTiktokControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ModuleDynamicLayoutDynamicContentBinding content;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final ImageView videoPlayer;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final UserActionFuncView userActionFunc;

  private ModuleDynamicLayoutTiktokControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModuleDynamicLayoutDynamicContentBinding content,
      @NonNull AppCompatImageView thumbImage, @NonNull ImageView videoPlayer,
      @NonNull AppCompatSeekBar seekBar, @NonNull UserActionFuncView userActionFunc) {
    this.rootView = rootView;
    this.content = content;
    this.thumbImage = thumbImage;
    this.videoPlayer = videoPlayer;
    this.seekBar = seekBar;
    this.userActionFunc = userActionFunc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicLayoutTiktokControllerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.content_layout;
      // content_layout is fetched as a plain View and handed to the content binding's bind, which
      // checks its seven children in turn.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ModuleDynamicLayoutDynamicContentBinding bindingContent = ModuleDynamicLayoutDynamicContentBinding.bind(content);

      id = R.id.iv_thumb;
      AppCompatImageView thumbImage = (AppCompatImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.iv_video_player;
      ImageView videoPlayer = (ImageView) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // This lookup sits after the video player and before the action view, so if both seekBar and
      // user_action_func are absent, the message names seekBar.
      id = R.id.seekBar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.user_action_func;
      UserActionFuncView userActionFunc = (UserActionFuncView) rootView.findViewById(id);
      if (userActionFunc == null) {
        break missingId;
      }

      return new ModuleDynamicLayoutTiktokControllerBinding((ConstraintLayout) rootView,
          bindingContent, thumbImage, videoPlayer, seekBar, userActionFunc);
    }
    // If the nested content binding threw earlier, control never gets here; this path reports only
    // the five ids checked directly in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
