package com.weldaren.cpfate.module_home;

public final class R {

    public static final class color {
        public static final int selector_tab_navigation_bottom_text = 2131100319;

        private color() {
        }
    }

    public static final class drawable {
        public static final int module_home_shape_bottom_nav_bg = 2131231358;
        public static final int selector_tab_home_navigation_bottom_four = 2131231680;
        public static final int selector_tab_home_navigation_bottom_one = 2131231681;
        public static final int selector_tab_home_navigation_bottom_three = 2131231682;
        public static final int selector_tab_home_navigation_bottom_two = 2131231683;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_layout = 2131296443;
        public static final int item_image = 2131296934;
        public static final int item_text = 2131296935;
        public static final int mark_text = 2131297204;
        public static final int nav_bottom_center_btn = 2131297328;
        public static final int tab_four = 2131297710;
        public static final int tab_hidden = 2131297711;
        public static final int tab_one = 2131297712;
        public static final int tab_threes = 2131297713;
        public static final int tab_two = 2131297714;
        public static final int view_pager = 2131298209;

        private id() {
        }
    }

    public static final class layout {
        public static final int module_home_activity_main = 2131493091;
        public static final int module_home_layout_bottom_tab_item = 2131493092;
        public static final int module_home_layout_navigation_bottom_group = 2131493093;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623942;
        public static final int ic_launcher_round = 2131623943;
        public static final int img_nav_center = 2131624260;
        public static final int img_nav_home_normal_1 = 2131624261;
        public static final int img_nav_home_normal_2 = 2131624262;
        public static final int img_nav_home_select = 2131624263;
        public static final int img_nav_message_normal_1 = 2131624264;
        public static final int img_nav_message_normal_2 = 2131624265;
        public static final int img_nav_message_select = 2131624266;
        public static final int img_nav_mine_bg = 2131624267;
        public static final int img_nav_mine_normal_1 = 2131624268;
        public static final int img_nav_mine_normal_2 = 2131624269;
        public static final int img_nav_mine_select = 2131624270;
        public static final int img_nav_social_normal_1 = 2131624271;
        public static final int img_nav_social_normal_2 = 2131624272;
        public static final int img_nav_social_select = 2131624273;
        public static final int img_vip_dialog_hide = 2131624385;
        public static final int main_msg = 2131624397;
        public static final int main_msg_check = 2131624398;
        public static final int main_my = 2131624399;
        public static final int main_my_check = 2131624400;
        public static final int main_nearby = 2131624401;
        public static final int main_nearby_check = 2131624402;
        public static final int module_home_nav_bottom_center = 2131624404;
        public static final int module_home_nav_bottom_index_checked = 2131624405;
        public static final int module_home_nav_bottom_index_unchecked = 2131624406;
        public static final int module_home_nav_bottom_index_unchecked_dark = 2131624407;
        public static final int module_home_nav_bottom_msg_checked = 2131624408;
        public static final int module_home_nav_bottom_msg_unchecked = 2131624409;
        public static final int module_home_nav_bottom_msg_unchecked_dark = 2131624410;
        public static final int module_home_nav_bottom_personal_checked = 2131624411;
        public static final int module_home_nav_bottom_personal_unchecked = 2131624412;
        public static final int module_home_nav_bottom_social_checked = 2131624413;
        public static final int module_home_nav_bottom_social_unchecked = 2131624414;
        public static final int module_home_nav_bottom_social_unchecked_dark = 2131624415;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int module_home_blank = 2131886598;

        private string() {
        }
    }
}
