/*
 * Shows a loaded icon's bitmap in the owner's avatar view, falling back to the default avatar
 * drawable.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.res.DrawableRes;

final class AvatarLoadCallback extends NdCallbackListener
{
    final MessageChatPage owner;

    AvatarLoadCallback(MessageChatPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void callback(int errorCode, Object data)
    {
        NdIcon icon = (NdIcon)data;
        // An error code, a null icon, or an icon with no bitmap each show
        // DrawableRes.DEFAULT_AVATAR instead.
        if (errorCode == 0 && icon != null && icon.getImg() != null)
        {
            owner.avatarView.setImageBitmap(icon.getImg());
        }
        else
        {
            owner.avatarView.setImageResource(DrawableRes.DEFAULT_AVATAR);
        }
    }
}
