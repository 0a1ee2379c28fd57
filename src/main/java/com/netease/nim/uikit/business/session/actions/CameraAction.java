/*
 * Adds a camera entry to the chat input panel that captures a photo or video and sends it as a
 * message. A click first returns with a toast when the hosting MessageFragment's shouldBeFriend()
 * is true. It then asks PermHelper for camera and storage write permissions, and the
 * PictureSelector camera with the compression engine opens only from inside the last callback
 * passed to checkPer. The result callback converts each captured item into an image or video
 * message for the current account and session type, the same way the gallery action does.
 */
package com.netease.nim.uikit.business.session.actions;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.weldaren.cpfate.lib_common.media.ImageCompressEngine;
import com.weldaren.cpfate.lib_common.permission.PermHelper;
import com.weldaren.cpfate.lib_core.toast.ToastExKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class CameraAction extends BaseAction {

    /**
     * Registers the camera icon and the take label with the base action.
     */
    public CameraAction() {
        super(R.drawable.img_action_camera, R.string.input_panel_take);
    }

    @Override
    public void onClick() {

        if (getContainer() != null && getContainer().proxy instanceof MessageFragment){
            MessageFragment messageFragment = (MessageFragment) getContainer().proxy;
            if (messageFragment.shouldBeFriend()){
                ToastExKt.showToast("为避免过度打扰，对方回复后才能发送图片哦！");
                return;
            }
        }

        // getActivity() is cast to FragmentActivity, so this action must be hosted by one, or the
        // cast throws.
        PermHelper.INSTANCE.checkPer((FragmentActivity) getActivity(), Arrays.asList(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }), null, () -> {
            PictureSelector.create(getActivity())
                    .openCamera(SelectMimeType.ofAll())
                    .setCompressEngine(ImageCompressEngine.INSTANCE)
                    .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            for (LocalMedia localMedia : result) {
                                // Images go out from their compressed file, and videos from the
                                // real path with duration, width and height; any other media type
                                // is ignored.
                                if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                                    IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), new File(localMedia.getCompressPath()), localMedia.getFileName());
                                    sendMessage(message);
                                } else if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                                    IMMessage message = MessageBuilder.createVideoMessage(getAccount(), getSessionType(), new File(localMedia.getRealPath()), localMedia.getDuration(), localMedia.getWidth(), localMedia.getHeight(), null);
                                    sendMessage(message);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            // The lambda must return a value to fit the callback type, and it returns null.
            return null;
        });

    }
}
