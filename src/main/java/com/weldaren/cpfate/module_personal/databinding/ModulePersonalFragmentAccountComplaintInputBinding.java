/*
 * Gives typed access to the complaint-input layout's views, so callers read fields instead of
 * searching the view tree. Both inflate overloads end in bind. bind looks up ten child views by id
 * in a fixed order and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. bind is the only place an instance is made, so every field is set once and is
 * non-null afterwards. A missing view stops binding with an exception that names the first absent
 * id.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalFragmentAccountComplaintInputBinding implements ViewBinding {
  /**
   * Private, and reached through getRootLayout or getRoot. It is the view passed to bind, so every
   * child field below lives in its tree.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CommonImageBtn complaintBtn;

  @NonNull
  public final CommonTitleView titleLayout;

  @NonNull
  public final EditText freezeContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView freezeNumText;

  @NonNull
  public final TextView freezeQuestionText;

  private ModulePersonalFragmentAccountComplaintInputBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull CommonImageBtn complaintBtn,
      @NonNull CommonTitleView titleLayout, @NonNull EditText freezeContent,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView agreementText,
      @NonNull TextView freezeNumText, @NonNull TextView freezeQuestionText) {
    this.rootLayout = rootLayout;
    this.complaintBtn = complaintBtn;
    this.titleLayout = titleLayout;
    this.freezeContent = freezeContent;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.agreementText = agreementText;
    this.freezeNumText = freezeNumText;
    this.freezeQuestionText = freezeQuestionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Meets the ViewBinding contract with a plain View, while getRootLayout keeps the narrower
    // ConstraintLayout type.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the root gets no layout params from a container, and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.module_personal_fragment_account_complaint_input, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentAccountComplaintInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break out of this labeled block therefore
    // leaves id holding the first view not found and skips every later lookup.
    missingId: {
      id = R.id.cib_complaint_btn;
      // findViewById searches rootView and its descendants. A view of another type under this id
      // fails the cast with ClassCastException instead of breaking out.
      CommonImageBtn complaintBtn = (CommonImageBtn) rootView.findViewById(id);
      if (complaintBtn == null) {
        break missingId;
      }

      id = R.id.cl_title_layout;
      CommonTitleView titleLayout = (CommonTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.et_freeze_content;
      EditText freezeContent = (EditText) rootView.findViewById(id);
      if (freezeContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_freeze_agreement;
      TextView agreementText = (TextView) rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_freeze_num;
      TextView freezeNumText = (TextView) rootView.findViewById(id);
      if (freezeNumText == null) {
        break missingId;
      }

      id = R.id.tv_freeze_question;
      TextView freezeQuestionText = (TextView) rootView.findViewById(id);
      if (freezeQuestionText == null) {
        break missingId;
      }

      // The root itself is cast, so a tree whose root is not a ConstraintLayout throws
      // ClassCastException even when all ten children exist.
      return new ModulePersonalFragmentAccountComplaintInputBinding((ConstraintLayout) rootView,
          complaintBtn, titleLayout, freezeContent, recyclerView, scrollView, text1, text2,
          agreementText, freezeNumText, freezeQuestionText);
    }
    // Reached only by a break. getResourceName turns the stored int into its package:type/name
    // text, so a layout without cib_complaint_btn reports that id and never checks
    // cl_title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
