/*
 * Empty final class with no members, so it defines no constants.
 */
package com.nd.commplatform;

public final class ResourceIndexRoot {
    
}
