package com.weldaren.cpfate.module_index;

public final class R {
    public static final class array {
        public static final int module_index_index_titles = 2130903043;

        private array() {}
    }

    public static final class id {
        public static final int age_seek_bar = 2131296367;
        public static final int age_text = 2131296368;
        public static final int age_text2 = 2131296369;
        public static final int age_text_value = 2131296370;
        public static final int age_text_value2 = 2131296371;
        public static final int blur_background = 2131296436;
        public static final int btn_gender1 = 2131296466;
        public static final int btn_gender2 = 2131296467;
        public static final int cl_best = 2131296534;
        public static final int cl_history = 2131296549;
        public static final int cl_hot = 2131296550;
        public static final int cl_online_state = 2131296555;
        public static final int confirm_btn = 2131296596;
        public static final int dist_seek_bar = 2131296697;
        public static final int filter_btn = 2131296787;
        public static final int fragment_container = 2131296812;
        public static final int gender_limit = 2131296823;
        public static final int guideline_end = 2131296839;
        public static final int history_recycler_view = 2131296846;
        public static final int hot_recycler_view = 2131296854;
        public static final int iv_auth_permission_flag = 2131296948;
        public static final int iv_avatar = 2131296950;
        public static final int iv_delete_btn = 2131296967;
        public static final int iv_dot = 2131296971;
        public static final int iv_focus = 2131296976;
        public static final int iv_history_clear_btn = 2131296984;
        public static final int iv_picture = 2131297021;
        public static final int iv_reset_btn = 2131297034;
        public static final int iv_user_avatar = 2131297069;
        public static final int iv_user_gender = 2131297071;
        public static final int iv_user_state = 2131297075;
        public static final int iv_user_vip = 2131297076;
        public static final int iv_vip_badge = 2131297082;
        public static final int line1 = 2131297116;
        public static final int line2 = 2131297117;
        public static final int magic_indicator = 2131297199;
        public static final int picker_parent_view = 2131297388;
        public static final int recycler_view = 2131297514;
        public static final int refresh_layout = 2131297516;
        public static final int search_btn = 2131297588;
        public static final int search_title_view = 2131297597;
        public static final int selector_auth_goddess = 2131297605;
        public static final int selector_auth_real = 2131297606;
        public static final int selector_auth_vip = 2131297607;
        public static final int selector_location_city = 2131297608;
        public static final int selector_location_limit = 2131297609;
        public static final int selector_rank_distance = 2131297610;
        public static final int selector_rank_newcomer = 2131297611;
        public static final int selector_rank_online = 2131297612;
        public static final int state_layout = 2131297673;
        public static final int status_view = 2131297680;
        public static final int switch_hide_online = 2131297701;
        public static final int text1 = 2131297769;
        public static final int text2 = 2131297770;
        public static final int text_view = 2131297800;
        public static final int title_fgmt = 2131297826;
        public static final int title_layout = 2131297828;
        public static final int tv_auth = 2131297871;
        public static final int tv_best_text = 2131297880;
        public static final int tv_content = 2131297910;
        public static final int tv_desc = 2131297925;
        public static final int tv_gender = 2131297958;
        public static final int tv_history_text = 2131297977;
        public static final int tv_hot_text = 2131297979;
        public static final int tv_location = 2131297995;
        public static final int tv_name = 2131298011;
        public static final int tv_nick_name = 2131298015;
        public static final int tv_online_text = 2131298022;
        public static final int tv_rank = 2131298043;
        public static final int tv_result_text = 2131298061;
        public static final int tv_text_num = 2131298090;
        public static final int tv_user_age = 2131298111;
        public static final int tv_user_attrs = 2131298113;
        public static final int tv_user_nick = 2131298120;
        public static final int tv_user_sign = 2131298124;
        public static final int view_pager = 2131298209;

        private id() {}
    }

    public static final class layout {
        public static final int module_index_activity_condition_filter = 2131493094;
        public static final int module_index_activity_test = 2131493095;
        public static final int module_index_activity_user_search = 2131493096;
        public static final int module_index_adapter_city_select_item = 2131493097;
        public static final int module_index_adapter_debutante_item_view = 2131493098;
        public static final int module_index_adapter_lively_item_view = 2131493099;
        public static final int module_index_adapter_search_hot_item = 2131493100;
        public static final int module_index_adapter_search_hot_item2 = 2131493101;
        public static final int module_index_adapter_search_user_item2 = 2131493102;
        public static final int module_index_adapter_test_view = 2131493103;
        public static final int module_index_adapter_user_search_item = 2131493104;
        public static final int module_index_fragment_index = 2131493105;
        public static final int module_index_fragment_user_hot_search_item = 2131493106;
        public static final int module_index_fragment_user_result_search_item = 2131493107;
        public static final int module_index_fragment_user_search_list = 2131493108;
        public static final int module_index_header_adapter_debutante_view = 2131493109;
        public static final int module_index_layout_search_hot_and_history = 2131493110;
        public static final int module_index_layout_vip_badge_view = 2131493111;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623942;
        public static final int ic_launcher_round = 2131623943;
        public static final int module_index_img_online = 2131624416;
        public static final int module_index_img_vip_badge = 2131624417;
        public static final int test_def = 2131624469;

        private mipmap() {}
    }

    public static final class string {
        public static final int module_index_app_name = 2131886599;
        public static final int module_index_search_user_hint = 2131886600;
        public static final int module_index_vip_privilege = 2131886601;
        public static final int module_index_vip_tip = 2131886602;

        private string() {}
    }
}
