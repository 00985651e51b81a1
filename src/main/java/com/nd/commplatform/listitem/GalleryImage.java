/*
 * Describes one gallery entry: a video or photo type, its full-size URL and a thumbnail URL; new
 * instances default to video.
 */
package com.nd.commplatform.listitem;

public final class GalleryImage {
    public static final int TYPE_VIDEO = 0, TYPE_PHOTO = 1;
    
    public int type = TYPE_VIDEO;
    
    public String url;
    public String thumbUrl;
}
