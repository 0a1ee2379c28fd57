package com.weldaren.cpfate.module_login;

public final class R {
    public static final class array {
        public static final int module_login_login_tab = 2130903044;

        private array() {
        }
    }

    public static final class dimen {
        public static final int module_login_margin = 2131165681;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int img_hook_checked = 2131231310;
        public static final int img_hook_unchecked = 2131231311;
        public static final int module_login_btn_common_gold = 2131231359;
        public static final int module_login_selector_user_info_input_sex_bg = 2131231360;
        public static final int module_login_shape_bg_splash = 2131231362;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_sexFragment_to_avatarFragment = 2131296355;
        public static final int action_step1Fragment_to_step2rFragment = 2131296356;
        public static final int and_text = 2131296384;
        public static final int authCenterFragment = 2131296397;
        public static final int back_btn = 2131296412;
        public static final int bg_img = 2131296432;
        public static final int bubble_picker = 2131296484;
        public static final int check_box = 2131296516;
        public static final int cl_invite_code_layout = 2131296552;
        public static final int close_btn = 2131296582;
        public static final int code_btn = 2131296584;
        public static final int confirm_btn = 2131296596;
        public static final int confirm_pwd_view = 2131296598;
        public static final int constellation_text = 2131296599;
        public static final int et_confirm_pwd = 2131296754;
        public static final int et_invite_code = 2131296759;
        public static final int et_login_code = 2131296760;
        public static final int et_login_name = 2131296761;
        public static final int et_login_pwd = 2131296763;
        public static final int et_login_pwd44 = 2131296764;
        public static final int et_nickname = 2131296767;
        public static final int et_setting_pwd = 2131296773;
        public static final int forget_pwd_btn = 2131296809;
        public static final int forget_pwd_btn44 = 2131296810;
        public static final int forget_pwd_layout = 2131296811;
        public static final int group_social_account = 2131296833;
        public static final int image1 = 2131296863;
        public static final int image2 = 2131296864;
        public static final int image3 = 2131296865;
        public static final int image4 = 2131296866;
        public static final int image44 = 2131296867;
        public static final int image5 = 2131296869;
        public static final int image6 = 2131296870;
        public static final int img_logo = 2131296905;
        public static final int iv_arrow = 2131296944;
        public static final int iv_avatar_select = 2131296951;
        public static final int iv_refresh = 2131297031;
        public static final int iv_sex_choose = 2131297050;
        public static final int line = 2131297115;
        public static final int ll_name_layout = 2131297164;
        public static final int ll_social_account = 2131297176;
        public static final int login_btn = 2131297196;
        public static final int logo_img = 2131297197;
        public static final int magic_indicator = 2131297199;
        public static final int mobile_layout = 2131297285;
        public static final int mobile_login_btn = 2131297286;
        public static final int module_login_navigation_pwd_deal = 2131297288;
        public static final int name_text = 2131297327;
        public static final int nav_title_text = 2131297331;
        public static final int navigation_user_info_input = 2131297337;
        public static final int next_step = 2131297346;
        public static final int other_btn = 2131297366;
        public static final int picker_parent_view = 2131297388;
        public static final int picker_view = 2131297395;
        public static final int picker_view_bust = 2131297396;
        public static final int picker_view_height = 2131297397;
        public static final int picker_view_hip = 2131297398;
        public static final int picker_view_waist = 2131297399;
        public static final int picker_view_weight = 2131297400;
        public static final int privacy_agreement_btn = 2131297426;
        public static final int privacy_check_box = 2131297427;
        public static final int progress_bar = 2131297431;
        public static final int pwdForgetFragment = 2131297485;
        public static final int pwdSettingStep1Fragment = 2131297486;
        public static final int pwdSettingStep2Fragment = 2131297487;
        public static final int pwdUpdateFragment = 2131297488;
        public static final int pwd_fragment = 2131297489;
        public static final int root_view = 2131297550;
        public static final int scroll_view = 2131297584;
        public static final int setting_pwd_layout = 2131297619;
        public static final int setting_pwd_view = 2131297620;
        public static final int sign_edit = 2131297629;
        public static final int social_account_edit = 2131297643;
        public static final int status_view = 2131297680;
        public static final int text1 = 2131297769;
        public static final int text2 = 2131297770;
        public static final int text3 = 2131297771;
        public static final int tip_text = 2131297819;
        public static final int title_layout = 2131297828;
        public static final int title_text = 2131297832;
        public static final int tv_count = 2131297914;
        public static final int tv_desc = 2131297925;
        public static final int tv_invite_code_title = 2131297985;
        public static final int tv_nickname = 2131298016;
        public static final int tv_social_platform = 2131298081;
        public static final int tv_tip = 2131298096;
        public static final int tv_tip_star = 2131298097;
        public static final int tv_title = 2131298099;
        public static final int userInfoInputAvatarFragment = 2131298153;
        public static final int userInfoInputBWHFragment = 2131298154;
        public static final int userInfoInputBirthFragment = 2131298155;
        public static final int userInfoInputCityFragment = 2131298156;
        public static final int userInfoInputFigureFragment = 2131298157;
        public static final int userInfoInputHobbyFragment = 2131298158;
        public static final int userInfoInputLikeTypeFragment = 2131298159;
        public static final int userInfoInputProfessionFragment = 2131298160;
        public static final int userInfoInputRevenueFragment = 2131298161;
        public static final int userInfoInputSexFragment = 2131298162;
        public static final int userInfoInputSignFragment = 2131298163;
        public static final int user_agreement_btn = 2131298165;
        public static final int user_info_fragment = 2131298170;
        public static final int verity_code_layout = 2131298187;
        public static final int verity_pwd_again_layout = 2131298188;
        public static final int verity_pwd_layout = 2131298189;
        public static final int view_pager = 2131298209;

        private id() {
        }
    }

    public static final class layout {
        public static final int module_login_activity_login = 2131493112;
        public static final int module_login_activity_one_key_login = 2131493113;
        public static final int module_login_activity_password_deal = 2131493114;
        public static final int module_login_activity_setting_or_forget_pwd = 2131493115;
        public static final int module_login_activity_user_info_input = 2131493117;
        public static final int module_login_fragment_code_login = 2131493118;
        public static final int module_login_fragment_pwd_forget = 2131493119;
        public static final int module_login_fragment_pwd_login = 2131493120;
        public static final int module_login_fragment_pwd_setting_step1 = 2131493121;
        public static final int module_login_fragment_pwd_setting_step2 = 2131493122;
        public static final int module_login_fragment_pwd_update = 2131493123;
        public static final int module_login_fragment_user_info_input_avatar = 2131493124;
        public static final int module_login_fragment_user_info_input_birth = 2131493125;
        public static final int module_login_fragment_user_info_input_bwh = 2131493126;
        public static final int module_login_fragment_user_info_input_city = 2131493127;
        public static final int module_login_fragment_user_info_input_figure = 2131493128;
        public static final int module_login_fragment_user_info_input_hobby = 2131493129;
        public static final int module_login_fragment_user_info_input_like_type = 2131493130;
        public static final int module_login_fragment_user_info_input_profession = 2131493131;
        public static final int module_login_fragment_user_info_input_revenue = 2131493132;
        public static final int module_login_fragment_user_info_input_sex = 2131493133;
        public static final int module_login_fragment_user_info_input_sign = 2131493134;
        public static final int module_login_layout_one_key_login_nav = 2131493135;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int img_launch_bg_no_logo = 2131624206;
        public static final int img_splash_logo = 2131624344;
        public static final int img_user_avatar_refresh = 2131624356;
        public static final int img_user_avatar_select_btn = 2131624359;
        public static final int img_user_sex_female_select = 2131624376;
        public static final int img_user_sex_invite_code = 2131624377;
        public static final int img_user_sex_male_select = 2131624378;
        public static final int module_login_img_logo = 2131624419;
        public static final int module_login_img_logo_white = 2131624420;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int module_login_navigation_pwd_deal = 2131689472;
        public static final int module_login_navigation_user_info_input = 2131689473;

        private navigation() {
        }
    }

    public static final class string {
        public static final int hello_blank_fragment = 2131886456;
        public static final int module_login_agreement_tip = 2131886603;
        public static final int module_login_and_text = 2131886604;
        public static final int module_login_confirm = 2131886605;
        public static final int module_login_confirm_pwd_hint = 2131886606;
        public static final int module_login_forget_pwd_text = 2131886607;
        public static final int module_login_input_pwd_hint_text = 2131886608;
        public static final int module_login_login = 2131886609;
        public static final int module_login_one_key_login_text = 2131886610;
        public static final int module_login_other_method_login_text = 2131886611;
        public static final int module_login_privacy_agreement_text = 2131886612;
        public static final int module_login_read_agree_text = 2131886613;
        public static final int module_login_reset_login_pwd = 2131886614;
        public static final int module_login_setting_pwd_text = 2131886615;
        public static final int module_login_sign_tip = 2131886616;
        public static final int module_login_star = 2131886617;
        public static final int module_login_unregister_verity_text = 2131886618;
        public static final int module_login_user_account_hint = 2131886619;
        public static final int module_login_user_agreement_text = 2131886620;
        public static final int module_login_user_info_birthday_title = 2131886621;
        public static final int module_login_user_info_city = 2131886622;
        public static final int module_login_user_info_constellation = 2131886623;
        public static final int module_login_user_info_figure = 2131886624;
        public static final int module_login_user_info_input_avatar_name = 2131886625;
        public static final int module_login_user_info_input_avatar_name_hint = 2131886626;
        public static final int module_login_user_info_input_avatar_name_tip = 2131886627;
        public static final int module_login_user_info_input_avatar_tip = 2131886628;
        public static final int module_login_user_info_input_avatar_title = 2131886629;
        public static final int module_login_user_info_input_bwh_tip = 2131886630;
        public static final int module_login_user_info_input_bwh_title = 2131886631;
        public static final int module_login_user_info_input_city_title = 2131886632;
        public static final int module_login_user_info_input_figure_title = 2131886633;
        public static final int module_login_user_info_input_hobby_tip = 2131886634;
        public static final int module_login_user_info_input_hobby_title = 2131886635;
        public static final int module_login_user_info_input_like_type_tip = 2131886636;
        public static final int module_login_user_info_input_like_type_title = 2131886637;
        public static final int module_login_user_info_input_next = 2131886638;
        public static final int module_login_user_info_input_sex_invite = 2131886639;
        public static final int module_login_user_info_input_sex_invite_hint = 2131886640;
        public static final int module_login_user_info_input_sex_tip = 2131886641;
        public static final int module_login_user_info_input_sex_title = 2131886642;
        public static final int module_login_user_info_input_welcome = 2131886643;
        public static final int module_login_user_info_profession = 2131886644;
        public static final int module_login_user_info_revenue = 2131886645;
        public static final int module_login_user_info_salary_title = 2131886646;
        public static final int module_login_user_info_sign_hint = 2131886647;
        public static final int module_login_user_info_sign_title = 2131886648;
        public static final int module_login_user_info_sol_title = 2131886649;
        public static final int module_login_user_social_user = 2131886650;

        private string() {
        }
    }

    public static final class style {
        public static final int ModuleLoginAppTheme = 2131951886;
        public static final int ModuleLoginSplashThemeImage = 2131951888;

        private style() {
        }
    }
}
