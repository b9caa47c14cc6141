/*
 * Maps each string resource name to the int ID used with Context.getString and R.string
 * references, so text is looked up by name rather than by number. The IDs follow the same layout
 * as the other tables: package byte 0x7f, type byte 0x0e for strings, and a 16-bit entry index
 * assigned in ascending name order with no gaps. The table holds only constants, with no methods
 * or shared state. The actual text for each ID lives in the packaged resource table, so changing a
 * value here without it breaks every lookup that uses the ID.
 */
package com.gallelia.site;

/**
 * All fields are compile-time constants that javac inlines into callers, so callers compiled
 * against older values keep those values until they are recompiled.
 */
public final class R$string {
  /**
   * Day, Month and Year take entries 0, 1 and 2 because the sort compares characters by code
   * value. Uppercase letters sort before lowercase ones, so these three come ahead of every
   * lowercase name.
   */
  public static final int Day = 0x7f0e0000;

  public static final int Month = 0x7f0e0001;

  public static final int Year = 0x7f0e0002;

  /**
   * The abc_ names run from 0x03 to 0x29 as one block. abc_capital_off and abc_capital_on fall
   * inside that block wherever their letters place them.
   */
  public static final int abc_action_bar_home_description = 0x7f0e0003;

  public static final int abc_action_bar_up_description = 0x7f0e0004;

  public static final int abc_action_menu_overflow_description = 0x7f0e0005;

  public static final int abc_action_mode_done = 0x7f0e0006;

  public static final int abc_activity_chooser_view_see_all = 0x7f0e0007;

  public static final int abc_activitychooserview_choose_application = 0x7f0e0008;

  public static final int abc_capital_off = 0x7f0e0009;

  public static final int abc_capital_on = 0x7f0e000a;

  public static final int abc_font_family_body_1_material = 0x7f0e000b;

  public static final int abc_font_family_body_2_material = 0x7f0e000c;

  public static final int abc_font_family_button_material = 0x7f0e000d;

  public static final int abc_font_family_caption_material = 0x7f0e000e;

  public static final int abc_font_family_display_1_material = 0x7f0e000f;

  public static final int abc_font_family_display_2_material = 0x7f0e0010;

  public static final int abc_font_family_display_3_material = 0x7f0e0011;

  public static final int abc_font_family_display_4_material = 0x7f0e0012;

  public static final int abc_font_family_headline_material = 0x7f0e0013;

  public static final int abc_font_family_menu_material = 0x7f0e0014;

  public static final int abc_font_family_subhead_material = 0x7f0e0015;

  public static final int abc_font_family_title_material = 0x7f0e0016;

  public static final int abc_menu_alt_shortcut_label = 0x7f0e0017;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0018;

  public static final int abc_menu_delete_shortcut_label = 0x7f0e0019;

  public static final int abc_menu_enter_shortcut_label = 0x7f0e001a;

  public static final int abc_menu_function_shortcut_label = 0x7f0e001b;

  public static final int abc_menu_meta_shortcut_label = 0x7f0e001c;

  public static final int abc_menu_shift_shortcut_label = 0x7f0e001d;

  public static final int abc_menu_space_shortcut_label = 0x7f0e001e;

  public static final int abc_menu_sym_shortcut_label = 0x7f0e001f;

  public static final int abc_prepend_shortcut_label = 0x7f0e0020;

  public static final int abc_search_hint = 0x7f0e0021;

  public static final int abc_searchview_description_clear = 0x7f0e0022;

  public static final int abc_searchview_description_query = 0x7f0e0023;

  public static final int abc_searchview_description_search = 0x7f0e0024;

  public static final int abc_searchview_description_submit = 0x7f0e0025;

  public static final int abc_searchview_description_voice = 0x7f0e0026;

  public static final int abc_shareactionprovider_share_with = 0x7f0e0027;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0e0028;

  public static final int abc_toolbar_collapse_description = 0x7f0e0029;

  /**
   * app_name takes 0x2a, the first index after the abc_ block ends at 0x29.
   */
  public static final int app_name = 0x7f0e002a;

  public static final int button_ok = 0x7f0e002b;

  /**
   * The fgh_ names span 0x2c to 0x32, seven consecutive entries.
   */
  public static final int fgh_mask_bottom = 0x7f0e002c;

  public static final int fgh_mask_top_pull = 0x7f0e002d;

  public static final int fgh_mask_top_release = 0x7f0e002e;

  public static final int fgh_text_game_over = 0x7f0e002f;

  public static final int fgh_text_loading = 0x7f0e0030;

  public static final int fgh_text_loading_failed = 0x7f0e0031;

  public static final int fgh_text_loading_finish = 0x7f0e0032;

  public static final int gif_tag = 0x7f0e0033;

  public static final int indicator = 0x7f0e0034;

  public static final int msg_camera_framework_bug = 0x7f0e0035;

  public static final int no_url = 0x7f0e0036;

  /**
   * The picture_ names form the largest block here, from 0x37 to 0x5e, which is 40 entries. Adding
   * or removing one name in it renumbers every string after it.
   */
  public static final int picture_all_audio = 0x7f0e0037;

  public static final int picture_audio = 0x7f0e0038;

  public static final int picture_audio_empty = 0x7f0e0039;

  public static final int picture_audio_error = 0x7f0e003a;

  public static final int picture_camera = 0x7f0e003b;

  public static final int picture_camera_roll = 0x7f0e003c;

  public static final int picture_cancel = 0x7f0e003d;

  public static final int picture_completed = 0x7f0e003e;

  public static final int picture_confirm = 0x7f0e003f;

  public static final int picture_done = 0x7f0e0040;

  public static final int picture_done_front_num = 0x7f0e0041;

  public static final int picture_empty = 0x7f0e0042;

  public static final int picture_empty_audio_title = 0x7f0e0043;

  public static final int picture_empty_title = 0x7f0e0044;

  public static final int picture_error = 0x7f0e0045;

  public static final int picture_jurisdiction = 0x7f0e0046;

  public static final int picture_long_chart = 0x7f0e0047;

  public static final int picture_message_max_num = 0x7f0e0048;

  public static final int picture_message_video_max_num = 0x7f0e0049;

  public static final int picture_min_img_num = 0x7f0e004a;

  public static final int picture_min_video_num = 0x7f0e004b;

  public static final int picture_pause_audio = 0x7f0e004c;

  public static final int picture_photograph = 0x7f0e004d;

  public static final int picture_play_audio = 0x7f0e004e;

  public static final int picture_please = 0x7f0e004f;

  public static final int picture_please_select = 0x7f0e0050;

  public static final int picture_preview = 0x7f0e0051;

  public static final int picture_prompt = 0x7f0e0052;

  public static final int picture_prompt_content = 0x7f0e0053;

  public static final int picture_quit_audio = 0x7f0e0054;

  public static final int picture_record_video = 0x7f0e0055;

  public static final int picture_rule = 0x7f0e0056;

  public static final int picture_save_error = 0x7f0e0057;

  public static final int picture_save_success = 0x7f0e0058;

  public static final int picture_stop_audio = 0x7f0e0059;

  public static final int picture_take_picture = 0x7f0e005a;

  public static final int picture_tape = 0x7f0e005b;

  public static final int picture_video_error = 0x7f0e005c;

  public static final int picture_video_toast = 0x7f0e005d;

  public static final int picture_warning = 0x7f0e005e;

  public static final int search_menu_title = 0x7f0e005f;

  /**
   * The srl_ names span 0x60 to 0x70. The footer names come before the header names because "f"
   * sorts before "h".
   */
  public static final int srl_component_falsify = 0x7f0e0060;

  public static final int srl_content_empty = 0x7f0e0061;

  public static final int srl_footer_failed = 0x7f0e0062;

  public static final int srl_footer_finish = 0x7f0e0063;

  public static final int srl_footer_loading = 0x7f0e0064;

  public static final int srl_footer_nothing = 0x7f0e0065;

  public static final int srl_footer_pulling = 0x7f0e0066;

  public static final int srl_footer_refreshing = 0x7f0e0067;

  public static final int srl_footer_release = 0x7f0e0068;

  public static final int srl_header_failed = 0x7f0e0069;

  public static final int srl_header_finish = 0x7f0e006a;

  public static final int srl_header_loading = 0x7f0e006b;

  public static final int srl_header_pulling = 0x7f0e006c;

  public static final int srl_header_refreshing = 0x7f0e006d;

  public static final int srl_header_release = 0x7f0e006e;

  public static final int srl_header_secondary = 0x7f0e006f;

  public static final int srl_header_update = 0x7f0e0070;

  public static final int status_bar_notification_info_overflow = 0x7f0e0071;

  public static final int tips_not_wifi = 0x7f0e0072;

  public static final int tips_not_wifi_cancel = 0x7f0e0073;

  public static final int tips_not_wifi_confirm = 0x7f0e0074;

  /**
   * The ucrop_ names are the last block, 0x75 to 0x79. The final entry, 0x79, makes 122 string IDs
   * in all, numbered 0 to 121.
   */
  public static final int ucrop_error_input_data_is_absent = 0x7f0e0075;

  public static final int ucrop_label_edit_photo = 0x7f0e0076;

  public static final int ucrop_label_original = 0x7f0e0077;

  public static final int ucrop_menu_crop = 0x7f0e0078;

  public static final int ucrop_mutate_exception_hint = 0x7f0e0079;
}
