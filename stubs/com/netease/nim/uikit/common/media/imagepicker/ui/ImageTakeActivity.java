// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.common.media.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Takes one photo with the system camera and returns its file under
 * ImagePicker.EXTRA_RESULT_ITEMS; RESULT_CANCELED when there is no camera app or no photo.
 */
public class ImageTakeActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (savedInstanceState == null) {
            startActivityForResult(capture, REQUEST_CAPTURE);
        }
    }

    /**
     * Without EXTRA_OUTPUT, the system camera returns only a small preview bitmap under "data". So
     * the JPEG saved here is that preview, not a full-size photo, even though EXTRA_IS_ORIGIN is
     * false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Object photo = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        File file = new File(getCacheDir(), "nim_take_" + System.currentTimeMillis() + ".jpg");
        if (resultCode == RESULT_OK && photo instanceof Bitmap && save((Bitmap) photo, file)) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file.getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS, paths)
                    .putExtra(ImagePicker.EXTRA_IS_ORIGIN, false));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static boolean save(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
