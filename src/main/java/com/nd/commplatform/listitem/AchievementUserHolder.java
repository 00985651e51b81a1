/*
 * Binds an achievement entry into a user list row. It keeps the base holder's bind and clear order
 * but changes two steps: the check mark is never drawn, and the icon comes from the achievement
 * image loader. The placeholder icon is shown first. It is drawn in grayscale while the wrapped
 * achievement is still locked, so locked and unlocked rows differ even before any image arrives.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nd.commplatform.GrayDrawableHelper;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.entry.NdAppAchieveInfo;
import com.nd.commplatform.widget.NdUserListItem;

public class AchievementUserHolder extends BaseUserHolder {

    public AchievementUserHolder(NdUserListItem item, DataWrapper wrapper) {
        super(item, wrapper);
    }

    /**
     * Only a false value changes the view, by clearing the flag; a true value leaves whatever the
     * flag view already shows.
     */
    @Override
    public void setFlag(boolean checked) {
        /*
         * 成就列表不用对勾标志
         */
        if (!checked) {
            item.mFlag.setImageDrawable(null);
        }
    }

    @Override
    protected void loadPortrait(String uin, String checkSum) {
        // The default icon goes up first so a recycled row does not keep the previous entry's
        // image while the load is pending; with a null uin nothing is requested.
        showDefaultHeader();
        if (uin != null) {
            if (checkSum == null)
                checkSum = "";
            PlatformFacade facade = PlatformFacade.getInstance();
            callback = new AchieveIconCallback(this);
            facade.loadAchievementImage(uin, checkSum, 1, item.getContext(), callback);
        }
    }

    @Override
    protected void showDefaultHeader() {
        // The cast expects the wrapper to hold an NdAppAchieveInfo; after clear() the data is null
        // and the plain icon is used.
        NdAppAchieveInfo achieveInfo = (NdAppAchieveInfo)getWrappedData();

        // 需要置灰
        if (achieveInfo != null && !achieveInfo.isUnlock()) {
            // The resource is decoded to a Bitmap so it can be passed through the gray conversion
            // before being set.
            Bitmap bitmap = BitmapFactory.decodeResource(item.getContext().getResources(), DrawableRes.defaultIcon);
            item.mHeader.setImageBitmap(GrayDrawableHelper.toGray(bitmap));
        } else {
            item.mHeader.setImageResource(DrawableRes.defaultIcon);
        }
    }

}
