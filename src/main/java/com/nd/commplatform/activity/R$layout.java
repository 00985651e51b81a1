/*
 * Maps layout resource names to the integer IDs code passes to Android when it inflates a screen
 * or list-row layout. The type byte is 0x03. Here the values climb by one per line in name order,
 * from 0x7f030000 to 0x7f03006a, 107 constants in all. Each value must match the ID the resource
 * table gives the same layout name, or the wrong layout is inflated.
 */
package com.nd.commplatform.activity;

/**
 * Instances are possible through the public constructor below, but every field is static.
 */
public final class R$layout
{
    /**
     * First entry: 0x7f030000 is byte 0x7f, type 0x03 and entry 0x0000. The next two names are
     * entries 0x0001 and 0x0002.
     */
    public static final int nd3_account_bind = 0x7f030000;
    public static final int nd3_account_bind_bind = 0x7f030001;
    public static final int nd3_account_bind_register = 0x7f030002;
    public static final int nd3_account_email_item = 0x7f030003;
    /**
     * nd3_account_login (0x0004) and nd3_account_login_item (0x0005) are separate layouts. The
     * _item one is a different resource, not part of the login layout's ID.
     */
    public static final int nd3_account_login = 0x7f030004;
    public static final int nd3_account_login_item = 0x7f030005;
    public static final int nd3_account_other_login = 0x7f030006;
    public static final int nd3_account_register = 0x7f030007;
    /**
     * The name nd3_account_register_agreement exists here (0x7f030008), as a view ID (0x7f050027)
     * and as a string (0x7f0800c6). The color table has nd3_account_register_agreement_color. Each
     * lookup needs the class that matches the resource type.
     */
    public static final int nd3_account_register_agreement = 0x7f030008;
    public static final int nd3_account_sina = 0x7f030009;
    public static final int nd3_achieve_detail = 0x7f03000a;
    public static final int nd3_activity_action_template = 0x7f03000b;
    /**
     * The numbered reg templates and the _ext variant are separate layouts on consecutive entries,
     * 0x000c to 0x0010. An _ext name does not inherit anything from its base name.
     */
    public static final int nd3_activity_content_reg_template_1 = 0x7f03000c;
    public static final int nd3_activity_content_reg_template_2 = 0x7f03000d;
    public static final int nd3_activity_content_reg_template_2_ext = 0x7f03000e;
    public static final int nd3_activity_content_reg_template_3 = 0x7f03000f;
    public static final int nd3_activity_content_reg_template_4 = 0x7f030010;
    public static final int nd3_activity_detail = 0x7f030011;
    public static final int nd3_activity_detail_plus_image = 0x7f030012;
    public static final int nd3_activity_detail_plus_list = 0x7f030013;
    public static final int nd3_activity_detail_plus_list_ext = 0x7f030014;
    public static final int nd3_activity_head_reg = 0x7f030015;
    public static final int nd3_activity_no_action_template = 0x7f030016;
    /**
     * A different layout from nd3_more_info and the other more_ screens further down.
     */
    public static final int nd3_app_feedback = 0x7f030017;
    public static final int nd3_app_item = 0x7f030018;
    public static final int nd3_app_property = 0x7f030019;
    public static final int nd3_banner_layout = 0x7f03001a;
    /**
     * nd3_blank_listview (0x001b) and nd3_empty_listview (0x0021) are different layouts despite
     * similar names.
     */
    public static final int nd3_blank_listview = 0x7f03001b;
    public static final int nd3_bottom_bar = 0x7f03001c;
    public static final int nd3_category_item = 0x7f03001d;
    public static final int nd3_category_plus_image_item = 0x7f03001e;
    /**
     * Compare the view ID R$id.nd_control_center, 0x7f05006e. The prefix and the type both differ.
     */
    public static final int nd3_control_center = 0x7f03001f;
    public static final int nd3_dispatch_search_friend = 0x7f030020;
    public static final int nd3_empty_listview = 0x7f030021;
    /**
     * Entry 0x0022.
     */
    public static final int nd3_frame = 0x7f030022;
    public static final int nd3_friend_home = 0x7f030023;
    public static final int nd3_friend_remark_setting = 0x7f030024;
    /**
     * nd3_friend_section, _list_item and _panel take three consecutive entries, 0x0025 to 0x0027.
     */
    public static final int nd3_friend_section = 0x7f030025;
    public static final int nd3_friend_section_list_item = 0x7f030026;
    public static final int nd3_friend_section_panel = 0x7f030027;
    public static final int nd3_game_content = 0x7f030028;
    public static final int nd3_game_main = 0x7f030029;
    public static final int nd3_home = 0x7f03002a;
    public static final int nd3_home_personal = 0x7f03002b;
    public static final int nd3_invite_friend = 0x7f03002c;
    public static final int nd3_invite_friend_item = 0x7f03002d;
    public static final int nd3_leaderboard_all2friend = 0x7f03002e;
    public static final int nd3_leaderboard_category = 0x7f03002f;
    public static final int nd3_leaderboard_list_item = 0x7f030030;
    public static final int nd3_leaderboard_switcher = 0x7f030031;
    /**
     * nd3_listview_footer and nd3_listview_footer_ext are two layouts, 0x0032 and 0x0033.
     */
    public static final int nd3_listview_footer = 0x7f030032;
    public static final int nd3_listview_footer_ext = 0x7f030033;
    /**
     * Shares its name with the view ID R$id.nd3_listview_template, 0x7f050040. The _no_divider
     * name on the next line is a separate layout at 0x0035.
     */
    public static final int nd3_listview_template = 0x7f030034;
    public static final int nd3_listview_template_no_divider = 0x7f030035;
    /**
     * nd3_mesg_main (0x0036) and nd3_message_main (0x0038) are different layouts. The spelling
     * mesg belongs to the name.
     */
    public static final int nd3_mesg_main = 0x7f030036;
    public static final int nd3_message_friendmsge_list = 0x7f030037;
    public static final int nd3_message_main = 0x7f030038;
    public static final int nd3_message_receive_item = 0x7f030039;
    public static final int nd3_message_record_item = 0x7f03003a;
    public static final int nd3_message_send = 0x7f03003b;
    public static final int nd3_message_send_item = 0x7f03003c;
    /**
     * The nd3_more_ layouts run from 0x003d to 0x004b, each screen with its own entry.
     */
    public static final int nd3_more_account = 0x7f03003d;
    public static final int nd3_more_bean_recharge = 0x7f03003e;
    public static final int nd3_more_bind_cancel = 0x7f03003f;
    public static final int nd3_more_bind_check = 0x7f030040;
    public static final int nd3_more_bind_number = 0x7f030041;
    public static final int nd3_more_consume_detail = 0x7f030042;
    public static final int nd3_more_consumes = 0x7f030043;
    public static final int nd3_more_info = 0x7f030044;
    /**
     * Entry 0x0045.
     */
    public static final int nd3_more_info_edit_head_dialog = 0x7f030045;
    public static final int nd3_more_more = 0x7f030046;
    public static final int nd3_more_password = 0x7f030047;
    public static final int nd3_more_permission = 0x7f030048;
    public static final int nd3_more_recharge_detail = 0x7f030049;
    public static final int nd3_more_recharges = 0x7f03004a;
    public static final int nd3_more_records = 0x7f03004b;
    public static final int nd3_more_records_item = 0x7f03004c;
    public static final int nd3_myfriend = 0x7f03004d;
    /**
     * Entry 0x004e.
     */
    public static final int nd3_network_error = 0x7f03004e;
    public static final int nd3_normal_search = 0x7f03004f;
    public static final int nd3_pay_friend_item = 0x7f030050;
    public static final int nd3_pay_pass = 0x7f030051;
    public static final int nd3_pay_password_check = 0x7f030052;
    public static final int nd3_pay_products_item = 0x7f030053;
    public static final int nd3_pay_select_friend = 0x7f030054;
    /**
     * Entry 0x0055.
     */
    public static final int nd3_pay_template = 0x7f030055;
    public static final int nd3_person_info_detail = 0x7f030056;
    public static final int nd3_personinfo = 0x7f030057;
    public static final int nd3_progressbar = 0x7f030058;
    public static final int nd3_recharge_record = 0x7f030059;
    public static final int nd3_searchfriend_condition = 0x7f03005a;
    /**
     * The name nd3_share_sina also exists as the view ID 0x7f050033 and the string 0x7f0800f1.
     * This layout is 0x7f03005b.
     */
    public static final int nd3_share_sina = 0x7f03005b;
    public static final int nd3_stranger_home = 0x7f03005c;
    public static final int nd3_sysmessage_detail_action = 0x7f03005d;
    public static final int nd3_sysmessage_detail_app = 0x7f03005e;
    public static final int nd3_sysmessage_detail_no_action = 0x7f03005f;
    public static final int nd3_sysmessage_head_reg = 0x7f030060;
    public static final int nd3_thirdplatform_item = 0x7f030061;
    /**
     * The view ID with a similar name is R$id.nd3_title_bar_layout, 0x7f050152. It is not this
     * layout.
     */
    public static final int nd3_title_bar = 0x7f030062;
    /**
     * nd3_user_fangle and nd3_user_fangle_ext are entries 0x0063 and 0x0064.
     */
    public static final int nd3_user_fangle = 0x7f030063;
    public static final int nd3_user_fangle_ext = 0x7f030064;
    public static final int nd3_user_item = 0x7f030065;
    public static final int nd3_user_item_divider = 0x7f030066;
    public static final int nd3_user_message = 0x7f030067;
    public static final int nd3_user_message_switcher = 0x7f030068;
    /**
     * Also a view ID name, R$id.nd3_version_update at 0x7f050167.
     */
    public static final int nd3_version_update = 0x7f030069;
    /**
     * Highest layout ID: entry 0x006a, which is 106 in decimal, the 107th constant counted from 0.
     * A view ID with this name also exists, 0x7f05008b.
     */
    public static final int nd3_write_message = 0x7f03006a;

    /**
     * Empty constructor. The class holds only static constants, so an instance has no state.
     */
    public R$layout()
    {
    }
}
