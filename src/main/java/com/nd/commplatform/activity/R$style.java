/*
 * Maps style resource names to the integer IDs Android uses when a style is applied to a view. The
 * type byte is 0x07. Each value must match the resource table's ID for the same name.
 */
package com.nd.commplatform.activity;

public final class R$style
{
    /**
     * The 12 constants use the entries 0x0000 to 0x000b, each once. The textview styles hold
     * 0x0000 to 0x0005, and the option styles hold 0x0006 to 0x000b.
     */
    public static final int nd3_option_edittext_style = 0x7f070006;
    public static final int nd3_option_item_margin_style = 0x7f07000a;
    public static final int nd3_option_item_padding_style = 0x7f07000b;
    public static final int nd3_option_margin_padding_style = 0x7f070008;
    public static final int nd3_option_margin_style = 0x7f070009;
    public static final int nd3_option_textview_style = 0x7f070007;
    /**
     * nd3_textview_0 is entry 0x0000, and each following number adds one, up to nd3_textview_5 at
     * 0x0005.
     */
    public static final int nd3_textview_0 = 0x7f070000;
    public static final int nd3_textview_1 = 0x7f070001;
    public static final int nd3_textview_2 = 0x7f070002;
    public static final int nd3_textview_3 = 0x7f070003;
    public static final int nd3_textview_4 = 0x7f070004;
    public static final int nd3_textview_5 = 0x7f070005;
}
