// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.common.media.imagepicker;

import com.netease.nim.uikit.common.media.imagepicker.option.DefaultImagePickerOption;
import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;

/** Holds the options of the next pick; its screens return picked files under EXTRA_RESULT_ITEMS. */
public final class ImagePicker {

    /** ArrayList<String> of absolute file paths. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Whether the originals (not compressed copies) were chosen. */
    public static final String EXTRA_IS_ORIGIN = "extra_is_origin";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePickerOption option = DefaultImagePickerOption.getInstance();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setOption(ImagePickerOption option) {
        this.option = option != null ? option : DefaultImagePickerOption.getInstance();
    }

    public ImagePickerOption getOption() {
        return option;
    }
}
