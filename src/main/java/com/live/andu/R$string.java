/*
 * Maps 555 names to int identifiers held as public static final constants, with no behaviour
 * beyond that mapping. The names appear in character-code order, capitals before the underscore
 * and the underscore before lowercase letters, and each value is exactly one above the value
 * before it, running from 0x7f110000 to 0x7f11022a with the upper sixteen bits fixed at 0x7f11.
 * Because every initializer is a constant expression, the Java compiler copies these numbers into
 * any class that reads them, so readers share no runtime state with this class and no call order
 * applies.
 */
package com.live.andu;

/**
 * Holds only static int fields and a private constructor, so nothing here keeps state between
 * calls. Each field is a constant variable, so readers can also use these names as case labels in
 * a switch, and such labels never clash because no two fields share a value.
 */
public final class R$string {
  /**
   * Sits first because its capital G has a lower character code than any lowercase letter. Its
   * value 0x7f110000 is the smallest in the class, 2131820544 in decimal, and every later field
   * equals this plus its zero-based position, so subtracting 2131820544 from a logged value gives
   * the position of its name.
   */
  public static final int Gallery=0x7f110000;
  /**
   * Opens a run of 27 names sharing the abc_ prefix, 0x7f110001 to 0x7f11001b, kept contiguous
   * because sorting holds a shared prefix together.
   */
  public static final int abc_action_bar_home_description=0x7f110001;
  public static final int abc_action_bar_up_description=0x7f110002;
  public static final int abc_action_menu_overflow_description=0x7f110003;
  public static final int abc_action_mode_done=0x7f110004;
  public static final int abc_activity_chooser_view_see_all=0x7f110005;
  /**
   * Follows abc_activity_chooser_view_see_all because after the shared text abc_activity the
   * underscore (code 0x5F) sorts before lowercase c (0x63).
   */
  public static final int abc_activitychooserview_choose_application=0x7f110006;
  public static final int abc_capital_off=0x7f110007;
  /**
   * capital_off at 0x7f110007 precedes capital_on at 0x7f110008 since f sorts before n.
   */
  public static final int abc_capital_on=0x7f110008;
  public static final int abc_menu_alt_shortcut_label=0x7f110009;
  public static final int abc_menu_ctrl_shortcut_label=0x7f11000a;
  public static final int abc_menu_delete_shortcut_label=0x7f11000b;
  public static final int abc_menu_enter_shortcut_label=0x7f11000c;
  public static final int abc_menu_function_shortcut_label=0x7f11000d;
  public static final int abc_menu_meta_shortcut_label=0x7f11000e;
  public static final int abc_menu_shift_shortcut_label=0x7f11000f;
  public static final int abc_menu_space_shortcut_label=0x7f110010;
  public static final int abc_menu_sym_shortcut_label=0x7f110011;
  public static final int abc_prepend_shortcut_label=0x7f110012;
  public static final int abc_search_hint=0x7f110013;
  /**
   * abc_search_hint, one line above, comes before this abc_searchview_ group of five because the
   * underscore after search sorts before v.
   */
  public static final int abc_searchview_description_clear=0x7f110014;
  public static final int abc_searchview_description_query=0x7f110015;
  public static final int abc_searchview_description_search=0x7f110016;
  public static final int abc_searchview_description_submit=0x7f110017;
  public static final int abc_searchview_description_voice=0x7f110018;
  public static final int abc_shareactionprovider_share_with=0x7f110019;
  public static final int abc_shareactionprovider_share_with_application=0x7f11001a;
  public static final int abc_toolbar_collapse_description=0x7f11001b;
  /**
   * First name after the abc_ run ends, at 0x7f11001c; its place rests only on ac sorting after
   * ab.
   */
  public static final int account_text_1=0x7f11001c;
  public static final int add_tag=0x7f11001d;
  /**
   * Begins 19 agentweb_ entries ending at agentweb_trickter, 0x7f110030. Because readers carry the
   * numbers themselves, adding a name between add_tag and this one would move agentweb_camera to
   * 0x7f11001f, the number agentweb_cancel holds now, and any reader not rebuilt would then
   * resolve to the neighbouring name.
   */
  public static final int agentweb_camera=0x7f11001e;
  public static final int agentweb_cancel=0x7f11001f;
  public static final int agentweb_click_open=0x7f110020;
  public static final int agentweb_coming_soon_download=0x7f110021;
  public static final int agentweb_current_downloaded_length=0x7f110022;
  public static final int agentweb_current_downloading_progress=0x7f110023;
  public static final int agentweb_default_page_error=0x7f110024;
  public static final int agentweb_download=0x7f110025;
  public static final int agentweb_download_fail=0x7f110026;
  public static final int agentweb_download_task_has_been_exist=0x7f110027;
  public static final int agentweb_file_chooser=0x7f110028;
  public static final int agentweb_file_download=0x7f110029;
  public static final int agentweb_honeycomblow=0x7f11002a;
  public static final int agentweb_leave=0x7f11002b;
  public static final int agentweb_leave_app_and_go_other_page=0x7f11002c;
  public static final int agentweb_loading=0x7f11002d;
  public static final int agentweb_max_file_length_limit=0x7f11002e;
  public static final int agentweb_tips=0x7f11002f;
  public static final int agentweb_trickter=0x7f110030;
  public static final int album_name_all=0x7f110031;
  /**
   * app_name at 0x7f110032 precedes appbar_scrolling_view_behavior because the underscore after
   * app sorts before b.
   */
  public static final int app_name=0x7f110032;
  public static final int appbar_scrolling_view_behavior=0x7f110033;
  public static final int assistant=0x7f110034;
  public static final int balance=0x7f110035;
  /**
   * Starts the 22 base_ entries, 0x7f110036 to 0x7f11004b; balance sits just above because l sorts
   * before s.
   */
  public static final int base_boy=0x7f110036;
  public static final int base_busy=0x7f110037;
  public static final int base_cancel=0x7f110038;
  public static final int base_confirm=0x7f110039;
  public static final int base_gift_not_choose=0x7f11003a;
  /**
   * base_girl follows base_gift_not_choose since the two names first differ at f versus r.
   */
  public static final int base_girl=0x7f11003b;
  public static final int base_login=0x7f11003c;
  public static final int base_man=0x7f11003d;
  public static final int base_menit=0x7f11003e;
  public static final int base_next=0x7f11003f;
  public static final int base_offline=0x7f110040;
  /**
   * base_ok lands between base_offline and base_online because the comparison runs letter by
   * letter after the o: f, k and n in turn.
   */
  public static final int base_ok=0x7f110041;
  public static final int base_online=0x7f110042;
  public static final int base_packge_monthly=0x7f110043;
  public static final int base_packge_quarter=0x7f110044;
  public static final int base_packge_weekly=0x7f110045;
  public static final int base_picker_cancel=0x7f110046;
  public static final int base_picker_submit=0x7f110047;
  public static final int base_successful=0x7f110048;
  public static final int base_uid=0x7f110049;
  public static final int base_verify=0x7f11004a;
  public static final int base_woman=0x7f11004b;
  public static final int blacklist=0x7f11004c;
  public static final int bottom_sheet_behavior=0x7f11004d;
  /**
   * bottom_sheet_behavior above and this bottomsheet_action_expand_halfway are separate constants,
   * 0x7f11004d and 0x7f11004e, ordered by the underscore sorting before s.
   */
  public static final int bottomsheet_action_expand_halfway=0x7f11004e;
  /**
   * Eight button_ entries follow, 0x7f11004f to 0x7f110056, with each _default variant placed
   * directly after its shorter base name.
   */
  public static final int button_apply=0x7f11004f;
  public static final int button_apply_default=0x7f110050;
  public static final int button_back=0x7f110051;
  public static final int button_ok=0x7f110052;
  public static final int button_original=0x7f110053;
  public static final int button_preview=0x7f110054;
  public static final int button_sure=0x7f110055;
  public static final int button_sure_default=0x7f110056;
  public static final int camera=0x7f110057;
  /**
   * The three character_counter_ names precede charge because chara and charg first differ at a
   * versus g.
   */
  public static final int character_counter_content_description=0x7f110058;
  public static final int character_counter_overflowed_content_description=0x7f110059;
  public static final int character_counter_pattern=0x7f11005a;
  public static final int charge=0x7f11005b;
  public static final int chat_list_empty=0x7f11005c;
  public static final int chip_text=0x7f11005d;
  public static final int choose_video=0x7f11005e;
  public static final int clear_text_end_icon_content_description=0x7f11005f;
  public static final int click_to_restart=0x7f110060;
  /**
   * Opens 23 com_facebook_ entries, 0x7f110061 to 0x7f110077; com_ sorts before common because the
   * underscore precedes m.
   */
  public static final int com_facebook_device_auth_instructions=0x7f110061;
  public static final int com_facebook_image_download_unknown_error=0x7f110062;
  public static final int com_facebook_internet_permission_error_message=0x7f110063;
  public static final int com_facebook_internet_permission_error_title=0x7f110064;
  public static final int com_facebook_like_button_liked=0x7f110065;
  public static final int com_facebook_like_button_not_liked=0x7f110066;
  public static final int com_facebook_loading=0x7f110067;
  public static final int com_facebook_loginview_cancel_action=0x7f110068;
  public static final int com_facebook_loginview_log_in_button=0x7f110069;
  public static final int com_facebook_loginview_log_in_button_continue=0x7f11006a;
  public static final int com_facebook_loginview_log_in_button_long=0x7f11006b;
  public static final int com_facebook_loginview_log_out_action=0x7f11006c;
  public static final int com_facebook_loginview_log_out_button=0x7f11006d;
  public static final int com_facebook_loginview_logged_in_as=0x7f11006e;
  public static final int com_facebook_loginview_logged_in_using_facebook=0x7f11006f;
  public static final int com_facebook_send_button_text=0x7f110070;
  public static final int com_facebook_share_button_text=0x7f110071;
  public static final int com_facebook_smart_device_instructions=0x7f110072;
  public static final int com_facebook_smart_device_instructions_or=0x7f110073;
  public static final int com_facebook_smart_login_confirmation_cancel=0x7f110074;
  public static final int com_facebook_smart_login_confirmation_continue_as=0x7f110075;
  public static final int com_facebook_smart_login_confirmation_title=0x7f110076;
  public static final int com_facebook_tooltip_default=0x7f110077;
  /**
   * Fifteen common_google_play_services_ entries run from 0x7f110078 to 0x7f110086, followed by
   * two other common_ names before the community_ group.
   */
  public static final int common_google_play_services_enable_button=0x7f110078;
  public static final int common_google_play_services_enable_text=0x7f110079;
  public static final int common_google_play_services_enable_title=0x7f11007a;
  public static final int common_google_play_services_install_button=0x7f11007b;
  public static final int common_google_play_services_install_text=0x7f11007c;
  public static final int common_google_play_services_install_title=0x7f11007d;
  public static final int common_google_play_services_notification_channel_name=0x7f11007e;
  public static final int common_google_play_services_notification_ticker=0x7f11007f;
  public static final int common_google_play_services_unknown_issue=0x7f110080;
  public static final int common_google_play_services_unsupported_text=0x7f110081;
  public static final int common_google_play_services_update_button=0x7f110082;
  public static final int common_google_play_services_update_text=0x7f110083;
  public static final int common_google_play_services_update_title=0x7f110084;
  public static final int common_google_play_services_updating_text=0x7f110085;
  public static final int common_google_play_services_wear_update_text=0x7f110086;
  public static final int common_open_on_phone=0x7f110087;
  public static final int common_signin_button_text=0x7f110088;
  public static final int common_signin_button_text_long=0x7f110089;
  /**
   * community_ follows every common name because common and commu first differ at o versus u.
   */
  public static final int community_chat_list_loosen_cancel_send=0x7f11008a;
  public static final int community_chat_list_rec_voice_failure=0x7f11008b;
  public static final int community_chat_list_rec_voice_short=0x7f11008c;
  public static final int community_chat_list_remove_above_cancel_send=0x7f11008d;
  public static final int datatime_format=0x7f11008e;
  public static final int define_roundedimageview=0x7f11008f;
  public static final int delete=0x7f110090;
  /**
   * dialog_ names precede diamonds, since after dia the letter l sorts before m.
   */
  public static final int dialog_buy_diamond=0x7f110091;
  public static final int dialog_default_confirm=0x7f110092;
  public static final int dialog_exit=0x7f110093;
  public static final int dialog_loading_hint=0x7f110094;
  public static final int diamonds=0x7f110095;
  public static final int download_link_error=0x7f110096;
  public static final int download_wait=0x7f110097;
  public static final int empty_desc=0x7f110098;
  public static final int empty_text=0x7f110099;
  /**
   * Begins the 13 error_ entries, 0x7f11009a to 0x7f1100a6.
   */
  public static final int error_data=0x7f11009a;
  public static final int error_file_type=0x7f11009b;
  public static final int error_http=0x7f11009c;
  public static final int error_icon_content_description=0x7f11009d;
  public static final int error_no_video_activity=0x7f11009e;
  public static final int error_over_count=0x7f11009f;
  public static final int error_over_count_default=0x7f1100a0;
  public static final int error_over_original_count=0x7f1100a1;
  public static final int error_over_original_size=0x7f1100a2;
  public static final int error_over_quality=0x7f1100a3;
  public static final int error_type_conflict=0x7f1100a4;
  /**
   * error_unKnown keeps its capital K as written and so sorts ahead of error_under_quality, K
   * having a lower code than d.
   */
  public static final int error_unKnown=0x7f1100a5;
  public static final int error_under_quality=0x7f1100a6;
  /**
   * Starts the 40 exo_ entries, 0x7f1100a7 to 0x7f1100ce, the same size as the mine_ group further
   * down.
   */
  public static final int exo_controls_fastforward_description=0x7f1100a7;
  public static final int exo_controls_fullscreen_description=0x7f1100a8;
  public static final int exo_controls_hide=0x7f1100a9;
  public static final int exo_controls_next_description=0x7f1100aa;
  public static final int exo_controls_pause_description=0x7f1100ab;
  public static final int exo_controls_play_description=0x7f1100ac;
  public static final int exo_controls_previous_description=0x7f1100ad;
  public static final int exo_controls_repeat_all_description=0x7f1100ae;
  public static final int exo_controls_repeat_off_description=0x7f1100af;
  public static final int exo_controls_repeat_one_description=0x7f1100b0;
  public static final int exo_controls_rewind_description=0x7f1100b1;
  public static final int exo_controls_show=0x7f1100b2;
  public static final int exo_controls_shuffle_off_description=0x7f1100b3;
  public static final int exo_controls_shuffle_on_description=0x7f1100b4;
  public static final int exo_controls_stop_description=0x7f1100b5;
  public static final int exo_controls_vr_description=0x7f1100b6;
  public static final int exo_download_completed=0x7f1100b7;
  public static final int exo_download_description=0x7f1100b8;
  public static final int exo_download_downloading=0x7f1100b9;
  public static final int exo_download_failed=0x7f1100ba;
  public static final int exo_download_notification_channel_name=0x7f1100bb;
  public static final int exo_download_removing=0x7f1100bc;
  public static final int exo_item_list=0x7f1100bd;
  public static final int exo_track_bitrate=0x7f1100be;
  public static final int exo_track_mono=0x7f1100bf;
  public static final int exo_track_resolution=0x7f1100c0;
  public static final int exo_track_role_alternate=0x7f1100c1;
  public static final int exo_track_role_closed_captions=0x7f1100c2;
  public static final int exo_track_role_commentary=0x7f1100c3;
  public static final int exo_track_role_supplementary=0x7f1100c4;
  public static final int exo_track_selection_auto=0x7f1100c5;
  public static final int exo_track_selection_none=0x7f1100c6;
  public static final int exo_track_selection_title_audio=0x7f1100c7;
  public static final int exo_track_selection_title_text=0x7f1100c8;
  public static final int exo_track_selection_title_video=0x7f1100c9;
  public static final int exo_track_stereo=0x7f1100ca;
  public static final int exo_track_surround=0x7f1100cb;
  /**
   * The _5_point_1 and _7_point_1 variants follow exo_track_surround because a shorter name that
   * starts a longer one sorts first here, and 5 sorts before 7.
   */
  public static final int exo_track_surround_5_point_1=0x7f1100cc;
  public static final int exo_track_surround_7_point_1=0x7f1100cd;
  public static final int exo_track_unknown=0x7f1100ce;
  /**
   * exposed_dropdown_menu_content_description lands after the whole exo_ run since exo and exp
   * differ at o versus p.
   */
  public static final int exposed_dropdown_menu_content_description=0x7f1100cf;
  public static final int fab_transformation_scrim_behavior=0x7f1100d0;
  public static final int fab_transformation_sheet_behavior=0x7f1100d1;
  public static final int facebook_login=0x7f1100d2;
  public static final int follow=0x7f1100d3;
  public static final int follower=0x7f1100d4;
  public static final int fouse_message=0x7f1100d5;
  public static final int gift_tag=0x7f1100d6;
  public static final int google_login=0x7f1100d7;
  public static final int hide_bottom_view_on_scroll_behavior=0x7f1100d8;
  public static final int icon_content_description=0x7f1100d9;
  public static final int ijkplayer_dummy=0x7f1100da;
  public static final int item_view_role_description=0x7f1100db;
  public static final int jump_ad=0x7f1100dc;
  /**
   * language1 to language3, 0x7f1100dd to 0x7f1100df, run in digit order.
   */
  public static final int language1=0x7f1100dd;
  public static final int language2=0x7f1100de;
  public static final int language3=0x7f1100df;
  /**
   * Nine library_roundedimageview_ entries, 0x7f1100e0 to 0x7f1100e8; define_roundedimageview at
   * 0x7f11008f is a separate constant placed elsewhere in the order.
   */
  public static final int library_roundedimageview_author=0x7f1100e0;
  public static final int library_roundedimageview_authorWebsite=0x7f1100e1;
  public static final int library_roundedimageview_isOpenSource=0x7f1100e2;
  public static final int library_roundedimageview_libraryDescription=0x7f1100e3;
  public static final int library_roundedimageview_libraryName=0x7f1100e4;
  public static final int library_roundedimageview_libraryVersion=0x7f1100e5;
  public static final int library_roundedimageview_libraryWebsite=0x7f1100e6;
  public static final int library_roundedimageview_licenseId=0x7f1100e7;
  public static final int library_roundedimageview_repositoryLink=0x7f1100e8;
  public static final int load_failed=0x7f1100e9;
  /**
   * loading follows load_failed because the underscore after load sorts before i.
   */
  public static final int loading=0x7f1100ea;
  /**
   * Starts 28 login_ entries, 0x7f1100eb to 0x7f110106.
   */
  public static final int login_bind_email_title=0x7f1100eb;
  public static final int login_bind_phone_title=0x7f1100ec;
  public static final int login_clause=0x7f1100ed;
  public static final int login_declare=0x7f1100ee;
  public static final int login_phone_login_text=0x7f1100ef;
  public static final int login_privacy_policy=0x7f1100f0;
  public static final int login_reset_password_title=0x7f1100f1;
  public static final int login_sign_area=0x7f1100f2;
  public static final int login_sign_in_prompt_1=0x7f1100f3;
  public static final int login_sign_in_prompt_2=0x7f1100f4;
  public static final int login_sign_in_title=0x7f1100f5;
  public static final int login_sign_up_bt_text_1=0x7f1100f6;
  public static final int login_sign_up_bt_text_2=0x7f1100f7;
  public static final int login_sign_up_email_code=0x7f1100f8;
  public static final int login_sign_up_email_prompt_2=0x7f1100f9;
  public static final int login_sign_up_err_code=0x7f1100fa;
  public static final int login_sign_up_err_email=0x7f1100fb;
  public static final int login_sign_up_err_password=0x7f1100fc;
  public static final int login_sign_up_err_unable_to_number=0x7f1100fd;
  public static final int login_sign_up_input_email=0x7f1100fe;
  public static final int login_sign_up_login_text=0x7f1100ff;
  public static final int login_sign_up_prompt=0x7f110100;
  public static final int login_sign_up_prompt_2=0x7f110101;
  public static final int login_sign_up_prompt_3=0x7f110102;
  public static final int login_sign_up_title=0x7f110103;
  public static final int login_sure=0x7f110104;
  public static final int login_terms_conditions=0x7f110105;
  /**
   * login_text_E_mail closes the login_ run: terms and text differ at r versus x, so the capital E
   * plays no part in that comparison.
   */
  public static final int login_text_E_mail=0x7f110106;
  public static final int main_begin_match=0x7f110107;
  public static final int main_match_next=0x7f110108;
  public static final int main_match_send=0x7f110109;
  public static final int main_match_tip=0x7f11010a;
  /**
   * Fifteen material_ entries follow, 0x7f11010b to 0x7f110119, grouped by their second word:
   * clock, hour, minute, slider and timepicker.
   */
  public static final int material_clock_display_divider=0x7f11010b;
  public static final int material_clock_toggle_content_description=0x7f11010c;
  public static final int material_hour_selection=0x7f11010d;
  public static final int material_hour_suffix=0x7f11010e;
  public static final int material_minute_selection=0x7f11010f;
  public static final int material_minute_suffix=0x7f110110;
  public static final int material_slider_range_end=0x7f110111;
  public static final int material_slider_range_start=0x7f110112;
  public static final int material_timepicker_am=0x7f110113;
  public static final int material_timepicker_clock_mode_description=0x7f110114;
  public static final int material_timepicker_hour=0x7f110115;
  public static final int material_timepicker_minute=0x7f110116;
  public static final int material_timepicker_pm=0x7f110117;
  public static final int material_timepicker_select_time=0x7f110118;
  public static final int material_timepicker_text_input_mode_description=0x7f110119;
  public static final int menunggu_unduhan=0x7f11011a;
  /**
   * message itself, 0x7f11011b, heads the 21 names from here to message_yes at 0x7f11012f, the
   * bare name first since it is a prefix of the rest.
   */
  public static final int message=0x7f11011b;
  public static final int message_dialog_more_ignore=0x7f11011c;
  public static final int message_error=0x7f11011d;
  public static final int message_gift=0x7f11011e;
  public static final int message_gift_host=0x7f11011f;
  public static final int message_hint_text=0x7f110120;
  public static final int message_limit_toaset=0x7f110121;
  public static final int message_permission_always_failed=0x7f110122;
  public static final int message_photo_and_video_limit_toaset=0x7f110123;
  public static final int message_pleast_input=0x7f110124;
  public static final int message_profile_age=0x7f110125;
  public static final int message_profile_nickname=0x7f110126;
  public static final int message_profile_sex=0x7f110127;
  public static final int message_re_connection=0x7f110128;
  public static final int message_toaset_1=0x7f110129;
  public static final int message_topup=0x7f11012a;
  public static final int message_topup_context=0x7f11012b;
  public static final int message_video_call_status_hang_up=0x7f11012c;
  public static final int message_video_call_status_not_pick_up=0x7f11012d;
  public static final int message_video_call_status_pick_up=0x7f11012e;
  public static final int message_yes=0x7f11012f;
  /**
   * Begins the 40 mine_ entries, 0x7f110130 to 0x7f110157.
   */
  public static final int mine_account_bind_phone_number_prompt=0x7f110130;
  public static final int mine_account_diamond=0x7f110131;
  public static final int mine_account_follower=0x7f110132;
  public static final int mine_account_phone_number=0x7f110133;
  public static final int mine_account_set=0x7f110134;
  public static final int mine_account_shell=0x7f110135;
  public static final int mine_account_what_app=0x7f110136;
  public static final int mine_language_switch_tip=0x7f110137;
  public static final int mine_logout_confirm=0x7f110138;
  public static final int mine_phone_number_btn_text=0x7f110139;
  public static final int mine_phone_number_title=0x7f11013a;
  public static final int mine_profile=0x7f11013b;
  public static final int mine_profile_error_prompt=0x7f11013c;
  public static final int mine_profile_prompt_1=0x7f11013d;
  public static final int mine_profile_prompt_2=0x7f11013e;
  public static final int mine_profile_prompt_3=0x7f11013f;
  public static final int mine_profile_prompt_4=0x7f110140;
  public static final int mine_profile_prompt_5=0x7f110141;
  public static final int mine_profile_prompt_congratulations=0x7f110142;
  public static final int mine_profile_right=0x7f110143;
  public static final int mine_profile_title=0x7f110144;
  public static final int mine_set_conditions=0x7f110145;
  public static final int mine_set_disturb=0x7f110146;
  public static final int mine_set_disturb_tip=0x7f110147;
  public static final int mine_set_language=0x7f110148;
  public static final int mine_set_logout=0x7f110149;
  public static final int mine_set_logout_tip=0x7f11014a;
  public static final int mine_set_permission=0x7f11014b;
  public static final int mine_set_privacy_policy=0x7f11014c;
  public static final int mine_set_version=0x7f11014d;
  public static final int mine_shell_input_no=0x7f11014e;
  public static final int mine_shell_surplus=0x7f11014f;
  public static final int mine_shell_text_income=0x7f110150;
  public static final int mine_shell_text_redeem=0x7f110151;
  public static final int mine_shell_text_tip=0x7f110152;
  public static final int mine_shell_tip=0x7f110153;
  /**
   * mine_title_Language precedes mine_title_bill because capital L has a lower code than lowercase
   * b.
   */
  public static final int mine_title_Language=0x7f110154;
  public static final int mine_title_bill=0x7f110155;
  public static final int mine_title_set=0x7f110156;
  public static final int mine_title_shell=0x7f110157;
  /**
   * Opens 35 mtrl_ entries, 0x7f110158 to 0x7f11017a, 31 of them sharing mtrl_picker_.
   */
  public static final int mtrl_badge_numberless_content_description=0x7f110158;
  public static final int mtrl_chip_close_icon_content_description=0x7f110159;
  public static final int mtrl_exceed_max_badge_number_content_description=0x7f11015a;
  public static final int mtrl_exceed_max_badge_number_suffix=0x7f11015b;
  public static final int mtrl_picker_a11y_next_month=0x7f11015c;
  public static final int mtrl_picker_a11y_prev_month=0x7f11015d;
  public static final int mtrl_picker_announce_current_selection=0x7f11015e;
  public static final int mtrl_picker_cancel=0x7f11015f;
  public static final int mtrl_picker_confirm=0x7f110160;
  public static final int mtrl_picker_date_header_selected=0x7f110161;
  public static final int mtrl_picker_date_header_title=0x7f110162;
  public static final int mtrl_picker_date_header_unselected=0x7f110163;
  public static final int mtrl_picker_day_of_week_column_header=0x7f110164;
  public static final int mtrl_picker_invalid_format=0x7f110165;
  public static final int mtrl_picker_invalid_format_example=0x7f110166;
  public static final int mtrl_picker_invalid_format_use=0x7f110167;
  public static final int mtrl_picker_invalid_range=0x7f110168;
  public static final int mtrl_picker_navigate_to_year_description=0x7f110169;
  public static final int mtrl_picker_out_of_range=0x7f11016a;
  public static final int mtrl_picker_range_header_only_end_selected=0x7f11016b;
  public static final int mtrl_picker_range_header_only_start_selected=0x7f11016c;
  public static final int mtrl_picker_range_header_selected=0x7f11016d;
  public static final int mtrl_picker_range_header_title=0x7f11016e;
  public static final int mtrl_picker_range_header_unselected=0x7f11016f;
  public static final int mtrl_picker_save=0x7f110170;
  public static final int mtrl_picker_text_input_date_hint=0x7f110171;
  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f110172;
  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f110173;
  public static final int mtrl_picker_text_input_day_abbr=0x7f110174;
  public static final int mtrl_picker_text_input_month_abbr=0x7f110175;
  public static final int mtrl_picker_text_input_year_abbr=0x7f110176;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f110177;
  public static final int mtrl_picker_toggle_to_day_selection=0x7f110178;
  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f110179;
  public static final int mtrl_picker_toggle_to_year_selection=0x7f11017a;
  public static final int net_err_restart=0x7f11017b;
  public static final int new_version=0x7f11017c;
  /**
   * no_more, no_net and no_url follow new_version because e sorts before o, and among themselves
   * m, n and u set the order.
   */
  public static final int no_more=0x7f11017d;
  public static final int no_net=0x7f11017e;
  public static final int no_url=0x7f11017f;
  public static final int official_message=0x7f110180;
  public static final int password_toggle_content_description=0x7f110181;
  public static final int path_password_eye=0x7f110182;
  public static final int path_password_eye_mask_strike_through=0x7f110183;
  public static final int path_password_eye_mask_visible=0x7f110184;
  public static final int path_password_strike_through=0x7f110185;
  /**
   * Starts 25 pay_ entries, 0x7f110186 to 0x7f11019e; path_password_strike_through just above
   * sorts earlier because t comes before y.
   */
  public static final int pay_diamond=0x7f110186;
  public static final int pay_error_purchase=0x7f110187;
  public static final int pay_package=0x7f110188;
  public static final int pay_package_rank_1=0x7f110189;
  public static final int pay_package_rank_1_tip=0x7f11018a;
  public static final int pay_select_text_1=0x7f11018b;
  public static final int pay_select_text_2=0x7f11018c;
  public static final int pay_title_diamond=0x7f11018d;
  public static final int pay_title_package=0x7f11018e;
  public static final int pay_to_buy=0x7f11018f;
  public static final int pay_top_up=0x7f110190;
  public static final int pay_video=0x7f110191;
  public static final int pay_vip_package_one_cost=0x7f110192;
  public static final int pay_vip_package_privacy_policy=0x7f110193;
  public static final int pay_vip_package_terms_service=0x7f110194;
  public static final int pay_vip_package_text_1=0x7f110195;
  public static final int pay_vip_package_text_2=0x7f110196;
  public static final int pay_vip_package_text_3=0x7f110197;
  public static final int pay_vip_package_text_4=0x7f110198;
  public static final int pay_vip_package_text_one_month=0x7f110199;
  public static final int pay_vip_package_text_one_week=0x7f11019a;
  public static final int pay_vip_package_text_tip=0x7f11019b;
  public static final int pay_vip_package_text_tip_1=0x7f11019c;
  public static final int pay_vip_package_text_tip_2=0x7f11019d;
  public static final int pay_vip_text_agreement=0x7f11019e;
  /**
   * Eleven permission_name_ entries, 0x7f11019f to 0x7f1101a9, then permission_requesting, since n
   * sorts before r.
   */
  public static final int permission_name_activity_recognition=0x7f11019f;
  public static final int permission_name_calendar=0x7f1101a0;
  public static final int permission_name_call_log=0x7f1101a1;
  public static final int permission_name_camera=0x7f1101a2;
  public static final int permission_name_contacts=0x7f1101a3;
  public static final int permission_name_location=0x7f1101a4;
  public static final int permission_name_microphone=0x7f1101a5;
  public static final int permission_name_phone=0x7f1101a6;
  public static final int permission_name_sensors=0x7f1101a7;
  public static final int permission_name_sms=0x7f1101a8;
  public static final int permission_name_storage=0x7f1101a9;
  public static final int permission_requesting=0x7f1101aa;
  public static final int photo_grid_capture=0x7f1101ab;
  public static final int pic=0x7f1101ac;
  /**
   * pickerview_ names follow pic because pic is a prefix of each; eight of them run to 0x7f1101b4.
   */
  public static final int pickerview_cancel=0x7f1101ad;
  public static final int pickerview_day=0x7f1101ae;
  public static final int pickerview_hours=0x7f1101af;
  public static final int pickerview_minutes=0x7f1101b0;
  public static final int pickerview_month=0x7f1101b1;
  public static final int pickerview_seconds=0x7f1101b2;
  public static final int pickerview_submit=0x7f1101b3;
  public static final int pickerview_year=0x7f1101b4;
  public static final int profile=0x7f1101b5;
  public static final int pull_up_load_more=0x7f1101b6;
  public static final int push_heartbeat_timer=0x7f1101b7;
  /**
   * Eleven rc_ entries, 0x7f1101b8 to 0x7f1101c2, placed after push_heartbeat_timer and ahead of
   * receive_image_upgrade because c sorts before e.
   */
  public static final int rc_heartbeat_acquire_time=0x7f1101b8;
  public static final int rc_heartbeat_timer=0x7f1101b9;
  public static final int rc_init_failed=0x7f1101ba;
  public static final int rc_location_sharing_ended=0x7f1101bb;
  public static final int rc_media_message_default_save_path=0x7f1101bc;
  public static final int rc_notification_channel_name=0x7f1101bd;
  public static final int rc_notification_new_msg=0x7f1101be;
  public static final int rc_notification_new_plural_msg=0x7f1101bf;
  public static final int rc_notification_ticker_text=0x7f1101c0;
  public static final int rc_quit_custom_service=0x7f1101c1;
  public static final int rc_receive_location_share_msg=0x7f1101c2;
  public static final int receive_image_upgrade=0x7f1101c3;
  /**
   * Fifteen recharge_ entries, 0x7f1101c4 to 0x7f1101d2, ending with recharge_vp_activation
   * directly after recharge_vip_count_day since i sorts before p.
   */
  public static final int recharge_account_indonesia=0x7f1101c4;
  public static final int recharge_account_malaysia=0x7f1101c5;
  public static final int recharge_account_singapore=0x7f1101c6;
  public static final int recharge_already_vip_tip=0x7f1101c7;
  public static final int recharge_conent=0x7f1101c8;
  public static final int recharge_diamonds_activation=0x7f1101c9;
  public static final int recharge_google_billing_goods_not_find=0x7f1101ca;
  public static final int recharge_google_billing_init_failure=0x7f1101cb;
  public static final int recharge_google_billing_pending=0x7f1101cc;
  public static final int recharge_money=0x7f1101cd;
  public static final int recharge_money_n=0x7f1101ce;
  public static final int recharge_sub_money=0x7f1101cf;
  public static final int recharge_sucesss_title=0x7f1101d0;
  public static final int recharge_vip_count_day=0x7f1101d1;
  public static final int recharge_vp_activation=0x7f1101d2;
  public static final int recv_gift_message=0x7f1101d3;
  public static final int replay=0x7f1101d4;
  /**
   * report at 0x7f1101d5 precedes report1 to report4, 0x7f1101d6 to 0x7f1101d9, which run in digit
   * order.
   */
  public static final int report=0x7f1101d5;
  public static final int report1=0x7f1101d6;
  public static final int report2=0x7f1101d7;
  public static final int report3=0x7f1101d8;
  public static final int report4=0x7f1101d9;
  /**
   * retport_succ keeps its spelling and sorts after all report names because p comes before t.
   */
  public static final int retport_succ=0x7f1101da;
  public static final int search_menu_title=0x7f1101db;
  /**
   * searche_hint and searche_title follow search_menu_title because the underscore sorts before e.
   */
  public static final int searche_hint=0x7f1101dc;
  public static final int searche_title=0x7f1101dd;
  public static final int select_from_Gallery=0x7f1101de;
  public static final int self_title=0x7f1101df;
  public static final int send=0x7f1101e0;
  public static final int server_client_id=0x7f1101e1;
  public static final int service_select=0x7f1101e2;
  public static final int setting=0x7f1101e3;
  /**
   * Nine srl_ entries, 0x7f1101e4 to 0x7f1101ec, seven of them under srl_footer_.
   */
  public static final int srl_component_falsify=0x7f1101e4;
  public static final int srl_content_empty=0x7f1101e5;
  public static final int srl_footer_failed=0x7f1101e6;
  public static final int srl_footer_finish=0x7f1101e7;
  public static final int srl_footer_loading=0x7f1101e8;
  public static final int srl_footer_nothing=0x7f1101e9;
  public static final int srl_footer_pulling=0x7f1101ea;
  public static final int srl_footer_refreshing=0x7f1101eb;
  public static final int srl_footer_release=0x7f1101ec;
  public static final int status_bar_notification_info_overflow=0x7f1101ed;
  public static final int str_look=0x7f1101ee;
  public static final int str_unlook=0x7f1101ef;
  public static final int telah_menbuka=0x7f1101f0;
  public static final int tips_not_wifi=0x7f1101f1;
  public static final int tips_not_wifi_cancel=0x7f1101f2;
  public static final int tips_not_wifi_confirm=0x7f1101f3;
  public static final int title_dialog=0x7f1101f4;
  /**
   * Eight ucrop_ entries, 0x7f1101f5 to 0x7f1101fc.
   */
  public static final int ucrop_crop=0x7f1101f5;
  public static final int ucrop_error_input_data_is_absent=0x7f1101f6;
  public static final int ucrop_label_edit_photo=0x7f1101f7;
  public static final int ucrop_label_original=0x7f1101f8;
  public static final int ucrop_menu_crop=0x7f1101f9;
  public static final int ucrop_mutate_exception_hint=0x7f1101fa;
  public static final int ucrop_rotate=0x7f1101fb;
  public static final int ucrop_scale=0x7f1101fc;
  public static final int un_follow=0x7f1101fd;
  /**
   * under_review_tips follows un_follow because the underscore after un sorts before d.
   */
  public static final int under_review_tips=0x7f1101fe;
  public static final int update=0x7f1101ff;
  public static final int upload_moment_picture=0x7f110200;
  public static final int upload_moment_video=0x7f110201;
  public static final int upload_picture=0x7f110202;
  public static final int upload_video=0x7f110203;
  public static final int version_title=0x7f110204;
  /**
   * video at 0x7f110205 heads 28 names ending with video_upload_faild at 0x7f110220.
   */
  public static final int video=0x7f110205;
  /**
   * video_Hang_up and video_hang_up (0x7f110217) are different constants because Java names are
   * case-sensitive; the capital H puts this one before every lowercase video_ name.
   */
  public static final int video_Hang_up=0x7f110206;
  public static final int video_call=0x7f110207;
  public static final int video_call_btn=0x7f110208;
  public static final int video_call_cost=0x7f110209;
  public static final int video_call_duration=0x7f11020a;
  public static final int video_call_ended=0x7f11020b;
  public static final int video_call_my_net_error=0x7f11020c;
  public static final int video_call_net_error=0x7f11020d;
  public static final int video_call_not_answer=0x7f11020e;
  public static final int video_call_voice=0x7f11020f;
  public static final int video_chat_my_net_error=0x7f110210;
  public static final int video_chat_net_error=0x7f110211;
  public static final int video_chat_time=0x7f110212;
  public static final int video_diamond_insufficient=0x7f110213;
  public static final int video_end=0x7f110214;
  public static final int video_gain_profit=0x7f110215;
  public static final int video_gift_show=0x7f110216;
  /**
   * Lowercase counterpart of video_Hang_up at 0x7f110206; the two values differ by 17, and picking
   * the wrong spelling still compiles but yields the other number.
   */
  public static final int video_hang_up=0x7f110217;
  public static final int video_hang_up_tip=0x7f110218;
  public static final int video_hang_up_tip_1=0x7f110219;
  public static final int video_hang_up_tip_2=0x7f11021a;
  public static final int video_how_about=0x7f11021b;
  public static final int video_loading_failed=0x7f11021c;
  public static final int video_pick_up=0x7f11021d;
  public static final int video_short_one_mintues=0x7f11021e;
  public static final int video_tags_limit=0x7f11021f;
  public static final int video_upload_faild=0x7f110220;
  public static final int viewpager_indicator=0x7f110221;
  public static final int voice=0x7f110222;
  public static final int warn_call=0x7f110223;
  public static final int warn_no=0x7f110224;
  public static final int warn_yes=0x7f110225;
  /**
   * Five x_recycler_ entries close the class, 0x7f110226 to 0x7f11022a.
   */
  public static final int x_recycler_click_load_more=0x7f110226;
  public static final int x_recycler_data_empty=0x7f110227;
  public static final int x_recycler_load_error=0x7f110228;
  public static final int x_recycler_load_more_message=0x7f110229;
  /**
   * Last and largest value, 0x7f11022a, which is 2131821098 in decimal and position 554, so the
   * class defines 555 identifiers.
   */
  public static final int x_recycler_more_not=0x7f11022a;

  /**
   * With only this private constructor, code outside the class cannot create instances; an
   * instance would carry no data anyway, as every field is static.
   */
  private R$string() {}
}
