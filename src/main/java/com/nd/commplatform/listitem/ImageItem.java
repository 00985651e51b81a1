/*
 * Holds an index and an untyped payload; ImageSelectListener receives arrays of these when items
 * load.
 */
package com.nd.commplatform.listitem;

public final class ImageItem {
    public int index;
    public Object payload;
}
