/*
 * Maps color resource names to the integer IDs Android uses to look those colors up at run time.
 * Code and layouts refer to a color through these names, and Android resolves each ID against the
 * app's resource table. Each number therefore has to equal the ID that table gives the same name.
 * Editing a value here makes a lookup return a different color or fail.
 */
package com.nd.commplatform.activity;

/**
 * Only constants, with no explicit constructor; reading a value needs no instance.
 */
public final class R$color
{
    /**
     * Each ID packs three parts: the top byte 0x7f, the type byte 0x04 shared by every color here,
     * and a 16-bit entry index. Here the entry is 0x000e. The 27 constants use the indexes 0x0000
     * to 0x001a, each exactly once, but the lines run in name order, not in value order.
     */
    public static final int nd3_account_register_agreement_color = 0x7f04000e;
    public static final int nd3_background = 0x7f040002;
    public static final int nd3_black = 0x7f040001;
    public static final int nd3_blue = 0x7f040003;
    public static final int nd3_btn_font_color = 0x7f040010;
    public static final int nd3_conform_pay_font_color = 0x7f040012;
    public static final int nd3_dark_blue = 0x7f040004;
    public static final int nd3_dark_color = 0x7f040013;
    public static final int nd3_font_color = 0x7f040011;
    public static final int nd3_hint = 0x7f04000b;
    public static final int nd3_list_view_divider = 0x7f04000a;
    public static final int nd3_list_view_item_bg_1 = 0x7f04000c;
    public static final int nd3_list_view_item_bg_2 = 0x7f04000d;
    public static final int nd3_network_error_color = 0x7f040015;
    public static final int nd3_pay_color = 0x7f040014;
    public static final int nd3_portrait_add_color = 0x7f040016;
    public static final int nd3_recharge_pay_record_bg_color = 0x7f040006;
    public static final int nd3_records_time_bg_color_1 = 0x7f040019;
    public static final int nd3_records_time_bg_color_2 = 0x7f04001a;
    public static final int nd3_records_time_color = 0x7f040018;
    public static final int nd3_records_title_color = 0x7f040017;
    public static final int nd3_red = 0x7f040009;
    public static final int nd3_regist_greement_bg = 0x7f04000f;
    public static final int nd3_user_setting_hint_color = 0x7f040005;
    /**
     * Lowest ID in the class: 0x7f040000 splits into byte 0x7f, type 0x04 and entry 0x0000.
     */
    public static final int nd3_white = 0x7f040000;
    /**
     * nd_btn_font_color (entry 0x0008) and nd3_btn_font_color (entry 0x0010) differ only in prefix
     * but are separate colors, and so are nd_font_color and nd3_font_color. Code must use the
     * exact name it wants.
     */
    public static final int nd_btn_font_color = 0x7f040008;
    public static final int nd_font_color = 0x7f040007;
}
