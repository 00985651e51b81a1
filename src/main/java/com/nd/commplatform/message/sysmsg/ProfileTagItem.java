/*
 * Makes a profile tag tappable. The label is wrapped in the PROFILE_TAG_LABEL format, and each tap
 * reads the first param again as a uin and opens that user's profile.
 */
package com.nd.commplatform.message.sysmsg;

import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.friend.ui.ProfileNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class ProfileTagItem extends MsgTagItem
{
    public ProfileTagItem(SysMsgModel msg, NdTag tag)
    {
        super(msg, tag);
    }

    private String uin;

    private void loadParams()
    {
        List<String> params = tag.getParams();
        if (params != null && params.size() > 0)
        {
            uin = params.get(0);
        }
    }

    @Override
    public String getLabel()
    {
        String label = super.getLabel();
        return msgModel.getContext().getString(
                LabelStringIds.PROFILE_TAG_LABEL, label);
    }

    @Override
    public void onAction(NdFrameInnerContent context)
    {
        // With null or empty params, uin keeps any earlier value and stays null if none was ever
        // read, so the tap does nothing.
        loadParams();
        if (uin != null)
        {
            ProfileNavigator.openUserProfile(uin);
        }
    }
}
