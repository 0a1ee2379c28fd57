// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entry point of the UIKit: set up once with init, then login, the chat screen and the app's
 * hooks (view holders, listeners, providers, filters).
 */
public final class NimUIKit {

    /** Decides whether a message may not be forwarded; this stand-in has no forwarding. */
    public interface MsgForwardFilter {
        boolean shouldIgnore(IMMessage message);
    }

    /** Decides whether the sender may not revoke a message. */
    public interface MsgRevokeFilter {
        boolean shouldIgnore(IMMessage message);
    }

    /** Picks, among attachments of one class, those a holder registered with it shows. */
    public interface MsgAttachmentMatcher<T extends MsgAttachment> {
        boolean matches(T attachment);
    }

    private static Context context;
    private static UIKitOptions options = new UIKitOptions();
    private static IUserInfoProvider<NimUserInfo> userInfoProvider;
    private static String account;
    private static SessionEventListener sessionListener;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static CustomPushContentProvider customPushContentProvider;
    private static SessionCustomization commonP2PSessionCustomization;
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> msgItemViewHolders =
            new LinkedHashMap<>();
    private static final Map<Class<? extends MsgViewHolderBase>, MsgAttachmentMatcher<MsgAttachment>> matchedViewHolders =
            new LinkedHashMap<>();

    private NimUIKit() {
    }

    /** contactProvider: friend/contact data; this stand-in has no contact screens, so it is unused. */
    public static void init(Context context, UIKitOptions options, IUserInfoProvider<NimUserInfo> userInfoProvider,
                            Object contactProvider) {
        NimUIKit.context = context.getApplicationContext();
        NimUIKit.options = options != null ? options : new UIKitOptions();
        NimUIKit.userInfoProvider = userInfoProvider;
    }

    /** Logs in through the SDK and records the account once the login went through. */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                loginSuccess(param.getAccount());
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        return future;
    }

    /** For logins done outside login(), e.g. the SDK's own auto login. */
    public static void loginSuccess(String account) {
        NimUIKit.account = account;
    }

    public static void logout() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static IUserInfoProvider<NimUserInfo> getUserInfoProvider() {
        return userInfoProvider;
    }

    /** Opens the one-to-one chat with account. */
    public static void startP2PSession(Context context, String account) {
        P2PMessageActivity.start(context, account, commonP2PSessionCustomization);
    }

    /** Holder of tip messages (MsgTypeEnum.tip). */
    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    /** Holder of messages whose attachment is of the given class (or a subclass). */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        msgItemViewHolders.put(attach, viewHolder);
    }

    /** Holder of the messages whose attachment is of the given class and passes match; these go before the plain ones. */
    @SuppressWarnings("unchecked")
    public static <T extends MsgAttachment> void registerMsgItemViewHolder(Class<T> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder, MsgAttachmentMatcher<T> match) {
        matchedViewHolders.put(viewHolder, a -> attach.isInstance(a) && match.matches((T) a));
    }

    /** The holder registered with a matcher that accepts attachment, or null. */
    public static Class<? extends MsgViewHolderBase> getMatchedViewHolder(MsgAttachment attachment) {
        for (Map.Entry<Class<? extends MsgViewHolderBase>, MsgAttachmentMatcher<MsgAttachment>> e : matchedViewHolders.entrySet()) {
            if (e.getValue().matches(attachment)) {
                return e.getKey();
            }
        }
        return null;
    }

    public static Class<? extends MsgViewHolderBase> getTipMsgViewHolder() {
        return tipMsgViewHolder;
    }

    public static Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> getMsgItemViewHolders() {
        return msgItemViewHolders;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static MsgRevokeFilter getMsgRevokeFilter() {
        return msgRevokeFilter;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }
}
