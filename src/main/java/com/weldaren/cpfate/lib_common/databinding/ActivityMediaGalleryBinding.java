/*
 * Binds the activity_media_gallery layout to a title bar and a ViewPager2. Inflating hands the
 * root to bind, which looks up title_layout and then vp_pictures. bind throws a
 * NullPointerException naming the first id it cannot find. A returned binding therefore always
 * holds both views, and getRoot returns the same root that bind received.
 */
package com.weldaren.cpfate.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weldaren.cpfate.lib_common.R;
import com.weldaren.cpfate.lib_common.widget.CommonTitleView;

public final class ActivityMediaGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleView titleLayout;

    @NonNull
    public final ViewPager2 vpPictures;

    /**
     * Private, so bind is the only way to build an instance.
     */
    private ActivityMediaGalleryBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CommonTitleView titleLayout, @NonNull ViewPager2 vpPictures) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.vpPictures = vpPictures;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // A given parent only supplies layout parameters here, because attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_media_gallery, parent, false);
        // Attaching requires a non-null parent; a null parent with attachToParent true throws from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaGalleryBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.title_layout;
            CommonTitleView titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.vp_pictures;
            ViewPager2 vpPictures = rootView.findViewById(id);
            if (vpPictures == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires the root to be a ConstraintLayout.
            return new ActivityMediaGalleryBinding((ConstraintLayout) rootView, titleLayout, vpPictures);
        }
        // id is the one whose lookup just failed; if the title bar was found but the pager was
        // not, the message names vp_pictures.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
