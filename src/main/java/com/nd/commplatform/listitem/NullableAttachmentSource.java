/*
 * Extends DataWrapper with a description text and a gallery image array. As in the base class, the
 * final wrappers return null, or skip addImage, while no object is set. Subclasses therefore only
 * implement the abstract methods for a bound object.
 */
package com.nd.commplatform.listitem;

public abstract class NullableAttachmentSource extends DataWrapper {
    
    public abstract String getDescriptionText();
    
    public abstract GalleryImage[] getImages();
    
    public abstract void addImage(GalleryImage image);
    
    public final String getDescription() {
        return isNull() ? null : getDescriptionText();
    }
    
    public final GalleryImage[] getImagesIfPresent() {
        return isNull() ? null : getImages();
    }
    
    public final void addImageIfPresent(GalleryImage image) {
        if (!isNull())
            addImage(image);
    }
    
}
