package com.weldaren.cpfate.module_message;

public final class R {
    public static final class drawable {
        private drawable() {}
        public static final int module_message_select_chat_record_media=2131231363;
    }

    public static final class id {
        private id() {}
        public static final int avatar_view=2131296410;
        public static final int chat_record_pic_or_video_fragment=2131296515;
        public static final int cl_bottom=2131296536;
        public static final int cl_content=2131296543;
        public static final int conversation_message_tv=2131296628;
        public static final int conversation_message_vip=2131296629;
        public static final int conversation_name_tv=2131296630;
        public static final int conversation_time=2131296631;
        public static final int conversation_unread_tv=2131296632;
        public static final int cv_head=2131296650;
        public static final int cv_root=2131296653;
        public static final int divider_line=2131296700;
        public static final int et_search=2131296770;
        public static final int guideline=2131296836;
        public static final int guideline_bottom=2131296838;
        public static final int guideline_top=2131296840;
        public static final int img_head=2131296902;
        public static final int iv_arrow=2131296944;
        public static final int iv_avatar=2131296950;
        public static final int iv_delete=2131296966;
        public static final int iv_image=2131296986;
        public static final int iv_message_contact_service=2131297005;
        public static final int iv_photo=2131297018;
        public static final int iv_save=2131297042;
        public static final int iv_search=2131297044;
        public static final int list_fragment=2131297124;
        public static final int ll_block=2131297141;
        public static final int ll_chat_record=2131297144;
        public static final int ll_choose_type=2131297145;
        public static final int ll_delete=2131297148;
        public static final int ll_go_detail=2131297154;
        public static final int ll_hide=2131297155;
        public static final int ll_msg=2131297162;
        public static final int ll_report=2131297169;
        public static final int ll_right_time=2131297171;
        public static final int ll_save=2131297173;
        public static final int ll_search=2131297174;
        public static final int ll_video_duration=2131297182;
        public static final int rb_choose=2131297494;
        public static final int recycler_view=2131297514;
        public static final int refreshLayout=2131297515;
        public static final int refresh_layout=2131297516;
        public static final int simple_search_view=2131297631;
        public static final int state_layout=2131297673;
        public static final int swipe_layout=2131297693;
        public static final int switch_block=2131297695;
        public static final int switch_hide=2131297698;
        public static final int switch_msg=2131297703;
        public static final int title_fgmt=2131297826;
        public static final int title_layout=2131297828;
        public static final int top_inset=2131297843;
        public static final int top_view=2131297846;
        public static final int tv_chat_record=2131297891;
        public static final int tv_contact=2131297908;
        public static final int tv_content=2131297910;
        public static final int tv_date_time=2131297920;
        public static final int tv_delete=2131297922;
        public static final int tv_duration=2131297932;
        public static final int tv_look_detail=2131298000;
        public static final int tv_message=2131298002;
        public static final int tv_name=2131298011;
        public static final int tv_picture=2131298034;
        public static final int tv_stick=2131298086;
        public static final int tv_time=2131298094;
        public static final int tv_tip=2131298096;
        public static final int tv_title=2131298099;
        public static final int tv_user_name=2131298118;
        public static final int tv_video=2131298128;
        public static final int user_basic_info_view=2131298168;
        public static final int view_gap=2131298204;
        public static final int view_line=2131298205;
    }

    public static final class layout {
        private layout() {}
        public static final int fragment_recent_contact=2131492971;
        public static final int module_message_activity_chat_record_picture_or_video=2131493136;
        public static final int module_message_activity_message_search=2131493137;
        public static final int module_message_activity_message_search_detail=2131493138;
        public static final int module_message_activity_privacy_chat_setting=2131493139;
        public static final int module_message_activity_search_chat_record=2131493140;
        public static final int module_message_activity_test=2131493141;
        public static final int module_message_chat_record_pic_or_video_empty_layout=2131493142;
        public static final int module_message_conversation_p2p_view_holder=2131493143;
        public static final int module_message_fragment_message=2131493144;
        public static final int module_message_item_chat_record_pic_or_video_header=2131493145;
        public static final int module_message_item_chat_record_pic_or_video_list=2131493146;
        public static final int module_message_item_message_search_content=2131493147;
        public static final int module_message_item_message_search_head=2131493148;
        public static final int module_message_item_message_search_user_info=2131493149;
        public static final int module_message_item_search_chat_record=2131493150;
        public static final int module_message_item_special_message=2131493151;
        public static final int module_message_list_head=2131493152;
        public static final int module_message_search_chat_record_empty=2131493153;
        public static final int module_message_search_chat_record_no_keyword=2131493154;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher=2131623942;
        public static final int ic_launcher_round=2131623943;
        public static final int img_chat_record_delete=2131624059;
        public static final int img_chat_record_media_normal=2131624060;
        public static final int img_chat_record_media_select=2131624061;
        public static final int img_chat_record_pic_empty_icon=2131624062;
        public static final int img_chat_record_save=2131624063;
        public static final int img_chat_record_video_empty_icon=2131624065;
        public static final int img_chat_record_video_icon=2131624066;
        public static final int img_message_contact_search=2131624247;
        public static final int img_message_contact_service=2131624248;
        public static final int img_message_notification=2131624249;
        public static final int img_message_search=2131624250;
        public static final int img_privacy_chat_setting_arrow=2131624299;
        public static final int img_recharge_fail=2131624307;
        public static final int img_recharge_success=2131624308;
        public static final int img_special_message_go_recharge=2131624340;
        public static final int img_special_message_look_detail=2131624341;
        public static final int img_withdraw_success=2131624395;
    }

    public static final class string {
        private string() {}
        public static final int module_message_app_name=2131886651;
        public static final int module_message_hello_blank_fragment=2131886652;
        public static final int module_message_privacy_chat_setting_act_title=2131886653;
    }
}
