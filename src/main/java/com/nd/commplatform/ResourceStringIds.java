/*
 * Holds two consecutive public integer constants, idPrimary and idSecondary, for other code.
 */
package com.nd.commplatform;

public final class ResourceStringIds {
    public static final int idPrimary = 2130968576;
    public static final int idSecondary = 2130968577;
}
