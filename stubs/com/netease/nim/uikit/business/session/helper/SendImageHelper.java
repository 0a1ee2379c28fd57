// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;

/** Hands the files picked with the UIKit's image picker to a sender, one by one. */
public final class SendImageHelper {

    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    private SendImageHelper() {
    }

    public static void sendImageAfterSelfImagePicker(Context context, Intent data, Callback callback) {
        boolean isOrig = data.getBooleanExtra(ImagePicker.EXTRA_IS_ORIGIN, false);
        ArrayList<String> paths = data.getStringArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile()) {
                callback.sendImage(file, isOrig);
            } else {
                ToastHelper.showToastLong(context, R.string.picker_image_error);
            }
        }
    }
}
