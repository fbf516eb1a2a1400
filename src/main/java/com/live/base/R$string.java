/*
 * Defines a table of named int identifiers, one public static final int per name, so other code
 * can refer to an entry by a field instead of a raw number. The class holds no state and has no
 * behaviour. It cannot be instantiated or subclassed, and every value is a compile-time constant.
 * Values rise strictly from the first field to the last, so no two names share a number. The
 * sequence has gaps, so the numbers cannot be used as dense array indexes.
 */
package com.live.base;

/**
 * Declared final with only a private constructor, so the class serves purely as a namespace for
 * its constants. The dollar sign is a legal Java identifier character, so callers write
 * R$string.name exactly as it appears here.
 */
public final class R$string {
    /**
     * Lowest value in the table, 2131820544. It sits ahead of the abc_ names because uppercase G
     * (character code 71) sorts before lowercase a (97), and each field below it holds a larger
     * number than the one above.
     */
    public static final int Gallery = 2131820544;
    /**
     * The abc_ fields run from 2131820545 to 2131820571 with no gap: 571 minus 545 plus 1 gives 27
     * values, one for each of the 27 names in this block.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * The numbering jumps here: abc_toolbar_collapse_description is 2131820571 and app_name is
     * 2131820594, a gap of 23. Code must therefore never derive one field's value by adding 1 to
     * another's, even when the names look adjacent.
     */
    public static final int app_name = 2131820594;
    public static final int appbar_scrolling_view_behavior = 2131820595;
    public static final int assistant = 2131820596;
    /**
     * Each field is a constant variable, so javac copies its number straight into every class that
     * reads it. A changed value here reaches only the classes that are recompiled, while older
     * class files keep the previous number.
     */
    public static final int balance = 2131820597;
    public static final int base_boy = 2131820598;
    public static final int base_busy = 2131820599;
    public static final int base_cancel = 2131820600;
    /**
     * Because these are constant expressions, they can serve as case labels in a switch statement,
     * which a non-final or computed field could not. The strict rise in values also means two
     * labels taken from this class can never collide.
     */
    public static final int base_confirm = 2131820601;
    public static final int base_gift_not_choose = 2131820602;
    public static final int base_girl = 2131820603;
    public static final int base_login = 2131820604;
    public static final int base_man = 2131820605;
    public static final int base_menit = 2131820606;
    public static final int base_next = 2131820607;
    public static final int base_offline = 2131820608;
    public static final int base_ok = 2131820609;
    public static final int base_online = 2131820610;
    /**
     * The base_packge_ spelling is used exactly as written. Renaming a field breaks every caller
     * that names it at compile time, even though its number would stay the same.
     */
    public static final int base_packge_monthly = 2131820611;
    public static final int base_packge_quarter = 2131820612;
    public static final int base_packge_weekly = 2131820613;
    public static final int base_picker_cancel = 2131820614;
    public static final int base_picker_submit = 2131820615;
    public static final int base_successful = 2131820616;
    public static final int base_uid = 2131820617;
    public static final int base_verify = 2131820618;
    public static final int base_woman = 2131820619;
    public static final int blacklist = 2131820620;
    public static final int bottom_sheet_behavior = 2131820621;
    public static final int bottomsheet_action_expand_halfway = 2131820622;
    /**
     * Another break in the sequence: bottomsheet_action_expand_halfway is 2131820622 and camera is
     * 2131820631, so nine numbers between them belong to no field in this class.
     */
    public static final int camera = 2131820631;
    public static final int character_counter_content_description = 2131820632;
    public static final int character_counter_overflowed_content_description = 2131820633;
    public static final int character_counter_pattern = 2131820634;
    public static final int charge = 2131820635;
    public static final int chat_list_empty = 2131820636;
    public static final int chip_text = 2131820637;
    public static final int choose_video = 2131820638;
    public static final int clear_text_end_icon_content_description = 2131820639;
    /**
     * The com_facebook_ block covers 2131820641 to 2131820663, 23 contiguous values. 2131820640 is
     * skipped, because clear_text_end_icon_content_description just above ends at 2131820639.
     */
    public static final int com_facebook_device_auth_instructions = 2131820641;
    public static final int com_facebook_image_download_unknown_error = 2131820642;
    public static final int com_facebook_internet_permission_error_message = 2131820643;
    public static final int com_facebook_internet_permission_error_title = 2131820644;
    public static final int com_facebook_like_button_liked = 2131820645;
    public static final int com_facebook_like_button_not_liked = 2131820646;
    public static final int com_facebook_loading = 2131820647;
    public static final int com_facebook_loginview_cancel_action = 2131820648;
    public static final int com_facebook_loginview_log_in_button = 2131820649;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820650;
    public static final int com_facebook_loginview_log_in_button_long = 2131820651;
    public static final int com_facebook_loginview_log_out_action = 2131820652;
    public static final int com_facebook_loginview_log_out_button = 2131820653;
    public static final int com_facebook_loginview_logged_in_as = 2131820654;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820655;
    public static final int com_facebook_send_button_text = 2131820656;
    public static final int com_facebook_share_button_text = 2131820657;
    public static final int com_facebook_smart_device_instructions = 2131820658;
    public static final int com_facebook_smart_device_instructions_or = 2131820659;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820660;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820661;
    public static final int com_facebook_smart_login_confirmation_title = 2131820662;
    public static final int com_facebook_tooltip_default = 2131820663;
    /**
     * The common_ fields continue straight on from 2131820663, taking 2131820664 through
     * 2131820681 without a gap. The two signin entries close that run before the next jump to
     * 2131820687.
     */
    public static final int common_google_play_services_enable_button = 2131820664;
    public static final int common_google_play_services_enable_text = 2131820665;
    public static final int common_google_play_services_enable_title = 2131820666;
    public static final int common_google_play_services_install_button = 2131820667;
    public static final int common_google_play_services_install_text = 2131820668;
    public static final int common_google_play_services_install_title = 2131820669;
    public static final int common_google_play_services_notification_channel_name = 2131820670;
    public static final int common_google_play_services_notification_ticker = 2131820671;
    public static final int common_google_play_services_unknown_issue = 2131820672;
    public static final int common_google_play_services_unsupported_text = 2131820673;
    public static final int common_google_play_services_update_button = 2131820674;
    public static final int common_google_play_services_update_text = 2131820675;
    public static final int common_google_play_services_update_title = 2131820676;
    public static final int common_google_play_services_updating_text = 2131820677;
    public static final int common_google_play_services_wear_update_text = 2131820678;
    public static final int common_open_on_phone = 2131820679;
    public static final int common_signin_button_text = 2131820680;
    public static final int common_signin_button_text_long = 2131820681;
    /**
     * define_roundedimageview sits at 2131820687, six above common_signin_button_text_long. That
     * is another reminder that alphabetical neighbours are not numeric neighbours.
     */
    public static final int define_roundedimageview = 2131820687;
    public static final int delete = 2131820688;
    public static final int dialog_buy_diamond = 2131820689;
    public static final int dialog_default_confirm = 2131820690;
    public static final int dialog_exit = 2131820691;
    public static final int dialog_loading_hint = 2131820692;
    public static final int diamonds = 2131820693;
    public static final int download_link_error = 2131820694;
    public static final int download_wait = 2131820695;
    /**
     * Within one prefix the spacing can still be uneven: error_data is 2131820698, error_http
     * 2131820700, error_icon_content_description 2131820701 and error_unKnown 2131820709. Any
     * lookup by value has to use the exact field.
     */
    public static final int error_data = 2131820698;
    public static final int error_http = 2131820700;
    public static final int error_icon_content_description = 2131820701;
    public static final int error_unKnown = 2131820709;
    /**
     * The exo_ fields fill 2131820711 through 2131820750 contiguously, 40 values for the 40 names
     * in this block, ending with exo_track_unknown.
     */
    public static final int exo_controls_fastforward_description = 2131820711;
    public static final int exo_controls_fullscreen_description = 2131820712;
    public static final int exo_controls_hide = 2131820713;
    public static final int exo_controls_next_description = 2131820714;
    public static final int exo_controls_pause_description = 2131820715;
    public static final int exo_controls_play_description = 2131820716;
    public static final int exo_controls_previous_description = 2131820717;
    public static final int exo_controls_repeat_all_description = 2131820718;
    public static final int exo_controls_repeat_off_description = 2131820719;
    public static final int exo_controls_repeat_one_description = 2131820720;
    public static final int exo_controls_rewind_description = 2131820721;
    public static final int exo_controls_show = 2131820722;
    public static final int exo_controls_shuffle_off_description = 2131820723;
    public static final int exo_controls_shuffle_on_description = 2131820724;
    public static final int exo_controls_stop_description = 2131820725;
    public static final int exo_controls_vr_description = 2131820726;
    public static final int exo_download_completed = 2131820727;
    public static final int exo_download_description = 2131820728;
    public static final int exo_download_downloading = 2131820729;
    public static final int exo_download_failed = 2131820730;
    public static final int exo_download_notification_channel_name = 2131820731;
    public static final int exo_download_removing = 2131820732;
    public static final int exo_item_list = 2131820733;
    public static final int exo_track_bitrate = 2131820734;
    public static final int exo_track_mono = 2131820735;
    public static final int exo_track_resolution = 2131820736;
    public static final int exo_track_role_alternate = 2131820737;
    public static final int exo_track_role_closed_captions = 2131820738;
    public static final int exo_track_role_commentary = 2131820739;
    public static final int exo_track_role_supplementary = 2131820740;
    public static final int exo_track_selection_auto = 2131820741;
    public static final int exo_track_selection_none = 2131820742;
    public static final int exo_track_selection_title_audio = 2131820743;
    public static final int exo_track_selection_title_text = 2131820744;
    public static final int exo_track_selection_title_video = 2131820745;
    public static final int exo_track_stereo = 2131820746;
    public static final int exo_track_surround = 2131820747;
    public static final int exo_track_surround_5_point_1 = 2131820748;
    public static final int exo_track_surround_7_point_1 = 2131820749;
    public static final int exo_track_unknown = 2131820750;
    public static final int exposed_dropdown_menu_content_description = 2131820751;
    public static final int fab_transformation_scrim_behavior = 2131820752;
    public static final int fab_transformation_sheet_behavior = 2131820753;
    /**
     * follow is 2131820755 while fab_transformation_sheet_behavior above it is 2131820753, so
     * 2131820754 is unused here. follower and fouse_message then take the next two numbers in
     * order.
     */
    public static final int follow = 2131820755;
    public static final int follower = 2131820756;
    public static final int fouse_message = 2131820757;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820760;
    public static final int icon_content_description = 2131820761;
    public static final int ijkplayer_dummy = 2131820762;
    public static final int item_view_role_description = 2131820763;
    public static final int jump_ad = 2131820764;
    /**
     * The library_roundedimageview_ fields are nine consecutive values, 2131820768 to 2131820776.
     * They sort after jump_ad (2131820764) because "l" follows "j".
     */
    public static final int library_roundedimageview_author = 2131820768;
    public static final int library_roundedimageview_authorWebsite = 2131820769;
    public static final int library_roundedimageview_isOpenSource = 2131820770;
    public static final int library_roundedimageview_libraryDescription = 2131820771;
    public static final int library_roundedimageview_libraryName = 2131820772;
    public static final int library_roundedimageview_libraryVersion = 2131820773;
    public static final int library_roundedimageview_libraryWebsite = 2131820774;
    public static final int library_roundedimageview_licenseId = 2131820775;
    public static final int library_roundedimageview_repositoryLink = 2131820776;
    public static final int load_failed = 2131820777;
    public static final int loading = 2131820778;
    /**
     * login_ entries are not contiguous: the two bind titles take 2131820779 and 2131820780, and
     * the next login_ field is 2131820785.
     */
    public static final int login_bind_email_title = 2131820779;
    public static final int login_bind_phone_title = 2131820780;
    public static final int login_reset_password_title = 2131820785;
    public static final int login_sign_area = 2131820786;
    /**
     * The material_ block spans 2131820811 to 2131820825, fifteen contiguous values.
     * menunggu_unduhan follows at 2131820826 and is used here exactly as it is spelled.
     */
    public static final int material_clock_display_divider = 2131820811;
    public static final int material_clock_toggle_content_description = 2131820812;
    public static final int material_hour_selection = 2131820813;
    public static final int material_hour_suffix = 2131820814;
    public static final int material_minute_selection = 2131820815;
    public static final int material_minute_suffix = 2131820816;
    public static final int material_slider_range_end = 2131820817;
    public static final int material_slider_range_start = 2131820818;
    public static final int material_timepicker_am = 2131820819;
    public static final int material_timepicker_clock_mode_description = 2131820820;
    public static final int material_timepicker_hour = 2131820821;
    public static final int material_timepicker_minute = 2131820822;
    public static final int material_timepicker_pm = 2131820823;
    public static final int material_timepicker_select_time = 2131820824;
    public static final int material_timepicker_text_input_mode_description = 2131820825;
    public static final int menunggu_unduhan = 2131820826;
    public static final int message = 2131820827;
    /**
     * message_hint_text (2131820832) and message_topup (2131820842) are ten apart, though only one
     * name separates them alphabetically.
     */
    public static final int message_hint_text = 2131820832;
    public static final int message_topup = 2131820842;
    public static final int message_topup_context = 2131820843;
    /**
     * The largest gap in the table opens here: message_topup_context is 2131820843 and the first
     * mtrl_ field is 2131820888, 45 apart. The mtrl_ names then run contiguously for 35 values, up
     * to 2131820922.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820888;
    public static final int mtrl_chip_close_icon_content_description = 2131820889;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820890;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820891;
    public static final int mtrl_picker_a11y_next_month = 2131820892;
    public static final int mtrl_picker_a11y_prev_month = 2131820893;
    public static final int mtrl_picker_announce_current_selection = 2131820894;
    public static final int mtrl_picker_cancel = 2131820895;
    public static final int mtrl_picker_confirm = 2131820896;
    public static final int mtrl_picker_date_header_selected = 2131820897;
    public static final int mtrl_picker_date_header_title = 2131820898;
    public static final int mtrl_picker_date_header_unselected = 2131820899;
    public static final int mtrl_picker_day_of_week_column_header = 2131820900;
    public static final int mtrl_picker_invalid_format = 2131820901;
    public static final int mtrl_picker_invalid_format_example = 2131820902;
    public static final int mtrl_picker_invalid_format_use = 2131820903;
    public static final int mtrl_picker_invalid_range = 2131820904;
    public static final int mtrl_picker_navigate_to_year_description = 2131820905;
    public static final int mtrl_picker_out_of_range = 2131820906;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820907;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820908;
    public static final int mtrl_picker_range_header_selected = 2131820909;
    public static final int mtrl_picker_range_header_title = 2131820910;
    public static final int mtrl_picker_range_header_unselected = 2131820911;
    public static final int mtrl_picker_save = 2131820912;
    public static final int mtrl_picker_text_input_date_hint = 2131820913;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820914;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820915;
    public static final int mtrl_picker_text_input_day_abbr = 2131820916;
    public static final int mtrl_picker_text_input_month_abbr = 2131820917;
    public static final int mtrl_picker_text_input_year_abbr = 2131820918;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820919;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820920;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820921;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820922;
    /**
     * new_version is 2131820924, one past the end of the mtrl_ run plus one skipped number. From
     * here the values climb through short runs separated by gaps.
     */
    public static final int new_version = 2131820924;
    public static final int no_more = 2131820925;
    public static final int no_net = 2131820926;
    public static final int no_url = 2131820927;
    public static final int official_message = 2131820928;
    public static final int password_toggle_content_description = 2131820929;
    public static final int path_password_eye = 2131820930;
    public static final int path_password_eye_mask_strike_through = 2131820931;
    public static final int path_password_eye_mask_visible = 2131820932;
    public static final int path_password_strike_through = 2131820933;
    public static final int pay_video = 2131820945;
    /**
     * The pickerview_ fields occupy eight consecutive values, 2131820973 to 2131820980. They are
     * 28 above pay_video at 2131820945.
     */
    public static final int pickerview_cancel = 2131820973;
    public static final int pickerview_day = 2131820974;
    public static final int pickerview_hours = 2131820975;
    public static final int pickerview_minutes = 2131820976;
    public static final int pickerview_month = 2131820977;
    public static final int pickerview_seconds = 2131820978;
    public static final int pickerview_submit = 2131820979;
    public static final int pickerview_year = 2131820980;
    public static final int profile = 2131820981;
    public static final int pull_up_load_more = 2131820982;
    public static final int receive_image_upgrade = 2131820995;
    public static final int recv_gift_message = 2131821011;
    public static final int report = 2131821013;
    /**
     * report1 to report4 take 2131821014 to 2131821017, right after report at 2131821013. The bare
     * name sorts first because a shorter prefix precedes its own extensions, and retport_succ is
     * used as spelled.
     */
    public static final int report1 = 2131821014;
    public static final int report2 = 2131821015;
    public static final int report3 = 2131821016;
    public static final int report4 = 2131821017;
    public static final int retport_succ = 2131821018;
    public static final int search_menu_title = 2131821019;
    public static final int select_from_Gallery = 2131821022;
    public static final int self_title = 2131821023;
    public static final int send = 2131821024;
    /**
     * The srl_ fields are nine contiguous values, 2131821028 to 2131821036.
     * status_bar_notification_info_overflow continues straight on at 2131821037.
     */
    public static final int srl_component_falsify = 2131821028;
    public static final int srl_content_empty = 2131821029;
    public static final int srl_footer_failed = 2131821030;
    public static final int srl_footer_finish = 2131821031;
    public static final int srl_footer_loading = 2131821032;
    public static final int srl_footer_nothing = 2131821033;
    public static final int srl_footer_pulling = 2131821034;
    public static final int srl_footer_refreshing = 2131821035;
    public static final int srl_footer_release = 2131821036;
    public static final int status_bar_notification_info_overflow = 2131821037;
    public static final int str_look = 2131821038;
    public static final int str_unlook = 2131821039;
    public static final int telah_menbuka = 2131821040;
    public static final int tips_not_wifi = 2131821041;
    public static final int tips_not_wifi_cancel = 2131821042;
    public static final int tips_not_wifi_confirm = 2131821043;
    /**
     * un_follow jumps to 2131821053 from tips_not_wifi_confirm at 2131821043. It sorts before
     * under_review_tips because the underscore (code 95) precedes d (100).
     */
    public static final int un_follow = 2131821053;
    public static final int under_review_tips = 2131821054;
    public static final int update = 2131821055;
    public static final int version_title = 2131821060;
    /**
     * viewpager_indicator is 2131821089, 29 above version_title at 2131821060.
     */
    public static final int viewpager_indicator = 2131821089;
    /**
     * The x_recycler_ fields close the table at 2131821094 to 2131821098. From 2131820544 to
     * 2131821098 there are 555 possible numbers but only 300 fields, so 255 numbers inside that
     * span belong to no name here. Every value stays below the int maximum of 2147483647.
     */
    public static final int x_recycler_click_load_more = 2131821094;
    public static final int x_recycler_data_empty = 2131821095;
    public static final int x_recycler_load_error = 2131821096;
    public static final int x_recycler_load_more_message = 2131821097;
    public static final int x_recycler_more_not = 2131821098;

    /**
     * Empty and private, so no code outside this class can create an instance, and the constants
     * are read only through the class name.
     */
    private R$string() {
    }
}
