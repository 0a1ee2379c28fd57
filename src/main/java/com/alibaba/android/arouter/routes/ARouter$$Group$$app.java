/*
 * Builds ARouter's whole route table for the app in one pass. loadInto registers each path with
 * its page class and kind. groups() lists every first path segment, so the root table can send
 * each of those groups to this one class. ENVIRONMENT_SWITCH lets the provider table name the same
 * class as the provider route here. Any call to loadInto puts every route, whichever group led
 * ARouter to it. A new route needs its line in loadInto and, if its first segment is new, a
 * matching entry in groups().
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Every path the app routes to, with the class that serves it, in the form ARouter's annotation
 * processor writes (one class serves all groups). The group of a path is its first segment.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    /**
     * Shared with ARouter$$Providers$$app so the lookup by interface and the
     * "/environment/switch/provider" route below name the same class. Changing the provider means
     * changing it here and on that route line.
     */
    static final Class<?> ENVIRONMENT_SWITCH = com.weldaren.cpfate.module_login.listener.EnvironmentSwitchProvider.class;

    /**
     * Each of these 22 names is the first segment of at least one path in loadInto, and each such
     * segment is listed. A path whose segment is missing here has no root entry leading ARouter to
     * this class. A new array is built on every call.
     */
    static String[] groups() {
        return new String[]{"app", "app_module", "chat", "common", "dddynamic", "dynamic", "environment", "gift", "index", "login", "media", "message", "pay", "personal", "picture", "privacy", "root", "search", "social", "standard", "topic", "uikit"};
    }

    /**
     * Keys are the full paths, so a path listed twice keeps only the class of its later line,
     * since Map.put replaces the earlier entry.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The first path segment, not the class's package, sets the group: StartActivity is in
        // group "app" while SplashActivity, from the same package, is in "app_module".
        put(atlas, RouteType.ACTIVITY, "/app/page/start/activity", com.weldaren.cpfate.page.StartActivity.class);
        put(atlas, RouteType.ACTIVITY, "/app_module/splash/act", com.weldaren.cpfate.page.SplashActivity.class);
        put(atlas, RouteType.ACTIVITY, "/root/main/act", com.weldaren.cpfate.module_home.ui.page.MainActivity.class);
        // For FRAGMENT routes, ARouter's navigation() yields an instance of the class instead of
        // starting a screen, so the caller has to place it itself.
        put(atlas, RouteType.FRAGMENT, "/index/fragment", com.weldaren.cpfate.module_index.ui.page.IndexFragment.class);
        put(atlas, RouteType.FRAGMENT, "/social/fragment", com.weldaren.cpfate.module_social.ui.page.SocialFragment.class);
        put(atlas, RouteType.FRAGMENT, "/personal/fragment", com.weldaren.cpfate.module_personal.ui.page.PersonalFragment.class);
        put(atlas, RouteType.FRAGMENT, "/message/fragment", com.weldaren.cpfate.module_message.ui.page.RecentContactsFragment.class);
        put(atlas, RouteType.ACTIVITY, "/index/user/search/act", com.weldaren.cpfate.module_index.ui.page.UserSearchActivity.class);
        put(atlas, RouteType.ACTIVITY, "/index/condition/filter/act", com.weldaren.cpfate.module_index.ui.page.ConditionFilterActivity.class);
        put(atlas, RouteType.ACTIVITY, "/social/dynamic/search/act", com.weldaren.cpfate.module_social.ui.page.DynamicSearchActivity.class);
        put(atlas, RouteType.ACTIVITY, "/social/dynamic/filter/act", com.weldaren.cpfate.module_social.ui.page.DynamicConditionFilterActivity.class);
        put(atlas, RouteType.ACTIVITY, "/login/login/act", com.weldaren.cpfate.module_login.ui.page.LoginActivity.class);
        put(atlas, RouteType.ACTIVITY, "/login/one/key/login/act", com.weldaren.cpfate.module_login.ui.page.OneKeyLoginActivity.class);
        put(atlas, RouteType.ACTIVITY, "/login/setting/forget/pwd/act", com.weldaren.cpfate.module_login.ui.page.SettingOrForgetPwdActivity.class);
        put(atlas, RouteType.ACTIVITY, "/login/user/info/input/act", com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputActivity.class);
        put(atlas, RouteType.ACTIVITY, "/login/pwd/deal/act", com.weldaren.cpfate.module_login.ui.page.PasswordDealActivity.class);
        put(atlas, RouteType.ACTIVITY, "/message/search/act", com.weldaren.cpfate.module_message.ui.page.MessageSearchActivity.class);
        put(atlas, RouteType.ACTIVITY, "/search/chat/record/act", com.weldaren.cpfate.module_message.ui.page.SearchChatRecordActivity.class);
        put(atlas, RouteType.ACTIVITY, "/chat/record/picture/or/video/act", com.weldaren.cpfate.module_message.ui.page.ChatRecordPictureOrVideoActivity.class);
        put(atlas, RouteType.ACTIVITY, "/privacy/chat/setting/act", com.weldaren.cpfate.module_message.ui.page.PrivacyChatSettingActivity.class);
        put(atlas, RouteType.ACTIVITY, "/message/search/detail/act", com.weldaren.cpfate.module_message.ui.page.MessageSearchDetailActivity.class);
        // These two paths open classes of the chat UI package. MsgViewHolderLocation navigates to
        // "/uikit/imLocationActivity" with latitude, longitude and title extras.
        put(atlas, RouteType.ACTIVITY, "/uikit/interactiveActivity", com.netease.nim.uikit.im.activity.InteractiveActivity.class);
        put(atlas, RouteType.ACTIVITY, "/uikit/imLocationActivity", com.netease.nim.uikit.im.activity.IMLocationActivity.class);
        put(atlas, RouteType.FRAGMENT, "/personal/user/detail/frag", com.weldaren.cpfate.module_personal.ui.page.PersonDetailFragment.class);
        put(atlas, RouteType.ACTIVITY, "/personal/person/details/act", com.weldaren.cpfate.module_personal.ui.page.PersonDetailsActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/edit/profile/act", com.weldaren.cpfate.module_personal.ui.page.EditProfileActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/user/album/act", com.weldaren.cpfate.module_personal.ui.page.UserAlbumActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/user/album/gallery/act", com.weldaren.cpfate.module_personal.ui.page.UserAlbumGalleryActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/fans/focus/act", com.weldaren.cpfate.module_personal.ui.page.FansOrFocusListActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/report/act", com.weldaren.cpfate.module_personal.ui.page.ReportActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/setting/act", com.weldaren.cpfate.module_personal.ui.page.SettingActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/vip/act", com.weldaren.cpfate.module_personal.ui.page.VipActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/auth/center/act", com.weldaren.cpfate.module_personal.ui.page.AuthCenterActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/account/balance/act", com.weldaren.cpfate.module_personal.ui.page.AccountBalanceActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/complaint/freeze/act", com.weldaren.cpfate.module_personal.ui.page.AccountAppealActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/topic/list/act", com.weldaren.cpfate.module_personal.ui.page.TopicListActivity.class);
        // These /personal routes name classes whose simple names recur under the /dynamic routes
        // below but come from a different package, so the path alone decides which one opens.
        put(atlas, RouteType.ACTIVITY, "/personal/dynamic/create/act", com.weldaren.cpfate.module_personal.ui.page.DynamicCreateActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/dynamic/detail/act", com.weldaren.cpfate.module_personal.ui.page.DynamicDetailActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/dynamic/list/act", com.weldaren.cpfate.module_personal.ui.page.DynamicListActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/dynamic/topic/act", com.weldaren.cpfate.module_personal.ui.page.TopicSearchActivity.class);
        put(atlas, RouteType.ACTIVITY, "/personal/location/search/act", com.weldaren.cpfate.module_personal.ui.page.DynamicLocationSearchActivity.class);
        put(atlas, RouteType.ACTIVITY, "/dynamic/create/act", com.weldaren.cpfate.module_dynamic.ui.DynamicCreateActivity.class);
        put(atlas, RouteType.ACTIVITY, "/dynamic/detail/act", com.weldaren.cpfate.module_dynamic.ui.DynamicDetailActivity.class);
        put(atlas, RouteType.ACTIVITY, "/dynamic/location/search/act", com.weldaren.cpfate.module_dynamic.ui.DynamicLocationSearchActivity.class);
        put(atlas, RouteType.ACTIVITY, "/dynamic/topic/act", com.weldaren.cpfate.module_dynamic.ui.TopicSearchActivity.class);
        put(atlas, RouteType.ACTIVITY, "/dynamic/list2/act", com.weldaren.cpfate.module_dynamic.ui.DynamicList2Activity.class);
        put(atlas, RouteType.ACTIVITY, "/dddynamic/tiktok/act", com.weldaren.cpfate.module_dynamic.ui.DynamicTikTokActivity.class);
        put(atlas, RouteType.ACTIVITY, "/topic/detail/act", com.weldaren.cpfate.module_dynamic.ui.TopicDetailActivity.class);
        put(atlas, RouteType.ACTIVITY, "/topic/detail2/act", com.weldaren.cpfate.module_dynamic.ui.TopicDetail2Activity.class);
        put(atlas, RouteType.FRAGMENT, "/dynamic/list/fragment", com.weldaren.cpfate.module_dynamic.ui.DynamicListFragment.class);
        put(atlas, RouteType.FRAGMENT, "/standard/dynamic/list/fragment", com.weldaren.cpfate.module_dynamic.ui.StandardDynamicListFragment.class);
        put(atlas, RouteType.ACTIVITY, "/pay/result/activity", com.weldaren.cpfate.lib_common.page.PayResultActivity.class);
        put(atlas, RouteType.ACTIVITY, "/gift/effects/activity", com.weldaren.cpfate.lib_common.page.gift.GiftEffectActivity.class);
        put(atlas, RouteType.ACTIVITY, "/common/web/activity", com.weldaren.cpfate.lib_common.web.WebActivity.class);
        put(atlas, RouteType.ACTIVITY, "/common/my/web/activity", com.weldaren.cpfate.lib_common.web.MyWebActivity.class);
        put(atlas, RouteType.ACTIVITY, "/picture/gallery/activity", com.weldaren.cpfate.lib_common.page.PictureGalleryActivity.class);
        put(atlas, RouteType.ACTIVITY, "/media/gallery/activity", com.weldaren.cpfate.lib_common.page.MediaGalleryActivity.class);
        // This is the only PROVIDER route: ARouter hands it out as an EnvironmentSwitchProvider
        // object rather than opening a screen. The same path and class are registered by interface
        // name in ARouter$$Providers$$app.
        put(atlas, RouteType.PROVIDER, "/environment/switch/provider", com.weldaren.cpfate.module_login.listener.EnvironmentSwitchProvider.class);
        put(atlas, RouteType.ACTIVITY, "/personal/visitor/list/act", com.weldaren.cpfate.module_personal.ui.page.VisitorListActivity.class);
    }

    /**
     * Wraps one route in RouteMeta, taking the group from the path so no line has to repeat it.
     * For "/app/page/start/activity", split("/") gives ["", "app", "page", "start", "activity"]
     * and index 1 is "app". The path must start with "/" and have a first segment: "app/x" would
     * yield "x", and "/" alone splits to an empty array, so the indexing throws.
     */
    private static void put(Map<String, RouteMeta> atlas, RouteType type, String path, Class<?> destination) {
        // Every route gets the same remaining arguments: no parameter-type map, priority -1 and
        // Integer.MIN_VALUE as its extra value.
        atlas.put(path, RouteMeta.build(type, destination, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }
}
