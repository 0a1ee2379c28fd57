// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.databinding.NimWatchVideoActivityBinding;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

/** Plays a video message, fetching the file first if needed; a tap pauses or resumes. */
public class WatchVideoActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String EXTRA_MESSAGE = "message";

    private NimWatchVideoActivityBinding binding;
    private VideoAttachment video;
    private MediaPlayer player;
    private SurfaceHolder surface;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchVideoActivity.class).putExtra(EXTRA_MESSAGE, message);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NimWatchVideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.actionbarMenu.setVisibility(View.GONE);
        IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        video = (VideoAttachment) message.getAttachment();
        binding.lblVideoFileInfo.setText(Formatter.formatFileSize(this, video.getSize()));
        binding.lblVideoTimes.setText(TimeUtil.secToTime((int) Math.round(video.getDuration() / 1000.0)));
        binding.videoView.getHolder().addCallback(this);
        binding.videoView.setOnClickListener(v -> togglePlay());
        binding.videoIcon.setOnClickListener(v -> togglePlay());
        if (TextUtils.isEmpty(video.getPath())) {
            binding.layoutDownload.setVisibility(View.VISIBLE);
            NIMClient.getService(MsgService.class).downloadAttachment(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    binding.layoutDownload.setVisibility(View.GONE);
                    play();
                }

                @Override
                public void onFailed(int code) {
                    ToastHelper.showToast(WatchVideoActivity.this, "视频下载失败");
                }

                @Override
                public void onException(Throwable exception) {
                    ToastHelper.showToast(WatchVideoActivity.this, "视频下载失败");
                }
            });
        } else {
            binding.layoutDownload.setVisibility(View.GONE);
        }
    }

    /** Starts once both the surface and the file are there. */
    private void play() {
        if (surface == null || TextUtils.isEmpty(video.getPath()) || player != null) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDisplay(surface);
            player.setDataSource(video.getPath());
            player.setOnPreparedListener(mp -> {
                mp.start();
                binding.videoIcon.setVisibility(View.GONE);
            });
            player.setOnCompletionListener(mp -> binding.videoIcon.setVisibility(View.VISIBLE));
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            ToastHelper.showToast(this, "视频无法播放");
            release();
        }
    }

    private void togglePlay() {
        if (player == null) {
            play();
        } else if (player.isPlaying()) {
            player.pause();
            binding.videoIcon.setVisibility(View.VISIBLE);
        } else {
            player.start();
            binding.videoIcon.setVisibility(View.GONE);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surface = holder;
        play();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surface = null;
        release();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
