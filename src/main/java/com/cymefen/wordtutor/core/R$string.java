/*
 * Holds a flat table of int constants that other code reads by name as string identifiers, with no
 * methods, no instance state and no logic. Each field is public static final and set from an int
 * literal, so it is a compile-time constant: javac copies the number into every class that reads
 * it. Editing a value here therefore has no effect on those classes until they are recompiled as
 * well. The values lie in one narrow band, 2131034112 to 2131034748. Declaration order does not
 * follow numeric order, so a value means only what the field naming it says.
 */
package com.cymefen.wordtutor.core;

/**
 * 字符串的常量
 */

public final class R$string {    
	
	/**
	 * The mc_ group covers the five consecutive values 2131034112 to 2131034116. They are not
	 * declared in numeric order, and the lowest of them comes last.
	 */
	public final static int mc_share_app_key = 2131034113;
    public final static int mc_share_domain_url = 2131034114;
    public final static int mc_share_domain_image_url = 2131034115;
    public final static int mc_share_sms_mail_url = 2131034116;
    /**
     * 2131034112 is the smallest value in the table, and the largest is pay_choice_title at
     * 2131034748, a span of 636. A new constant placed outside this band would still compile,
     * because nothing here checks the range.
     */
    public final static int mc_lib_bp_app_key = 2131034112;

    /**
     * The nd3_ entries are not sorted by value: this one is 2131034211, while nd3_cancel and
     * nd3_delete below are 2131034218 and 2131034217. To find an unused number, search the whole
     * band rather than reading the last line.
     */
    public final static int nd3_category_home=2131034211;
    public final static int nd3_category_friend=2131034212;
    public final static int nd3_category_message=2131034213;
    public final static int nd3_category_game=2131034214;
    public final static int nd3_category_more=2131034215;
    /**
     * nd3_cancel and nd3_delete are declared in the reverse of their numeric order. Moving the
     * lines changes nothing, because each field carries its own literal.
     */
    public final static int nd3_cancel=2131034218;
    public final static int nd3_delete=2131034217;
    public final static int nd3_activity_dispose=2131034216;
    /**
     * The same inversion occurs here: nd3_ranking (2131034220) is declared before nd3_achieve_rank
     * (2131034219).
     */
    public final static int nd3_ranking=2131034220;
    public final static int nd3_achieve_rank=2131034219;
    public final static int nd3_show_bbs_detail=2131034221;
    public final static int nd3_show_player=2131034222;
    public final static int nd3_game=2131034225;
    public final static int nd3_invite_friend=2131034223;
    public final static int nd3_bizarre_friend=2131034224;
    public final static int nd3_friend_count=2131034226;
    public final static int nd3_message_refresh=2131034227;
    public final static int nd3_topbar_ret=2131034229;
    public final static int nd3_friend_main_title=2131034228;
    public final static int nd3_may_know_person=2131034230;
    public final static int nd3_list_item_loading=2131034231;
    /**
     * The three tip constants from here run 2131034233, 2131034232, 2131034234, so source order
     * and value order differ even among neighbours.
     */
    public final static int nd3_no_who_play_tip=2131034233;
    public final static int nd3_no_may_known_person_tip=2131034232;
    public final static int nd3_no_myfriend_tip=2131034234;
    public final static int nd3_list_view_more_record=2131034235;
    public final static int nd3_ta_friend_title=2131034236;
    public final static int nd3_ta_friend_title_1=2131034237;
    /**
     * Values step downward here (2131034245, 2131034244, 2131034243), then jump to 2131034288 two
     * lines later. Gaps and jumps between neighbours carry no meaning in this class.
     */
    public final static int nd3_no_constrait_tip=2131034245;
    public final static int nd3_no_fangle_tip=2131034244;
    public final static int nd3_no_rank_current=2131034243;
    public final static int nd3_no_ta_app_tip=2131034288;
    /**
     * nd3_age_unit (2131034242) and nd3_age (2131034255) are separate constants 13 apart. Reading
     * one in place of the other compiles without complaint.
     */
    public final static int nd3_age_unit=2131034242;
    public final static int nd3_ta_app_title=2131034253;
    public final static int nd3_ta_app_title_1=2131034254;
    public final static int nd3_age=2131034255;
    public final static int nd3_advance_search_friend_title=2131034241;
    /**
     * The three fields from here run 2131034258, 2131034257, 2131034256, counting down as the
     * lines go down.
     */
    public final static int nd3_complete=2131034258;
    public final static int nd3_edit_mood=2131034257;
    public final static int nd3_mood_hint=2131034256;
    public final static int nd3_ta_activity_title=2131034261;
    public final static int nd3_ta_activity_title_1=2131034262;
    public final static int nd3_who_play_title=2131034263;
    /**
     * The three normal_search titles are consecutive, 2131034238 to 2131034240, and lie below
     * advance_search at 2131034241, which is declared earlier.
     */
    public final static int nd3_normal_search_friend_title=2131034238;
    public final static int nd3_normal_search_friend_title_1=2131034239;
    public final static int nd3_normal_search_friend_title_2=2131034240;
    public final static int nd3_normal_search_friend_btn_txt=2131034251;
    public final static int nd3_search_friend_no_data_txt=2131034252;
    public final static int nd3_all_rank_btn_txt=2131034269;
    public final static int nd3_friend_rank_btn_txt=2131034270;
    public final static int nd3_rank_share_btn_txt=2131034271;
    public final static int nd3_my_message_title=2131034275;
    public final static int nd3_sys_message_title=2131034276;
    public final static int nd3_invite_all=2131034284;
    public final static int nd3_invite_flag=2131034282;
    public final static int nd3_invite_flag_1=2131034283;
    public final static int nd3_friend_message_receiver_title=2131034280;
    public final static int nd3_invite_sina_microblog_friend_title=2131034285;
    public final static int nd3_my_message_send=2131034277;
    public final static int nd3_stranger_add_friend=2131034281;
    public final static int nd3_my_friend_title=2131034264;
    public final static int nd3_achievement_title=2131034265;
    public final static int nd3_no_achievement_tip=2131034266;
    public final static int nd3_rank_category_title=2131034267;
    public final static int nd3_no_rank_category_tip=2131034268;
    /**
     * Names ending in _fmt or _format are plain int constants like the rest. Nothing in this class
     * says how the identified entries are used.
     */
    public final static int nd3_other_rank_content_fmt=2131034273;
    public final static int nd3_self_rank_content_fmt=2131034272;
    public final static int nd3_no_leaderboard_tip=2131034274;
    public final static int nd3_no_ta_friend_tip=2131034287;
    public final static int nd3_activity_action_btn_txt_1=2131034289;
    public final static int nd3_activity_action_btn_txt_2=2131034290;
    public final static int nd3_no_invite_91_friend=2131034247;
    public final static int nd3_no_invite_sina_friend=2131034248;
    public final static int nd3_no_my_friend=2131034246;
    public final static int nd3_no_message_tip=2131034250;
    public final static int nd3_no_user_info_tip=2131034249;
    /**
     * nd3_share_to (2131034613) and nd3_share_sina (2131034358) are declared together yet are 255
     * apart in value (2131034613 - 2131034358 = 255).
     */
    public final static int nd3_share_to=2131034613;
    public final static int nd3_share_sina=2131034358;
    public final static int nd3_no_my_message_tip=2131034278;
    public final static int nd3_no_sys_message_tip=2131034279;
    public final static int nd3_invite_sina_tisp=2131034641;
    /**
     * The nd3_pay_ fields from here take values between 2131034531 and 2131034560. They are
     * interleaved with other prefixes, for example nd3_search_input_tips at 2131034637 four lines
     * down.
     */
    public final static int nd3_pay_title_buy_success=2131034531;
    public final static int nd3_pay_title_balance_not_enough=2131034532;
    public final static int nd3_pay_title_pay_for_another=2131034533;
    public final static int nd3_pay_button_buy=2131034535;
    public final static int nd3_search_input_tips=2131034637;
    public final static int nd3_pay_button_view_consumes=2131034538;
    public final static int nd3_pay_button_bean_recharge=2131034539;
    public final static int nd3_pay_hint_pay_for_another=2131034540;
    public final static int nd3_pay_hint_pay_for_another_success=2131034541;
    public final static int nd3_pay_hint_pay_for_another_fail=2131034542;
    public final static int nd3_pay_label_current_balance=2131034543;
    public final static int nd3_pay_value_current_balance_format=2131034544;
    public final static int nd3_pay_label_product=2131034548;
    public final static int nd3_pay_label_app=2131034547;
    public final static int nd3_pay_label_count=2131034549;
    public final static int nd3_pay_label_money=2131034550;
    public final static int nd3_pay_label_auto_buy=2131034552;
    public final static int nd3_pay_label_pay_by_friend=2131034553;
    public final static int nd3_pay_label_view_consumes=2131034557;
    public final static int nd3_pay_label_buy_success=2131034556;
    public final static int nd3_pay_label_check_pay_password=2131034558;
    public final static int nd3_pay_label_pay_title=2131034559;
    public final static int nd3_pay_label_pay_content=2131034560;
    /**
     * The account login and register fields in this stretch start at 2131034302, drop to
     * 2131034294 on the next line and rise again. Their remaining siblings, such as
     * nd3_account_login_title (2131034291), are declared much further down.
     */
    public final static int nd3_use_other_account=2131034302;
    public final static int nd3_account_login_tip_account=2131034294;
    public final static int nd3_account_login_hint_account=2131034295;
    public final static int nd3_account_login_tip_auto_login=2131034298;
    public final static int nd3_account_login_tip_other_platform=2131034300;
    public final static int nd3_account_register_title=2131034306;
    public final static int nd3_account_register_tip_account=2131034309;
    public final static int nd3_account_register_hint_account=2131034310;
    public final static int nd3_account_register_hint_nickname=2131034312;
    public final static int nd3_account_register_hint_password=2131034314;
    public final static int nd3_account_register_agreement=2131034315;
    public final static int nd3_password_check=2131034317;
    /**
     * The account bind fields here start at 2131034335 and run through 2131034354 out of order.
     * The other members of the same name family are split off into the later block starting at
     * nd3_91acount_check.
     */
    public final static int nd3_account_bind_title=2131034335;
    public final static int nd3_account_bind_bind_button_right=2131034351;
    public final static int nd3_account_bind_register=2131034339;
    public final static int nd3_account_bind_register_button_right=2131034342;
    public final static int nd3_account_bind_register_tip_account=2131034343;
    public final static int nd3_account_bind_register_hint_account=2131034344;
    public final static int nd3_account_bind_register_tip_password=2131034345;
    public final static int nd3_account_bind_register_hint_password=2131034346;
    public final static int nd3_account_bind_register_agreement=2131034347;
    public final static int nd3_account_bind_register_already_bind=2131034348;
    public final static int nd3_account_bind_bind_hint_account=2131034353;
    public final static int nd3_account_bind_bind_tip_password=2131034354;
    public final static int nd3_account_other_login_title=2131034322;
    public final static int nd3_account_other_login_sina=2131034325;
    public final static int nd3_account_sina_title_format=2131034330;
    public final static int nd3_account_sina_hint_account=2131034332;
    public final static int nd3_account_sina_tip_password=2131034333;
    /**
     * Values in this stretch sit in the 2131034492 to 2131034517 range and are declared in no
     * numeric order. For example, nd3_send is 2131034501 and nd3_send_success is 2131034502, eight
     * lines apart.
     */
    public final static int nd3_neet_91beans=2131034515;
    public final static int nd3_invite_91friend=2131034496;
    public final static int nd3_invite_sinafriend=2131034497;
    public final static int nd3_sina_account=2131034498;
    public final static int nd3_sina_password=2131034499;
    public final static int nd3_my_msge=2131034500;
    public final static int nd3_person_info=2131034494;
    public final static int nd3_remarks=2131034495;
    public final static int nd3_send=2131034501;
    public final static int nd3_send_sms_failure=2131034492;
    public final static int nd3_send_sms_success=2131034493;
    public final static int nd3_new_message=2131034506;
    public final static int nd3_null_msg=2131034503;
    public final static int nd3_receiver=2131034504;
    public final static int nd3_send_message_sendhint_str=2131034505;
    public final static int nd3_send_success=2131034502;
    public final static int nd3_blance_not_enough=2131034508;
    public final static int nd3_blance_not_enough_desc=2131034511;
    public final static int nd3_blance_not_enough_desc_1=2131034512;
    public final static int nd3_product_name=2131034514;
    public final static int nd3_pay_after_recharged=2131034517;
    /**
     * nd3_more_info_button_left and _right (2131034367, 2131034368) are declared before
     * nd3_more_more_title (2131034359), which has the lower value.
     */
    public final static int nd3_more_info_button_left=2131034367;
    public final static int nd3_more_info_button_right=2131034368;
    public final static int nd3_more_more_title=2131034359;
    public final static int nd3_more_more_info=2131034360;
    public final static int nd3_more_more_account=2131034361;
    public final static int nd3_more_more_permission=2131034362;
    public final static int nd3_more_more_recharge=2131034363;
    public final static int nd3_more_more_records=2131034364;
    public final static int nd3_more_more_logout=2131034365;
    public final static int nd3_more_info_title=2131034366;
    public final static int nd3_more_info_add_portrait=2131034369;
    public final static int nd3_more_info_edit_portrait=2131034370;
    public final static int nd3_more_info_tip_real_name=2131034371;
    public final static int nd3_more_info_hint_real_name=2131034372;
    public final static int nd3_more_info_tip_nickname=2131034373;
    public final static int nd3_more_info_hint_nickname=2131034374;
    public final static int nd3_more_info_tip_sex=2131034375;
    public final static int nd3_more_info_hint_sex=2131034376;
    public final static int nd3_more_info_tip_date=2131034377;
    public final static int nd3_more_info_hint_date=2131034378;
    public final static int nd3_more_info_tip_address=2131034379;
    public final static int nd3_more_info_hint_address=2131034380;
    public final static int nd3_more_info_portrait_capture=2131034381;
    public final static int nd3_more_info_portrait_gallery=2131034382;
    public final static int nd3_more_info_portrait_cancel=2131034383;
    public final static int nd3_more_info_sex_male=2131034384;
    public final static int nd3_more_info_sex_female=2131034385;
    public final static int nd3_more_info_sex_secret=2131034386;
    public final static int nd3_more_info_error_nickname_empty=2131034387;
    public final static int nd3_more_info_error_realname_empty=2131034388;
    public final static int nd3_more_info_error_realname_invalid=2131034389;
    /**
     * The number in this field's name is not derived from or into its value. The field holds
     * 2131034390, just as nd3_more_info_error_code_12000 further down holds 2131034393.
     */
    public final static int nd3_more_info_error_code_8000=2131034390;
    /**
     * nd3_more_info_photo_add (2131034644) sits far above its neighbours at 2131034389 and
     * 2131034391. Similar names do not mean nearby values.
     */
    public final static int nd3_more_info_photo_add=2131034644;
    public final static int nd3_more_info_portrait_add=2131034391;
    public final static int nd3_more_info_portrait_edit=2131034392;
    public final static int nd3_pz=2131034395;
    public final static int nd3_local_album=2131034394;
    public final static int nd3_return_str=2131034396;
    public final static int nd3_more_info_error_code_12000=2131034393;
    public final static int nd3_more_account_title=2131034397;
    public final static int nd3_more_account_account_format=2131034400;
    public final static int nd3_more_account_autologin=2131034401;
    public final static int nd3_more_account_password=2131034402;
    public final static int nd3_more_account_other_login=2131034403;
    public final static int nd3_more_account_other_login_format=2131034404;
    public final static int nd3_more_account_bind_phonenumber=2131034405;
    public final static int nd3_more_account_set_other_login=2131034406;
    public final static int nd3_more_account_set_other_login_sina=2131034407;
    public final static int nd3_more_account_set_other_login_success=2131034408;
    public final static int nd3_more_account_set_other_login_binded=2131034409;
    public final static int nd3_more_account_other_login_account_format=2131034410;
    public final static int nd3_more_account_other_login_account_format_2=2131034411;
    /**
     * The password fields from here take 2131034412 and then 2131034415 to 2131034418. The missing
     * 2131034413 and 2131034414 belong to the _button_left and _button_right fields declared in
     * the later block.
     */
    public final static int nd3_more_password_title=2131034412;
    public final static int nd3_more_password_tip_old=2131034415;
    public final static int nd3_more_password_hint_old=2131034416;
    public final static int nd3_more_password_tip_new=2131034417;
    public final static int nd3_more_password_hint_new=2131034418;
    /**
     * The bind-number fields run 2131034424 to 2131034431 with gaps. Those gaps are filled by the
     * button and failure fields declared further down, such as nd3_more_bind_number_button_left at
     * 2131034425.
     */
    public final static int nd3_more_bind_number_title=2131034424;
    public final static int nd3_more_bind_number_tip_number=2131034427;
    public final static int nd3_more_bind_number_tip_send_sms=2131034428;
    public final static int nd3_more_bind_number_smssending=2131034431;
    public final static int nd3_more_bind_number_number_null=2131034429;
    public final static int nd3_more_bind_check_title=2131034435;
    public final static int nd3_more_bind_check_tip_number=2131034438;
    public final static int nd3_more_bind_cancel_title=2131034440;
    public final static int nd3_more_bind_cancel_number_format=2131034443;
    public final static int nd3_more_bind_cancel_number_format_2=2131034444;
    public final static int nd3_more_consumes_no_consume_tip=2131034481;
    public final static int nd3_more_consumes_more=2131034482;
    /**
     * Each version constant here has a _2 counterpart declared further down whose value is exactly
     * one lower. nd3_version_force_91helper is 2131034615 and its _2 is 2131034614; likewise
     * 2131034617/2131034616, 2131034619/2131034618 and 2131034621/2131034620.
     */
    public final static int nd3_version_force_91helper=2131034615;
    public final static int nd3_version_intro_91helper=2131034619;
    public final static int nd3_version_intro_normal=2131034621;
    public final static int nd3_version_force_normal=2131034617;
    public final static int nd3_version_download_progress=2131034631;
    public final static int nd3_version_download_progress_2=2131034632;
    public final static int nd3_banner_title_format=2131034633;
    public final static int nd3_year=2131034638;
    public final static int nd3_month=2131034639;
    public final static int nd3_date=2131034640;
    public final static int nd3_tips=2131034636;
    public final static int nd3_call_phone=2131034634;
    public final static int nd3_call=2131034635;
    public final static int nd3_invite_null_tisp=2131034642;
    public final static int nd3_cancel_share_photo=2131034643;
    /**
     * nd3_error_code_5000 (2131034423) is declared ahead of the four psw errors it follows
     * numerically (2131034419 to 2131034422).
     */
    public final static int nd3_error_code_5000=2131034423;
    public final static int nd3_error_oldpsw_empty=2131034419;
    public final static int nd3_error_oldpsw_invalid=2131034420;
    public final static int nd3_error_newpsw_empty=2131034421;
    public final static int nd3_error_newpsw_invalid=2131034422;
    /**
     * The recharge fields run 2131034458 to 2131034475. nd3_more_recharges_item_title (2131034461)
     * and nd3_more_consumes_item_title (2131034479) are interleaved here even though they belong
     * to different ranges.
     */
    public final static int nd3_more_recharges_title=2131034458;
    public final static int nd3_more_recharges_button_right=2131034460;
    public final static int nd3_more_recharges_item_title=2131034461;
    public final static int nd3_more_consumes_item_title=2131034479;
    public final static int nd3_more_recharges_item_number=2131034462;
    public final static int nd3_more_consumes_item_number=2131034480;
    public final static int nd3_more_recharges_item_unit=2131034463;
    public final static int nd3_more_recharges_month_cancel=2131034464;
    public final static int nd3_more_recharges_month_complete=2131034465;
    public final static int nd3_more_recharges_month_records_view_by_format=2131034466;
    public final static int nd3_more_recharges_no_recharge_tip=2131034467;
    public final static int nd3_more_recharges_more=2131034468;
    public final static int nd3_more_recharge_detail_title=2131034469;
    public final static int nd3_more_recharge_detail_item_order=2131034472;
    public final static int nd3_more_recharge_detail_item_date=2131034473;
    public final static int nd3_more_recharge_detail_item_type=2131034474;
    public final static int nd3_more_recharge_detail_item_money=2131034475;
   
    /**
     * The consume-detail fields are consecutive, 2131034483 and 2131034486 to 2131034491. The two
     * button fields that fill 2131034484 and 2131034485 are declared a few lines below.
     */
    public final static int nd3_more_consume_detail_title=2131034483;
    public final static int nd3_more_consume_detail_item_order=2131034486;
    public final static int nd3_more_consume_detail_item_date=2131034487;
    public final static int nd3_more_consume_detail_item_app=2131034488;
    public final static int nd3_more_consume_detail_item_product=2131034489;
    public final static int nd3_more_consume_detail_item_number=2131034490;
    public final static int nd3_more_consume_detail_item_money=2131034491;
    public final static int nd3_more_consumes_title=2131034476;
    public final static int nd3_more_consumes_button_right=2131034478;
    public final static int nd3_pay_label_service_format=2131034554;
    public final static int nd3_more_consume_detail_button_left=2131034484;
    public final static int nd3_more_consume_detail_button_right=2131034485;
    /**
     * Unprefixed constants start here and are mixed in with nd3_ ones: back is 2131034687 and
     * back_start 2131034705, then nd3_receiver_null drops back to 2131034575.
     */
    public final static int back=2131034687;
    /**
     * cancel (2131034688) and Cancel (2131034743, further down) are distinct fields because Java
     * identifiers are case-sensitive. nd3_cancel (2131034218) is a third separate constant, and
     * using the wrong one compiles silently and yields a different value.
     */
    public final static int cancel=2131034688;
    public final static int spell_input_hint=2131034696;
    public final static int rank_num_day=2131034692;
    /**
     * nextone (2131034677) and pretone (2131034678) are adjacent in value. The passthr_ fields
     * below take 2131034674 to 2131034676, just under them.
     */
    public final static int nextone=2131034677;
    public final static int pretone=2131034678;
    public final static int passthr_one=2131034674;
    public final static int newword=2131034679;
    public final static int passthr_guan_di=2131034675;
    public final static int passthr_word=2131034676;
    public final static int back_start=2131034705;
    /**
     * The nd3_ friend and message fields from here take 2131034573 to 2131034599 out of order. For
     * example, nd3_agree_friend_request (2131034590) is declared after nd3_default_my_emotion
     * (2131034593).
     */
    public final static int nd3_receiver_null=2131034575;
    public final static int nd3_sendmsge=2131034573;
    public final static int nd3_sendmsge_tisp=2131034574;
    public final static int nd3_friend_resources=2131034576;
    public final static int nd3_friend_resources_ext=2131034577;
    public final static int nd3_view_resources=2131034578;
    public final static int nd3_invite_thirdplatform_friend=2131034579;
    public final static int nd3_edit_remark=2131034580;
    public final static int nd3_edit_remark_hint=2131034581;
    public final static int nd3_check_remark=2131034582;
    public final static int nd3_share_success=2131034583;
    public final static int nd3_share_failure=2131034584;
    public final static int nd3_null_account=2131034585;
    public final static int nd3_null_password=2131034586;
    public final static int nd3_sina=2131034587;
    public final static int nd3_network_error_title=2131034588;
    public final static int nd3_network_error_content=2131034589;
    public final static int nd3_refuse_friend_request=2131034591;
    public final static int nd3_cancel_friend_request=2131034592;
    public final static int nd3_default_my_emotion=2131034593;
    public final static int nd3_agree_friend_request=2131034590;
    public final static int nd3_secret=2131034594;
    public final static int nd3_add_success=2131034595;
    public final static int nd3_wait_check=2131034596;
    public final static int nd3_refuse=2131034597;
    public final static int nd3_invite91_desc=2131034598;
    public final static int nd3_unmounted_sdcard=2131034599;
    public final static int nd3_downapp_failure=2131034602;
    public final static int nd3_app_download_confirm=2131034601;
    public final static int nd3_app_download_too_big_tip=2131034603;
    public final static int nd3_app_download_too_big_tip_1=2131034604;
    /**
     * The feedback fields are consecutive, 2131034605 to 2131034612, except for 2131034608. That
     * value is taken by nd3_app_feedback_title, declared in the later nd3_ block.
     */
    public final static int nd3_app_feedback_sub_type_1=2131034605;
    public final static int nd3_app_feedback_sub_type_2=2131034606;
    public final static int nd3_app_feedback_input_tip=2131034607;
    public final static int nd3_app_feedback_service_app=2131034609;
    public final static int nd3_app_feedback_service_app_1=2131034610;
    public final static int nd3_app_feedback_service_phone=2131034611;
    public final static int nd3_app_feedback_success_tip=2131034612;
    public final static int nd3_app_download_title_tip=2131034600;
    public final static int nd3_version_force_91helper_2=2131034614;
    public final static int nd3_version_force_normal_2=2131034616;
    public final static int nd3_version_intro_91helper_2=2131034618;
    public final static int nd3_version_intro_normal_2=2131034620;
    /**
     * The three download-progress fields are consecutive, 2131034622 to 2131034624.
     * nd3_version_update_download_percent, three lines further down, takes the next value,
     * 2131034625.
     */
    public final static int nd3_app_download_progress_1=2131034622;
    public final static int nd3_app_download_progress_2=2131034623;
    public final static int nd3_app_download_progress_3=2131034624;
    public final static int nd3_downapp_finish_instant=2131034626;
    public final static int nd3_downapp_install_confirm_title=2131034627;
    public final static int nd3_instant=2131034628;
    public final static int nd3_version_update_loaded=2131034629;
    public final static int nd3_version_update_loading=2131034630;
    /**
     * This field (2131034625) is declared after the higher 2131034629 and 2131034630, so the next
     * free number cannot be read from the last line of a group.
     */
    public final static int nd3_version_update_download_percent=2131034625;
    public final static int nd3_error_send_message_content_invalid=2131034507;
    public final static int nd3_customer_service=2131034523;
    public final static int nd3_success_shopping=2131034524;
    /**
     * The shopping and pay fields here run 2131034509 to 2131034530 without numeric order. For
     * example, nd3_pay_success is 2131034510 and nd3_confim_pay is 2131034509 on the next line.
     */
    public final static int nd3_shopping=2131034522;
    public final static int nd3_products_list=2131034519;
    public final static int nd3_yes=2131034526;
    public final static int nd3_pay_reguid_tips=2131034528;
    public final static int nd3_pay_failure_tips=2131034529;
    public final static int nd3_pay_product_count=2131034527;
    public final static int nd3_pay_title_buy=2131034530;
    public final static int nd3_pay_success=2131034510;
    public final static int nd3_confim_pay=2131034509;
    public final static int nd3_more_consumes_button_left=2131034477;
    /**
     * These account login and register fields fill values skipped earlier, such as 2131034291 to
     * 2131034293 and 2131034296 to 2131034297. Both stretches must be checked before reusing a
     * number in that range.
     */
    public final static int nd3_account_login_cancel=2131034301;
    public final static int nd3_account_login_title=2131034291;
    public final static int nd3_account_login_button_left=2131034292;
    public final static int nd3_account_login_button_right=2131034293;
    public final static int nd3_account_login_tip_password=2131034296;
    public final static int nd3_account_login_hint_password=2131034297;
    public final static int nd3_account_login_tip_other_login=2131034299;
    public final static int nd3_account_register_button_left=2131034307;
    public final static int nd3_account_register_button_right=2131034308;
    public final static int nd3_account_register_tip_nickname=2131034311;
    public final static int nd3_account_register_tip_password=2131034313;
    public final static int nd3_account_register_agreement_title=2131034319;
    public final static int nd3_account_register_agreement_button_left=2131034320;
    public final static int nd3_account_register_agreement_button_right=2131034321;
    public final static int nd3_account_register_initial_register=2131034316;
    public final static int nd3_account_bind_button_left=2131034336;
    public final static int nd3_account_bind_button_right=2131034337;
    public final static int nd3_account_bind_register_title=2131034340;
    public final static int nd3_account_bind_register_button_left=2131034341;
	/**
	 * nd3_app_name (2131034513) and app_name (2131034660, further down) are unrelated constants
	 * despite sharing a suffix.
	 */
	public final static int nd3_app_name=2131034513;
    
	
    /**
     * pay_choice_title holds 2131034748, the highest value in the table. Integer.MAX_VALUE is
     * 2147483647, which leaves 16448899 before a literal would no longer fit in int and would fail
     * to compile.
     */
    public final static int pay_choice_title = 2131034748; 
    public final static int pay_enter_to_pay = 2131034746;
    public final static int pay_enter_to_charge = 2131034747;
    public final static int shenming=2131034727;
    public final static int purchase=2131034729;
    public final static int unsubscribe=2131034730;
    /**
     * The nine Hint fields from here cover 2131034731 to 2131034739 in scrambled order.
     * subjectHint is 2131034734 while partnerHint, two lines down, is 2131034731.
     */
    public final static int subjectHint = 2131034734;
    public final static int sellerHint = 2131034732;
    public final static int partnerHint = 2131034731;
    public final static int out_trade_noHint = 2131034733;
    public final static int notify_urlHint = 2131034737;
    public final static int total_feeHint = 2131034736;
    public final static int bodyHint = 2131034735;
    public final static int charsetHint = 2131034738;
    public final static int signTypeHint = 2131034739;
    public final static int confirm_install =  2131034741; 
    public final static int confirm_install_hint = 2131034740;
    public final static int check_sign_failed = 2131034744;
    /**
     * Ensure (2131034742) and ok (2131034645) are separate constants. Ensure and Cancel are
     * capitalised and do not collide with lowercase fields of similar names.
     */
    public final static int Ensure = 2131034742;
    public final static int Cancel = 2131034743;
    public final static int sm_neirong = 2131034745;
    /**
     * These seven fields cover 2131034720 to 2131034726, rising over the first three lines and
     * then falling to integral at 2131034720.
     */
    public final static int alipay = 2131034724;
    public final static int mspay = 2131034725;
    public final static int unionpay = 2131034726;
    public final static int doudou = 2131034723;
    public final static int gfan_pay = 2131034722;
    public final static int score_pay = 2131034721;
    public final static int integral = 2131034720;
    /**
     * pass_test (2131034708) and down (2131034709) sit just above word_recall (2131034707) and
     * again (2131034706), which are declared elsewhere in this block.
     */
    public final static int pass_test = 2131034708;
    public final static int down = 2131034709;
    public final static int choice_way = 2131034728;
    public final static int again = 2131034706;
    public final static int example = 2131034697;
    public final static int change = 2131034698;
    public final static int save = 2131034699;
    public final static int del = 2131034700;
    public final static int manager = 2131034646;
    /**
     * The help_text fields pair up: each heading is followed by its body at one higher value.
     * homepage/homepagebody are 2131034648/2131034649, and so on up to set/setbody at
     * 2131034656/2131034657.
     */
    public final static int help_text_title = 2131034647;
    public final static int help_text_homepage = 2131034648;
    public final static int help_text_homepagebody = 2131034649;
    public final static int help_text_mydict = 2131034650;
    public final static int help_text_mydictbody = 2131034651;
    public final static int help_text_who = 2131034652;
    public final static int help_text_whobody = 2131034653;
    public final static int help_text_rank = 2131034654;
    public final static int help_text_rankbody = 2131034655;
    public final static int help_text_set = 2131034656;
    public final static int help_text_setbody = 2131034657;
    /**
     * notice_show (2131034659) precedes notice (2131034658), another pair declared against numeric
     * order.
     */
    public final static int notice_show = 2131034659;
    public final static int notice = 2131034658;
    public final static int help = 2131034717;
    public final static int home = 2131034661;
    public final static int my_wt = 2131034662;
    public final static int who_wt = 2131034663;
    public final static int rank = 2131034664;
    /**
     * The choice_ fields are not consecutive: choice_di to choice_start are 2131034665 to
     * 2131034667, while choice_recall and choice_spell are 2131034671 and 2131034672. wordnum and
     * choice_start_test fill 2131034669 and 2131034670.
     */
    public final static int choice_di = 2131034665;
    public final static int choice_guan = 2131034666;
    public final static int choice_start = 2131034667;
    public final static int choice_recall = 2131034671;
    public final static int choice_spell = 2131034672;
    public final static int into_next_level = 2131034673;
    public final static int wordnum = 2131034669;
    public final static int choice_start_test = 2131034670;
    public final static int word_recall = 2131034707;
    /**
     * The four newword_ fields count down from 2131034704 to 2131034701 as the lines go down.
     */
    public final static int newword_addtypeclick = 2131034704;
    public final static int newword_addtype = 2131034703;
    public final static int newword_deltype = 2131034702;
    public final static int newword_changetype = 2131034701;
    /**
     * The rank_ fields here and rank_num_day earlier together fill 2131034692 to 2131034695.
     * rank_guan_week is the highest, and rank_num_day (2131034692) is declared about 160 lines up.
     */
    public final static int rank_guan_week = 2131034695;
    public final static int rank_num_week = 2131034694;
    public final static int rank_guan_day = 2131034693;
    public final static int pass_input_word = 2131034691;
    public final static int spell_word = 2131034690;
    public final static int spell_run = 2131034689;
    public final static int word_to_paraph = 2131034685;
    public final static int paraph_to_word = 2131034686;
    public final static int submit = 2131034684;
    /**
     * option_a to option_d hold the consecutive values 2131034680 to 2131034683 in letter order,
     * but are declared from d down to a. Each literal can be edited on its own, so nothing keeps
     * them consecutive.
     */
    public final static int option_d = 2131034683;
    public final static int option_c = 2131034682;
    public final static int option_b = 2131034681;
    public final static int option_a = 2131034680;
    /**
     * The fields from no_ad to pay cover 2131034710 to 2131034719 in mixed order. help, declared
     * earlier, holds 2131034717 within that run.
     */
    public final static int no_ad = 2131034710;
    public final static int password = 2131034711;
    public final static int remenber = 2131034715;
    public final static int login = 2131034716;
    public final static int setting = 2131034718;
    public final static int pay = 2131034719;
    
    /**
     * app_name (2131034660) falls between notice_show (2131034659) and home (2131034661). Its
     * position in the source says nothing about its value.
     */
    public final static int app_name = 2131034660;
    /**
     * ok holds 2131034645, the lowest value among the unprefixed constants in this block.
     */
    public final static int ok = 2131034645;

    /**
     * input_name and input_password (2131034713, 2131034714) sit between name (2131034712) and
     * remenber (2131034715), all declared at different places.
     */
    public final static int input_name = 2131034713;
    public final static int input_password = 2131034714;
    public final static int name = 2131034712;
    public final static int pass_next_level = 2131034668;

    /**
     * A second nd3_ block starts here and fills numbers left open by the first. nd3_91acount_check
     * is 2131034303, between nd3_account_login_cancel (2131034301) and nd3_password_null
     * (2131034304).
     */
    public final static int nd3_91acount_check=2131034303;
    public final static int nd3_91dou_recharge=2131034518;
    public final static int nd3_account_bind_account=2131034338;
    public final static int nd3_account_bind_bind_already_bind=2131034357;
    public final static int nd3_account_bind_bind_button_left=2131034350;
    public final static int nd3_account_bind_bind_content_format=2131034356;
    public final static int nd3_account_bind_bind_hint_password=2131034355;
    public final static int nd3_account_bind_bind_tip_account=2131034352;
    /**
     * nd3_account_bind_bind_title is 2131034349, the lowest of the bind_bind fields, which run to
     * 2131034357 across both nd3_ blocks.
     */
    public final static int nd3_account_bind_bind_title=2131034349;
    public final static int nd3_account_other_login_button_left=2131034323;
    public final static int nd3_account_other_login_button_right=2131034324;
    public final static int nd3_account_other_login_other_format=2131034326;
    public final static int nd3_account_sina_button_left=2131034328;
    public final static int nd3_account_sina_button_right=2131034329;
    public final static int nd3_account_sina_hint_password=2131034334;
    public final static int nd3_account_sina_tip_account=2131034331;
    public final static int nd3_account_sina_title=2131034327;
    /**
     * The six default_request fields are consecutive, 2131034565 to 2131034570.
     * nd3_addfriend_hint, declared after them, takes 2131034564 just below.
     */
    public final static int nd3_add_friend_default_request_1=2131034565;
    public final static int nd3_add_friend_default_request_2=2131034566;
    public final static int nd3_add_friend_default_request_3=2131034567;
    public final static int nd3_add_friend_default_request_4=2131034568;
    public final static int nd3_add_friend_default_request_5=2131034569;
    public final static int nd3_add_friend_default_request_6=2131034570;
    public final static int nd3_addfriend_hint=2131034564;
    public final static int nd3_app_feedback_title=2131034608;
    public final static int nd3_delete_friend=2131034571;
    public final static int nd3_delete_friend_tips=2131034572;
    /**
     * nd3_error_code_10000 holds 2131034452. It is unrelated to nd3_error_code_5000 (2131034423)
     * or to the digits in either name.
     */
    public final static int nd3_error_code_10000=2131034452;
    public final static int nd3_more_account_button_left=2131034398;
    public final static int nd3_more_account_button_right=2131034399;
    public final static int nd3_more_bind_cancel_button_left=2131034441;
    public final static int nd3_more_bind_cancel_button_right=2131034442;
    public final static int nd3_more_bind_cancel_cancel=2131034445;
    public final static int nd3_more_bind_check_button_left=2131034436;
    public final static int nd3_more_bind_check_button_right=2131034437;
    public final static int nd3_more_bind_check_tip_send_sms=2131034439;
    public final static int nd3_more_bind_number_bind_failure=2131034433;
    public final static int nd3_more_bind_number_button_left=2131034425;
    public final static int nd3_more_bind_number_button_right=2131034426;
    public final static int nd3_more_bind_number_number_error=2131034430;
    public final static int nd3_more_bind_number_sendsms_content=2131034434;
    public final static int nd3_more_bind_number_smssend_failure=2131034432;
    public final static int nd3_more_password_button_left=2131034413;
    public final static int nd3_more_password_button_right=2131034414;
    /**
     * The permission fields fill 2131034446 to 2131034451, but nd3_more_permission_title, the
     * lowest of them, is declared five lines later.
     */
    public final static int nd3_more_permission_button_left=2131034447;
    public final static int nd3_more_permission_button_right=2131034448;
    public final static int nd3_more_permission_check=2131034449;
    public final static int nd3_more_permission_no=2131034451;
    public final static int nd3_more_permission_title=2131034446;
    public final static int nd3_more_permission_yes=2131034450;
    public final static int nd3_more_recharge_detail_button_left=2131034470;
    public final static int nd3_more_recharge_detail_button_right=2131034471;
    public final static int nd3_more_recharges_button_left=2131034459;
    /**
     * The records fields cover 2131034453 to 2131034457, with the title at the low end declared
     * last in the group.
     */
    public final static int nd3_more_records_button_left=2131034454;
    public final static int nd3_more_records_button_right=2131034455;
    public final static int nd3_more_records_consumes=2131034457;
    public final static int nd3_more_records_recharges=2131034456;
    public final static int nd3_more_records_title=2131034453;
    public final static int nd3_nickname_null=2131034318;
    public final static int nd3_no_friend_tip=2131034286;
    public final static int nd3_passw_desc=2131034521;
    public final static int nd3_password_null=2131034304;
    public final static int nd3_pay_button_back=2131034534;
    public final static int nd3_pay_button_next=2131034536;
    public final static int nd3_pay_button_send=2131034537;
    /**
     * nd3_pay_cannot_pay_by_friend (2131034545) and nd3_pay_pay_by_friend (2131034546) are
     * adjacent in value but four lines apart.
     */
    public final static int nd3_pay_cannot_pay_by_friend=2131034545;
    public final static int nd3_pay_friend_empty=2131034561;
    public final static int nd3_pay_label_service_format_2=2131034555;
    public final static int nd3_pay_password_null=2131034305;
    public final static int nd3_pay_pay_by_friend=2131034546;
    public final static int nd3_pay_recharge=2131034516;
    public final static int nd3_pay_value_money_format=2131034551;
    public final static int nd3_searchfriend_item2_str=2131034562;
    public final static int nd3_searchfriend_item3_str=2131034563;
    public final static int nd3_set_91beans_passw=2131034520;
    public final static int nd3_show_consum_records=2131034525;
    /**
     * nd3_submit (2131034260) and nd3_submit_success (2131034259) are declared against numeric
     * order. The unprefixed submit (2131034684) is a separate constant.
     */
    public final static int nd3_submit=2131034260;
    public final static int nd3_submit_success=2131034259;

    /**
     * The nd3_sdk_error_ block, declared in name order rather than value order, covers 2131034117
     * to 2131034210. It fits between the mc_ group (up to 2131034116) and nd3_category_home
     * (2131034211).
     */
    public final static int nd3_sdk_error_account_has_exist=2131034136;
    public final static int nd3_sdk_error_account_invalid=2131034129;
    public final static int nd3_sdk_error_account_not_exist=2131034132;
    public final static int nd3_sdk_error_account_password_error=2131034133;
    public final static int nd3_sdk_error_achive_unexist=2131034198;
    public final static int nd3_sdk_error_activity_type_invalid=2131034174;
    public final static int nd3_sdk_error_already_be_your_friend=2131034170;
    public final static int nd3_sdk_error_app_id_invalid=2131034173;
    public final static int nd3_sdk_error_app_key_invalid=2131034125;
    public final static int nd3_sdk_error_app_not_exist=2131034151;
    public final static int nd3_sdk_error_app_unpass_checked=2131034186;
    public final static int nd3_sdk_error_arrive_max_friend_num=2131034172;
    public final static int nd3_sdk_error_balance_not_enough=2131034158;
    /**
     * The three binded_ fields run 2131034207, 2131034206, 2131034205, counting down because their
     * order comes from their names.
     */
    public final static int nd3_sdk_error_binded_91account=2131034207;
    public final static int nd3_sdk_error_binded_other_91account=2131034206;
    public final static int nd3_sdk_error_binded_thirdplatform=2131034205;
    public final static int nd3_sdk_error_can_not_send_msg_to_self=2131034178;
    /**
     * nd3_sdk_error_cancel (2131034188) and nd3_sdk_error_cancel_pay (2131034194) are distinct.
     * Both are also distinct from nd3_cancel and the unprefixed cancel constants.
     */
    public final static int nd3_sdk_error_cancel=2131034188;
    public final static int nd3_sdk_error_cancel_pay=2131034194;
    public final static int nd3_sdk_error_client_app_id_invalid=2131034123;
    public final static int nd3_sdk_error_client_tag=2131034179;
    public final static int nd3_sdk_error_content_length_invalid=2131034176;
    public final static int nd3_sdk_error_custom_tag_arg_not_enough=2131034182;
    public final static int nd3_sdk_error_custom_tag_arg_not_invalid=2131034183;
    public final static int nd3_sdk_error_emotion_content_invalid=2131034145;
    public final static int nd3_sdk_error_emotion_length_too_long=2131034144;
    public final static int nd3_sdk_error_feedback_id_invalid=2131034184;
    public final static int nd3_sdk_error_friend_not_exist=2131034168;
    public final static int nd3_sdk_error_has_not_login=2131034128;
    public final static int nd3_sdk_error_has_set_phone_num=2131034142;
    public final static int nd3_sdk_error_icon_not_changed=2131034152;
    public final static int nd3_sdk_error_icon_unexist=2131034190;
    public final static int nd3_sdk_error_ignore_upload=2131034187;
    public final static int nd3_sdk_error_image_data_invalid=2131034148;
    public final static int nd3_sdk_error_image_size_too_large=2131034147;
    public final static int nd3_sdk_error_invalid_command_tag=2131034180;
    public final static int nd3_sdk_error_invalid_content_tag=2131034181;
    /**
     * The leadbroad fields take 2131034196 and 2131034195, inverted because the list entry sorts
     * first by name.
     */
    public final static int nd3_sdk_error_leadbroad_list_unexist=2131034196;
    public final static int nd3_sdk_error_leadbroad_unexist=2131034195;
    public final static int nd3_sdk_error_login_fail=2131034131;
    public final static int nd3_sdk_error_miss_third_login_info=2131034208;
    public final static int nd3_sdk_error_mode_param_invalid=2131034192;
    public final static int nd3_sdk_error_modeid_invalid=2131034191;
    public final static int nd3_sdk_error_msg_not_exist=2131034175;
    /**
     * nd3_sdk_error_network_error (2131034124) and nd3_sdk_error_network_fail (2131034119) are
     * separate values five apart.
     */
    public final static int nd3_sdk_error_network_error=2131034124;
    public final static int nd3_sdk_error_network_fail=2131034119;
    public final static int nd3_sdk_error_new_password_invalid=2131034139;
    public final static int nd3_sdk_error_nickname_invalid=2131034138;
    public final static int nd3_sdk_error_no_custom_app_icon=2131034153;
    public final static int nd3_sdk_error_no_custom_photo=2131034150;
    public final static int nd3_sdk_error_no_phone_num=2131034163;
    public final static int nd3_sdk_error_no_sim=2131034126;
    public final static int nd3_sdk_error_nonfriend=2131034203;
    public final static int nd3_sdk_error_nonfriend_thirdaccount=2131034204;
    public final static int nd3_sdk_error_not_allowed_to_be_added=2131034169;
    public final static int nd3_sdk_error_not_allowed_to_send_msg=2131034177;
    /**
     * nd3_sdk_error_not_found holds 2131034117, the lowest value in the sdk_error block.
     */
    public final static int nd3_sdk_error_not_found=2131034117;
    public final static int nd3_sdk_error_note_length_invalid=2131034171;
    public final static int nd3_sdk_error_old_password_error=2131034141;
    public final static int nd3_sdk_error_old_password_invalid=2131034140;
    public final static int nd3_sdk_error_order_serial_duplicate=2131034159;
    public final static int nd3_sdk_error_package_invalid=2131034120;
    public final static int nd3_sdk_error_page_required_not_valid=2131034160;
    public final static int nd3_sdk_error_param=2131034122;
    public final static int nd3_sdk_error_param_invalid=2131034189;
    public final static int nd3_sdk_error_password_invalid=2131034130;
    public final static int nd3_sdk_error_pay_account_not_actived=2131034155;
    public final static int nd3_sdk_error_pay_failure=2131034193;
    public final static int nd3_sdk_error_pay_password_error=2131034154;
    public final static int nd3_sdk_error_pay_password_not_set=2131034156;
    public final static int nd3_sdk_error_pay_password_not_verify=2131034157;
    public final static int nd3_sdk_error_permission_not_enough=2131034146;
    public final static int nd3_sdk_error_photo_not_changed=2131034149;
    /**
     * The three recharge_card fields are consecutive, 2131034164 to 2131034166, because their
     * names also sort together.
     */
    public final static int nd3_sdk_error_recharge_card_number_error=2131034164;
    public final static int nd3_sdk_error_recharge_card_password_error=2131034165;
    public final static int nd3_sdk_error_recharge_card_type_not_support=2131034166;
    public final static int nd3_sdk_error_recharge_money_invalid=2131034161;
    public final static int nd3_sdk_error_regist_fail=2131034135;
    public final static int nd3_sdk_error_repeat_share_content=2131034200;
    public final static int nd3_sdk_error_server_return_error=2131034127;
    public final static int nd3_sdk_error_sessionid_invalid=2131034121;
    public final static int nd3_sdk_error_sms_recharge_account_invalid=2131034162;
    public final static int nd3_sdk_error_substitue_uncurrent_user=2131034202;
    /**
     * 2131034210 is the highest value in the sdk_error block, one below nd3_category_home.
     */
    public final static int nd3_sdk_error_third_bind_91acc_exception=2131034210;
    public final static int nd3_sdk_error_too_much_account_logined=2131034185;
    public final static int nd3_sdk_error_too_much_account_registed=2131034134;
    public final static int nd3_sdk_error_true_name_invalid=2131034143;
    public final static int nd3_sdk_error_unabled_check_thirdacc_password=2131034209;
    public final static int nd3_sdk_error_unbind_thirdaccount=2131034199;
    public final static int nd3_sdk_error_unexist_order=2131034201;
    /**
     * nd3_sdk_error_unknown holds 2131034118, next to nd3_sdk_error_not_found at the bottom of the
     * block.
     */
    public final static int nd3_sdk_error_unknown=2131034118;
    public final static int nd3_sdk_error_unplay_friend=2131034197;
    public final static int nd3_sdk_error_user_not_exist=2131034167;
    /**
     * This is the last field. Adding a constant whose value duplicates an existing one would still
     * compile, since nothing in this class checks uniqueness.
     */
    public final static int nd3_sdk_error_verify_account_fail=2131034137;
}
