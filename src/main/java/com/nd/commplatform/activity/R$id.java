/*
 * Maps view and element ID names to the integers that layouts assign to views and that code uses
 * to find those views again. The type byte is 0x05 throughout. The 362 constants are listed by
 * name, while their values are scattered, from 0x7f050000 up to 0x7f050169. A view is found only
 * when the constant the code passes equals the ID given to it in the layout, so names that look
 * alike still refer to different views.
 */
package com.nd.commplatform.activity;

/**
 * Instances are possible through the public constructor below, but every field is static.
 */
public final class R$id
{
    /**
     * Line order follows the names, not the values. This entry is 0x00a4, and the next line jumps
     * to 0x00d5.
     */
    public static final int nd3_91_image_id = 0x7f0500a4;
    public static final int nd3_91bean_manage_layout = 0x7f0500d5;
    /**
     * The nd3_account_bind_ names hold the entries 0x0004 to 0x0012, one value each, though here
     * they are listed by name.
     */
    public static final int nd3_account_bind_bind_account = 0x7f050008;
    public static final int nd3_account_bind_bind_content = 0x7f05000b;
    public static final int nd3_account_bind_bind_layout = 0x7f050007;
    public static final int nd3_account_bind_bind_more = 0x7f050009;
    public static final int nd3_account_bind_bind_password = 0x7f05000a;
    public static final int nd3_account_bind_layout = 0x7f050004;
    public static final int nd3_account_bind_no = 0x7f050006;
    /**
     * Not the same view as nd3_account_register_account, which is 0x0023. The bind-register and
     * register names form separate sets of IDs.
     */
    public static final int nd3_account_bind_register_account = 0x7f05000d;
    public static final int nd3_account_bind_register_agreement = 0x7f050011;
    public static final int nd3_account_bind_register_is_agree = 0x7f050010;
    public static final int nd3_account_bind_register_layout = 0x7f05000c;
    public static final int nd3_account_bind_register_nickname = 0x7f05000e;
    public static final int nd3_account_bind_register_password = 0x7f05000f;
    public static final int nd3_account_bind_register_send_sms = 0x7f050012;
    public static final int nd3_account_bind_yes = 0x7f050005;
    public static final int nd3_account_email_item_title = 0x7f050013;
    /**
     * The nd3_account_login_ IDs sit at 0x0014 to 0x001f.
     */
    public static final int nd3_account_login_account = 0x7f050015;
    public static final int nd3_account_login_is_autologin = 0x7f050018;
    public static final int nd3_account_login_item_checked = 0x7f05001f;
    public static final int nd3_account_login_item_delete = 0x7f05001d;
    public static final int nd3_account_login_item_layout = 0x7f05001c;
    public static final int nd3_account_login_item_title = 0x7f05001e;
    public static final int nd3_account_login_layout = 0x7f050014;
    public static final int nd3_account_login_more = 0x7f050016;
    public static final int nd3_account_login_other = 0x7f050019;
    public static final int nd3_account_login_other_icon = 0x7f05001a;
    public static final int nd3_account_login_other_title = 0x7f05001b;
    public static final int nd3_account_login_password = 0x7f050017;
    public static final int nd3_account_other_login_group = 0x7f050021;
    public static final int nd3_account_other_login_layout = 0x7f050020;
    public static final int nd3_account_register_account = 0x7f050023;
    public static final int nd3_account_register_agreement = 0x7f050027;
    public static final int nd3_account_register_agreement_content = 0x7f05002a;
    public static final int nd3_account_register_agreement_layout = 0x7f050029;
    public static final int nd3_account_register_is_agree = 0x7f050026;
    public static final int nd3_account_register_layout = 0x7f050022;
    public static final int nd3_account_register_nickname = 0x7f050024;
    public static final int nd3_account_register_password = 0x7f050025;
    public static final int nd3_account_register_send_sms = 0x7f050028;
    public static final int nd3_account_search_rl = 0x7f050071;
    /**
     * The Sina account, password and content IDs are 0x002c, 0x002d and 0x002e, with the layout ID
     * 0x002b just before them.
     */
    public static final int nd3_account_sina_account = 0x7f05002c;
    public static final int nd3_account_sina_content = 0x7f05002e;
    public static final int nd3_account_sina_layout = 0x7f05002b;
    public static final int nd3_account_sina_password = 0x7f05002d;
    public static final int nd3_achieve_desc = 0x7f050032;
    public static final int nd3_achieve_image = 0x7f05002f;
    public static final int nd3_achieve_layout = 0x7f050080;
    public static final int nd3_achieve_name = 0x7f050030;
    public static final int nd3_achieve_remarks = 0x7f050031;
    /**
     * nd3_activity_content is 0x0157, far from the nd3_activity_content_ names at 0x0035 to
     * 0x003e. The shared prefix does not mean nearby IDs.
     */
    public static final int nd3_activity_content = 0x7f050157;
    public static final int nd3_activity_content_1_rl = 0x7f050035;
    public static final int nd3_activity_content_2_rl = 0x7f050036;
    public static final int nd3_activity_content_3_btn = 0x7f05003a;
    public static final int nd3_activity_content_action_btn = 0x7f05003e;
    public static final int nd3_activity_content_plus_image = 0x7f05003d;
    public static final int nd3_activity_content_reg_1 = 0x7f050037;
    public static final int nd3_activity_content_reg_2 = 0x7f050038;
    public static final int nd3_activity_content_reg_3 = 0x7f050039;
    public static final int nd3_activity_description_layout = 0x7f05003c;
    public static final int nd3_activity_game_action_btn = 0x7f050147;
    public static final int nd3_activity_head_image = 0x7f050042;
    public static final int nd3_activity_head_layout = 0x7f050034;
    public static final int nd3_activity_head_rl = 0x7f050041;
    public static final int nd3_activity_head_switch_image = 0x7f050044;
    public static final int nd3_activity_listview = 0x7f05003b;
    public static final int nd3_activity_user_mood = 0x7f050045;
    public static final int nd3_activity_user_nickname = 0x7f050043;
    public static final int nd3_add_friend_listview = 0x7f05003f;
    public static final int nd3_add_receiver = 0x7f0500ca;
    public static final int nd3_address = 0x7f050137;
    public static final int nd3_address_label = 0x7f050136;
    public static final int nd3_advance_search_rl = 0x7f050073;
    public static final int nd3_all_rank_btn = 0x7f0500b3;
    public static final int nd3_app_action_btn = 0x7f05004d;
    public static final int nd3_app_grade = 0x7f05004f;
    public static final int nd3_app_grade_desc = 0x7f050050;
    public static final int nd3_app_image = 0x7f05004c;
    public static final int nd3_app_name_txt = 0x7f05004e;
    /**
     * Names ending in _id, such as this one and nd3_91_image_id, use that suffix only as part of
     * the name. The value is formed the same way as every other entry.
     */
    public static final int nd3_app_property_image_id = 0x7f050052;
    public static final int nd3_app_property_label = 0x7f050053;
    public static final int nd3_app_property_layout = 0x7f050051;
    public static final int nd3_appname_txt = 0x7f050046;
    public static final int nd3_banner_title = 0x7f050055;
    public static final int nd3_bbs_detail_layout = 0x7f050095;
    public static final int nd3_bbs_image_id = 0x7f050096;
    public static final int nd3_bbs_label = 0x7f050097;
    public static final int nd3_bizarre_button = 0x7f050085;
    public static final int nd3_bizarre_image_id = 0x7f050099;
    public static final int nd3_bizarre_jump_image = 0x7f05009b;
    public static final int nd3_bizarre_label = 0x7f05009a;
    public static final int nd3_bizarre_layout = 0x7f050098;
    /**
     * nd3_borndata is 0x0135 and its label is 0x0134. Each label-value pair in this area sits on
     * consecutive entries.
     */
    public static final int nd3_borndata = 0x7f050135;
    public static final int nd3_borndata_label = 0x7f050134;
    public static final int nd3_bottom_layout = 0x7f050058;
    public static final int nd3_bottombar = 0x7f050077;
    /**
     * nd3_cancel_btn (0x00f1) and nd3_cancle_download (0x013c) are separate views with differently
     * spelled names. Each has to be referenced exactly as written.
     */
    public static final int nd3_cancel_btn = 0x7f0500f1;
    public static final int nd3_cancle_download = 0x7f05013c;
    public static final int nd3_category_flag = 0x7f05006c;
    public static final int nd3_category_image = 0x7f05006d;
    public static final int nd3_category_item_rl = 0x7f05006a;
    public static final int nd3_category_name = 0x7f05006b;
    public static final int nd3_comment_layout = 0x7f05007d;
    public static final int nd3_content = 0x7f050076;
    public static final int nd3_count_text = 0x7f05010e;
    public static final int nd3_current_rank = 0x7f0500ac;
    public static final int nd3_current_rank_rl = 0x7f0500ab;
    public static final int nd3_delete_friend_button = 0x7f050088;
    /**
     * The two empty-list text views, 0x0057 and 0x0056, are listed with the higher ID first.
     */
    public static final int nd3_empty_listview_no_data_txt = 0x7f050057;
    public static final int nd3_empty_listview_txt = 0x7f050056;
    public static final int nd3_enhance_advice_btn = 0x7f050049;
    public static final int nd3_error_desc = 0x7f050115;
    public static final int nd3_error_image = 0x7f050114;
    /**
     * The fangle names sit at 0x015a and 0x0159.
     */
    public static final int nd3_fangle_images = 0x7f05015a;
    public static final int nd3_fangle_time_txt = 0x7f050159;
    public static final int nd3_feedback_edit = 0x7f05004b;
    public static final int nd3_feedback_type_group = 0x7f050048;
    public static final int nd3_footer_more_loading = 0x7f0500b8;
    /**
     * nd3_frist_id, nd3_second_id, nd3_third_id and this one hold four consecutive values, 0x011e
     * to 0x0121. Alphabetical order scatters them across the class. The spelling frist is part of
     * the name.
     */
    public static final int nd3_fourth_id = 0x7f050121;
    public static final int nd3_friend_button = 0x7f050087;
    public static final int nd3_friend_empty_txt = 0x7f05008f;
    public static final int nd3_friend_image = 0x7f05005d;
    public static final int nd3_friend_layout = 0x7f05005c;
    public static final int nd3_friend_list = 0x7f050090;
    public static final int nd3_friend_list_item = 0x7f05008e;
    public static final int nd3_friend_panel = 0x7f050113;
    public static final int nd3_friend_rank_btn = 0x7f0500b4;
    public static final int nd3_friend_search_edit = 0x7f050112;
    public static final int nd3_friend_search_list = 0x7f050116;
    public static final int nd3_friend_search_rl = 0x7f050111;
    public static final int nd3_friend_section_rl = 0x7f05008d;
    public static final int nd3_friend_switcher = 0x7f050091;
    public static final int nd3_friend_text = 0x7f05005e;
    /**
     * Lowest of the four ordinal IDs: 0x011e, so second is 0x011f and third is 0x0120.
     */
    public static final int nd3_frist_id = 0x7f05011e;
    public static final int nd3_game_detail_layout = 0x7f050082;
    public static final int nd3_game_error_layout = 0x7f050094;
    public static final int nd3_game_image = 0x7f050065;
    public static final int nd3_game_image_id = 0x7f050083;
    public static final int nd3_game_label = 0x7f050084;
    public static final int nd3_game_layout = 0x7f050064;
    public static final int nd3_game_main = 0x7f050092;
    public static final int nd3_game_text = 0x7f050066;
    /**
     * nd3_head_image (0x0079), nd3_msge_head_image (0x00bb) and nd3_sysmessage_head_image (0x0149)
     * are three different views.
     */
    public static final int nd3_head_image = 0x7f050079;
    public static final int nd3_head_switch_image = 0x7f0500bd;
    public static final int nd3_header_txt = 0x7f05008c;
    public static final int nd3_hint_button = 0x7f050086;
    public static final int nd3_home_image = 0x7f05005a;
    public static final int nd3_home_layout = 0x7f050059;
    public static final int nd3_home_text = 0x7f05005b;
    public static final int nd3_info_group_layout = 0x7f05007c;
    public static final int nd3_info_label = 0x7f0500a2;
    public static final int nd3_info_layout = 0x7f05007e;
    public static final int nd3_invite_91friend_layout = 0x7f0500a3;
    public static final int nd3_invite_image_id = 0x7f0500a0;
    public static final int nd3_invite_label = 0x7f0500a1;
    public static final int nd3_invite_layout = 0x7f05009f;
    public static final int nd3_invite_sinafriend_layout = 0x7f05014e;
    public static final int nd3_leaderboard_switcher_bar_rl = 0x7f0500b0;
    /**
     * Lowest ID in the class: 0x7f050000 splits into byte 0x7f, type 0x05 and entry 0x0000. With
     * nd3_right_btn_id, nd3_title_txt_id and nd3_title_progress_bar_id it fills the entries 0x0000
     * to 0x0003.
     */
    public static final int nd3_left_btn_id = 0x7f050000;
    /**
     * Also a drawable name: R$drawable.nd3_line is 0x7f02004d. Using that constant to find a view,
     * or this one to load an image, names a different resource.
     */
    public static final int nd3_line = 0x7f0500cb;
    public static final int nd3_listview_footer_txt = 0x7f0500b7;
    /**
     * Shares its name with the layout nd3_listview_template, 0x7f030034. Here it identifies a
     * view, and it cannot be used to inflate that layout.
     */
    public static final int nd3_listview_template = 0x7f050040;
    public static final int nd3_local_album_btn = 0x7f0500ef;
    public static final int nd3_may_known_category_rl = 0x7f050070;
    public static final int nd3_may_known_category_rl_ext = 0x7f05006f;
    public static final int nd3_message = 0x7f0500cc;
    public static final int nd3_message_content = 0x7f05015e;
    public static final int nd3_message_count = 0x7f050062;
    public static final int nd3_message_image = 0x7f050061;
    public static final int nd3_message_image_layout = 0x7f050060;
    public static final int nd3_message_item_layout = 0x7f0500c5;
    public static final int nd3_message_layout = 0x7f05005f;
    public static final int nd3_message_listview = 0x7f0500bf;
    public static final int nd3_message_rcv_txt = 0x7f0500c6;
    public static final int nd3_message_refresh_btn = 0x7f050161;
    public static final int nd3_message_send_btn = 0x7f050165;
    public static final int nd3_message_send_item_layout = 0x7f0500c2;
    public static final int nd3_message_send_txt = 0x7f0500c4;
    public static final int nd3_message_switcher_root_rl = 0x7f05015f;
    public static final int nd3_message_text = 0x7f050063;
    public static final int nd3_message_time_txt = 0x7f05015d;
    public static final int nd3_message_type_group = 0x7f050162;
    /**
     * The name nd3_messagetiem_txt is kept as written. Lookups must spell it the same way.
     */
    public static final int nd3_messagetiem_txt = 0x7f0500c3;
    public static final int nd3_money_text = 0x7f05010f;
    public static final int nd3_mood = 0x7f05007b;
    /**
     * The nd3_more_account_ view IDs (0x00cd to 0x00d4) have string counterparts with matching
     * suffixes in R$string. Those strings have their own, unrelated values, for example
     * nd3_more_account_password is 0x7f08011d there.
     */
    public static final int nd3_more_account_account_id = 0x7f0500ce;
    public static final int nd3_more_account_bind_phonenumber = 0x7f0500d3;
    public static final int nd3_more_account_is_autologin = 0x7f0500d4;
    public static final int nd3_more_account_layout = 0x7f0500cd;
    public static final int nd3_more_account_other = 0x7f0500d0;
    public static final int nd3_more_account_other_icon = 0x7f0500d1;
    public static final int nd3_more_account_other_title = 0x7f0500d2;
    public static final int nd3_more_account_password = 0x7f0500cf;
    public static final int nd3_more_bind_cancel_cancel = 0x7f0500d8;
    public static final int nd3_more_bind_cancel_layout = 0x7f0500d6;
    public static final int nd3_more_bind_cancel_phone_number = 0x7f0500d7;
    public static final int nd3_more_bind_check_layout = 0x7f0500d9;
    public static final int nd3_more_bind_check_number = 0x7f0500da;
    public static final int nd3_more_bind_number_layout = 0x7f0500db;
    public static final int nd3_more_bind_number_number = 0x7f0500dc;
    /**
     * The consume-detail item IDs 0x00de to 0x00e3 share their names with strings in R$string. A
     * view ID and a string ID with the same name are never interchangeable.
     */
    public static final int nd3_more_consume_detail_item_app = 0x7f0500e0;
    public static final int nd3_more_consume_detail_item_date = 0x7f0500df;
    public static final int nd3_more_consume_detail_item_money = 0x7f0500e3;
    public static final int nd3_more_consume_detail_item_number = 0x7f0500e2;
    public static final int nd3_more_consume_detail_item_order = 0x7f0500de;
    public static final int nd3_more_consume_detail_item_product = 0x7f0500e1;
    public static final int nd3_more_consume_detail_layout = 0x7f0500dd;
    public static final int nd3_more_consume_layout = 0x7f0500e4;
    public static final int nd3_more_image = 0x7f050068;
    public static final int nd3_more_info_address = 0x7f0500ee;
    public static final int nd3_more_info_date = 0x7f0500ed;
    public static final int nd3_more_info_layout = 0x7f0500e5;
    public static final int nd3_more_info_nickname = 0x7f0500eb;
    public static final int nd3_more_info_portrait = 0x7f0500e8;
    public static final int nd3_more_info_portrait_add = 0x7f0500e7;
    public static final int nd3_more_info_portrait_edit = 0x7f0500e9;
    public static final int nd3_more_info_portrait_layout = 0x7f0500e6;
    public static final int nd3_more_info_real_name = 0x7f0500ea;
    public static final int nd3_more_info_sex = 0x7f0500ec;
    public static final int nd3_more_layout = 0x7f050067;
    public static final int nd3_more_more_account = 0x7f0500f5;
    public static final int nd3_more_more_info = 0x7f0500f4;
    public static final int nd3_more_more_layout = 0x7f0500f3;
    public static final int nd3_more_more_logout = 0x7f0500f9;
    public static final int nd3_more_more_permission = 0x7f0500f6;
    public static final int nd3_more_more_recharge = 0x7f0500f7;
    public static final int nd3_more_more_records = 0x7f0500f8;
    public static final int nd3_more_password_layout = 0x7f0500fa;
    public static final int nd3_more_password_new = 0x7f0500fc;
    public static final int nd3_more_password_old = 0x7f0500fb;
    public static final int nd3_more_permission_check = 0x7f0500fe;
    public static final int nd3_more_permission_check_tip = 0x7f0500ff;
    public static final int nd3_more_permission_layout = 0x7f0500fd;
    public static final int nd3_more_permission_no = 0x7f050102;
    public static final int nd3_more_permission_no_tip = 0x7f050103;
    public static final int nd3_more_permission_yes = 0x7f050100;
    public static final int nd3_more_permission_yes_tip = 0x7f050101;
    public static final int nd3_more_recharge_detail_item_date = 0x7f050105;
    public static final int nd3_more_recharge_detail_item_money = 0x7f050107;
    public static final int nd3_more_recharge_detail_item_type = 0x7f050106;
    public static final int nd3_more_recharge_detail_layout = 0x7f050104;
    public static final int nd3_more_recharge_layout = 0x7f050108;
    public static final int nd3_more_records_consumes = 0x7f05010b;
    public static final int nd3_more_records_layout = 0x7f050109;
    public static final int nd3_more_records_recharges = 0x7f05010a;
    public static final int nd3_more_text = 0x7f050069;
    /**
     * Three similar names with distinct values: nd3_msge is 0x00c0, nd3_my_msge is 0x00b9, and
     * nd3_send_msge is 0x00be.
     */
    public static final int nd3_msge = 0x7f0500c0;
    public static final int nd3_msge_head_image = 0x7f0500bb;
    public static final int nd3_msge_head_layout = 0x7f0500ba;
    public static final int nd3_my_message_btn = 0x7f050163;
    public static final int nd3_my_msge = 0x7f0500b9;
    /**
     * nd3_name (0x0131), its label (0x0130) and nd3_name_id (0x0150) are three views. The _id
     * suffix does not point back to nd3_name.
     */
    public static final int nd3_name = 0x7f050131;
    public static final int nd3_name_id = 0x7f050150;
    public static final int nd3_name_label = 0x7f050130;
    /**
     * Shares its name with R$drawable.nd3_new_message_flag, which is 0x7f020060. The type byte
     * separates them.
     */
    public static final int nd3_new_message_flag = 0x7f05015c;
    public static final int nd3_nickname = 0x7f0500bc;
    public static final int nd3_nickname_label = 0x7f05012f;
    public static final int nd3_nickname_search_rl = 0x7f050072;
    public static final int nd3_pay_friend_item_checked = 0x7f050118;
    public static final int nd3_pay_friend_item_icon = 0x7f050119;
    public static final int nd3_pay_friend_item_layout = 0x7f050117;
    public static final int nd3_pay_friend_item_mood = 0x7f05011b;
    public static final int nd3_pay_friend_item_name = 0x7f05011a;
    public static final int nd3_pay_password_check_edit = 0x7f05011d;
    public static final int nd3_pay_password_check_layout = 0x7f05011c;
    public static final int nd3_pay_select_friend_layout = 0x7f050122;
    public static final int nd3_pay_select_friend_list = 0x7f050123;
    public static final int nd3_pay_template_app = 0x7f050128;
    public static final int nd3_pay_template_auto_buy = 0x7f05012c;
    public static final int nd3_pay_template_count = 0x7f05012a;
    public static final int nd3_pay_template_current_balance = 0x7f050125;
    public static final int nd3_pay_template_layout = 0x7f050124;
    public static final int nd3_pay_template_money = 0x7f05012b;
    public static final int nd3_pay_template_pay_by_friend = 0x7f05012d;
    public static final int nd3_pay_template_pay_by_friend_tip = 0x7f050126;
    public static final int nd3_pay_template_product = 0x7f050129;
    public static final int nd3_pay_template_recharges = 0x7f050127;
    public static final int nd3_pay_template_service = 0x7f05012e;
    public static final int nd3_person_info_layout = 0x7f05007a;
    public static final int nd3_person_layout = 0x7f050078;
    public static final int nd3_photo_share = 0x7f050141;
    public static final int nd3_problem_feedback_btn = 0x7f05004a;
    /**
     * This name uses camel case, unlike the rest of the class. It must be referenced with the same
     * capitals.
     */
    public static final int nd3_progressBarHorizontal = 0x7f05013b;
    public static final int nd3_progress_tip = 0x7f050168;
    public static final int nd3_pz_btn = 0x7f0500f0;
    public static final int nd3_rank_category_listview = 0x7f0500ae;
    public static final int nd3_rank_content = 0x7f0500b6;
    public static final int nd3_rank_layout = 0x7f050081;
    public static final int nd3_rank_listview = 0x7f0500ad;
    public static final int nd3_rank_ret_btn = 0x7f0500b1;
    public static final int nd3_rank_share_btn = 0x7f0500b5;
    public static final int nd3_rank_txt = 0x7f0500af;
    public static final int nd3_rank_type_group = 0x7f0500b2;
    /**
     * Shares its name with the string nd3_receiver, 0x7f080183. The same applies to nd3_remarks,
     * nd3_send and nd3_my_msge, which each exist both here and as strings.
     */
    public static final int nd3_receiver = 0x7f0500c9;
    public static final int nd3_receiver_label = 0x7f0500c8;
    public static final int nd3_receiver_layout = 0x7f0500c7;
    public static final int nd3_recharge_count_rl = 0x7f05013d;
    public static final int nd3_recharge_count_txt = 0x7f05013e;
    public static final int nd3_recharge_desc_txt = 0x7f050140;
    public static final int nd3_recharge_time_txt = 0x7f05013f;
    public static final int nd3_records_item_id = 0x7f05010c;
    public static final int nd3_remarks = 0x7f050138;
    public static final int nd3_remarks_label = 0x7f05008a;
    public static final int nd3_remarks_layout = 0x7f050089;
    /**
     * A view ID. The string with the similar name is nd3_return_str, 0x7f080117.
     */
    public static final int nd3_return = 0x7f0500f2;
    /**
     * Entry 0x0001, right after nd3_left_btn_id. nd3_title_bar_button_left and
     * nd3_title_bar_button_right (0x0153, 0x0156) are separate views from this pair.
     */
    public static final int nd3_right_btn_id = 0x7f050001;
    public static final int nd3_second_id = 0x7f05011f;
    public static final int nd3_send = 0x7f0500c1;
    public static final int nd3_send_msge = 0x7f0500be;
    public static final int nd3_servicephone_txt = 0x7f050047;
    public static final int nd3_sex = 0x7f050133;
    public static final int nd3_sex_label = 0x7f050132;
    /**
     * The name nd3_share_sina appears in three tables with three values: 0x7f050033 here, the
     * layout 0x7f03005b and the string 0x7f0800f1.
     */
    public static final int nd3_share_sina = 0x7f050033;
    public static final int nd3_show_image_id = 0x7f05009d;
    public static final int nd3_show_label = 0x7f05009e;
    public static final int nd3_show_player_layout = 0x7f05009c;
    public static final int nd3_sina_image_id = 0x7f05014f;
    public static final int nd3_sina_sperator_line_id = 0x7f05014d;
    public static final int nd3_softwareName_txt = 0x7f050139;
    public static final int nd3_softwaredownloadpercent_txt = 0x7f05013a;
    /**
     * nd3_switch_image (0x0054) and nd3_swtich_image (0x0151) are two distinct IDs. A view given
     * one is not found through the other, and neither equals the drawable nd3_switch_image.
     */
    public static final int nd3_switch_image = 0x7f050054;
    public static final int nd3_swtich_image = 0x7f050151;
    public static final int nd3_sys_message_btn = 0x7f050164;
    public static final int nd3_sysmessage_action_rl = 0x7f050146;
    public static final int nd3_sysmessage_head_image = 0x7f050149;
    public static final int nd3_sysmessage_head_layout = 0x7f050142;
    public static final int nd3_sysmessage_head_rl = 0x7f050148;
    /**
     * nd3_sysmessage_head_switch (0x014c) and nd3_sysmessage_head_switch_image (0x014b) are
     * separate views on adjacent entries.
     */
    public static final int nd3_sysmessage_head_switch = 0x7f05014c;
    public static final int nd3_sysmessage_head_switch_image = 0x7f05014b;
    public static final int nd3_sysmessage_user_nickname = 0x7f05014a;
    /**
     * The nd3_sysmessge_ spelling in these three names is part of the identifier. These names
     * differ from the nd3_sysmessage_ names around them.
     */
    public static final int nd3_sysmessge_content = 0x7f050144;
    public static final int nd3_sysmessge_content_rl = 0x7f050143;
    public static final int nd3_sysmessge_time = 0x7f050145;
    public static final int nd3_third_id = 0x7f050120;
    public static final int nd3_thirdplatform_layout = 0x7f0500a5;
    /**
     * Highest ID in the class: entry 0x0169, which is 361 in decimal. nd3_time_text on the next
     * line is a different view at 0x0110.
     */
    public static final int nd3_time = 0x7f050169;
    public static final int nd3_time_text = 0x7f050110;
    /**
     * Three title views with unrelated IDs: nd3_title is 0x0166, nd3_title_bar_title is 0x0154,
     * and nd3_title_txt_id is 0x0002.
     */
    public static final int nd3_title = 0x7f050166;
    public static final int nd3_title_bar_button_left = 0x7f050153;
    public static final int nd3_title_bar_button_right = 0x7f050156;
    public static final int nd3_title_bar_layout = 0x7f050152;
    public static final int nd3_title_bar_progressbar = 0x7f050155;
    public static final int nd3_title_bar_title = 0x7f050154;
    public static final int nd3_title_progress_bar_id = 0x7f050003;
    public static final int nd3_title_txt_id = 0x7f050002;
    public static final int nd3_titlepanel = 0x7f050075;
    public static final int nd3_top_layout = 0x7f05007f;
    public static final int nd3_topbar = 0x7f050074;
    public static final int nd3_type_text = 0x7f05010d;
    public static final int nd3_user_action_btn = 0x7f0500a8;
    public static final int nd3_user_content = 0x7f0500aa;
    public static final int nd3_user_content_rl = 0x7f05015b;
    public static final int nd3_user_image = 0x7f0500a6;
    public static final int nd3_user_item_content_rl = 0x7f0500a7;
    public static final int nd3_user_message_title_bar_rl = 0x7f050160;
    public static final int nd3_user_name_rl = 0x7f050158;
    public static final int nd3_user_name_txt = 0x7f0500a9;
    /**
     * Also a layout name: R$layout.nd3_version_update is 0x7f030069. The same double use holds for
     * nd3_write_message just below.
     */
    public static final int nd3_version_update = 0x7f050167;
    public static final int nd3_web_load_progress = 0x7f050093;
    public static final int nd3_write_message = 0x7f05008b;
    /**
     * The only name here with the nd_ prefix instead of nd3_. The layout with the similar name is
     * R$layout.nd3_control_center at 0x7f03001f.
     */
    public static final int nd_control_center = 0x7f05006e;

    /**
     * Empty constructor. Every member is static, so an instance carries no state and is not needed
     * to read an ID.
     */
    public R$id()
    {
    }
}
