/*
 * Binds a post's content block: an expandable text, a flag image, a location icon and text, a
 * start-position text, a time text and a user name. bind walks seven ids in declaration order. It
 * returns a binding only when every id resolves; otherwise it throws, naming the first absent one.
 * The player and controller bindings call this bind on their content_layout child, so an absent
 * view here also surfaces as an exception from their bind.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.tagtext.ExpandableTextView;
import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicLayoutDynamicContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ExpandableTextView comes from the common library's widget package, so this layout depends on
   * that module.
   */
  @NonNull
  public final ExpandableTextView content;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView startPosition;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userName;

  private ModuleDynamicLayoutDynamicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView content, @NonNull ImageView flagImage,
      @NonNull ImageView locationIcon, @NonNull TextView locationText,
      @NonNull TextView startPosition, @NonNull TextView timeText, @NonNull TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.flagImage = flagImage;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.startPosition = startPosition;
    this.timeText = timeText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicLayoutDynamicContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.etv_content;
      // The cast only holds if etv_content is declared in the layout as this ExpandableTextView
      // type or a subclass.
      ExpandableTextView content = (ExpandableTextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_text_flag;
      ImageView flagImage = (ImageView) rootView.findViewById(id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationIcon = (ImageView) rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.tv_location_text;
      TextView locationText = (TextView) rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_start_position;
      TextView startPosition = (TextView) rootView.findViewById(id);
      if (startPosition == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so callers must pass the content block's own root,
      // such as the content_layout view an enclosing binding found.
      return new ModuleDynamicLayoutDynamicContentBinding((ConstraintLayout) rootView, content,
          flagImage, locationIcon, locationText, startPosition, timeText, userName);
    }
    // With all seven ids present this line is never reached. If, say, only iv_location were
    // absent, id would hold that id and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
