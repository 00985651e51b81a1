/*
 * One cached page slot holding its validity state and the page data, starting as INVALID with no
 * data.
 */
package com.nd.commplatform.listitem;

public class PageEntry {
    public ValidityState state = ValidityState.INVALID;
    public Object data = null;
}
