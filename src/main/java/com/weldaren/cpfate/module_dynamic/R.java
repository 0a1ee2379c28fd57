package com.weldaren.cpfate.module_dynamic;

public final class R {
    public static final class attr {
        public static final int module_dynamic_indicator_count = 2130969382;
        public static final int module_dynamic_indicator_margins = 2130969383;
        public static final int module_dynamic_indicator_normal_color = 2130969384;
        public static final int module_dynamic_indicator_normal_height = 2130969385;
        public static final int module_dynamic_indicator_normal_width = 2130969386;
        public static final int module_dynamic_indicator_select_color = 2130969387;
        public static final int module_dynamic_indicator_select_height = 2130969388;
        public static final int module_dynamic_indicator_select_width = 2130969389;
        public static final int module_dynamic_page_indicator_space = 2130969390;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int img_affections;
        public static final int module_dynamic_btn_indicator_selector = 2131231354;
        public static final int module_dynamic_tiktok_progress = 2131231355;
        public static final int module_dynamic_tiktok_progress_thumb = 2131231356;
        public static final int module_dynamic_tiktok_progress_thumb_normal = 2131231357;

        static {
            img_affections = 2131231304;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int affections_view;
        public static final int app_bar_layout;
        public static final int banner;
        public static final int blur_background = 2131296436;
        public static final int bottomLayout;
        public static final int bottom_input_layout;
        public static final int bottom_layout;
        public static final int btn_chat;
        public static final int btn_like;
        public static final int cib_dynamic_release;
        public static final int cl_comment_empty;
        public static final int cl_comment_total;
        public static final int cl_like_btn;
        public static final int cl_msg_btn;
        public static final int cl_online_state = 2131296555;
        public static final int cl_search_title;
        public static final int cl_topic;
        public static final int cl_topic_layout;
        public static final int collapsing_tool_bar_layout;
        public static final int comment_avatar;
        public static final int comment_btn;
        public static final int comment_content;
        public static final int comment_layout;
        public static final int container;
        public static final int content_layout;
        public static final int csv_layout;
        public static final int discuss_avatar_view;
        public static final int div_image_video_view;
        public static final int drawer_layout = 2131296715;
        public static final int et_content;
        public static final int et_search_text;
        public static final int etv_content;
        public static final int fragment_container;
        public static final int hot_recycler_view;
        public static final int image1;
        public static final int image_recycler_view;
        public static final int image_video_view;
        public static final int image_view;
        public static final int img_text_flag;
        public static final int iv_arrow;
        public static final int iv_arrow_right;
        public static final int iv_avatar;
        public static final int iv_back_btn;
        public static final int iv_char = 2131296958;
        public static final int iv_close;
        public static final int iv_delete_btn;
        public static final int iv_empty;
        public static final int iv_image;
        public static final int iv_like;
        public static final int iv_location;
        public static final int iv_location_img;
        public static final int iv_logo;
        public static final int iv_more_btn;
        public static final int iv_msg;
        public static final int iv_thumb;
        public static final int iv_topic_bg;
        public static final int iv_user_add;
        public static final int iv_user_chat;
        public static final int iv_user_gift;
        public static final int iv_user_like;
        public static final int iv_user_reply;
        public static final int iv_video_player;
        public static final int line1;
        public static final int ll_chat;
        public static final int ll_comment;
        public static final int ll_gifs;
        public static final int ll_hot_topic;
        public static final int ll_like;
        public static final int ll_list_topic;
        public static final int ll_location;
        public static final int ll_reply;
        public static final int ll_topic;
        public static final int load_more_load_complete_view = 2131297184;
        public static final int load_more_load_end_view = 2131297185;
        public static final int load_more_load_fail_view = 2131297186;
        public static final int load_more_loading_view = 2131297187;
        public static final int loading_progress = 2131297190;
        public static final int loading_text = 2131297191;
        public static final int local_layout;
        public static final int magic_indicator;
        public static final int mtv_tip;
        public static final int recycler_view;
        public static final int refreshLayout;
        public static final int refresh_layout;
        public static final int rg_horizontal;
        public static final int root_view_pager;
        public static final int seekBar;
        public static final int state_layout;
        public static final int status_view;
        public static final int text_view;
        public static final int tiktok_player_view;
        public static final int title_layout;
        public static final int title_search_layout;
        public static final int tool_bar;
        public static final int topic_layout;
        public static final int topic_recycler_view;
        public static final int topic_view;
        public static final int tv_author;
        public static final int tv_btn;
        public static final int tv_city_location;
        public static final int tv_comment_total;
        public static final int tv_confirm_btn;
        public static final int tv_content;
        public static final int tv_content_num;
        public static final int tv_create_time;
        public static final int tv_distance;
        public static final int tv_hide_location;
        public static final int tv_launch_btn;
        public static final int tv_like_num;
        public static final int tv_like_num_text;
        public static final int tv_line;
        public static final int tv_location_address;
        public static final int tv_location_name;
        public static final int tv_location_text;
        public static final int tv_msg_num;
        public static final int tv_nick;
        public static final int tv_nick_name;
        public static final int tv_only_own;
        public static final int tv_other_user_name;
        public static final int tv_prompt = 2131298041;
        public static final int tv_reply_btn;
        public static final int tv_reply_num;
        public static final int tv_space;
        public static final int tv_start_position;
        public static final int tv_time_text;
        public static final int tv_title_name = 2131298101;
        public static final int tv_title_user_name = 2131298104;
        public static final int tv_topic_char1;
        public static final int tv_topic_char2;
        public static final int tv_topic_name;
        public static final int tv_topic_tip;
        public static final int tv_user_attr;
        public static final int tv_user_chat;
        public static final int tv_user_gift_num;
        public static final int tv_user_like_num;
        public static final int tv_user_name;
        public static final int tv_user_reply_num;
        public static final int user_action_func;
        public static final int user_basic_info_view;
        public static final int view_blur = 2131298201;
        public static final int view_pager;

        static {
            affections_view = 2131296366;
            app_bar_layout = 2131296392;
            banner = 2131296414;
            bottomLayout = 2131296438;
            bottom_input_layout = 2131296442;
            bottom_layout = 2131296443;
            btn_chat = 2131296457;
            btn_like = 2131296468;
            cib_dynamic_release = 2131296529;
            cl_comment_empty = 2131296539;
            cl_comment_total = 2131296540;
            cl_like_btn = 2131296553;
            cl_msg_btn = 2131296554;
            cl_search_title = 2131296564;
            cl_topic = 2131296572;
            cl_topic_layout = 2131296573;
            collapsing_tool_bar_layout = 2131296586;
            comment_avatar = 2131296590;
            comment_btn = 2131296591;
            comment_content = 2131296592;
            comment_layout = 2131296593;
            container = 2131296615;
            content_layout = 2131296619;
            csv_layout = 2131296637;
            discuss_avatar_view = 2131296694;
            div_image_video_view = 2131296698;
            et_content = 2131296755;
            et_search_text = 2131296771;
            etv_content = 2131296776;
            fragment_container = 2131296812;
            hot_recycler_view = 2131296854;
            image1 = 2131296863;
            image_recycler_view = 2131296884;
            image_video_view = 2131296886;
            image_view = 2131296887;
            img_text_flag = 2131296909;
            iv_arrow = 2131296944;
            iv_arrow_right = 2131296945;
            iv_avatar = 2131296950;
            iv_back_btn = 2131296953;
            iv_close = 2131296961;
            iv_delete_btn = 2131296967;
            iv_empty = 2131296972;
            iv_image = 2131296986;
            iv_like = 2131296997;
            iv_location = 2131296999;
            iv_location_img = 2131297000;
            iv_logo = 2131297001;
            iv_more_btn = 2131297006;
            iv_msg = 2131297007;
            iv_thumb = 2131297059;
            iv_topic_bg = 2131297062;
            iv_user_add = 2131297068;
            iv_user_chat = 2131297070;
            iv_user_gift = 2131297072;
            iv_user_like = 2131297073;
            iv_user_reply = 2131297074;
            iv_video_player = 2131297080;
            line1 = 2131297116;
            ll_chat = 2131297143;
            ll_comment = 2131297146;
            ll_gifs = 2131297153;
            ll_hot_topic = 2131297156;
            ll_like = 2131297157;
            ll_list_topic = 2131297158;
            ll_location = 2131297159;
            ll_reply = 2131297168;
            ll_topic = 2131297181;
            local_layout = 2131297192;
            magic_indicator = 2131297199;
            mtv_tip = 2131297323;
            recycler_view = 2131297514;
            refreshLayout = 2131297515;
            refresh_layout = 2131297516;
            rg_horizontal = 2131297530;
            root_view_pager = 2131297551;
            seekBar = 2131297600;
            state_layout = 2131297673;
            status_view = 2131297680;
            text_view = 2131297800;
            tiktok_player_view = 2131297811;
            title_layout = 2131297828;
            title_search_layout = 2131297830;
            tool_bar = 2131297837;
            topic_layout = 2131297847;
            topic_recycler_view = 2131297848;
            topic_view = 2131297849;
            tv_author = 2131297874;
            tv_btn = 2131297886;
            tv_city_location = 2131297894;
            tv_comment_total = 2131297900;
            tv_confirm_btn = 2131297906;
            tv_content = 2131297910;
            tv_content_num = 2131297913;
            tv_create_time = 2131297915;
            tv_distance = 2131297930;
            tv_hide_location = 2131297968;
            tv_launch_btn = 2131297988;
            tv_like_num = 2131297991;
            tv_like_num_text = 2131297992;
            tv_line = 2131297993;
            tv_location_address = 2131297996;
            tv_location_name = 2131297997;
            tv_location_text = 2131297998;
            tv_msg_num = 2131298009;
            tv_nick = 2131298014;
            tv_nick_name = 2131298015;
            tv_only_own = 2131298023;
            tv_other_user_name = 2131298026;
            tv_reply_btn = 2131298055;
            tv_reply_num = 2131298056;
            tv_space = 2131298082;
            tv_start_position = 2131298084;
            tv_time_text = 2131298095;
            tv_topic_char1 = 2131298105;
            tv_topic_char2 = 2131298106;
            tv_topic_name = 2131298107;
            tv_topic_tip = 2131298108;
            tv_user_attr = 2131298112;
            tv_user_chat = 2131298114;
            tv_user_gift_num = 2131298115;
            tv_user_like_num = 2131298117;
            tv_user_name = 2131298118;
            tv_user_reply_num = 2131298123;
            user_action_func = 2131298164;
            user_basic_info_view = 2131298168;
            view_pager = 2131298209;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int module_dynamic_activity_dynamic_create;
        public static final int module_dynamic_activity_dynamic_detail;
        public static final int module_dynamic_activity_dynamic_list2;
        public static final int module_dynamic_activity_dynamic_location_search;
        public static final int module_dynamic_activity_dynamic_tik_tok;
        public static final int module_dynamic_activity_dynamic_tik_tok2 = 2131493055;
        public static final int module_dynamic_activity_topic_detail;
        public static final int module_dynamic_activity_topic_detail2;
        public static final int module_dynamic_activity_topic_search;
        public static final int module_dynamic_adapter_dynamic_comment_item;
        public static final int module_dynamic_adapter_dynamic_comment_reply_item;
        public static final int module_dynamic_adapter_dynamic_comment_show_more_item;
        public static final int module_dynamic_adapter_dynamic_create_image_item;
        public static final int module_dynamic_adapter_dynamic_item;
        public static final int module_dynamic_adapter_dynamic_item2;
        public static final int module_dynamic_adapter_dynamic_staggered_item;
        public static final int module_dynamic_adapter_gallery_item;
        public static final int module_dynamic_adapter_hos_topic_item;
        public static final int module_dynamic_adapter_image_item;
        public static final int module_dynamic_adapter_search_location_poi_item_view;
        public static final int module_dynamic_adapter_search_topic_item;
        public static final int module_dynamic_adapter_tiktok_video;
        public static final int module_dynamic_adapter_topic_add_item;
        public static final int module_dynamic_adapter_topic_item_max = 2131493073;
        public static final int module_dynamic_adapter_topic_item_view;
        public static final int module_dynamic_dialog_reply_comment_view;
        public static final int module_dynamic_fragment_dialog_comments;
        public static final int module_dynamic_fragment_dynamic_detail = 2131493077;
        public static final int module_dynamic_fragment_dynamic_list;
        public static final int module_dynamic_fragment_tiktok_item;
        public static final int module_dynamic_header_dynamic_detail_comment_view;
        public static final int module_dynamic_header_search_location_view;
        public static final int module_dynamic_layout_bottom_input = 2131493082;
        public static final int module_dynamic_layout_dynamic_content = 2131493083;
        public static final int module_dynamic_layout_dynamic_tiktok_player;
        public static final int module_dynamic_layout_header_banner;
        public static final int module_dynamic_layout_header_banner_to_near;
        public static final int module_dynamic_layout_load_more_view = 2131493087;
        public static final int module_dynamic_layout_page_indicator_view;
        public static final int module_dynamic_layout_tiktok_controller;
        public static final int module_dynamic_layout_user_action_func;

        static {
            module_dynamic_activity_dynamic_create = 2131493050;
            module_dynamic_activity_dynamic_detail = 2131493051;
            module_dynamic_activity_dynamic_list2 = 2131493052;
            module_dynamic_activity_dynamic_location_search = 2131493053;
            module_dynamic_activity_dynamic_tik_tok = 2131493054;
            module_dynamic_activity_topic_detail = 2131493056;
            module_dynamic_activity_topic_detail2 = 2131493057;
            module_dynamic_activity_topic_search = 2131493058;
            module_dynamic_adapter_dynamic_comment_item = 2131493059;
            module_dynamic_adapter_dynamic_comment_reply_item = 2131493060;
            module_dynamic_adapter_dynamic_comment_show_more_item = 2131493061;
            module_dynamic_adapter_dynamic_create_image_item = 2131493062;
            module_dynamic_adapter_dynamic_item = 2131493063;
            module_dynamic_adapter_dynamic_item2 = 2131493064;
            module_dynamic_adapter_dynamic_staggered_item = 2131493065;
            module_dynamic_adapter_gallery_item = 2131493066;
            module_dynamic_adapter_hos_topic_item = 2131493067;
            module_dynamic_adapter_image_item = 2131493068;
            module_dynamic_adapter_search_location_poi_item_view = 2131493069;
            module_dynamic_adapter_search_topic_item = 2131493070;
            module_dynamic_adapter_tiktok_video = 2131493071;
            module_dynamic_adapter_topic_add_item = 2131493072;
            module_dynamic_adapter_topic_item_view = 2131493074;
            module_dynamic_dialog_reply_comment_view = 2131493075;
            module_dynamic_fragment_dialog_comments = 2131493076;
            module_dynamic_fragment_dynamic_list = 2131493078;
            module_dynamic_fragment_tiktok_item = 2131493079;
            module_dynamic_header_dynamic_detail_comment_view = 2131493080;
            module_dynamic_header_search_location_view = 2131493081;
            module_dynamic_layout_dynamic_tiktok_player = 2131493084;
            module_dynamic_layout_header_banner = 2131493085;
            module_dynamic_layout_header_banner_to_near = 2131493086;
            module_dynamic_layout_page_indicator_view = 2131493088;
            module_dynamic_layout_tiktok_controller = 2131493089;
            module_dynamic_layout_user_action_func = 2131493090;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int hello_blank_fragment = 2131886456;

        private string() {
        }
    }

    public static final class style {
        public static final int ModuleDynamicSheetStyle = 2131951884;
        public static final int ModuleDynamicTransparentBottomSheetStyle;

        static {
            ModuleDynamicTransparentBottomSheetStyle = 2131951885;
        }

        private style() {
        }
    }

    public static final class styleable {
        public static final int ModuleDynamicImageIndicatorView_module_dynamic_indicator_count = 0;
        public static final int ModuleDynamicImageIndicatorView_module_dynamic_indicator_margins;
        public static final int ModuleDynamicImageIndicatorView_module_dynamic_indicator_normal_color;
        public static final int ModuleDynamicImageIndicatorView_module_dynamic_indicator_normal_height;
        public static final int ModuleDynamicImageIndicatorView_module_dynamic_indicator_normal_width;
        public static final int ModuleDynamicImageIndicatorView_module_dynamic_indicator_select_color;
        public static final int ModuleDynamicImageIndicatorView_module_dynamic_indicator_select_height;
        public static final int ModuleDynamicImageIndicatorView_module_dynamic_indicator_select_width;
        public static final int ModuleDynamicPageIndicatorView_module_dynamic_page_indicator_space;
        public static final int[] ModuleDynamicImageIndicatorView;
        public static final int[] ModuleDynamicPageIndicatorView;

        static {
            ModuleDynamicImageIndicatorView_module_dynamic_indicator_margins = 1;
            ModuleDynamicImageIndicatorView_module_dynamic_indicator_normal_color = 2;
            ModuleDynamicImageIndicatorView_module_dynamic_indicator_normal_height = 3;
            ModuleDynamicImageIndicatorView_module_dynamic_indicator_normal_width = 4;
            ModuleDynamicImageIndicatorView_module_dynamic_indicator_select_color = 5;
            ModuleDynamicImageIndicatorView_module_dynamic_indicator_select_height = 6;
            ModuleDynamicImageIndicatorView_module_dynamic_indicator_select_width = 7;
            ModuleDynamicPageIndicatorView_module_dynamic_page_indicator_space = 0;
            ModuleDynamicImageIndicatorView = new int[]{2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389};
            ModuleDynamicPageIndicatorView = new int[]{2130969390};
        }

        private styleable() {
        }
    }
}
