/*
 * Holds one public integer constant, resourceId, for other code to read.
 */
package com.nd.commplatform;

public final class ResourceLayoutIds {
    public static final int resourceId = 2130903040;
}
