/*
 * Wraps the user-album screen, whose single bound child is a FragmentContainerView inside a
 * ConstraintLayout root. inflate builds the tree and calls bind; bind finds the container by ID
 * and throws a NullPointerException naming fragment_view if it is absent.
 */
package com.weldaren.cpfate.module_personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.weldaren.cpfate.module_personal.R;

public final class ModulePersonalActivityUserAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The host into which fragments for this screen are placed. It is found under fragment_view.
   */
  @NonNull
  public final FragmentContainerView fragmentView;

  private ModulePersonalActivityUserAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentView) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalActivityUserAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalActivityUserAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the layout's root rather than the
    // parent, so bind gets the view it expects.
    View root = inflater.inflate(R.layout.module_personal_activity_user_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalActivityUserAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the single lookup fall through to the shared error path with id still
    // set to fragment_view.
    missingId: {
      id = R.id.fragment_view;
      FragmentContainerView fragmentView = rootView.findViewById(id);
      if (fragmentView == null) {
        break missingId;
      }

      // Reached only when the container exists. The cast fails if the top element is not a
      // ConstraintLayout.
      return new ModulePersonalActivityUserAlbumBinding((ConstraintLayout) rootView, fragmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
