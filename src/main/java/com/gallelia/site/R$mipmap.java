/*
 * Maps each mipmap resource name to the int ID that Android's Resources lookups and R.mipmap
 * references accept, so code can ask for an image by a checked name instead of a raw number. Each
 * ID packs three fields. The top byte 0x7f marks the app's own package, the next byte 0x0c is the
 * mipmap type, and the low 16 bits are the entry index. Entries are numbered from zero in name
 * order, so every value depends on the whole set of names. There is no method and no mutable
 * state, and readers only copy the constants.
 */
package com.gallelia.site;

/**
 * Every field is static final int with a constant initializer, so javac inlines each value into
 * every class that reads it. A value changed here reaches a caller only after that caller is
 * recompiled. An ID that no longer matches the packaged resource table makes Resources lookups
 * throw Resources.NotFoundException, or it quietly resolves to whatever other image now holds that
 * index.
 */
public final class R$mipmap {
  /**
   * This is the first name in sort order, so its low 16 bits are 0x0000. Read 0x7f0c0000 as
   * package 0x7f, type 0x0c, entry 0.
   */
  public static final int add_parson_icon = 0x7f0c0000;

  /**
   * The entry index rises by exactly one per name in ascending name order, here from 0 to 1.
   * Inserting a new name earlier in the order shifts every later value up by one.
   */
  public static final int address_macker = 0x7f0c0001;

  public static final int back_gray = 0x7f0c0002;

  public static final int back_pay = 0x7f0c0003;

  public static final int back_white = 0x7f0c0004;

  public static final int bg_balance = 0x7f0c0005;

  public static final int bg_capital_head = 0x7f0c0006;

  public static final int bg_capital_title = 0x7f0c0007;

  public static final int bg_data = 0x7f0c0008;

  public static final int bg_dialog_capital = 0x7f0c0009;

  public static final int bg_empty = 0x7f0c000a;

  public static final int bg_home_act = 0x7f0c000b;

  public static final int bg_home_banne = 0x7f0c000c;

  public static final int bg_home_work = 0x7f0c000d;

  public static final int bg_ledger = 0x7f0c000e;

  public static final int bg_main_button = 0x7f0c000f;

  public static final int bg_pay = 0x7f0c0010;

  public static final int bg_resviewpager = 0x7f0c0011;

  public static final int bg_technological_title = 0x7f0c0012;

  public static final int bg_video_default = 0x7f0c0013;

  public static final int bg_video_empty1 = 0x7f0c0014;

  public static final int bg_video_empty2 = 0x7f0c0015;

  public static final int bg_video_empty3 = 0x7f0c0016;

  public static final int bg_wallet_head = 0x7f0c0017;

  public static final int bg_wallet_title = 0x7f0c0018;

  public static final int build_video_txt_bg = 0x7f0c0019;

  public static final int button_dialog_file = 0x7f0c001a;

  /**
   * The three choose_circle_ names sit at 0x1b, 0x1c and 0x1d only because they sort next to each
   * other. No code should step from one to another by adding to the ID.
   */
  public static final int choose_circle_ban = 0x7f0c001b;

  public static final int choose_circle_off = 0x7f0c001c;

  public static final int choose_circle_on = 0x7f0c001d;

  public static final int choose_group_item_bg = 0x7f0c001e;

  public static final int code_bg = 0x7f0c001f;

  public static final int create_company_add = 0x7f0c0020;

  public static final int create_company_address = 0x7f0c0021;

  public static final int del_icon = 0x7f0c0022;

  public static final int delete_icon = 0x7f0c0023;

  public static final int edit_icon = 0x7f0c0024;

  public static final int esc_icon = 0x7f0c0025;

  public static final int feedback_kuang = 0x7f0c0026;

  public static final int forget_back = 0x7f0c0027;

  public static final int friends_icon = 0x7f0c0028;

  public static final int gray_address = 0x7f0c0029;

  public static final int group_manager = 0x7f0c002a;

  /**
   * home_off is 0x2b and home_on is 0x2c because "off" sorts before "on". A new name sorting
   * between them would move home_on to 0x2d, so each state must be referenced by its own field.
   */
  public static final int home_off = 0x7f0c002b;

  public static final int home_on = 0x7f0c002c;

  /**
   * Worked index: ic_launcher is the 46th name in sort order, so its entry is 45, which is 0x2d,
   * giving 0x7f0c002d.
   */
  public static final int ic_launcher = 0x7f0c002d;

  /**
   * The three ic_launcher names share a prefix and so stay adjacent, at 0x2d, 0x2e and 0x2f. A
   * shorter name sorts before its extensions, which puts ic_launcher first.
   */
  public static final int ic_launcher_foreground = 0x7f0c002e;

  public static final int ic_launcher_round = 0x7f0c002f;

  /**
   * The icon_ names form one contiguous run from 0x30 here to 0x8d at icon_zljd, which is 94
   * entries. Adding or removing any name in the run shifts every ID after it, including all the
   * non-icon_ names that follow.
   */
  public static final int icon_addfiles = 0x7f0c0030;

  public static final int icon_agree = 0x7f0c0031;

  public static final int icon_aqjd = 0x7f0c0032;

  public static final int icon_array_downdark = 0x7f0c0033;

  public static final int icon_array_downtint = 0x7f0c0034;

  public static final int icon_array_right = 0x7f0c0035;

  public static final int icon_attendance = 0x7f0c0036;

  public static final int icon_attendanceset = 0x7f0c0037;

  public static final int icon_cai_default = 0x7f0c0038;

  public static final int icon_cai_press = 0x7f0c0039;

  public static final int icon_clgl = 0x7f0c003a;

  public static final int icon_clock_scuss = 0x7f0c003b;

  public static final int icon_close = 0x7f0c003c;

  public static final int icon_code = 0x7f0c003d;

  public static final int icon_collection_default = 0x7f0c003e;

  public static final int icon_collection_press = 0x7f0c003f;

  public static final int icon_dashang = 0x7f0c0040;

  public static final int icon_deletesky = 0x7f0c0041;

  public static final int icon_dialog_clear = 0x7f0c0042;

  public static final int icon_down = 0x7f0c0043;

  public static final int icon_dwdk = 0x7f0c0044;

  public static final int icon_edit_clear = 0x7f0c0045;

  public static final int icon_fileadd = 0x7f0c0046;

  public static final int icon_filedelete = 0x7f0c0047;

  public static final int icon_filedoc = 0x7f0c0048;

  public static final int icon_filedownload = 0x7f0c0049;

  public static final int icon_filelook = 0x7f0c004a;

  public static final int icon_filepdf = 0x7f0c004b;

  public static final int icon_fileppt = 0x7f0c004c;

  public static final int icon_filexls = 0x7f0c004d;

  public static final int icon_folder = 0x7f0c004e;

  public static final int icon_gzhb = 0x7f0c004f;

  public static final int icon_head = 0x7f0c0050;

  public static final int icon_home_notify = 0x7f0c0051;

  public static final int icon_homedefault = 0x7f0c0052;

  public static final int icon_hook = 0x7f0c0053;

  public static final int icon_htgl = 0x7f0c0054;

  public static final int icon_itemfileadd = 0x7f0c0055;

  public static final int icon_jdgl = 0x7f0c0056;

  public static final int icon_journalmsg = 0x7f0c0057;

  public static final int icon_kqtj = 0x7f0c0058;

  public static final int icon_line = 0x7f0c0059;

  public static final int icon_location = 0x7f0c005a;

  public static final int icon_msg_cs = 0x7f0c005b;

  public static final int icon_msg_db = 0x7f0c005c;

  public static final int icon_msg_dsp = 0x7f0c005d;

  public static final int icon_msg_off = 0x7f0c005e;

  public static final int icon_msg_on = 0x7f0c005f;

  public static final int icon_msg_xt = 0x7f0c0060;

  public static final int icon_notice = 0x7f0c0061;

  public static final int icon_pan = 0x7f0c0062;

  public static final int icon_pay_scueess = 0x7f0c0063;

  public static final int icon_payment_balance = 0x7f0c0064;

  public static final int icon_payment_wx = 0x7f0c0065;

  public static final int icon_payment_zfb = 0x7f0c0066;

  public static final int icon_pen = 0x7f0c0067;

  public static final int icon_pinlun = 0x7f0c0068;

  public static final int icon_question = 0x7f0c0069;

  public static final int icon_refuse = 0x7f0c006a;

  public static final int icon_relation = 0x7f0c006b;

  public static final int icon_revoke = 0x7f0c006c;

  public static final int icon_right_arrow = 0x7f0c006d;

  public static final int icon_ryxz = 0x7f0c006e;

  public static final int icon_search_edit = 0x7f0c006f;

  public static final int icon_send_main = 0x7f0c0070;

  public static final int icon_shift = 0x7f0c0071;

  public static final int icon_startpage = 0x7f0c0072;

  public static final int icon_startpage_text = 0x7f0c0073;

  public static final int icon_submit = 0x7f0c0074;

  public static final int icon_task_cp = 0x7f0c0075;

  public static final int icon_task_fk = 0x7f0c0076;

  public static final int icon_task_jl = 0x7f0c0077;

  public static final int icon_task_sh = 0x7f0c0078;

  public static final int icon_task_wc = 0x7f0c0079;

  public static final int icon_time_select = 0x7f0c007a;

  public static final int icon_titleadd = 0x7f0c007b;

  public static final int icon_txl = 0x7f0c007c;

  public static final int icon_tzgg = 0x7f0c007d;

  public static final int icon_updatefile = 0x7f0c007e;

  public static final int icon_updatename = 0x7f0c007f;

  public static final int icon_urge = 0x7f0c0080;

  public static final int icon_wearher = 0x7f0c0081;

  public static final int icon_wenjxiazai = 0x7f0c0082;

  public static final int icon_withend = 0x7f0c0083;

  public static final int icon_withline = 0x7f0c0084;

  public static final int icon_withstart = 0x7f0c0085;

  public static final int icon_withtime = 0x7f0c0086;

  public static final int icon_xmrz = 0x7f0c0087;

  public static final int icon_xmsp = 0x7f0c0088;

  public static final int icon_xmxq = 0x7f0c0089;

  public static final int icon_zan_deflaut = 0x7f0c008a;

  public static final int icon_zan_press = 0x7f0c008b;

  public static final int icon_zjgl = 0x7f0c008c;

  public static final int icon_zljd = 0x7f0c008d;

  /**
   * img_default takes 0x8e, the first index after the icon_ run ends at 0x8d.
   */
  public static final int img_default = 0x7f0c008e;

  public static final int invite_code = 0x7f0c008f;

  public static final int invite_parson = 0x7f0c0090;

  public static final int join_company = 0x7f0c0091;

  public static final int kehu_icon = 0x7f0c0092;

  public static final int login_bg = 0x7f0c0093;

  public static final int login_code_bg = 0x7f0c0094;

  public static final int login_code_line = 0x7f0c0095;

  public static final int login_edt_bg = 0x7f0c0096;

  public static final int login_phone_bg = 0x7f0c0097;

  public static final int login_pw_bg = 0x7f0c0098;

  public static final int logo_about = 0x7f0c0099;

  /**
   * These three names differ only in their final digit, so they take consecutive entries 0x9a,
   * 0x9b and 0x9c in digit order.
   */
  public static final int luancher01 = 0x7f0c009a;

  public static final int luancher02 = 0x7f0c009b;

  public static final int luancher03 = 0x7f0c009c;

  public static final int main_add_project = 0x7f0c009d;

  public static final int main_gzhb = 0x7f0c009e;

  public static final int main_res_send = 0x7f0c009f;

  public static final int my_colletion = 0x7f0c00a0;

  public static final int my_down_icon = 0x7f0c00a1;

  public static final int my_package = 0x7f0c00a2;

  public static final int my_send = 0x7f0c00a3;

  public static final int my_taizhang = 0x7f0c00a4;

  public static final int off_icon = 0x7f0c00a5;

  public static final int on_icon = 0x7f0c00a6;

  /**
   * The parson_ names occupy a contiguous block from 0xa7 to 0xbd, which is 23 entries.
   */
  public static final int parson_about = 0x7f0c00a7;

  public static final int parson_alter_pw = 0x7f0c00a8;

  public static final int parson_back = 0x7f0c00a9;

  public static final int parson_details_bg = 0x7f0c00aa;

  public static final int parson_down = 0x7f0c00ab;

  public static final int parson_erweima = 0x7f0c00ac;

  public static final int parson_erweima_back = 0x7f0c00ad;

  public static final int parson_finds = 0x7f0c00ae;

  public static final int parson_help = 0x7f0c00af;

  public static final int parson_menu_bg = 0x7f0c00b0;

  public static final int parson_menu_list_bg = 0x7f0c00b1;

  public static final int parson_my_pan = 0x7f0c00b2;

  public static final int parson_off = 0x7f0c00b3;

  public static final int parson_on = 0x7f0c00b4;

  public static final int parson_opinion = 0x7f0c00b5;

  public static final int parson_recycler = 0x7f0c00b6;

  public static final int parson_renzheng_bg = 0x7f0c00b7;

  public static final int parson_right_icon = 0x7f0c00b8;

  public static final int parson_save = 0x7f0c00b9;

  public static final int parson_setting = 0x7f0c00ba;

  public static final int parson_title_bg = 0x7f0c00bb;

  public static final int parson_titletv = 0x7f0c00bc;

  public static final int parson_xuxian = 0x7f0c00bd;

  /**
   * pay_circle_off is 0xbe and pay_circle_on is 0xbf, using the same off-before-on ordering as the
   * other off/on pairs in this table.
   */
  public static final int pay_circle_off = 0x7f0c00be;

  public static final int pay_circle_on = 0x7f0c00bf;

  public static final int pg_off = 0x7f0c00c0;

  public static final int pg_on = 0x7f0c00c1;

  public static final int player_fullscreen = 0x7f0c00c2;

  public static final int position_setting = 0x7f0c00c3;

  public static final int project_choose_icon = 0x7f0c00c4;

  public static final int project_down = 0x7f0c00c5;

  public static final int project_edt_bg = 0x7f0c00c6;

  public static final int project_off = 0x7f0c00c7;

  public static final int project_on = 0x7f0c00c8;

  public static final int project_up = 0x7f0c00c9;

  public static final int punch_line = 0x7f0c00ca;

  public static final int punch_time_btn_bg = 0x7f0c00cb;

  public static final int punch_time_out_bg = 0x7f0c00cc;

  /**
   * A trailing digit is part of the name for sorting. qq_icon1 sorts among the q names and takes
   * 0xcd.
   */
  public static final int qq_icon1 = 0x7f0c00cd;

  public static final int qrc_code_bg = 0x7f0c00ce;

  public static final int qrc_xuxian = 0x7f0c00cf;

  public static final int red_star = 0x7f0c00d0;

  public static final int refsh_icon = 0x7f0c00d1;

  public static final int res_off = 0x7f0c00d2;

  public static final int res_on = 0x7f0c00d3;

  public static final int scan_code_search = 0x7f0c00d4;

  public static final int scan_code_search_white = 0x7f0c00d5;

  public static final int scan_light = 0x7f0c00d6;

  public static final int search_empty = 0x7f0c00d7;

  public static final int send_img = 0x7f0c00d8;

  public static final int shadow_capital = 0x7f0c00d9;

  public static final int shadow_group = 0x7f0c00da;

  public static final int shadow_project = 0x7f0c00db;

  public static final int shadow_title = 0x7f0c00dc;

  public static final int share_s_blue = 0x7f0c00dd;

  public static final int shu_xuxian = 0x7f0c00de;

  public static final int space_icon = 0x7f0c00df;

  public static final int surplus_icon = 0x7f0c00e0;

  public static final int time_c_ic = 0x7f0c00e1;

  public static final int time_icon = 0x7f0c00e2;

  public static final int title_pay = 0x7f0c00e3;

  /**
   * The three triangle_ names take 0xe4, 0xe5 and 0xe6 in alphabetical order of their suffixes.
   */
  public static final int triangle_blue = 0x7f0c00e4;

  public static final int triangle_default = 0x7f0c00e5;

  public static final int triangle_red = 0x7f0c00e6;

  public static final int tx_icon = 0x7f0c00e7;

  public static final int video_def_palyer = 0x7f0c00e8;

  public static final int video_icon = 0x7f0c00e9;

  public static final int vision_icon = 0x7f0c00ea;

  public static final int weather_duoyun = 0x7f0c00eb;

  public static final int weixin_icon = 0x7f0c00ec;

  public static final int wx_bg = 0x7f0c00ed;

  public static final int wx_pay_icon = 0x7f0c00ee;

  /**
   * This is the last name in sort order, at entry 0xef, which is 239. The table therefore holds
   * 240 mipmap IDs, numbered 0 to 239 with no gaps.
   */
  public static final int zfb_pay_icon = 0x7f0c00ef;
}
