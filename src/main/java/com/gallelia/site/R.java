package com.gallelia.site;

/**
 * 自动生成的类，请勿修改
 */
public final class R {

    /**
     * 动画效果
     */
    public static final class anim {
        public static final int a3 = 0x7f010000;
        public static final int a5 = 0x7f010001;
        public static final int abc_fade_in = 0x7f010002;
        public static final int abc_fade_out = 0x7f010003;
        public static final int abc_grow_fade_in_from_bottom = 0x7f010004;
        public static final int abc_popup_enter = 0x7f010005;
        public static final int abc_popup_exit = 0x7f010006;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010007;
        public static final int abc_slide_in_bottom = 0x7f010008;
        public static final int abc_slide_in_top = 0x7f010009;
        public static final int abc_slide_out_bottom = 0x7f01000a;
        public static final int abc_slide_out_top = 0x7f01000b;
        public static final int abc_tooltip_enter = 0x7f01000c;
        public static final int abc_tooltip_exit = 0x7f01000d;
        public static final int dialog_enter_anim = 0x7f01000e;
        public static final int dialog_enter_trananim = 0x7f01000f;
        public static final int dialog_enter_trananimleft = 0x7f010010;
        public static final int dialog_enter_trananimright = 0x7f010011;
        public static final int dialog_exit_anim = 0x7f010012;
        public static final int dialog_exit_trananim = 0x7f010013;
        public static final int dialog_exit_trananimleft = 0x7f010014;
        public static final int dialog_exit_trananimright = 0x7f010015;
        public static final int down_out = 0x7f010016;
        public static final int fade_in = 0x7f010017;
        public static final int fade_in_150 = 0x7f010018;
        public static final int fade_out = 0x7f010019;
        public static final int fade_out_150 = 0x7f01001a;
        public static final int home_anim_in = 0x7f01001b;
        public static final int home_anim_out = 0x7f01001c;
        public static final int modal_in = 0x7f01001d;
        public static final int modal_out = 0x7f01001e;
        public static final int photo_album_dismiss = 0x7f01001f;
        public static final int photo_album_show = 0x7f010020;
        public static final int photo_anticipate_interpolator = 0x7f010021;
        public static final int photo_overshoot_interpolator = 0x7f010022;
        public static final int quit_fullscreen = 0x7f010023;
        public static final int start_fullscreen = 0x7f010024;
        public static final int ucrop_close = 0x7f010025;
        public static final int ucrop_loader_circle_path = 0x7f010026;
        public static final int ucrop_loader_circle_scale = 0x7f010027;
        public static final int up_in = 0x7f010028;
    }

    /**
     * 公共数组
     */
    public static final class array {
        public static final int WheelArrayWeek = 0x7f020000;
    }

    /**
     * 布尔值
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f040000;
        public static final int abc_allow_stacked_button_bar = 0x7f040001;
        public static final int abc_config_actionMenuItemAllCaps = 0x7f040002;
    }

    /**
     * 颜色值
     */
    public static final class color {
        public static final int A03CFE = 0x7f050000;
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f050001;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f050002;
        public static final int abc_btn_colored_borderless_text_material = 0x7f050003;
        public static final int abc_btn_colored_text_material = 0x7f050004;
        public static final int abc_color_highlight_material = 0x7f050005;
        public static final int abc_hint_foreground_material_dark = 0x7f050006;
        public static final int abc_hint_foreground_material_light = 0x7f050007;
        public static final int abc_input_method_navigation_guard = 0x7f050008;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f050009;
        public static final int abc_primary_text_disable_only_material_light = 0x7f05000a;
        public static final int abc_primary_text_material_dark = 0x7f05000b;
        public static final int abc_primary_text_material_light = 0x7f05000c;
        public static final int abc_search_url_text = 0x7f05000d;
        public static final int abc_search_url_text_normal = 0x7f05000e;
        public static final int abc_search_url_text_pressed = 0x7f05000f;
        public static final int abc_search_url_text_selected = 0x7f050010;
        public static final int abc_secondary_text_material_dark = 0x7f050011;
        public static final int abc_secondary_text_material_light = 0x7f050012;
        public static final int abc_tint_btn_checkable = 0x7f050013;
        public static final int abc_tint_default = 0x7f050014;
        public static final int abc_tint_edittext = 0x7f050015;
        public static final int abc_tint_seek_thumb = 0x7f050016;
        public static final int abc_tint_spinner = 0x7f050017;
        public static final int abc_tint_switch_track = 0x7f050018;
        public static final int accent_material_dark = 0x7f050019;
        public static final int accent_material_light = 0x7f05001a;
        public static final int background_floating_material_dark = 0x7f05001b;
        public static final int background_floating_material_light = 0x7f05001c;
        public static final int background_material_dark = 0x7f05001d;
        public static final int background_material_light = 0x7f05001e;
        public static final int bar_grey = 0x7f05001f;
        public static final int bar_grey_90 = 0x7f050020;
        public static final int bg_89B4 = 0x7f050021;
        public static final int black = 0x7f050022;
        public static final int black_translucent = 0x7f050023;
        public static final int blue = 0x7f050024;
        public static final int blue_dark_color_bg = 0x7f050025;
        public static final int bright_foreground_disabled_material_dark = 0x7f050026;
        public static final int bright_foreground_disabled_material_light = 0x7f050027;
        public static final int bright_foreground_inverse_material_dark = 0x7f050028;
        public static final int bright_foreground_inverse_material_light = 0x7f050029;
        public static final int bright_foreground_material_dark = 0x7f05002a;
        public static final int bright_foreground_material_light = 0x7f05002b;
        public static final int button_material_dark = 0x7f05002c;
        public static final int button_material_light = 0x7f05002d;
        public static final int cardview_dark_background = 0x7f05002e;
        public static final int cardview_light_background = 0x7f05002f;
        public static final int cardview_shadow_end_color = 0x7f050030;
        public static final int cardview_shadow_start_color = 0x7f050031;
        public static final int ce5e5 = 0x7f050032;
        public static final int colorAccent = 0x7f050033;
        public static final int colorPrimary = 0x7f050034;
        public static final int colorPrimaryDark = 0x7f050035;
        public static final int color_4d = 0x7f050036;
        public static final int color_53 = 0x7f050037;
        public static final int color_69 = 0x7f050038;
        public static final int color_6d6d = 0x7f050039;
        public static final int color_7c9a = 0x7f05003a;
        public static final int color_DDDD = 0x7f05003b;
        public static final int color_ddb2 = 0x7f05003c;
        public static final int color_ecf8 = 0x7f05003d;
        public static final int color_f0 = 0x7f05003e;
        public static final int color_f2 = 0x7f05003f;
        public static final int color_f5f5 = 0x7f050040;
        public static final int color_fa = 0x7f050041;
        public static final int color_offline = 0x7f050042;
        public static final int color_online = 0x7f050043;
        public static final int color_orange = 0x7f050044;
        public static final int color_rad = 0x7f050045;
        public static final int color_stask_djs = 0x7f050046;
        public static final int color_stask_dsh = 0x7f050047;
        public static final int color_stask_jxz = 0x7f050048;
        public static final int color_stask_ycx = 0x7f050049;
        public static final int color_stask_yjj = 0x7f05004a;
        public static final int color_stask_ywc = 0x7f05004b;
        public static final int color_status_spzb = 0x7f05004c;
        public static final int color_status_spzt = 0x7f05004d;
        public static final int color_status_ycxb = 0x7f05004e;
        public static final int color_status_ycxt = 0x7f05004f;
        public static final int color_status_yjjb = 0x7f050050;
        public static final int color_status_yjjt = 0x7f050051;
        public static final int color_status_ytgb = 0x7f050052;
        public static final int color_status_ytgt = 0x7f050053;
        public static final int contents_text = 0x7f050054;
        public static final int dim_foreground_disabled_material_dark = 0x7f050055;
        public static final int dim_foreground_disabled_material_light = 0x7f050056;
        public static final int dim_foreground_material_dark = 0x7f050057;
        public static final int dim_foreground_material_light = 0x7f050058;
        public static final int edit_bg = 0x7f050059;
        public static final int encode_view = 0x7f05005a;
        public static final int error_color_material_dark = 0x7f05005b;
        public static final int error_color_material_light = 0x7f05005c;
        public static final int foreground_material_dark = 0x7f05005d;
        public static final int foreground_material_light = 0x7f05005e;
        public static final int highlighted_text_material_dark = 0x7f05005f;
        public static final int highlighted_text_material_light = 0x7f050060;
        public static final int image_overlay_false = 0x7f050061;
        public static final int image_overlay_true = 0x7f050062;
        public static final int line_bg = 0x7f050063;
        public static final int line_color = 0x7f050064;
        public static final int main_menu_color_bg = 0x7f050065;
        public static final int material_blue_grey_800 = 0x7f050066;
        public static final int material_blue_grey_900 = 0x7f050067;
        public static final int material_blue_grey_950 = 0x7f050068;
        public static final int material_deep_teal_200 = 0x7f050069;
        public static final int material_deep_teal_500 = 0x7f05006a;
        public static final int material_grey_100 = 0x7f05006b;
        public static final int material_grey_300 = 0x7f05006c;
        public static final int material_grey_50 = 0x7f05006d;
        public static final int material_grey_600 = 0x7f05006e;
        public static final int material_grey_800 = 0x7f05006f;
        public static final int material_grey_850 = 0x7f050070;
        public static final int material_grey_900 = 0x7f050071;
        public static final int notification_action_color_filter = 0x7f050072;
        public static final int notification_icon_bg_color = 0x7f050073;
        public static final int notification_material_background_media_default_color = 0x7f050074;
        public static final int picture_list_text_color = 0x7f050075;
        public static final int picture_preview_text_color = 0x7f050076;
        public static final int possible_result_points = 0x7f050077;
        public static final int primary_dark_material_dark = 0x7f050078;
        public static final int primary_dark_material_light = 0x7f050079;
        public static final int primary_material_dark = 0x7f05007a;
        public static final int primary_material_light = 0x7f05007b;
        public static final int primary_text_default_material_dark = 0x7f05007c;
        public static final int primary_text_default_material_light = 0x7f05007d;
        public static final int primary_text_disabled_material_dark = 0x7f05007e;
        public static final int primary_text_disabled_material_light = 0x7f05007f;
        public static final int recyview_background = 0x7f050080;
        public static final int result_minor_text = 0x7f050081;
        public static final int result_points = 0x7f050082;
        public static final int result_text = 0x7f050083;
        public static final int result_view = 0x7f050084;
        public static final int ripple_material_dark = 0x7f050085;
        public static final int ripple_material_light = 0x7f050086;
        public static final int secondary_text_default_material_dark = 0x7f050087;
        public static final int secondary_text_default_material_light = 0x7f050088;
        public static final int secondary_text_disabled_material_dark = 0x7f050089;
        public static final int secondary_text_disabled_material_light = 0x7f05008a;
        public static final int sphoto_bar = 0x7f05008b;
        public static final int status_text = 0x7f05008c;
        public static final int switch_thumb_disabled_material_dark = 0x7f05008d;
        public static final int switch_thumb_disabled_material_light = 0x7f05008e;
        public static final int switch_thumb_material_dark = 0x7f05008f;
        public static final int switch_thumb_material_light = 0x7f050090;
        public static final int switch_thumb_normal_material_dark = 0x7f050091;
        public static final int switch_thumb_normal_material_light = 0x7f050092;
        public static final int tab_color_false = 0x7f050093;
        public static final int tab_color_true = 0x7f050094;
        public static final int text_dark_tintcolor = 0x7f050095;
        public static final int text_white_dark = 0x7f050096;
        public static final int text_white_gray = 0x7f050097;
        public static final int theme_color_bg = 0x7f050098;
        public static final int theme_color_blue = 0x7f050099;
        public static final int theme_color_dark_blue = 0x7f05009a;
        public static final int theme_color_gray_blue = 0x7f05009b;
        public static final int theme_color_txt = 0x7f05009c;
        public static final int theme_color_ylw = 0x7f05009d;
        public static final int tooltip_background_dark = 0x7f05009e;
        public static final int tooltip_background_light = 0x7f05009f;
        public static final int tost_bg = 0x7f0500a0;
        public static final int tost_text = 0x7f0500a1;
        public static final int transparent = 0x7f0500a2;
        public static final int transparent_db = 0x7f0500a3;
        public static final int transparent_white = 0x7f0500a4;
        public static final int txt_hint_bg = 0x7f0500a5;
        public static final int ucrop_color_crop_background = 0x7f0500a6;
        public static final int ucrop_color_default_crop_frame = 0x7f0500a7;
        public static final int ucrop_color_default_crop_grid = 0x7f0500a8;
        public static final int ucrop_color_default_dimmed = 0x7f0500a9;
        public static final int ucrop_color_default_logo = 0x7f0500aa;
        public static final int ucrop_color_grey = 0x7f0500ab;
        public static final int ucrop_color_progress_wheel_line = 0x7f0500ac;
        public static final int ucrop_color_statusbar = 0x7f0500ad;
        public static final int ucrop_color_toolbar = 0x7f0500ae;
        public static final int ucrop_color_toolbar_widget = 0x7f0500af;
        public static final int ucrop_color_widget = 0x7f0500b0;
        public static final int ucrop_color_widget_active = 0x7f0500b1;
        public static final int ucrop_color_widget_background = 0x7f0500b2;
        public static final int ucrop_color_widget_text = 0x7f0500b3;
        public static final int ucrop_scale_text_view_selector = 0x7f0500b4;
        public static final int viewfinder_laser = 0x7f0500b5;
        public static final int viewfinder_mask = 0x7f0500b6;
        public static final int white = 0x7f0500b7;
    }
}
