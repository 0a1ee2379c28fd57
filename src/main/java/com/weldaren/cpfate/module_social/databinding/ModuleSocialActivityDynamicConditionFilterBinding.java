/*
 * Holds typed references to the views of the dynamic condition filter layout under a
 * ConstraintLayout root: a confirm button, three gender selectors, two location selectors, a title
 * view and two text labels. inflate creates the layout and passes it to bind. bind looks up each
 * required view by id and builds an instance only when all nine are found; otherwise it throws
 * with the name of the first missing id. The final fields are set once in the private constructor,
 * so instances come only from these factories.
 */
package com.weldaren.cpfate.module_social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.lib_common.widget.CommonImageBtn;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;
import com.weldaren.cpfate.module_social.R;
import com.weldaren.cpfate.module_social.widget.GenderWhiteSelector;
import com.weldaren.cpfate.module_social.widget.LocationWhiteSelector;

public final class ModuleSocialActivityDynamicConditionFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommonImageBtn confirmBtn;

  public final GenderWhiteSelector genderLady;

  public final GenderWhiteSelector genderLimit;

  public final GenderWhiteSelector genderMale;

  public final LocationWhiteSelector locationCity;

  public final LocationWhiteSelector locationLimit;

  public final CommonTitleView titleLayout;

  public final TextView tvGender;

  public final TextView tvLocation;

  private ModuleSocialActivityDynamicConditionFilterBinding(ConstraintLayout rootView,
      CommonImageBtn confirmBtn, GenderWhiteSelector genderLady, GenderWhiteSelector genderLimit,
      GenderWhiteSelector genderMale, LocationWhiteSelector locationCity,
      LocationWhiteSelector locationLimit, CommonTitleView titleLayout, TextView tvGender,
      TextView tvLocation) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.genderLady = genderLady;
    this.genderLimit = genderLimit;
    this.genderMale = genderMale;
    this.locationCity = locationCity;
    this.locationLimit = locationLimit;
    this.titleLayout = titleLayout;
    this.tvGender = tvGender;
    this.tvLocation = tvLocation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and is not
   * attached anywhere.
   */
  public static ModuleSocialActivityDynamicConditionFilterBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleSocialActivityDynamicConditionFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the returned view is the layout root that
    // bind expects. Attaching is done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_social_activity_dynamic_condition_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleSocialActivityDynamicConditionFilterBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, skipping
    // construction. Lookups run in field order, so the reported id is the first one missing.
    missingId: {
      id = R.id.confirm_btn;
      CommonImageBtn confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.gender_lady;
      GenderWhiteSelector genderLady = rootView.findViewById(id);
      if (genderLady == null) {
        break missingId;
      }

      id = R.id.gender_limit;
      GenderWhiteSelector genderLimit = rootView.findViewById(id);
      if (genderLimit == null) {
        break missingId;
      }

      id = R.id.gender_male;
      GenderWhiteSelector genderMale = rootView.findViewById(id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.location_city;
      LocationWhiteSelector locationCity = rootView.findViewById(id);
      if (locationCity == null) {
        break missingId;
      }

      id = R.id.location_limit;
      LocationWhiteSelector locationLimit = rootView.findViewById(id);
      if (locationLimit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ModuleSocialActivityDynamicConditionFilterBinding((ConstraintLayout) rootView,
          confirmBtn, genderLady, genderLimit, genderMale, locationCity, locationLimit, titleLayout,
          tvGender, tvLocation);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
