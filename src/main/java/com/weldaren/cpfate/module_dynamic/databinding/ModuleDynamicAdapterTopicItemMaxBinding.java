/*
 * Binds an inflated topic item layout to six typed child views. bind looks up each id under the
 * root in a fixed order. Once all are found, it casts the root to ConstraintLayout and builds the
 * binding through the private constructor. If any id returns null, bind instead throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.weldaren.cpfate.module_dynamic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.module_dynamic.R;

public final class ModuleDynamicAdapterTopicItemMaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonImageBtn cibDynamicRelease;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final TextView tvTopicChar1;

  @NonNull
  public final TextView tvTopicChar2;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicTip;

  /**
   * Only bind calls this. Four of the parameters are TextView, so swapping them in that call would
   * compile yet attach the wrong text views.
   */
  private ModuleDynamicAdapterTopicItemMaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageBtn cibDynamicRelease, @NonNull ImageFilterView ivLogo,
      @NonNull TextView tvTopicChar1, @NonNull TextView tvTopicChar2, @NonNull TextView tvTopicName,
      @NonNull TextView tvTopicTip) {
    this.rootView = rootView;
    this.cibDynamicRelease = cibDynamicRelease;
    this.ivLogo = ivLogo;
    this.tvTopicChar1 = tvTopicChar1;
    this.tvTopicChar2 = tvTopicChar2;
    this.tvTopicName = tvTopicName;
    this.tvTopicTip = tvTopicTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDynamicAdapterTopicItemMaxBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id still set to the id that failed, and success leaves through
    // the return inside the block. For instance, a missing tv_topic_char2 leaves the first three
    // lookups done and reports that id's name.
    missingId: {
      id = R.id.cib_dynamic_release;
      CommonImageBtn cibDynamicRelease = rootView.findViewById(id);
      if (cibDynamicRelease == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_topic_char1;
      TextView tvTopicChar1 = rootView.findViewById(id);
      if (tvTopicChar1 == null) {
        break missingId;
      }

      id = R.id.tv_topic_char2;
      TextView tvTopicChar2 = rootView.findViewById(id);
      if (tvTopicChar2 == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topic_tip;
      TextView tvTopicTip = rootView.findViewById(id);
      if (tvTopicTip == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of another class raises
      // ClassCastException rather than the missing-view error.
      return new ModuleDynamicAdapterTopicItemMaxBinding((ConstraintLayout) rootView,
          cibDynamicRelease, ivLogo, tvTopicChar1, tvTopicChar2, tvTopicName, tvTopicTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
