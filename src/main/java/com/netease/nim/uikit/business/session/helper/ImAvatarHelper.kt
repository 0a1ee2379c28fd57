/*
 * Loads user and team avatars into ImageViews with Glide. Each public loader passes an optional
 * icon URL to changeUrlBeforeLoad. If that URL is non-empty, it asks the NOS service to expand it
 * from a short URL, adds crop-thumbnail parameters and then calls loadImage; an empty URL goes
 * straight to loadImage. The shared requestOptions supply center crop and a fixed override size,
 * and each call adds its own default image as the error drawable.
 */
package com.netease.nim.uikit.business.session.helper

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.nos.NosService
import com.netease.nimlib.sdk.nos.model.NosThumbParam
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil
import com.netease.nimlib.sdk.superteam.SuperTeam
import com.netease.nimlib.sdk.team.model.Team
import kotlin.jvm.JvmStatic

object ImAvatarHelper {

    private val DEFAULT_AVATAR_RES_ID = R.drawable.nim_avatar_default
    /**
     * Thumbnail edge in pixels from the avatar_max_size dimension, read once when the object is
     * first used; buddy avatars use it, while team icons use HeadImageView's size.
     */
    val DEFAULT_AVATAR_THUMB_SIZE = NimUIKit.getContext().resources.getDimension(R.dimen.avatar_max_size).toInt()

    /**
     * Applied to every load before the per-call error drawable, which replaces the one set here.
     */
    var requestOptions: RequestOptions = RequestOptions().centerCrop()
        .error(DEFAULT_AVATAR_RES_ID)
        .override(HeadImageView.DEFAULT_AVATAR_THUMB_SIZE, HeadImageView.DEFAULT_AVATAR_THUMB_SIZE) as RequestOptions


    /**
     * 从NimUserInfoProvider获取用户头像的URL，替换为经过处理的新的URL，通过Glide加载。
     * @param imageView
     * @param account       用户帐号
     */
    @JvmStatic
    fun loadBuddyAvatar(imageView: ImageView, account: String?) {
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account)
        // A missing provider entry gives a null URL, so the load falls through to the default
        // avatar.
        changeUrlBeforeLoad(imageView, null, userInfo?.avatar, DEFAULT_AVATAR_RES_ID, DEFAULT_AVATAR_THUMB_SIZE)
    }

    /**
     * 修改URL之后再请求图片资源
     * @param imageView
     * @param url           提供的URL
     * @param defaultResId
     * @param thumbSize
     */
    private fun changeUrlBeforeLoad(imageView: ImageView, roomId: String?, url: String?, defaultResId: Int, thumbSize: Int) {
        if (TextUtils.isEmpty(url)) {
            loadImage(imageView, url, defaultResId, thumbSize)
        } else {
            // Asynchronous: the image is loaded only when this callback fires.
            NIMClient.getService(NosService::class.java).getOriginUrlFromShortUrl(url)
                .setCallback(object : RequestCallbackWrapper<String>() {
                    override fun onResult(code: Int, result: String?, exception: Throwable?) {
                        var url1 = result
                        // If expansion returns nothing, the original URL is used instead.
                        if (TextUtils.isEmpty(url1)) url1 = url
                        val nurl = makeAvatarThumbNosUrl(url1, thumbSize)

                        loadImage(imageView, nurl, defaultResId, thumbSize)
                    }
                })
        }
    }

    /**
     * 通过Glide请求图片资源
     */
    internal fun loadImage(imageView: ImageView, url: String?, defaultResId: Int, thumbSize: Int) {
        // Uses the application context, so the request is not tied to an Activity lifecycle.
        Glide.with(NimUIKit.getContext())
            .asBitmap()
            .load(url)
            .dontAnimate()
            .apply(requestOptions)
            .apply(RequestOptions().error(defaultResId))
            .into(imageView)
    }

    /**
     * 给URL加上缩略图参数
     */
    internal fun makeAvatarThumbNosUrl(url: String?, thumbSize: Int): String? {
        return if (TextUtils.isEmpty(url)) {
            url
        } else {
            // Only a positive thumbSize adds the crop parameters; for example, 0 returns url
            // unchanged.
            if (thumbSize > 0) NosThumbImageUtil.makeImageThumbUrl(
                url,
                NosThumbParam.ThumbType.Crop,
                thumbSize,
                thumbSize
            ) else url
        }
    }

    /**
     * 根据Team获取群头像的URL，通过Glide加载。
     * @param imageView
     * @param team          群资源
     */
    @JvmStatic
    fun loadTeamIconByTeam(imageView: ImageView, team: Team?) {
        changeUrlBeforeLoad(imageView, null, team?.icon, R.drawable.nim_avatar_group, HeadImageView.DEFAULT_AVATAR_THUMB_SIZE)
    }

    @JvmStatic
    fun loadSuperTeamIconByTeam(imageView: ImageView, team: SuperTeam?) {
        changeUrlBeforeLoad(imageView, null, team?.icon, R.drawable.nim_avatar_group, HeadImageView.DEFAULT_AVATAR_THUMB_SIZE)
    }

}
