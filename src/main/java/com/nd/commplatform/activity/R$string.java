/*
 * Maps string resource names to the integer IDs Android uses to fetch the text shown to the user.
 * The type byte is 0x08 in all 528 constants. Lines follow name order, while the values run from
 * 0x7f080000 to 0x7f08020f in a separate order. Android looks each ID up in the resource table at
 * run time, so a value must equal the ID that table gives the same name. Otherwise a message,
 * title or button label is replaced by different text, or the lookup fails.
 */
package com.nd.commplatform.activity;

/**
 * Instances are possible through the public constructor below, but every field is static.
 */
public final class R$string
{
    /**
     * Decoding one value: 0x7f0800ba is byte 0x7f, type 0x08 and entry 0x00ba. The next line jumps
     * to 0x0191, which shows that name order and value order differ in this class.
     */
    public static final int nd3_91acount_check = 0x7f0800ba;
    /**
     * The names with 91dou, 91beans, neet and passw, here and further down, are kept as written. A
     * lookup has to match them character for character.
     */
    public static final int nd3_91dou_recharge = 0x7f080191;
    /**
     * The nd3_account_bind_ strings take values between 0x00da and 0x00f0. Because of alphabetical
     * sorting, the title (0x00da) appears below the buttons and hints.
     */
    public static final int nd3_account_bind_account = 0x7f0800dd;
    public static final int nd3_account_bind_bind_already_bind = 0x7f0800f0;
    public static final int nd3_account_bind_bind_button_left = 0x7f0800e9;
    public static final int nd3_account_bind_bind_button_right = 0x7f0800ea;
    /**
     * Names ending in _format or _fmt, such as this one, are ordinary string IDs like any other.
     * Nothing in this table marks them apart.
     */
    public static final int nd3_account_bind_bind_content_format = 0x7f0800ef;
    public static final int nd3_account_bind_bind_hint_account = 0x7f0800ec;
    public static final int nd3_account_bind_bind_hint_password = 0x7f0800ee;
    public static final int nd3_account_bind_bind_tip_account = 0x7f0800eb;
    public static final int nd3_account_bind_bind_tip_password = 0x7f0800ed;
    public static final int nd3_account_bind_bind_title = 0x7f0800e8;
    public static final int nd3_account_bind_button_left = 0x7f0800db;
    public static final int nd3_account_bind_button_right = 0x7f0800dc;
    public static final int nd3_account_bind_register = 0x7f0800de;
    public static final int nd3_account_bind_register_agreement = 0x7f0800e6;
    public static final int nd3_account_bind_register_already_bind = 0x7f0800e7;
    public static final int nd3_account_bind_register_button_left = 0x7f0800e0;
    public static final int nd3_account_bind_register_button_right = 0x7f0800e1;
    public static final int nd3_account_bind_register_hint_account = 0x7f0800e3;
    public static final int nd3_account_bind_register_hint_password = 0x7f0800e5;
    public static final int nd3_account_bind_register_tip_account = 0x7f0800e2;
    public static final int nd3_account_bind_register_tip_password = 0x7f0800e4;
    public static final int nd3_account_bind_register_title = 0x7f0800df;
    /**
     * Lowest value of the account-bind group, 0x00da, even though it is listed last in that group.
     */
    public static final int nd3_account_bind_title = 0x7f0800da;
    /**
     * The account-login strings sit at 0x00ae to 0x00b8, with the title at 0x00ae.
     */
    public static final int nd3_account_login_button_left = 0x7f0800af;
    public static final int nd3_account_login_button_right = 0x7f0800b0;
    /**
     * Separate from nd3_cancel (0x0065) and nd3_sdk_error_cancel (0x0047). Each is its own string
     * with its own text.
     */
    public static final int nd3_account_login_cancel = 0x7f0800b8;
    public static final int nd3_account_login_hint_account = 0x7f0800b2;
    public static final int nd3_account_login_hint_password = 0x7f0800b4;
    public static final int nd3_account_login_tip_account = 0x7f0800b1;
    public static final int nd3_account_login_tip_auto_login = 0x7f0800b5;
    public static final int nd3_account_login_tip_other_login = 0x7f0800b6;
    public static final int nd3_account_login_tip_other_platform = 0x7f0800b7;
    public static final int nd3_account_login_tip_password = 0x7f0800b3;
    /**
     * Entry 0x00ae, the start of the account-login values.
     */
    public static final int nd3_account_login_title = 0x7f0800ae;
    public static final int nd3_account_other_login_button_left = 0x7f0800ce;
    public static final int nd3_account_other_login_button_right = 0x7f0800cf;
    public static final int nd3_account_other_login_other_format = 0x7f0800d1;
    public static final int nd3_account_other_login_sina = 0x7f0800d0;
    public static final int nd3_account_other_login_title = 0x7f0800cd;
    /**
     * This string (0x00c6) has the same name as a layout (0x7f030008) and a view ID (0x7f050027).
     * The string table has a separate nd3_account_bind_register_agreement at 0x00e6.
     */
    public static final int nd3_account_register_agreement = 0x7f0800c6;
    public static final int nd3_account_register_agreement_button_left = 0x7f0800cb;
    public static final int nd3_account_register_agreement_button_right = 0x7f0800cc;
    public static final int nd3_account_register_agreement_title = 0x7f0800ca;
    public static final int nd3_account_register_button_left = 0x7f0800be;
    public static final int nd3_account_register_button_right = 0x7f0800bf;
    public static final int nd3_account_register_hint_account = 0x7f0800c1;
    public static final int nd3_account_register_hint_nickname = 0x7f0800c3;
    public static final int nd3_account_register_hint_password = 0x7f0800c5;
    public static final int nd3_account_register_initial_register = 0x7f0800c7;
    public static final int nd3_account_register_tip_account = 0x7f0800c0;
    public static final int nd3_account_register_tip_nickname = 0x7f0800c2;
    /**
     * The nd3_account_sina_ strings (0x00d2 to 0x00d9) are not the same as nd3_sina_account and
     * nd3_sina_password (0x017d, 0x017e) further down.
     */
    public static final int nd3_account_register_tip_password = 0x7f0800c4;
    public static final int nd3_account_register_title = 0x7f0800bd;
    public static final int nd3_account_sina_button_left = 0x7f0800d3;
    public static final int nd3_account_sina_button_right = 0x7f0800d4;
    public static final int nd3_account_sina_hint_account = 0x7f0800d7;
    public static final int nd3_account_sina_hint_password = 0x7f0800d9;
    public static final int nd3_account_sina_tip_account = 0x7f0800d6;
    public static final int nd3_account_sina_tip_password = 0x7f0800d8;
    public static final int nd3_account_sina_title = 0x7f0800d2;
    public static final int nd3_account_sina_title_format = 0x7f0800d5;
    /**
     * Entry 0x0066.
     */
    public static final int nd3_achieve_rank = 0x7f080066;
    public static final int nd3_achievement_title = 0x7f080094;
    /**
     * The two action-button strings take consecutive entries, 0x00ac and 0x00ad.
     */
    public static final int nd3_activity_action_btn_txt_1 = 0x7f0800ac;
    public static final int nd3_activity_action_btn_txt_2 = 0x7f0800ad;
    public static final int nd3_activity_dispose = 0x7f080063;
    /**
     * The six default-request strings are numbered _1 to _6 on consecutive values. _1 is 0x01c0
     * and _6 is 0x01c5.
     */
    public static final int nd3_add_friend_default_request_1 = 0x7f0801c0;
    public static final int nd3_add_friend_default_request_2 = 0x7f0801c1;
    public static final int nd3_add_friend_default_request_3 = 0x7f0801c2;
    public static final int nd3_add_friend_default_request_4 = 0x7f0801c3;
    public static final int nd3_add_friend_default_request_5 = 0x7f0801c4;
    public static final int nd3_add_friend_default_request_6 = 0x7f0801c5;
    public static final int nd3_add_success = 0x7f0801de;
    public static final int nd3_addfriend_hint = 0x7f0801bf;
    public static final int nd3_advance_search_friend_title = 0x7f08007c;
    public static final int nd3_age = 0x7f08008a;
    public static final int nd3_age_unit = 0x7f08007d;
    public static final int nd3_agree_friend_request = 0x7f0801d9;
    public static final int nd3_all_rank_btn_txt = 0x7f080098;
    public static final int nd3_app_download_confirm = 0x7f0801e4;
    /**
     * The _1, _2 and _3 progress strings are 0x01f9, 0x01fa and 0x01fb.
     */
    public static final int nd3_app_download_progress_1 = 0x7f0801f9;
    public static final int nd3_app_download_progress_2 = 0x7f0801fa;
    public static final int nd3_app_download_progress_3 = 0x7f0801fb;
    public static final int nd3_app_download_title_tip = 0x7f0801e3;
    /**
     * nd3_app_download_too_big_tip (0x01e6) and its _1 variant (0x01e7) are two separate strings.
     */
    public static final int nd3_app_download_too_big_tip = 0x7f0801e6;
    public static final int nd3_app_download_too_big_tip_1 = 0x7f0801e7;
    public static final int nd3_app_feedback_input_tip = 0x7f0801ea;
    public static final int nd3_app_feedback_service_app = 0x7f0801ec;
    public static final int nd3_app_feedback_service_app_1 = 0x7f0801ed;
    public static final int nd3_app_feedback_service_phone = 0x7f0801ee;
    /**
     * The feedback strings sit between 0x01e8 and 0x01ef. The two sub-type names come first in
     * value.
     */
    public static final int nd3_app_feedback_sub_type_1 = 0x7f0801e8;
    public static final int nd3_app_feedback_sub_type_2 = 0x7f0801e9;
    public static final int nd3_app_feedback_success_tip = 0x7f0801ef;
    public static final int nd3_app_feedback_title = 0x7f0801eb;
    public static final int nd3_app_name = 0x7f08018c;
    /**
     * Entry 0x0204.
     */
    public static final int nd3_banner_title_format = 0x7f080204;
    public static final int nd3_bizarre_friend = 0x7f08006b;
    /**
     * Three different strings share the balance wording: nd3_blance_not_enough (0x0187),
     * nd3_sdk_error_balance_not_enough (0x0029) and nd3_pay_title_balance_not_enough (0x019f). The
     * first keeps the spelling blance.
     */
    public static final int nd3_blance_not_enough = 0x7f080187;
    public static final int nd3_blance_not_enough_desc = 0x7f08018a;
    public static final int nd3_blance_not_enough_desc_1 = 0x7f08018b;
    /**
     * nd3_call (0x0206) has a higher value than nd3_call_phone (0x0205), although it is listed
     * first.
     */
    public static final int nd3_call = 0x7f080206;
    public static final int nd3_call_phone = 0x7f080205;
    /**
     * Entry 0x0065. Several other cancel strings exist, such as nd3_more_recharges_month_cancel
     * and nd3_sdk_error_cancel, each with its own ID.
     */
    public static final int nd3_cancel = 0x7f080065;
    public static final int nd3_cancel_friend_request = 0x7f0801db;
    public static final int nd3_cancel_share_photo = 0x7f08020e;
    /**
     * The five category strings are consecutive in value: home 0x005e, friend 0x005f, message
     * 0x0060, game 0x0061, more 0x0062. Alphabetical order lists them differently.
     */
    public static final int nd3_category_friend = 0x7f08005f;
    public static final int nd3_category_game = 0x7f080061;
    public static final int nd3_category_home = 0x7f08005e;
    public static final int nd3_category_message = 0x7f080060;
    public static final int nd3_category_more = 0x7f080062;
    public static final int nd3_check_remark = 0x7f0801d1;
    public static final int nd3_complete = 0x7f08008d;
    /**
     * The name nd3_confim_pay is kept as written. It is a different string from nd3_pay_success
     * and nd3_pay_label_pay_title.
     */
    public static final int nd3_confim_pay = 0x7f080188;
    public static final int nd3_customer_service = 0x7f080196;
    /**
     * nd3_date (0x020b), nd3_month (0x020a) and nd3_year (0x0209) are consecutive in value but
     * scattered through the list by name.
     */
    public static final int nd3_date = 0x7f08020b;
    public static final int nd3_default_my_emotion = 0x7f0801dc;
    /**
     * Entry 0x0064.
     */
    public static final int nd3_delete = 0x7f080064;
    public static final int nd3_delete_friend = 0x7f0801c6;
    public static final int nd3_delete_friend_tips = 0x7f0801c7;
    public static final int nd3_downapp_failure = 0x7f0801e5;
    public static final int nd3_downapp_finish_instant = 0x7f0801fd;
    public static final int nd3_downapp_install_confirm_title = 0x7f0801fe;
    public static final int nd3_edit_mood = 0x7f08008c;
    public static final int nd3_edit_remark = 0x7f0801cf;
    public static final int nd3_edit_remark_hint = 0x7f0801d0;
    /**
     * The digits in nd3_error_code_10000 and nd3_error_code_5000 are part of the names. They have
     * nothing to do with the IDs, which are 0x014f and 0x0132.
     */
    public static final int nd3_error_code_10000 = 0x7f08014f;
    public static final int nd3_error_code_5000 = 0x7f080132;
    /**
     * The four password-error strings take consecutive values 0x012e to 0x0131, with the
     * old-password pair first.
     */
    public static final int nd3_error_newpsw_empty = 0x7f080130;
    public static final int nd3_error_newpsw_invalid = 0x7f080131;
    public static final int nd3_error_oldpsw_empty = 0x7f08012e;
    public static final int nd3_error_oldpsw_invalid = 0x7f08012f;
    /**
     * Entry 0x0186.
     */
    public static final int nd3_error_send_message_content_invalid = 0x7f080186;
    /**
     * Entry 0x006d.
     */
    public static final int nd3_friend_count = 0x7f08006d;
    public static final int nd3_friend_main_title = 0x7f08006f;
    public static final int nd3_friend_message_receiver_title = 0x7f0800a3;
    public static final int nd3_friend_rank_btn_txt = 0x7f080099;
    public static final int nd3_friend_resources = 0x7f0801cb;
    public static final int nd3_friend_resources_ext = 0x7f0801cc;
    /**
     * nd3_game (0x006c) is a separate string from nd3_category_game (0x0061).
     */
    public static final int nd3_game = 0x7f08006c;
    public static final int nd3_instant = 0x7f0801ff;
    public static final int nd3_invite91_desc = 0x7f0801e1;
    /**
     * nd3_invite_91friend (0x017b) and nd3_invite_sinafriend (0x017c) are adjacent entries.
     */
    public static final int nd3_invite_91friend = 0x7f08017b;
    public static final int nd3_invite_all = 0x7f0800a7;
    public static final int nd3_invite_flag = 0x7f0800a5;
    public static final int nd3_invite_flag_1 = 0x7f0800a6;
    public static final int nd3_invite_friend = 0x7f08006a;
    /**
     * Names ending in tisp, here and in nd3_invite_sina_tisp and nd3_sendmsge_tisp, keep that
     * spelling. They are distinct from names ending in tips.
     */
    public static final int nd3_invite_null_tisp = 0x7f08020d;
    public static final int nd3_invite_sina_microblog_friend_title = 0x7f0800a8;
    public static final int nd3_invite_sina_tisp = 0x7f08020c;
    public static final int nd3_invite_sinafriend = 0x7f08017c;
    public static final int nd3_invite_thirdplatform_friend = 0x7f0801ce;
    /**
     * Entry 0x0072.
     */
    public static final int nd3_list_item_loading = 0x7f080072;
    public static final int nd3_list_view_more_record = 0x7f080076;
    public static final int nd3_local_album = 0x7f080115;
    public static final int nd3_may_know_person = 0x7f080071;
    public static final int nd3_message_refresh = 0x7f08006e;
    public static final int nd3_month = 0x7f08020a;
    public static final int nd3_mood_hint = 0x7f08008b;
    /**
     * The nd3_more_account_ strings take 0x0118 to 0x0126. The _format and _format_2 names are two
     * separate strings, 0x0125 and 0x0126.
     */
    public static final int nd3_more_account_account_format = 0x7f08011b;
    public static final int nd3_more_account_autologin = 0x7f08011c;
    public static final int nd3_more_account_bind_phonenumber = 0x7f080120;
    public static final int nd3_more_account_button_left = 0x7f080119;
    public static final int nd3_more_account_button_right = 0x7f08011a;
    public static final int nd3_more_account_other_login = 0x7f08011e;
    public static final int nd3_more_account_other_login_account_format = 0x7f080125;
    public static final int nd3_more_account_other_login_account_format_2 = 0x7f080126;
    public static final int nd3_more_account_other_login_format = 0x7f08011f;
    public static final int nd3_more_account_password = 0x7f08011d;
    public static final int nd3_more_account_set_other_login = 0x7f080121;
    public static final int nd3_more_account_set_other_login_binded = 0x7f080124;
    public static final int nd3_more_account_set_other_login_sina = 0x7f080122;
    public static final int nd3_more_account_set_other_login_success = 0x7f080123;
    public static final int nd3_more_account_title = 0x7f080118;
    /**
     * The bind-cancel, bind-check and bind-number strings sit between 0x0133 and 0x0148. The
     * number group starts at 0x0133 with its title.
     */
    public static final int nd3_more_bind_cancel_button_left = 0x7f080144;
    public static final int nd3_more_bind_cancel_button_right = 0x7f080145;
    public static final int nd3_more_bind_cancel_cancel = 0x7f080148;
    public static final int nd3_more_bind_cancel_number_format = 0x7f080146;
    public static final int nd3_more_bind_cancel_number_format_2 = 0x7f080147;
    public static final int nd3_more_bind_cancel_title = 0x7f080143;
    public static final int nd3_more_bind_check_button_left = 0x7f08013f;
    public static final int nd3_more_bind_check_button_right = 0x7f080140;
    public static final int nd3_more_bind_check_tip_number = 0x7f080141;
    public static final int nd3_more_bind_check_tip_send_sms = 0x7f080142;
    public static final int nd3_more_bind_check_title = 0x7f08013e;
    public static final int nd3_more_bind_number_bind_failure = 0x7f08013c;
    public static final int nd3_more_bind_number_button_left = 0x7f080134;
    public static final int nd3_more_bind_number_button_right = 0x7f080135;
    public static final int nd3_more_bind_number_number_error = 0x7f080139;
    public static final int nd3_more_bind_number_number_null = 0x7f080138;
    public static final int nd3_more_bind_number_sendsms_content = 0x7f08013d;
    public static final int nd3_more_bind_number_smssend_failure = 0x7f08013b;
    public static final int nd3_more_bind_number_smssending = 0x7f08013a;
    public static final int nd3_more_bind_number_tip_number = 0x7f080136;
    public static final int nd3_more_bind_number_tip_send_sms = 0x7f080137;
    /**
     * Entry 0x0133, the lowest of the bind strings.
     */
    public static final int nd3_more_bind_number_title = 0x7f080133;
    /**
     * The consume-detail item strings (0x0171 to 0x0176) share their names with view IDs in R$id.
     * The values differ, for example nd3_more_consume_detail_item_app is 0x7f080173 here and
     * 0x7f0500e0 as a view.
     */
    public static final int nd3_more_consume_detail_button_left = 0x7f08016f;
    public static final int nd3_more_consume_detail_button_right = 0x7f080170;
    public static final int nd3_more_consume_detail_item_app = 0x7f080173;
    public static final int nd3_more_consume_detail_item_date = 0x7f080172;
    public static final int nd3_more_consume_detail_item_money = 0x7f080176;
    public static final int nd3_more_consume_detail_item_number = 0x7f080175;
    public static final int nd3_more_consume_detail_item_order = 0x7f080171;
    public static final int nd3_more_consume_detail_item_product = 0x7f080174;
    public static final int nd3_more_consume_detail_title = 0x7f08016e;
    public static final int nd3_more_consumes_button_left = 0x7f080168;
    public static final int nd3_more_consumes_button_right = 0x7f080169;
    public static final int nd3_more_consumes_item_number = 0x7f08016b;
    public static final int nd3_more_consumes_item_title = 0x7f08016a;
    public static final int nd3_more_consumes_more = 0x7f08016d;
    public static final int nd3_more_consumes_no_consume_tip = 0x7f08016c;
    public static final int nd3_more_consumes_title = 0x7f080167;
    public static final int nd3_more_info_add_portrait = 0x7f0800fc;
    public static final int nd3_more_info_button_left = 0x7f0800fa;
    public static final int nd3_more_info_button_right = 0x7f0800fb;
    public static final int nd3_more_info_edit_portrait = 0x7f0800fd;
    /**
     * As with nd3_error_code_10000, the digits in this name and in nd3_more_info_error_code_8000
     * belong only to the name. The IDs are 0x0114 and 0x0111.
     */
    public static final int nd3_more_info_error_code_12000 = 0x7f080114;
    public static final int nd3_more_info_error_code_8000 = 0x7f080111;
    public static final int nd3_more_info_error_nickname_empty = 0x7f08010e;
    public static final int nd3_more_info_error_realname_empty = 0x7f08010f;
    public static final int nd3_more_info_error_realname_invalid = 0x7f080110;
    public static final int nd3_more_info_hint_address = 0x7f080107;
    public static final int nd3_more_info_hint_date = 0x7f080105;
    public static final int nd3_more_info_hint_nickname = 0x7f080101;
    public static final int nd3_more_info_hint_real_name = 0x7f0800ff;
    public static final int nd3_more_info_hint_sex = 0x7f080103;
    /**
     * Highest string ID in the class: 0x7f08020f, which is entry 527 in decimal. The table
     * therefore spans entries 0 to 527 for 528 names.
     */
    public static final int nd3_more_info_photo_add = 0x7f08020f;
    public static final int nd3_more_info_portrait_add = 0x7f080112;
    /**
     * The portrait cancel, capture and gallery strings are 0x010a, 0x0108 and 0x0109, so their
     * value order is not their alphabetical order.
     */
    public static final int nd3_more_info_portrait_cancel = 0x7f08010a;
    public static final int nd3_more_info_portrait_capture = 0x7f080108;
    public static final int nd3_more_info_portrait_edit = 0x7f080113;
    public static final int nd3_more_info_portrait_gallery = 0x7f080109;
    /**
     * The three sex strings are male 0x010b, female 0x010c and secret 0x010d. Sorting by name puts
     * female first. A separate nd3_secret string exists at 0x01dd.
     */
    public static final int nd3_more_info_sex_female = 0x7f08010c;
    public static final int nd3_more_info_sex_male = 0x7f08010b;
    public static final int nd3_more_info_sex_secret = 0x7f08010d;
    public static final int nd3_more_info_tip_address = 0x7f080106;
    public static final int nd3_more_info_tip_date = 0x7f080104;
    public static final int nd3_more_info_tip_nickname = 0x7f080100;
    public static final int nd3_more_info_tip_real_name = 0x7f0800fe;
    public static final int nd3_more_info_tip_sex = 0x7f080102;
    public static final int nd3_more_info_title = 0x7f0800f9;
    /**
     * The more-more strings run from the title at 0x00f2 through logout at 0x00f8. The similarly
     * named view IDs in R$id have their own values.
     */
    public static final int nd3_more_more_account = 0x7f0800f4;
    public static final int nd3_more_more_info = 0x7f0800f3;
    public static final int nd3_more_more_logout = 0x7f0800f8;
    public static final int nd3_more_more_permission = 0x7f0800f5;
    public static final int nd3_more_more_recharge = 0x7f0800f6;
    public static final int nd3_more_more_records = 0x7f0800f7;
    public static final int nd3_more_more_title = 0x7f0800f2;
    /**
     * The password-screen strings take 0x0127 to 0x012d.
     */
    public static final int nd3_more_password_button_left = 0x7f080128;
    public static final int nd3_more_password_button_right = 0x7f080129;
    public static final int nd3_more_password_hint_new = 0x7f08012d;
    public static final int nd3_more_password_hint_old = 0x7f08012b;
    public static final int nd3_more_password_tip_new = 0x7f08012c;
    public static final int nd3_more_password_tip_old = 0x7f08012a;
    public static final int nd3_more_password_title = 0x7f080127;
    /**
     * The permission strings use 0x0149 to 0x014e. nd3_more_permission_no (0x014e) has a higher
     * value than _yes (0x014d).
     */
    public static final int nd3_more_permission_button_left = 0x7f08014a;
    public static final int nd3_more_permission_button_right = 0x7f08014b;
    public static final int nd3_more_permission_check = 0x7f08014c;
    public static final int nd3_more_permission_no = 0x7f08014e;
    public static final int nd3_more_permission_title = 0x7f080149;
    public static final int nd3_more_permission_yes = 0x7f08014d;
    /**
     * Entry 0x0161.
     */
    public static final int nd3_more_recharge_detail_button_left = 0x7f080161;
    public static final int nd3_more_recharge_detail_button_right = 0x7f080162;
    public static final int nd3_more_recharge_detail_item_date = 0x7f080164;
    public static final int nd3_more_recharge_detail_item_money = 0x7f080166;
    public static final int nd3_more_recharge_detail_item_order = 0x7f080163;
    public static final int nd3_more_recharge_detail_item_type = 0x7f080165;
    public static final int nd3_more_recharge_detail_title = 0x7f080160;
    /**
     * The recharges strings span 0x0155 to 0x015f. Here, too, the title (0x0155) is the lowest
     * value though listed last.
     */
    public static final int nd3_more_recharges_button_left = 0x7f080156;
    public static final int nd3_more_recharges_button_right = 0x7f080157;
    public static final int nd3_more_recharges_item_number = 0x7f080159;
    public static final int nd3_more_recharges_item_title = 0x7f080158;
    public static final int nd3_more_recharges_item_unit = 0x7f08015a;
    /**
     * nd3_more_recharges_month_cancel and _complete (0x015b, 0x015c) are separate from the plain
     * nd3_cancel and nd3_complete strings.
     */
    public static final int nd3_more_recharges_month_cancel = 0x7f08015b;
    public static final int nd3_more_recharges_month_complete = 0x7f08015c;
    public static final int nd3_more_recharges_month_records_view_by_format = 0x7f08015d;
    public static final int nd3_more_recharges_more = 0x7f08015f;
    public static final int nd3_more_recharges_no_recharge_tip = 0x7f08015e;
    public static final int nd3_more_recharges_title = 0x7f080155;
    /**
     * The records strings are 0x0150 to 0x0154.
     */
    public static final int nd3_more_records_button_left = 0x7f080151;
    public static final int nd3_more_records_button_right = 0x7f080152;
    public static final int nd3_more_records_consumes = 0x7f080154;
    public static final int nd3_more_records_recharges = 0x7f080153;
    public static final int nd3_more_records_title = 0x7f080150;
    /**
     * Entry 0x0093.
     */
    public static final int nd3_my_friend_title = 0x7f080093;
    public static final int nd3_my_message_send = 0x7f0800a0;
    public static final int nd3_my_message_title = 0x7f08009e;
    /**
     * Shares its name with the view ID R$id.nd3_my_msge, 0x7f0500b9. This string is 0x7f08017f.
     */
    public static final int nd3_my_msge = 0x7f08017f;
    public static final int nd3_neet_91beans = 0x7f08018e;
    public static final int nd3_network_error_content = 0x7f0801d8;
    public static final int nd3_network_error_title = 0x7f0801d7;
    public static final int nd3_new_message = 0x7f080185;
    /**
     * nd3_nickname_null (0x00c9), nd3_password_null (0x00bb), nd3_pay_password_null (0x00bc),
     * nd3_null_account (0x01d4) and nd3_null_password (0x01d5) are five separate strings. Similar
     * wording does not make them aliases.
     */
    public static final int nd3_nickname_null = 0x7f0800c9;
    /**
     * The nd3_no_..._tip strings are scattered in value, from 0x0073 to 0x00ab. Each is fetched by
     * its own name.
     */
    public static final int nd3_no_achievement_tip = 0x7f080095;
    public static final int nd3_no_constrait_tip = 0x7f080080;
    public static final int nd3_no_fangle_tip = 0x7f08007f;
    public static final int nd3_no_friend_tip = 0x7f0800a9;
    public static final int nd3_no_invite_91_friend = 0x7f080082;
    public static final int nd3_no_invite_sina_friend = 0x7f080083;
    public static final int nd3_no_leaderboard_tip = 0x7f08009d;
    public static final int nd3_no_may_known_person_tip = 0x7f080073;
    public static final int nd3_no_message_tip = 0x7f080085;
    public static final int nd3_no_my_friend = 0x7f080081;
    public static final int nd3_no_my_message_tip = 0x7f0800a1;
    public static final int nd3_no_myfriend_tip = 0x7f080075;
    public static final int nd3_no_rank_category_tip = 0x7f080097;
    public static final int nd3_no_rank_current = 0x7f08007e;
    public static final int nd3_no_sys_message_tip = 0x7f0800a2;
    public static final int nd3_no_ta_app_tip = 0x7f0800ab;
    public static final int nd3_no_ta_friend_tip = 0x7f0800aa;
    public static final int nd3_no_user_info_tip = 0x7f080084;
    public static final int nd3_no_who_play_tip = 0x7f080074;
    /**
     * The normal-search title has three strings: plain 0x0079, _1 0x007a and _2 0x007b.
     */
    public static final int nd3_normal_search_friend_btn_txt = 0x7f080086;
    public static final int nd3_normal_search_friend_title = 0x7f080079;
    public static final int nd3_normal_search_friend_title_1 = 0x7f08007a;
    public static final int nd3_normal_search_friend_title_2 = 0x7f08007b;
    public static final int nd3_null_account = 0x7f0801d4;
    public static final int nd3_null_msg = 0x7f080182;
    public static final int nd3_null_password = 0x7f0801d5;
    /**
     * nd3_other_rank_content_fmt (0x009c) and nd3_self_rank_content_fmt (0x009b) are a pair on
     * adjacent entries.
     */
    public static final int nd3_other_rank_content_fmt = 0x7f08009c;
    public static final int nd3_passw_desc = 0x7f080194;
    public static final int nd3_password_check = 0x7f0800c8;
    /**
     * Entry 0x00bb.
     */
    public static final int nd3_password_null = 0x7f0800bb;
    public static final int nd3_pay_after_recharged = 0x7f080190;
    /**
     * The pay_button strings take 0x01a1 to 0x01a6: back, buy, next, send, view_consumes, then
     * bean_recharge. By name bean_recharge is listed second, though its value is the highest of
     * the six.
     */
    public static final int nd3_pay_button_back = 0x7f0801a1;
    public static final int nd3_pay_button_bean_recharge = 0x7f0801a6;
    public static final int nd3_pay_button_buy = 0x7f0801a2;
    public static final int nd3_pay_button_next = 0x7f0801a3;
    public static final int nd3_pay_button_send = 0x7f0801a4;
    public static final int nd3_pay_button_view_consumes = 0x7f0801a5;
    /**
     * Three pay-by-friend strings with different IDs: nd3_pay_cannot_pay_by_friend 0x01ac,
     * nd3_pay_pay_by_friend 0x01ad and nd3_pay_label_pay_by_friend 0x01b4.
     */
    public static final int nd3_pay_cannot_pay_by_friend = 0x7f0801ac;
    public static final int nd3_pay_failure_tips = 0x7f08019c;
    public static final int nd3_pay_friend_empty = 0x7f0801bc;
    public static final int nd3_pay_hint_pay_for_another = 0x7f0801a7;
    public static final int nd3_pay_hint_pay_for_another_fail = 0x7f0801a9;
    public static final int nd3_pay_hint_pay_for_another_success = 0x7f0801a8;
    public static final int nd3_pay_label_app = 0x7f0801ae;
    public static final int nd3_pay_label_auto_buy = 0x7f0801b3;
    public static final int nd3_pay_label_buy_success = 0x7f0801b7;
    public static final int nd3_pay_label_check_pay_password = 0x7f0801b9;
    public static final int nd3_pay_label_count = 0x7f0801b0;
    /**
     * The current-balance label (0x01aa) and its value format (0x01ab) are adjacent entries.
     */
    public static final int nd3_pay_label_current_balance = 0x7f0801aa;
    public static final int nd3_pay_label_money = 0x7f0801b1;
    public static final int nd3_pay_label_pay_by_friend = 0x7f0801b4;
    public static final int nd3_pay_label_pay_content = 0x7f0801bb;
    public static final int nd3_pay_label_pay_title = 0x7f0801ba;
    public static final int nd3_pay_label_product = 0x7f0801af;
    /**
     * nd3_pay_label_service_format and _format_2 are 0x01b5 and 0x01b6.
     */
    public static final int nd3_pay_label_service_format = 0x7f0801b5;
    public static final int nd3_pay_label_service_format_2 = 0x7f0801b6;
    public static final int nd3_pay_label_view_consumes = 0x7f0801b8;
    public static final int nd3_pay_password_null = 0x7f0800bc;
    public static final int nd3_pay_pay_by_friend = 0x7f0801ad;
    public static final int nd3_pay_product_count = 0x7f08019a;
    public static final int nd3_pay_recharge = 0x7f08018f;
    /**
     * Entry 0x019b. The name uses reguid as written.
     */
    public static final int nd3_pay_reguid_tips = 0x7f08019b;
    public static final int nd3_pay_success = 0x7f080189;
    /**
     * The pay titles take 0x019d to 0x01a0.
     */
    public static final int nd3_pay_title_balance_not_enough = 0x7f08019f;
    public static final int nd3_pay_title_buy = 0x7f08019d;
    public static final int nd3_pay_title_buy_success = 0x7f08019e;
    public static final int nd3_pay_title_pay_for_another = 0x7f0801a0;
    public static final int nd3_pay_value_current_balance_format = 0x7f0801ab;
    public static final int nd3_pay_value_money_format = 0x7f0801b2;
    public static final int nd3_person_info = 0x7f080179;
    public static final int nd3_product_name = 0x7f08018d;
    public static final int nd3_products_list = 0x7f080192;
    /**
     * The string nd3_pz (0x0116) is not the view ID nd3_pz_btn (0x7f0500f0).
     */
    public static final int nd3_pz = 0x7f080116;
    public static final int nd3_rank_category_title = 0x7f080096;
    public static final int nd3_rank_share_btn_txt = 0x7f08009a;
    public static final int nd3_ranking = 0x7f080067;
    /**
     * This string, nd3_remarks and nd3_send a few lines below share their names with view IDs in
     * R$id. The type byte 0x08 marks them as strings.
     */
    public static final int nd3_receiver = 0x7f080183;
    public static final int nd3_receiver_null = 0x7f0801ca;
    public static final int nd3_refuse = 0x7f0801e0;
    public static final int nd3_refuse_friend_request = 0x7f0801da;
    public static final int nd3_remarks = 0x7f08017a;
    /**
     * The string with the similar name nd3_return in R$id is a view ID, 0x7f0500f2.
     */
    public static final int nd3_return_str = 0x7f080117;
    /**
     * The nd3_sdk_error_ names that follow all take values from 0x0000 to 0x005d, the lowest part
     * of the string table. The next value, 0x005e, belongs to nd3_category_home.
     */
    public static final int nd3_sdk_error_account_has_exist = 0x7f080013;
    public static final int nd3_sdk_error_account_invalid = 0x7f08000c;
    public static final int nd3_sdk_error_account_not_exist = 0x7f08000f;
    public static final int nd3_sdk_error_account_password_error = 0x7f080010;
    public static final int nd3_sdk_error_achive_unexist = 0x7f080051;
    public static final int nd3_sdk_error_activity_type_invalid = 0x7f080039;
    public static final int nd3_sdk_error_already_be_your_friend = 0x7f080035;
    public static final int nd3_sdk_error_app_id_invalid = 0x7f080038;
    public static final int nd3_sdk_error_app_key_invalid = 0x7f080008;
    public static final int nd3_sdk_error_app_not_exist = 0x7f080022;
    public static final int nd3_sdk_error_app_unpass_checked = 0x7f080045;
    public static final int nd3_sdk_error_arrive_max_friend_num = 0x7f080037;
    /**
     * Entry 0x0029. Compare nd3_blance_not_enough, a different string.
     */
    public static final int nd3_sdk_error_balance_not_enough = 0x7f080029;
    public static final int nd3_sdk_error_binded_91account = 0x7f08005a;
    public static final int nd3_sdk_error_binded_other_91account = 0x7f080059;
    public static final int nd3_sdk_error_binded_thirdplatform = 0x7f080058;
    public static final int nd3_sdk_error_can_not_send_msg_to_self = 0x7f08003d;
    /**
     * Entry 0x0047, separate from nd3_sdk_error_cancel_pay (0x004d) and the plain nd3_cancel.
     */
    public static final int nd3_sdk_error_cancel = 0x7f080047;
    public static final int nd3_sdk_error_cancel_pay = 0x7f08004d;
    public static final int nd3_sdk_error_client_app_id_invalid = 0x7f080006;
    public static final int nd3_sdk_error_client_tag = 0x7f08003e;
    public static final int nd3_sdk_error_content_length_invalid = 0x7f08003b;
    /**
     * The two custom-tag names are 0x0041 (not_enough) and 0x0042 (not_invalid), and are kept as
     * written.
     */
    public static final int nd3_sdk_error_custom_tag_arg_not_enough = 0x7f080041;
    public static final int nd3_sdk_error_custom_tag_arg_not_invalid = 0x7f080042;
    public static final int nd3_sdk_error_emotion_content_invalid = 0x7f08001c;
    public static final int nd3_sdk_error_emotion_length_too_long = 0x7f08001b;
    public static final int nd3_sdk_error_feedback_id_invalid = 0x7f080043;
    public static final int nd3_sdk_error_friend_not_exist = 0x7f080033;
    public static final int nd3_sdk_error_has_not_login = 0x7f08000b;
    public static final int nd3_sdk_error_has_set_phone_num = 0x7f080019;
    public static final int nd3_sdk_error_icon_not_changed = 0x7f080023;
    public static final int nd3_sdk_error_icon_unexist = 0x7f080049;
    public static final int nd3_sdk_error_ignore_upload = 0x7f080046;
    public static final int nd3_sdk_error_image_data_invalid = 0x7f08001f;
    public static final int nd3_sdk_error_image_size_too_large = 0x7f08001e;
    public static final int nd3_sdk_error_invalid_command_tag = 0x7f08003f;
    public static final int nd3_sdk_error_invalid_content_tag = 0x7f080040;
    public static final int nd3_sdk_error_leadbroad_list_unexist = 0x7f08004f;
    public static final int nd3_sdk_error_leadbroad_unexist = 0x7f08004e;
    public static final int nd3_sdk_error_login_fail = 0x7f08000e;
    public static final int nd3_sdk_error_miss_third_login_info = 0x7f08005b;
    public static final int nd3_sdk_error_mode_param_invalid = 0x7f08004b;
    public static final int nd3_sdk_error_modeid_invalid = 0x7f08004a;
    public static final int nd3_sdk_error_msg_not_exist = 0x7f08003a;
    /**
     * nd3_sdk_error_network_error (0x0007) and nd3_sdk_error_network_fail (0x0002) are different
     * strings.
     */
    public static final int nd3_sdk_error_network_error = 0x7f080007;
    public static final int nd3_sdk_error_network_fail = 0x7f080002;
    public static final int nd3_sdk_error_new_password_invalid = 0x7f080016;
    public static final int nd3_sdk_error_nickname_invalid = 0x7f080015;
    public static final int nd3_sdk_error_no_custom_app_icon = 0x7f080024;
    public static final int nd3_sdk_error_no_custom_photo = 0x7f080021;
    public static final int nd3_sdk_error_no_phone_num = 0x7f08002e;
    public static final int nd3_sdk_error_no_sim = 0x7f080009;
    public static final int nd3_sdk_error_nonfriend = 0x7f080056;
    public static final int nd3_sdk_error_nonfriend_thirdaccount = 0x7f080057;
    public static final int nd3_sdk_error_not_allowed_to_be_added = 0x7f080034;
    public static final int nd3_sdk_error_not_allowed_to_send_msg = 0x7f08003c;
    /**
     * Lowest string ID: 0x7f080000 splits into byte 0x7f, type 0x08 and entry 0x0000.
     * nd3_sdk_error_unknown is entry 0x0001.
     */
    public static final int nd3_sdk_error_not_found = 0x7f080000;
    public static final int nd3_sdk_error_note_length_invalid = 0x7f080036;
    public static final int nd3_sdk_error_old_password_error = 0x7f080018;
    public static final int nd3_sdk_error_old_password_invalid = 0x7f080017;
    /**
     * Entry 0x002a.
     */
    public static final int nd3_sdk_error_order_serial_duplicate = 0x7f08002a;
    public static final int nd3_sdk_error_package_invalid = 0x7f080003;
    public static final int nd3_sdk_error_page_required_not_valid = 0x7f08002b;
    public static final int nd3_sdk_error_param = 0x7f080005;
    public static final int nd3_sdk_error_param_invalid = 0x7f080048;
    public static final int nd3_sdk_error_password_invalid = 0x7f08000d;
    public static final int nd3_sdk_error_pay_account_not_actived = 0x7f080026;
    public static final int nd3_sdk_error_pay_failure = 0x7f08004c;
    public static final int nd3_sdk_error_pay_password_error = 0x7f080025;
    public static final int nd3_sdk_error_pay_password_not_set = 0x7f080027;
    public static final int nd3_sdk_error_pay_password_not_verify = 0x7f080028;
    public static final int nd3_sdk_error_permission_not_enough = 0x7f08001d;
    public static final int nd3_sdk_error_photo_not_changed = 0x7f080020;
    /**
     * The three recharge-card strings are consecutive: 0x002f, 0x0030 and 0x0031.
     */
    public static final int nd3_sdk_error_recharge_card_number_error = 0x7f08002f;
    public static final int nd3_sdk_error_recharge_card_password_error = 0x7f080030;
    public static final int nd3_sdk_error_recharge_card_type_not_support = 0x7f080031;
    public static final int nd3_sdk_error_recharge_money_invalid = 0x7f08002c;
    public static final int nd3_sdk_error_regist_fail = 0x7f080012;
    public static final int nd3_sdk_error_repeat_share_content = 0x7f080053;
    public static final int nd3_sdk_error_server_return_error = 0x7f08000a;
    public static final int nd3_sdk_error_sessionid_invalid = 0x7f080004;
    public static final int nd3_sdk_error_sms_recharge_account_invalid = 0x7f08002d;
    public static final int nd3_sdk_error_substitue_uncurrent_user = 0x7f080055;
    public static final int nd3_sdk_error_third_bind_91acc_exception = 0x7f08005d;
    /**
     * too_much_account_logined (0x0044) and too_much_account_registed (0x0011) are far apart in
     * value, even though they sit next to each other by name.
     */
    public static final int nd3_sdk_error_too_much_account_logined = 0x7f080044;
    public static final int nd3_sdk_error_too_much_account_registed = 0x7f080011;
    public static final int nd3_sdk_error_true_name_invalid = 0x7f08001a;
    public static final int nd3_sdk_error_unabled_check_thirdacc_password = 0x7f08005c;
    public static final int nd3_sdk_error_unbind_thirdaccount = 0x7f080052;
    public static final int nd3_sdk_error_unexist_order = 0x7f080054;
    /**
     * Entry 0x0001, the second lowest in the class.
     */
    public static final int nd3_sdk_error_unknown = 0x7f080001;
    public static final int nd3_sdk_error_unplay_friend = 0x7f080050;
    public static final int nd3_sdk_error_user_not_exist = 0x7f080032;
    /**
     * Entry 0x0014. The last of the nd3_sdk_error_ names in line order.
     */
    public static final int nd3_sdk_error_verify_account_fail = 0x7f080014;
    public static final int nd3_search_friend_no_data_txt = 0x7f080087;
    public static final int nd3_search_input_tips = 0x7f080208;
    /**
     * nd3_searchfriend_item2_str (0x01bd) and item3_str (0x01be) are consecutive.
     */
    public static final int nd3_searchfriend_item2_str = 0x7f0801bd;
    public static final int nd3_searchfriend_item3_str = 0x7f0801be;
    public static final int nd3_secret = 0x7f0801dd;
    public static final int nd3_self_rank_content_fmt = 0x7f08009b;
    public static final int nd3_send = 0x7f080180;
    public static final int nd3_send_message_sendhint_str = 0x7f080184;
    /**
     * The send-sms failure and success strings are 0x0177 and 0x0178. They are unrelated to the
     * nd3_more_bind_number_ sms strings.
     */
    public static final int nd3_send_sms_failure = 0x7f080177;
    public static final int nd3_send_sms_success = 0x7f080178;
    /**
     * Entry 0x0181.
     */
    public static final int nd3_send_success = 0x7f080181;
    /**
     * nd3_sendmsge (0x01c8) and nd3_sendmsge_tisp (0x01c9) are adjacent.
     */
    public static final int nd3_sendmsge = 0x7f0801c8;
    public static final int nd3_sendmsge_tisp = 0x7f0801c9;
    public static final int nd3_set_91beans_passw = 0x7f080193;
    /**
     * nd3_share_failure (0x01d3) has a higher value than nd3_share_success (0x01d2).
     */
    public static final int nd3_share_failure = 0x7f0801d3;
    /**
     * The name nd3_share_sina also exists as a view ID (0x7f050033) and as a layout (0x7f03005b).
     */
    public static final int nd3_share_sina = 0x7f0800f1;
    public static final int nd3_share_success = 0x7f0801d2;
    public static final int nd3_share_to = 0x7f0801f0;
    public static final int nd3_shopping = 0x7f080195;
    public static final int nd3_show_bbs_detail = 0x7f080068;
    public static final int nd3_show_consum_records = 0x7f080198;
    public static final int nd3_show_player = 0x7f080069;
    /**
     * Entry 0x01d6.
     */
    public static final int nd3_sina = 0x7f0801d6;
    public static final int nd3_sina_account = 0x7f08017d;
    public static final int nd3_sina_password = 0x7f08017e;
    public static final int nd3_stranger_add_friend = 0x7f0800a4;
    /**
     * nd3_submit (0x008f) has a higher value than nd3_submit_success (0x008e).
     */
    public static final int nd3_submit = 0x7f08008f;
    public static final int nd3_submit_success = 0x7f08008e;
    public static final int nd3_success_shopping = 0x7f080197;
    public static final int nd3_sys_message_title = 0x7f08009f;
    /**
     * Each _1 title variant here sits on the entry after its base name: activity titles 0x0090 and
     * 0x0091, app titles 0x0088 and 0x0089.
     */
    public static final int nd3_ta_activity_title = 0x7f080090;
    public static final int nd3_ta_activity_title_1 = 0x7f080091;
    public static final int nd3_ta_app_title = 0x7f080088;
    public static final int nd3_ta_app_title_1 = 0x7f080089;
    /**
     * The friend title and its _1 variant are 0x0077 and 0x0078.
     */
    public static final int nd3_ta_friend_title = 0x7f080077;
    public static final int nd3_ta_friend_title_1 = 0x7f080078;
    /**
     * Entry 0x0207.
     */
    public static final int nd3_tips = 0x7f080207;
    public static final int nd3_topbar_ret = 0x7f080070;
    public static final int nd3_unmounted_sdcard = 0x7f0801e2;
    public static final int nd3_use_other_account = 0x7f0800b9;
    /**
     * The two download-progress strings are 0x0202 and 0x0203.
     */
    public static final int nd3_version_download_progress = 0x7f080202;
    public static final int nd3_version_download_progress_2 = 0x7f080203;
    /**
     * Each _2 version string sits one entry below its base name. For example,
     * nd3_version_force_91helper is 0x01f2 and its _2 variant is 0x01f1, so the suffix says
     * nothing about value order.
     */
    public static final int nd3_version_force_91helper = 0x7f0801f2;
    public static final int nd3_version_force_91helper_2 = 0x7f0801f1;
    public static final int nd3_version_force_normal = 0x7f0801f4;
    public static final int nd3_version_force_normal_2 = 0x7f0801f3;
    public static final int nd3_version_intro_91helper = 0x7f0801f6;
    public static final int nd3_version_intro_91helper_2 = 0x7f0801f5;
    public static final int nd3_version_intro_normal = 0x7f0801f8;
    public static final int nd3_version_intro_normal_2 = 0x7f0801f7;
    /**
     * The update percent, loaded and loading strings are 0x01fc, 0x0200 and 0x0201.
     */
    public static final int nd3_version_update_download_percent = 0x7f0801fc;
    public static final int nd3_version_update_loaded = 0x7f080200;
    public static final int nd3_version_update_loading = 0x7f080201;
    public static final int nd3_view_resources = 0x7f0801cd;
    public static final int nd3_wait_check = 0x7f0801df;
    public static final int nd3_who_play_title = 0x7f080092;
    public static final int nd3_year = 0x7f080209;
    /**
     * Last line by name but not the highest value: entry 0x0199. The highest is
     * nd3_more_info_photo_add at 0x020f.
     */
    public static final int nd3_yes = 0x7f080199;

    /**
     * Empty constructor. The class holds only static constants, so no instance is needed to read a
     * string ID.
     */
    public R$string()
    {
    }
}
