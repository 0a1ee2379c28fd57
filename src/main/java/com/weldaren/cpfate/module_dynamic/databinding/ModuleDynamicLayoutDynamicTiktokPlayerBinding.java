/*
 * Binds a player item layout made of a nested content binding, a thumbnail AppCompatImageView, a
 * video-player ImageView and a UserActionFuncView. bind first resolves content_layout and binds it
 * through the content binding, then checks the remaining ids. Because of that order, failures in
 * the nested layout surface before those of this layout's own views.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_dynamic.R;
import com.weldaren.cpfate.module_dynamic.widget.UserActionFuncView;

public final class ModuleDynamicLayoutDynamicTiktokPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ModuleDynamicLayoutDynamicContentBinding content;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final ImageView videoPlayer;

  @NonNull
  public final UserActionFuncView userActionFunc;

  private ModuleDynamicLayoutDynamicTiktokPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModuleDynamicLayoutDynamicContentBinding content,
      @NonNull AppCompatImageView thumbImage, @NonNull ImageView videoPlayer,
      @NonNull UserActionFuncView userActionFunc) {
    this.rootView = rootView;
    this.content = content;
    this.thumbImage = thumbImage;
    this.videoPlayer = videoPlayer;
    this.userActionFunc = userActionFunc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicLayoutDynamicTiktokPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.content_layout;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // If a child inside content_layout is absent, the nested bind throws and names that child's
      // id, not content_layout.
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

      id = R.id.user_action_func;
      // The cast fails with ClassCastException if the layout declares a class other than
      // UserActionFuncView or a subclass for user_action_func.
      UserActionFuncView userActionFunc = (UserActionFuncView) rootView.findViewById(id);
      if (userActionFunc == null) {
        break missingId;
      }

      // Only reached once the nested binding and all three direct lookups have succeeded.
      return new ModuleDynamicLayoutDynamicTiktokPlayerBinding((ConstraintLayout) rootView,
          bindingContent, thumbImage, videoPlayer, userActionFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
