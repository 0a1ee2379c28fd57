package com.weldaren.cpfate.module_social;

public final class R {
    public static final class array {
        private array() {
        }

        public static final int module_social_index_titles = 2130903053;
    }

    public static final class id {
        private id() {
        }

        public static final int cl_best = 2131296534;
        public static final int cl_comment = 2131296538;
        public static final int cl_history = 2131296549;
        public static final int cl_hot = 2131296550;
        public static final int cl_like_btn = 2131296553;
        public static final int cl_msg_btn = 2131296554;
        public static final int confirm_btn = 2131296596;
        public static final int discuss_avatar_view = 2131296694;
        public static final int div_image_video_view = 2131296698;
        public static final int filter_btn = 2131296787;
        public static final int fragment_container = 2131296812;
        public static final int gender_lady = 2131296822;
        public static final int gender_limit = 2131296823;
        public static final int gender_male = 2131296824;
        public static final int history_recycler_view = 2131296846;
        public static final int hot_recycler_view = 2131296854;
        public static final int image_video_view = 2131296886;
        public static final int iv_avatar = 2131296950;
        public static final int iv_comment_avatar = 2131296962;
        public static final int iv_delete_btn = 2131296967;
        public static final int iv_gender_btn = 2131296980;
        public static final int iv_history_clear_btn = 2131296984;
        public static final int iv_image = 2131296986;
        public static final int iv_like = 2131296997;
        public static final int iv_location = 2131296999;
        public static final int iv_more_btn = 2131297006;
        public static final int iv_msg = 2131297007;
        public static final int iv_reset_btn = 2131297034;
        public static final int location_city = 2131297193;
        public static final int location_limit = 2131297194;
        public static final int magic_indicator = 2131297199;
        public static final int picker_parent_view = 2131297388;
        public static final int recycler_view = 2131297514;
        public static final int search_btn = 2131297588;
        public static final int state_layout = 2131297673;
        public static final int status_view = 2131297680;
        public static final int text_view = 2131297800;
        public static final int title_fgmt = 2131297826;
        public static final int title_layout = 2131297828;
        public static final int title_search_layout = 2131297830;
        public static final int tv_best_text = 2131297880;
        public static final int tv_comment_input_btn = 2131297898;
        public static final int tv_content = 2131297910;
        public static final int tv_create_time = 2131297915;
        public static final int tv_gender = 2131297958;
        public static final int tv_history_text = 2131297977;
        public static final int tv_hot_text = 2131297979;
        public static final int tv_like_num = 2131297991;
        public static final int tv_like_num_text = 2131297992;
        public static final int tv_location = 2131297995;
        public static final int tv_location_text = 2131297998;
        public static final int tv_msg_num = 2131298009;
        public static final int tv_nick_name = 2131298015;
        public static final int tv_only_own = 2131298023;
        public static final int tv_result_text = 2131298061;
        public static final int tv_space = 2131298082;
        public static final int tv_text_num = 2131298090;
        public static final int tv_user_attr = 2131298112;
        public static final int user_basic_info_view = 2131298168;
        public static final int view_pager = 2131298209;
        public static final int view_pager_parent = 2131298211;
    }

    public static final class layout {
        private layout() {
        }

        public static final int module_social_activity_dynamic_condition_filter = 2131493293;
        public static final int module_social_activity_dynamic_search = 2131493294;
        public static final int module_social_activity_test = 2131493295;
        public static final int module_social_adapter_city_select_item = 2131493296;
        public static final int module_social_adapter_dynamic_item_view = 2131493297;
        public static final int module_social_adapter_search_dynamic_item = 2131493298;
        public static final int module_social_adapter_search_history_item = 2131493299;
        public static final int module_social_adapter_search_hot_item = 2131493300;
        public static final int module_social_fragment_dynamic_hot_search_item = 2131493301;
        public static final int module_social_fragment_dynamic_item = 2131493302;
        public static final int module_social_fragment_dynamic_result_search_item = 2131493303;
        public static final int module_social_fragment_social = 2131493304;
        public static final int module_social_layout_search_dynamic_hot_and_history = 2131493305;
        public static final int module_social_selector_filter_gender_view = 2131493306;
        public static final int module_social_selector_filter_location_view = 2131493307;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131623942;
        public static final int ic_launcher_round = 2131623943;
        public static final int module_social_img_gender_lady_selected_white_ = 2131624461;
        public static final int module_social_img_gender_lady_unselected_white = 2131624462;
        public static final int module_social_img_gender_limit_selected_white = 2131624463;
        public static final int module_social_img_gender_limit_unselected_white = 2131624464;
        public static final int module_social_img_gender_man_selected_white = 2131624465;
        public static final int module_social_img_gender_man_unselected_white = 2131624466;
    }

    public static final class string {
        private string() {
        }

        public static final int module_social_app_name = 2131886793;
    }
}
