/*
 * Provides one public static final int per drawable name, so code can pass a fixed integer handle
 * by field name wherever a drawable identifier is expected, instead of a bare literal. The class
 * has no behavior and no mutable state; callers only ever read its constants statically. The
 * values rise strictly in declaration order but leave gaps, so no identifier can be derived from
 * another by arithmetic. Each field is a compile-time constant, so javac copies its value into
 * every class that reads it, and a changed value reaches those classes only when they are
 * recompiled.
 */
package com.lanlalin.ads.trad;

/**
 * Being final, the class cannot be subclassed, so no subtype can add or hide fields under this
 * name; combined with the private constructor it acts purely as a namespace of constants.
 */
public final class R$drawable {
	/**
	 * The constructor is private because every member is static: an instance would hold nothing,
	 * so blocking construction leaves R$drawable.name as the only way in.
	 */
	private R$drawable() {}

	/**
	 * This is the lowest value in the class, 2131230727, and the next field is exactly one higher.
	 * Values step by one only inside unbroken runs like this one, and no field here is zero or
	 * negative.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

	public static final int abc_action_bar_item_background_material = 2131230728;

	public static final int abc_btn_borderless_material = 2131230729;

	public static final int abc_btn_check_material = 2131230730;

	public static final int abc_btn_check_material_anim = 2131230731;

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

	public static final int abc_ic_voice_search_api_material = 2131230760;

	/**
	 * The holo_dark and holo_light variants get separate consecutive values (2131230761 and
	 * 2131230762). A caller choosing between them by theme has to name each field, because the
	 * shown code defines no rule for turning one into the other.
	 */
	public static final int abc_item_background_holo_dark = 2131230761;

	public static final int abc_item_background_holo_light = 2131230762;

	public static final int abc_list_divider_material = 2131230763;

	public static final int abc_list_divider_mtrl_alpha = 2131230764;

	public static final int abc_list_focused_holo = 2131230765;

	public static final int abc_list_longpressed_holo = 2131230766;

	public static final int abc_list_pressed_holo_dark = 2131230767;

	public static final int abc_list_pressed_holo_light = 2131230768;

	/**
	 * Here the names fork into dark and light pairs that alternate in value: the transition pair
	 * is 2131230769 and 2131230770, and the disabled pair is 2131230771 and 2131230772. Adding one
	 * to a dark value gives its light partner only by coincidence of ordering, so lookups should
	 * stay by name.
	 */
	public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

	public static final int abc_list_selector_background_transition_holo_light = 2131230770;

	public static final int abc_list_selector_disabled_holo_dark = 2131230771;

	public static final int abc_list_selector_disabled_holo_light = 2131230772;

	public static final int abc_list_selector_holo_dark = 2131230773;

	public static final int abc_list_selector_holo_light = 2131230774;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

	public static final int abc_popup_background_mtrl_mult = 2131230776;

	public static final int abc_ratingbar_indicator_material = 2131230777;

	public static final int abc_ratingbar_material = 2131230778;

	public static final int abc_ratingbar_small_material = 2131230779;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

	public static final int abc_seekbar_thumb_material = 2131230785;

	public static final int abc_seekbar_tick_mark_material = 2131230786;

	public static final int abc_seekbar_track_material = 2131230787;

	public static final int abc_spinner_mtrl_am_alpha = 2131230788;

	public static final int abc_spinner_textfield_background_material = 2131230789;

	public static final int abc_star_black_48dp = 2131230790;

	public static final int abc_star_half_black_48dp = 2131230791;

	public static final int abc_switch_thumb_material = 2131230792;

	public static final int abc_switch_track_mtrl_alpha = 2131230793;

	public static final int abc_tab_indicator_material = 2131230794;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

	public static final int abc_text_cursor_material = 2131230796;

	public static final int abc_text_select_handle_left_mtrl = 2131230797;

	public static final int abc_text_select_handle_middle_mtrl = 2131230798;

	public static final int abc_text_select_handle_right_mtrl = 2131230799;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

	public static final int abc_textfield_default_mtrl_alpha = 2131230801;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

	public static final int abc_textfield_search_material = 2131230804;

	/**
	 * abc_vector_test is 2131230805 and the next field is 2131230808. Computing abc_vector_test +
	 * 1 gives 2131230806, which matches no field in this class, so a loop stepping across run
	 * boundaries would produce identifiers with no name here.
	 */
	public static final int abc_vector_test = 2131230805;

	public static final int anim_page_loading = 2131230808;

	public static final int avd_hide_password = 2131230809;

	public static final int avd_show_password = 2131230810;

	/**
	 * The three base_anim_shadow fields are consecutive: 2131230811, 2131230812, 2131230813.
	 */
	public static final int base_anim_shadow = 2131230811;

	public static final int base_anim_shadow_bottom = 2131230812;

	public static final int base_anim_shadow_top = 2131230813;

	/**
	 * The value jumps from 2131230813 to 2131230852, a gap of 39, and each bg_ field after it sits
	 * in its own gap (2131230937, 2131230943, 2131231097, 2131231104). Any code that assumes
	 * neighbouring names hold neighbouring numbers fails here.
	 */
	public static final int bg_chat_invite_team_bottom = 2131230852;

	public static final int bg_enter_game_loading = 2131230937;

	public static final int bg_friend_apply_shape = 2131230943;

	public static final int bg_template_page = 2131231097;

	public static final int bg_tool_bar = 2131231104;

	/**
	 * btn_back is 2131231118, and the four checkbox fields after it continue unbroken through
	 * 2131231122. The run then breaks before btn_green_selector at 2131231141.
	 */
	public static final int btn_back = 2131231118;

	public static final int btn_checkbox_checked_mtrl = 2131231119;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231120;

	public static final int btn_checkbox_unchecked_mtrl = 2131231121;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231122;

	public static final int btn_green_selector = 2131231141;

	/**
	 * The four radio fields run 2131231153 through 2131231156. The static off and on states sit at
	 * 2131231153 and 2131231155, and each is followed by its animation, so state and animation
	 * values interleave and are not grouped by kind.
	 */
	public static final int btn_radio_off_mtrl = 2131231153;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131231154;

	public static final int btn_radio_on_mtrl = 2131231155;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131231156;

	/**
	 * common_full_open_on_phone (2131231183) starts a run that continues through the
	 * common_google_signin_btn fields to 2131231201, 19 values with no gap. The 18 signin fields
	 * cover icon and text forms, each in dark, light and disabled variants.
	 */
	public static final int common_full_open_on_phone = 2131231183;

	public static final int common_google_signin_btn_icon_dark = 2131231184;

	public static final int common_google_signin_btn_icon_dark_focused = 2131231185;

	public static final int common_google_signin_btn_icon_dark_normal = 2131231186;

	public static final int common_google_signin_btn_icon_dark_normal_background = 2131231187;

	public static final int common_google_signin_btn_icon_disabled = 2131231188;

	public static final int common_google_signin_btn_icon_light = 2131231189;

	public static final int common_google_signin_btn_icon_light_focused = 2131231190;

	public static final int common_google_signin_btn_icon_light_normal = 2131231191;

	public static final int common_google_signin_btn_icon_light_normal_background = 2131231192;

	/**
	 * The text-form signin fields repeat the icon-form pattern 9 values higher: icon_dark is
	 * 2131231184 and text_dark is 2131231193. That offset comes from name ordering in this listing
	 * and is not a contract, so map between the two forms by name.
	 */
	public static final int common_google_signin_btn_text_dark = 2131231193;

	public static final int common_google_signin_btn_text_dark_focused = 2131231194;

	public static final int common_google_signin_btn_text_dark_normal = 2131231195;

	public static final int common_google_signin_btn_text_dark_normal_background = 2131231196;

	public static final int common_google_signin_btn_text_disabled = 2131231197;

	public static final int common_google_signin_btn_text_light = 2131231198;

	public static final int common_google_signin_btn_text_light_focused = 2131231199;

	public static final int common_google_signin_btn_text_light_normal = 2131231200;

	public static final int common_google_signin_btn_text_light_normal_background = 2131231201;

	/**
	 * core_icon_close (2131231202) and core_loading (2131231203) carry on directly from the
	 * previous run. The six design_ fields that follow continue it unbroken to 2131231209.
	 */
	public static final int core_icon_close = 2131231202;

	public static final int core_loading = 2131231203;

	public static final int design_bottom_navigation_item_background = 2131231204;

	public static final int design_fab_background = 2131231205;

	public static final int design_ic_visibility = 2131231206;

	public static final int design_ic_visibility_off = 2131231207;

	public static final int design_password_eye = 2131231208;

	public static final int design_snackbar_background = 2131231209;

	/**
	 * The two googleg fields (2131231236, 2131231237) are separated from the design_ run by a gap
	 * of 27, and the ic_ fields after them are also spaced irregularly.
	 */
	public static final int googleg_disabled_color_18 = 2131231236;

	public static final int googleg_standard_color_18 = 2131231237;

	public static final int ic_calendar_black_24dp = 2131231240;

	public static final int ic_clear_black_24dp = 2131231245;

	public static final int ic_edit_black_24dp = 2131231276;

	public static final int ic_index_dashboard = 2131231291;

	/**
	 * ic_index_dashboard1 is 2131231292, one above ic_index_dashboard at 2131231291. The trailing
	 * digit is part of the name, and the two constants are fully independent values.
	 */
	public static final int ic_index_dashboard1 = 2131231292;

	public static final int ic_keyboard_arrow_left_black_24dp = 2131231293;

	public static final int ic_keyboard_arrow_right_black_24dp = 2131231294;

	/**
	 * The two arrow fields (2131231304, 2131231305) and ic_more (2131231306) are consecutive.
	 * ic_mtrl_checked_circle then skips to 2131231308, and the four ic_mtrl fields run from there
	 * to 2131231311.
	 */
	public static final int ic_menu_arrow_down_black_24dp = 2131231304;

	public static final int ic_menu_arrow_up_black_24dp = 2131231305;

	public static final int ic_more = 2131231306;

	public static final int ic_mtrl_checked_circle = 2131231308;

	public static final int ic_mtrl_chip_checked_black = 2131231309;

	public static final int ic_mtrl_chip_checked_circle = 2131231310;

	public static final int ic_mtrl_chip_close_circle = 2131231311;

	public static final int ic_progress_puzzle = 2131231331;

	public static final int ic_tip_content = 2131231339;

	/**
	 * The mbridge_ fields form one unbroken run of 83 values, from 2131231362 to 2131231444.
	 * Within the run, each name's value equals mbridge_banner_close plus its position in the
	 * listing.
	 */
	public static final int mbridge_banner_close = 2131231362;

	public static final int mbridge_close = 2131231363;

	public static final int mbridge_close_background = 2131231364;

	public static final int mbridge_cm_alertview_bg = 2131231365;

	/**
	 * The alertview cancel and confirm groups each list a base drawable followed by _nor and
	 * _pressed forms. Cancel occupies 2131231366 to 2131231368 and confirm occupies 2131231369 to
	 * 2131231371, so every state has its own distinct integer.
	 */
	public static final int mbridge_cm_alertview_cancel_bg = 2131231366;

	public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231367;

	public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231368;

	public static final int mbridge_cm_alertview_confirm_bg = 2131231369;

	public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231370;

	public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231371;

	/**
	 * The backward, exits, forward and refresh groups each pair a base name with state-suffixed
	 * names such as _nor, _selected and _disabled. Group sizes differ: backward and forward have
	 * four entries, while exits and refresh have three. Code switching on these values needs a
	 * case per listed field.
	 */
	public static final int mbridge_cm_backward = 2131231372;

	public static final int mbridge_cm_backward_disabled = 2131231373;

	public static final int mbridge_cm_backward_nor = 2131231374;

	public static final int mbridge_cm_backward_selected = 2131231375;

	public static final int mbridge_cm_end_animation = 2131231376;

	public static final int mbridge_cm_exits = 2131231377;

	public static final int mbridge_cm_exits_nor = 2131231378;

	public static final int mbridge_cm_exits_selected = 2131231379;

	public static final int mbridge_cm_forward = 2131231380;

	public static final int mbridge_cm_forward_disabled = 2131231381;

	public static final int mbridge_cm_forward_nor = 2131231382;

	public static final int mbridge_cm_forward_selected = 2131231383;

	public static final int mbridge_cm_head = 2131231384;

	public static final int mbridge_cm_highlight = 2131231385;

	public static final int mbridge_cm_progress = 2131231386;

	public static final int mbridge_cm_progress_drawable = 2131231387;

	public static final int mbridge_cm_progress_icon = 2131231388;

	public static final int mbridge_cm_refresh = 2131231389;

	public static final int mbridge_cm_refresh_nor = 2131231390;

	public static final int mbridge_cm_refresh_selected = 2131231391;

	public static final int mbridge_cm_tail = 2131231392;

	public static final int mbridge_demo_star_nor = 2131231393;

	public static final int mbridge_demo_star_sel = 2131231394;

	public static final int mbridge_interstitial_close = 2131231395;

	public static final int mbridge_interstitial_over = 2131231396;

	public static final int mbridge_loading_bg = 2131231397;

	public static final int mbridge_native_advanced_close_icon = 2131231398;

	public static final int mbridge_native_bg_loading_camera = 2131231399;

	public static final int mbridge_nativex_close = 2131231400;

	public static final int mbridge_nativex_cta_land_nor = 2131231401;

	public static final int mbridge_nativex_cta_land_pre = 2131231402;

	public static final int mbridge_nativex_cta_por_nor = 2131231403;

	public static final int mbridge_nativex_cta_por_pre = 2131231404;

	public static final int mbridge_nativex_full_land_close = 2131231405;

	public static final int mbridge_nativex_full_protial_close = 2131231406;

	public static final int mbridge_nativex_fullview_background = 2131231407;

	public static final int mbridge_nativex_pause = 2131231408;

	public static final int mbridge_nativex_play = 2131231409;

	public static final int mbridge_nativex_play_bg = 2131231410;

	public static final int mbridge_nativex_play_progress = 2131231411;

	/**
	 * sound1 through sound8 hold 2131231412 through 2131231419. Writing mbridge_nativex_sound1 + 2
	 * yields sound3 only while this exact numbering holds, so per-frame code should list each
	 * field.
	 */
	public static final int mbridge_nativex_sound1 = 2131231412;

	public static final int mbridge_nativex_sound2 = 2131231413;

	public static final int mbridge_nativex_sound3 = 2131231414;

	public static final int mbridge_nativex_sound4 = 2131231415;

	public static final int mbridge_nativex_sound5 = 2131231416;

	public static final int mbridge_nativex_sound6 = 2131231417;

	public static final int mbridge_nativex_sound7 = 2131231418;

	public static final int mbridge_nativex_sound8 = 2131231419;

	public static final int mbridge_nativex_sound_animation = 2131231420;

	public static final int mbridge_nativex_sound_bg = 2131231421;

	public static final int mbridge_nativex_sound_close = 2131231422;

	public static final int mbridge_nativex_sound_open = 2131231423;

	public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231424;

	public static final int mbridge_reward_close = 2131231425;

	public static final int mbridge_reward_close_ec = 2131231426;

	public static final int mbridge_reward_end_close_shape_oval = 2131231427;

	public static final int mbridge_reward_end_land_shape = 2131231428;

	public static final int mbridge_reward_end_pager_logo = 2131231429;

	public static final int mbridge_reward_end_shape_oval = 2131231430;

	/**
	 * The two reward_flag fields differ only in their suffix and hold adjacent values, 2131231431
	 * and 2131231432. Choosing one at runtime has to go through an explicit condition, because
	 * nothing here maps a suffix to a value.
	 */
	public static final int mbridge_reward_flag_cn = 2131231431;

	public static final int mbridge_reward_flag_en = 2131231432;

	public static final int mbridge_reward_notice = 2131231433;

	public static final int mbridge_reward_shape_end_pager = 2131231434;

	public static final int mbridge_reward_shape_progress = 2131231435;

	public static final int mbridge_reward_sound_close = 2131231436;

	public static final int mbridge_reward_sound_open = 2131231437;

	public static final int mbridge_reward_user = 2131231438;

	public static final int mbridge_reward_vast_end_close = 2131231439;

	public static final int mbridge_reward_vast_end_ok = 2131231440;

	public static final int mbridge_splash_close_bg = 2131231441;

	public static final int mbridge_video_common_full_star = 2131231442;

	public static final int mbridge_video_common_full_while_star = 2131231443;

	public static final int mbridge_video_common_half_star = 2131231444;

	/**
	 * After the mbridge_ run ends at 2131231444, the mtrl_ fields resume at 2131231454, a gap of
	 * 10. From there the run is unbroken through navigation_empty_icon at 2131231463.
	 */
	public static final int mtrl_dialog_background = 2131231454;

	public static final int mtrl_dropdown_arrow = 2131231455;

	public static final int mtrl_ic_arrow_drop_down = 2131231456;

	public static final int mtrl_ic_arrow_drop_up = 2131231457;

	public static final int mtrl_ic_cancel = 2131231458;

	public static final int mtrl_ic_error = 2131231459;

	public static final int mtrl_popupmenu_background = 2131231460;

	public static final int mtrl_popupmenu_background_dark = 2131231461;

	public static final int mtrl_tabs_default_indicator = 2131231462;

	public static final int navigation_empty_icon = 2131231463;

	/**
	 * notification_action_background is 2131231465, two above navigation_empty_icon, and the
	 * notification and notify fields run from it unbroken to 2131231476.
	 */
	public static final int notification_action_background = 2131231465;

	public static final int notification_bg = 2131231466;

	public static final int notification_bg_low = 2131231467;

	/**
	 * The low and normal background groups each list a plain name followed by state-suffixed
	 * names, and each state receives its own value. For example, notification_bg_low_pressed is
	 * 2131231469 and notification_bg_normal_pressed is 2131231471.
	 */
	public static final int notification_bg_low_normal = 2131231468;

	public static final int notification_bg_low_pressed = 2131231469;

	public static final int notification_bg_normal = 2131231470;

	public static final int notification_bg_normal_pressed = 2131231471;

	public static final int notification_icon_background = 2131231472;

	public static final int notification_template_icon_bg = 2131231473;

	public static final int notification_template_icon_low_bg = 2131231474;

	public static final int notification_tile_bg = 2131231475;

	public static final int notify_panel_notification_icon_bg = 2131231476;

	/**
	 * test_custom_background stands alone at 2131231487, with gaps of 11 below and 7 above.
	 */
	public static final int test_custom_background = 2131231487;

	/**
	 * tooltip_frame_dark (2131231494) and tooltip_frame_light (2131231495) begin an unbroken
	 * stretch that the tt_ fields continue from 2131231496 to the last field.
	 */
	public static final int tooltip_frame_dark = 2131231494;

	public static final int tooltip_frame_light = 2131231495;

	/**
	 * The tt_ fields make up the largest run, 119 values from 2131231496 to 2131231614. Because
	 * the values are compile-time constants, any of them can serve as a case label in a switch on
	 * a drawable identifier.
	 */
	public static final int tt_ad_backup_bg_top_right = 2131231496;

	public static final int tt_ad_backup_bk = 2131231497;

	public static final int tt_ad_backup_bk2 = 2131231498;

	public static final int tt_ad_cover_btn_begin_bg = 2131231499;

	public static final int tt_ad_cover_btn_draw_begin_bg = 2131231500;

	public static final int tt_ad_download_progress_bar_horizontal = 2131231501;

	public static final int tt_ad_logo = 2131231502;

	public static final int tt_ad_logo_background = 2131231503;

	public static final int tt_ad_logo_reward_full = 2131231504;

	public static final int tt_ad_logo_small = 2131231505;

	public static final int tt_ad_skip_btn_bg = 2131231506;

	public static final int tt_back_video = 2131231507;

	public static final int tt_backup_btn_1 = 2131231508;

	public static final int tt_backup_btn_2 = 2131231509;

	public static final int tt_browser_download_selector = 2131231510;

	public static final int tt_browser_progress_style = 2131231511;

	public static final int tt_circle_solid_mian = 2131231512;

	public static final int tt_close_move_detail = 2131231513;

	public static final int tt_close_move_details_normal = 2131231514;

	public static final int tt_close_move_details_pressed = 2131231515;

	public static final int tt_comment_tv = 2131231516;

	public static final int tt_custom_dialog_bg = 2131231517;

	public static final int tt_detail_video_btn_bg = 2131231518;

	public static final int tt_dislike_bottom_seletor = 2131231519;

	public static final int tt_dislike_cancle_bg_selector = 2131231520;

	public static final int tt_dislike_dialog_bg = 2131231521;

	/**
	 * tt_dislike_icon (2131231522) and tt_dislike_icon2 (2131231523) are separate constants; the
	 * digit belongs to the name and does not mark a second slot of the first.
	 */
	public static final int tt_dislike_icon = 2131231522;

	public static final int tt_dislike_icon2 = 2131231523;

	public static final int tt_dislike_middle_seletor = 2131231524;

	public static final int tt_dislike_top_bg = 2131231525;

	public static final int tt_dislike_top_seletor = 2131231526;

	public static final int tt_download_corner_bg = 2131231527;

	public static final int tt_draw_back_bg = 2131231528;

	public static final int tt_enlarge_video = 2131231529;

	public static final int tt_forward_video = 2131231530;

	public static final int tt_install_bk = 2131231531;

	public static final int tt_install_btn_bk = 2131231532;

	public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231533;

	public static final int tt_leftbackicon_selector = 2131231534;

	public static final int tt_leftbackicon_selector_for_dark = 2131231535;

	/**
	 * The titlebar back-icon fields come in plain, _press, _for_dark and _press_for_dark forms,
	 * each with its own value: 2131231536, 2131231538, 2131231537 and 2131231539. Because the dark
	 * form sorts before the press form, the state suffixes do not map to a fixed offset.
	 */
	public static final int tt_lefterbackicon_titlebar = 2131231536;

	public static final int tt_lefterbackicon_titlebar_for_dark = 2131231537;

	public static final int tt_lefterbackicon_titlebar_press = 2131231538;

	public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231539;

	public static final int tt_mute = 2131231540;

	public static final int tt_mute_btn_bg = 2131231541;

	public static final int tt_new_pause_video = 2131231542;

	public static final int tt_new_pause_video_press = 2131231543;

	public static final int tt_new_play_video = 2131231544;

	public static final int tt_normalscreen_loading = 2131231545;

	/**
	 * The tt_pangle_ fields are consecutive from 2131231546 to 2131231558, and they fall between
	 * tt_normalscreen_loading and tt_play_movebar_textpage only because of name ordering.
	 */
	public static final int tt_pangle_ad_banner_logo_bg = 2131231546;

	public static final int tt_pangle_ad_close_btn_bg = 2131231547;

	public static final int tt_pangle_ad_close_drawable = 2131231548;

	public static final int tt_pangle_ad_logo_bg = 2131231549;

	public static final int tt_pangle_ad_mute_btn_bg = 2131231550;

	public static final int tt_pangle_ad_ratingbar_style = 2131231551;

	public static final int tt_pangle_banner_btn_bg = 2131231552;

	public static final int tt_pangle_btn_bg = 2131231553;

	public static final int tt_pangle_close_icon = 2131231554;

	public static final int tt_pangle_logo = 2131231555;

	public static final int tt_pangle_logo_red = 2131231556;

	public static final int tt_pangle_star_empty_bg = 2131231557;

	public static final int tt_pangle_star_full_bg = 2131231558;

	public static final int tt_play_movebar_textpage = 2131231559;

	public static final int tt_playable_btn_bk = 2131231560;

	public static final int tt_playable_progress_style = 2131231561;

	public static final int tt_privacy_back_icon = 2131231562;

	public static final int tt_privacy_bg = 2131231563;

	public static final int tt_privacy_btn_bg = 2131231564;

	public static final int tt_privacy_webview_bg = 2131231565;

	public static final int tt_refreshing_video_textpage = 2131231566;

	public static final int tt_refreshing_video_textpage_normal = 2131231567;

	public static final int tt_refreshing_video_textpage_pressed = 2131231568;

	public static final int tt_reward_countdown_bg = 2131231569;

	public static final int tt_reward_dislike_icon = 2131231570;

	public static final int tt_reward_full_new_bar_bg = 2131231571;

	public static final int tt_reward_full_new_bar_btn_bg = 2131231572;

	public static final int tt_reward_full_video_backup_btn_bg = 2131231573;

	public static final int tt_reward_video_download_btn_bg = 2131231574;

	public static final int tt_seek_progress = 2131231575;

	public static final int tt_seek_thumb = 2131231576;

	public static final int tt_seek_thumb_fullscreen = 2131231577;

	public static final int tt_seek_thumb_fullscreen_press = 2131231578;

	public static final int tt_seek_thumb_fullscreen_selector = 2131231579;

	public static final int tt_seek_thumb_normal = 2131231580;

	public static final int tt_seek_thumb_press = 2131231581;

	/**
	 * The shadow back-button fields come in with-night and _withoutnight forms, which hold
	 * neighbouring values such as 2131231582 and 2131231583. Code that picks a variant must name
	 * the chosen field directly.
	 */
	public static final int tt_shadow_btn_back = 2131231582;

	public static final int tt_shadow_btn_back_withoutnight = 2131231583;

	public static final int tt_shadow_fullscreen_top = 2131231584;

	public static final int tt_shadow_lefterback_titlebar = 2131231585;

	public static final int tt_shadow_lefterback_titlebar_press = 2131231586;

	public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231587;

	public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231588;

	public static final int tt_shrink_fullscreen = 2131231589;

	public static final int tt_shrink_video = 2131231590;

	public static final int tt_skip_text_bg = 2131231591;

	public static final int tt_splash_mute = 2131231592;

	public static final int tt_splash_unmute = 2131231593;

	public static final int tt_star_empty_bg = 2131231594;

	public static final int tt_star_full_bg = 2131231595;

	public static final int tt_stop_movebar_textpage = 2131231596;

	public static final int tt_suggestion_logo = 2131231597;

	/**
	 * The titlebar close fields cover plain, _drawable, _for_dark, _press, _press_for_dark,
	 * _seletor and _seletor_for_dark forms at 2131231598 through 2131231604, each a separate
	 * constant with no derivable relation to the others.
	 */
	public static final int tt_titlebar_close = 2131231598;

	public static final int tt_titlebar_close_drawable = 2131231599;

	public static final int tt_titlebar_close_for_dark = 2131231600;

	public static final int tt_titlebar_close_press = 2131231601;

	public static final int tt_titlebar_close_press_for_dark = 2131231602;

	public static final int tt_titlebar_close_seletor = 2131231603;

	public static final int tt_titlebar_close_seletor_for_dark = 2131231604;

	public static final int tt_unmute = 2131231605;

	public static final int tt_video_black_desc_gradient = 2131231606;

	public static final int tt_video_close = 2131231607;

	public static final int tt_video_close_drawable = 2131231608;

	public static final int tt_video_loading_progress_bar = 2131231609;

	public static final int tt_video_progress = 2131231610;

	public static final int tt_video_progress_drawable = 2131231611;

	public static final int tt_video_traffic_continue_play_bg = 2131231612;

	public static final int tt_white_lefterbackicon_titlebar = 2131231613;

	/**
	 * This last field holds the highest value, 2131231614. The class declares 372 constants across
	 * a span of 888 possible values from 2131230727, so many integers inside that range have no
	 * name here and must not be treated as valid identifiers.
	 */
	public static final int tt_white_lefterbackicon_titlebar_press = 2131231614;
}
