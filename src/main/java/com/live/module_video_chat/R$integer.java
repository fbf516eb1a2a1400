/*
 * Holds int constants naming integer resources, such as durations, counts and opacity values. Each
 * is a static final literal that the compiler inlines into every class that reads it, so callers
 * must be recompiled after a change. Names are alphabetical and values rise with them, from
 * 2131361792 through 2131361814 without a gap.
 */
package com.live.module_video_chat;

public final class R$integer {

	  public static final int abc_config_activityDefaultDur = 2131361792;

	  public static final int abc_config_activityShortDur = 2131361793;

	  public static final int animation_default_duration = 2131361794;

	  public static final int app_bar_elevation_anim_duration = 2131361795;

	  public static final int bottom_sheet_slide_duration = 2131361796;

	  public static final int cancel_button_image_alpha = 2131361797;

	  public static final int config_tooltipAnimTime = 2131361798;

	  public static final int design_snackbar_text_max_lines = 2131361799;

	  public static final int design_tab_indicator_anim_duration_ms = 2131361800;

	  public static final int exo_media_button_opacity_percentage_disabled = 2131361801;

	  public static final int exo_media_button_opacity_percentage_enabled = 2131361802;

	  public static final int google_play_services_version = 2131361803;

	  public static final int hide_password_duration = 2131361804;

	  public static final int mtrl_badge_max_character_count = 2131361805;

	  public static final int mtrl_btn_anim_delay_ms = 2131361806;

	  public static final int mtrl_btn_anim_duration_ms = 2131361807;

	  public static final int mtrl_calendar_header_orientation = 2131361808;

	  public static final int mtrl_calendar_selection_text_lines = 2131361809;

	  public static final int mtrl_calendar_year_selector_span = 2131361810;

	  public static final int mtrl_card_anim_delay_ms = 2131361811;

	  public static final int mtrl_card_anim_duration_ms = 2131361812;

	  public static final int mtrl_chip_anim_duration = 2131361813;

	  public static final int mtrl_tab_indicator_anim_duration_ms = 2131361814;

	  /**
	   * show_password_duration comes after mtrl_tab_indicator_anim_duration_ms (2131361814) at
	   * 2131361828, skipping 13 values. Its ID cannot be computed from its neighbour.
	   */
	  public static final int show_password_duration = 2131361828;

	  public static final int status_bar_notification_info_maxnum = 2131361829;

	  /**
	   * The private constructor blocks instantiation, so the class is used only through its static
	   * fields.
	   */
	  private R$integer() {
	  }
}
