/*
 * Maps each drawable resource name to one int ID, so Java code can pass a name-checked constant
 * instead of a string to Android calls that look up an image at run time, such as
 * View.setBackgroundResource, ImageView.setImageResource or ContextCompat.getDrawable. Every value
 * here shares the upper half 0x7f08 and differs only in its low 16 bits. Down the listing the
 * values only rise, so no two fields share an ID. The class holds no mutable state and needs no
 * call order: callers only read its fields. Because each field is a static final int constant,
 * Java copies the number into every class that reads it, so editing a value here leaves
 * already-built callers holding the old one.
 */
package com.lanlalin.moregame;

/**
 * Declared final and given only a private constructor, so it serves purely as a namespace of
 * constants with nothing to subclass or instantiate. The $ is an ordinary identifier character
 * here, so Java source must name this top-level class as R$drawable, not as a nested R.drawable.
 */
public final class R$drawable {
  /**
   * Worked example of the ID layout Android uses: 0x7f080007 splits into package byte 0x7f, type
   * byte 0x08 and entry 0x0007. A new field must keep the 0x7f08 prefix and use an entry no other
   * field uses. An ID that names no real resource makes the Resources lookup throw
   * Resources.NotFoundException, and a reused entry would load the wrong image.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * The suffixes _000 and _015 do not map to entry offsets. These two fields sit at 0x7f08000c and
   * 0x7f08000d, one apart, even though their suffixes differ by 15. Code that wants a given frame
   * must name its constant rather than add to the first ID.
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
   * The same holds here: suffixes 00001 and 00012 differ by 11, yet the IDs 0x7f080014 and
   * 0x7f080015 differ by 1.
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
  
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  
  public static final int abc_item_background_holo_dark = 0x7f080029;
  
  public static final int abc_item_background_holo_light = 0x7f08002a;
  
  public static final int abc_list_divider_material = 0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_list_focused_holo = 0x7f08002d;
  
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  
  /**
   * The int carries only package, type and entry. Whether the resource behind it is a transition,
   * a selector or a plain image is fixed by the resource itself, so swapping one of these IDs for
   * another can change drawable behaviour without any Java type error.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_holo_light = 0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  
  public static final int abc_ratingbar_material = 0x7f08003a;
  
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  
  public static final int abc_seekbar_track_material = 0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  
  /**
   * Entries are not contiguous across the table: 0x7f080045 above is followed by 0x7f080048 here.
   * Code must not loop over a numeric range expecting to hit every drawable, because some values
   * in the range belong to no field of this class.
   */
  public static final int abc_switch_thumb_material = 0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  
  public static final int abc_tab_indicator_material = 0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_text_cursor_material = 0x7f08004c;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_material = 0x7f080054;
  
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * anim_page_loading and the avd_ pair below are plain int IDs like every other field. Nothing in
   * this class records whether a resource animates, so callers that need to start an animation
   * must handle that after loading the drawable.
   */
  public static final int anim_page_loading = 0x7f080058;
  
  public static final int avd_hide_password = 0x7f080059;
  
  public static final int avd_show_password = 0x7f08005a;
  
  public static final int base_anim_shadow = 0x7f08005b;
  
  public static final int base_anim_shadow_bottom = 0x7f08005c;
  
  public static final int base_anim_shadow_top = 0x7f08005d;
  
  public static final int base_bg_dialog_activity_guide = 0x7f08005e;
  
  public static final int base_bg_dialog_activity_guide_botton = 0x7f08005f;
  
  public static final int base_bg_five_stars = 0x7f080060;
  
  public static final int base_bg_five_start_text = 0x7f080061;
  
  public static final int base_bg_login_reward_white_shape = 0x7f080062;
  
  public static final int base_bg_party_game_mode_tittle = 0x7f080063;
  
  public static final int base_bg_pic_choose = 0x7f080064;
  
  public static final int base_bg_scrap_reward_desc = 0x7f080065;
  
  public static final int base_bg_scrap_reward_desc_game = 0x7f080066;
  
  public static final int base_dialog_party_game_mode_bg_shape = 0x7f080067;
  
  public static final int base_dialog_party_game_mode_item_bg_shape = 0x7f080068;
  
  public static final int base_dialog_party_game_mode_item_bottom_bg_shape = 0x7f080069;
  
  public static final int base_item_default_ripple_selector = 0x7f08006a;
  
  /**
   * The five outline fields run consecutively from 0x7f08006b to 0x7f08006f. For example,
   * outline_3 is 0x7f08006d, which happens to equal outline_1 plus 2. That arithmetic holds only
   * for these exact values, so choosing by number is safer through an explicit mapping to each
   * constant.
   */
  public static final int base_scrap_details_outline_1 = 0x7f08006b;
  
  public static final int base_scrap_details_outline_2 = 0x7f08006c;
  
  public static final int base_scrap_details_outline_3 = 0x7f08006d;
  
  public static final int base_scrap_details_outline_4 = 0x7f08006e;
  
  public static final int base_scrap_details_outline_5 = 0x7f08006f;
  
  /**
   * The bg_ group jumps in value, for example from 0x7f080073 to 0x7f080078 and then to
   * 0x7f080082. Its IDs therefore cannot be derived from each other and must be referenced by
   * name.
   */
  public static final int bg_ads_can_view = 0x7f080072;
  
  public static final int bg_ads_turntable_bottom = 0x7f080073;
  
  public static final int bg_banner_repeat = 0x7f080078;
  
  public static final int bg_campaign_gray_shape = 0x7f080082;
  
  public static final int bg_campaign_task_item_white_shape = 0x7f080083;
  
  public static final int bg_chat_invite_team_bottom = 0x7f080084;
  
  public static final int bg_circle_shadow_shape = 0x7f08009e;
  
  public static final int bg_circle_shape = 0x7f08009f;
  
  public static final int bg_enter_game_loading = 0x7f0800d9;
  
  public static final int bg_friend_apply_shape = 0x7f0800df;
  
  public static final int bg_game = 0x7f0800e7;
  
  public static final int bg_game_stat_labels = 0x7f08010f;
  
  public static final int bg_gdiamond_agree_selector = 0x7f080112;
  
  public static final int bg_left_bottom_panel = 0x7f08011c;
  
  public static final int bg_ring_shape = 0x7f080145;
  
  public static final int bg_rounded_game = 0x7f080146;
  
  public static final int bg_rounded_layout = 0x7f080149;
  
  public static final int bg_scrap_bag_main_shape = 0x7f08014b;
  
  public static final int bg_scrap_bag_main_value_left_shape = 0x7f08014c;
  
  public static final int bg_scrap_bag_main_value_right_shape = 0x7f08014d;
  
  public static final int bg_scrap_bag_shape = 0x7f08014e;
  
  public static final int bg_scrap_bag_title_main_shape = 0x7f08014f;
  
  public static final int bg_scrap_bag_title_shape = 0x7f080150;
  
  public static final int bg_scrap_bag_value_left_shape = 0x7f080151;
  
  public static final int bg_scrap_bag_value_right_shape = 0x7f080152;
  
  public static final int bg_scrap_box_item_done_shape = 0x7f080154;
  
  public static final int bg_scrap_circle_shape = 0x7f080159;
  
  /**
   * The five level backgrounds are consecutive, 0x7f08015b through 0x7f08015f. Level 1 maps to
   * 0x7f08015b and level 5 to 0x7f08015f. An input such as 0 or 6, or any value outside 1 to 5,
   * has no matching field here.
   */
  public static final int bg_scrap_level_1 = 0x7f08015b;
  
  public static final int bg_scrap_level_2 = 0x7f08015c;
  
  public static final int bg_scrap_level_3 = 0x7f08015d;
  
  public static final int bg_scrap_level_4 = 0x7f08015e;
  
  public static final int bg_scrap_level_5 = 0x7f08015f;
  
  public static final int bg_scrap_value_left_game_shape = 0x7f080160;
  
  public static final int bg_scrap_value_left_shape = 0x7f080161;
  
  public static final int bg_scrap_value_right_game_shape = 0x7f080162;
  
  public static final int bg_scrap_value_right_shape = 0x7f080163;
  
  public static final int bg_shadow_shape = 0x7f08016d;
  
  public static final int bg_start_game_agree_selector = 0x7f080176;
  
  public static final int bg_tab_selected = 0x7f080177;
  
  public static final int bg_tab_unselected = 0x7f080178;
  
  public static final int bg_template_page = 0x7f080179;
  
  public static final int bg_tool_bar = 0x7f080180;
  
  public static final int bg_tribe_donate_btn_enable = 0x7f080181;
  
  public static final int bg_tribe_donate_btn_nor = 0x7f080182;
  
  public static final int bg_tribe_donate_btn_pre = 0x7f080183;
  
  public static final int bg_user_info_chief = 0x7f080184;
  
  public static final int bg_user_info_elder = 0x7f080185;
  
  public static final int black_background = 0x7f080186;
  
  public static final int box_game = 0x7f080187;
  
  /**
   * The base name, its _nor variant and its _pre variant are three distinct IDs: 0x7f08018b,
   * 0x7f08018c and 0x7f08018d. Passing one of them sets only that single drawable, not the others
   * in the set.
   */
  public static final int btn_ads_turntable_lottery = 0x7f08018b;
  
  public static final int btn_ads_turntable_lottery_nor = 0x7f08018c;
  
  public static final int btn_ads_turntable_lottery_pre = 0x7f08018d;
  
  public static final int btn_back = 0x7f08018e;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f08018f;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080190;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080191;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080192;
  
  public static final int btn_green_bg_ripple_selector = 0x7f08019d;
  
  /**
   * The campaign button comes in several forms, including _nor, _pre, _selector and
   * _ripple_selector, each with its own entry from 0x7f08019e to 0x7f0801a1. A caller picks the
   * exact resource it wants by constant.
   */
  public static final int btn_green_campaign_nor = 0x7f08019e;
  
  public static final int btn_green_campaign_pre = 0x7f08019f;
  
  public static final int btn_green_campaign_ripple_selector = 0x7f0801a0;
  
  public static final int btn_green_campaign_selector = 0x7f0801a1;
  
  public static final int btn_green_enable = 0x7f0801a2;
  
  public static final int btn_green_nor = 0x7f0801a3;
  
  public static final int btn_green_pre = 0x7f0801a4;
  
  public static final int btn_green_selector = 0x7f0801a5;
  
  public static final int btn_party_invite_selector = 0x7f0801ad;
  
  public static final int btn_radio_off_mtrl = 0x7f0801b1;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801b2;
  
  public static final int btn_radio_on_mtrl = 0x7f0801b3;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801b4;
  
  public static final int btn_red_select = 0x7f0801b5;
  
  public static final int common_full_open_on_phone = 0x7f0801cf;
  
  /**
   * The sign-in button images run in one consecutive block from 0x7f0801d0 to 0x7f0801e1. The
   * block has icon and text forms, dark and light forms, and focused, normal, background and
   * disabled forms, each as a separate field.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0801d0;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801d1;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801d2;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801d3;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f0801d4;
  
  public static final int common_google_signin_btn_icon_light = 0x7f0801d5;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0801d6;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0801d7;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801d8;
  
  public static final int common_google_signin_btn_text_dark = 0x7f0801d9;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0801da;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f0801db;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801dc;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f0801dd;
  
  public static final int common_google_signin_btn_text_light = 0x7f0801de;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f0801df;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f0801e0;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801e1;
  
  public static final int design_bottom_navigation_item_background = 0x7f0801e4;
  
  public static final int design_fab_background = 0x7f0801e5;
  
  public static final int design_ic_visibility = 0x7f0801e6;
  
  public static final int design_ic_visibility_off = 0x7f0801e7;
  
  public static final int design_password_eye = 0x7f0801e8;
  
  public static final int design_snackbar_background = 0x7f0801e9;
  
  /**
   * The disabled, normal, pressed and selector variants sit at 0x7f0801ef through 0x7f0801f2. Each
   * is a standalone ID, so a view given the _normal one keeps that image regardless of its state.
   */
  public static final int flat_green_button_disabled = 0x7f0801ef;
  
  public static final int flat_green_button_normal = 0x7f0801f0;
  
  public static final int flat_green_button_pressed = 0x7f0801f1;
  
  public static final int flat_green_button_selector = 0x7f0801f2;
  
  public static final int googleg_disabled_color_18 = 0x7f080204;
  
  public static final int googleg_standard_color_18 = 0x7f080205;
  
  public static final int gray_radius = 0x7f080206;
  
  public static final int ic_ads_turntable_border = 0x7f080207;
  
  public static final int ic_calendar_black_24dp = 0x7f080208;
  
  public static final int ic_cancel = 0x7f08020b;
  
  public static final int ic_clear_black_24dp = 0x7f08020d;
  
  public static final int ic_completed = 0x7f08020f;
  
  public static final int ic_download = 0x7f080210;
  
  public static final int ic_edit_black_24dp = 0x7f08022c;
  
  public static final int ic_friend_add_guide_chat = 0x7f08022f;
  
  public static final int ic_friend_red_point = 0x7f080230;
  
  public static final int ic_index_dashboard = 0x7f08023b;
  
  /**
   * The trailing 1 is part of the resource name, not an index. This field is entry 0x023c, while
   * ic_index_dashboard is 0x023b.
   */
  public static final int ic_index_dashboard1 = 0x7f08023c;
  
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f08023d;
  
  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f08023e;
  
  public static final int ic_menu_arrow_down_black_24dp = 0x7f080248;
  
  public static final int ic_menu_arrow_up_black_24dp = 0x7f080249;
  
  public static final int ic_more = 0x7f08024a;
  
  public static final int ic_mtrl_checked_circle = 0x7f08024c;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f08024d;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f08024e;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f08024f;
  
  public static final int ic_pause = 0x7f08025e;
  
  public static final int ic_progress_puzzle = 0x7f080263;
  
  public static final int ic_rank_top_1_box = 0x7f080264;
  
  public static final int ic_start = 0x7f08026a;
  
  public static final int ic_tip_content = 0x7f08026b;
  
  /**
   * The five VIP icons are consecutive, 0x7f08026d through 0x7f080271, and ic_vip_none sits in the
   * middle at 0x7f08026f. Any code that maps a status to an icon must list each constant rather
   * than rely on name order or value order.
   */
  public static final int ic_vip_mvp = 0x7f08026d;
  
  public static final int ic_vip_mvp_plus = 0x7f08026e;
  
  public static final int ic_vip_none = 0x7f08026f;
  
  public static final int ic_vip_vip = 0x7f080270;
  
  public static final int ic_vip_vip_up = 0x7f080271;
  
  public static final int item_default_ripple_selector = 0x7f080275;
  
  /**
   * This group begins after a wide jump from 0x7f080275 to 0x7f0802de. This shows again that
   * neighbouring names in the listing can be far apart in value.
   */
  public static final int mtrl_dialog_background = 0x7f0802de;
  
  public static final int mtrl_dropdown_arrow = 0x7f0802df;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0802e0;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0802e1;
  
  public static final int mtrl_ic_cancel = 0x7f0802e2;
  
  public static final int mtrl_ic_error = 0x7f0802e3;
  
  public static final int mtrl_popupmenu_background = 0x7f0802e4;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0802e5;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0802e6;
  
  public static final int navigation_empty_icon = 0x7f0802e7;
  
  public static final int no_banner = 0x7f0802e8;
  
  /**
   * The notification group is consecutive from 0x7f0802e9 to 0x7f0802f4. Pressed and normal
   * backgrounds still get separate IDs, for example notification_bg_normal at 0x7f0802ee and
   * notification_bg_normal_pressed at 0x7f0802ef.
   */
  public static final int notification_action_background = 0x7f0802e9;
  
  public static final int notification_bg = 0x7f0802ea;
  
  public static final int notification_bg_low = 0x7f0802eb;
  
  public static final int notification_bg_low_normal = 0x7f0802ec;
  
  public static final int notification_bg_low_pressed = 0x7f0802ed;
  
  public static final int notification_bg_normal = 0x7f0802ee;
  
  public static final int notification_bg_normal_pressed = 0x7f0802ef;
  
  public static final int notification_icon_background = 0x7f0802f0;
  
  public static final int notification_template_icon_bg = 0x7f0802f1;
  
  public static final int notification_template_icon_low_bg = 0x7f0802f2;
  
  public static final int notification_tile_bg = 0x7f0802f3;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0802f4;
  
  public static final int scrap_bg_time = 0x7f0802f7;
  
  /**
   * This entry is an ordinary drawable ID whatever its name says. Referencing it loads the
   * resource like any other field here.
   */
  public static final int test_custom_background = 0x7f0802ff;
  
  public static final int tooltip_frame_dark = 0x7f080306;
  
  public static final int tooltip_frame_light = 0x7f080307;
  
  /**
   * white_radius has the highest value in the table, entry 0x03e8. A new field placed after it in
   * name order should keep the rising pattern without colliding with an existing entry.
   */
  public static final int white_radius = 0x7f0803e8;
  
  /**
   * This constructor is the only one the class has, and it is private. So new R$drawable() fails
   * outside this class, and all use goes through static field reads.
   */
  private R$drawable() {}
}
