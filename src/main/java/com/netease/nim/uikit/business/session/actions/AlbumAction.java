/*
 * Adds a gallery entry to the chat input panel that lets the user pick up to nine images or videos
 * and sends each one as a message. A click first checks the hosting MessageFragment and stops with
 * a toast when its shouldBeFriend() returns true. Otherwise PictureSelector opens with the shared
 * style, Glide image loader and compression engine. Its result callback turns each picked item
 * into an image or video message for the current account and session type.
 */
package com.netease.nim.uikit.business.session.actions;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.weldaren.cpfate.lib_common.media.GlideEngine;
import com.weldaren.cpfate.lib_common.media.ImageCompressEngine;
import com.weldaren.cpfate.lib_common.media.MediaPickHelper;
import com.weldaren.cpfate.lib_core.toast.ToastExKt;

import java.io.File;
import java.util.ArrayList;

public class AlbumAction extends BaseAction {


    /**
     * Registers the gallery icon and the photo label with the base action.
     */
    public AlbumAction() {
        super(R.drawable.img_action_gallery, R.string.input_panel_photo);
    }

    @Override
    public void onClick() {
        // The friend check runs only when a container exists and its proxy is a MessageFragment;
        // any other host goes straight to the picker.
        if (getContainer() != null && getContainer().proxy instanceof MessageFragment){
            MessageFragment messageFragment = (MessageFragment) getContainer().proxy;
            if (messageFragment.shouldBeFriend()){
                ToastExKt.showToast("为避免过度打扰，对方回复后才能发送图片哦！");
                return;
            }
        }

        // Picking is asynchronous, so nothing is sent until onResult fires, and at most 9 items
        // can come back.
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofAll())
                .setSelectorUIStyle(getStyle())
                .setImageEngine(GlideEngine.INSTANCE)
                .setMaxSelectNum(9)
                .setCompressEngine(ImageCompressEngine.INSTANCE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            // Images are sent from their compressed file, while videos use the
                            // real path plus duration, width and height; items matching neither
                            // type are skipped.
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
    }

    private PictureSelectorStyle getStyle(){
        return MediaPickHelper.getStyle(getActivity());
    }
}
