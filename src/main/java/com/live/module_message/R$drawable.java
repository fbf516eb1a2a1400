/*
 * Maps drawable names to fixed int identifiers so code in this package can refer to each drawable
 * through a symbolic constant rather than a raw number. Every member is a public static final int
 * set from a literal, which makes each one a compile-time constant that Java copies into any class
 * that reads it. Values rise strictly in declaration order, and that order follows the
 * alphabetical order of the names, so every identifier is distinct. The sequence is not
 * contiguous, though, so no identifier can be derived from a neighbour by adding one. The class
 * has no methods and no mutable state, and it cannot be instantiated, so no setup or call order
 * applies.
 */
package com.live.module_message;

/**
 * The class is final and has only static members, so it works purely as a namespace, referenced as
 * R$drawable.name. Because each field is a constant variable, editing a value here changes only
 * code that is compiled again afterwards. A class compiled earlier keeps the number it copied in.
 * For example, a caller that read chat_send still holds 2131230863 until it is rebuilt.
 */
public final class R$drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The numeric suffixes 000 and 015 are part of the names as they stand. The two values still
     * differ by exactly one, like their neighbours.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * Four positions (bottom, middle, single, top) each come in three forms: normal, pressed and
     * selector. That gives twelve consecutive values, from 2131230813 to 2131230824, ordered by
     * position name first and form second.
     */
    public static final int actionsheet_bottom_normal = 2131230813;
    public static final int actionsheet_bottom_pressed = 2131230814;
    public static final int actionsheet_bottom_selector = 2131230815;
    public static final int actionsheet_middle_normal = 2131230816;
    public static final int actionsheet_middle_pressed = 2131230817;
    public static final int actionsheet_middle_selector = 2131230818;
    public static final int actionsheet_single_normal = 2131230819;
    public static final int actionsheet_single_pressed = 2131230820;
    public static final int actionsheet_single_selector = 2131230821;
    public static final int actionsheet_top_normal = 2131230822;
    public static final int actionsheet_top_pressed = 2131230823;
    public static final int actionsheet_top_selector = 2131230824;
    /**
     * This is the first place the sequence skips numbers. The previous value is 2131230824 and
     * this one is 2131230827, so 2131230825 and 2131230826 appear nowhere in this class. Code must
     * look identifiers up by name, never by counting.
     */
    public static final int avd_hide_password = 2131230827;
    public static final int avd_show_password = 2131230828;
    /**
     * The base_ names take fourteen consecutive values, from 2131230829 to 2131230842, picking up
     * directly after avd_show_password.
     */
    public static final int base_btn_bg_1 = 2131230829;
    public static final int base_btn_bg_2 = 2131230830;
    public static final int base_card_shape = 2131230831;
    public static final int base_et_shape = 2131230832;
    public static final int base_gift_item_click = 2131230833;
    public static final int base_gift_item_normal = 2131230834;
    public static final int base_icon_offline = 2131230835;
    public static final int base_icon_online = 2131230836;
    public static final int base_icon_pmessage = 2131230837;
    public static final int base_img_back_shape = 2131230838;
    public static final int base_text_bg_1 = 2131230839;
    public static final int base_text_blue_bg = 2131230840;
    public static final int base_text_pink_bg = 2131230841;
    public static final int base_voice_shape = 2131230842;
    /**
     * The sequence skips four values here: 2131230842 jumps to 2131230847, so 2131230843 through
     * 2131230846 are unused in this class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230847;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230848;
    public static final int btn_checkbox_unchecked_mtrl = 2131230849;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230850;
    public static final int btn_radio_off_mtrl = 2131230851;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230852;
    public static final int btn_radio_on_mtrl = 2131230853;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230854;
    /**
     * btncall sorts after every btn_ name because '_' (code 95) orders before 'c' (code 99). Its
     * value, 2131230855, is therefore one above btn_radio_on_to_off_mtrl_animation's 2131230854,
     * which keeps the rule that value order matches name order.
     */
    public static final int btncall = 2131230855;
    public static final int button_profile_like = 2131230856;
    /**
     * The ten chat_ names run without a break from 2131230857 to 2131230866, and the com_facebook_
     * block continues at 2131230867.
     */
    public static final int chat_edittext_selector = 2131230857;
    public static final int chat_gif_new = 2131230858;
    public static final int chat_gift = 2131230859;
    public static final int chat_pic = 2131230860;
    public static final int chat_rechange = 2131230861;
    public static final int chat_rechange_new = 2131230862;
    public static final int chat_send = 2131230863;
    public static final int chat_state_busy = 2131230864;
    public static final int chat_video_new = 2131230865;
    public static final int chat_video_send = 2131230866;
    /**
     * Nineteen com_facebook_ names occupy 2131230867 through 2131230885 with no skipped values.
     */
    public static final int com_facebook_auth_dialog_background = 2131230867;
    public static final int com_facebook_auth_dialog_cancel_background = 2131230868;
    public static final int com_facebook_auth_dialog_header_background = 2131230869;
    public static final int com_facebook_button_background = 2131230870;
    public static final int com_facebook_button_icon = 2131230871;
    public static final int com_facebook_button_like_background = 2131230872;
    public static final int com_facebook_button_like_icon_selected = 2131230873;
    public static final int com_facebook_close = 2131230874;
    public static final int com_facebook_favicon_blue = 2131230875;
    public static final int com_facebook_profile_picture_blank_portrait = 2131230876;
    public static final int com_facebook_profile_picture_blank_square = 2131230877;
    public static final int com_facebook_tooltip_black_background = 2131230878;
    public static final int com_facebook_tooltip_black_bottomnub = 2131230879;
    public static final int com_facebook_tooltip_black_topnub = 2131230880;
    public static final int com_facebook_tooltip_black_xout = 2131230881;
    public static final int com_facebook_tooltip_blue_background = 2131230882;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131230883;
    public static final int com_facebook_tooltip_blue_topnub = 2131230884;
    public static final int com_facebook_tooltip_blue_xout = 2131230885;
    /**
     * The common_ names also number nineteen, covering 2131230886 through 2131230904. Focused,
     * normal and normal_background variants sit next to each other because they share a prefix.
     */
    public static final int common_full_open_on_phone = 2131230886;
    public static final int common_google_signin_btn_icon_dark = 2131230887;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230888;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230889;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230890;
    public static final int common_google_signin_btn_icon_disabled = 2131230891;
    public static final int common_google_signin_btn_icon_light = 2131230892;
    public static final int common_google_signin_btn_icon_light_focused = 2131230893;
    public static final int common_google_signin_btn_icon_light_normal = 2131230894;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230895;
    public static final int common_google_signin_btn_text_dark = 2131230896;
    public static final int common_google_signin_btn_text_dark_focused = 2131230897;
    public static final int common_google_signin_btn_text_dark_normal = 2131230898;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230899;
    public static final int common_google_signin_btn_text_disabled = 2131230900;
    public static final int common_google_signin_btn_text_light = 2131230901;
    public static final int common_google_signin_btn_text_light_focused = 2131230902;
    public static final int common_google_signin_btn_text_light_normal = 2131230903;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230904;
    /**
     * The community_, cs_, default_, design_, dialog_ and empty_ names carry on the unbroken run
     * from 2131230905 up to empty_user at 2131230925.
     */
    public static final int community_bg_pop_record_voice = 2131230905;
    public static final int community_btn_chat_press_normal = 2131230906;
    public static final int community_btn_chat_press_say = 2131230907;
    public static final int cs_msg_icon = 2131230908;
    public static final int default_big_bg = 2131230909;
    public static final int design_bottom_navigation_item_background = 2131230910;
    public static final int design_fab_background = 2131230911;
    public static final int design_ic_visibility = 2131230912;
    public static final int design_ic_visibility_off = 2131230913;
    public static final int design_password_eye = 2131230914;
    public static final int design_snackbar_background = 2131230915;
    public static final int dialog_btn_bg = 2131230916;
    public static final int dialog_center_btn_bg = 2131230917;
    public static final int dialog_common_bg = 2131230918;
    public static final int dialog_left_btn_bg = 2131230919;
    public static final int dialog_loading_bg = 2131230920;
    public static final int dialog_material_bg = 2131230921;
    public static final int dialog_right_btn_bg = 2131230922;
    public static final int empty_cat = 2131230923;
    public static final int empty_drawable = 2131230924;
    public static final int empty_user = 2131230925;
    /**
     * The exo_ names form the longest block: 39 entries from 2131230926 to 2131230964. The
     * controls_, edit_, icon_ and notification_ subgroups follow one another alphabetically
     * without a break.
     */
    public static final int exo_controls_fastforward = 2131230926;
    public static final int exo_controls_fullscreen_enter = 2131230927;
    public static final int exo_controls_fullscreen_exit = 2131230928;
    public static final int exo_controls_next = 2131230929;
    public static final int exo_controls_pause = 2131230930;
    public static final int exo_controls_play = 2131230931;
    public static final int exo_controls_previous = 2131230932;
    public static final int exo_controls_repeat_all = 2131230933;
    public static final int exo_controls_repeat_off = 2131230934;
    public static final int exo_controls_repeat_one = 2131230935;
    public static final int exo_controls_rewind = 2131230936;
    public static final int exo_controls_shuffle_off = 2131230937;
    public static final int exo_controls_shuffle_on = 2131230938;
    public static final int exo_controls_vr = 2131230939;
    public static final int exo_edit_mode_logo = 2131230940;
    public static final int exo_icon_circular_play = 2131230941;
    public static final int exo_icon_fastforward = 2131230942;
    public static final int exo_icon_fullscreen_enter = 2131230943;
    public static final int exo_icon_fullscreen_exit = 2131230944;
    public static final int exo_icon_next = 2131230945;
    public static final int exo_icon_pause = 2131230946;
    public static final int exo_icon_play = 2131230947;
    public static final int exo_icon_previous = 2131230948;
    public static final int exo_icon_repeat_all = 2131230949;
    public static final int exo_icon_repeat_off = 2131230950;
    public static final int exo_icon_repeat_one = 2131230951;
    public static final int exo_icon_rewind = 2131230952;
    public static final int exo_icon_shuffle_off = 2131230953;
    public static final int exo_icon_shuffle_on = 2131230954;
    public static final int exo_icon_stop = 2131230955;
    public static final int exo_icon_vr = 2131230956;
    public static final int exo_notification_fastforward = 2131230957;
    public static final int exo_notification_next = 2131230958;
    public static final int exo_notification_pause = 2131230959;
    public static final int exo_notification_play = 2131230960;
    public static final int exo_notification_previous = 2131230961;
    public static final int exo_notification_rewind = 2131230962;
    public static final int exo_notification_small_icon = 2131230963;
    public static final int exo_notification_stop = 2131230964;
    /**
     * The sequence skips five values: 2131230964 is followed by 2131230970, leaving 2131230965
     * through 2131230969 unused here.
     */
    public static final int googleg_disabled_color_18 = 2131230970;
    public static final int googleg_standard_color_18 = 2131230971;
    public static final int green_shape = 2131230972;
    /**
     * Two values are skipped before this line (green_shape is 2131230972). From here, heart0 to
     * heart8 are consecutive, so heartN equals 2131230975 plus N. For example, heart3 is
     * 2131230978. That relationship holds only as long as the values stay as written.
     */
    public static final int heart0 = 2131230975;
    public static final int heart1 = 2131230976;
    public static final int heart2 = 2131230977;
    public static final int heart3 = 2131230978;
    public static final int heart4 = 2131230979;
    public static final int heart5 = 2131230980;
    public static final int heart6 = 2131230981;
    public static final int heart7 = 2131230982;
    public static final int heart8 = 2131230983;
    public static final int ic_arrow_drop_down_white_24dp = 2131230984;
    public static final int ic_check_white_18dp = 2131230985;
    public static final int ic_clock_black_24dp = 2131230986;
    public static final int ic_edit_delect = 2131230987;
    public static final int ic_empty_dracula = 2131230988;
    public static final int ic_empty_zhihu = 2131230989;
    public static final int ic_gif = 2131230990;
    public static final int ic_keyboard_black_24dp = 2131230991;
    /**
     * Two values are skipped: ic_keyboard_black_24dp is 2131230991 and this one is 2131230994. The
     * run then continues unbroken to im_chat_send at 2131231030.
     */
    public static final int ic_mtrl_checked_circle = 2131230994;
    public static final int ic_mtrl_chip_checked_black = 2131230995;
    public static final int ic_mtrl_chip_checked_circle = 2131230996;
    public static final int ic_mtrl_chip_close_circle = 2131230997;
    public static final int ic_photo_camera_white_24dp = 2131230998;
    public static final int ic_play_circle_outline_white_48dp = 2131230999;
    public static final int ic_preview_radio_off = 2131231000;
    public static final int ic_preview_radio_on = 2131231001;
    /**
     * The icon_ names take 27 consecutive values, from 2131231002 to 2131231028.
     */
    public static final int icon_addfriend = 2131231002;
    public static final int icon_ahead = 2131231003;
    public static final int icon_back_black = 2131231004;
    public static final int icon_back_white = 2131231005;
    public static final int icon_cha = 2131231006;
    public static final int icon_diamons = 2131231007;
    public static final int icon_diandian = 2131231008;
    public static final int icon_edit = 2131231009;
    public static final int icon_femal = 2131231010;
    public static final int icon_friend = 2131231011;
    public static final int icon_friendeach = 2131231012;
    public static final int icon_history = 2131231013;
    public static final int icon_message = 2131231014;
    public static final int icon_message_charge = 2131231015;
    public static final int icon_message_gift = 2131231016;
    public static final int icon_moment_heart = 2131231017;
    public static final int icon_more = 2131231018;
    public static final int icon_more_small = 2131231019;
    public static final int icon_save = 2131231020;
    public static final int icon_select = 2131231021;
    public static final int icon_send_error = 2131231022;
    public static final int icon_star = 2131231023;
    public static final int icon_top_right = 2131231024;
    public static final int icon_top_right_black = 2131231025;
    public static final int icon_up = 2131231026;
    public static final int icon_video = 2131231027;
    public static final int icon_videocall = 2131231028;
    public static final int im_chat_recv = 2131231029;
    public static final int im_chat_send = 2131231030;
    /**
     * This is the largest jump in the class. It goes from 2131231030 to 2131231078, so 47 values
     * are unused here.
     */
    public static final int kprogresshud_spinner = 2131231078;
    public static final int like_ico = 2131231079;
    /**
     * One value is skipped: like_ico is 2131231079 and load_up is 2131231081.
     */
    public static final int load_up = 2131231081;
    public static final int loading_a = 2131231082;
    public static final int lock = 2131231083;
    /**
     * Two values are skipped before look_black (2131231083 to 2131231086). Eight more are skipped
     * before material_cursor_drawable, which jumps from 2131231086 to 2131231095.
     */
    public static final int look_black = 2131231086;
    public static final int material_cursor_drawable = 2131231095;
    public static final int material_ic_calendar_black_24dp = 2131231096;
    public static final int material_ic_clear_black_24dp = 2131231097;
    public static final int material_ic_edit_black_24dp = 2131231098;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231099;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231100;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231101;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231102;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231103;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231104;
    /**
     * The message_ names are seven consecutive values, from 2131231105 to 2131231111. Three values
     * are skipped after them, since mtrl_dialog_background is 2131231115.
     */
    public static final int message_back = 2131231105;
    public static final int message_chat_input_bg = 2131231106;
    public static final int message_like_selector = 2131231107;
    public static final int message_shape = 2131231108;
    public static final int message_time_shape = 2131231109;
    public static final int message_unread = 2131231110;
    public static final int message_voice_stop = 2131231111;
    public static final int mtrl_dialog_background = 2131231115;
    public static final int mtrl_dropdown_arrow = 2131231116;
    public static final int mtrl_ic_arrow_drop_down = 2131231117;
    public static final int mtrl_ic_arrow_drop_up = 2131231118;
    public static final int mtrl_ic_cancel = 2131231119;
    public static final int mtrl_ic_error = 2131231120;
    public static final int mtrl_popupmenu_background = 2131231121;
    public static final int mtrl_popupmenu_background_dark = 2131231122;
    public static final int mtrl_tabs_default_indicator = 2131231123;
    public static final int navigation_empty_icon = 2131231124;
    public static final int no_photo_img = 2131231125;
    /**
     * The notification_ names and notify_panel_notification_icon_bg are twelve consecutive values,
     * from 2131231126 to 2131231137.
     */
    public static final int notification_action_background = 2131231126;
    public static final int notification_bg = 2131231127;
    public static final int notification_bg_low = 2131231128;
    public static final int notification_bg_low_normal = 2131231129;
    public static final int notification_bg_low_pressed = 2131231130;
    public static final int notification_bg_normal = 2131231131;
    public static final int notification_bg_normal_pressed = 2131231132;
    public static final int notification_icon_background = 2131231133;
    public static final int notification_template_icon_bg = 2131231134;
    public static final int notification_template_icon_low_bg = 2131231135;
    public static final int notification_tile_bg = 2131231136;
    public static final int notify_panel_notification_icon_bg = 2131231137;
    /**
     * Six values are skipped before red_shape, which goes from 2131231137 to 2131231144. The run
     * then continues unbroken through the ucrop_ names to unlock at 2131231171.
     */
    public static final int red_shape = 2131231144;
    public static final int selector_pickerview_btn = 2131231145;
    public static final int selector_red = 2131231146;
    public static final int send_ing = 2131231147;
    public static final int systemmsg_icon = 2131231148;
    public static final int test_custom_background = 2131231149;
    public static final int tooltip_frame_dark = 2131231150;
    public static final int tooltip_frame_light = 2131231151;
    /**
     * The ucrop_ names take nineteen consecutive values, from 2131231152 to 2131231170.
     */
    public static final int ucrop_crop = 2131231152;
    public static final int ucrop_ic_angle = 2131231153;
    public static final int ucrop_ic_crop = 2131231154;
    public static final int ucrop_ic_crop_unselected = 2131231155;
    public static final int ucrop_ic_cross = 2131231156;
    public static final int ucrop_ic_done = 2131231157;
    public static final int ucrop_ic_next = 2131231158;
    public static final int ucrop_ic_reset = 2131231159;
    public static final int ucrop_ic_rotate = 2131231160;
    public static final int ucrop_ic_rotate_unselected = 2131231161;
    public static final int ucrop_ic_scale = 2131231162;
    public static final int ucrop_ic_scale_unselected = 2131231163;
    public static final int ucrop_rotate = 2131231164;
    public static final int ucrop_scale = 2131231165;
    public static final int ucrop_shadow_upside = 2131231166;
    public static final int ucrop_vector_ic_crop = 2131231167;
    public static final int ucrop_vector_loader = 2131231168;
    public static final int ucrop_vector_loader_animated = 2131231169;
    public static final int ucrop_wrapper_controls_shape = 2131231170;
    public static final int unlock = 2131231171;
    public static final int user_busy_bg = 2131231172;
    /**
     * One value is skipped between user_busy_bg (2131231172) and user_offline_bg (2131231174).
     */
    public static final int user_offline_bg = 2131231174;
    public static final int user_online_bg = 2131231175;
    /**
     * The video_ block is broken several times. Three values are skipped after 2131231177, one
     * after 2131231181, seven after 2131231191, two after 2131231199 and two after 2131231215.
     * Neighbouring names therefore cannot be assumed to differ by one.
     */
    public static final int video_back = 2131231176;
    public static final int video_backward_icon = 2131231177;
    public static final int video_brightness_6_white_36dp = 2131231181;
    public static final int video_click_error_selector = 2131231183;
    public static final int video_click_pause_selector = 2131231184;
    public static final int video_click_play_selector = 2131231185;
    public static final int video_dialog_progress = 2131231186;
    public static final int video_dialog_progress_bg = 2131231187;
    public static final int video_enlarge = 2131231188;
    public static final int video_error_normal = 2131231189;
    public static final int video_error_pressed = 2131231190;
    public static final int video_forward_icon = 2131231191;
    public static final int video_jump_btn_bg = 2131231199;
    public static final int video_loading = 2131231202;
    public static final int video_loading_bg = 2131231203;
    public static final int video_pause_normal = 2131231204;
    public static final int video_pause_pressed = 2131231205;
    public static final int video_play = 2131231206;
    public static final int video_play_normal = 2131231207;
    public static final int video_play_pressed = 2131231208;
    public static final int video_progress = 2131231209;
    public static final int video_seek_progress = 2131231210;
    public static final int video_seek_thumb = 2131231211;
    public static final int video_seek_thumb_normal = 2131231212;
    public static final int video_seek_thumb_pressed = 2131231213;
    public static final int video_shrink = 2131231214;
    public static final int video_small_close = 2131231215;
    public static final int video_title_bg = 2131231218;
    public static final int video_volume_icon = 2131231219;
    /**
     * Largest value in the class. The span from 2131230727 to 2131231220 holds 494 integers. The
     * 396 names use 396 of them, and the skipped runs add up to the remaining 98.
     */
    public static final int video_volume_progress_bg = 2131231220;

    /**
     * The private constructor lets no code outside the class create an instance. Together with the
     * final modifier, this keeps every access static, by class name.
     */
    private R$drawable() {
    }
}
