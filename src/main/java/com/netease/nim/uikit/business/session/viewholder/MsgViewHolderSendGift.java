/*
 * Renders a profile-style gift card using the item_msg_hello layout, entirely inside
 * inflateContentView. The profile data comes from the custom bean when the bean's user id equals
 * the logged-in account's id, and from AccountHelper otherwise. Goddess, real-name and sex flags
 * choose which single badge appears. The card also shows a fixed age line and the gift image as a
 * compound drawable beside a ×1 count. A relative date from the bean's timestamp finishes it.
 * bindContentView is empty and both background hooks return 0.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.MessageCustomBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.weldaren.cpfate.lib_common.extend.ScreenExtend;
import com.weldaren.cpfate.lib_common.utils.AccountHelper;
import com.weldaren.cpfate.lib_common.utils.DateUtils;

/**
 * 礼物的消息实体
 */
public class MsgViewHolderSendGift extends MsgViewHolderBase {

    public MsgViewHolderSendGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.item_msg_hello;
    }

    @Override
    public void inflateContentView() {
        ImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvUserName = findViewById(R.id.tv_username);

        MsgAttachment attachment = message.getAttachment();

        MessageCustomBean bean = null;
        if (attachment instanceof InteractiveAttachment) {
            bean = ((InteractiveAttachment) attachment).customBean;
        }
        // The logged-in account id, which decides whether the bean's profile or the account's own
        // profile is shown.
        String currentUserId = AccountHelper.INSTANCE.getUserId();
        String userIcon;
        String userName;
        boolean isGoddess;
        boolean isAuth;
        int sex;
        // The bean branch needs a bean whose user id matches the account. Otherwise most values
        // come from AccountHelper, but isAuth still comes from the bean when one exists. Example:
        // with no bean, isAuth is false, so the badge falls through to the sex icon.
        if (bean != null && TextUtils.equals(currentUserId, bean.getEx().getUserIdentification())) {
            userIcon = bean.getEx().getUserIcon();
            userName = bean.getEx().getUserName();
            sex = bean.getEx().getSex();
            isGoddess = bean.getEx().getGoddessStatus();
            isAuth = bean.getEx().getRealStatus();
        } else {
            userIcon = AccountHelper.INSTANCE.getAvatar();
            userName = AccountHelper.INSTANCE.getUserName();
            isGoddess = AccountHelper.INSTANCE.isGoddess();
            isAuth = bean != null && bean.getEx().getRealStatus();
            sex = AccountHelper.INSTANCE.getSex();
        }
        // CircleCrop turns the avatar into a circle during Glide's bitmap transform.
        Glide.with(ivAvatar.getContext()).load(userIcon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
        tvUserName.setText(userName);

        ImageView logo1 = findViewById(R.id.iv_logo1);
        ImageView logo2 = findViewById(R.id.iv_logo2);
        TextView tvUserInfo = findViewById(R.id.tv_user_info);
        TextView tvDate = findViewById(R.id.tv_date);
        TextView tvSpendDiamond = findViewById(R.id.tv_spend_diamond);

        int goddess = R.drawable.ic_goddess;
        int maleIcon = R.drawable.ic_sex_male;
        int femaleIcon = R.drawable.ic_sex_female;
        // Sex 0 selects the male icon; any other value selects the female one.
        int isAuthIcon = sex == 0 ? R.drawable.ic_real_man : R.drawable.ic_real_girl;
        // Only one badge is shown. Example: with goddess true and auth false, the first two
        // branches are skipped, so logo2 shows the sex icon and logo1 is hidden.
        if (isGoddess && isAuth) {
            logo1.setVisibility(View.VISIBLE);
            logo1.setImageResource(goddess);
            logo2.setVisibility(View.GONE);
        } else if (isAuth) {
            logo1.setVisibility(View.VISIBLE);
            logo1.setImageResource(isAuthIcon);
            logo2.setVisibility(View.GONE);
        } else {
            logo1.setVisibility(View.GONE);
            logo2.setVisibility(View.VISIBLE);
            logo2.setImageResource(sex == 0 ? maleIcon : femaleIcon);
        }

        // The age text is the constant 0 followed by 岁 and two spaces.
        tvUserInfo.setText(0 + "岁" + "  ");

        // The image loads as a Bitmap into a CustomTarget so it can become a TextView compound
        // drawable rather than fill an ImageView. With no bean, Glide is given a null model.
        Glide.with(tvSpendDiamond.getContext()).asBitmap().load(bean != null ? bean.getEx().getGiftPath() : null).into( new CustomTarget< Bitmap >() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(tvSpendDiamond.getContext().getResources(), resource);
                // setCompoundDrawables uses the drawable's own bounds, so without this 26×33 dp
                // box the image would not be drawn.
                drawable.setBounds(0, 0, ScreenExtend.INSTANCE.getDp(26), ScreenExtend.INSTANCE.getDp(33));
                tvSpendDiamond.setCompoundDrawables(drawable, null, null, null);
            }

            // Left empty, so a cleared load leaves the last drawable on the TextView.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // The count is always shown as ×1.
        tvSpendDiamond.setText("×" + 1);

        // With no bean, the date text is empty instead of a relative time.
        tvDate.setText(bean != null ? DateUtils.getDateDistanceStr(bean.getCreateTimeStamp()) : "");
    }

    /**
     * Intentionally empty: inflateContentView fills every view.
     */
    @Override
    public void bindContentView() {

    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }


}
