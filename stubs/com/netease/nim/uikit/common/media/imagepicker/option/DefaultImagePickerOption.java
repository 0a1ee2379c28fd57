// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.common.media.imagepicker.option;

/** Options with the picker's defaults. */
public class DefaultImagePickerOption extends ImagePickerOption {

    /** A fresh set of defaults on each call, so callers may change it freely. */
    public static ImagePickerOption getInstance() {
        return new DefaultImagePickerOption();
    }
}
