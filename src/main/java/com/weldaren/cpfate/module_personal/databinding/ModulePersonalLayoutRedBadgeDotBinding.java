/*
 * Wraps a layout whose root is a single TextView used as a red badge dot; getRoot returns that
 * same TextView.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ModulePersonalLayoutRedBadgeDotBinding implements ViewBinding {
  @NonNull
  private TextView badgeDot;

  @NonNull
  @Override
  public View getRoot() {
    return getBadgeDot();
  }

  @NonNull
  public TextView getBadgeDot() {
    return badgeDot;
  }
}
