/*
 * Binds the official-certification section. bind finds a certification icon, a content text and a
 * title text under a ConstraintLayout root and passes them to the private constructor in that
 * order. Any missing child aborts the lookup chain and raises an exception naming its ID, so
 * callers only ever see a binding with every field set.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalLayoutPersonOfficialCertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed AppCompatImageView, so the view under iv_official_certify must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivOfficialCertify;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private ModulePersonalLayoutPersonOfficialCertBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView certifyIcon, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.ivOfficialCertify = certifyIcon;
    this.contentText = contentText;
    this.titleText = titleText;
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
  public static ModulePersonalLayoutPersonOfficialCertBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_official_certify;
      AppCompatImageView certifyIcon = view.findViewById(id);
      if (certifyIcon == null) {
        break missingId;
      }

      // The content text uses tv_content, while the title uses tv_title_text, the ID also used in
      // the album, base-info, reply, note, signature and social-account layouts.
      id = R.id.tv_content;
      TextView contentText = view.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModulePersonalLayoutPersonOfficialCertBinding((ConstraintLayout) view, certifyIcon,
          contentText, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
