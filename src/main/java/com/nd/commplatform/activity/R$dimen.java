/*
 * Maps dimension resource names to the integer IDs Android resolves against the app's resource
 * table when code asks for a size or spacing. Each value has to match the ID that table assigns to
 * the same name, or a lookup returns the wrong dimension.
 */
package com.nd.commplatform.activity;

public final class R$dimen
{
    /**
     * The type byte here is 0x06, so this ID is entry 0x0007 of the dimension type. The 21
     * constants cover the entries 0x0000 to 0x0014, each once. Their line order follows the names.
     */
    public static final int nd3_bind_phonenumber_paddingTop = 0x7f060007;
    public static final int nd3_btn_text_size = 0x7f060001;
    public static final int nd3_divider_height = 0x7f060002;
    public static final int nd3_image_size = 0x7f060008;
    public static final int nd3_item_divider = 0x7f060004;
    public static final int nd3_item_height = 0x7f060005;
    public static final int nd3_logout_text_size = 0x7f060006;
    /**
     * Entry 0x0000, the lowest in this class, even though it sits in the middle of the
     * alphabetical list.
     */
    public static final int nd3_margin_size = 0x7f060000;
    public static final int nd3_network_error_content_text_size = 0x7f06000e;
    public static final int nd3_network_error_tip_text_size = 0x7f06000d;
    public static final int nd3_option_item_marginLeft = 0x7f060003;
    public static final int nd3_option_margin_top = 0x7f060014;
    public static final int nd3_pay_password_tip_text_size = 0x7f06000c;
    public static final int nd3_pay_service_text_size = 0x7f06000b;
    public static final int nd3_pay_tip_text_size = 0x7f06000a;
    public static final int nd3_platform_image_size = 0x7f060009;
    public static final int nd3_portrait_add_text_size = 0x7f06000f;
    public static final int nd3_records_time_text_size = 0x7f060013;
    public static final int nd3_records_title_text_size = 0x7f060012;
    public static final int nd3_register_agreement_text_size = 0x7f060010;
    public static final int nd3_register_sendsms_text_size = 0x7f060011;
}
