/*
 * Maps each drawable resource name of the com.live.andu package to the int ID that Android APIs
 * take when loading that drawable, so callers write a name instead of a raw number. All 496 values
 * share the upper half 0x7f08. The lower half starts at 0x0007 and climbs by exactly one per
 * field, down to 0x01f6, in the byte order of the names. Nothing here holds state or runs code:
 * callers read the constants directly, in any order and from any thread. The class itself cannot
 * be created or extended.
 */
package com.live.andu;

/**
 * Being final with a sole private constructor, the class acts only as a namespace: every use is a
 * static read such as R$drawable.heart0, and no instance or subclass can exist. The field type is
 * plain int, so the compiler accepts these values anywhere an int is expected. It cannot tell a
 * drawable ID from a color, a length or any other resource ID, so each value has to reach an API
 * that loads drawables.
 */
public final class R$drawable {
  /**
   * Each field is a static final int initialised from a literal, which makes it a Java constant
   * variable. javac copies the number into every class that reads it instead of reading this field
   * at run time, so a changed value only reaches other classes once they are compiled again; it
   * also makes each field usable as a switch case label. The leading byte 0x7f leaves the sign bit
   * clear, so every value is positive and signed comparison keeps the listing's order; this first
   * entry's lower half is 0x0007.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The _000 and _015 names differ only in their final digits, and those digits keep them
   * adjacent: 0x7f08000c and 0x7f08000d. The radio pair further down follows the same pattern at
   * 0x7f080012 and 0x7f080013.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * Both suffixes are padded to five digits, so string order and numeric order agree here and
   * 00001 lands one below 00012: 0x7f080014, then 0x7f080015. Where names are not padded the two
   * orders can differ, as the jz_battery_level entries show.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  /**
   * The holo_dark and holo_light variants sit side by side with dark first, because 'd' sorts
   * before 'l': here 0x7f08002f and 0x7f080030. The same holds for list_pressed,
   * list_selector_background_transition, list_selector_disabled and list_selector below, each pair
   * one apart.
   */
  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  /**
   * Six handle IDs run from 0x7f080051 to 0x7f080056: left, middle and right in that order, each
   * with its dark variant directly before its light one. So left_mtrl_dark is 0x51,
   * left_mtrl_light is 0x52, and right_mtrl_light, the last, is 0x56.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  public static final int abc_vector_test = 0x7f08005c;

  /**
   * The four action sheet positions each take three consecutive IDs, in the order normal, pressed,
   * selector. Bottom spans 0x7f08005d to 0x7f08005f, middle 0x60 to 0x62, single 0x63 to 0x65 and
   * top 0x66 to 0x68, twelve values in all.
   */
  public static final int actionsheet_bottom_normal = 0x7f08005d;

  public static final int actionsheet_bottom_pressed = 0x7f08005e;

  public static final int actionsheet_bottom_selector = 0x7f08005f;

  public static final int actionsheet_middle_normal = 0x7f080060;

  public static final int actionsheet_middle_pressed = 0x7f080061;

  public static final int actionsheet_middle_selector = 0x7f080062;

  public static final int actionsheet_single_normal = 0x7f080063;

  public static final int actionsheet_single_pressed = 0x7f080064;

  public static final int actionsheet_single_selector = 0x7f080065;

  public static final int actionsheet_top_normal = 0x7f080066;

  public static final int actionsheet_top_pressed = 0x7f080067;

  public static final int actionsheet_top_selector = 0x7f080068;

  public static final int age_wheel = 0x7f080069;

  public static final int anchor_icon_search = 0x7f08006a;

  public static final int avd_hide_password = 0x7f08006b;

  public static final int avd_show_password = 0x7f08006c;

  /**
   * The base_ entries form a block of fourteen, 0x7f08006d through 0x7f08007a. Suffixes _1 and _2
   * compare as single characters, so base_btn_bg_1 sits directly below base_btn_bg_2.
   */
  public static final int base_btn_bg_1 = 0x7f08006d;

  public static final int base_btn_bg_2 = 0x7f08006e;

  public static final int base_card_shape = 0x7f08006f;

  public static final int base_et_shape = 0x7f080070;

  public static final int base_gift_item_click = 0x7f080071;

  public static final int base_gift_item_normal = 0x7f080072;

  public static final int base_icon_offline = 0x7f080073;

  public static final int base_icon_online = 0x7f080074;

  public static final int base_icon_pmessage = 0x7f080075;

  public static final int base_img_back_shape = 0x7f080076;

  public static final int base_text_bg_1 = 0x7f080077;

  public static final int base_text_blue_bg = 0x7f080078;

  public static final int base_text_pink_bg = 0x7f080079;

  public static final int base_voice_shape = 0x7f08007a;

  public static final int blur_warn_shape = 0x7f08007b;

  /**
   * The names check, selector and uncheck fall in alphabetical order, so the selector ID,
   * 0x7f08007d, lies between the two state IDs. The gril_check and gril_uncheck entries sit at
   * 0x7f0800fd and 0x7f0800fe, away from girl_selector at 0x7f0800f7, because each name sorts
   * exactly as it is spelled.
   */
  public static final int boy_check = 0x7f08007c;

  public static final int boy_selector = 0x7f08007d;

  public static final int boy_uncheck = 0x7f08007e;

  public static final int btn_checkbox_checked_mtrl = 0x7f08007f;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080080;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080081;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080082;

  public static final int btn_radio_off_mtrl = 0x7f080083;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080084;

  public static final int btn_radio_on_mtrl = 0x7f080085;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080086;

  /**
   * btncall follows the btn_ entries, at 0x7f080087 right after 0x7f080086, because the underscore
   * (0x5f) sorts before the letter c (0x63). The same rule puts a stem followed by an underscore
   * ahead of longer words on that stem, as with com_ before common, ic_ before icon and im_ before
   * image.
   */
  public static final int btncall = 0x7f080087;

  public static final int button_profile_like = 0x7f080088;

  /**
   * The ten chat_ IDs run from 0x7f080089 to 0x7f080092. A name that is a prefix of another comes
   * first, so chat_rechange (0x8d) sits directly before chat_rechange_new (0x8e).
   */
  public static final int chat_edittext_selector = 0x7f080089;

  public static final int chat_gif_new = 0x7f08008a;

  public static final int chat_gift = 0x7f08008b;

  public static final int chat_pic = 0x7f08008c;

  public static final int chat_rechange = 0x7f08008d;

  public static final int chat_rechange_new = 0x7f08008e;

  public static final int chat_send = 0x7f08008f;

  public static final int chat_state_busy = 0x7f080090;

  public static final int chat_video_new = 0x7f080091;

  public static final int chat_video_send = 0x7f080092;

  /**
   * The com_facebook_ block holds nineteen IDs, 0x7f080093 through 0x7f0800a5. Within it the
   * tooltip entries group by color: black runs from 0x9e to 0xa1 and blue from 0xa2 to 0xa5, each
   * as background, bottomnub, topnub and xout.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f080093;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080094;

  public static final int com_facebook_auth_dialog_header_background = 0x7f080095;

  public static final int com_facebook_button_background = 0x7f080096;

  public static final int com_facebook_button_icon = 0x7f080097;

  public static final int com_facebook_button_like_background = 0x7f080098;

  public static final int com_facebook_button_like_icon_selected = 0x7f080099;

  public static final int com_facebook_close = 0x7f08009a;

  public static final int com_facebook_favicon_blue = 0x7f08009b;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f08009c;

  public static final int com_facebook_profile_picture_blank_square = 0x7f08009d;

  public static final int com_facebook_tooltip_black_background = 0x7f08009e;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f08009f;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0800a0;

  public static final int com_facebook_tooltip_black_xout = 0x7f0800a1;

  public static final int com_facebook_tooltip_blue_background = 0x7f0800a2;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800a3;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0800a4;

  public static final int com_facebook_tooltip_blue_xout = 0x7f0800a5;

  public static final int common_full_open_on_phone = 0x7f0800a6;

  /**
   * Eighteen sign-in button IDs follow, 0x7f0800a7 through 0x7f0800b8: nine icon_ entries, then
   * nine text_ entries. Each set of nine is dark with its focused, normal and normal_background
   * variants, then disabled, then light with the same three variants. Because of this, matching
   * icon_ and text_ entries differ by exactly 9, for example 0xa7 and 0xb0 for the two _dark
   * entries.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800a7;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800a8;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800a9;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800aa;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800ab;

  public static final int common_google_signin_btn_icon_light = 0x7f0800ac;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800ad;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800ae;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800af;

  public static final int common_google_signin_btn_text_dark = 0x7f0800b0;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800b1;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800b2;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800b3;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800b4;

  public static final int common_google_signin_btn_text_light = 0x7f0800b5;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800b6;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800b7;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800b8;

  public static final int community_bg_pop_record_voice = 0x7f0800b9;

  public static final int community_btn_chat_press_normal = 0x7f0800ba;

  public static final int community_btn_chat_press_say = 0x7f0800bb;

  public static final int cs_msg_icon = 0x7f0800bc;

  public static final int default_big_bg = 0x7f0800bd;

  public static final int design_bottom_navigation_item_background = 0x7f0800be;

  public static final int design_fab_background = 0x7f0800bf;

  public static final int design_ic_visibility = 0x7f0800c0;

  public static final int design_ic_visibility_off = 0x7f0800c1;

  public static final int design_password_eye = 0x7f0800c2;

  public static final int design_snackbar_background = 0x7f0800c3;

  public static final int dialog_btn_bg = 0x7f0800c4;

  public static final int dialog_center_btn_bg = 0x7f0800c5;

  public static final int dialog_common_bg = 0x7f0800c6;

  public static final int dialog_left_btn_bg = 0x7f0800c7;

  public static final int dialog_loading_bg = 0x7f0800c8;

  public static final int dialog_material_bg = 0x7f0800c9;

  public static final int dialog_right_btn_bg = 0x7f0800ca;

  /**
   * The three empty_ entries, cat, drawable and user, take 0x7f0800cb, 0x7f0800cc and 0x7f0800cd.
   * None of them is 0, the value Android uses to mean no resource, so they behave like every other
   * ID here.
   */
  public static final int empty_cat = 0x7f0800cb;

  public static final int empty_drawable = 0x7f0800cc;

  public static final int empty_user = 0x7f0800cd;

  /**
   * The exo_ block spans 0x7f0800ce to 0x7f0800f4, thirty-nine IDs in four runs. There are
   * fourteen controls_ entries, then the single edit_mode_logo at 0xdc, then sixteen icon_ entries
   * from 0xdd to 0xec, then eight notification_ entries from 0xed to 0xf4.
   */
  public static final int exo_controls_fastforward = 0x7f0800ce;

  public static final int exo_controls_fullscreen_enter = 0x7f0800cf;

  public static final int exo_controls_fullscreen_exit = 0x7f0800d0;

  public static final int exo_controls_next = 0x7f0800d1;

  public static final int exo_controls_pause = 0x7f0800d2;

  public static final int exo_controls_play = 0x7f0800d3;

  public static final int exo_controls_previous = 0x7f0800d4;

  public static final int exo_controls_repeat_all = 0x7f0800d5;

  public static final int exo_controls_repeat_off = 0x7f0800d6;

  public static final int exo_controls_repeat_one = 0x7f0800d7;

  public static final int exo_controls_rewind = 0x7f0800d8;

  public static final int exo_controls_shuffle_off = 0x7f0800d9;

  public static final int exo_controls_shuffle_on = 0x7f0800da;

  public static final int exo_controls_vr = 0x7f0800db;

  public static final int exo_edit_mode_logo = 0x7f0800dc;

  public static final int exo_icon_circular_play = 0x7f0800dd;

  public static final int exo_icon_fastforward = 0x7f0800de;

  public static final int exo_icon_fullscreen_enter = 0x7f0800df;

  public static final int exo_icon_fullscreen_exit = 0x7f0800e0;

  public static final int exo_icon_next = 0x7f0800e1;

  public static final int exo_icon_pause = 0x7f0800e2;

  public static final int exo_icon_play = 0x7f0800e3;

  public static final int exo_icon_previous = 0x7f0800e4;

  public static final int exo_icon_repeat_all = 0x7f0800e5;

  public static final int exo_icon_repeat_off = 0x7f0800e6;

  public static final int exo_icon_repeat_one = 0x7f0800e7;

  public static final int exo_icon_rewind = 0x7f0800e8;

  public static final int exo_icon_shuffle_off = 0x7f0800e9;

  public static final int exo_icon_shuffle_on = 0x7f0800ea;

  public static final int exo_icon_stop = 0x7f0800eb;

  public static final int exo_icon_vr = 0x7f0800ec;

  public static final int exo_notification_fastforward = 0x7f0800ed;

  public static final int exo_notification_next = 0x7f0800ee;

  public static final int exo_notification_pause = 0x7f0800ef;

  public static final int exo_notification_play = 0x7f0800f0;

  public static final int exo_notification_previous = 0x7f0800f1;

  public static final int exo_notification_rewind = 0x7f0800f2;

  public static final int exo_notification_small_icon = 0x7f0800f3;

  public static final int exo_notification_stop = 0x7f0800f4;

  /**
   * face_book_login at 0x7f0800f5 sorts ahead of facebook_login_btn_selector at 0x7f0800f6
   * because, after the shared 'face', the underscore comes before 'b'. Names that look alike can
   * land together or apart depending on one character.
   */
  public static final int face_book_login = 0x7f0800f5;

  public static final int facebook_login_btn_selector = 0x7f0800f6;

  public static final int girl_selector = 0x7f0800f7;

  /**
   * google_login (0xf8) and google_login_btn_selector (0xf9) come before googleg_disabled_color_18
   * (0xfa) for the same reason: after 'google' the underscore sorts before 'g'.
   */
  public static final int google_login = 0x7f0800f8;

  public static final int google_login_btn_selector = 0x7f0800f9;

  public static final int googleg_disabled_color_18 = 0x7f0800fa;

  public static final int googleg_standard_color_18 = 0x7f0800fb;

  public static final int green_shape = 0x7f0800fc;

  public static final int gril_check = 0x7f0800fd;

  public static final int gril_uncheck = 0x7f0800fe;

  /**
   * The nine heart frames run from 0x7f0800ff to 0x7f080107. The low byte carries from 0xff to
   * 0x00 between heart0 and heart1, yet heart0 + 1 still equals heart1 and heart0 + 8 equals
   * heart8. Such arithmetic holds only while the values stay exactly as listed, whereas reading
   * the named fields always gives the right frame.
   */
  public static final int heart0 = 0x7f0800ff;

  public static final int heart1 = 0x7f080100;

  public static final int heart2 = 0x7f080101;

  public static final int heart3 = 0x7f080102;

  public static final int heart4 = 0x7f080103;

  public static final int heart5 = 0x7f080104;

  public static final int heart6 = 0x7f080105;

  public static final int heart7 = 0x7f080106;

  public static final int heart8 = 0x7f080107;

  /**
   * The ic_ entries, 0x7f080108 through 0x7f080119, all come before the icon_ entries that start
   * at 0x7f08011a, since 'ic_' sorts before 'ico'.
   */
  public static final int ic_arrow_drop_down_white_24dp = 0x7f080108;

  public static final int ic_check_white_18dp = 0x7f080109;

  public static final int ic_clock_black_24dp = 0x7f08010a;

  public static final int ic_edit_delect = 0x7f08010b;

  public static final int ic_empty_dracula = 0x7f08010c;

  public static final int ic_empty_zhihu = 0x7f08010d;

  public static final int ic_gif = 0x7f08010e;

  public static final int ic_keyboard_black_24dp = 0x7f08010f;

  public static final int ic_launcher_background = 0x7f080110;

  public static final int ic_launcher_foreground = 0x7f080111;

  public static final int ic_mtrl_checked_circle = 0x7f080112;

  public static final int ic_mtrl_chip_checked_black = 0x7f080113;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080114;

  public static final int ic_mtrl_chip_close_circle = 0x7f080115;

  public static final int ic_photo_camera_white_24dp = 0x7f080116;

  public static final int ic_play_circle_outline_white_48dp = 0x7f080117;

  public static final int ic_preview_radio_off = 0x7f080118;

  public static final int ic_preview_radio_on = 0x7f080119;

  public static final int icon_addfriend = 0x7f08011a;

  public static final int icon_ahead = 0x7f08011b;

  public static final int icon_back_black = 0x7f08011c;

  public static final int icon_back_white = 0x7f08011d;

  public static final int icon_cha = 0x7f08011e;

  public static final int icon_diamons = 0x7f08011f;

  public static final int icon_diandian = 0x7f080120;

  public static final int icon_edit = 0x7f080121;

  public static final int icon_femal = 0x7f080122;

  public static final int icon_friend = 0x7f080123;

  /**
   * icon_friend (0x123) precedes icon_friendeach (0x124), and icon_message (0x126) precedes its
   * _charge and _gift forms. In each case the shorter name comes first because it is a prefix of
   * the longer one.
   */
  public static final int icon_friendeach = 0x7f080124;

  public static final int icon_history = 0x7f080125;

  public static final int icon_message = 0x7f080126;

  public static final int icon_message_charge = 0x7f080127;

  public static final int icon_message_gift = 0x7f080128;

  public static final int icon_moment_heart = 0x7f080129;

  public static final int icon_more = 0x7f08012a;

  public static final int icon_more_small = 0x7f08012b;

  public static final int icon_save = 0x7f08012c;

  public static final int icon_select = 0x7f08012d;

  public static final int icon_send_error = 0x7f08012e;

  public static final int icon_star = 0x7f08012f;

  public static final int icon_top_right = 0x7f080130;

  public static final int icon_top_right_black = 0x7f080131;

  public static final int icon_up = 0x7f080132;

  public static final int icon_video = 0x7f080133;

  public static final int icon_videocall = 0x7f080134;

  /**
   * im_chat_recv and im_chat_send take 0x7f080135 and 0x7f080136, just ahead of
   * image_corner_mask_whole at 0x7f080137.
   */
  public static final int im_chat_recv = 0x7f080135;

  public static final int im_chat_send = 0x7f080136;

  public static final int image_corner_mask_whole = 0x7f080137;

  /**
   * The jz_ block holds forty-six IDs, 0x7f080138 through 0x7f080165. Most are normal and pressed
   * pairs (back, back_tiny, pause, play, restart, seek_poster, share), and in each pair normal is
   * one below pressed.
   */
  public static final int jz_add_volume = 0x7f080138;

  public static final int jz_back_normal = 0x7f080139;

  public static final int jz_back_pressed = 0x7f08013a;

  public static final int jz_back_tiny_normal = 0x7f08013b;

  public static final int jz_back_tiny_pressed = 0x7f08013c;

  public static final int jz_backward_icon = 0x7f08013d;

  /**
   * The battery levels are sorted as text, not as numbers: 10 is 0x7f08013e, 100 is 0x7f08013f,
   * then 30, 50, 70 and 90 take 0x140 to 0x143. So adding one to jz_battery_level_10 gives the 100
   * icon, not the 30 one; each level has to use its own named field.
   */
  public static final int jz_battery_level_10 = 0x7f08013e;

  public static final int jz_battery_level_100 = 0x7f08013f;

  public static final int jz_battery_level_30 = 0x7f080140;

  public static final int jz_battery_level_50 = 0x7f080141;

  public static final int jz_battery_level_70 = 0x7f080142;

  public static final int jz_battery_level_90 = 0x7f080143;

  public static final int jz_bottom_bg = 0x7f080144;

  public static final int jz_bottom_progress = 0x7f080145;

  public static final int jz_bottom_seek_poster = 0x7f080146;

  public static final int jz_bottom_seek_progress = 0x7f080147;

  public static final int jz_brightness_video = 0x7f080148;

  public static final int jz_clarity_popwindow_bg = 0x7f080149;

  public static final int jz_click_back_selector = 0x7f08014a;

  public static final int jz_click_back_tiny_selector = 0x7f08014b;

  public static final int jz_click_pause_selector = 0x7f08014c;

  public static final int jz_click_play_selector = 0x7f08014d;

  public static final int jz_click_replay_selector = 0x7f08014e;

  public static final int jz_click_share_selector = 0x7f08014f;

  public static final int jz_close_volume = 0x7f080150;

  public static final int jz_dialog_progress = 0x7f080151;

  public static final int jz_dialog_progress_bg = 0x7f080152;

  public static final int jz_enlarge = 0x7f080153;

  public static final int jz_forward_icon = 0x7f080154;

  public static final int jz_loading = 0x7f080155;

  public static final int jz_loading_bg = 0x7f080156;

  public static final int jz_pause_normal = 0x7f080157;

  public static final int jz_pause_pressed = 0x7f080158;

  public static final int jz_play_normal = 0x7f080159;

  public static final int jz_play_pressed = 0x7f08015a;

  public static final int jz_restart_normal = 0x7f08015b;

  public static final int jz_restart_pressed = 0x7f08015c;

  public static final int jz_retry = 0x7f08015d;

  public static final int jz_seek_poster_normal = 0x7f08015e;

  public static final int jz_seek_poster_pressed = 0x7f08015f;

  public static final int jz_share_normal = 0x7f080160;

  public static final int jz_share_pressed = 0x7f080161;

  public static final int jz_shrink = 0x7f080162;

  public static final int jz_title_bg = 0x7f080163;

  public static final int jz_volume_icon = 0x7f080164;

  public static final int jz_volume_progress_bg = 0x7f080165;

  public static final int kprogresshud_spinner = 0x7f080166;

  public static final int like_ico = 0x7f080167;

  public static final int like_shape = 0x7f080168;

  /**
   * load_up (0x7f080169) sorts before loading_a (0x7f08016a) because the underscore precedes 'i'.
   * Next come lock, login_ and look_, in that order because 'c' < 'g' < 'o' at the third letter.
   */
  public static final int load_up = 0x7f080169;

  public static final int loading_a = 0x7f08016a;

  public static final int lock = 0x7f08016b;

  public static final int login_btn_bg = 0x7f08016c;

  public static final int login_btn_bg_1 = 0x7f08016d;

  public static final int look_black = 0x7f08016e;

  /**
   * The main_ group takes eight IDs, 0x7f08016f to 0x7f080176. There are three bg_home entries,
   * three ring colors and two round_corner colors, each run in alphabetical order.
   */
  public static final int main_bg_home_account = 0x7f08016f;

  public static final int main_bg_home_follow = 0x7f080170;

  public static final int main_bg_home_match = 0x7f080171;

  public static final int main_ring_blue_bg = 0x7f080172;

  public static final int main_ring_red_bg = 0x7f080173;

  public static final int main_ring_white_bg = 0x7f080174;

  public static final int main_round_corner_red_bg = 0x7f080175;

  public static final int main_round_corner_yellow_bg = 0x7f080176;

  /**
   * The ten material_ entries fill 0x7f080177 to 0x7f080180. Within them the four keyboard_arrow
   * IDs run left, next, previous, right, the order of their names rather than of any direction.
   */
  public static final int material_cursor_drawable = 0x7f080177;

  public static final int material_ic_calendar_black_24dp = 0x7f080178;

  public static final int material_ic_clear_black_24dp = 0x7f080179;

  public static final int material_ic_edit_black_24dp = 0x7f08017a;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08017b;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08017c;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08017d;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08017e;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08017f;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080180;

  public static final int message_back = 0x7f080181;

  public static final int message_chat_input_bg = 0x7f080182;

  public static final int message_like_selector = 0x7f080183;

  public static final int message_shape = 0x7f080184;

  public static final int message_time_shape = 0x7f080185;

  public static final int message_unread = 0x7f080186;

  public static final int message_voice_stop = 0x7f080187;

  public static final int mine_boy_selector = 0x7f080188;

  public static final int mine_btn_bg_1 = 0x7f080189;

  public static final int mine_girl_selector = 0x7f08018a;

  /**
   * The mtrl_ entries (0x7f08018b to 0x7f080193) are apart from the ic_mtrl_ entries at 0x112 to
   * 0x115, because the whole name is compared and its leading ic_ places the latter much earlier.
   */
  public static final int mtrl_dialog_background = 0x7f08018b;

  public static final int mtrl_dropdown_arrow = 0x7f08018c;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08018d;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08018e;

  public static final int mtrl_ic_cancel = 0x7f08018f;

  public static final int mtrl_ic_error = 0x7f080190;

  public static final int mtrl_popupmenu_background = 0x7f080191;

  public static final int mtrl_popupmenu_background_dark = 0x7f080192;

  public static final int mtrl_tabs_default_indicator = 0x7f080193;

  public static final int navigation_empty_icon = 0x7f080194;

  public static final int no_photo_img = 0x7f080195;

  /**
   * notification_ covers eleven IDs, 0x7f080196 to 0x7f0801a0. It ends just before
   * notify_panel_notification_icon_bg at 0x7f0801a1, since 'notifi' sorts before 'notify'.
   */
  public static final int notification_action_background = 0x7f080196;

  public static final int notification_bg = 0x7f080197;

  public static final int notification_bg_low = 0x7f080198;

  public static final int notification_bg_low_normal = 0x7f080199;

  public static final int notification_bg_low_pressed = 0x7f08019a;

  public static final int notification_bg_normal = 0x7f08019b;

  public static final int notification_bg_normal_pressed = 0x7f08019c;

  public static final int notification_icon_background = 0x7f08019d;

  public static final int notification_template_icon_bg = 0x7f08019e;

  public static final int notification_template_icon_low_bg = 0x7f08019f;

  public static final int notification_tile_bg = 0x7f0801a0;

  public static final int notify_panel_notification_icon_bg = 0x7f0801a1;

  /**
   * pay_btn_bg_1 and _2, then pay_layout_bg_1 to _3, take five consecutive IDs, 0x7f0801a2 to
   * 0x7f0801a6.
   */
  public static final int pay_btn_bg_1 = 0x7f0801a2;

  public static final int pay_btn_bg_2 = 0x7f0801a3;

  public static final int pay_layout_bg_1 = 0x7f0801a4;

  public static final int pay_layout_bg_2 = 0x7f0801a5;

  public static final int pay_layout_bg_3 = 0x7f0801a6;

  public static final int permission_shape_wait_background = 0x7f0801a7;

  public static final int red_shape = 0x7f0801a8;

  public static final int selector_pickerview_btn = 0x7f0801a9;

  public static final int selector_red = 0x7f0801aa;

  public static final int send_ing = 0x7f0801ab;

  public static final int systemmsg_icon = 0x7f0801ac;

  public static final int test_custom_background = 0x7f0801ad;

  public static final int tooltip_frame_dark = 0x7f0801ae;

  public static final int tooltip_frame_light = 0x7f0801af;

  /**
   * The ucrop_ block has nineteen IDs, 0x7f0801b0 to 0x7f0801c2. Each ucrop_ic_ icon with an
   * _unselected form (crop, rotate, scale) has that form directly after it: ucrop_ic_rotate is
   * 0x1b8 and ucrop_ic_rotate_unselected is 0x1b9.
   */
  public static final int ucrop_crop = 0x7f0801b0;

  public static final int ucrop_ic_angle = 0x7f0801b1;

  public static final int ucrop_ic_crop = 0x7f0801b2;

  public static final int ucrop_ic_crop_unselected = 0x7f0801b3;

  public static final int ucrop_ic_cross = 0x7f0801b4;

  public static final int ucrop_ic_done = 0x7f0801b5;

  public static final int ucrop_ic_next = 0x7f0801b6;

  public static final int ucrop_ic_reset = 0x7f0801b7;

  public static final int ucrop_ic_rotate = 0x7f0801b8;

  public static final int ucrop_ic_rotate_unselected = 0x7f0801b9;

  public static final int ucrop_ic_scale = 0x7f0801ba;

  public static final int ucrop_ic_scale_unselected = 0x7f0801bb;

  public static final int ucrop_rotate = 0x7f0801bc;

  public static final int ucrop_scale = 0x7f0801bd;

  public static final int ucrop_shadow_upside = 0x7f0801be;

  public static final int ucrop_vector_ic_crop = 0x7f0801bf;

  public static final int ucrop_vector_loader = 0x7f0801c0;

  public static final int ucrop_vector_loader_animated = 0x7f0801c1;

  public static final int ucrop_wrapper_controls_shape = 0x7f0801c2;

  public static final int unlock = 0x7f0801c3;

  /**
   * The four user_ backgrounds, busy, name, offline and online, take 0x7f0801c4 to 0x7f0801c7.
   * offline sorts before online because 'f' < 'n'.
   */
  public static final int user_busy_bg = 0x7f0801c4;

  public static final int user_name_bg = 0x7f0801c5;

  public static final int user_offline_bg = 0x7f0801c6;

  public static final int user_online_bg = 0x7f0801c7;

  /**
   * The video_ block holds forty-five IDs, 0x7f0801c8 to 0x7f0801f4. The error, pause, play and
   * seek_thumb pairs keep normal one below pressed, for example video_pause_normal at 0x1e4 and
   * video_pause_pressed at 0x1e5.
   */
  public static final int video_back = 0x7f0801c8;

  public static final int video_backward_icon = 0x7f0801c9;

  public static final int video_bg_radius_top_black = 0x7f0801ca;

  public static final int video_bg_tag_item_choose = 0x7f0801cb;

  public static final int video_bg_tags = 0x7f0801cc;

  public static final int video_brightness_6_white_36dp = 0x7f0801cd;

  public static final int video_calling_loading = 0x7f0801ce;

  public static final int video_click_error_selector = 0x7f0801cf;

  public static final int video_click_pause_selector = 0x7f0801d0;

  public static final int video_click_play_selector = 0x7f0801d1;

  public static final int video_dialog_progress = 0x7f0801d2;

  public static final int video_dialog_progress_bg = 0x7f0801d3;

  public static final int video_enlarge = 0x7f0801d4;

  public static final int video_error_normal = 0x7f0801d5;

  public static final int video_error_pressed = 0x7f0801d6;

  public static final int video_forward_icon = 0x7f0801d7;

  /**
   * The five calling frames are consecutive, 0x7f0801d8 to 0x7f0801dc. Their single-digit suffixes
   * make text order and numeric order agree, so for these values video_icon_calling_1 + 4 equals
   * video_icon_calling_5.
   */
  public static final int video_icon_calling_1 = 0x7f0801d8;

  public static final int video_icon_calling_2 = 0x7f0801d9;

  public static final int video_icon_calling_3 = 0x7f0801da;

  public static final int video_icon_calling_4 = 0x7f0801db;

  public static final int video_icon_calling_5 = 0x7f0801dc;

  public static final int video_icon_full_voice_mode = 0x7f0801dd;

  public static final int video_icon_small_voice_mode = 0x7f0801de;

  public static final int video_jump_btn_bg = 0x7f0801df;

  public static final int video_layout_bg_1 = 0x7f0801e0;

  public static final int video_layout_bg_2 = 0x7f0801e1;

  public static final int video_loading = 0x7f0801e2;

  public static final int video_loading_bg = 0x7f0801e3;

  public static final int video_pause_normal = 0x7f0801e4;

  public static final int video_pause_pressed = 0x7f0801e5;

  public static final int video_play = 0x7f0801e6;

  public static final int video_play_normal = 0x7f0801e7;

  public static final int video_play_pressed = 0x7f0801e8;

  public static final int video_progress = 0x7f0801e9;

  public static final int video_seek_progress = 0x7f0801ea;

  public static final int video_seek_thumb = 0x7f0801eb;

  public static final int video_seek_thumb_normal = 0x7f0801ec;

  public static final int video_seek_thumb_pressed = 0x7f0801ed;

  public static final int video_shrink = 0x7f0801ee;

  public static final int video_small_close = 0x7f0801ef;

  public static final int video_text_bg_2 = 0x7f0801f0;

  public static final int video_text_bg_3 = 0x7f0801f1;

  public static final int video_title_bg = 0x7f0801f2;

  public static final int video_volume_icon = 0x7f0801f3;

  public static final int video_volume_progress_bg = 0x7f0801f4;

  public static final int warn_btn_bg = 0x7f0801f5;

  /**
   * warn_dialog_bg holds the highest value, 0x7f0801f6. The distance from 0x0007 to 0x01f6 is
   * 0x01ef, or 495 steps, and adding the first entry gives the 496 fields declared here: one per
   * value in the range, with no gaps or repeats.
   */
  public static final int warn_dialog_bg = 0x7f0801f6;

  /**
   * As the only constructor, and a private one, it stops code outside this class from creating an
   * instance. Nothing inside the class calls it, so no R$drawable object is ever made.
   */
  private R$drawable() {}
}
