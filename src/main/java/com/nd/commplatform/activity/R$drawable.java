/*
 * Maps drawable resource names, such as images and backgrounds, to the integer IDs Android uses to
 * load them. The type byte 0x02 sits in the second byte of every value. Here, unlike in the color,
 * id and string tables, the values climb by one per line in name order, from 0x7f020000 to
 * 0x7f020082, 131 constants in all. A value must match the resource table's ID for the same name,
 * or the wrong image is loaded.
 */
package com.nd.commplatform.activity;

public final class R$drawable
{
    /**
     * First entry: 0x7f020000 is byte 0x7f, type 0x02 and entry 0x0000. Every following line adds
     * one, so nd3_91 on the next line is entry 0x0001.
     */
    public static final int nd3_3rd_platform_icon = 0x7f020000;
    public static final int nd3_91 = 0x7f020001;
    public static final int nd3_achieve = 0x7f020002;
    public static final int nd3_achievement_lock = 0x7f020003;
    public static final int nd3_activity_action_above_bg = 0x7f020004;
    public static final int nd3_add = 0x7f020005;
    public static final int nd3_agreement_logo = 0x7f020006;
    public static final int nd3_app_icon_default = 0x7f020007;
    /**
     * Same name as the color nd3_background, but a different resource. That color is 0x7f040002
     * and this drawable is 0x7f020008. Which class the name is read from decides which resource is
     * meant.
     */
    public static final int nd3_background = 0x7f020008;
    /**
     * A separate drawable from nd3_background, one entry higher at 0x0009. The two are not
     * interchangeable.
     */
    public static final int nd3_background_xml = 0x7f020009;
    public static final int nd3_banner = 0x7f02000a;
    public static final int nd3_banner_bg = 0x7f02000b;
    public static final int nd3_banner_logo = 0x7f02000c;
    public static final int nd3_bbs_icon = 0x7f02000d;
    public static final int nd3_bg = 0x7f02000e;
    public static final int nd3_bizarre_image = 0x7f02000f;
    public static final int nd3_bk1 = 0x7f020010;
    public static final int nd3_bm = 0x7f020011;
    /**
     * nd3_bnt_01 and nd3_bnt_zhuxiao keep the prefix bnt as it stands. Searching for nd3_button
     * names will not find them.
     */
    public static final int nd3_bnt_01 = 0x7f020012;
    public static final int nd3_bnt_zhuxiao = 0x7f020013;
    public static final int nd3_bottom_bar_bg = 0x7f020014;
    public static final int nd3_button = 0x7f020015;
    public static final int nd3_button1 = 0x7f020016;
    public static final int nd3_button2 = 0x7f020017;
    public static final int nd3_button_02 = 0x7f020018;
    public static final int nd3_button_130_01 = 0x7f020019;
    public static final int nd3_button_130_03 = 0x7f02001a;
    public static final int nd3_button_278 = 0x7f02001b;
    public static final int nd3_button_action = 0x7f02001c;
    public static final int nd3_button_bg_02 = 0x7f02001d;
    /**
     * The _press, _dis and _dis02 names around here are separate entries with their own IDs.
     * Nothing in this table links one to another, so each is requested on its own.
     */
    public static final int nd3_button_bg_02_press = 0x7f02001e;
    public static final int nd3_button_bg_dis = 0x7f02001f;
    public static final int nd3_button_bg_dis02 = 0x7f020020;
    public static final int nd3_button_logout = 0x7f020021;
    public static final int nd3_button_long = 0x7f020022;
    public static final int nd3_button_long_press = 0x7f020023;
    public static final int nd3_button_old = 0x7f020024;
    public static final int nd3_button_radio = 0x7f020025;
    public static final int nd3_button_x = 0x7f020026;
    public static final int nd3_button_x1 = 0x7f020027;
    public static final int nd3_checkbox_button = 0x7f020028;
    public static final int nd3_close = 0x7f020029;
    /**
     * Entry 0x002a.
     */
    public static final int nd3_default_portrait = 0x7f02002a;
    public static final int nd3_friend_del_button = 0x7f02002b;
    public static final int nd3_friend_section_bg = 0x7f02002c;
    public static final int nd3_game_detail = 0x7f02002d;
    public static final int nd3_game_error_bg = 0x7f02002e;
    public static final int nd3_game_face = 0x7f02002f;
    public static final int nd3_game_head = 0x7f020030;
    public static final int nd3_head_bg = 0x7f020031;
    public static final int nd3_headbar = 0x7f020032;
    /**
     * nd3_horizontal_line here and nd3_vertical_line near the end of the class are unrelated
     * entries, 0x0033 and 0x0081.
     */
    public static final int nd3_horizontal_line = 0x7f020033;
    public static final int nd3_icon11 = 0x7f020034;
    public static final int nd3_icon12 = 0x7f020035;
    public static final int nd3_icon_01 = 0x7f020036;
    public static final int nd3_icon_05 = 0x7f020037;
    public static final int nd3_icon_06 = 0x7f020038;
    public static final int nd3_icon_07 = 0x7f020039;
    public static final int nd3_icon_08 = 0x7f02003a;
    public static final int nd3_icon_21 = 0x7f02003b;
    public static final int nd3_icon_22 = 0x7f02003c;
    public static final int nd3_icon_error = 0x7f02003d;
    public static final int nd3_icon_more01 = 0x7f02003e;
    public static final int nd3_icon_more02 = 0x7f02003f;
    public static final int nd3_icon_more03 = 0x7f020040;
    public static final int nd3_icon_more04 = 0x7f020041;
    public static final int nd3_icon_more05 = 0x7f020042;
    public static final int nd3_icon_more06 = 0x7f020043;
    public static final int nd3_icon_point = 0x7f020044;
    public static final int nd3_icon_selected = 0x7f020045;
    public static final int nd3_image81 = 0x7f020046;
    public static final int nd3_image82 = 0x7f020047;
    public static final int nd3_image_48_bg = 0x7f020048;
    public static final int nd3_input_bg = 0x7f020049;
    public static final int nd3_inputbox_bg1 = 0x7f02004a;
    public static final int nd3_invite_image = 0x7f02004b;
    public static final int nd3_leaderboard_default = 0x7f02004c;
    /**
     * Also used as a view ID: R$id has nd3_line at 0x7f0500cb. Passing that constant where a
     * drawable is expected, or the reverse, names a different resource.
     */
    public static final int nd3_line = 0x7f02004d;
    public static final int nd3_list_bg = 0x7f02004e;
    public static final int nd3_list_separator = 0x7f02004f;
    /**
     * The mainfriend, maingame, mainmessage, mainmore and mainpage names come in _1 and _2 pairs
     * on adjacent entries. For example, nd3_mainfriend_1 is 0x0050 and nd3_mainfriend_2 is 0x0051.
     */
    public static final int nd3_mainfriend_1 = 0x7f020050;
    public static final int nd3_mainfriend_2 = 0x7f020051;
    public static final int nd3_maingame_1 = 0x7f020052;
    public static final int nd3_maingame_2 = 0x7f020053;
    public static final int nd3_mainmessage_1 = 0x7f020054;
    public static final int nd3_mainmessage_2 = 0x7f020055;
    public static final int nd3_mainmore_1 = 0x7f020056;
    public static final int nd3_mainmore_2 = 0x7f020057;
    public static final int nd3_mainpage_1 = 0x7f020058;
    public static final int nd3_mainpage_2 = 0x7f020059;
    public static final int nd3_message_item_1_bg = 0x7f02005a;
    public static final int nd3_message_item_2_bg = 0x7f02005b;
    public static final int nd3_mood_bg = 0x7f02005c;
    public static final int nd3_msge_friend = 0x7f02005d;
    public static final int nd3_msge_owen = 0x7f02005e;
    public static final int nd3_new_message = 0x7f02005f;
    /**
     * Shares its name with the view ID nd3_new_message_flag, which is 0x7f05015c. The type byte,
     * 0x02 here and 0x05 there, tells the two apart.
     */
    public static final int nd3_new_message_flag = 0x7f020060;
    public static final int nd3_pay_checkbox_button = 0x7f020061;
    public static final int nd3_platform_logo = 0x7f020062;
    public static final int nd3_portrait_edit_bg = 0x7f020063;
    public static final int nd3_progress_large = 0x7f020064;
    /**
     * Three rank drawables on consecutive entries, 0x0065 to 0x0067, before the rank_choice
     * entries begin at 0x0068.
     */
    public static final int nd3_rank_1 = 0x7f020065;
    public static final int nd3_rank_2 = 0x7f020066;
    public static final int nd3_rank_3 = 0x7f020067;
    public static final int nd3_rank_choice_left_1 = 0x7f020068;
    public static final int nd3_rank_choice_left_2 = 0x7f020069;
    public static final int nd3_rank_choice_left_btn_bg = 0x7f02006a;
    public static final int nd3_rank_choice_right_1 = 0x7f02006b;
    public static final int nd3_rank_choice_right_2 = 0x7f02006c;
    public static final int nd3_rank_choice_right_btn_bg = 0x7f02006d;
    public static final int nd3_rank_image = 0x7f02006e;
    public static final int nd3_redbtn = 0x7f02006f;
    public static final int nd3_redbtn_down = 0x7f020070;
    public static final int nd3_regist_checked = 0x7f020071;
    public static final int nd3_round_bg = 0x7f020072;
    public static final int nd3_search_edit_bg = 0x7f020073;
    public static final int nd3_search_edit_left = 0x7f020074;
    public static final int nd3_search_layout_bg = 0x7f020075;
    public static final int nd3_showplayer = 0x7f020076;
    public static final int nd3_square_checkbox_button = 0x7f020077;
    /**
     * R$id has nd3_switch_image at 0x7f050054 and nd3_swtich_image at 0x7f050151. Neither is this
     * drawable, whose ID is 0x7f020078.
     */
    public static final int nd3_switch_image = 0x7f020078;
    /**
     * The plain, _pressed and _xml names are three distinct entries, 0x0079, 0x007a and 0x007b.
     * Code gets whichever one it names.
     */
    public static final int nd3_title_bar_action_btn = 0x7f020079;
    public static final int nd3_title_bar_action_btn_pressed = 0x7f02007a;
    public static final int nd3_title_bar_action_btn_xml = 0x7f02007b;
    public static final int nd3_title_bar_bg = 0x7f02007c;
    /**
     * The return-button entries repeat the same three-name pattern as the action button, at 0x007d
     * to 0x007f.
     */
    public static final int nd3_title_bar_return_btn = 0x7f02007d;
    public static final int nd3_title_bar_return_btn_pressed = 0x7f02007e;
    public static final int nd3_title_bar_return_btn_xml = 0x7f02007f;
    public static final int nd3_user_item_bg = 0x7f020080;
    public static final int nd3_vertical_line = 0x7f020081;
    /**
     * Highest drawable ID: entry 0x0082, which is 130 in decimal, the 131st constant counted from
     * 0.
     */
    public static final int nd3_white_bg = 0x7f020082;
}
