package com.weldaren.cpfate.lib_common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int common_slide_in_left = 2130837528;
        public static final int common_slide_in_right = 2130837529;
        public static final int common_slide_out_left = 2130837530;
        public static final int common_slide_out_right = 2130837531;
        public static final int dialog_bottom_in = 2130837536;
        public static final int dialog_bottom_out = 2130837537;
        public static final int dialog_center_in = 2130837538;
        public static final int dialog_center_out = 2130837539;
        public static final int dialog_left_in = 2130837542;
        public static final int dialog_left_out = 2130837543;
        public static final int dialog_model_in = 2130837544;
        public static final int dialog_model_out = 2130837545;
        public static final int dialog_right_in = 2130837546;
        public static final int dialog_right_out = 2130837547;
        public static final int dialog_top_in = 2130837548;
        public static final int dialog_top_out = 2130837549;

        private anim() {
        }
    }

    public static final class array {
        public static final int constellation_list = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static final int active = 2130968615;
        public static final int additionalTextMargin = 2130968617;
        public static final int barHeight = 2130968687;
        public static final int bgLine2Color = 2130968703;
        public static final int bgLine2Width = 2130968704;
        public static final int bgLineColor = 2130968705;
        public static final int bgLineWidth = 2130968706;
        public static final int borderColor = 2130968708;
        public static final int border_color = 2130968712;
        public static final int border_width = 2130968713;
        public static final int borderwidth = 2130968715;
        public static final int bottomEdgeSwipeOffset = 2130968717;
        public static final int centerColor = 2130968764;
        public static final int centerText = 2130968765;
        public static final int circleradius = 2130968800;
        public static final int clickToClose = 2130968815;
        public static final int common_image_btn_image_height = 2130968857;
        public static final int common_image_btn_src = 2130968858;
        public static final int common_image_btn_text = 2130968859;
        public static final int common_image_btn_text_color = 2130968860;
        public static final int common_image_btn_text_is_bold = 2130968861;
        public static final int common_image_btn_text_size = 2130968862;
        public static final int corner_bottom_left_radius = 2130968900;
        public static final int corner_bottom_right_radius = 2130968901;
        public static final int corner_radius = 2130968902;
        public static final int corner_top_left_radius = 2130968903;
        public static final int corner_top_right_radius = 2130968904;
        public static final int csv_cl_background = 2130968919;
        public static final int csv_show_above_layout = 2130968920;
        public static final int csv_show_edit = 2130968921;
        public static final int discussion_isLastComplete = 2130968951;
        public static final int discussion_isShowAnimation = 2130968952;
        public static final int discussion_maxCount = 2130968953;
        public static final int discussion_radius = 2130968954;
        public static final int discussion_space = 2130968955;
        public static final int dividerThickness = 2130968963;
        public static final int drag_edge = 2130968970;
        public static final int enableGradient = 2130968995;
        public static final int etv_EllipsisHint = 2130969014;
        public static final int etv_EnableToggle = 2130969015;
        public static final int etv_GapToExpandHint = 2130969016;
        public static final int etv_GapToShrinkHint = 2130969017;
        public static final int etv_InitState = 2130969018;
        public static final int etv_MaxLinesOnShrink = 2130969019;
        public static final int etv_Newline = 2130969020;
        public static final int etv_ToExpandHint = 2130969021;
        public static final int etv_ToExpandHintColor = 2130969022;
        public static final int etv_ToExpandHintColorBgPressed = 2130969023;
        public static final int etv_ToExpandHintShow = 2130969024;
        public static final int etv_ToShrinkHint = 2130969025;
        public static final int etv_ToShrinkHintColor = 2130969026;
        public static final int etv_ToShrinkHintColorBgPressed = 2130969027;
        public static final int etv_ToShrinkHintShow = 2130969028;
        public static final int inner_border_color = 2130969160;
        public static final int inner_border_width = 2130969161;
        public static final int is_circle = 2130969165;
        public static final int is_cover_src = 2130969166;
        public static final int leftEdgeSwipeOffset = 2130969285;
        public static final int leftText = 2130969286;
        public static final int mask_color = 2130969316;
        public static final int maxDefRange2 = 2130969349;
        public static final int maxRange = 2130969354;
        public static final int maxRange2 = 2130969355;
        public static final int maxRangeText = 2130969356;
        public static final int maxValue = 2130969358;
        public static final int minDefRange2 = 2130969366;
        public static final int minRange = 2130969369;
        public static final int minRange2 = 2130969370;
        public static final int minRangeText = 2130969371;
        public static final int minValue = 2130969374;
        public static final int module_login_in_circle_color = 2130969391;
        public static final int range2Color = 2130969505;
        public static final int range2Edge = 2130969506;
        public static final int range2Image = 2130969507;
        public static final int range2IsRange = 2130969508;
        public static final int rangeColor = 2130969509;
        public static final int rangeHint2Color = 2130969511;
        public static final int rangeHintColor = 2130969512;
        public static final int rangeImage = 2130969513;
        public static final int rangeImage2Height = 2130969514;
        public static final int rangeImage2Width = 2130969515;
        public static final int rangeImageHeight = 2130969516;
        public static final int rangeImageWidth = 2130969517;
        public static final int rangeIsRange = 2130969518;
        public static final int rangeStart2Color = 2130969519;
        public static final int rangeStartColor = 2130969520;
        public static final int rangeText2Color = 2130969521;
        public static final int rangeText2Size = 2130969522;
        public static final int rangeText2Unit = 2130969523;
        public static final int rangeTextColor = 2130969524;
        public static final int rangeTextMargin2Bottom = 2130969525;
        public static final int rangeTextMarginBottom = 2130969526;
        public static final int rangeTextSize = 2130969527;
        public static final int rightEdgeSwipeOffset = 2130969544;
        public static final int rightText = 2130969545;
        public static final int right_text = 2130969547;
        public static final int right_text_color = 2130969548;
        public static final int right_text_size = 2130969549;
        public static final int right_text_visible = 2130969550;
        public static final int roundedCorners = 2130969556;
        public static final int selector_img = 2130969572;
        public static final int selector_imged = 2130969573;
        public static final int selector_indicator = 2130969574;
        public static final int selector_slt_tag = 2130969575;
        public static final int selector_text = 2130969576;
        public static final int selector_text_color = 2130969577;
        public static final int selector_text_color_select = 2130969578;
        public static final int selector_text_family = 2130969579;
        public static final int selector_text_size = 2130969580;
        public static final int showAdditionalText = 2130969587;
        public static final int showThumbsText = 2130969598;
        public static final int show_mode = 2130969600;
        public static final int sideColor = 2130969602;
        public static final int stepValue = 2130969700;
        public static final int textColor = 2130969779;
        public static final int textFont = 2130969784;
        public static final int textSize = 2130969792;
        public static final int thumbsDisabled = 2130969809;
        public static final int thumbsNormal = 2130969810;
        public static final int thumbsPressed = 2130969811;
        public static final int thumbsTextMargin = 2130969812;
        public static final int title_name = 2130969836;
        public static final int title_size = 2130969837;
        public static final int title_text_color = 2130969838;
        public static final int topEdgeSwipeOffset = 2130969846;
        public static final int transitionColor = 2130969860;
        public static final int valueType = 2130969891;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_000000 = 2131099729;
        public static final int color_0_000000 = 2131099730;
        public static final int color_10_eaeaea = 2131099731;
        public static final int color_10_ffffff = 2131099732;
        public static final int color_111734 = 2131099733;
        public static final int color_13_ffffff = 2131099734;
        public static final int color_140606 = 2131099735;
        public static final int color_14_000000 = 2131099736;
        public static final int color_14_ffffff = 2131099737;
        public static final int color_171717 = 2131099738;
        public static final int color_181818 = 2131099739;
        public static final int color_191a1a = 2131099740;
        public static final int color_1ae6e6e6 = 2131099742;
        public static final int color_1afffffff = 2131099743;
        public static final int color_202121 = 2131099744;
        public static final int color_212226 = 2131099745;
        public static final int color_21D46F = 2131099747;
        public static final int color_22_000000 = 2131099749;
        public static final int color_23_f2f2f2 = 2131099750;
        public static final int color_24_ffffff = 2131099752;
        public static final int color_25dd75 = 2131099753;
        public static final int color_261906 = 2131099754;
        public static final int color_27272b = 2131099756;
        public static final int color_28292b = 2131099757;
        public static final int color_29e37a = 2131099759;
        public static final int color_2b2a2e = 2131099760;
        public static final int color_2be87d = 2131099762;
        public static final int color_2f212121 = 2131099763;
        public static final int color_2f2f2f = 2131099764;
        public static final int color_30_ffffff = 2131099765;
        public static final int color_30f385 = 2131099766;
        public static final int color_333333 = 2131099768;
        public static final int color_33e2bd86 = 2131099769;
        public static final int color_363637 = 2131099770;
        public static final int color_373739 = 2131099771;
        public static final int color_37_000000 = 2131099772;
        public static final int color_393a3e = 2131099774;
        public static final int color_3_ffffff = 2131099775;
        public static final int color_3c3c3e = 2131099776;
        public static final int color_3d434b = 2131099777;
        public static final int color_3e2804 = 2131099778;
        public static final int color_403f41 = 2131099779;
        public static final int color_414245 = 2131099780;
        public static final int color_444444 = 2131099781;
        public static final int color_458a8a8a = 2131099782;
        public static final int color_484848 = 2131099783;
        public static final int color_4e535f = 2131099785;
        public static final int color_50_000000 = 2131099786;
        public static final int color_515663 = 2131099787;
        public static final int color_52_ffffff = 2131099788;
        public static final int color_535353 = 2131099789;
        public static final int color_555555 = 2131099790;
        public static final int color_555555_999999 = 2131099791;
        public static final int color_57_545454 = 2131099792;
        public static final int color_5_ffffff = 2131099795;
        public static final int color_60_000000 = 2131099798;
        public static final int color_60_ffffff = 2131099799;
        public static final int color_635c58 = 2131099800;
        public static final int color_636363 = 2131099801;
        public static final int color_666666 = 2131099802;
        public static final int color_676767 = 2131099803;
        public static final int color_686868 = 2131099805;
        public static final int color_68_28292b = 2131099806;
        public static final int color_70333333 = 2131099807;
        public static final int color_707070 = 2131099808;
        public static final int color_709c9c9c = 2131099809;
        public static final int color_70_000000 = 2131099810;
        public static final int color_75_000000 = 2131099811;
        public static final int color_777777 = 2131099812;
        public static final int color_78_000000 = 2131099813;
        public static final int color_7c6244 = 2131099814;
        public static final int color_7c7c7c = 2131099815;
        public static final int color_7d8184 = 2131099816;
        public static final int color_808080 = 2131099821;
        public static final int color_80_000000 = 2131099822;
        public static final int color_80_e0e0e0 = 2131099823;
        public static final int color_80_eaeaea = 2131099824;
        public static final int color_80_eeeeee = 2131099825;
        public static final int color_80_f4f4f4 = 2131099826;
        public static final int color_81_000000 = 2131099827;
        public static final int color_82_000000 = 2131099828;
        public static final int color_83_000000 = 2131099829;
        public static final int color_84_000000 = 2131099831;
        public static final int color_85_000000 = 2131099832;
        public static final int color_86_000000 = 2131099833;
        public static final int color_88_000000 = 2131099835;
        public static final int color_8b8b8b = 2131099836;
        public static final int color_8f99a5 = 2131099837;
        public static final int color_909090 = 2131099838;
        public static final int color_90_000000 = 2131099839;
        public static final int color_90_313131 = 2131099840;
        public static final int color_91_ffffff = 2131099841;
        public static final int color_929292 = 2131099842;
        public static final int color_93_e0e0e0 = 2131099843;
        public static final int color_969696 = 2131099844;
        public static final int color_989898 = 2131099845;
        public static final int color_98_000000 = 2131099846;
        public static final int color_999999 = 2131099847;
        public static final int color_99c6c6c6 = 2131099848;
        public static final int color_9_ababab = 2131099849;
        public static final int color_9a9a9a = 2131099850;
        public static final int color_9f9f9f = 2131099851;
        public static final int color_a4a4a4 = 2131099852;
        public static final int color_a5a2a1 = 2131099853;
        public static final int color_a6a6a6 = 2131099854;
        public static final int color_b4b4b4 = 2131099860;
        public static final int color_b58c41 = 2131099861;
        public static final int color_b6b6b6 = 2131099862;
        public static final int color_b9b9b9 = 2131099863;
        public static final int color_ba944e = 2131099864;
        public static final int color_ba944e_000000 = 2131099865;
        public static final int color_ba944e_999999 = 2131099866;
        public static final int color_ba944e_999999_click = 2131099867;
        public static final int color_bc9650 = 2131099869;
        public static final int color_bcbcbc = 2131099870;
        public static final int color_bdc2c8 = 2131099871;
        public static final int color_bebebe = 2131099872;
        public static final int color_bfbfbf = 2131099873;
        public static final int color_c29b55 = 2131099882;
        public static final int color_c29b55_ffffff = 2131099883;
        public static final int color_c2c2c2 = 2131099884;
        public static final int color_c3c3c3 = 2131099886;
        public static final int color_c59f59 = 2131099887;
        public static final int color_c6c6c6 = 2131099888;
        public static final int color_c7362c = 2131099889;
        public static final int color_c7a15b = 2131099890;
        public static final int color_caa35d = 2131099891;
        public static final int color_cbd2d7 = 2131099892;
        public static final int color_cccccc = 2131099893;
        public static final int color_cdcdcd = 2131099894;
        public static final int color_cfac84 = 2131099895;
        public static final int color_d0d0d0 = 2131099896;
        public static final int color_d1d1d1 = 2131099897;
        public static final int color_d3ac66 = 2131099898;
        public static final int color_d5a864 = 2131099899;
        public static final int color_d7d7d7 = 2131099901;
        public static final int color_d9343434 = 2131099902;
        public static final int color_dad9d9 = 2131099903;
        public static final int color_db9b5f = 2131099904;
        public static final int color_db9b5f_999999 = 2131099905;
        public static final int color_dca277 = 2131099906;
        public static final int color_dddddd = 2131099907;
        public static final int color_dedede = 2131099908;
        public static final int color_e0e0e0 = 2131099909;
        public static final int color_e1bb75 = 2131099910;
        public static final int color_e2e2e2 = 2131099911;
        public static final int color_e3b282 = 2131099912;
        public static final int color_e3e3e3 = 2131099913;
        public static final int color_e4bd77 = 2131099914;
        public static final int color_e59651 = 2131099915;
        public static final int color_e5e5e5 = 2131099916;
        public static final int color_e6e1d9 = 2131099917;
        public static final int color_e6e6e6 = 2131099918;
        public static final int color_e75e58 = 2131099919;
        public static final int color_e8e8e8 = 2131099920;
        public static final int color_e9e9e9 = 2131099921;
        public static final int color_eaeaea = 2131099922;
        public static final int color_ebebeb = 2131099924;
        public static final int color_ec284c = 2131099925;
        public static final int color_ec433b = 2131099926;
        public static final int color_ecc47e = 2131099927;
        public static final int color_ecc889 = 2131099928;
        public static final int color_ececec = 2131099930;
        public static final int color_eeeeee = 2131099931;
        public static final int color_ef3232 = 2131099932;
        public static final int color_efb36c = 2131099933;
        public static final int color_efc781 = 2131099934;
        public static final int color_efefef = 2131099935;
        public static final int color_f0672a = 2131099936;
        public static final int color_f0f0f0 = 2131099937;
        public static final int color_f1b234 = 2131099939;
        public static final int color_f1f1f1 = 2131099940;
        public static final int color_f1f2f6 = 2131099942;
        public static final int color_f2ce74 = 2131099943;
        public static final int color_f2f2f2 = 2131099945;
        public static final int color_f34155 = 2131099946;
        public static final int color_f3f3f3 = 2131099947;
        public static final int color_f4d6be = 2131099948;
        public static final int color_f4f4f4 = 2131099949;
        public static final int color_f54330 = 2131099950;
        public static final int color_f5cd87 = 2131099951;
        public static final int color_f5e2c0 = 2131099952;
        public static final int color_f5f5f5 = 2131099953;
        public static final int color_f5f79a = 2131099954;
        public static final int color_f6f6f6 = 2131099955;
        public static final int color_f74f3d = 2131099956;
        public static final int color_f7f7f7 = 2131099957;
        public static final int color_f8f1c1 = 2131099958;
        public static final int color_f8f8f8 = 2131099959;
        public static final int color_f8f9fd = 2131099960;
        public static final int color_f9f9f9 = 2131099961;
        public static final int color_fcfbfc = 2131099963;
        public static final int color_ff464d = 2131099965;
        public static final int color_ff5656 = 2131099966;
        public static final int color_ff687f = 2131099967;
        public static final int color_ffb236 = 2131099968;
        public static final int color_ffccc7 = 2131099969;
        public static final int color_ffde88 = 2131099970;
        public static final int color_ffdf8d = 2131099971;
        public static final int color_ffe78e = 2131099972;
        public static final int color_fff3f3 = 2131099973;
        public static final int color_ffffff = 2131099974;
        public static final int color_ffffff_666666 = 2131099975;
        public static final int color_ffffff_999999 = 2131099976;
        public static final int color_gold_main = 2131099977;
        public static final int color_trans = 2131099995;

        private color() {
        }
    }

    public static final class dimen {
        public static final int common_bottom_edge = 2131165310;
        public static final int common_edge = 2131165311;
        public static final int common_personal_edge = 2131165312;
        public static final int status_bar_height = 2131166492;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int circle_ef3232 = 2131231143;
        public static final int ic_close_svg = 2131231253;
        public static final int icon_back = 2131231286;
        public static final int img_hook_checked = 2131231310;
        public static final int img_hook_unchecked = 2131231311;
        public static final int img_invitation = 2131231313;
        public static final int module_login_shape_bg_launch = 2131231361;
        public static final int picture_num = 2131231604;
        public static final int progress_f0f0f0_ecc47e_corner6 = 2131231606;
        public static final int seekbar_progress_drawable = 2131231668;
        public static final int selector_28292b_r5_stroke_dca277_r2 = 2131231669;
        public static final int selector_bg_frame_gold_gray = 2131231670;
        public static final int selector_bg_location_item = 2131231671;
        public static final int selector_bg_unlock_social_account = 2131231672;
        public static final int selector_bg_vip_pay_item = 2131231673;
        public static final int selector_btn_conner4_gold_gray = 2131231674;
        public static final int selector_checkbox_agreement = 2131231675;
        public static final int selector_dark_bg_blur_item = 2131231676;
        public static final int selector_f2f2f2_r5_stroke_dca277_r2 = 2131231677;
        public static final int selector_ffffff_r10_stroke_2 = 2131231678;
        public static final int selector_white_bg_blur_item = 2131231684;
        public static final int shape_bg_ba944e_e1bb75_corner128 = 2131231695;
        public static final int shape_bg_bl_br_corner6_000000_57_545454 = 2131231696;
        public static final int shape_bg_bl_br_corner9_90_313131 = 2131231697;
        public static final int shape_bg_bl_coner19_212226 = 2131231698;
        public static final int shape_bg_bl_coner19_ccf4f4f4 = 2131231699;
        public static final int shape_bg_bl_tr_corner6_eaeaea = 2131231700;
        public static final int shape_bg_bl_tr_corner8_dca277 = 2131231701;
        public static final int shape_bg_bottom_corner6_ffffff = 2131231702;
        public static final int shape_bg_br_coner19_2b2a2e = 2131231703;
        public static final int shape_bg_br_coner19_cceaeaea = 2131231704;
        public static final int shape_bg_coner58_23_f2f2f2 = 2131231705;
        public static final int shape_bg_corner10_000000 = 2131231706;
        public static final int shape_bg_corner10_181818 = 2131231707;
        public static final int shape_bg_corner10_181818_stoke_ba944e_r1 = 2131231708;
        public static final int shape_bg_corner10_5_ffffff = 2131231709;
        public static final int shape_bg_corner10_f8f8f8 = 2131231710;
        public static final int shape_bg_corner10_f8f8f8_stoke_ba944e_r1 = 2131231711;
        public static final int shape_bg_corner10_ffffff = 2131231712;
        public static final int shape_bg_corner128_stroke_999999_r1 = 2131231713;
        public static final int shape_bg_corner12_60_ffffff = 2131231714;
        public static final int shape_bg_corner12_stroke_ba944e_r1 = 2131231715;
        public static final int shape_bg_corner13_14_000000 = 2131231716;
        public static final int shape_bg_corner13_191a1a = 2131231717;
        public static final int shape_bg_corner13_ef3232 = 2131231718;
        public static final int shape_bg_corner13_f1f1f1 = 2131231719;
        public static final int shape_bg_corner13_f5f5f5 = 2131231720;
        public static final int shape_bg_corner13_ffffff = 2131231721;
        public static final int shape_bg_corner15_ffffff = 2131231722;
        public static final int shape_bg_corner19_30_ffffff = 2131231723;
        public static final int shape_bg_corner19_c59f59_strans = 2131231724;
        public static final int shape_bg_corner19_ececec_strans = 2131231725;
        public static final int shape_bg_corner19_f5f5f5 = 2131231726;
        public static final int shape_bg_corner19_ffffff = 2131231727;
        public static final int shape_bg_corner19_stoke_707070_r1 = 2131231728;
        public static final int shape_bg_corner19_stoke_cdcdcd_r1 = 2131231729;
        public static final int shape_bg_corner20_272727 = 2131231730;
        public static final int shape_bg_corner20_33e2bd86 = 2131231731;
        public static final int shape_bg_corner20_e6e1d9 = 2131231732;
        public static final int shape_bg_corner21_707070_trans = 2131231733;
        public static final int shape_bg_corner21_f2f2f2 = 2131231734;
        public static final int shape_bg_corner22_f7f7f7 = 2131231735;
        public static final int shape_bg_corner28_stroke_ba944e_r1 = 2131231736;
        public static final int shape_bg_corner3_f7f7f7 = 2131231737;
        public static final int shape_bg_corner3_ffccc7 = 2131231738;
        public static final int shape_bg_corner3_stroke_r1_b58c41 = 2131231739;
        public static final int shape_bg_corner42_14_ffffff = 2131231740;
        public static final int shape_bg_corner42_d9343434 = 2131231741;
        public static final int shape_bg_corner4_70000000 = 2131231742;
        public static final int shape_bg_corner4_e2e2e2 = 2131231743;
        public static final int shape_bg_corner4_f0f0f0 = 2131231744;
        public static final int shape_bg_corner4_f1f1f1 = 2131231745;
        public static final int shape_bg_corner4_f5f5f5 = 2131231746;
        public static final int shape_bg_corner4_f7f7f7 = 2131231747;
        public static final int shape_bg_corner4_stroke_666666_r1 = 2131231748;
        public static final int shape_bg_corner4_stroke_ba944e_r1 = 2131231749;
        public static final int shape_bg_corner50_trans30_color333 = 2131231750;
        public static final int shape_bg_corner58_17ababab = 2131231751;
        public static final int shape_bg_corner58_28292b = 2131231752;
        public static final int shape_bg_corner58_2be87d = 2131231753;
        public static final int shape_bg_corner58_515663 = 2131231754;
        public static final int shape_bg_corner58_635c58 = 2131231755;
        public static final int shape_bg_corner58_999999 = 2131231756;
        public static final int shape_bg_corner58_9f9f9f = 2131231757;
        public static final int shape_bg_corner58_a5a2a1 = 2131231758;
        public static final int shape_bg_corner58_f3f3f3 = 2131231759;
        public static final int shape_bg_corner58_f6f6f6 = 2131231760;
        public static final int shape_bg_corner58_ffffff_cccccc = 2131231761;
        public static final int shape_bg_corner5_a1ffffff = 2131231762;
        public static final int shape_bg_corner6_13_ffffff = 2131231764;
        public static final int shape_bg_corner6_14_ffffff = 2131231765;
        public static final int shape_bg_corner6_f3f3f3 = 2131231767;
        public static final int shape_bg_corner6_f5f5f5 = 2131231768;
        public static final int shape_bg_corner6_fff3f3 = 2131231769;
        public static final int shape_bg_corner6_ffffff = 2131231770;
        public static final int shape_bg_corner6_stoke_ba944e_r1 = 2131231771;
        public static final int shape_bg_corner8_24_ffffff = 2131231772;
        public static final int shape_bg_corner8_3d434b = 2131231773;
        public static final int shape_bg_corner8_ffffff = 2131231774;
        public static final int shape_bg_corner9_000000 = 2131231775;
        public static final int shape_bg_corner9_f1f2f6 = 2131231776;
        public static final int shape_bg_corner9_stoke_c7a15b_r1 = 2131231777;
        public static final int shape_bg_e4bd77_bc9650_corner31 = 2131231778;
        public static final int shape_bg_ffffff_78_000000 = 2131231779;
        public static final int shape_bg_gradient_gold = 2131231781;
        public static final int shape_bg_round_stroke_r2_cccccc = 2131231783;
        public static final int shape_bg_tl_br_corner6_22000000 = 2131231784;
        public static final int shape_bg_tl_coner19_373739 = 2131231785;
        public static final int shape_bg_tl_coner19_e0e0e0 = 2131231786;
        public static final int shape_bg_tl_tr_corner28_202121 = 2131231787;
        public static final int shape_bg_tl_tr_corner28_ffffff = 2131231788;
        public static final int shape_bg_top_corner26_363637 = 2131231789;
        public static final int shape_bg_top_corner26_ffffff = 2131231790;
        public static final int shape_bg_top_corner28_98_000000 = 2131231791;
        public static final int shape_bg_top_corner28_98_212121 = 2131231792;
        public static final int shape_bg_top_corner6_ffffff = 2131231793;
        public static final int shape_bg_tr_coner19_403f41 = 2131231794;
        public static final int shape_bg_tr_coner19_ede0e0e0 = 2131231795;
        public static final int shape_bottom_corner5_309c9c9c = 2131231796;
        public static final int shape_bottom_corner5_ffccc7 = 2131231797;
        public static final int shape_btn_corner3_cfac84_trans = 2131231798;
        public static final int shape_btn_corner4_2f2f2f = 2131231799;
        public static final int shape_btn_corner4_f5f5f5 = 2131231800;
        public static final int shape_btn_corner4_gold_trans = 2131231801;
        public static final int shape_btn_gradient_corner3_gold = 2131231802;
        public static final int shape_btn_gradient_corner4_gold = 2131231803;
        public static final int shape_btn_gradient_corner58_gold = 2131231804;
        public static final int shape_btn_gradient_corner6_gold = 2131231805;
        public static final int shape_btn_gradient_corner6_gray = 2131231806;
        public static final int shape_circle_c6c6c6 = 2131231811;
        public static final int shape_circle_white = 2131231812;
        public static final int shape_corner13_ff000_00000 = 2131231813;
        public static final int shape_dash_c6c6c6 = 2131231814;
        public static final int shape_dot_size11_white = 2131231815;
        public static final int shape_dot_size5_25dd75 = 2131231816;
        public static final int shape_dot_size5_999999 = 2131231817;
        public static final int shape_edit_cursor = 2131231818;
        public static final int shape_ff000000_00000000 = 2131231819;
        public static final int shape_ff5656_round_stroke_ffffff_r1 = 2131231820;
        public static final int shape_line_gradient_gold_end = 2131231823;
        public static final int shape_line_gradient_gold_start = 2131231824;
        public static final int shape_round_e9e9e9 = 2131231827;
        public static final int switch_thumb_selector = 2131231834;
        public static final int switch_thumb_selector_2 = 2131231835;
        public static final int switch_thumb_selector_black = 2131231836;
        public static final int switch_track_selector = 2131231837;
        public static final int switch_track_selector_2 = 2131231838;
        public static final int switch_track_selector_black = 2131231839;

        private drawable() {
        }
    }

    public static final class id {
        public static final int above = 2131296283;
        public static final int album_mask_view_second_photo1 = 2131296373;
        public static final int album_mask_view_second_photo2 = 2131296374;
        public static final int album_mask_view_single = 2131296375;
        public static final int album_mask_view_third_photo1 = 2131296376;
        public static final int album_mask_view_third_photo2 = 2131296377;
        public static final int album_mask_view_third_photo3 = 2131296378;
        public static final int below = 2131296430;
        public static final int btn_close = 2131296459;
        public static final int btn_positive = 2131296473;
        public static final int btn_switch = 2131296479;
        public static final int btn_view = 2131296481;
        public static final int cb_ali_pay = 2131296502;
        public static final int cb_diamond_pay = 2131296504;
        public static final int cb_wechat_pay = 2131296507;
        public static final int center = 2131296508;
        public static final int cl_bottom = 2131296536;
        public static final int cl_btn = 2131296537;
        public static final int cl_comment = 2131296538;
        public static final int cl_edit_layout = 2131296545;
        public static final int cl_image_num = 2131296551;
        public static final int cl_like_btn = 2131296553;
        public static final int cl_msg_btn = 2131296554;
        public static final int cl_photo_type = 2131296556;
        public static final int cl_root = 2131296563;
        public static final int cl_search_title = 2131296564;
        public static final int cl_second = 2131296565;
        public static final int cl_set_hide = 2131296566;
        public static final int cl_text_layout = 2131296567;
        public static final int cl_third = 2131296568;
        public static final int content_text = 2131296621;
        public static final int discuss_avatar_view = 2131296694;
        public static final int divider = 2131296699;
        public static final int divider_line = 2131296700;
        public static final int divider_line_vertical = 2131296701;
        public static final int et_reason_text = 2131296768;
        public static final int et_search = 2131296770;
        public static final int et_search_text = 2131296771;
        public static final int expand = 2131296778;
        public static final int first_line = 2131296789;
        public static final int fl_video_frame = 2131296793;
        public static final int fl_video_view = 2131296794;
        public static final int floatType = 2131296800;
        public static final int guideline = 2131296836;
        public static final int guideline3 = 2131296837;
        public static final int head_refresh_img = 2131296842;
        public static final int icon = 2131296855;
        public static final int image = 2131296862;
        public static final int image1 = 2131296863;
        public static final int image_video_view = 2131296886;
        public static final int image_view = 2131296887;
        public static final int img = 2131296893;
        public static final int img_icon = 2131296904;
        public static final int img_video_play_btn = 2131296914;
        public static final int indicator_view = 2131296922;
        public static final int intType = 2131296924;
        public static final int iv_arrow = 2131296944;
        public static final int iv_arrow_right = 2131296945;
        public static final int iv_auth_icon = 2131296947;
        public static final int iv_avatar = 2131296950;
        public static final int iv_back_btn = 2131296953;
        public static final int iv_blur = 2131296956;
        public static final int iv_center_image = 2131296957;
        public static final int iv_clear = 2131296960;
        public static final int iv_close = 2131296961;
        public static final int iv_comment_avatar = 2131296962;
        public static final int iv_delete_btn = 2131296967;
        public static final int iv_diamond_flag = 2131296969;
        public static final int iv_gender_img = 2131296981;
        public static final int iv_gift = 2131296982;
        public static final int iv_goddess = 2131296983;
        public static final int iv_image = 2131296986;
        public static final int iv_image1 = 2131296987;
        public static final int iv_image2 = 2131296988;
        public static final int iv_image3 = 2131296989;
        public static final int iv_image4 = 2131296990;
        public static final int iv_image5 = 2131296991;
        public static final int iv_image6 = 2131296992;
        public static final int iv_info = 2131296993;
        public static final int iv_like = 2131296997;
        public static final int iv_location = 2131296999;
        public static final int iv_logo = 2131297001;
        public static final int iv_magnifier = 2131297004;
        public static final int iv_more_btn = 2131297006;
        public static final int iv_msg = 2131297007;
        public static final int iv_not_human = 2131297010;
        public static final int iv_official = 2131297013;
        public static final int iv_ok = 2131297015;
        public static final int iv_ok_btn = 2131297016;
        public static final int iv_online_flag = 2131297017;
        public static final int iv_photo = 2131297018;
        public static final int iv_photo_type = 2131297020;
        public static final int iv_player_btn = 2131297026;
        public static final int iv_real = 2131297029;
        public static final int iv_real_flag = 2131297030;
        public static final int iv_result_icon = 2131297037;
        public static final int iv_right_btn = 2131297039;
        public static final int iv_round_point = 2131297041;
        public static final int iv_search = 2131297044;
        public static final int iv_second_photo1 = 2131297046;
        public static final int iv_second_photo2 = 2131297047;
        public static final int iv_sex = 2131297049;
        public static final int iv_single_photo = 2131297052;
        public static final int iv_text_magnifier = 2131297054;
        public static final int iv_third_photo1 = 2131297056;
        public static final int iv_third_photo2 = 2131297057;
        public static final int iv_third_photo3 = 2131297058;
        public static final int iv_thumb = 2131297059;
        public static final int iv_time = 2131297060;
        public static final int iv_together = 2131297061;
        public static final int iv_vip = 2131297081;
        public static final int iv_vip_state = 2131297083;
        public static final int iv_whole_picture = 2131297085;
        public static final int lay_down = 2131297098;
        public static final int list_permission = 2131297126;
        public static final int ll_ali_pay = 2131297138;
        public static final int ll_all_pay_channel = 2131297139;
        public static final int ll_balance = 2131297140;
        public static final int ll_content = 2131297147;
        public static final int ll_diamond_pay = 2131297149;
        public static final int ll_flash_photo = 2131297151;
        public static final int ll_location_time = 2131297160;
        public static final int ll_status = 2131297177;
        public static final int ll_top_layout = 2131297180;
        public static final int ll_wechat_pay = 2131297183;
        public static final int load_more_load_complete_view = 2131297184;
        public static final int load_more_load_end_view = 2131297185;
        public static final int load_more_load_fail_view = 2131297186;
        public static final int load_more_loading_view = 2131297187;
        public static final int loading = 2131297188;
        public static final int loading_progress = 2131297190;
        public static final int loading_text = 2131297191;
        public static final int negative_text = 2131297338;
        public static final int none = 2131297351;
        public static final int picker_parent_view = 2131297388;
        public static final int positive_text = 2131297419;
        public static final int prepare_view = 2131297421;
        public static final int pull_out = 2131297450;
        public static final int recycler_view = 2131297514;
        public static final int refresh_layout = 2131297516;
        public static final int rv = 2131297560;
        public static final int rv_list = 2131297563;
        public static final int scroll_view = 2131297584;
        public static final int shrink = 2131297628;
        public static final int state_layout = 2131297673;
        public static final int status_view = 2131297680;
        public static final int text__tip_view = 2131297785;
        public static final int text_view = 2131297800;
        public static final int title_back_btn = 2131297822;
        public static final int title_finish_btn = 2131297827;
        public static final int title_layout = 2131297828;
        public static final int title_name_text = 2131297829;
        public static final int title_text = 2131297832;
        public static final int tv_ali_pay = 2131297868;
        public static final int tv_app = 2131297869;
        public static final int tv_auth_text = 2131297873;
        public static final int tv_become_vip = 2131297879;
        public static final int tv_blacklist = 2131297882;
        public static final int tv_button1 = 2131297887;
        public static final int tv_button2 = 2131297888;
        public static final int tv_cancel = 2131297889;
        public static final int tv_comment = 2131297897;
        public static final int tv_comment_input_btn = 2131297898;
        public static final int tv_confirm = 2131297905;
        public static final int tv_confirm_btn = 2131297906;
        public static final int tv_contact_service = 2131297909;
        public static final int tv_content = 2131297910;
        public static final int tv_create_time = 2131297915;
        public static final int tv_date = 2131297919;
        public static final int tv_desc = 2131297925;
        public static final int tv_diamond_balance = 2131297926;
        public static final int tv_diamond_count = 2131297927;
        public static final int tv_diamond_unlock = 2131297928;
        public static final int tv_distance = 2131297930;
        public static final int tv_extra_info = 2131297938;
        public static final int tv_follow = 2131297949;
        public static final int tv_func_name = 2131297956;
        public static final int tv_gallery = 2131297957;
        public static final int tv_gender_name = 2131297959;
        public static final int tv_gift_name = 2131297960;
        public static final int tv_gift_num = 2131297963;
        public static final int tv_go_auth = 2131297964;
        public static final int tv_hide = 2131297967;
        public static final int tv_hint = 2131297976;
        public static final int tv_image_num = 2131297981;
        public static final int tv_info = 2131297982;
        public static final int tv_left = 2131297989;
        public static final int tv_left_text = 2131297990;
        public static final int tv_like_num = 2131297991;
        public static final int tv_like_num_text = 2131297992;
        public static final int tv_location_text = 2131297998;
        public static final int tv_msg = 2131298006;
        public static final int tv_msg_num = 2131298009;
        public static final int tv_name = 2131298011;
        public static final int tv_negative = 2131298012;
        public static final int tv_new_version = 2131298013;
        public static final int tv_nick_name = 2131298015;
        public static final int tv_none = 2131298017;
        public static final int tv_ok = 2131298018;
        public static final int tv_online_status = 2131298021;
        public static final int tv_only_own = 2131298023;
        public static final int tv_open_vip = 2131298024;
        public static final int tv_photo_num = 2131298030;
        public static final int tv_photo_type_name = 2131298032;
        public static final int tv_price = 2131298037;
        public static final int tv_price_flag = 2131298038;
        public static final int tv_prompt = 2131298041;
        public static final int tv_re_upload = 2131298044;
        public static final int tv_reason_num = 2131298046;
        public static final int tv_recovery = 2131298051;
        public static final int tv_report = 2131298059;
        public static final int tv_right = 2131298063;
        public static final int tv_right_text = 2131298064;
        public static final int tv_save = 2131298069;
        public static final int tv_search_text = 2131298071;
        public static final int tv_send = 2131298073;
        public static final int tv_social_platform = 2131298081;
        public static final int tv_space = 2131298082;
        public static final int tv_take_picture = 2131298088;
        public static final int tv_text = 2131298089;
        public static final int tv_tip = 2131298096;
        public static final int tv_tip_text = 2131298098;
        public static final int tv_title = 2131298099;
        public static final int tv_title_text = 2131298102;
        public static final int tv_update = 2131298110;
        public static final int tv_user_attr = 2131298112;
        public static final int tv_vip_day_text = 2131298130;
        public static final int tv_vip_unlock = 2131298132;
        public static final int tv_wechat_pay = 2131298135;
        public static final int v_hide_line = 2131298184;
        public static final int v_line = 2131298185;
        public static final int view_background = 2131298199;
        public static final int view_blur_mask = 2131298202;
        public static final int view_line = 2131298205;
        public static final int view_pager = 2131298209;
        public static final int vp_pictures = 2131298225;
        public static final int web_view = 2131298229;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_h5_pay_result = 2131492900;
        public static final int activity_im_location_info = 2131492902;
        public static final int activity_media_gallery = 2131492904;
        public static final int activity_my_web = 2131492905;
        public static final int activity_pay = 2131492906;
        public static final int activity_pay_result = 2131492907;
        public static final int activity_picture_gallery = 2131492908;
        public static final int activity_simple_list = 2131492909;
        public static final int activity_web = 2131492911;
        public static final int activity_wxpay_entry = 2131492912;
        public static final int adapter_dynamic_item = 2131492913;
        public static final int adapter_picture_gallery_item = 2131492914;
        public static final int dialog_common_layout = 2131492935;
        public static final int dialog_female_chat = 2131492938;
        public static final int dialog_gift_effects = 2131492939;
        public static final int dialog_gift_list = 2131492940;
        public static final int dialog_logout_reason = 2131492942;
        public static final int dialog_msg_logoff = 2131492943;
        public static final int dialog_open_vip = 2131492944;
        public static final int dialog_pay_method = 2131492945;
        public static final int dialog_perm_ask = 2131492946;
        public static final int dialog_permission_ask_fail = 2131492947;
        public static final int dialog_privacy_ensure = 2131492949;
        public static final int dialog_releas_dynamic_account = 2131492950;
        public static final int dialog_report_layout = 2131492951;
        public static final int dialog_select_city_view = 2131492952;
        public static final int dialog_simple = 2131492953;
        public static final int dialog_simple_block_tips = 2131492954;
        public static final int dialog_update = 2131492956;
        public static final int dialog_vip_renew = 2131492957;
        public static final int dialog_whole_picutre_simple = 2131492958;
        public static final int dialog_with_img = 2131492959;
        public static final int en_floating_view = 2131492968;
        public static final int fragment_dynamic_list = 2131492970;
        public static final int fragment_report_detail_picture_gallery = 2131492972;
        public static final int fragment_simple_list = 2131492973;
        public static final int fragment_simple_list2 = 2131492974;
        public static final int item_pay_result = 2131492985;
        public static final int item_permission_ask = 2131492986;
        public static final int item_report_detail_upload_image_gallery = 2131492987;
        public static final int item_wish_gift_list = 2131492989;
        public static final int layout_blur_background_view = 2131492996;
        public static final int layout_bottom_corner_white = 2131492997;
        public static final int layout_common_empty = 2131492998;
        public static final int layout_common_image_button = 2131492999;
        public static final int layout_common_search_title_view = 2131493000;
        public static final int layout_common_search_view = 2131493001;
        public static final int layout_common_title_view = 2131493002;
        public static final int layout_custom_refresh_header = 2131493003;
        public static final int layout_dialog_biopsy_fail = 2131493004;
        public static final int layout_discussion_avatar_view = 2131493005;
        public static final int layout_dynamic_image_video_has_five_image = 2131493006;
        public static final int layout_dynamic_image_video_has_four_image = 2131493007;
        public static final int layout_dynamic_image_video_has_six_image = 2131493008;
        public static final int layout_dynamic_image_video_has_three_image = 2131493009;
        public static final int layout_dynamic_image_video_has_two_image = 2131493010;
        public static final int layout_dynamic_image_video_only_one_image = 2131493011;
        public static final int layout_dynamic_image_video_only_video = 2131493012;
        public static final int layout_dynamic_image_video_staggered = 2131493013;
        public static final int layout_dynamic_mine_empty_view = 2131493014;
        public static final int layout_empty = 2131493015;
        public static final int layout_empty_tik_reply_view = 2131493016;
        public static final int layout_floating_view_image = 2131493017;
        public static final int layout_gift_send = 2131493018;
        public static final int layout_item_social_platform = 2131493019;
        public static final int layout_linear_func_item = 2131493020;
        public static final int layout_list_social_platform = 2131493021;
        public static final int layout_load_more_view = 2131493022;
        public static final int layout_online_and_distance = 2131493023;
        public static final int layout_person_basic_info_name_and_sex = 2131493024;
        public static final int layout_search_edit_view = 2131493025;
        public static final int layout_simple_search_view = 2131493027;
        public static final int layout_user_info_select_avatar_dialog = 2131493032;
        public static final int layout_video_controller_view = 2131493033;
        public static final int module_personal_album_mask = 2131493192;
        public static final int module_personal_dialog_unlock_social_account = 2131493197;
        public static final int module_personal_layout_life_mark_image_video = 2131493272;
        public static final int selector_filter_auth_view = 2131493506;
        public static final int selector_filter_gender_blur_view = 2131493507;
        public static final int selector_filter_location_view = 2131493508;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int btn_ok = 2131623936;
        public static final int ic_back_arrow = 2131623940;
        public static final int ic_exceeding_times = 2131623941;
        public static final int ic_no_message = 2131623944;
        public static final int ic_photo_delete = 2131623945;
        public static final int icon_back = 2131623948;
        public static final int icon_kuaishou = 2131623966;
        public static final int icon_master = 2131623968;
        public static final int icon_qq = 2131623970;
        public static final int icon_red = 2131623971;
        public static final int icon_sina = 2131623978;
        public static final int icon_tiktok = 2131623979;
        public static final int icon_wechat = 2131623992;
        public static final int img_add_min = 2131623995;
        public static final int img_album_empty = 2131623996;
        public static final int img_album_flash_icon = 2131623997;
        public static final int img_album_real_icon_female = 2131623998;
        public static final int img_album_real_icon_male = 2131623999;
        public static final int img_ali_flag = 2131624000;
        public static final int img_arrow_down_min = 2131624001;
        public static final int img_arrow_gray = 2131624002;
        public static final int img_arrow_right = 2131624003;
        public static final int img_arrow_top_black = 2131624004;
        public static final int img_arrow_white = 2131624005;
        public static final int img_auth_complete = 2131624011;
        public static final int img_auth_popularity_01 = 2131624012;
        public static final int img_auth_popularity_02 = 2131624013;
        public static final int img_auth_popularity_03 = 2131624014;
        public static final int img_auth_popularity_king = 2131624015;
        public static final int img_auth_real_01 = 2131624019;
        public static final int img_auth_real_02 = 2131624020;
        public static final int img_auth_real_03 = 2131624021;
        public static final int img_auth_real_gold = 2131624030;
        public static final int img_auth_real_upload_avatar = 2131624033;
        public static final int img_author = 2131624042;
        public static final int img_back = 2131624043;
        public static final int img_back_white = 2131624044;
        public static final int img_ban_comment = 2131624045;
        public static final int img_ban_comment_red = 2131624046;
        public static final int img_bg_comment_send = 2131624047;
        public static final int img_btn_bg_pay_confirm = 2131624053;
        public static final int img_btn_comment_send = 2131624054;
        public static final int img_btn_comment_unsend = 2131624055;
        public static final int img_char1 = 2131624056;
        public static final int img_char_gray = 2131624057;
        public static final int img_chat_record_clear_icon = 2131624058;
        public static final int img_chat_record_search_icon = 2131624064;
        public static final int img_chat_white = 2131624067;
        public static final int img_checked_red = 2131624068;
        public static final int img_clear = 2131624069;
        public static final int img_close = 2131624071;
        public static final int img_close_black = 2131624072;
        public static final int img_common_btn_bg = 2131624073;
        public static final int img_common_btn_bg_2 = 2131624074;
        public static final int img_common_btn_gray = 2131624075;
        public static final int img_common_btn_light_gray = 2131624076;
        public static final int img_complaint_fail = 2131624077;
        public static final int img_corner_delete = 2131624079;
        public static final int img_def_avatar_circle = 2131624080;
        public static final int img_def_avatar_lady = 2131624081;
        public static final int img_def_avatar_lady_min = 2131624082;
        public static final int img_def_avatar_male = 2131624083;
        public static final int img_def_avatar_male_min = 2131624084;
        public static final int img_def_avatar_min = 2131624085;
        public static final int img_def_avatar_square = 2131624086;
        public static final int img_default_avatar = 2131624087;
        public static final int img_default_avatar_like_min = 2131624088;
        public static final int img_default_topic = 2131624089;
        public static final int img_delete_black = 2131624090;
        public static final int img_delete_gray = 2131624091;
        public static final int img_dialog_female_real_icon = 2131624092;
        public static final int img_dialog_go_to_not_vip = 2131624095;
        public static final int img_dialog_go_to_open_vip = 2131624096;
        public static final int img_dialog_go_to_real_auth = 2131624097;
        public static final int img_dialog_open_vip_advanced_filter = 2131624098;
        public static final int img_dialog_open_vip_appear_offline = 2131624099;
        public static final int img_dialog_open_vip_btn_bg = 2131624100;
        public static final int img_dialog_open_vip_close = 2131624101;
        public static final int img_dialog_open_vip_follow = 2131624102;
        public static final int img_dialog_open_vip_hide_visit = 2131624103;
        public static final int img_dialog_open_vip_look_visitor = 2131624104;
        public static final int img_dialog_open_vip_recharge_discount = 2131624105;
        public static final int img_dialog_open_vip_unlock_chat = 2131624106;
        public static final int img_dialog_open_vip_unlock_comment = 2131624107;
        public static final int img_dialog_unlock_chat = 2131624108;
        public static final int img_dialog_unlock_social_account = 2131624109;
        public static final int img_dialog_user_logoff = 2131624110;
        public static final int img_dialog_user_logoff_btn_bg = 2131624111;
        public static final int img_dialog_vip = 2131624112;
        public static final int img_dialog_vip_renew_top = 2131624113;
        public static final int img_diamonds = 2131624114;
        public static final int img_diamonds_big = 2131624115;
        public static final int img_dot_yellow = 2131624116;
        public static final int img_dynamic_create = 2131624117;
        public static final int img_dynamic_dialog_filter = 2131624118;
        public static final int img_dynamic_like_min = 2131624119;
        public static final int img_dynamic_mine_empty = 2131624120;
        public static final int img_dynamic_release = 2131624121;
        public static final int img_dynamic_unlike_min = 2131624122;
        public static final int img_empty_album = 2131624126;
        public static final int img_empty_album_him = 2131624127;
        public static final int img_empty_album_my = 2131624128;
        public static final int img_empty_ban_reply = 2131624129;
        public static final int img_empty_black_null = 2131624130;
        public static final int img_empty_data_dark = 2131624131;
        public static final int img_empty_data_white = 2131624132;
        public static final int img_empty_dynamic_focus = 2131624133;
        public static final int img_empty_dynamic_him = 2131624134;
        public static final int img_empty_dynamic_list = 2131624135;
        public static final int img_empty_dynamic_my = 2131624136;
        public static final int img_empty_dynamic_none = 2131624137;
        public static final int img_empty_dynamic_white = 2131624138;
        public static final int img_empty_none_comment = 2131624139;
        public static final int img_empty_not_open_location = 2131624140;
        public static final int img_empty_reply_white = 2131624141;
        public static final int img_empty_search_result = 2131624142;
        public static final int img_empty_search_result_dark = 2131624143;
        public static final int img_empty_white_null = 2131624144;
        public static final int img_error_data_dark = 2131624145;
        public static final int img_error_data_white = 2131624146;
        public static final int img_error_net_dark = 2131624147;
        public static final int img_error_net_white = 2131624148;
        public static final int img_face_fail = 2131624149;
        public static final int img_female = 2131624150;
        public static final int img_female_real = 2131624151;
        public static final int img_filter_btn = 2131624152;
        public static final int img_filter_location_gold = 2131624153;
        public static final int img_filter_vip_checked = 2131624154;
        public static final int img_filter_vip_unchecked = 2131624155;
        public static final int img_filter_white_btn = 2131624156;
        public static final int img_floating_close = 2131624159;
        public static final int img_focus_him = 2131624160;
        public static final int img_follow = 2131624161;
        public static final int img_follow_mutual = 2131624162;
        public static final int img_gender_lady = 2131624163;
        public static final int img_gender_lady_checked = 2131624164;
        public static final int img_gender_lady_gold = 2131624165;
        public static final int img_gender_lady_gray = 2131624166;
        public static final int img_gender_lady_uncheck = 2131624167;
        public static final int img_gender_limit = 2131624168;
        public static final int img_gender_limit_gold = 2131624169;
        public static final int img_gender_limit_gray = 2131624170;
        public static final int img_gender_male = 2131624171;
        public static final int img_gender_male_gold = 2131624172;
        public static final int img_gender_male_gray = 2131624173;
        public static final int img_gender_man_checked = 2131624174;
        public static final int img_gender_man_uncheck = 2131624175;
        public static final int img_gender_unlimit_checked = 2131624176;
        public static final int img_gender_unlimit_uncheck = 2131624177;
        public static final int img_gift_list_add = 2131624178;
        public static final int img_gift_list_send = 2131624179;
        public static final int img_gift_min = 2131624180;
        public static final int img_gift_select_arrow_black = 2131624181;
        public static final int img_gift_select_arrow_white = 2131624182;
        public static final int img_give_present = 2131624183;
        public static final int img_goddess_flag = 2131624184;
        public static final int img_goddess_uncheck = 2131624185;
        public static final int img_green_dot = 2131624186;
        public static final int img_h5_pay_result_confirm_btn = 2131624187;
        public static final int img_h5_pay_result_time = 2131624188;
        public static final int img_hook_checked = 2131624189;
        public static final int img_hook_unchecked = 2131624190;
        public static final int img_hot_search = 2131624191;
        public static final int img_hot_user = 2131624192;
        public static final int img_image_sml = 2131624193;
        public static final int img_index_bg = 2131624194;
        public static final int img_index_gender_lady = 2131624195;
        public static final int img_index_gender_man = 2131624196;
        public static final int img_index_popularity = 2131624197;
        public static final int img_index_real = 2131624198;
        public static final int img_index_real_lady = 2131624199;
        public static final int img_index_vip = 2131624200;
        public static final int img_king = 2131624205;
        public static final int img_light_blue_positive = 2131624207;
        public static final int img_like_black = 2131624208;
        public static final int img_like_gray = 2131624209;
        public static final int img_like_gray_min = 2131624210;
        public static final int img_like_pink = 2131624211;
        public static final int img_like_pink_min = 2131624212;
        public static final int img_like_red = 2131624213;
        public static final int img_liked = 2131624214;
        public static final int img_liked_black = 2131624215;
        public static final int img_local_min_green = 2131624230;
        public static final int img_localtion = 2131624231;
        public static final int img_location = 2131624232;
        public static final int img_location_glod = 2131624233;
        public static final int img_location_gold2 = 2131624234;
        public static final int img_location_gold_min = 2131624235;
        public static final int img_location_gray = 2131624236;
        public static final int img_location_gray2 = 2131624237;
        public static final int img_location_gray_min = 2131624238;
        public static final int img_lock = 2131624239;
        public static final int img_lock_black = 2131624240;
        public static final int img_log_off_dialog = 2131624241;
        public static final int img_logo_rect_round = 2131624242;
        public static final int img_magnifier = 2131624243;
        public static final int img_magnifying_glass_black = 2131624244;
        public static final int img_male = 2131624245;
        public static final int img_male_real = 2131624246;
        public static final int img_mobile = 2131624251;
        public static final int img_more_gray = 2131624252;
        public static final int img_more_white = 2131624253;
        public static final int img_msg = 2131624254;
        public static final int img_msg_black = 2131624255;
        public static final int img_msg_gray = 2131624256;
        public static final int img_msg_not_edit = 2131624257;
        public static final int img_msg_white = 2131624258;
        public static final int img_nine_image_add = 2131624274;
        public static final int img_non_comment = 2131624275;
        public static final int img_not_open_location = 2131624276;
        public static final int img_note_foot_empty = 2131624277;
        public static final int img_official_certify70 = 2131624278;
        public static final int img_official_certify80 = 2131624279;
        public static final int img_official_certify90 = 2131624280;
        public static final int img_official_certify_real = 2131624281;
        public static final int img_official_certify_tip_triangle = 2131624282;
        public static final int img_official_icon = 2131624283;
        public static final int img_online_flag = 2131624284;
        public static final int img_only_own_white = 2131624285;
        public static final int img_pay_result_fail_icon = 2131624286;
        public static final int img_pay_result_success_icon = 2131624287;
        public static final int img_personal_bg = 2131624295;
        public static final int img_popularity = 2131624298;
        public static final int img_private_chat = 2131624303;
        public static final int img_rank_recommend = 2131624304;
        public static final int img_real_lady = 2131624305;
        public static final int img_real_male = 2131624306;
        public static final int img_red_negative = 2131624309;
        public static final int img_replace = 2131624310;
        public static final int img_reply = 2131624311;
        public static final int img_reply_ban_white = 2131624312;
        public static final int img_reply_not = 2131624313;
        public static final int img_reply_not_white = 2131624314;
        public static final int img_right_arrow_sml = 2131624319;
        public static final int img_safe = 2131624320;
        public static final int img_search_black_btn = 2131624321;
        public static final int img_search_btn = 2131624322;
        public static final int img_search_delete_gray = 2131624323;
        public static final int img_search_gray = 2131624324;
        public static final int img_search_gray_drak = 2131624325;
        public static final int img_search_topic = 2131624326;
        public static final int img_search_white = 2131624327;
        public static final int img_seek_bar_dot = 2131624328;
        public static final int img_slide = 2131624338;
        public static final int img_social_platform_arrow = 2131624339;
        public static final int img_splash_bg = 2131624342;
        public static final int img_splash_front = 2131624343;
        public static final int img_text = 2131624345;
        public static final int img_tip = 2131624346;
        public static final int img_tip_contact_service_icon = 2131624347;
        public static final int img_topic_add = 2131624348;
        public static final int img_unchecked = 2131624349;
        public static final int img_unlike = 2131624350;
        public static final int img_unlike_black = 2131624351;
        public static final int img_unlike_gray = 2131624352;
        public static final int img_update_bg_btn = 2131624353;
        public static final int img_update_close = 2131624354;
        public static final int img_update_top_icon = 2131624355;
        public static final int img_user_avatar_select_blur = 2131624357;
        public static final int img_user_avatar_select_blur_male = 2131624358;
        public static final int img_user_avatar_select_not_human = 2131624360;
        public static final int img_user_avatar_select_ok = 2131624361;
        public static final int img_user_avatar_select_ok_male = 2131624362;
        public static final int img_user_avatar_select_together = 2131624363;
        public static final int img_user_avatar_select_together_male = 2131624364;
        public static final int img_user_clear_gray = 2131624365;
        public static final int img_user_filter_bg = 2131624366;
        public static final int img_user_focus = 2131624367;
        public static final int img_user_focus2 = 2131624368;
        public static final int img_user_focus_complete = 2131624369;
        public static final int img_user_focus_ok = 2131624370;
        public static final int img_user_info_goddess = 2131624371;
        public static final int img_user_info_real_female = 2131624372;
        public static final int img_user_info_real_male = 2131624373;
        public static final int img_user_offline = 2131624374;
        public static final int img_user_online = 2131624375;
        public static final int img_user_vip = 2131624379;
        public static final int img_video_play = 2131624380;
        public static final int img_vip = 2131624381;
        public static final int img_vip_delete = 2131624383;
        public static final int img_vip_dialog_filter = 2131624384;
        public static final int img_vip_dialog_hide = 2131624385;
        public static final int img_vip_dialog_model = 2131624386;
        public static final int img_vip_dialog_visitor = 2131624387;
        public static final int img_vip_filter = 2131624388;
        public static final int img_vip_flag = 2131624389;
        public static final int img_vip_flag_g = 2131624390;
        public static final int img_wechat_flag = 2131624394;
        public static final int mine_arrow_end = 2131624403;
        public static final int module_login_btn_common_gold = 2131624418;
        public static final int module_personal_img_flash_photo_gold = 2131624435;
        public static final int module_personal_img_more_gray = 2131624440;
        public static final int module_personal_img_red_wallet = 2131624451;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int account_balance = 2131886118;
        public static final int add_topic = 2131886120;
        public static final int age = 2131886179;
        public static final int age_value = 2131886180;
        public static final int album_list = 2131886181;
        public static final int all_recommend = 2131886183;
        public static final int and = 2131886185;
        public static final int auth_center = 2131886192;
        public static final int auth_goddess = 2131886193;
        public static final int auth_limit = 2131886194;
        public static final int auth_popular_auth = 2131886195;
        public static final int auth_real = 2131886196;
        public static final int auth_real_auth = 2131886197;
        public static final int auth_state = 2131886198;
        public static final int avatar_dialog_cancel = 2131886199;
        public static final int avatar_dialog_gallery = 2131886200;
        public static final int avatar_dialog_take_picture = 2131886201;
        public static final int avatar_dialog_tip = 2131886202;
        public static final int avatar_dialog_title = 2131886203;
        public static final int bad_demo = 2131886205;
        public static final int ban_comment = 2131886206;
        public static final int base_info = 2131886208;
        public static final int best_dynamic = 2131886219;
        public static final int blacklist = 2131886221;
        public static final int cancel_text = 2131886233;
        public static final int click_upload_avatar = 2131886254;
        public static final int code_input_tip = 2131886256;
        public static final int comment = 2131886265;
        public static final int comment_hint = 2131886266;
        public static final int confirm = 2131886268;
        public static final int confirm_launch = 2131886271;
        public static final int confirm_password = 2131886272;
        public static final int confirm_text = 2131886273;
        public static final int current = 2131886283;
        public static final int current_online_user = 2131886284;
        public static final int delete_album_photo = 2131886286;
        public static final int dialog_biopsy_fail_cancel = 2131886293;
        public static final int dialog_biopsy_fail_content = 2131886294;
        public static final int dialog_biopsy_fail_re_upload = 2131886295;
        public static final int dialog_biopsy_fail_title = 2131886296;
        public static final int dialog_confirm_delete_text = 2131886297;
        public static final int dialog_confirm_text = 2131886298;
        public static final int dialog_delete_dynamic_text = 2131886299;
        public static final int dialog_delete_text = 2131886300;
        public static final int dialog_only_own_text = 2131886301;
        public static final int dialog_open_vip_appear_offline_content = 2131886302;
        public static final int dialog_open_vip_appear_offline_title = 2131886303;
        public static final int dialog_open_vip_chat_record = 2131886304;
        public static final int dialog_open_vip_chat_record_tip = 2131886305;
        public static final int dialog_open_vip_content_advanced_filter = 2131886306;
        public static final int dialog_open_vip_content_follow = 2131886307;
        public static final int dialog_open_vip_content_hide_visit = 2131886308;
        public static final int dialog_open_vip_content_look_visitor = 2131886309;
        public static final int dialog_open_vip_content_recharge_discount = 2131886310;
        public static final int dialog_open_vip_content_unlock_chat = 2131886311;
        public static final int dialog_open_vip_content_unlock_comment = 2131886312;
        public static final int dialog_open_vip_exclusive_model = 2131886313;
        public static final int dialog_open_vip_exclusive_model_tip = 2131886314;
        public static final int dialog_open_vip_filter = 2131886315;
        public static final int dialog_open_vip_filter_tip = 2131886316;
        public static final int dialog_open_vip_hide = 2131886317;
        public static final int dialog_open_vip_hide_tip = 2131886318;
        public static final int dialog_open_vip_right_now = 2131886319;
        public static final int dialog_open_vip_tip_advanced_filter = 2131886320;
        public static final int dialog_open_vip_tip_follow = 2131886321;
        public static final int dialog_open_vip_tip_hide_visit = 2131886322;
        public static final int dialog_open_vip_tip_look_visitor = 2131886323;
        public static final int dialog_open_vip_tip_recharge_discount = 2131886324;
        public static final int dialog_open_vip_tip_unlock_chat = 2131886325;
        public static final int dialog_open_vip_tip_unlock_comment = 2131886326;
        public static final int dialog_open_vip_tip_unlock_comment_lady = 2131886327;
        public static final int dialog_open_vip_title = 2131886328;
        public static final int dialog_perm_fail = 2131886329;
        public static final int dialog_perm_hint = 2131886330;
        public static final int dialog_perm_left_cancel = 2131886331;
        public static final int dialog_perm_ok = 2131886332;
        public static final int dialog_perm_request = 2131886333;
        public static final int dialog_perm_right_setting = 2131886334;
        public static final int dialog_same_sex_unchecked_text = 2131886335;
        public static final int dialog_update_content = 2131886336;
        public static final int dialog_update_right_now = 2131886337;
        public static final int dialog_update_title = 2131886338;
        public static final int dist_value = 2131886342;
        public static final int dynamic_create_hint = 2131886355;
        public static final int dynamic_detail = 2131886356;
        public static final int dynamic_launch = 2131886357;
        public static final int exit_login = 2131886383;
        public static final int fans = 2131886429;
        public static final int filter_text = 2131886432;
        public static final int flash_photo = 2131886434;
        public static final int focus = 2131886435;
        public static final int forget_password = 2131886437;
        public static final int gender_lady = 2131886446;
        public static final int gender_man = 2131886447;
        public static final int gender_no_limit = 2131886448;
        public static final int gender_text = 2131886449;
        public static final int get_code_text = 2131886450;
        public static final int gift_giving_to_me = 2131886451;
        public static final int go_auth = 2131886452;
        public static final int h5_pay_result_cancel = 2131886453;
        public static final int h5_pay_result_confirm_tip = 2131886454;
        public static final int h5_pay_result_title = 2131886455;
        public static final int hello_blank_fragment = 2131886456;
        public static final int him_dynamic = 2131886458;
        public static final int him_reply = 2131886459;
        public static final int hot_search = 2131886488;
        public static final int hot_topic_text = 2131886489;
        public static final int input_mobile_text = 2131886511;
        public static final int input_new_password_again_hint = 2131886512;
        public static final int input_password = 2131886519;
        public static final int input_pwd_hint = 2131886520;
        public static final int input_pwd_reconfirm_hint = 2131886521;
        public static final int input_verify_code_text = 2131886523;
        public static final int lady = 2131886535;
        public static final int launch = 2131886536;
        public static final int location_city = 2131886543;
        public static final int location_no_limit = 2131886547;
        public static final int location_text = 2131886549;
        public static final int login_tip = 2131886550;
        public static final int lose_interest = 2131886554;
        public static final int man = 2131886568;
        public static final int mine_dynamic = 2131886595;
        public static final int mobile_code_down_time = 2131886596;
        public static final int mobile_number = 2131886597;
        public static final int module_personal_account_balance_recharge_protocol_left = 2131886658;
        public static final int module_personal_account_balance_recharge_protocol_right = 2131886659;
        public static final int module_personal_comment = 2131886704;
        public static final int module_personal_dialog_black_list_user_content = 2131886709;
        public static final int module_personal_only_own_text = 2131886755;
        public static final int money_flag = 2131886794;
        public static final int negation_text = 2131886842;
        public static final int new_password = 2131886859;
        public static final int no_input_recommend_toast_text = 2131886861;
        public static final int not_reply_toast_text = 2131886870;
        public static final int not_show_location = 2131886871;
        public static final int note_foot_mark = 2131886872;
        public static final int num_do_like = 2131886874;
        public static final int official_certify = 2131886875;
        public static final int old_password = 2131886877;
        public static final int on_press_check_flash_photo = 2131886878;
        public static final int online = 2131886879;
        public static final int only_look_goddess = 2131886880;
        public static final int only_look_real = 2131886881;
        public static final int only_look_vip = 2131886882;
        public static final int open_popularity_auth = 2131886884;
        public static final int pay_result_complete = 2131886894;
        public static final int per_sign_ = 2131886895;
        public static final int please_input_new_password_again_hint = 2131886920;
        public static final int please_input_new_password_hint = 2131886921;
        public static final int please_input_password_hint = 2131886922;
        public static final int popular_user = 2131886923;
        public static final int position_text = 2131886924;
        public static final int privacy_agreement = 2131886927;
        public static final int privacy_ensure_text = 2131886928;
        public static final int privacy_policy = 2131886929;
        public static final int pwd_input_hint_text = 2131887008;
        public static final int pwd_input_tip = 2131887009;
        public static final int pwd_input_tip_no_same = 2131887010;
        public static final int recommend_distance = 2131887021;
        public static final int recommend_newcomer = 2131887022;
        public static final int recommend_online = 2131887023;
        public static final int reply = 2131887039;
        public static final int report = 2131887043;
        public static final int right_demo = 2131887046;
        public static final int save_text = 2131887048;
        public static final int search = 2131887053;
        public static final int search_dist = 2131887054;
        public static final int search_dynamic_hint = 2131887055;
        public static final int search_dynamic_history = 2131887056;
        public static final int search_dynamic_or_topic = 2131887057;
        public static final int search_history_note = 2131887058;
        public static final int search_result = 2131887061;
        public static final int search_result_text = 2131887062;
        public static final int search_topic_text = 2131887063;
        public static final int search_user_id_or_nick = 2131887064;
        public static final int select_city_text = 2131887065;
        public static final int select_topic_text = 2131887066;
        public static final int send_code_success = 2131887068;
        public static final int set_flash_photo = 2131887071;
        public static final int set_private = 2131887073;
        public static final int set_public = 2131887074;
        public static final int set_wallet_photo = 2131887076;
        public static final int setting = 2131887077;
        public static final int setting_password = 2131887088;
        public static final int show_more_text = 2131887091;
        public static final int social_account = 2131887092;
        public static final int submit_auth = 2131887117;
        public static final int submit_next = 2131887118;
        public static final int text_center = 2131887175;
        public static final int text_left = 2131887176;
        public static final int text_right = 2131887177;
        public static final int three_mil_destroy = 2131887178;
        public static final int topic_char = 2131887181;
        public static final int topic_create_text = 2131887182;
        public static final int update_password = 2131887199;
        public static final int upload_photo = 2131887201;
        public static final int upload_real_avatar_text_tip = 2131887202;
        public static final int user_agreement = 2131887203;
        public static final int user_and_privacy = 2131887204;
        public static final int user_attrs_division_spec = 2131887205;
        public static final int verify_code = 2131887207;
        public static final int violation_tip_text = 2131887237;
        public static final int vip = 2131887238;
        public static final int vip_filter = 2131887239;
        public static final int vip_pay_confirm = 2131887240;
        public static final int vip_pay_item_ali = 2131887241;
        public static final int vip_pay_item_diamond = 2131887242;
        public static final int vip_pay_item_wechat = 2131887243;
        public static final int vip_pay_title_text = 2131887244;
        public static final int visitor = 2131887245;
        public static final int want_look_user = 2131887248;
        public static final int where_are_you = 2131887249;

        private string() {
        }
    }

    public static final class style {
        public static final int AnimBottom = 2131951621;
        public static final int AnimCenter = 2131951622;
        public static final int AnimLeft = 2131951623;
        public static final int AnimRight = 2131951624;
        public static final int AnimTop = 2131951625;
        public static final int CommentDialogNotCloseWindow = 2131951860;
        public static final int CommonAppTheme = 2131951861;
        public static final int CustomBottomSheetDialogTheme = 2131951864;
        public static final int CustomBottomSheetStyle = 2131951865;
        public static final int CustomSeekbarStyle = 2131951866;
        public static final int ModuleLoginSplash = 2131951887;
        public static final int MyTransparent = 2131951890;
        public static final int RoundedBottomRightStyle = 2131951912;
        public static final int RoundedTopBottomLeftStyle = 2131951913;
        public static final int RoundedTopRightStyle = 2131951914;
        public static final int shapeImageRound = 2131952415;
        public static final int shapeImageRoundRect10 = 2131952416;
        public static final int shapeImageRoundRect12 = 2131952417;
        public static final int shapeImageRoundRect13 = 2131952418;
        public static final int shapeImageRoundRect15 = 2131952419;
        public static final int shapeImageRoundRect16 = 2131952420;
        public static final int shapeImageRoundRect19 = 2131952421;
        public static final int shapeImageRoundRect4 = 2131952422;
        public static final int shapeImageRoundRect5 = 2131952423;
        public static final int shapeImageRoundRect6 = 2131952424;
        public static final int shapeImageRoundRect8 = 2131952425;
        public static final int user_default_dialog = 2131952434;
        public static final int windowAnimModelDialog = 2131952435;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CircleFrameLayout_borderColor = 0;
        public static final int CircleFrameLayout_borderwidth = 1;
        public static final int CircleFrameLayout_circleradius = 2;
        public static final int[] CircleFrameLayout = {
                R.attr.borderColor, R.attr.borderwidth, R.attr.circleradius
        };
        public static final int CommonImageBtn_common_image_btn_image_height = 0;
        public static final int CommonImageBtn_common_image_btn_src = 1;
        public static final int CommonImageBtn_common_image_btn_text = 2;
        public static final int CommonImageBtn_common_image_btn_text_color = 3;
        public static final int CommonImageBtn_common_image_btn_text_is_bold = 4;
        public static final int CommonImageBtn_common_image_btn_text_size = 5;
        public static final int[] CommonImageBtn = {
                R.attr.common_image_btn_image_height,
                R.attr.common_image_btn_src,
                R.attr.common_image_btn_text,
                R.attr.common_image_btn_text_color,
                R.attr.common_image_btn_text_is_bold,
                R.attr.common_image_btn_text_size
        };
        public static final int CommonSearchView_csv_cl_background = 0;
        public static final int CommonSearchView_csv_show_above_layout = 1;
        public static final int CommonSearchView_csv_show_edit = 2;
        public static final int[] CommonSearchView = {
                R.attr.csv_cl_background, R.attr.csv_show_above_layout, R.attr.csv_show_edit
        };
        public static final int CommonTitleView_right_text = 0;
        public static final int CommonTitleView_right_text_color = 1;
        public static final int CommonTitleView_right_text_size = 2;
        public static final int CommonTitleView_right_text_visible = 3;
        public static final int CommonTitleView_title_name = 4;
        public static final int CommonTitleView_title_size = 5;
        public static final int CommonTitleView_title_text_color = 6;
        public static final int[] CommonTitleView = {
                R.attr.right_text,
                R.attr.right_text_color,
                R.attr.right_text_size,
                R.attr.right_text_visible,
                R.attr.title_name,
                R.attr.title_size,
                R.attr.title_text_color
        };
        public static final int DiscussionAvatarView_discussion_isLastComplete = 0;
        public static final int DiscussionAvatarView_discussion_isShowAnimation = 1;
        public static final int DiscussionAvatarView_discussion_maxCount = 2;
        public static final int DiscussionAvatarView_discussion_radius = 3;
        public static final int DiscussionAvatarView_discussion_space = 4;
        public static final int[] DiscussionAvatarView = {
                R.attr.discussion_isLastComplete,
                R.attr.discussion_isShowAnimation,
                R.attr.discussion_maxCount,
                R.attr.discussion_radius,
                R.attr.discussion_space
        };
        public static final int ExpandableTextView_etv_EllipsisHint = 0;
        public static final int ExpandableTextView_etv_EnableToggle = 1;
        public static final int ExpandableTextView_etv_GapToExpandHint = 2;
        public static final int ExpandableTextView_etv_GapToShrinkHint = 3;
        public static final int ExpandableTextView_etv_InitState = 4;
        public static final int ExpandableTextView_etv_MaxLinesOnShrink = 5;
        public static final int ExpandableTextView_etv_Newline = 6;
        public static final int ExpandableTextView_etv_ToExpandHint = 7;
        public static final int ExpandableTextView_etv_ToExpandHintColor = 8;
        public static final int ExpandableTextView_etv_ToExpandHintColorBgPressed = 9;
        public static final int ExpandableTextView_etv_ToExpandHintShow = 10;
        public static final int ExpandableTextView_etv_ToShrinkHint = 11;
        public static final int ExpandableTextView_etv_ToShrinkHintColor = 12;
        public static final int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 13;
        public static final int ExpandableTextView_etv_ToShrinkHintShow = 14;
        public static final int[] ExpandableTextView = {
                R.attr.etv_EllipsisHint,
                R.attr.etv_EnableToggle,
                R.attr.etv_GapToExpandHint,
                R.attr.etv_GapToShrinkHint,
                R.attr.etv_InitState,
                R.attr.etv_MaxLinesOnShrink,
                R.attr.etv_Newline,
                R.attr.etv_ToExpandHint,
                R.attr.etv_ToExpandHintColor,
                R.attr.etv_ToExpandHintColorBgPressed,
                R.attr.etv_ToExpandHintShow,
                R.attr.etv_ToShrinkHint,
                R.attr.etv_ToShrinkHintColor,
                R.attr.etv_ToShrinkHintColorBgPressed,
                R.attr.etv_ToShrinkHintShow
        };
        public static final int LinearListView_android_entries = 0;
        public static final int LinearListView_dividerThickness = 1;
        public static final int[] LinearListView = {
                android.R.attr.entries, R.attr.dividerThickness
        };
        public static final int Module_Login_CircleTextProgressBar_module_login_in_circle_color = 0;
        public static final int[] Module_Login_CircleTextProgressBar = {
                R.attr.module_login_in_circle_color
        };
        public static final int RangeSeekBar_active = 0;
        public static final int RangeSeekBar_additionalTextMargin = 1;
        public static final int RangeSeekBar_barHeight = 2;
        public static final int RangeSeekBar_centerColor = 3;
        public static final int RangeSeekBar_centerText = 4;
        public static final int RangeSeekBar_enableGradient = 5;
        public static final int RangeSeekBar_leftText = 6;
        public static final int RangeSeekBar_maxValue = 7;
        public static final int RangeSeekBar_minValue = 8;
        public static final int RangeSeekBar_rightText = 9;
        public static final int RangeSeekBar_roundedCorners = 10;
        public static final int RangeSeekBar_showAdditionalText = 11;
        public static final int RangeSeekBar_showThumbsText = 12;
        public static final int RangeSeekBar_sideColor = 13;
        public static final int RangeSeekBar_stepValue = 14;
        public static final int RangeSeekBar_textColor = 15;
        public static final int RangeSeekBar_textFont = 16;
        public static final int RangeSeekBar_textSize = 17;
        public static final int RangeSeekBar_thumbsDisabled = 18;
        public static final int RangeSeekBar_thumbsNormal = 19;
        public static final int RangeSeekBar_thumbsPressed = 20;
        public static final int RangeSeekBar_thumbsTextMargin = 21;
        public static final int RangeSeekBar_transitionColor = 22;
        public static final int RangeSeekBar_valueType = 23;
        public static final int[] RangeSeekBar = {
                R.attr.active,
                R.attr.additionalTextMargin,
                R.attr.barHeight,
                R.attr.centerColor,
                R.attr.centerText,
                R.attr.enableGradient,
                R.attr.leftText,
                R.attr.maxValue,
                R.attr.minValue,
                R.attr.rightText,
                R.attr.roundedCorners,
                R.attr.showAdditionalText,
                R.attr.showThumbsText,
                R.attr.sideColor,
                R.attr.stepValue,
                R.attr.textColor,
                R.attr.textFont,
                R.attr.textSize,
                R.attr.thumbsDisabled,
                R.attr.thumbsNormal,
                R.attr.thumbsPressed,
                R.attr.thumbsTextMargin,
                R.attr.transitionColor,
                R.attr.valueType
        };
        public static final int RangeSlideSeekBar2_bgLine2Color = 0;
        public static final int RangeSlideSeekBar2_bgLine2Width = 1;
        public static final int RangeSlideSeekBar2_maxDefRange2 = 2;
        public static final int RangeSlideSeekBar2_maxRange2 = 3;
        public static final int RangeSlideSeekBar2_minDefRange2 = 4;
        public static final int RangeSlideSeekBar2_minRange2 = 5;
        public static final int RangeSlideSeekBar2_range2Color = 6;
        public static final int RangeSlideSeekBar2_range2Edge = 7;
        public static final int RangeSlideSeekBar2_range2Image = 8;
        public static final int RangeSlideSeekBar2_range2IsRange = 9;
        public static final int RangeSlideSeekBar2_rangeHint2Color = 10;
        public static final int RangeSlideSeekBar2_rangeImage2Height = 11;
        public static final int RangeSlideSeekBar2_rangeImage2Width = 12;
        public static final int RangeSlideSeekBar2_rangeStart2Color = 13;
        public static final int RangeSlideSeekBar2_rangeText2Color = 14;
        public static final int RangeSlideSeekBar2_rangeText2Size = 15;
        public static final int RangeSlideSeekBar2_rangeText2Unit = 16;
        public static final int RangeSlideSeekBar2_rangeTextMargin2Bottom = 17;
        public static final int[] RangeSlideSeekBar2 = {
                R.attr.bgLine2Color,
                R.attr.bgLine2Width,
                R.attr.maxDefRange2,
                R.attr.maxRange2,
                R.attr.minDefRange2,
                R.attr.minRange2,
                R.attr.range2Color,
                R.attr.range2Edge,
                R.attr.range2Image,
                R.attr.range2IsRange,
                R.attr.rangeHint2Color,
                R.attr.rangeImage2Height,
                R.attr.rangeImage2Width,
                R.attr.rangeStart2Color,
                R.attr.rangeText2Color,
                R.attr.rangeText2Size,
                R.attr.rangeText2Unit,
                R.attr.rangeTextMargin2Bottom
        };
        public static final int RangeSlideSeekBar_bgLineColor = 0;
        public static final int RangeSlideSeekBar_bgLineWidth = 1;
        public static final int RangeSlideSeekBar_maxRange = 2;
        public static final int RangeSlideSeekBar_maxRangeText = 3;
        public static final int RangeSlideSeekBar_minRange = 4;
        public static final int RangeSlideSeekBar_minRangeText = 5;
        public static final int RangeSlideSeekBar_rangeColor = 6;
        public static final int RangeSlideSeekBar_rangeHintColor = 7;
        public static final int RangeSlideSeekBar_rangeImage = 8;
        public static final int RangeSlideSeekBar_rangeImageHeight = 9;
        public static final int RangeSlideSeekBar_rangeImageWidth = 10;
        public static final int RangeSlideSeekBar_rangeIsRange = 11;
        public static final int RangeSlideSeekBar_rangeStartColor = 12;
        public static final int RangeSlideSeekBar_rangeTextColor = 13;
        public static final int RangeSlideSeekBar_rangeTextMarginBottom = 14;
        public static final int RangeSlideSeekBar_rangeTextSize = 15;
        public static final int[] RangeSlideSeekBar = {
                R.attr.bgLineColor,
                R.attr.bgLineWidth,
                R.attr.maxRange,
                R.attr.maxRangeText,
                R.attr.minRange,
                R.attr.minRangeText,
                R.attr.rangeColor,
                R.attr.rangeHintColor,
                R.attr.rangeImage,
                R.attr.rangeImageHeight,
                R.attr.rangeImageWidth,
                R.attr.rangeIsRange,
                R.attr.rangeStartColor,
                R.attr.rangeTextColor,
                R.attr.rangeTextMarginBottom,
                R.attr.rangeTextSize
        };
        public static final int RoundImageView_border_color = 0;
        public static final int RoundImageView_border_width = 1;
        public static final int RoundImageView_corner_bottom_left_radius = 2;
        public static final int RoundImageView_corner_bottom_right_radius = 3;
        public static final int RoundImageView_corner_radius = 4;
        public static final int RoundImageView_corner_top_left_radius = 5;
        public static final int RoundImageView_corner_top_right_radius = 6;
        public static final int RoundImageView_inner_border_color = 7;
        public static final int RoundImageView_inner_border_width = 8;
        public static final int RoundImageView_is_circle = 9;
        public static final int RoundImageView_is_cover_src = 10;
        public static final int RoundImageView_mask_color = 11;
        public static final int[] RoundImageView = {
                R.attr.border_color, R.attr.border_width, R.attr.corner_bottom_left_radius,
                R.attr.corner_bottom_right_radius, R.attr.corner_radius, R.attr.corner_top_left_radius,
                R.attr.corner_top_right_radius, R.attr.inner_border_color, R.attr.inner_border_width,
                R.attr.is_circle, R.attr.is_cover_src, R.attr.mask_color
        };
        public static final int Selector_selector_img = 0;
        public static final int Selector_selector_imged = 1;
        public static final int Selector_selector_indicator = 2;
        public static final int Selector_selector_slt_tag = 3;
        public static final int Selector_selector_text = 4;
        public static final int Selector_selector_text_color = 5;
        public static final int Selector_selector_text_color_select = 6;
        public static final int Selector_selector_text_family = 7;
        public static final int Selector_selector_text_size = 8;
        public static final int[] Selector = {
                R.attr.selector_img, R.attr.selector_imged, R.attr.selector_indicator,
                R.attr.selector_slt_tag, R.attr.selector_text, R.attr.selector_text_color,
                R.attr.selector_text_color_select, R.attr.selector_text_family,
                R.attr.selector_text_size
        };
        public static final int SwipeLayout_bottomEdgeSwipeOffset = 0;
        public static final int SwipeLayout_clickToClose = 1;
        public static final int SwipeLayout_drag_edge = 2;
        public static final int SwipeLayout_leftEdgeSwipeOffset = 3;
        public static final int SwipeLayout_rightEdgeSwipeOffset = 4;
        public static final int SwipeLayout_show_mode = 5;
        public static final int SwipeLayout_topEdgeSwipeOffset = 6;
        public static final int[] SwipeLayout = {
                R.attr.bottomEdgeSwipeOffset, R.attr.clickToClose, R.attr.drag_edge,
                R.attr.leftEdgeSwipeOffset, R.attr.rightEdgeSwipeOffset, R.attr.show_mode,
                R.attr.topEdgeSwipeOffset
        };

        private styleable() {
        }
    }
}
