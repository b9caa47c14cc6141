/*
 * Holds a flat table of 784 named int constants and nothing else: there are no methods, no mutable
 * state and no call order to respect, since callers only read the fields. The values run one
 * apart, from 0x7f080000 on the first field to 0x7f08030f on the last, so no two fields share a
 * value and none is zero or negative. Names appear in character-code order, capital letters before
 * lower case, and each value rises with its name's place in that list, which is why related names
 * can sit far apart.
 */
package com.gallelia.site;

/**
 * Final and made only of static fields, so it cannot be extended, and an instance made through
 * Java's implicit public no-argument constructor would hold no data; fields are read through the
 * class name. Every value shares the upper sixteen bits 0x7f08 and only the low sixteen bits vary,
 * from 0x0000 to 0x030f, so masking any field with 0xffff gives its zero-based position: tv_title
 * & 0xffff is 0x2bb, which is 699.
 */
public final class R$id {
  /**
   * Lowest value in the table, 0x7f080000 or 2131230720 in decimal; each later field equals this
   * number plus its zero-based position, so subtracting ALT from any field gives that position,
   * for example BOTTOM - ALT = 3.
   */
  public static final int ALT = 0x7f080000;

  public static final int BLOCK = 0x7f080001;

  public static final int BOTH = 0x7f080002;

  /**
   * Java names are case-sensitive, so BOTTOM here (0x7f080003, position 3) and the lower-case
   * bottom further down (0x7f080043, position 67) are separate constants 64 apart; typing one
   * where the other is meant still compiles, but an equality test against the wrong one never
   * matches.
   */
  public static final int BOTTOM = 0x7f080003;

  public static final int CTRL = 0x7f080004;

  /**
   * Same case rule: FILL is 0x7f080005 (position 5) while fill is 0x7f08009d (position 157), so
   * only the exact spelling picks the intended value.
   */
  public static final int FILL = 0x7f080005;

  public static final int FUNCTION = 0x7f080006;

  /**
   * FixedBehind and FixedFront come after FUNCTION because lower-case 'i' (0x69) has a higher
   * character code than capital 'U' (0x55); within the capital-letter names, mixed-case ones such
   * as MatchLayout, Scale and Translate likewise follow the all-capital names that share their
   * first letter.
   */
  public static final int FixedBehind = 0x7f080007;

  public static final int FixedFront = 0x7f080008;

  /**
   * LEFT is position 9 and the lower-case left is position 320, 311 apart, another pair that
   * differs only in case.
   */
  public static final int LEFT = 0x7f080009;

  public static final int META = 0x7f08000a;

  public static final int MatchLayout = 0x7f08000b;

  /**
   * NONE and NORMAL sit at 12 and 13, while none and normal sit at 359 and 360; each pair stays
   * adjacent in both runs because the names sort the same way in either case.
   */
  public static final int NONE = 0x7f08000c;

  public static final int NORMAL = 0x7f08000d;

  /**
   * RIGHT (position 14, 0x7f08000e) and right (position 473, 0x7f0801d9) are distinct fields with
   * distinct values.
   */
  public static final int RIGHT = 0x7f08000e;

  public static final int SELECT = 0x7f08000f;

  public static final int SHIFT = 0x7f080010;

  public static final int STROKE = 0x7f080011;

  public static final int SYM = 0x7f080012;

  public static final int Scale = 0x7f080013;

  /**
   * TOP is 0x7f080014 and top is 0x7f080247; their decimal forms, 2131230740 and 2131231303,
   * differ by 563.
   */
  public static final int TOP = 0x7f080014;

  public static final int TRIANGLE = 0x7f080015;

  /**
   * Last of the 23 names that start with a capital letter, at position 22; they all precede every
   * lower-case name because capitals A to Z (0x41 to 0x5a) have lower character codes than a to z
   * (0x61 to 0x7a).
   */
  public static final int Translate = 0x7f080016;

  /**
   * First lower-case name, at position 23 (0x7f080017), one above Translate, so the values carry
   * on across the change of case without a gap.
   */
  public static final int about_layout = 0x7f080017;

  public static final int action0 = 0x7f080018;

  /**
   * action_bar through action_text come before actionbarLayoutId because the underscore (0x5f)
   * sorts below the letter 'b' (0x62); this places action_bar at 0x7f080019 and actionbarLayoutId
   * at 0x7f08002a, 17 positions later, with actions one after that.
   */
  public static final int action_bar = 0x7f080019;

  public static final int action_bar_activity_content = 0x7f08001a;

  public static final int action_bar_container = 0x7f08001b;

  public static final int action_bar_root = 0x7f08001c;

  public static final int action_bar_spinner = 0x7f08001d;

  public static final int action_bar_subtitle = 0x7f08001e;

  public static final int action_bar_title = 0x7f08001f;

  public static final int action_container = 0x7f080020;

  public static final int action_context_bar = 0x7f080021;

  public static final int action_divider = 0x7f080022;

  public static final int action_image = 0x7f080023;

  public static final int action_menu_divider = 0x7f080024;

  public static final int action_menu_presenter = 0x7f080025;

  public static final int action_mode_bar = 0x7f080026;

  public static final int action_mode_bar_stub = 0x7f080027;

  public static final int action_mode_close_button = 0x7f080028;

  public static final int action_text = 0x7f080029;

  public static final int actionbarLayoutId = 0x7f08002a;

  public static final int actions = 0x7f08002b;

  public static final int activity_chooser_view_content = 0x7f08002c;

  /**
   * add takes position 45 and add_img, add_layout and add_tv take 46 to 48; address_tv follows at
   * 49 because, after the shared 'add', the underscore (0x5f) sorts below 'r' (0x72).
   */
  public static final int add = 0x7f08002d;

  public static final int add_img = 0x7f08002e;

  public static final int add_layout = 0x7f08002f;

  public static final int add_tv = 0x7f080030;

  public static final int address_tv = 0x7f080031;

  public static final int again_pw_edt = 0x7f080032;

  public static final int agree_tv = 0x7f080033;

  public static final int alertTitle = 0x7f080034;

  public static final int all = 0x7f080035;

  public static final int alter_pw_layout = 0x7f080036;

  public static final int always = 0x7f080037;

  public static final int anims = 0x7f080038;

  public static final int async = 0x7f080039;

  public static final int back = 0x7f08003a;

  public static final int back_img = 0x7f08003b;

  public static final int back_tiny = 0x7f08003c;

  public static final int banner_point = 0x7f08003d;

  public static final int barrier = 0x7f08003e;

  public static final int barview = 0x7f08003f;

  public static final int beginning = 0x7f080040;

  public static final int bg = 0x7f080041;

  public static final int blocking = 0x7f080042;

  public static final int bottom = 0x7f080043;

  public static final int bottom_progress = 0x7f080044;

  public static final int bottom_seek_progress = 0x7f080045;

  public static final int brightness_progressbar = 0x7f080046;

  public static final int btn_cancel = 0x7f080047;

  public static final int btn_commit = 0x7f080048;

  public static final int btn_show_origin = 0x7f080049;

  public static final int build_name_edt = 0x7f08004a;

  public static final int button = 0x7f08004b;

  public static final int buttonPanel = 0x7f08004c;

  public static final int button_layout = 0x7f08004d;

  public static final int button_sumbit = 0x7f08004e;

  public static final int camera = 0x7f08004f;

  public static final int cancel = 0x7f080050;

  public static final int cancel_action = 0x7f080051;

  public static final int cancel_picker = 0x7f080052;

  /**
   * cancel (0x50) and cancel_action (0x51) precede cancel_picker (0x52) and cancle_tv (0x53):
   * after the common 'canc', 'e' sorts before 'l', so the four are neighbours only by spelling.
   */
  public static final int cancle_tv = 0x7f080053;

  public static final int card_view = 0x7f080054;

  public static final int center = 0x7f080055;

  public static final int center_horizontal = 0x7f080056;

  public static final int center_right = 0x7f080057;

  public static final int center_vertical = 0x7f080058;

  public static final int chains = 0x7f080059;

  /**
   * check and check1 to check7 take eight adjacent values, 0x7f08005a to 0x7f080061 (positions 90
   * to 97), so adding 6 to check1 gives check7; checkbox comes next at 98 because digits (0x30 to
   * 0x39) sort below letters.
   */
  public static final int check = 0x7f08005a;

  public static final int check1 = 0x7f08005b;

  public static final int check2 = 0x7f08005c;

  public static final int check3 = 0x7f08005d;

  public static final int check4 = 0x7f08005e;

  public static final int check5 = 0x7f08005f;

  public static final int check6 = 0x7f080060;

  public static final int check7 = 0x7f080061;

  public static final int checkbox = 0x7f080062;

  public static final int choose_img = 0x7f080063;

  public static final int chronometer = 0x7f080064;

  public static final int circle_view = 0x7f080065;

  public static final int city_tv = 0x7f080066;

  public static final int clip_horizontal = 0x7f080067;

  public static final int clip_vertical = 0x7f080068;

  public static final int close_img = 0x7f080069;

  public static final int code_edt = 0x7f08006a;

  public static final int code_img = 0x7f08006b;

  public static final int code_layout = 0x7f08006c;

  public static final int code_tv = 0x7f08006d;

  public static final int collapseActionView = 0x7f08006e;

  public static final int company_name_edt = 0x7f08006f;

  public static final int company_name_tv = 0x7f080070;

  public static final int company_name_txt = 0x7f080071;

  public static final int company_tv = 0x7f080072;

  public static final int construction_name_edt = 0x7f080073;

  public static final int construction_name_txt = 0x7f080074;

  public static final int content = 0x7f080075;

  public static final int contentPanel = 0x7f080076;

  public static final int content_tv = 0x7f080077;

  public static final int create_layout = 0x7f080078;

  public static final int create_tv = 0x7f080079;

  public static final int current = 0x7f08007a;

  public static final int custom = 0x7f08007b;

  public static final int customPanel = 0x7f08007c;

  public static final int data_layout = 0x7f08007d;

  public static final int data_tv = 0x7f08007e;

  /**
   * decode is 0x7f08007f and decode_failed is 0x7f080080, where the low byte passes 0x7f; since
   * every value stays far below 0x7fffffff, such steps never flip the sign, and decode_succeeded
   * follows at 0x7f080081.
   */
  public static final int decode = 0x7f08007f;

  public static final int decode_failed = 0x7f080080;

  public static final int decode_succeeded = 0x7f080081;

  public static final int decor_content_parent = 0x7f080082;

  public static final int default_activity_button = 0x7f080083;

  public static final int delete_img = 0x7f080084;

  public static final int dimensions = 0x7f080085;

  public static final int direct = 0x7f080086;

  public static final int disableHome = 0x7f080087;

  public static final int disk_layout = 0x7f080088;

  public static final int divsion2 = 0x7f080089;

  public static final int down_img = 0x7f08008a;

  public static final int down_layout = 0x7f08008b;

  public static final int duration_image_tip = 0x7f08008c;

  public static final int duration_progressbar = 0x7f08008d;

  public static final int ed_phone = 0x7f08008e;

  public static final int edit_img = 0x7f08008f;

  public static final int edit_name = 0x7f080090;

  public static final int edit_number = 0x7f080091;

  public static final int edit_query = 0x7f080092;

  public static final int edit_search = 0x7f080093;

  /**
   * Each field is a constant expression, so it can be a case label in a switch; because the values
   * are pairwise distinct, a switch naming several of them, such as end (0x7f080094) and start
   * (0x7f080213), compiles without a duplicate-label error, and adding a field equal to an
   * existing one would make such a switch fail to compile.
   */
  public static final int end = 0x7f080094;

  public static final int end_padder = 0x7f080095;

  public static final int esc_layout = 0x7f080096;

  public static final int et_content = 0x7f080097;

  public static final int et_edit = 0x7f080098;

  public static final int et_money = 0x7f080099;

  public static final int et_value = 0x7f08009a;

  public static final int expand_activities_button = 0x7f08009b;

  public static final int expanded_menu = 0x7f08009c;

  public static final int fill = 0x7f08009d;

  public static final int fill_horizontal = 0x7f08009e;

  public static final int fill_vertical = 0x7f08009f;

  public static final int fingerDragHelper = 0x7f0800a0;

  public static final int first_image = 0x7f0800a1;

  public static final int fl_content = 0x7f0800a2;

  public static final int fm_center_progress_container = 0x7f0800a3;

  public static final int fm_image_show_origin_container = 0x7f0800a4;

  /**
   * fmt_inspection is position 165, and fmt_order1 to fmt_order3 follow at 166 to 168; the
   * numbered suffix orders them, so fmt_order2 is fmt_order1 plus one.
   */
  public static final int fmt_inspection = 0x7f0800a5;

  public static final int fmt_order1 = 0x7f0800a6;

  public static final int fmt_order2 = 0x7f0800a7;

  public static final int fmt_order3 = 0x7f0800a8;

  public static final int fmt_selectcopy = 0x7f0800a9;

  public static final int fmt_selectpeople = 0x7f0800aa;

  public static final int fmt_selectphoto = 0x7f0800ab;

  public static final int fmt_showPeople = 0x7f0800ac;

  public static final int fmt_showPeople2 = 0x7f0800ad;

  public static final int folder_list = 0x7f0800ae;

  public static final int foot_shadow = 0x7f0800af;

  public static final int forever = 0x7f0800b0;

  public static final int forget_tv = 0x7f0800b1;

  public static final int frame_layout = 0x7f0800b2;

  public static final int free_tv = 0x7f0800b3;

  public static final int friend_layout = 0x7f0800b4;

  public static final int friends = 0x7f0800b5;

  public static final int fullWebView = 0x7f0800b6;

  public static final int full_name_tv = 0x7f0800b7;

  public static final int full_name_txt = 0x7f0800b8;

  public static final int fullscreen = 0x7f0800b9;

  public static final int get_code_tv = 0x7f0800ba;

  public static final int gif_view = 0x7f0800bb;

  public static final int glide_custom_view_target_tag = 0x7f0800bc;

  public static final int gone = 0x7f0800bd;

  public static final int group_divider = 0x7f0800be;

  public static final int group_tv = 0x7f0800bf;

  public static final int groups = 0x7f0800c0;

  public static final int guimo_tv = 0x7f0800c1;

  public static final int guimo_txt = 0x7f0800c2;

  public static final int hangye_tv = 0x7f0800c3;

  public static final int hangye_txt = 0x7f0800c4;

  public static final int head_img = 0x7f0800c5;

  public static final int head_img_layout = 0x7f0800c6;

  public static final int head_tv = 0x7f0800c7;

  public static final int help_layout = 0x7f0800c8;

  public static final int home = 0x7f0800c9;

  public static final int homeAsUp = 0x7f0800ca;

  public static final int icon = 0x7f0800cb;

  public static final int icon_group = 0x7f0800cc;

  public static final int id_ll_ok = 0x7f0800cd;

  public static final int id_ll_root = 0x7f0800ce;

  public static final int id_titleBar = 0x7f0800cf;

  public static final int ifRoom = 0x7f0800d0;

  /**
   * image (0x7f0800d1, position 209), image_num and the image_view_ fields all come before img
   * (0x7f0800d7, position 215) because, after the shared 'im', 'a' sorts before 'g'.
   */
  public static final int image = 0x7f0800d1;

  public static final int image_num = 0x7f0800d2;

  public static final int image_view_crop = 0x7f0800d3;

  public static final int image_view_state_aspect_ratio = 0x7f0800d4;

  public static final int image_view_state_rotate = 0x7f0800d5;

  public static final int image_view_state_scale = 0x7f0800d6;

  public static final int img = 0x7f0800d7;

  /**
   * imgCloseButton, imgRichpushBtnBack and imgView precede img_download (0x7f0800db) because
   * capitals C, R and V sort below the underscore.
   */
  public static final int imgCloseButton = 0x7f0800d8;

  public static final int imgRichpushBtnBack = 0x7f0800d9;

  public static final int imgView = 0x7f0800da;

  public static final int img_download = 0x7f0800db;

  public static final int industry_tv = 0x7f0800dc;

  public static final int info = 0x7f0800dd;

  public static final int info_tv = 0x7f0800de;

  public static final int invisible = 0x7f0800df;

  public static final int italic = 0x7f0800e0;

  public static final int item_touch_helper_previous_elevation = 0x7f0800e1;

  public static final int iv_abnormal = 0x7f0800e2;

  public static final int iv_act = 0x7f0800e3;

  public static final int iv_arraw = 0x7f0800e4;

  public static final int iv_back = 0x7f0800e5;

  public static final int iv_cancel = 0x7f0800e6;

  public static final int iv_choose = 0x7f0800e7;

  public static final int iv_click = 0x7f0800e8;

  public static final int iv_click_wx = 0x7f0800e9;

  public static final int iv_click_zfb = 0x7f0800ea;

  public static final int iv_close = 0x7f0800eb;

  public static final int iv_code = 0x7f0800ec;

  public static final int iv_delete = 0x7f0800ed;

  public static final int iv_dot = 0x7f0800ee;

  public static final int iv_download = 0x7f0800ef;

  public static final int iv_end_address = 0x7f0800f0;

  public static final int iv_file = 0x7f0800f1;

  public static final int iv_head = 0x7f0800f2;

  public static final int iv_icon = 0x7f0800f3;

  public static final int iv_img = 0x7f0800f4;

  /**
   * iv_img1 to iv_img3 hold positions 245, 246 and 247, directly after iv_img at 244.
   */
  public static final int iv_img1 = 0x7f0800f5;

  public static final int iv_img2 = 0x7f0800f6;

  public static final int iv_img3 = 0x7f0800f7;

  public static final int iv_line = 0x7f0800f8;

  public static final int iv_look = 0x7f0800f9;

  public static final int iv_more = 0x7f0800fa;

  public static final int iv_msg = 0x7f0800fb;

  public static final int iv_photo = 0x7f0800fc;

  public static final int iv_picture = 0x7f0800fd;

  public static final int iv_play = 0x7f0800fe;

  public static final int iv_right = 0x7f0800ff;

  /**
   * iv_right is 0x7f0800ff and iv_select is 0x7f080100: the low byte rolls from 255 to 0 and a
   * carry enters the next byte, giving decimal 2131230975 and 2131230976, still one apart.
   */
  public static final int iv_select = 0x7f080100;

  public static final int iv_shadow = 0x7f080101;

  public static final int iv_spot = 0x7f080102;

  public static final int iv_start_address = 0x7f080103;

  public static final int iv_tab_icon = 0x7f080104;

  public static final int iv_title = 0x7f080105;

  public static final int iv_update = 0x7f080106;

  public static final int iv_video = 0x7f080107;

  public static final int iv_weather = 0x7f080108;

  public static final int join_layout = 0x7f080109;

  public static final int kefu_layout = 0x7f08010a;

  public static final int launch_product_query = 0x7f08010b;

  public static final int layout = 0x7f08010c;

  /**
   * layout is position 268 and layout1 to layout3 are 269 to 271; layout_agency follows at 272
   * since digits sort below the underscore.
   */
  public static final int layout1 = 0x7f08010d;

  public static final int layout2 = 0x7f08010e;

  public static final int layout3 = 0x7f08010f;

  public static final int layout_agency = 0x7f080110;

  public static final int layout_approval = 0x7f080111;

  public static final int layout_aspect_ratio = 0x7f080112;

  public static final int layout_bottom = 0x7f080113;

  public static final int layout_clock = 0x7f080114;

  public static final int layout_complete = 0x7f080115;

  public static final int layout_content = 0x7f080116;

  public static final int layout_copy = 0x7f080117;

  public static final int layout_down = 0x7f080118;

  public static final int layout_empty = 0x7f080119;

  public static final int layout_end = 0x7f08011a;

  public static final int layout_img = 0x7f08011b;

  public static final int layout_line = 0x7f08011c;

  public static final int layout_line1 = 0x7f08011d;

  public static final int layout_line2 = 0x7f08011e;

  public static final int layout_ly1 = 0x7f08011f;

  public static final int layout_money = 0x7f080120;

  public static final int layout_name = 0x7f080121;

  public static final int layout_notify = 0x7f080122;

  public static final int layout_order = 0x7f080123;

  public static final int layout_page = 0x7f080124;

  public static final int layout_parson = 0x7f080125;

  public static final int layout_people = 0x7f080126;

  public static final int layout_point = 0x7f080127;

  public static final int layout_point2 = 0x7f080128;

  public static final int layout_prog = 0x7f080129;

  public static final int layout_progerss = 0x7f08012a;

  public static final int layout_project = 0x7f08012b;

  public static final int layout_read = 0x7f08012c;

  public static final int layout_relative = 0x7f08012d;

  public static final int layout_right = 0x7f08012e;

  public static final int layout_root = 0x7f08012f;

  public static final int layout_rotate_wheel = 0x7f080130;

  public static final int layout_scale_wheel = 0x7f080131;

  public static final int layout_search = 0x7f080132;

  public static final int layout_select = 0x7f080133;

  public static final int layout_start = 0x7f080134;

  public static final int layout_stu = 0x7f080135;

  public static final int layout_time = 0x7f080136;

  public static final int layout_title = 0x7f080137;

  public static final int layout_titlebg = 0x7f080138;

  public static final int layout_top = 0x7f080139;

  public static final int layout_tpis = 0x7f08013a;

  public static final int layout_weather = 0x7f08013b;

  public static final int layout_web = 0x7f08013c;

  public static final int layout_work = 0x7f08013d;

  public static final int layout_wx = 0x7f08013e;

  public static final int layout_zfb = 0x7f08013f;

  public static final int left = 0x7f080140;

  public static final int left_back = 0x7f080141;

  public static final int line = 0x7f080142;

  /**
   * line is position 322 and line1 to line3 are 323 to 325, ahead of line_bottom at 326.
   */
  public static final int line1 = 0x7f080143;

  public static final int line2 = 0x7f080144;

  public static final int line3 = 0x7f080145;

  public static final int line_bottom = 0x7f080146;

  public static final int line_img = 0x7f080147;

  public static final int line_top = 0x7f080148;

  public static final int listMode = 0x7f080149;

  public static final int list_item = 0x7f08014a;

  public static final int ll_check = 0x7f08014b;

  public static final int ll_root = 0x7f08014c;

  public static final int ll_tap = 0x7f08014d;

  public static final int loading = 0x7f08014e;

  public static final int login_tv = 0x7f08014f;

  public static final int longImg = 0x7f080150;

  public static final int manager_name_edt = 0x7f080151;

  public static final int manager_phone_edt = 0x7f080152;

  public static final int map = 0x7f080153;

  public static final int media_actions = 0x7f080154;

  public static final int menu_crop = 0x7f080155;

  public static final int menu_loader = 0x7f080156;

  public static final int message = 0x7f080157;

  public static final int middle = 0x7f080158;

  public static final int money_edt = 0x7f080159;

  public static final int money_icon_tv = 0x7f08015a;

  public static final int msg = 0x7f08015b;

  public static final int multiply = 0x7f08015c;

  public static final int musicSeekBar = 0x7f08015d;

  /**
   * name, name_1 and name_edt take positions 350, 351 and 352; name_tv (353) comes before name_txt
   * (354) because 'v' sorts below 'x'.
   */
  public static final int name = 0x7f08015e;

  public static final int name_1 = 0x7f08015f;

  public static final int name_edt = 0x7f080160;

  public static final int name_tv = 0x7f080161;

  public static final int name_txt = 0x7f080162;

  public static final int never = 0x7f080163;

  public static final int new_name_tv = 0x7f080164;

  public static final int new_pw_edt = 0x7f080165;

  public static final int next_tv = 0x7f080166;

  public static final int none = 0x7f080167;

  public static final int normal = 0x7f080168;

  public static final int notification_background = 0x7f080169;

  public static final int notification_main_column = 0x7f08016a;

  public static final int notification_main_column_container = 0x7f08016b;

  public static final int off_address = 0x7f08016c;

  public static final int off_punch_time = 0x7f08016d;

  public static final int off_time = 0x7f08016e;

  public static final int on_address = 0x7f08016f;

  public static final int on_punch_time = 0x7f080170;

  public static final int on_time = 0x7f080171;

  public static final int one_step_layout = 0x7f080172;

  public static final int opinion_layout = 0x7f080173;

  public static final int packed = 0x7f080174;

  public static final int page = 0x7f080175;

  public static final int parent = 0x7f080176;

  public static final int parentPanel = 0x7f080177;

  public static final int parson = 0x7f080178;

  public static final int parson_erweima = 0x7f080179;

  public static final int parson_erweima_back = 0x7f08017a;

  public static final int parson_tv = 0x7f08017b;

  public static final int parsons_tv = 0x7f08017c;

  public static final int party_name_edt = 0x7f08017d;

  public static final int party_phone_edt = 0x7f08017e;

  public static final int pay_money_tv = 0x7f08017f;

  public static final int percent = 0x7f080180;

  public static final int phone_edt = 0x7f080181;

  public static final int phone_tv = 0x7f080182;

  public static final int photo_view = 0x7f080183;

  public static final int picker_area = 0x7f080184;

  public static final int picker_txt = 0x7f080185;

  public static final int picture_id_preview = 0x7f080186;

  public static final int picture_left_back = 0x7f080187;

  public static final int picture_recycler = 0x7f080188;

  public static final int picture_right = 0x7f080189;

  public static final int picture_title = 0x7f08018a;

  public static final int picture_tv_cancel = 0x7f08018b;

  public static final int picture_tv_img_num = 0x7f08018c;

  public static final int picture_tv_ok = 0x7f08018d;

  public static final int picture_tv_photo = 0x7f08018e;

  public static final int picture_tv_video = 0x7f08018f;

  public static final int pie_chart = 0x7f080190;

  public static final int place_tv = 0x7f080191;

  public static final int place_txt = 0x7f080192;

  public static final int player_fullscreen = 0x7f080193;

  public static final int player_fullscreen_layout = 0x7f080194;

  public static final int popLayoutId = 0x7f080195;

  public static final int position_tv = 0x7f080196;

  public static final int post_name_tv = 0x7f080197;

  public static final int post_tv = 0x7f080198;

  public static final int preview_image = 0x7f080199;

  public static final int preview_pager = 0x7f08019a;

  public static final int preview_view = 0x7f08019b;

  public static final int privacy_tv = 0x7f08019c;

  /**
   * progressBar (413), progressBar2 (414) and progress_bar (415) are three separate fields;
   * capital 'B' (0x42) sorts below the underscore, which puts the camel-case pair first.
   */
  public static final int progressBar = 0x7f08019d;

  public static final int progressBar2 = 0x7f08019e;

  public static final int progress_bar = 0x7f08019f;

  public static final int progress_circular = 0x7f0801a0;

  public static final int progress_horizontal = 0x7f0801a1;

  public static final int progress_view = 0x7f0801a2;

  public static final int project = 0x7f0801a3;

  public static final int project_address_tv = 0x7f0801a4;

  public static final int project_address_txt = 0x7f0801a5;

  public static final int project_etime_tv = 0x7f0801a6;

  public static final int project_info_edt = 0x7f0801a7;

  public static final int project_join_tv = 0x7f0801a8;

  public static final int project_join_txt = 0x7f0801a9;

  public static final int project_name_edt = 0x7f0801aa;

  public static final int project_name_txt = 0x7f0801ab;

  public static final int project_parson_tv = 0x7f0801ac;

  public static final int project_parson_txt = 0x7f0801ad;

  public static final int project_price_edt = 0x7f0801ae;

  public static final int project_price_txt = 0x7f0801af;

  public static final int project_scale_edt = 0x7f0801b0;

  public static final int project_scale_txt = 0x7f0801b1;

  public static final int project_stime_tv = 0x7f0801b2;

  public static final int project_time_txt = 0x7f0801b3;

  public static final int project_type_tv = 0x7f0801b4;

  public static final int project_type_txt = 0x7f0801b5;

  public static final int punch_status = 0x7f0801b6;

  public static final int pushPrograssBar = 0x7f0801b7;

  /**
   * push_notification_bg through push_notification_title take eight consecutive positions, 440 to
   * 447, with push_notification_layout_lefttop placed between dot and small_icon purely by letter
   * order; push_root_view follows at 448.
   */
  public static final int push_notification_bg = 0x7f0801b8;

  public static final int push_notification_big_icon = 0x7f0801b9;

  public static final int push_notification_content = 0x7f0801ba;

  public static final int push_notification_date = 0x7f0801bb;

  public static final int push_notification_dot = 0x7f0801bc;

  public static final int push_notification_layout_lefttop = 0x7f0801bd;

  public static final int push_notification_small_icon = 0x7f0801be;

  public static final int push_notification_title = 0x7f0801bf;

  public static final int push_root_view = 0x7f0801c0;

  public static final int pw_edt = 0x7f0801c1;

  public static final int qq_friend = 0x7f0801c2;

  public static final int quit = 0x7f0801c3;

  public static final int radio = 0x7f0801c4;

  public static final int radio_group = 0x7f0801c5;

  /**
   * rb_no (0x7f0801c8) and rb_yes (0x7f0801cd) are five apart, with rb_qualified, rb_region,
   * rb_type and rb_unqualified between them, so nearness of values says nothing about which fields
   * go together.
   */
  public static final int rb_building = 0x7f0801c6;

  public static final int rb_department = 0x7f0801c7;

  public static final int rb_no = 0x7f0801c8;

  public static final int rb_qualified = 0x7f0801c9;

  public static final int rb_region = 0x7f0801ca;

  public static final int rb_type = 0x7f0801cb;

  public static final int rb_unqualified = 0x7f0801cc;

  public static final int rb_yes = 0x7f0801cd;

  public static final int recy_relative = 0x7f0801ce;

  /**
   * recyclerView (463), recycler_view (464) and recycler_view2 (465) are distinct fields one
   * apart; the camel-case form sorts first because 'V' (0x56) is below '_' (0x5f).
   */
  public static final int recyclerView = 0x7f0801cf;

  public static final int recycler_view = 0x7f0801d0;

  public static final int recycler_view2 = 0x7f0801d1;

  public static final int refsh_img = 0x7f0801d2;

  /**
   * refsh_view (467) and refshview (468) differ only by the underscore, which sorts below 'v'.
   */
  public static final int refsh_view = 0x7f0801d3;

  public static final int refshview = 0x7f0801d4;

  public static final int resources = 0x7f0801d5;

  public static final int restart_preview = 0x7f0801d6;

  public static final int result_hint_text = 0x7f0801d7;

  public static final int return_scan_result = 0x7f0801d8;

  public static final int right = 0x7f0801d9;

  public static final int right_icon = 0x7f0801da;

  public static final int right_side = 0x7f0801db;

  public static final int rlRichpushTitleBar = 0x7f0801dc;

  public static final int rl_bottom = 0x7f0801dd;

  public static final int rl_circlebar = 0x7f0801de;

  public static final int rl_dialog_bg = 0x7f0801df;

  public static final int rl_first_image = 0x7f0801e0;

  public static final int rl_layout = 0x7f0801e1;

  public static final int rl_picture_title = 0x7f0801e2;

  public static final int rl_root = 0x7f0801e3;

  public static final int rl_title = 0x7f0801e4;

  public static final int rootView = 0x7f0801e5;

  public static final int rotate_scroll_wheel = 0x7f0801e6;

  public static final int rtv_msg_tip = 0x7f0801e7;

  public static final int scale_scroll_wheel = 0x7f0801e8;

  public static final int screen = 0x7f0801e9;

  public static final int scrollIndicatorDown = 0x7f0801ea;

  public static final int scrollIndicatorUp = 0x7f0801eb;

  public static final int scrollView = 0x7f0801ec;

  public static final int search_badge = 0x7f0801ed;

  public static final int search_bar = 0x7f0801ee;

  public static final int search_button = 0x7f0801ef;

  public static final int search_close_btn = 0x7f0801f0;

  public static final int search_edit_frame = 0x7f0801f1;

  public static final int search_go_btn = 0x7f0801f2;

  public static final int search_mag_icon = 0x7f0801f3;

  public static final int search_plate = 0x7f0801f4;

  public static final int search_src_text = 0x7f0801f5;

  public static final int search_voice_btn = 0x7f0801f6;

  public static final int select_bar_layout = 0x7f0801f7;

  public static final int select_dialog_listview = 0x7f0801f8;

  public static final int send_project = 0x7f0801f9;

  public static final int send_res = 0x7f0801fa;

  public static final int send_work = 0x7f0801fb;

  public static final int setting_layout = 0x7f0801fc;

  public static final int sh_progress_text = 0x7f0801fd;

  public static final int sh_progress_view = 0x7f0801fe;

  public static final int shortcut = 0x7f0801ff;

  /**
   * shortcut is 0x7f0801ff and showCustom is 0x7f080200: the low bits cross from 511 to 512, and
   * the two values are still just one apart.
   */
  public static final int showCustom = 0x7f080200;

  public static final int showHome = 0x7f080201;

  public static final int showTitle = 0x7f080202;

  public static final int shrae_cancel = 0x7f080203;

  public static final int size_tv = 0x7f080204;

  public static final int space = 0x7f080205;

  public static final int spacer = 0x7f080206;

  public static final int split_action_bar = 0x7f080207;

  public static final int spread = 0x7f080208;

  public static final int spread_inside = 0x7f080209;

  public static final int src_atop = 0x7f08020a;

  public static final int src_in = 0x7f08020b;

  public static final int src_over = 0x7f08020c;

  public static final int srl_classics_arrow = 0x7f08020d;

  public static final int srl_classics_center = 0x7f08020e;

  public static final int srl_classics_progress = 0x7f08020f;

  public static final int srl_classics_title = 0x7f080210;

  public static final int srl_classics_update = 0x7f080211;

  public static final int standard = 0x7f080212;

  public static final int start = 0x7f080213;

  public static final int start_player = 0x7f080214;

  public static final int start_player_layout = 0x7f080215;

  public static final int start_pw_edt = 0x7f080216;

  public static final int state_aspect_ratio = 0x7f080217;

  public static final int state_rotate = 0x7f080218;

  public static final int state_scale = 0x7f080219;

  public static final int station_tv = 0x7f08021a;

  public static final int status_bar_latest_event_content = 0x7f08021b;

  public static final int status_img = 0x7f08021c;

  public static final int status_tv = 0x7f08021d;

  public static final int submenuarrow = 0x7f08021e;

  public static final int submit_area = 0x7f08021f;

  public static final int submit_tv = 0x7f080220;

  /**
   * superviso_name_edt (545) comes before supervisor_name_txt (546) because the underscore sorts
   * below 'r'; each name must be used exactly as spelled here.
   */
  public static final int superviso_name_edt = 0x7f080221;

  public static final int supervisor_name_txt = 0x7f080222;

  /**
   * Java treats each of these fields as a constant variable, so a class that reads sure uses the
   * number 0x7f080223 fixed when that class was compiled; a changed value here reaches other
   * classes only after they are compiled again.
   */
  public static final int sure = 0x7f080223;

  public static final int sure_picker = 0x7f080224;

  public static final int sure_pw_edt = 0x7f080225;

  public static final int sure_step_layout = 0x7f080226;

  public static final int sure_tv = 0x7f080227;

  public static final int surface_container = 0x7f080228;

  public static final int surplus_check = 0x7f080229;

  public static final int surplus_img = 0x7f08022a;

  public static final int surplus_layout = 0x7f08022b;

  public static final int surplus_tv = 0x7f08022c;

  public static final int swich_ing = 0x7f08022d;

  public static final int tabMode = 0x7f08022e;

  /**
   * tab_layout (559) and tablayout (560) are separate fields that differ only by the underscore.
   */
  public static final int tab_layout = 0x7f08022f;

  public static final int tablayout = 0x7f080230;

  /**
   * tag_transition_group, tag_unhandled_key_event_manager and tag_unhandled_key_listeners take
   * positions 561, 562 and 563; 't' before 'u' and then 'e' before 'l' fix that order.
   */
  public static final int tag_transition_group = 0x7f080231;

  public static final int tag_unhandled_key_event_manager = 0x7f080232;

  public static final int tag_unhandled_key_listeners = 0x7f080233;

  public static final int text = 0x7f080234;

  public static final int text2 = 0x7f080235;

  public static final int textSpacerNoButtons = 0x7f080236;

  public static final int textSpacerNoTitle = 0x7f080237;

  public static final int text_view_rotate = 0x7f080238;

  public static final int text_view_scale = 0x7f080239;

  public static final int texture_view = 0x7f08023a;

  public static final int thumb = 0x7f08023b;

  public static final int time = 0x7f08023c;

  public static final int time_tv = 0x7f08023d;

  public static final int tips = 0x7f08023e;

  /**
   * title, toolbar_title and tv_title hold 0x7f08023f, 0x7f080246 and 0x7f0802bb (positions 575,
   * 582 and 699); a shared word in the name gives no shared or nearby value.
   */
  public static final int title = 0x7f08023f;

  public static final int titleDividerNoCustom = 0x7f080240;

  public static final int title_shadow = 0x7f080241;

  public static final int title_template = 0x7f080242;

  public static final int title_txt = 0x7f080243;

  public static final int tiyan = 0x7f080244;

  public static final int toolbar = 0x7f080245;

  public static final int toolbar_title = 0x7f080246;

  public static final int top = 0x7f080247;

  public static final int topPanel = 0x7f080248;

  public static final int total = 0x7f080249;

  public static final int tvRichpushTitle = 0x7f08024a;

  /**
   * tv_PlayPause (587), tv_Quit (588) and tv_Stop (589) precede tv_abnormal (590) because their
   * capital letters after 'tv_' sort below every lower-case letter.
   */
  public static final int tv_PlayPause = 0x7f08024b;

  public static final int tv_Quit = 0x7f08024c;

  public static final int tv_Stop = 0x7f08024d;

  public static final int tv_abnormal = 0x7f08024e;

  public static final int tv_add = 0x7f08024f;

  public static final int tv_address = 0x7f080250;

  public static final int tv_all = 0x7f080251;

  public static final int tv_application = 0x7f080252;

  public static final int tv_approval = 0x7f080253;

  public static final int tv_attend = 0x7f080254;

  public static final int tv_b1 = 0x7f080255;

  public static final int tv_b2 = 0x7f080256;

  public static final int tv_b3 = 0x7f080257;

  public static final int tv_brightness = 0x7f080258;

  public static final int tv_button = 0x7f080259;

  public static final int tv_cai = 0x7f08025a;

  public static final int tv_camera = 0x7f08025b;

  public static final int tv_cancel = 0x7f08025c;

  public static final int tv_cash = 0x7f08025d;

  public static final int tv_class = 0x7f08025e;

  public static final int tv_clean = 0x7f08025f;

  public static final int tv_comment = 0x7f080260;

  public static final int tv_content = 0x7f080261;

  public static final int tv_copy = 0x7f080262;

  public static final int tv_cost = 0x7f080263;

  public static final int tv_create = 0x7f080264;

  public static final int tv_current = 0x7f080265;

  public static final int tv_date = 0x7f080266;

  public static final int tv_day = 0x7f080267;

  public static final int tv_delete = 0x7f080268;

  public static final int tv_department = 0x7f080269;

  public static final int tv_detailstitle = 0x7f08026a;

  public static final int tv_dian = 0x7f08026b;

  public static final int tv_down = 0x7f08026c;

  public static final int tv_duration = 0x7f08026d;

  public static final int tv_empty = 0x7f08026e;

  /**
   * tv_endStatus (623) and tv_endstu (624) differ in case right after 'tv_end', and capital 'S'
   * sorts first; tv_startStatus and tv_startstu repeat the pattern at 679 and 680.
   */
  public static final int tv_endStatus = 0x7f08026f;

  public static final int tv_endstu = 0x7f080270;

  public static final int tv_endtime = 0x7f080271;

  public static final int tv_expenditure = 0x7f080272;

  public static final int tv_file = 0x7f080273;

  public static final int tv_filename = 0x7f080274;

  public static final int tv_folder_name = 0x7f080275;

  public static final int tv_gone = 0x7f080276;

  public static final int tv_hight = 0x7f080277;

  public static final int tv_hint = 0x7f080278;

  public static final int tv_img_num = 0x7f080279;

  public static final int tv_indicator = 0x7f08027a;

  public static final int tv_isGif = 0x7f08027b;

  public static final int tv_labtitle = 0x7f08027c;

  public static final int tv_lead = 0x7f08027d;

  public static final int tv_line = 0x7f08027e;

  public static final int tv_loading = 0x7f08027f;

  public static final int tv_long_chart = 0x7f080280;

  public static final int tv_look = 0x7f080281;

  public static final int tv_low = 0x7f080282;

  public static final int tv_money = 0x7f080283;

  public static final int tv_money_all = 0x7f080284;

  public static final int tv_msg = 0x7f080285;

  public static final int tv_msgnum = 0x7f080286;

  public static final int tv_musicStatus = 0x7f080287;

  public static final int tv_musicTime = 0x7f080288;

  public static final int tv_musicTotal = 0x7f080289;

  public static final int tv_name = 0x7f08028a;

  public static final int tv_need = 0x7f08028b;

  public static final int tv_no = 0x7f08028c;

  public static final int tv_normal = 0x7f08028d;

  public static final int tv_num = 0x7f08028e;

  public static final int tv_number = 0x7f08028f;

  public static final int tv_numname = 0x7f080290;

  public static final int tv_offwork = 0x7f080291;

  public static final int tv_ok = 0x7f080292;

  public static final int tv_overdue = 0x7f080293;

  public static final int tv_pan = 0x7f080294;

  public static final int tv_partake = 0x7f080295;

  public static final int tv_people = 0x7f080296;

  public static final int tv_photo = 0x7f080297;

  public static final int tv_price = 0x7f080298;

  public static final int tv_prog = 0x7f080299;

  public static final int tv_progress = 0x7f08029a;

  public static final int tv_proj = 0x7f08029b;

  public static final int tv_project = 0x7f08029c;

  public static final int tv_reason = 0x7f08029d;

  public static final int tv_recharge = 0x7f08029e;

  public static final int tv_refshadd = 0x7f08029f;

  public static final int tv_reward = 0x7f0802a0;

  public static final int tv_right = 0x7f0802a1;

  public static final int tv_save = 0x7f0802a2;

  public static final int tv_send = 0x7f0802a3;

  public static final int tv_sign = 0x7f0802a4;

  public static final int tv_size = 0x7f0802a5;

  public static final int tv_skip = 0x7f0802a6;

  public static final int tv_startStatus = 0x7f0802a7;

  public static final int tv_startstu = 0x7f0802a8;

  public static final int tv_starttime = 0x7f0802a9;

  public static final int tv_status = 0x7f0802aa;

  public static final int tv_strattime = 0x7f0802ab;

  public static final int tv_submit = 0x7f0802ac;

  public static final int tv_sunday = 0x7f0802ad;

  public static final int tv_sure = 0x7f0802ae;

  public static final int tv_surplus = 0x7f0802af;

  public static final int tv_switch = 0x7f0802b0;

  public static final int tv_switch_project = 0x7f0802b1;

  public static final int tv_symbol = 0x7f0802b2;

  public static final int tv_t1 = 0x7f0802b3;

  public static final int tv_t2 = 0x7f0802b4;

  public static final int tv_tab_title = 0x7f0802b5;

  public static final int tv_temperature = 0x7f0802b6;

  public static final int tv_text = 0x7f0802b7;

  public static final int tv_time = 0x7f0802b8;

  public static final int tv_timeout = 0x7f0802b9;

  public static final int tv_tips = 0x7f0802ba;

  public static final int tv_title = 0x7f0802bb;

  public static final int tv_title2 = 0x7f0802bc;

  public static final int tv_title_camera = 0x7f0802bd;

  public static final int tv_towork = 0x7f0802be;

  public static final int tv_tpis = 0x7f0802bf;

  /**
   * tv_tv is position 704 and tv_tv1 to tv_tv5 are 705 to 709, so each numbered field equals tv_tv
   * plus its suffix number.
   */
  public static final int tv_tv = 0x7f0802c0;

  public static final int tv_tv1 = 0x7f0802c1;

  public static final int tv_tv2 = 0x7f0802c2;

  public static final int tv_tv3 = 0x7f0802c3;

  public static final int tv_tv4 = 0x7f0802c4;

  public static final int tv_tv5 = 0x7f0802c5;

  public static final int tv_type = 0x7f0802c6;

  public static final int tv_typename = 0x7f0802c7;

  public static final int tv_unit = 0x7f0802c8;

  public static final int tv_update = 0x7f0802c9;

  public static final int tv_urgent = 0x7f0802ca;

  public static final int tv_value = 0x7f0802cb;

  public static final int tv_value2 = 0x7f0802cc;

  public static final int tv_volume = 0x7f0802cd;

  /**
   * tv_weath (718) lies far from iv_weather (264) and layout_weather (315): values group by the
   * leading characters of a name, never by its ending.
   */
  public static final int tv_weath = 0x7f0802ce;

  public static final int tv_week = 0x7f0802cf;

  public static final int tv_work = 0x7f0802d0;

  public static final int tv_year = 0x7f0802d1;

  public static final int tv_yes = 0x7f0802d2;

  public static final int tv_zan = 0x7f0802d3;

  public static final int tx_img = 0x7f0802d4;

  public static final int tx_layout = 0x7f0802d5;

  public static final int tx_tv = 0x7f0802d6;

  public static final int txt = 0x7f0802d7;

  public static final int txt_nub = 0x7f0802d8;

  public static final int txtcont_tv = 0x7f0802d9;

  public static final int type_tv = 0x7f0802da;

  public static final int type_tv1 = 0x7f0802db;

  /**
   * ucrop is 732, and ucrop_frame, ucrop_mulit_photobox and ucrop_photobox take 733 to 735,
   * ordered by their letters after the underscore.
   */
  public static final int ucrop = 0x7f0802dc;

  public static final int ucrop_frame = 0x7f0802dd;

  public static final int ucrop_mulit_photobox = 0x7f0802de;

  public static final int ucrop_photobox = 0x7f0802df;

  public static final int uniform = 0x7f0802e0;

  public static final int up = 0x7f0802e1;

  public static final int useLogo = 0x7f0802e2;

  public static final int video_view = 0x7f0802e3;

  public static final int view1 = 0x7f0802e4;

  /**
   * viewPager (741) and viewpager (753) are different fields 12 apart, with the view_ fields and
   * viewfinder_view (752) between them and viewpager2 at 754; only the exact casing selects one.
   */
  public static final int viewPager = 0x7f0802e5;

  public static final int view_apply = 0x7f0802e6;

  public static final int view_bg = 0x7f0802e7;

  public static final int view_bottom = 0x7f0802e8;

  public static final int view_files = 0x7f0802e9;

  public static final int view_height = 0x7f0802ea;

  public static final int view_line = 0x7f0802eb;

  public static final int view_line2 = 0x7f0802ec;

  public static final int view_name = 0x7f0802ed;

  public static final int view_overlay = 0x7f0802ee;

  public static final int view_title = 0x7f0802ef;

  public static final int viewfinder_view = 0x7f0802f0;

  public static final int viewpager = 0x7f0802f1;

  public static final int viewpager2 = 0x7f0802f2;

  public static final int vision_layout = 0x7f0802f3;

  public static final int vistion = 0x7f0802f4;

  public static final int volume_image_tip = 0x7f0802f5;

  public static final int volume_progressbar = 0x7f0802f6;

  public static final int vp_banner = 0x7f0802f7;

  /**
   * The five wheel_date_picker_ fields run day, hour, minute, month, year at 760 to 764: letter
   * order, not size of time unit, so minute (762) sits just below month (763).
   */
  public static final int wheel_date_picker_day = 0x7f0802f8;

  public static final int wheel_date_picker_hour = 0x7f0802f9;

  public static final int wheel_date_picker_minute = 0x7f0802fa;

  public static final int wheel_date_picker_month = 0x7f0802fb;

  public static final int wheel_date_picker_year = 0x7f0802fc;

  public static final int withText = 0x7f0802fd;

  public static final int wrap = 0x7f0802fe;

  public static final int wrap_content = 0x7f0802ff;

  /**
   * wrap_content is 0x7f0802ff and wrapper_controls is 0x7f080300, the third time the low byte
   * wraps to zero; their positions are 767 and 768.
   */
  public static final int wrapper_controls = 0x7f080300;

  public static final int wrapper_reset_rotate = 0x7f080301;

  public static final int wrapper_rotate_by_angle = 0x7f080302;

  public static final int wrapper_states = 0x7f080303;

  public static final int wvPopwin = 0x7f080304;

  public static final int wx = 0x7f080305;

  /**
   * The wx_ and zfb_ groups line up: check, img, layout and tv are 774 to 777 for wx_ and 778 to
   * 781 for zfb_, so each zfb_ field equals its wx_ counterpart plus 4, and wx itself sits at 773.
   */
  public static final int wx_check = 0x7f080306;

  public static final int wx_img = 0x7f080307;

  public static final int wx_layout = 0x7f080308;

  public static final int wx_tv = 0x7f080309;

  public static final int zfb_check = 0x7f08030a;

  public static final int zfb_img = 0x7f08030b;

  public static final int zfb_layout = 0x7f08030c;

  public static final int zfb_tv = 0x7f08030d;

  public static final int zj_name_edt = 0x7f08030e;

  /**
   * Last field, 0x7f08030f at position 783, one above zj_name_edt at 782; in decimal it is
   * 2131231503, which is 16252144 below Integer.MAX_VALUE (2147483647).
   */
  public static final int zj_phone_edt = 0x7f08030f;
}
