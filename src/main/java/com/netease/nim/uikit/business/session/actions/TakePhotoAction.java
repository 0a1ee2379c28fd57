/*
 * Takes a single photo through the kit's own image picker and sends it as an image message.
 * onClick sets the default picker option to one image, with the camera shown, no multi-select and
 * no crop. It registers that option with the ImagePicker singleton and starts ImageTakeActivity
 * for a result. onActivityResult then hands the returned intent to SendImageHelper, whose callback
 * builds the image message and sends it.
 */
package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.netease.nim.uikit.common.media.imagepicker.option.DefaultImagePickerOption;
import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.netease.nim.uikit.common.media.imagepicker.ui.ImageTakeActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class TakePhotoAction extends BaseAction {


    public TakePhotoAction() {
        super(R.drawable.ic_action_take_photo, R.string.input_panel_take);
    }

    @Override
    public void onClick() {

        // The option is configured and registered with ImagePicker before the activity is started,
        // so the picker is set up when ImageTakeActivity launches.
        ImagePickerOption imagePickerOption = DefaultImagePickerOption.getInstance();
        imagePickerOption.setPickType(ImagePickerOption.PickType.Image)
                .setShowCamera(true)
                .setMultiMode(false)
                .setSelectMax(1).setCrop(false);

        ImagePicker.getInstance()
                .setOption(imagePickerOption);

        Intent intent = new Intent(getActivity(), ImageTakeActivity.class);
        getActivity().startActivityForResult(intent, makeRequestCode(4));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 4 is handled; any other code is ignored.
        if (requestCode == 4) {
            onPickImageActivityResult(requestCode, data);
        }
    }

    private void onPickImageActivityResult(int requestCode, Intent data) {
        // A null intent counts as a failed pick, so a long error toast is shown and nothing is
        // sent.
        if (data == null) {
            ToastHelper.showToastLong(getActivity(), R.string.picker_image_error);
            return;
        }
        sendImageAfterSelfImagePicker(data);
    }

    private void sendImageAfterSelfImagePicker(Intent data) {
        SendImageHelper.sendImageAfterSelfImagePicker(getActivity(), data,
                new SendImageHelper.Callback() {
                    @Override
                    public void sendImage(File file, boolean isOrig) {
                        // The image file's own name is used as the name of the message attachment.
                        IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
                        sendMessage(message);
                    }
                });
    }
}
