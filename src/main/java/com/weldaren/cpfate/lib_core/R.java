package com.weldaren.cpfate.lib_core;

public final class R {

    private R() {
    }

    public static final class mipmap {
        public static final int img_loading_1 = 2131624216;
        public static final int img_loading_2 = 2131624217;
        public static final int img_loading_3 = 2131624218;
        public static final int img_loading_4 = 2131624219;
        public static final int img_loading_5 = 2131624220;
        public static final int img_loading_6 = 2131624221;
        public static final int img_loading_frame_1 = 2131624222;
        public static final int img_loading_frame_2 = 2131624223;
        public static final int img_loading_frame_3 = 2131624224;
        public static final int img_loading_frame_4 = 2131624225;
        public static final int img_loading_frame_5 = 2131624226;
        public static final int img_loading_frame_6 = 2131624227;
        public static final int img_loading_frame_7 = 2131624228;
        public static final int img_loading_frame_8 = 2131624229;
        public static final int img_place_holder_empty = 2131624297;

        private mipmap() {
        }
    }

    public static final class xml {
        public static final int net_file_paths = 2132082689;
        public static final int network_security_config = 2132082690;

        private xml() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099726;
        public static final int colorPrimary = 2131099727;
        public static final int colorPrimaryDark = 2131099728;
        public static final int color_80_000000 = 2131099822;
        public static final int color_b3000000 = 2131099858;
        public static final int color_white = 2131099996;
        public static final int test_color = 2131100329;
        public static final int test_color2 = 2131100330;

        private color() {
        }
    }

    public static final class attr {
        public static final int empty_layout = 2130968992;
        public static final int error_layout = 2130969013;
        public static final int loading_layout = 2130969311;
        public static final int page_empty_layout = 2130969453;
        public static final int page_error_layout = 2130969454;
        public static final int page_loading_layout = 2130969455;
        public static final int stateEnabled = 2130969690;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int PageRefreshLayout_page_empty_layout = 0;
        public static final int PageRefreshLayout_page_error_layout = 1;
        public static final int PageRefreshLayout_page_loading_layout = 2;
        public static final int PageRefreshLayout_stateEnabled = 3;
        public static final int StateLayout_empty_layout = 0;
        public static final int StateLayout_error_layout = 1;
        public static final int StateLayout_loading_layout = 2;
        public static final int[] PageRefreshLayout = {
                R.attr.page_empty_layout,
                R.attr.page_error_layout,
                R.attr.page_loading_layout,
                R.attr.stateEnabled
        };
        public static final int[] StateLayout = {
                R.attr.empty_layout,
                R.attr.error_layout,
                R.attr.loading_layout
        };

        private styleable() {
        }
    }

    public static final class id {
        public static final int btn_view = 2131296481;
        public static final int dialog_text = 2131296686;
        public static final int image_view = 2131296887;
        public static final int iv_image = 2131296986;
        public static final int ll_root = 2131297172;
        public static final int lottie = 2131297198;
        public static final int text__tip_view = 2131297785;
        public static final int text_view = 2131297800;

        private id() {
        }
    }

    public static final class layout {
        public static final int avatar_upload_loading_dialog = 2131492915;
        public static final int layout_state_empty_view = 2131493028;
        public static final int layout_state_error_view = 2131493029;
        public static final int layout_state_loading_view = 2131493030;
        public static final int layout_toast_custom = 2131493031;
        public static final int loading_dialog = 2131493035;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886190;
        public static final int net_connect_error = 2131886843;
        public static final int net_connect_timeout_error = 2131886844;
        public static final int net_dialog_msg = 2131886845;
        public static final int net_download_error = 2131886846;
        public static final int net_error = 2131886847;
        public static final int net_host_error = 2131886848;
        public static final int net_networking_error = 2131886849;
        public static final int net_no_cache_error = 2131886850;
        public static final int net_null_error = 2131886851;
        public static final int net_other_error = 2131886852;
        public static final int net_parse_error = 2131886853;
        public static final int net_request_error = 2131886854;
        public static final int net_server_error = 2131886855;
        public static final int net_url_error = 2131886856;
        public static final int no_error_message = 2131886860;
        public static final int request_failure = 2131887044;

        private string() {
        }
    }

    public static final class drawable {
        public static final int shape_bg_corner5_b3000000 = 2131231763;
        public static final int shape_bg_corner6_80_00000 = 2131231766;
        public static final int animation_loading = 2131231113;

        private drawable() {
        }
    }
}
