/*
 * Binds user-like objects into a user list row through a pluggable DataWrapper. bind() loads the
 * object into the wrapper, copies name and content through its null-safe accessors, sets the check
 * flag and starts a portrait load. Subclasses override setFlag, loadPortrait and showDefaultHeader
 * to change the flag or image source while keeping this order. The wrapper, item and callback
 * fields are protected so those subclasses work on the same state.
 */
package com.nd.commplatform.listitem;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.widget.NdUserListItem;

public class BaseUserHolder extends ItemHolder {

    public BaseUserHolder(NdUserListItem item, DataWrapper wrapper) {
        this.wrapper = wrapper;
        this.item = item;
    }

    public void bind(Object o, boolean checked) {
        // Cancelling first means the holder stops tracking the previous row's request before the
        // wrapper is re-pointed at the new object.
        cancelCallback();

        wrapper.init(o);
        item.mName.setText(wrapper._getName());
        item.mContent.setText(wrapper._getContent());
        setFlag(checked);
        // Uin and checksum are read after init, so they belong to o; if o is null both are null
        // and only the default portrait shows.
        loadPortrait(wrapper._getUin(), wrapper._getChecksum());
    }
    
    public void setName(String s){
        item.mName.setText(s);
    }
    
    public void setFlag(boolean checked) {
        if (checked) {
            item.mFlag.setImageResource(DrawableRes.checkedFlag);
        } else {
            item.mFlag.setImageDrawable(null);
        }
    }
    
    /**
     * Shorthand for binding with the check mark shown.
     */
    public void bindChecked(Object o) {
        bind(o, true);
    }

    public void clear() {
        cancelCallback();

        // With the wrapper reset to null, its underscore accessors and getWrappedData() return
        // null until the next bind.
        wrapper.init(null);
        item.mName.setText(LabelStringIds.placeholderText);
        item.mContent.setText("");
        item.mFlag.setImageDrawable(null);
        showDefaultHeader();
    }

    /**
     * Shows the default portrait first and only requests an image when a uin exists; a null
     * checksum is sent as an empty string. The listener is stored in callback so cancelCallback
     * can reach it.
     */
    protected void loadPortrait(String uin, String checkSum) {
        showDefaultHeader();

        if (uin != null) {
            if (checkSum == null)
                checkSum = "";

            PlatformFacade facade = PlatformFacade.getInstance();
            callback = new AvatarIconCallback(this);

            facade.loadPortraitImage(uin, checkSum, 
                    PlatformMapBuilder.getPortraitType(item.getContext()), 
                    item.getContext(), callback);
        }
    }

    /**
     * 显示默认的用户图标
     */
    protected void showDefaultHeader() {
        item.mHeader.setImageResource(DrawableRes.defaultPortrait);
    }

    /**
     * Returns the object last passed to bind, or null after clear or when the holder has no
     * wrapper.
     */
    public Object getWrappedData() {
        return wrapper != null ? wrapper.getData() : null;
    }

    private void cancelCallback() {
        if (callback != null) {
            callback.destroy();
            callback = null;
        }
    }

    protected NdCallbackListener callback;
    protected DataWrapper wrapper = null;
    protected NdUserListItem item;

    /**
     * bind and clear do not call this; callers apply it themselves. Even positions get the even
     * background, odd ones the odd background.
     */
    public void applyStripe() {
        if (getPosition() % 2 == 0) {
            item.setBackgroundResource(DrawableRes.listItemBgEven);
        } else {
            item.setBackgroundResource(DrawableRes.listItemBgOdd);
        }
    }

}
