// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.databinding.NimWatchPictureActivityBinding;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Full-screen view of an image message, fetching the original first if needed. */
public class WatchMessagePictureActivity extends AppCompatActivity {

    private static final String EXTRA_MESSAGE = "message";

    private NimWatchPictureActivityBinding binding;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class).putExtra(EXTRA_MESSAGE, message);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NimWatchPictureActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        // Paging, the index label and the menu are hidden, so only this one image is shown,
        // whereas the NIM UIKit's picture viewer lets the user swipe through the session's other
        // images.
        binding.viewPagerImage.setVisibility(View.GONE);
        binding.tvPicIndex.setVisibility(View.GONE);
        binding.actionbarMenu.setVisibility(View.GONE);
        IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        FileAttachment file = (FileAttachment) message.getAttachment();
        if (!TextUtils.isEmpty(file.getPath())) {
            show(file.getPath());
            return;
        }
        binding.simpleImageView.setImageResource(R.drawable.nim_image_default);
        NIMClient.getService(MsgService.class).downloadAttachment(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                show(file.getPath());
            }

            @Override
            public void onFailed(int code) {
                binding.simpleImageView.setImageResource(R.drawable.nim_image_download_failed);
            }

            @Override
            public void onException(Throwable exception) {
                binding.simpleImageView.setImageResource(R.drawable.nim_image_download_failed);
            }
        });
    }

    private void show(String path) {
        Glide.with(this).load(path).error(R.drawable.nim_image_download_failed).into(binding.simpleImageView);
    }
}
